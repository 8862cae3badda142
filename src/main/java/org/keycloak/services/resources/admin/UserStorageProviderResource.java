/*
 * Serves the admin endpoints for a realm's LDAP user storage components, reached by component id
 * and, for mappers, by parent id. Each endpoint first resolves the component through the static
 * provider lookup, which rejects components of other realms. Most endpoints also require realm
 * management rights, and those that change data record an admin event. User sync walks the
 * directory's users and matches them to local users by lowercased username, then stores a sync
 * timestamp on the component. Mapper sync copies groups or realm roles and their memberships in
 * whichever direction is asked for.
 */
package org.keycloak.services.resources.admin;

import static org.keycloak.representations.Representations.map;
import static org.keycloak.storage.ldap.LdapStorage.ldap;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.ModificationItem;
import javax.naming.directory.SearchResult;
import javax.naming.ldap.Rdn;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response.Status;

import org.keycloak.models.jpa.Cascade;
import org.keycloak.models.jpa.Db;
import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.RealmSetup;
import org.keycloak.models.jpa.entities.ComponentConfigEntity;
import org.keycloak.models.jpa.entities.GroupEntity;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.models.jpa.entities.RoleEntity;
import org.keycloak.models.jpa.entities.UserEntity;
import org.keycloak.services.ErrorResponse;
import org.keycloak.storage.ldap.LdapStorage;
import org.keycloak.storage.ldap.LdapStorage.Provider;

/** The realm's user storage providers (ldap components), under "user-storage": synchronisation of their users and mappers, unlinking and removal. */
@Produces(MediaType.APPLICATION_JSON)
public class UserStorageProviderResource {

    /**
     * Timestamps in directory generalized-time form, in UTC. Every field has a fixed width and
     * runs from most to least significant, so plain string comparison orders them by time.
     */
    private static final DateTimeFormatter GENERALIZED = DateTimeFormatter.ofPattern("yyyyMMddHHmmss.SSS'Z'").withZone(ZoneOffset.UTC);

    private final AdminAuth auth;

    /**
     * Every endpoint checks rights and resolves the realm through this auth.
     */
    public UserStorageProviderResource(AdminAuth auth) {
        this.auth = auth;
    }

    /** The realm's ldap provider of that id; 404 when there is none. */
    static Provider provider(AdminAuth auth, String id) {
        Provider provider = LdapStorage.provider(id);
        if (provider == null || !provider.component().getRealmId().equals(auth.realm().getId())) {
            throw new NotFoundException("Could not find component");
        }
        return provider;
    }

    /**
     * Checks realm management rights before the lookup, so an unauthorised caller is refused
     * before it can learn whether an id exists.
     */
    private Provider provider(String id) {
        auth.requireManage("realm");
        return provider(auth, id);
    }

    private void event(String path) {
        auth.event(auth.realm(), "ACTION", "USER_FEDERATION_PROVIDER", "user-storage/" + path, null);
    }

    /**
     * Builds the summary map with a readable status, e.g. added 2, updated 1, removed 0, failed 1
     * gives "2 imported, 1 updated, 0 removed, 1 failed".
     */
    private static Map<String, Object> result(int added, int updated, int removed, int failed) {
        return map("ignored", false, "added", added, "updated", updated, "removed", removed, "failed", failed, "status", added + " imported, "
                + updated + " updated, " + removed + " removed, " + failed + " failed");
    }

    /** Imports the directory's users, updates the linked ones (all, or those changed since the last sync) and removes those it lost. */
    @POST
    @Path("{id}/sync")
    public Map<String, Object> syncUsers(@PathParam("id") String id, @QueryParam("action") String action) {
        Provider provider = provider(id);
        // Only the two named actions are accepted. Any other value, including a missing one, is a
        // 400.
        boolean changed = "triggerChangedUsersSync".equals(action);
        if (!changed && !"triggerFullSync".equals(action)) {
            throw ErrorResponse.exception("Unknown action: " + action, Status.BAD_REQUEST);
        }
        RealmEntity realm = auth.realm();
        // The default "0" sorts before any timestamp, so the first changed-users sync updates
        // every linked user. The time is taken before the search, so entries that change during
        // the sync are picked up again next time.
        String since = provider.get("lastSync", "0"), now = GENERALIZED.format(Instant.now());
        int added = 0, updated = 0, failed = 0;
        Set<String> seen = new HashSet<>();
        for (SearchResult entry : ldap(() -> provider.call(ctx -> provider.users(ctx, "")))) {
            // Directory usernames are lowercased so they match the stored local usernames.
            String username = String.valueOf(LdapStorage.value(entry.getAttributes(), provider.username())).toLowerCase();
            UserEntity user = Db.first(UserEntity.class, "from UserEntity where realmId = :realm and username = :name", "realm", realm.getId(), "name", username);
            seen.add(username);
            if (user == null) {
                LdapStorage.imported(realm, provider, entry.getNameInNamespace(), entry.getAttributes());
                added++;
            } else if (!id.equals(user.getFederationLink())) {
                failed++;
            } else if (!changed || String.valueOf(LdapStorage.value(entry.getAttributes(), "modifyTimestamp")).compareTo(since) >= 0) {
                LdapStorage.apply(provider, user, entry.getNameInNamespace(), entry.getAttributes());
                updated++;
            }
        }
        // The old value is deleted before the new one is persisted, so the component keeps a
        // single lastSync entry.
        Db.execute("delete from ComponentConfigEntity where component.id = :id and name = 'lastSync'", "id", id);
        Models.session().persist(new ComponentConfigEntity(provider.component(), "lastSync", now));
        // Linked users whose names were not in this search are treated as gone from the directory
        // and deleted with their dependent rows.
        List<String> gone = Db.list(String.class, "select id from UserEntity where federationLink = :id and username not in :seen", "id", id, "seen", seen);
        gone.forEach(user -> Cascade.delete("USER_ENTITY", "ID", user));
        event(id + "/sync");
        return result(added, updated, gone.size(), failed);
    }

    /** Copies a group or role mapper's groups (realm roles) with their members from the directory here (fedToKeycloak) or back. */
    @POST
    @Path("{parentId}/mappers/{id}/sync")
    public Map<String, Object> syncMapperData(@PathParam("parentId") String parentId, @PathParam("id") String id, @QueryParam("direction") String direction) {
        Provider provider = provider(parentId);
        // The mapper must be a child of the given provider. Otherwise the result is 404.
        Provider mapper = provider.mappers().stream().filter(m -> m.component().getId().equals(id)).findFirst()
                .orElseThrow(() -> new NotFoundException("Could not find mapper"));
        boolean group = "group-ldap-mapper".equals(mapper.component().getProviderId());
        // By precedence this reads as (neither group nor role mapper) or (unknown direction).
        // Either case is a 400.
        if (!group && !"role-ldap-mapper".equals(mapper.component().getProviderId()) || !List.of("fedToKeycloak", "keycloakToFed").contains(direction)) {
            throw ErrorResponse.exception("The mapper does not sync in direction " + direction, Status.BAD_REQUEST);
        }
        Map<String, Object> result = ldap(() -> provider.call(ctx -> sync(ctx, auth.realm(), provider, mapper, group, "fedToKeycloak".equals(direction))));
        event(parentId + "/mappers/" + id + "/sync");
        return result;
    }

    private static Map<String, Object> sync(DirContext ctx, RealmEntity realm, Provider provider, Provider mapper, boolean group, boolean toLocal)
            throws NamingException {
        // Config keys depend on the kind. A group mapper reads "groups.dn" and
        // "group.name.ldap.attribute", and a role mapper reads "roles.dn" and so on.
        String kind = group ? "group" : "role", base = mapper.get(kind + "s.dn", ""), name = mapper.get(kind + ".name.ldap.attribute", "cn");
        String member = mapper.get("membership.ldap.attribute", "member"), classes = mapper.get(kind + ".object.classes", "groupOfNames");
        // Membership query fragment, completed with a user condition or used as a subquery below.
        String membership = group ? "from UserGroupMembershipEntity m where m.groupId = :id" : "from UserRoleMappingEntity m where m.roleId = :id";
        Map<String, String> local = new HashMap<>();
        // Maps local name to id, covering only top-level groups or realm roles. These are the only
        // ones matched by name to directory entries.
        Db.list(Object[].class, group ? "select name, id from GroupEntity where realmId = :realm and parentId is null"
                : "select name, id from RoleEntity where realmId = :realm and clientRole = false", "realm", realm.getId())
                .forEach(row -> local.put((String) row[0], (String) row[1]));
        int added = 0, updated = 0;
        if (toLocal) {
            // Only the first configured object class is used in the filter, e.g. "groupOfNames,
            // top" gives "(&(objectClass=groupOfNames))" plus any extra filter.
            for (SearchResult entry : LdapStorage.search(ctx, base, "(&(objectClass=" + classes.split(",")[0].trim() + ")"
                    + mapper.get(kind + "s.ldap.filter", "") + ")", true)) {
                String localName = LdapStorage.value(entry.getAttributes(), name), localId = local.get(localName);
                if (localId == null) {
                    // A directory name with no local counterpart creates a new top group or realm
                    // role.
                    localId = group ? group(realm, localName) : RealmSetup.role(realm, null, Map.of("name", localName)).getId();
                    added++;
                } else {
                    updated++;
                }
                for (String value : LdapStorage.values(entry.getAttributes(), member)) {
                    UserEntity user;
                    try {
                        // Each member value is read as a user DN, fetched with user and
                        // operational attributes, and imported or matched.
                        user = LdapStorage.imported(realm, provider, value, ctx.getAttributes(value, new String[] {"*", "+"}));
                    } catch (NameNotFoundException e) {
                        continue;
                    }
                    // The membership is added only when it is absent, so running the sync again
                    // does not duplicate it.
                    if (user != null && Db.count(membership + " and m.user.id = :user", "id", localId, "user", user.getId()) == 0) {
                        if (group) {
                            Models.join(user, localId);
                        } else {
                            Models.grant(user, Models.session().get(RoleEntity.class, localId));
                        }
                    }
                }
            }
            // Directory-to-local sync never removes anything, so removed and failed stay 0.
            return result(added, updated, 0, 0);
        }
        for (Map.Entry<String, String> entry : local.entrySet()) {
            BasicAttribute members = new BasicAttribute(member);
            // Collects the entry DNs of this provider's linked users who hold the group or role.
            // Members from other providers or local users are not written.
            Db.list(String.class, "select a.value from UserAttributeEntity a where a.name = 'LDAP_ENTRY_DN' and a.user.federationLink = :link"
                    + " and a.user.id in (select m.user.id " + membership + ")", "link", provider.component().getId(), "id", entry.getValue()).forEach(members::add);
            // The groupOfNames schema requires at least one member, so an empty group gets a
            // placeholder value.
            if (members.size() == 0) {
                members.add("cn=empty-membership-placeholder");
            }
            // The escaped name forms the RDN, e.g. name "cn", group "a,b" and base "ou=g" give
            // "cn=a\,b,ou=g".
            String dn = name + "=" + Rdn.escapeValue(entry.getKey()) + "," + base;
            try {
                // The member list is replaced, not merged, so directory members absent locally are
                // dropped.
                ctx.modifyAttributes(dn, new ModificationItem[] {new ModificationItem(DirContext.REPLACE_ATTRIBUTE, members)});
                updated++;
            } catch (NameNotFoundException e) {
                BasicAttribute objectClasses = new BasicAttribute("objectClass");
                List.of(classes.split("\\s*,\\s*")).forEach(objectClasses::add);
                BasicAttributes attributes = new BasicAttributes(name, entry.getKey());
                attributes.put(objectClasses);
                attributes.put(members);
                // The context returned for the new entry is not needed, so it is closed at once.
                ctx.createSubcontext(dn, attributes).close();
                added++;
            }
        }
        return result(added, updated, 0, 0);
    }

    /** Makes a top group of the realm; its id. */
    private static String group(RealmEntity realm, String name) {
        // No parent is set, so the group is created at the top level, matching the top-level
        // lookup in sync.
        GroupEntity group = new GroupEntity();
        group.setId(UUID.randomUUID().toString());
        group.setRealmId(realm.getId());
        group.setName(name);
        Models.session().persist(group);
        return group.getId();
    }

    /** Removes the users linked to the provider. */
    @POST
    @Path("{id}/remove-imported-users")
    public void removeImportedUsers(@PathParam("id") String id) {
        // Called only for its rights check and 404.
        provider(id);
        event(id + "/remove-imported-users");
        // Deletes every user whose federation link is this id, along with their dependent rows.
        Cascade.delete("USER_ENTITY", "FEDERATION_LINK", id);
    }

    /** Makes the users linked to the provider plain local users. */
    @POST
    @Path("{id}/unlink-users")
    public void unlinkUsers(@PathParam("id") String id) {
        provider(id);
        // The users stay in place and lose their link, so later syncs no longer update or remove
        // them.
        Db.execute("update UserEntity set federationLink = null where federationLink = :id", "id", id);
        event(id + "/unlink-users");
    }

    /** The provider's id and name. */
    @GET
    @Path("{id}/name")
    public Map<String, String> getSimpleName(@PathParam("id") String id) {
        // Requires only user-view rights, not realm management, so it calls the static lookup
        // directly.
        auth.requireView("users");
        return Map.of("id", id, "name", provider(auth, id).component().getName());
    }
}
