package org.keycloak.services.resources.admin;

import static org.keycloak.representations.Representations.map;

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
import javax.naming.directory.Attributes;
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
import org.keycloak.models.jpa.entities.ClientEntity;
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

    private static final DateTimeFormatter GENERALIZED = DateTimeFormatter.ofPattern("yyyyMMddHHmmss").withZone(ZoneOffset.UTC);

    private final AdminAuth auth;

    public UserStorageProviderResource(AdminAuth auth) {
        this.auth = auth;
    }

    /** The realm's ldap provider of that id; 404 when there is none. */
    private Provider provider(String id) {
        Provider provider = LdapStorage.provider(id);
        if (provider == null || !provider.component().getRealmId().equals(auth.realm().getId())) {
            throw new NotFoundException("Could not find component");
        }
        return provider;
    }

    /**
     * Imports the directory's users missing here, updates the linked ones (all, or with action
     * triggerChangedUsersSync those changed since the last sync) and removes linked users the
     * directory no longer holds; a local user of the same username counts as failed.
     */
    @POST
    @Path("{id}/sync")
    public Map<String, Object> syncUsers(@PathParam("id") String id, @QueryParam("action") String action) {
        auth.requireManage("realm");
        Provider provider = provider(id);
        boolean changed = "triggerChangedUsersSync".equals(action);
        if (!changed && !"triggerFullSync".equals(action)) {
            throw ErrorResponse.exception("Unknown action: " + action, Status.BAD_REQUEST);
        }
        RealmEntity realm = auth.realm();
        String since = GENERALIZED.format(Instant.ofEpochSecond(Long.parseLong(provider.get("lastSync", "0"))));
        int added = 0, updated = 0, failed = 0;
        Set<String> seen = new HashSet<>();
        for (SearchResult entry : ldap(() -> provider.call(ctx -> provider.users(ctx, "")))) {
            Attributes attributes = entry.getAttributes();
            String username = ldap(() -> LdapStorage.value(attributes, provider.get("usernameLDAPAttribute", "uid")));
            UserEntity user = username == null ? null : Db.first(UserEntity.class, "from UserEntity where realmId = :realm and username = :name",
                    "realm", realm.getId(), "name", username.toLowerCase());
            if (username == null || user != null && !id.equals(user.getFederationLink())) {
                failed++;
            } else if (user == null) {
                ldap(() -> LdapStorage.imported(realm, provider, entry.getNameInNamespace(), attributes));
                added++;
            } else if (!changed || String.valueOf(ldap(() -> LdapStorage.value(attributes, "modifyTimestamp"))).compareTo(since) >= 0) {
                ldap(() -> {
                    LdapStorage.apply(provider, user, entry.getNameInNamespace(), attributes);
                    return null;
                });
                updated++;
            }
            seen.add(String.valueOf(username).toLowerCase());
        }
        Db.execute("delete from ComponentConfigEntity where component.id = :id and name = 'lastSync'", "id", id);
        Models.session().persist(new ComponentConfigEntity(provider.component(), "lastSync", String.valueOf(Instant.now().getEpochSecond())));
        List<String> gone = Db.list(String.class, "select id from UserEntity where federationLink = :id and username not in :seen", "id", id, "seen", seen);
        gone.forEach(user -> Cascade.delete("USER_ENTITY", "ID", user));
        auth.event(realm, "ACTION", "USER_FEDERATION_PROVIDER", "user-storage/" + id + "/sync", null);
        return map("ignored", false, "added", added, "updated", updated, "removed", gone.size(), "failed", failed, "status",
                added + " imported users, " + updated + " updated users, " + gone.size() + " removed users" + (failed > 0 ? ", " + failed + " users failed sync" : ""));
    }

    /**
     * Syncs a group or role mapper: fedToKeycloak makes the directory's groups (roles) here and
     * adds their members, imported when needed; keycloakToFed writes the groups (roles) here to
     * the directory with their members that the provider links.
     */
    @POST
    @Path("{parentId}/mappers/{id}/sync")
    public Map<String, Object> syncMapperData(@PathParam("parentId") String parentId, @PathParam("id") String id, @QueryParam("direction") String direction) {
        auth.requireManage("realm");
        Provider provider = provider(parentId);
        Provider mapper = provider.mappers().stream().filter(m -> m.component().getId().equals(id)).findFirst()
                .orElseThrow(() -> new NotFoundException("Could not find mapper"));
        boolean group = "group-ldap-mapper".equals(mapper.component().getProviderId()), toLocal = "fedToKeycloak".equals(direction);
        if (!group && !"role-ldap-mapper".equals(mapper.component().getProviderId()) || !toLocal && !"keycloakToFed".equals(direction)) {
            throw ErrorResponse.exception("The mapper does not sync in direction " + direction, Status.BAD_REQUEST);
        }
        RealmEntity realm = auth.realm();
        String kind = group ? "group" : "role", base = mapper.get(kind + "s.dn", ""), name = mapper.get(kind + ".name.ldap.attribute", "cn");
        String member = mapper.get("membership.ldap.attribute", "member"), classes = mapper.get(kind + ".object.classes", "groupOfNames");
        boolean byDn = !"UID".equals(mapper.get("membership.attribute.type", "DN"));
        ClientEntity client = group || !"false".equals(mapper.get("use.realm.roles.mapping", "true")) ? null : Models.client(realm, mapper.get("client.id", ""));
        String membership = group ? "from UserGroupMembershipEntity m where m.groupId = :id" : "from UserRoleMappingEntity m where m.roleId = :id";
        Map<String, String> local = new HashMap<>();
        (group ? Db.list(GroupEntity.class, "from GroupEntity where realmId = :realm and parentId is null", "realm", realm.getId())
                .stream().map(g -> new String[] {g.getName(), g.getId()}) : Db.list(RoleEntity.class, client == null
                        ? "from RoleEntity where realmId = :owner and clientRole = false" : "from RoleEntity where clientId = :owner",
                        "owner", client == null ? realm.getId() : client.getId()).stream().map(r -> new String[] {r.getName(), r.getId()}))
                .forEach(pair -> local.put(pair[0], pair[1]));
        int[] counts = new int[2];
        ldap(() -> provider.call(ctx -> {
            if (toLocal) {
                for (SearchResult entry : LdapStorage.search(ctx, base, "(&(objectClass=" + classes.split(",")[0].trim() + ")"
                        + mapper.get(kind + "s.ldap.filter", "") + ")", true)) {
                    String localName = LdapStorage.value(entry.getAttributes(), name);
                    counts[local.containsKey(localName) ? 1 : 0]++;
                    String localId = local.computeIfAbsent(localName, n -> create(realm, group, client, n));
                    for (String value : LdapStorage.values(entry.getAttributes(), member)) {
                        UserEntity user = imported(ctx, realm, provider, value, byDn);
                        if (user != null && Db.count(membership + " and m.user.id = :user", "id", localId, "user", user.getId()) == 0) {
                            if (group) {
                                Models.join(user, localId);
                            } else {
                                Models.grant(user, Models.session().get(RoleEntity.class, localId));
                            }
                        }
                    }
                }
                return null;
            }
            for (Map.Entry<String, String> entry : local.entrySet()) {
                BasicAttribute members = new BasicAttribute(member);
                for (UserEntity user : Db.list(UserEntity.class, "select m.user " + membership + " and m.user.federationLink = :link",
                        "id", entry.getValue(), "link", parentId)) {
                    SearchResult found = byDn ? provider.user(ctx, user.getUsername()) : null;
                    if (!byDn || found != null) {
                        members.add(byDn ? found.getNameInNamespace() : user.getUsername());
                    }
                }
                if (members.size() == 0 && byDn) {
                    members.add("cn=empty-membership-placeholder");
                }
                String dn = name + "=" + Rdn.escapeValue(entry.getKey()) + "," + base;
                try {
                    ctx.modifyAttributes(dn, new ModificationItem[] {new ModificationItem(DirContext.REPLACE_ATTRIBUTE, members)});
                    counts[1]++;
                } catch (NameNotFoundException e) {
                    Attributes attributes = new BasicAttributes(name, entry.getKey());
                    BasicAttribute objectClasses = new BasicAttribute("objectClass");
                    for (String objectClass : classes.split(",")) {
                        objectClasses.add(objectClass.trim());
                    }
                    attributes.put(objectClasses);
                    attributes.put(members);
                    ctx.createSubcontext(dn, attributes).close();
                    counts[0]++;
                }
            }
            return null;
        }));
        auth.event(realm, "ACTION", "USER_FEDERATION_MAPPER", "user-storage/" + parentId + "/mappers/" + id + "/sync", null);
        return map("ignored", false, "added", counts[0], "updated", counts[1], "removed", 0, "failed", 0, "status",
                counts[0] + " imported " + kind + "s, " + counts[1] + " updated " + kind + "s");
    }

    /** The group (or role of the realm or the client) of that name, made here; its id. */
    private static String create(RealmEntity realm, boolean group, ClientEntity client, String name) {
        if (!group) {
            return RealmSetup.role(realm, client, Map.of("name", name)).getId();
        }
        GroupEntity entity = new GroupEntity();
        entity.setId(UUID.randomUUID().toString());
        entity.setRealmId(realm.getId());
        entity.setName(name);
        Models.session().persist(entity);
        return entity.getId();
    }

    /** The user a membership value (a DN, or a username) names, imported when needed; null when the directory has none. */
    private static UserEntity imported(DirContext ctx, RealmEntity realm, Provider provider, String value, boolean byDn) throws NamingException {
        try {
            if (byDn) {
                return LdapStorage.imported(realm, provider, value, ctx.getAttributes(value, new String[] {"*", "+"}));
            }
            SearchResult entry = provider.user(ctx, value);
            return entry == null ? null : LdapStorage.imported(realm, provider, entry.getNameInNamespace(), entry.getAttributes());
        } catch (NameNotFoundException e) {
            return null;
        }
    }

    /** Removes the users linked to the provider. */
    @POST
    @Path("{id}/remove-imported-users")
    public void removeImportedUsers(@PathParam("id") String id) {
        auth.requireManage("realm");
        provider(id);
        auth.event(auth.realm(), "ACTION", "USER_FEDERATION_PROVIDER", "user-storage/" + id + "/remove-imported-users", null);
        Cascade.delete("USER_ENTITY", "FEDERATION_LINK", id);
    }

    /** Makes the users linked to the provider plain local users. */
    @POST
    @Path("{id}/unlink-users")
    public void unlinkUsers(@PathParam("id") String id) {
        auth.requireManage("realm");
        provider(id);
        Db.execute("update UserEntity set federationLink = null where federationLink = :id", "id", id);
        auth.event(auth.realm(), "ACTION", "USER_FEDERATION_PROVIDER", "user-storage/" + id + "/unlink-users", null);
    }

    /** The provider's id and name (view-users); 404 when the realm has none with that id. */
    @GET
    @Path("{id}/name")
    public Map<String, String> getSimpleName(@PathParam("id") String id) {
        auth.requireView("users");
        return Map.of("id", id, "name", provider(id).component().getName());
    }

    private interface Ldap<T> {
        T get() throws NamingException;
    }

    /** The value, or 400 with the LDAP error. */
    private static <T> T ldap(Ldap<T> work) {
        try {
            return work.get();
        } catch (NamingException e) {
            throw ErrorResponse.exception("LDAP error: " + e.getMessage(), Status.BAD_REQUEST);
        }
    }
}
