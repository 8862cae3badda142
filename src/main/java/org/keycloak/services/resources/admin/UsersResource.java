package org.keycloak.services.resources.admin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DefaultValue;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.NotFoundException;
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

import org.hibernate.query.Query;
import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.Passwords;
import org.keycloak.models.jpa.RealmSettings;
import org.keycloak.models.jpa.entities.ClientEntity;
import org.keycloak.models.jpa.entities.CredentialEntity;
import org.keycloak.models.jpa.entities.FederatedIdentityEntity;
import org.keycloak.models.jpa.entities.GroupEntity;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.models.jpa.entities.RoleEntity;
import org.keycloak.models.jpa.entities.UserAttributeEntity;
import org.keycloak.models.jpa.entities.UserEntity;
import org.keycloak.models.jpa.entities.UserGroupMembershipEntity;
import org.keycloak.models.jpa.entities.UserRequiredActionEntity;
import org.keycloak.representations.Representations;
import org.keycloak.services.ErrorResponse;

/** A realm's users: create, search, count, and each user's resource. */
public class UsersResource {

    private final AdminAuth auth;

    public UsersResource(AdminAuth auth) {
        this.auth = auth;
    }

    /** Creates a user (manage-users): 201 with its location; 409 when the username or email is taken. */
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    public Response createUser(Map<String, Object> rep, @Context UriInfo uriInfo) {
        auth.requireManage("users");
        RealmEntity realm = auth.realm();
        UserEntity user = create(realm, rep, false);
        auth.event(realm, "CREATE", "USER", "users/" + user.getId(), rep);
        return Response.created(uriInfo.getAbsolutePathBuilder().path(user.getId()).build()).build();
    }

    /** The users that match (query-users), by username; brief: without attributes. */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public List<Map<String, Object>> getUsers(@QueryParam("search") String search, @QueryParam("lastName") String last,
            @QueryParam("firstName") String first, @QueryParam("email") String email, @QueryParam("username") String username,
            @QueryParam("emailVerified") Boolean emailVerified, @QueryParam("idpAlias") String idpAlias,
            @QueryParam("idpUserId") String idpUserId, @QueryParam("first") @DefaultValue("0") int firstResult,
            @QueryParam("max") @DefaultValue("100") int maxResults, @QueryParam("enabled") Boolean enabled,
            @QueryParam("briefRepresentation") Boolean brief, @QueryParam("exact") Boolean exact, @QueryParam("q") String q) {
        auth.requireQuery("users");
        RealmEntity realm = auth.realm();
        boolean full = auth.canView("users") && !Boolean.TRUE.equals(brief);
        return search(realm, UserEntity.class, "u", search, last, first, email, username, emailVerified, idpAlias, idpUserId, enabled, exact, q)
                .setFirstResult(firstResult).setMaxResults(maxResults < 0 ? Integer.MAX_VALUE : maxResults).list().stream()
                .map(user -> representation(realm, user, full)).toList();
    }

    @GET
    @Path("count")
    @Produces(MediaType.APPLICATION_JSON)
    public long getUsersCount(@QueryParam("search") String search, @QueryParam("lastName") String last,
            @QueryParam("firstName") String first, @QueryParam("email") String email, @QueryParam("emailVerified") Boolean emailVerified,
            @QueryParam("username") String username, @QueryParam("enabled") Boolean enabled, @QueryParam("q") String q) {
        auth.requireQuery("users");
        return search(auth.realm(), Long.class, "count(u)", search, last, first, email, username, emailVerified, null, null, enabled, null, q)
                .getSingleResult();
    }

    @Path("{user-id}")
    public UserResource user(@PathParam("user-id") String id) {
        find(auth.realm(), id);
        return new UserResource(auth, id);
    }

    @Path("profile")
    public UserProfileResource userProfile() {
        return new UserProfileResource(auth);
    }

    /** The realm's user of that id; 404 when there is none. */
    static UserEntity find(RealmEntity realm, String id) {
        UserEntity user = Models.session().get(UserEntity.class, id);
        if (user == null || !user.getRealmId().equals(realm.getId())) {
            throw new NotFoundException("User not found");
        }
        return user;
    }

    /**
     * The query of the realm's users (service accounts left out) that match: search in username,
     * email, first and last name; each field (exact or in part, "*" a wildcard); q "name:value ..."
     * on attributes; a federated identity.
     */
    private static <T> Query<T> search(RealmEntity realm, Class<T> type, String select, String search, String last, String first,
            String email, String username, Boolean emailVerified, String idpAlias, String idpUserId, Boolean enabled, Boolean exact, String q) {
        StringBuilder hql = new StringBuilder("select " + select + " from UserEntity u where u.realmId = :realm and u.serviceAccountClientLink is null");
        Map<String, Object> parameters = new LinkedHashMap<>();
        parameters.put("realm", realm.getId());
        if (search != null && !search.isBlank() && !search.equals("*")) {
            hql.append(" and (lower(u.username) like :search or lower(u.email) like :search or lower(u.firstName) like :search"
                    + " or lower(u.lastName) like :search)");
            parameters.put("search", pattern(search, false));
        }
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("lastName", last);
        fields.put("firstName", first);
        fields.put("email", email);
        fields.put("username", username);
        fields.forEach((field, value) -> {
            if (value != null) {
                hql.append(" and lower(u.").append(field).append(") like :").append(field);
                parameters.put(field, pattern(value, Boolean.TRUE.equals(exact)));
            }
        });
        if (emailVerified != null) {
            hql.append(" and u.emailVerified = :emailVerified");
            parameters.put("emailVerified", emailVerified);
        }
        if (enabled != null) {
            hql.append(" and u.enabled = :enabled");
            parameters.put("enabled", enabled);
        }
        if (idpAlias != null || idpUserId != null) {
            hql.append(" and exists (from FederatedIdentityEntity f where f.user = u and (:alias is null or f.identityProvider = :alias)"
                    + " and (:idpUser is null or f.federatedUserId = :idpUser))");
            parameters.put("alias", idpAlias);
            parameters.put("idpUser", idpUserId);
        }
        int i = 0;
        for (String term : q == null ? new String[0] : q.trim().split("\\s+")) {
            String[] pair = term.split(":", 2);
            if (pair.length == 2) {
                hql.append(" and exists (from UserAttributeEntity a where a.user = u and a.name = :qn").append(i)
                        .append(" and a.value = :qv").append(i).append(")");
                parameters.put("qn" + i, pair[0]);
                parameters.put("qv" + i++, pair[1]);
            }
        }
        if (type != Long.class) {
            hql.append(" order by u.username");
        }
        Query<T> query = Models.session().createQuery(hql.toString(), type);
        parameters.forEach(query::setParameter);
        return query;
    }

    private static String pattern(String value, boolean exact) {
        String lower = value.toLowerCase().replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_");
        return exact ? lower : lower.contains("*") ? lower.replace('*', '%') : "%" + lower + "%";
    }

    /** The user's representation; full: with its attributes and required actions. */
    static Map<String, Object> representation(RealmEntity realm, UserEntity user, boolean full) {
        Map<String, Object> rep = Representations.simple(user);
        rep.remove("realmId");
        String link = (String) rep.remove("serviceAccountClientLink");
        if (link != null) {
            rep.put("serviceAccountClientId", Models.session().get(ClientEntity.class, link).getClientId());
        }
        rep.put("totp", Models.session().createQuery("select count(c) from CredentialEntity c where c.user.id = :user and c.type = 'otp'",
                Long.class).setParameter("user", user.getId()).getSingleResult() > 0);
        if (full) {
            rep.put("attributes", attributes(user));
            rep.put("requiredActions", Models.session().createQuery("select a.action from UserRequiredActionEntity a where a.user.id = :user"
                    + " order by a.action", String.class).setParameter("user", user.getId()).list());
        }
        rep.put("notBefore", 0);
        return rep;
    }

    /** The user's attributes: each name with its values. */
    static Map<String, List<String>> attributes(UserEntity user) {
        Map<String, List<String>> attributes = new LinkedHashMap<>();
        Models.session().createQuery("from UserAttributeEntity where user.id = :user order by name, id", UserAttributeEntity.class)
                .setParameter("user", user.getId()).list().forEach(a -> attributes.computeIfAbsent(a.getName(), n -> new ArrayList<>()).add(a.getValue()));
        return attributes;
    }

    /**
     * Creates a user from its representation: its fields, attributes and required actions, its
     * credentials (a temporary password adds UPDATE_PASSWORD), groups (by path) and federated
     * identities; imported (a realm import) also its realm and client roles.
     */
    @SuppressWarnings("unchecked")
    static UserEntity create(RealmEntity realm, Map<String, Object> rep, boolean imported) {
        String username = (String) (RealmSettings.get(realm, "registrationEmailAsUsername", Boolean.class) ? rep.get("email") : rep.get("username"));
        if (username == null || username.isBlank()) {
            throw ErrorResponse.exception("User name is missing", Status.BAD_REQUEST);
        }
        UserEntity user = new UserEntity();
        user.setId(rep.get("id") instanceof String id && imported ? id : UUID.randomUUID().toString());
        user.setRealmId(realm.getId());
        user.setCreatedTimestamp(System.currentTimeMillis());
        user.setEnabled(!Boolean.FALSE.equals(rep.get("enabled")));
        Models.session().persist(user);
        update(realm, user, rep, username);
        if (realm.getDefaultRoleId() != null) {
            Models.grant(user, Models.session().get(RoleEntity.class, realm.getDefaultRoleId()));
        }
        realm.getDefaultGroupIds().forEach(group -> Models.join(user, group));
        for (Map<String, Object> credential : (List<Map<String, Object>>) rep.getOrDefault("credentials", List.of())) {
            UserResource.password(user, credential);
        }
        for (String path : (List<String>) rep.getOrDefault("groups", List.of())) {
            GroupEntity group = UserResource.group(realm, path);
            if (group == null) {
                throw ErrorResponse.exception("Group " + path + " not found", Status.BAD_REQUEST);
            }
            UserGroupMembershipEntity membership = new UserGroupMembershipEntity();
            membership.setUser(user);
            membership.setGroupId(group.getId());
            Models.session().persist(membership);
        }
        for (Map<String, Object> link : (List<Map<String, Object>>) rep.getOrDefault("federatedIdentities", List.of())) {
            Models.session().persist(new FederatedIdentityEntity(user, (String) link.get("identityProvider"), (String) link.get("userId"),
                    (String) link.get("userName")));
        }
        if (imported) {
            for (String name : (List<String>) rep.getOrDefault("realmRoles", List.of())) {
                grant(user, Models.role(realm.getId(), null, name));
            }
            ((Map<String, List<String>>) rep.getOrDefault("clientRoles", Map.of())).forEach((clientId, names) -> {
                ClientEntity client = Models.client(realm, clientId);
                names.forEach(name -> grant(user, client == null ? null : Models.role(realm.getId(), client.getId(), name)));
            });
        }
        return user;
    }

    private static void grant(UserEntity user, RoleEntity role) {
        if (role != null && Models.session().createQuery("select count(m) from UserRoleMappingEntity m where m.user.id = :user"
                + " and m.roleId = :role", Long.class).setParameter("user", user.getId()).setParameter("role", role.getId()).getSingleResult() == 0) {
            Models.grant(user, role);
        }
    }

    /** Sets what the representation gives (its username when the realm lets it change). */
    static void update(RealmEntity realm, UserEntity user, Map<String, Object> rep) {
        update(realm, user, rep, rep.get("username") instanceof String name && RealmSettings.get(realm, "editUsernameAllowed", Boolean.class)
                ? name : user.getUsername());
    }

    @SuppressWarnings("unchecked")
    private static void update(RealmEntity realm, UserEntity user, Map<String, Object> rep, String username) {
        String email = rep.containsKey("email") ? blank((String) rep.get("email")) : user.getEmail();
        Map<String, List<String>> attributes = rep.get("attributes") instanceof Map<?, ?> given ? (Map<String, List<String>>) given : null;
        UserProfileResource.validate(realm, username, email, (String) rep.getOrDefault("firstName", user.getFirstName()),
                (String) rep.getOrDefault("lastName", user.getLastName()), attributes);
        username = username.trim().toLowerCase();
        if (!username.equals(user.getUsername()) && Models.session().createQuery("select count(u) from UserEntity u where u.realmId = :realm"
                + " and u.username = :name", Long.class).setParameter("realm", realm.getId()).setParameter("name", username).getSingleResult() > 0) {
            throw ErrorResponse.exception("User exists with same username", Status.CONFLICT);
        }
        if (email != null && !email.equalsIgnoreCase(String.valueOf(user.getEmail())) && !RealmSettings.get(realm, "duplicateEmailsAllowed", Boolean.class)
                && Models.session().createQuery("select count(u) from UserEntity u where u.realmId = :realm and lower(u.email) = :email", Long.class)
                        .setParameter("realm", realm.getId()).setParameter("email", email.toLowerCase()).getSingleResult() > 0) {
            throw ErrorResponse.exception("User exists with same email", Status.CONFLICT);
        }
        user.setUsername(username);
        user.setEmail(email == null ? null : email.toLowerCase());
        user.setFirstName((String) rep.getOrDefault("firstName", user.getFirstName()));
        user.setLastName((String) rep.getOrDefault("lastName", user.getLastName()));
        if (rep.get("enabled") instanceof Boolean enabled) {
            user.setEnabled(enabled);
        }
        if (rep.get("emailVerified") instanceof Boolean verified) {
            user.setEmailVerified(verified);
        }
        if (attributes != null) {
            Models.session().createMutationQuery("delete from UserAttributeEntity where user.id = :user").setParameter("user", user.getId()).executeUpdate();
            UserProfileResource.kept(realm, attributes).forEach((name, values) -> values.forEach(value -> Models.session()
                    .persist(new UserAttributeEntity(user, name, value))));
        }
        if (rep.get("requiredActions") instanceof List<?> actions) {
            Models.session().createMutationQuery("delete from UserRequiredActionEntity where user.id = :user").setParameter("user", user.getId())
                    .executeUpdate();
            actions.forEach(action -> UserResource.requireAction(user, (String) action));
        }
    }

    private static String blank(String value) {
        return value == null || value.isBlank() ? null : value.trim();
    }
}
