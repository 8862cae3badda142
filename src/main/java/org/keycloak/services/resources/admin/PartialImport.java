/*
 * Static helpers for realm admin endpoints: building a new realm from a representation, exporting
 * a realm with optional roles, groups and clients, and running a partial import. run works in a
 * fixed order: realm roles, clients, client roles, composites, groups, then users. That way client
 * roles find their clients, and composites can name any role from the same request. Each item goes
 * through result, which records ADDED, OVERWRITTEN or SKIPPED from the ifResourceExists policy, or
 * throws 409 under FAIL. Entities are written through the shared persistence session.
 */
package org.keycloak.services.resources.admin;

import static org.keycloak.models.jpa.Models.session;
import static org.keycloak.representations.Representations.map;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.function.Supplier;

import jakarta.ws.rs.core.Response.Status;

import org.keycloak.models.jpa.Clients;
import org.keycloak.models.jpa.Db;
import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.RealmSettings;
import org.keycloak.models.jpa.RealmSetup;
import org.keycloak.models.jpa.entities.ClientEntity;
import org.keycloak.models.jpa.entities.GroupAttributeEntity;
import org.keycloak.models.jpa.entities.GroupEntity;
import org.keycloak.models.jpa.entities.GroupRoleMappingEntity;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.models.jpa.entities.RoleEntity;
import org.keycloak.models.jpa.entities.UserEntity;
import org.keycloak.services.ErrorResponse;

/** A realm from a representation, the partial export, and the partial import with its policy for what exists (FAIL: 409, SKIP, OVERWRITE). */
final class PartialImport {

    private PartialImport() {
    }

    /** A realm with the settings, groups and users of the representation. */
    @SuppressWarnings("unchecked")
    static RealmEntity createRealm(Map<String, Object> rep) {
        // The realm is created first and its settings applied, then groups are built as top-level
        // groups and users are created in it.
        RealmEntity realm = RealmSetup.create(rep);
        RealmSettings.update(realm, rep);
        ((List<Map<String, Object>>) rep.getOrDefault("groups", List.of())).forEach(group -> group(realm, null, group));
        ((List<Map<String, Object>>) rep.getOrDefault("users", List.of())).forEach(user -> UsersResource.create(realm, user, true));
        return realm;
    }

    /**
     * Builds the realm's representation and adds only the parts asked for. Clients are loaded,
     * ordered by clientId, in either case, because the role export keys client roles by clientId.
     */
    static Map<String, Object> export(RealmEntity realm, boolean groupsAndRoles, boolean clients) {
        Map<String, Object> rep = RealmAdminResource.representation(realm, true);
        List<ClientEntity> all = Db.list(ClientEntity.class, "from ClientEntity where realmId = :realm order by clientId", "realm", realm.getId());
        if (groupsAndRoles) {
            Map<String, Object> clientRoles = new LinkedHashMap<>();
            all.forEach(client -> clientRoles.put(client.getClientId(), roles(realm, client.getId())));
            // Roles are exported as {realm: [...], client: {clientId: [...]}}, the same shape run
            // reads back.
            rep.put("roles", Map.of("realm", roles(realm, null), "client", clientRoles));
            rep.put("groups", groups(realm, null));
        }
        if (clients) {
            rep.put("clients", all.stream().map(PartialImport::client).toList());
        }
        return rep;
    }

    /** Imports the body's roles, clients, groups and users; the counts and what became of each. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> run(RealmEntity realm, Map<String, Object> rep) {
        // A missing body gives 400 before anything is imported.
        if (rep == null) {
            throw ErrorResponse.exception("No representation", Status.BAD_REQUEST);
        }
        // Any policy other than OVERWRITE or SKIP acts like the default FAIL once an item already
        // exists.
        String policy = String.valueOf(rep.getOrDefault("ifResourceExists", "FAIL"));
        List<Map<String, Object>> results = new ArrayList<>();
        Map<String, Object> roles = (Map<String, Object>) rep.getOrDefault("roles", Map.of());
        List<Map<String, Object>> realmRoles = (List<Map<String, Object>>) roles.getOrDefault("realm", List.of());
        for (Map<String, Object> role : realmRoles) {
            RoleEntity existing = Models.role(realm.getId(), null, (String) role.get("name"));
            results.add(result(policy, "REALM_ROLE", role.get("name"), existing, () -> role(realm, null, role, existing).getId()));
        }
        for (Map<String, Object> client : (List<Map<String, Object>>) rep.getOrDefault("clients", List.of())) {
            ClientEntity existing = Models.client(realm, (String) client.get("clientId"));
            results.add(result(policy, "CLIENT", client.get("clientId"), existing, () -> client(realm, client, existing).getId()));
        }
        Map<String, List<Map<String, Object>>> clientRoles = (Map<String, List<Map<String, Object>>>) roles.getOrDefault("client", Map.of());
        clientRoles.forEach((clientId, list) -> {
            ClientEntity client = Models.client(realm, clientId);
            // Roles listed under a clientId that matches no client in the realm, even after the
            // clients step, are dropped without a result entry.
            for (Map<String, Object> role : client == null ? List.<Map<String, Object>>of() : list) {
                RoleEntity existing = Models.role(realm.getId(), client.getId(), (String) role.get("name"));
                results.add(result(policy, "CLIENT_ROLE", clientId + "-->" + role.get("name"), existing,
                        () -> role(realm, client, role, existing).getId()));
            }
        });
        // Composites are linked only after every role exists, so a role may name a composite that
        // comes later in the list. This runs for every listed role, existing or not.
        realmRoles.forEach(role -> composites(realm, Models.role(realm.getId(), null, (String) role.get("name")), role));
        clientRoles.forEach((clientId, list) -> list.forEach(role -> composites(realm,
                Models.role(realm.getId(), Models.client(realm, clientId).getId(), (String) role.get("name")), role)));
        for (Map<String, Object> group : (List<Map<String, Object>>) rep.getOrDefault("groups", List.of())) {
            // A group counts as existing when a top-level group of that name exists, which is the
            // path "/name".
            GroupEntity existing = UserResource.group(realm, "/" + group.get("name"));
            results.add(result(policy, "GROUP", group.get("name"), existing, () -> group(realm, null, group).getId()));
        }
        for (Map<String, Object> user : (List<Map<String, Object>>) rep.getOrDefault("users", List.of())) {
            UserEntity existing = Models.user(realm, (String) user.get("username"));
            // A new user is created; an existing one, under OVERWRITE, is updated in place and
            // keeps its id.
            results.add(result(policy, "USER", user.get("username"), existing, () -> {
                if (existing == null) {
                    return UsersResource.create(realm, user, true).getId();
                }
                UsersResource.update(realm, existing, user);
                return existing.getId();
            }));
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        // The counts use lowercase keys; for example two new roles plus one existing user under
        // SKIP give added 2, overwritten 0, skipped 1.
        for (String action : List.of("OVERWRITTEN", "ADDED", "SKIPPED")) {
            answer.put(action.toLowerCase(), results.stream().filter(r -> r.get("action").equals(action)).count());
        }
        answer.put("results", results);
        return answer;
    }

    private static Map<String, Object> result(String policy, String type, Object name, Object existing, Supplier<String> importer) {
        // The action depends only on whether the item exists and on the policy: new items are
        // ADDED whatever the policy.
        String action = existing == null ? "ADDED" : policy.equals("OVERWRITE") ? "OVERWRITTEN" : policy.equals("SKIP") ? "SKIPPED" : null;
        if (action == null) {
            throw ErrorResponse.exception(type + " '" + name + "' already exists", Status.CONFLICT);
        }
        // The importer runs only when the item is not skipped, so SKIP leaves the item untouched
        // and reports a null id.
        return map("action", action, "resourceType", type, "resourceName", name, "id", action.equals("SKIPPED") ? null : importer.get());
    }

    /** A realm (client null) or client role from its representation, or the existing one with its description. */
    private static RoleEntity role(RealmEntity realm, ClientEntity client, Map<String, Object> rep, RoleEntity existing) {
        // An existing role keeps everything but its description, which is replaced and becomes
        // null when the representation has none.
        RoleEntity role = existing == null ? RealmSetup.role(realm, client, rep) : existing;
        role.setDescription((String) rep.get("description"));
        return role;
    }

    @SuppressWarnings("unchecked")
    private static void composites(RealmEntity realm, RoleEntity role, Map<String, Object> rep) {
        // Composites are added to the role's current set, and names that match no role are
        // dropped.
        Map<String, Object> composites = (Map<String, Object>) rep.getOrDefault("composites", Map.of());
        role.getCompositeRoles().addAll(roles(realm, composites.get("realm"), composites.get("client")));
    }

    /** The realm's roles named (a list) and its clients' (clientId to a list); unknown ones left out. */
    @SuppressWarnings("unchecked")
    static List<RoleEntity> roles(RealmEntity realm, Object realmNames, Object clientNames) {
        // Names that match no role, or that sit under an unknown clientId, first add null and are
        // then removed. For example, realm names ["admin", "nope"] where only admin exists give
        // [admin].
        List<RoleEntity> roles = new ArrayList<>();
        ((List<String>) (realmNames == null ? List.of() : realmNames)).forEach(name -> roles.add(Models.role(realm.getId(), null, name)));
        ((Map<String, List<String>>) (clientNames == null ? Map.of() : clientNames)).forEach((clientId, names) -> {
            ClientEntity client = Models.client(realm, clientId);
            names.forEach(name -> roles.add(client == null ? null : Models.role(realm.getId(), client.getId(), name)));
        });
        roles.removeIf(Objects::isNull);
        return roles;
    }

    /** A new client, or the existing one with the representation's fields and attributes. */
    private static ClientEntity client(RealmEntity realm, Map<String, Object> rep, ClientEntity existing) {
        // The copy leaves the caller's representation untouched. The id is dropped, so a new
        // client gets its own id and an existing one keeps its id.
        Map<String, Object> fields = new HashMap<>(rep);
        fields.remove("id");
        // The secret is removed only when it equals the mask, so an exported masked secret never
        // overwrites or sets a real one, while a real secret passes through.
        fields.remove("secret", RealmAdminResource.MASKED);
        if (existing == null) {
            return RealmSetup.addClient(realm, fields);
        }
        Clients.update(realm, existing, fields);
        return existing;
    }

    /** A client's representation (the secret masked) without its client scopes, which another realm may lack. */
    private static Map<String, Object> client(ClientEntity client) {
        // The secret is masked only if the representation has one.
        Map<String, Object> rep = Clients.representation(client);
        rep.computeIfPresent("secret", (key, value) -> RealmAdminResource.MASKED);
        rep.keySet().removeAll(List.of("defaultClientScopes", "optionalClientScopes"));
        return rep;
    }

    /**
     * A null id selects the realm's own roles (clientRole false); otherwise the argument is a
     * client's internal id, not its clientId.
     */
    private static List<Map<String, Object>> roles(RealmEntity realm, String clientId) {
        return Db.list(RoleEntity.class, clientId == null ? "from RoleEntity where realmId = :owner and clientRole = false order by name"
                : "from RoleEntity where clientId = :owner order by name", "owner", clientId == null ? realm.getId() : clientId)
                .stream().map(PartialImport::role).toList();
    }

    /** A role's representation, with its composites by name. */
    static Map<String, Object> role(RoleEntity role) {
        Map<String, Object> rep = RoleByIdResource.representation(role, true);
        if (!role.getCompositeRoles().isEmpty()) {
            rep.put("composites", names(role.getCompositeRoles()));
        }
        return rep;
    }

    /** The roles' names: {"realm": [realm roles], "client": {clientId: [its roles]}}. */
    private static Map<String, Object> names(Collection<RoleEntity> roles) {
        // Client roles are grouped by the clientId of their owning client, looked up by the role's
        // client id.
        List<String> realmRoles = new ArrayList<>();
        Map<String, List<String>> clientRoles = new LinkedHashMap<>();
        for (RoleEntity role : roles) {
            (role.isClientRole() ? clientRoles.computeIfAbsent(session().get(ClientEntity.class, role.getClientId()).getClientId(),
                    c -> new ArrayList<>()) : realmRoles).add(role.getName());
        }
        return Map.of("realm", realmRoles, "client", clientRoles);
    }

    /** The groups under the parent (null: the top ones) with their subgroups. */
    private static List<Map<String, Object>> groups(RealmEntity realm, String parentId) {
        // Walks the tree recursively from the parent's children, nesting each group's subgroups
        // under "subGroups".
        return UserResource.children(realm, parentId).stream().map(group -> {
            Map<String, Object> rep = GroupResource.representation(group, false);
            rep.put("subGroups", groups(realm, group.getId()));
            return rep;
        }).toList();
    }

    /** A group (under the parent) from its representation, or the one of that name with its attributes, roles and subgroups in place. */
    @SuppressWarnings("unchecked")
    private static GroupEntity group(RealmEntity realm, String parentId, Map<String, Object> rep) {
        // An existing group is matched by exact name among the parent's children only, so the same
        // name elsewhere in the tree does not match.
        GroupEntity group = UserResource.children(realm, parentId).stream()
                .filter(g -> g.getName().equals(rep.get("name"))).findFirst().orElse(null);
        if (group == null) {
            group = new GroupEntity();
            group.setId(UUID.randomUUID().toString());
            group.setRealmId(realm.getId());
            group.setName((String) rep.get("name"));
            group.setParentId(parentId);
            session().persist(group);
        } else {
            // An existing group loses its attributes and role mappings before the representation's
            // are written, so those replace rather than merge. Subgroups missing from the
            // representation are kept.
            for (String entity : List.of("GroupAttributeEntity", "GroupRoleMappingEntity")) {
                Db.execute("delete from " + entity + " where group.id = :group", "group", group.getId());
            }
        }
        // An effectively final copy of the group, needed by the lambdas below because group is
        // reassigned above.
        GroupEntity target = group;
        ((Map<String, List<String>>) rep.getOrDefault("attributes", Map.of())).forEach((name, values) ->
                values.forEach(value -> session().persist(new GroupAttributeEntity(target, name, value))));
        roles(realm, rep.get("realmRoles"), rep.get("clientRoles"))
                .forEach(role -> session().persist(new GroupRoleMappingEntity(target, role.getId())));
        // Subgroups go through the same matching and rewriting, under this group's id.
        for (Map<String, Object> sub : (List<Map<String, Object>>) rep.getOrDefault("subGroups", List.of())) {
            group(realm, group.getId(), sub);
        }
        return group;
    }
}
