/*
 * Serves the admin REST endpoints for a realm's users and holds static helpers that other
 * resources share. Listing and counting both build their JPQL through search, which adds one
 * clause per given filter, and pattern turns each text filter into a lower-case like pattern.
 * Creation goes createUser, then create, then update. create persists a fresh entity and attaches
 * roles, groups, credentials and links. update validates and applies the editable fields and runs
 * the username and email conflict checks. Each request checks the caller's rights through the
 * record's auth, which also supplies the realm.
 */
package org.keycloak.services.resources.admin;

import static org.keycloak.models.jpa.Models.session;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DefaultValue;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.Response.Status;
import jakarta.ws.rs.core.UriInfo;

import org.keycloak.models.jpa.Db;
import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.RealmSettings;
import org.keycloak.models.jpa.entities.ClientEntity;
import org.keycloak.models.jpa.entities.FederatedIdentityEntity;
import org.keycloak.models.jpa.entities.GroupEntity;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.models.jpa.entities.RoleEntity;
import org.keycloak.models.jpa.entities.UserAttributeEntity;
import org.keycloak.models.jpa.entities.UserEntity;
import org.keycloak.organization.Organizations;
import org.keycloak.representations.Representations;
import org.keycloak.services.ErrorResponse;
import org.keycloak.storage.ldap.LdapStorage;

/** A realm's users: create, search, count, and each user's resource. */
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
public record UsersResource(AdminAuth auth) {

    /** Creates a user: 201 with its location; 409 when the username or email is taken. */
    @POST
    public Response createUser(Map<String, Object> rep, @Context UriInfo uriInfo) {
        auth.requireManage("users");
        RealmEntity realm = auth.realm();
        // An absent attributes entry becomes an empty map, so update gets a map rather than null
        // and runs its attribute step even when the request carries no attributes.
        rep.putIfAbsent("attributes", Map.of());
        UserEntity user = create(realm, rep, false);
        // The event is recorded only after create has returned, so a creation refused with 400 or
        // 409 records no event.
        auth.event(realm, "CREATE", "USER", "users/" + user.getId(), rep);
        // The location is the request's absolute path with the new id appended, for example
        // .../users/{id}.
        return Response.created(uriInfo.getAbsolutePathBuilder().path(user.getId()).build()).build();
    }

    /** The users that match, by username; brief (or without view-users): without attributes. */
    @GET
    public List<Map<String, Object>> getUsers(@QueryParam("search") String search, @QueryParam("lastName") String last,
            @QueryParam("firstName") String first, @QueryParam("email") String email, @QueryParam("username") String username,
            @QueryParam("emailVerified") Boolean emailVerified, @QueryParam("idpAlias") String idpAlias,
            @QueryParam("idpUserId") String idpUserId, @QueryParam("first") @DefaultValue("0") int firstResult,
            @QueryParam("max") @DefaultValue("100") int maxResults, @QueryParam("enabled") Boolean enabled,
            @QueryParam("briefRepresentation") Boolean brief, @QueryParam("exact") Boolean exact, @QueryParam("q") String q) {
        auth.requireQuery("users");
        // Attributes and required actions are included only when the caller may view users and did
        // not ask for brief; brief set to false and brief absent both give the full form.
        boolean full = auth.canView("users") && !Boolean.TRUE.equals(brief);
        // Runs before the query, with the free search text or, when there is none, the username.
        LdapStorage.lookup(auth.realm(), search != null ? search : username, true);
        // The two identity-provider clauses bind their parameters the same way as the others.
        // Results are ordered by username and paged with first and max, and a negative max means
        // no limit (Integer.MAX_VALUE).
        return search("u", search, last, first, email, username, emailVerified, enabled, Boolean.TRUE.equals(exact), q)
                .and("exists (from FederatedIdentityEntity f where f.user = u and f.identityProvider = :idp)", "idp", idpAlias)
                .and("exists (from FederatedIdentityEntity f where f.user = u and f.federatedUserId = :idpUser)", "idpUser", idpUserId)
                .query(UserEntity.class, " order by u.username").setFirstResult(firstResult)
                .setMaxResults(maxResults < 0 ? Integer.MAX_VALUE : maxResults).list().stream().map(user -> representation(user, full)).toList();
    }

    /**
     * Counts with the same filters as the listing except the identity-provider ones. Matching is
     * always partial because exact is fixed to false, and the empty suffix adds no ordering, which
     * a count does not need.
     */
    @GET
    @Path("count")
    public long getUsersCount(@QueryParam("search") String search, @QueryParam("lastName") String last,
            @QueryParam("firstName") String first, @QueryParam("email") String email, @QueryParam("emailVerified") Boolean emailVerified,
            @QueryParam("username") String username, @QueryParam("enabled") Boolean enabled, @QueryParam("q") String q) {
        auth.requireQuery("users");
        return search("count(u)", search, last, first, email, username, emailVerified, enabled, false, q).query(Long.class, "").getSingleResult();
    }

    @Path("{user-id}")
    public UserResource user(@PathParam("user-id") String id) {
        // The user is looked up in this realm before the sub-resource is built; only the lookup
        // matters, and its result is dropped.
        find(auth.realm(), id);
        return new UserResource(auth, id);
    }

    @Path("profile")
    public UserProfileResource userProfile() {
        return new UserProfileResource(auth);
    }

    public static UserEntity find(RealmEntity realm, String id) {
        return Models.find(realm, UserEntity.class, id, UserEntity::getRealmId);
    }

    /** The realm's users but service accounts: search in the names and email, each field (exact or not), q "name:value ..." in attributes. */
    private Db.Filter search(String select, String search, String last, String first, String email, String username, Boolean emailVerified,
            Boolean enabled, boolean whole, String q) {
        // The base query excludes rows that have a service-account client link. A search of "*" is
        // passed as null, the same value pattern returns for a blank search, and free search never
        // matches exactly. The other text fields use pattern with whole, so exact=true compares
        // the full lower-cased value.
        Db.Filter filter = new Db.Filter("select " + select + " from UserEntity u where u.realmId = :realm and u.serviceAccountClientLink is null",
                "realm", auth.realm().getId())
                .and("(lower(u.username) like :search or lower(u.email) like :search or lower(u.firstName) like :search"
                        + " or lower(u.lastName) like :search)", "search", "*".equals(search) ? null : pattern(search, false))
                .and("lower(u.lastName) like :last", "last", pattern(last, whole)).and("lower(u.firstName) like :first", "first", pattern(first, whole))
                .and("lower(u.email) like :email", "email", pattern(email, whole)).and("lower(u.username) like :name", "name", pattern(username, whole))
                .and("u.emailVerified = :verified", "verified", emailVerified).and("u.enabled = :enabled", "enabled", enabled);
        // i numbers the parameter pair of each attribute clause, so several q terms bind distinct
        // names: qn0/qv0, qn1/qv1 and so on.
        int i = 0;
        // Terms are split on whitespace. A null q gives no terms, and a blank q gives one empty
        // term, which has no colon and is skipped.
        for (String term : q == null ? new String[0] : q.trim().split("\\s+")) {
            String[] pair = term.split(":", 2);
            if (pair.length == 2) {
                // "qn" + i is evaluated before "qv" + i++, so both names of a pair use the same i
                // and the increment comes after; a term without a colon does not advance i. For q
                // "dept:sales role:admin" this adds two exists clauses, each an exact,
                // case-sensitive match on name and value.
                filter.and("exists (from UserAttributeEntity a where a.user = u and a.name = :qn" + i + " and a.value = :qv" + i + ")",
                        "qn" + i, pair[0], "qv" + i++, pair[1]);
            }
        }
        return filter;
    }

    /** A like pattern: null for none, lower case, exact or a part ("*" a wildcard). */
    public static String pattern(String value, boolean exact) {
        // A null or blank value means no filter, which is signalled by returning null.
        if (value == null || value.isBlank()) {
            return null;
        }
        // The backslash is doubled first, so the escapes then added for % and _ are not escaped a
        // second time; user text stays literal.
        String lower = value.toLowerCase().replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_");
        // Worked cases: "Ann" gives "%ann%", "an*" gives "an%", and "a_b" gives "%a\_b%". With
        // exact, "Ann" gives "ann" and any "*" stays a literal star.
        return exact ? lower : lower.contains("*") ? lower.replace('*', '%') : "%" + lower + "%";
    }

    /** The user's representation; full: with its attributes and required actions. */
    public static Map<String, Object> representation(UserEntity user, boolean full) {
        // Starts from the entity's simple map. The realm id is dropped, and the service-account
        // link, when set, is replaced by the linked client's clientId.
        Map<String, Object> rep = Representations.simple(user);
        rep.remove("realmId");
        String link = (String) rep.remove("serviceAccountClientLink");
        if (link != null) {
            rep.put("serviceAccountClientId", session().get(ClientEntity.class, link).getClientId());
        }
        // totp is true when the user has at least one credential of type otp.
        rep.put("totp", Db.count("from CredentialEntity where user.id = :user and type = 'otp'", "user", user.getId()) > 0);
        if (full) {
            rep.put("attributes", attributes(user));
            // Required actions come back sorted by name.
            rep.put("requiredActions", Db.list(String.class, "select action from UserRequiredActionEntity where user.id = :user order by action",
                    "user", user.getId()));
        }
        // notBefore is always reported as 0.
        rep.put("notBefore", 0);
        return rep;
    }

    public static Map<String, List<String>> attributes(UserEntity user) {
        return attributes("UserAttributeEntity", "user", user.getId());
    }

    /** The attributes (rows of the entity) of the owner (user, group): each name with its values. */
    static Map<String, List<String>> attributes(String entity, String owner, String id) {
        Map<String, List<String>> attributes = new LinkedHashMap<>();
        // entity and owner are joined into the query text, not bound as parameters, so callers
        // pass entity and field names from code; only the id is a parameter. The LinkedHashMap
        // keeps the query's order of name, then row id, so rows (b,2),(a,1),(a,3) give {a=[1,3],
        // b=[2]}.
        Db.list(Object[].class, "select name, value from " + entity + " where " + owner + ".id = :id order by name, id", "id", id)
                .forEach(a -> attributes.computeIfAbsent((String) a[0], n -> new ArrayList<>()).add((String) a[1]));
        return attributes;
    }

    /** A user from its representation with credentials, groups (paths) and identity links; imported (a realm import): also its id and roles. */
    @SuppressWarnings("unchecked")
    static UserEntity create(RealmEntity realm, Map<String, Object> rep, boolean imported) {
        // When registrationEmailAsUsername is on, the username is read from the email field. A
        // missing or blank value is refused with 400 before anything is persisted.
        String username = (String) rep.get(RealmSettings.get(realm, "registrationEmailAsUsername", Boolean.class) ? "email" : "username");
        if (username == null || username.isBlank()) {
            throw ErrorResponse.exception("User name is missing", Status.BAD_REQUEST);
        }
        UserEntity user = new UserEntity();
        // A given id is kept only for imports; otherwise, or when the id is not a string, a random
        // UUID is used.
        user.setId(rep.get("id") instanceof String id && imported ? id : UUID.randomUUID().toString());
        user.setRealmId(realm.getId());
        user.setCreatedTimestamp(System.currentTimeMillis());
        // Users are enabled by default; update overrides this when the representation carries a
        // boolean enabled.
        user.setEnabled(true);
        // The user is persisted before update, so the attribute and required-action rows update
        // writes, and the grants, memberships and links below, refer to a managed user. update can
        // still throw 409 on a username or email conflict.
        session().persist(user);
        update(realm, user, rep, username);
        // Only users created through the API are registered with LDAP; imported users are not.
        if (!imported) {
            LdapStorage.register(realm, user);
        }
        // The realm's default role and default groups are given to every new user, whether
        // imported or not.
        if (realm.getDefaultRoleId() != null) {
            Models.grant(user, session().get(RoleEntity.class, realm.getDefaultRoleId()));
        }
        realm.getDefaultGroupIds().forEach(group -> Models.join(user, group));
        ((List<Map<String, Object>>) rep.getOrDefault("credentials", List.of())).forEach(credential -> UserResource.password(user, credential));
        // Groups are given by path, and any unknown path fails the whole call with 400.
        for (String path : (List<String>) rep.getOrDefault("groups", List.of())) {
            GroupEntity group = UserResource.group(realm, path);
            if (group == null) {
                throw ErrorResponse.exception("Group " + path + " not found", Status.BAD_REQUEST);
            }
            Models.join(user, group.getId());
        }
        for (Map<String, String> link : (List<Map<String, String>>) rep.getOrDefault("federatedIdentities", List.of())) {
            session().persist(new FederatedIdentityEntity(user, link.get("identityProvider"), link.get("userId"), link.get("userName")));
        }
        // Imported users also get their listed realm and client roles, each role once. The default
        // role is filtered out because it was already granted above.
        if (imported) {
            PartialImport.roles(realm, rep.get("realmRoles"), rep.get("clientRoles")).stream().distinct()
                    .filter(role -> !role.getId().equals(realm.getDefaultRoleId())).forEach(role -> Models.grant(user, role));
        }
        return user;
    }

    /** Sets what the representation gives (its username when the realm lets it change). */
    public static void update(RealmEntity realm, UserEntity user, Map<String, Object> rep) {
        // The username changes only when the representation has a string username and the realm
        // allows editing. Otherwise the current username is passed, so the conflict check sees no
        // change.
        update(realm, user, rep, rep.get("username") instanceof String name && RealmSettings.get(realm, "editUsernameAllowed", Boolean.class)
                ? name : user.getUsername());
    }

    @SuppressWarnings("unchecked")
    private static void update(RealmEntity realm, UserEntity user, Map<String, Object> rep, String username) {
        // For email, an absent key keeps the current value and a non-blank string is trimmed. A
        // present null, blank or non-string value clears it.
        String email = !rep.containsKey("email") ? user.getEmail() : rep.get("email") instanceof String e && !e.isBlank() ? e.trim() : null;
        // Names use getOrDefault, so only an absent key keeps the old value; an explicit null
        // clears the name.
        String first = (String) rep.getOrDefault("firstName", user.getFirstName()), last = (String) rep.getOrDefault("lastName", user.getLastName());
        // Attributes are applied only when they are given as a map; null leaves the stored
        // attributes as they are.
        Map<String, List<String>> attributes = rep.get("attributes") instanceof Map<?, ?> given ? (Map<String, List<String>>) given : null;
        // Validation sees the username before it is trimmed and lower-cased.
        UserProfileResource.validate(realm, username, email, first, last, attributes);
        // " Alice " becomes "alice", the form that is both stored and compared.
        username = username.trim().toLowerCase();
        // The username conflict query runs only when the normalized name differs from the current
        // one, so saving an unchanged user never conflicts with itself.
        if (!username.equals(user.getUsername()) && Db.count("from UserEntity where realmId = :realm and username = :name",
                "realm", realm.getId(), "name", username) > 0) {
            throw ErrorResponse.exception("User exists with same username", Status.CONFLICT);
        }
        // String.valueOf turns a null current email into "null", so a new email is still compared.
        // The check is skipped when the email is unchanged (ignoring case) or the realm allows
        // duplicates, and it compares lower-cased emails.
        if (email != null && !email.equalsIgnoreCase(String.valueOf(user.getEmail())) && !RealmSettings.get(realm, "duplicateEmailsAllowed", Boolean.class)
                && Db.count("from UserEntity where realmId = :realm and lower(email) = :email", "realm", realm.getId(), "email", email.toLowerCase()) > 0) {
            throw ErrorResponse.exception("User exists with same email", Status.CONFLICT);
        }
        user.setUsername(username);
        // Emails are stored lower-cased, which matches the lower(email) lookup above.
        user.setEmail(email == null ? null : email.toLowerCase());
        user.setFirstName(first);
        user.setLastName(last);
        if (rep.get("enabled") instanceof Boolean enabled) {
            user.setEnabled(enabled);
        }
        if (rep.get("emailVerified") instanceof Boolean verified) {
            user.setEmailVerified(verified);
        }
        if (attributes != null) {
            // Every attribute row except those named Organizations.MEMBER is deleted. Then each
            // value of each attribute that UserProfileResource.kept returns is stored as its own
            // row.
            Db.execute("delete from UserAttributeEntity where user.id = :user and name <> :member", "user", user.getId(),
                    "member", Organizations.MEMBER);
            UserProfileResource.kept(realm, attributes).forEach((name, values) -> values.forEach(value -> session()
                    .persist(new UserAttributeEntity(user, name, value))));
        }
        if (rep.get("requiredActions") instanceof List<?> actions) {
            // A given list replaces all required actions; an absent one leaves them unchanged.
            Db.execute("delete from UserRequiredActionEntity where user.id = :user", "user", user.getId());
            actions.forEach(action -> UserResource.requireAction(user, (String) action));
        }
    }
}
