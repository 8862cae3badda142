/*
 * Stores, presents and evaluates a resource server's resources, scopes, policies and permission
 * tickets through the Hibernate session and query helpers. Save methods take map representations,
 * check names, persist new entities and then rebuild their relations, so a flush sees a complete
 * entity. evaluate collects the permissions that touch a resource, asks decide for each one's
 * verdict and combines the verdicts per scope by the server's decision strategy. export and
 * importSettings refer to related entities by name, and import orders policies so that each one's
 * applied policies exist first. Errors reach callers as NotFoundException or ErrorResponse
 * exceptions with HTTP statuses.
 */
package org.keycloak.authorization;

import static org.keycloak.representations.Representations.map;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Pattern;

import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.Response.Status;

import org.keycloak.authorization.jpa.entities.PermissionTicketEntity;
import org.keycloak.authorization.jpa.entities.PolicyEntity;
import org.keycloak.authorization.jpa.entities.ResourceAttributeEntity;
import org.keycloak.authorization.jpa.entities.ResourceEntity;
import org.keycloak.authorization.jpa.entities.ResourceServerEntity;
import org.keycloak.authorization.jpa.entities.ScopeEntity;
import org.keycloak.models.jpa.Cascade;
import org.keycloak.models.jpa.Clients;
import org.keycloak.models.jpa.Db;
import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.RealmSetup;
import org.keycloak.models.jpa.entities.ClientEntity;
import org.keycloak.models.jpa.entities.ClientScopeEntity;
import org.keycloak.models.jpa.entities.GroupEntity;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.models.jpa.entities.RoleEntity;
import org.keycloak.models.jpa.entities.UserEntity;
import org.keycloak.protocol.oidc.Tokens;
import org.keycloak.representations.idm.authorization.DecisionStrategy;
import org.keycloak.representations.idm.authorization.Logic;
import org.keycloak.representations.idm.authorization.PolicyEnforcementMode;
import org.keycloak.services.ErrorResponse;

/**
 * Authorization services: lookups, representations, storage and evaluation of permissions. A resource server's id is its
 * client's id; typed policy fields are kept in the policy's config, lists as JSON.
 */
public final class Authz {

    /**
     * Policy types that decide from the identity; savePolicy rejects a type that is in neither
     * this list nor PERMISSION_TYPES.
     */
    public static final List<String> POLICY_TYPES = List.of("role", "user", "group", "client", "client-scope", "time", "regex", "aggregate");
    /**
     * Permission types tie policies to resources or scopes. evaluate considers only these, and
     * typed representations of these list related ids.
     */
    public static final List<String> PERMISSION_TYPES = List.of("resource", "scope", "uma");
    /** Fields of a policy representation that are not config entries. */
    private static final Set<String> BASE = Set.of("id", "name", "description", "type", "logic", "decisionStrategy", "owner", "resources",
            "scopes", "policies", "config", "resourcesData", "scopesData");

    private Authz() {
    }

    /** Turns authorization on: the resource server with its defaults, and uma_protection. */
    public static ResourceServerEntity enable(RealmEntity realm, ClientEntity client) {
        // Enabling twice returns the existing server unchanged, so the defaults below are created
        // only once.
        ResourceServerEntity server = Models.session().get(ResourceServerEntity.class, client.getId());
        if (server != null) {
            return server;
        }
        server = new ResourceServerEntity();
        server.setId(client.getId());
        Models.session().persist(server);
        // The protection API needs a PAT, which comes from the client's service account.
        Clients.update(realm, client, Map.of("serviceAccountsEnabled", true));
        // The role is created only when missing and is then granted to the service account; an
        // existing role is not granted again here.
        if (Models.role(realm.getId(), client.getId(), "uma_protection") == null) {
            Models.grant(Clients.serviceAccount(client), RealmSetup.role(realm, client, Map.of("name", "uma_protection")));
        }
        // The default resource and the default permission share this type, so the permission
        // covers the resource through its resourceType config rather than a direct link.
        String type = "urn:" + client.getClientId() + ":resources:default";
        saveResource(server, new ResourceEntity(), map("name", "Default Resource", "type", type, "uris", List.of("/*")), client.getId());
        // The default policy is a role policy on the realm's default role, so users holding the
        // default roles pass it.
        PolicyEntity policy = savePolicy(server, new PolicyEntity(), map("name", "Default Policy", "type", "role", "description",
                "A policy that grants access to the users with the realm's default roles", "roles",
                List.of(map("id", realm.getDefaultRoleId()))), true);
        savePolicy(server, new PolicyEntity(), map("name", "Default Permission", "type", "resource", "description",
                "A permission that applies to the default resource type", "resourceType", type, "policies", List.of(policy.getId())), true);
        return server;
    }

    /** Turns authorization off: removes the resource server with all it holds. */
    public static void disable(String serverId) {
        // Resources are removed first and the server row after, so the server is deleted only once
        // its resources are gone.
        Cascade.delete("RESOURCE", "RESOURCE_SERVER_ID", serverId);
        Cascade.delete("RESOURCE_SERVER", "ID", serverId);
    }

    /** The client's resource server; 404 when authorization is off. */
    public static ResourceServerEntity server(String id) {
        ResourceServerEntity server = Models.session().get(ResourceServerEntity.class, id);
        if (server == null) {
            throw new NotFoundException("Resource server not found");
        }
        return server;
    }

    public static ResourceEntity resource(String serverId, String idOrName) {
        return found(ResourceEntity.class, serverId, idOrName);
    }

    public static ScopeEntity scope(String serverId, String idOrName) {
        return found(ScopeEntity.class, serverId, idOrName);
    }

    public static PolicyEntity policy(String serverId, String idOrName) {
        return found(PolicyEntity.class, serverId, idOrName);
    }

    /** The server's resource, scope or policy of that id or name; 404 when none. */
    private static <T> T found(Class<T> type, String serverId, String idOrName) {
        // A value matching one entity's id and another's name returns whichever the query yields
        // first.
        T entity = first(type, serverId, "(id = :n or name = :n)", idOrName);
        if (entity == null) {
            throw new NotFoundException(type.getSimpleName().replace("Entity", "") + " not found");
        }
        return entity;
    }

    /** The server's resource, scope or policy of that name, or null. */
    public static <T> T named(Class<T> type, String serverId, String name) {
        return first(type, serverId, "name = :n", name);
    }

    private static <T> T first(Class<T> type, String serverId, String condition, String value) {
        return Db.first(type, from(type) + " and " + condition, "s", serverId, "n", value);
    }

    /** The query of the server's (":s") entities of that type. */
    private static String from(Class<?> type) {
        // A resource stores its server as a plain id column, while scopes, policies and tickets
        // reference the server entity, hence ".id". For ScopeEntity this gives "from ScopeEntity
        // where resourceServer.id = :s".
        return "from " + type.getSimpleName() + " where resourceServer" + (type == ResourceEntity.class ? "" : ".id") + " = :s";
    }

    public static Map<String, Object> server(ResourceServerEntity server) {
        ClientEntity client = Models.session().get(ClientEntity.class, server.getId());
        // A resource server's id is its client's id, so "id" and "clientId" hold the same value,
        // and "name" is the client's clientId.
        return map("id", server.getId(), "clientId", client.getId(), "name", client.getClientId(), "allowRemoteResourceManagement",
                server.isAllowRemoteResourceManagement(), "policyEnforcementMode", server.getPolicyEnforcementMode(), "decisionStrategy",
                server.getDecisionStrategy());
    }

    /** The exported settings: options, resources, scopes and policies (references by name). */
    public static Map<String, Object> export(ResourceServerEntity server) {
        // Policies are exported untyped. Their resources, scopes and applied policies are written
        // as sorted JSON name lists in the config, so the settings can be imported into a server
        // whose ids differ.
        Map<String, Object> rep = server(server);
        rep.put("resources", all(ResourceEntity.class, server).stream().map(Authz::resource).toList());
        rep.put("policies", all(PolicyEntity.class, server).stream().map(policy -> {
            Map<String, Object> p = policy(policy, false);
            @SuppressWarnings("unchecked")
            Map<String, String> config = (Map<String, String>) p.get("config");
            config.put("resources", json(policy.getResources().stream().map(ResourceEntity::getName).sorted().toList()));
            config.put("scopes", json(policy.getScopes().stream().map(ScopeEntity::getName).sorted().toList()));
            config.put("applyPolicies", json(policy.getAssociatedPolicies().stream().map(PolicyEntity::getName).sorted().toList()));
            return p;
        }).toList());
        rep.put("scopes", all(ScopeEntity.class, server).stream().map(Authz::scope).toList());
        return rep;
    }

    /** The server's resources, scopes or policies by name. */
    public static <T> List<T> all(Class<T> type, ResourceServerEntity server) {
        // Ordering by name keeps exports and listings stable between calls.
        return Db.list(type, from(type) + " order by name", "s", server.getId());
    }

    /** Sets the options of a resource server representation. */
    public static void update(ResourceServerEntity server, Map<String, Object> rep) {
        // Only the options present with the expected Java type are changed. An unknown enum name
        // makes valueOf throw IllegalArgumentException.
        if (rep.get("policyEnforcementMode") instanceof String mode) {
            server.setPolicyEnforcementMode(PolicyEnforcementMode.valueOf(mode));
        }
        if (rep.get("decisionStrategy") instanceof String strategy) {
            server.setDecisionStrategy(DecisionStrategy.valueOf(strategy));
        }
        if (rep.get("allowRemoteResourceManagement") instanceof Boolean allow) {
            server.setAllowRemoteResourceManagement(allow);
        }
    }

    /** Imports exported settings (policies after those they apply). */
    @SuppressWarnings("unchecked")
    public static void importSettings(ResourceServerEntity server, Map<String, Object> rep) {
        // Scopes come first, then resources, then policies. Resources may name scopes and policies
        // may name resources, scopes and other policies, and all are looked up by name when saved.
        update(server, rep);
        String id = server.getId();
        for (Map<String, Object> scope : (List<Map<String, Object>>) rep.getOrDefault("scopes", List.of())) {
            // A scope whose name already exists is kept as it is, not updated.
            if (named(ScopeEntity.class, id, (String) scope.get("name")) == null) {
                saveScope(server, new ScopeEntity(), scope);
            }
        }
        for (Map<String, Object> resource : (List<Map<String, Object>>) rep.getOrDefault("resources", List.of())) {
            ResourceEntity existing = named(ResourceEntity.class, id, (String) resource.get("name"));
            // An owner that is missing or equals the exported server's id maps to this server. Any
            // other owner passes null, so saveResource resolves it as a user of the realm.
            saveResource(server, existing == null ? new ResourceEntity() : existing, resource,
                    !(resource.get("owner") instanceof Map<?, ?> owner) || owner.get("id").equals(rep.get("id")) ? id : null);
        }
        List<Map<String, Object>> policies = new ArrayList<>((List<Map<String, Object>>) rep.getOrDefault("policies", List.of()));
        while (!policies.isEmpty()) {
            // The loop repeatedly takes the first policy whose applied policies all exist already.
            // With A applying B and the list [A, B], B is saved first, then A. When no policy
            // qualifies, because of a cycle or an unknown name, the import fails with 400.
            Map<String, Object> next = policies.stream().filter(p -> names(p, "applyPolicies", false).stream().allMatch(name -> named(PolicyEntity.class,
                    id, name) != null)).findFirst().orElseThrow(() -> ErrorResponse.exception("Policies refer to unknown policies", Status.BAD_REQUEST));
            policies.remove(next);
            PolicyEntity existing = named(PolicyEntity.class, id, (String) next.get("name"));
            savePolicy(server, existing == null ? new PolicyEntity() : existing, next, false);
        }
    }

    public static Map<String, Object> scope(ScopeEntity scope) {
        return map("id", scope.getId(), "name", scope.getName(), "displayName", scope.getDisplayName(), "iconUri", scope.getIconUri());
    }

    public static ScopeEntity saveScope(ResourceServerEntity server, ScopeEntity scope, Map<String, Object> rep) {
        String name = name(rep, "Scope");
        // Name uniqueness is checked only for a new scope or a rename, so saving a scope under its
        // own name does not conflict with itself.
        if (scope.getId() == null || !name.equals(scope.getName())) {
            unique(ScopeEntity.class, server.getId(), name);
        }
        scope.setName(name);
        scope.setDisplayName((String) rep.get("displayName"));
        scope.setIconUri((String) rep.get("iconUri"));
        if (scope.getId() == null) {
            scope.setId(Tokens.id());
            scope.setResourceServer(server);
            Models.session().persist(scope);
        }
        return scope;
    }

    private static void unique(Class<?> type, String serverId, String name) {
        if (named(type, serverId, name) != null) {
            throw ErrorResponse.exception("Conflicting name " + name, Status.CONFLICT);
        }
    }

    /** The representation's name; 400 when missing. */
    private static String name(Map<String, Object> rep, String what) {
        if (!(rep.get("name") instanceof String name) || name.isBlank()) {
            throw ErrorResponse.exception(what + " name is missing", Status.BAD_REQUEST);
        }
        return name;
    }

    /** The realm's user of that id, username or email, or null. */
    public static UserEntity user(RealmEntity realm, Object idOrName) {
        // The value is first tried as a primary key, accepted only if that user belongs to the
        // realm. Otherwise it is passed to Models.user, which the doc comment above says matches a
        // username or email. A null value gives null.
        UserEntity user = idOrName == null ? null : Models.session().get(UserEntity.class, idOrName);
        return user != null && user.getRealmId().equals(realm.getId()) || idOrName == null ? user : Models.user(realm, String.valueOf(idOrName));
    }

    public static Map<String, Object> resource(ResourceEntity resource) {
        Map<String, List<String>> attributes = new LinkedHashMap<>();
        // Attribute rows are grouped by name, so two rows "color=red" and "color=blue" become
        // color: [red, blue].
        resource.getAttributes().forEach(a -> attributes.computeIfAbsent(a.getName(), n -> new ArrayList<>()).add(a.getValue()));
        // The owner id may be a user's or, for server-owned resources, the client's, so the
        // owner's name is the username or else the clientId.
        UserEntity user = Models.session().get(UserEntity.class, resource.getOwner());
        ClientEntity client = user == null ? Models.session().get(ClientEntity.class, resource.getOwner()) : null;
        return map("_id", resource.getId(), "name", resource.getName(), "displayName", resource.getDisplayName(), "type", resource.getType(),
                "uris", new ArrayList<>(resource.getUris()), "icon_uri", resource.getIconUri(), "owner", map("id", resource.getOwner(), "name",
                user != null ? user.getUsername() : client != null ? client.getClientId() : null), "ownerManagedAccess",
                resource.isOwnerManagedAccess(), "scopes", resource.getScopes().stream().map(Authz::scope).toList(), "attributes", attributes);
    }

    /** Sets a resource from its representation (scopes made when missing); a new one's owner: given, else the named user, else the server. */
    @SuppressWarnings("unchecked")
    public static ResourceEntity saveResource(ResourceServerEntity server, ResourceEntity resource, Map<String, Object> rep, String owner) {
        String name = name(rep, "Resource");
        boolean created = resource.getId() == null;
        // An owner is resolved only for a new resource; an existing resource keeps its owner
        // whatever the representation says.
        if (owner == null && created) {
            // The owner may be a map, in which case its name wins over its id, or a plain value.
            Object given = rep.get("owner") instanceof Map<?, ?> o ? o.get("name") != null ? o.get("name") : o.get("id") : rep.get("owner");
            ClientEntity client = Models.session().get(ClientEntity.class, server.getId());
            UserEntity user = user(Models.session().get(RealmEntity.class, client.getRealmId()), given);
            // An owner naming the server itself, by its id or clientId, is accepted and resolves
            // to the server; any other unknown owner is 400.
            if (given != null && user == null && !given.equals(server.getId()) && !given.equals(client.getClientId())) {
                throw ErrorResponse.exception("Could not find the resource owner", Status.BAD_REQUEST);
            }
            owner = user != null ? user.getId() : server.getId();
        }
        // Names are unique per server and owner, so two users may each have a resource called
        // "Album". The check runs only when creating or renaming.
        if ((created || !name.equals(resource.getName())) && Db.count(from(ResourceEntity.class) + " and name = :n and owner = :o", "s",
                server.getId(), "n", name, "o", created ? owner : resource.getOwner()) > 0) {
            throw ErrorResponse.exception("Resource with name [" + name + "] already exists.", Status.CONFLICT);
        }
        resource.setName(name);
        resource.setDisplayName((String) rep.get("displayName"));
        resource.setType((String) rep.get("type"));
        resource.setIconUri((String) rep.get("icon_uri"));
        resource.setOwnerManagedAccess(Boolean.TRUE.equals(rep.get("ownerManagedAccess")));
        resource.getUris().clear();
        // The list "uris" is preferred; a single "uri" string is wrapped, and neither gives no
        // URIs.
        resource.getUris().addAll(rep.get("uris") instanceof Collection<?> uris ? (Collection<String>) uris
                : rep.get("uri") instanceof String uri ? List.of(uri) : List.of());
        // The resource is persisted before scopes and attributes are attached, because the
        // attribute rows reference it.
        if (created) {
            resource.setId(Tokens.id());
            resource.setResourceServer(server.getId());
            resource.setOwner(owner);
            Models.session().persist(resource);
        }
        resource.getScopes().clear();
        // Scopes may come under "scopes" or "resource_scopes", as maps with a name or as plain
        // names. A name not yet known creates the scope.
        for (Object s : (Collection<Object>) rep.getOrDefault("scopes", rep.getOrDefault("resource_scopes", List.of()))) {
            String scopeName = s instanceof Map<?, ?> m ? (String) m.get("name") : (String) s;
            ScopeEntity scope = named(ScopeEntity.class, server.getId(), scopeName);
            resource.getScopes().add(scope != null ? scope : saveScope(server, new ScopeEntity(), Map.of("name", scopeName)));
        }
        // The bulk delete removes the stored attribute rows and the clear drops the in-memory
        // ones, so the attributes are fully replaced, each with a new id.
        Db.execute("delete from ResourceAttributeEntity where resource = :r", "r", resource);
        resource.getAttributes().clear();
        ((Map<String, Object>) rep.getOrDefault("attributes", Map.of())).forEach((key, values) -> {
            for (Object value : values instanceof Collection<?> c ? c : List.of(values)) {
                ResourceAttributeEntity attribute = new ResourceAttributeEntity(Tokens.id(), resource, key, String.valueOf(value));
                Models.session().persist(attribute);
                resource.getAttributes().add(attribute);
            }
        });
        return resource;
    }

    /** Removes a resource with its tickets and its place in policies. */
    public static void delete(ResourceEntity resource) {
        // Tickets and attributes are deleted before the resource and the policy links are removed,
        // so no rows are left referring to it. A uma permission on the resource is deleted with
        // it.
        Db.execute("delete from PermissionTicketEntity where resource = :r", "r", resource);
        Db.execute("delete from ResourceAttributeEntity where resource = :r", "r", resource);
        Db.list(PolicyEntity.class, "select p from PolicyEntity p join p.resources r where r = :r", "r", resource).forEach(p -> {
            p.getResources().remove(resource);
            if (p.getType().equals("uma")) {
                delete(p);
            }
        });
        Models.session().remove(resource);
    }

    public static void delete(ScopeEntity scope) {
        // The scope is first removed from tickets, resources and policies, then deleted.
        Db.execute("delete from PermissionTicketEntity where scope = :s", "s", scope);
        Db.list(ResourceEntity.class, "select r from ResourceEntity r join r.scopes s where s = :s", "s", scope).forEach(r -> r.getScopes().remove(scope));
        Db.list(PolicyEntity.class, "select p from PolicyEntity p join p.scopes s where s = :s", "s", scope).forEach(p -> p.getScopes().remove(scope));
        Models.session().remove(scope);
    }

    public static void delete(PolicyEntity policy) {
        // The policy is taken out of every policy that applies it before its own removal.
        Db.list(PolicyEntity.class, "select p from PolicyEntity p join p.associatedPolicies a where a = :p", "p", policy)
                .forEach(p -> p.getAssociatedPolicies().remove(policy));
        Models.session().remove(policy);
    }

    /** A policy's representation; typed: its config entries as fields (lists parsed), else the config map. */
    public static Map<String, Object> policy(PolicyEntity policy, boolean typed) {
        Map<String, Object> rep = map("id", policy.getId(), "name", policy.getName(), "description", policy.getDescription(), "type",
                policy.getType(), "logic", policy.getLogic(), "decisionStrategy", policy.getDecisionStrategy());
        if (policy.getOwner() != null) {
            rep.put("owner", policy.getOwner());
        }
        if (!typed) {
            rep.put("config", new LinkedHashMap<>(policy.getConfig()));
            return rep;
        }
        // Config values that look like JSON arrays or objects are parsed, so a stored "[\"r1\"]"
        // appears as a list; a malformed one throws a 400 from parse.
        policy.getConfig().forEach((key, value) -> rep.put(key, value.startsWith("[") || value.startsWith("{") ? parse(value) : value));
        // Only permissions expose their related resources, scopes and applied policies, as ids.
        if (PERMISSION_TYPES.contains(policy.getType())) {
            rep.put("resources", policy.getResources().stream().map(ResourceEntity::getId).toList());
            rep.put("scopes", policy.getScopes().stream().map(ScopeEntity::getId).toList());
            rep.put("policies", policy.getAssociatedPolicies().stream().map(PolicyEntity::getId).toList());
        }
        return rep;
    }

    /** Sets a policy from its representation: typed, other fields go to the config; else the config's JSON lists name the related ones. */
    @SuppressWarnings("unchecked")
    public static PolicyEntity savePolicy(ResourceServerEntity server, PolicyEntity policy, Map<String, Object> rep, boolean typed) {
        String name = name(rep, "Policy");
        // An existing policy keeps its type; the representation's type applies only when creating.
        String type = policy.getType() != null ? policy.getType() : (String) rep.get("type");
        if (!POLICY_TYPES.contains(type) && !PERMISSION_TYPES.contains(type)) {
            throw ErrorResponse.exception("Unknown policy type [" + type + "]", Status.BAD_REQUEST);
        }
        if (!name.equals(policy.getName())) {
            unique(PolicyEntity.class, server.getId(), name);
        }
        policy.setName(name);
        policy.setType(type);
        policy.setDescription((String) rep.get("description"));
        policy.setLogic(rep.get("logic") instanceof String logic ? Logic.valueOf(logic) : Logic.POSITIVE);
        policy.setDecisionStrategy(rep.get("decisionStrategy") instanceof String s ? DecisionStrategy.valueOf(s) : DecisionStrategy.UNANIMOUS);
        if (rep.get("owner") instanceof String owner) {
            policy.setOwner(owner);
        }
        // In typed form every field outside BASE becomes a config entry. Untyped, the given config
        // is used, minus the relation keys, which are read by names() below.
        Map<String, Object> config = new LinkedHashMap<>(typed ? rep : (Map<String, Object>) rep.getOrDefault("config", Map.of()));
        config.keySet().removeAll(typed ? BASE : Set.of("resources", "scopes", "applyPolicies"));
        // Null values are removed, so they clear a setting rather than store a null.
        config.values().removeIf(value -> value == null);
        policy.getConfig().clear();
        // Strings are stored as they are and other values as JSON, which is why policy() parses
        // values starting with "[" or "{".
        config.forEach((key, value) -> policy.getConfig().put(key, value instanceof String s ? s : json(value)));
        // A new policy is persisted before its relations are set, so the lookups below can link
        // it.
        if (policy.getId() == null) {
            policy.setId(Tokens.id());
            policy.setResourceServer(server);
            Models.session().persist(policy);
        }
        // Relations are rebuilt from scratch; a name or id that matches nothing throws 404 and
        // aborts the save.
        policy.getResources().clear();
        policy.getScopes().clear();
        policy.getAssociatedPolicies().clear();
        names(rep, "resources", typed).forEach(r -> policy.getResources().add(resource(server.getId(), r)));
        names(rep, "scopes", typed).forEach(s -> policy.getScopes().add(scope(server.getId(), s)));
        // Typed representations list applied policies under "policies", exported configs under
        // "applyPolicies".
        names(rep, typed ? "policies" : "applyPolicies", typed).forEach(p -> policy.getAssociatedPolicies().add(policy(server.getId(), p)));
        return policy;
    }

    @SuppressWarnings("unchecked")
    private static List<String> names(Map<String, Object> rep, String key, boolean typed) {
        // A string value is parsed as JSON, so '["a","b"]' gives [a, b]. Map items give their id,
        // or their name when they have no id, and any other value gives an empty list.
        Object value = typed ? rep.get(key) : ((Map<String, Object>) rep.getOrDefault("config", Map.of())).get(key);
        if (value instanceof String s) {
            value = parse(s);
        }
        return value instanceof Collection<?> c ? c.stream().map(v -> v instanceof Map<?, ?> m ? String.valueOf(m.get(m.containsKey("id") ? "id" : "name"))
                : String.valueOf(v)).toList() : List.of();
    }

    public static String json(Object value) {
        try {
            return Models.JSON.writeValueAsString(value);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Malformed JSON in a representation is answered with 400.
     */
    public static Object parse(String value) {
        try {
            return Models.JSON.readValue(value, Object.class);
        } catch (IOException e) {
            throw ErrorResponse.exception("Invalid JSON: " + value, Status.BAD_REQUEST);
        }
    }

    /** Whom policies are evaluated for: user (or none), client, roles, groups and claims. */
    public record Identity(UserEntity user, ClientEntity client, Set<RoleEntity> roles, Set<String> groups, Map<String, Object> claims) {

        /**
         * With no user, both the roles and the groups are empty. Groups are held as ids, read from
         * the user's memberships.
         */
        public static Identity of(UserEntity user, ClientEntity client, Map<String, Object> claims) {
            return new Identity(user, client, new HashSet<>(user == null ? Set.of() : Models.roles(user)), new HashSet<>(user == null ? List.of() : Db.list(String.class,
                    "select m.groupId from UserGroupMembershipEntity m where m.user.id = :u", "u", user.getId())), claims);
        }

        /** Whether the user is the one of that id or username. */
        boolean is(Object user) {
            // A policy may name a user by id or by username; either matches.
            return user() != null && (user.equals(user().getId()) || user.equals(user().getUsername()));
        }

        /** Whether the client is the one of that id or client id. */
        boolean isClient(Object client) {
            return client() != null && (client.equals(client().getId()) || client.equals(client().getClientId()));
        }
    }

    /** One permission's result for a resource and the scopes it is about. */
    public record Decision(PolicyEntity permission, boolean granted, Set<String> scopes) {
    }

    /** What is granted on a resource: scope names (null: denied) and the deciding permissions. */
    public record Grant(ResourceEntity resource, Set<String> scopes, List<Decision> decisions) {
    }

    /** Evaluates the permissions for a resource and the asked scopes (empty: all). */
    public static Grant evaluate(ResourceServerEntity server, ResourceEntity resource, Collection<String> asked, Identity identity) {
        // The scopes considered are the resource's own, narrowed to those asked. Asked scopes the
        // resource lacks are ignored, so asking only for "delete" on a resource with read and
        // write considers none.
        Set<String> scopes = new LinkedHashSet<>();
        resource.getScopes().forEach(s -> scopes.add(s.getName()));
        if (!asked.isEmpty()) {
            scopes.retainAll(asked);
        }
        List<Decision> decisions = new ArrayList<>();
        Set<String> granted = new LinkedHashSet<>();
        String user = identity.user() == null ? null : identity.user().getId();
        // With enforcement disabled, or when the user owns the resource, every considered scope is
        // granted without any decision. That set is not null even when it is empty.
        if (server.getPolicyEnforcementMode() == PolicyEnforcementMode.DISABLED || resource.getOwner().equals(user)) {
            return new Grant(resource, scopes, decisions);
        }
        // Granted tickets add scopes directly. A ticket with no scope grants every considered
        // scope. Without a user the requester compared is "null", which matches no stored user id.
        for (PermissionTicketEntity ticket : Db.list(PermissionTicketEntity.class, "from PermissionTicketEntity where resource = :r and requester = :u"
                + " and grantedTimestamp is not null", "r", resource, "u", String.valueOf(user))) {
            granted.addAll(ticket.getScope() == null ? scopes : Set.of(ticket.getScope().getName()));
        }
        granted.retainAll(scopes);
        // Permissions are gathered that link the resource, link any of its scopes, or name its
        // type in their resourceType config.
        for (PolicyEntity p : Db.list(PolicyEntity.class, "select distinct p from PolicyEntity p left join p.resources r left join p.scopes s"
                + " where p.resourceServer = :server and p.type in :types and (r = :r or s in :scopes or p.id in (select q.id from PolicyEntity q"
                + " join q.config c where key(c) = 'resourceType' and c = :type))", "server", server, "types", PERMISSION_TYPES, "r", resource,
                "scopes", resource.getScopes(), "type", String.valueOf(resource.getType()))) {
            // A permission linked to other resources but reached through a shared scope is
            // skipped; one with no resources applies.
            if (p.getResources().isEmpty() || p.getResources().contains(resource)) {
                // The permission is about the considered scopes it names, or about all of them
                // when it names none.
                Set<String> about = new LinkedHashSet<>(scopes);
                if (!p.getScopes().isEmpty()) {
                    about.retainAll(p.getScopes().stream().map(ScopeEntity::getName).toList());
                }
                // A permission about none of the considered scopes is dropped, unless the resource
                // has no scopes at all.
                if (!about.isEmpty() || scopes.isEmpty()) {
                    decisions.add(new Decision(p, decide(p, identity), about));
                }
            }
        }
        boolean permissive = server.getPolicyEnforcementMode() == PolicyEnforcementMode.PERMISSIVE;
        // A resource without scopes is decided once, under the placeholder "", by all its
        // decisions.
        for (String scope : scopes.isEmpty() ? List.of("") : scopes) {
            List<Boolean> results = decisions.stream().filter(d -> scope.isEmpty() || d.scopes().contains(scope)).map(Decision::granted).toList();
            // A scope no permission is about is granted only in permissive mode. Otherwise the
            // verdicts are combined: with read judged [true, false] under UNANIMOUS, read is
            // denied, while AFFIRMATIVE grants it.
            if (results.isEmpty() ? permissive : combine(results, server.getDecisionStrategy())) {
                granted.add(scope);
            }
        }
        // The placeholder is removed after the check, so a scopeless resource that is granted
        // returns an empty set, and only a full denial returns null.
        boolean any = !granted.isEmpty();
        granted.remove("");
        return new Grant(resource, any ? granted : null, decisions);
    }

    /** A policy's result for the identity, its logic applied. */
    @SuppressWarnings("unchecked")
    public static boolean decide(PolicyEntity policy, Identity identity) {
        Map<String, String> config = policy.getConfig();
        // Aggregate policies and the resource and scope permissions fall to the default branch. It
        // combines their applied policies by the policy's own strategy and is false when there are
        // none.
        boolean result = switch (policy.getType()) {
            case "role" -> required(list(config.get("roles")), r -> hasRole(identity, r));
            // Any single match is enough: a listed user, client, role id or group path.
            case "user", "client", "uma" -> any(config, "users", identity::is) || any(config, "clients", identity::isClient)
                    || any(config, "roles", r -> hasRole(identity, map("id", r))) || any(config, "groups", g -> inGroup(identity, map("path", g)));
            case "group" -> any(config, "groups", g -> inGroup(identity, (Map<String, Object>) g));
            case "client-scope" -> required(list(config.get("clientScopes")), s -> {
                ClientScopeEntity scope = Models.session().get(ClientScopeEntity.class, s.get("id"));
                // The token's space-separated scope claim must contain the client scope's name, or
                // its configured id when no such client scope exists.
                return List.of(String.valueOf(identity.claims().getOrDefault("scope", "")).split(" ")).contains(scope == null ? s.get("id") : scope.getName());
            });
            case "time" -> time(config);
            // The claim must be present, and matches() requires the pattern to cover its whole
            // string value.
            case "regex" -> identity.claims().get(config.get("targetClaim")) != null
                    && Pattern.compile(config.get("pattern")).matcher(String.valueOf(identity.claims().get(config.get("targetClaim")))).matches();
            default -> !policy.getAssociatedPolicies().isEmpty() && combine(policy.getAssociatedPolicies().stream()
                    .map(p -> decide(p, identity)).toList(), policy.getDecisionStrategy());
        };
        // NEGATIVE logic inverts the outcome, including a false caused by an empty list.
        return policy.getLogic() == Logic.NEGATIVE ? !result : result;
    }

    /** Whether the items that are required all match, or (none required) any matches. */
    private static boolean required(List<Map<String, Object>> items, Predicate<Map<String, Object>> matches) {
        // Items marked required must all match. Only when none is required does one match suffice;
        // with roles A (required) and B, lacking A fails even if B is held.
        List<Map<String, Object>> required = items.stream().filter(i -> Boolean.TRUE.equals(i.get("required"))).toList();
        return required.isEmpty() ? items.stream().anyMatch(matches) : required.stream().allMatch(matches);
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> list(String json) {
        // An absent config entry counts as an empty list.
        return json == null ? List.of() : (List<T>) parse(json);
    }

    private static boolean any(Map<String, String> config, String key, Predicate<Object> matches) {
        return list(config.get(key)).stream().anyMatch(matches);
    }

    /** Whether the identity holds the role: by id, realm role name or "clientId/role name". */
    private static boolean hasRole(Identity identity, Map<String, Object> role) {
        String id = String.valueOf(role.get("id"));
        // Client roles are compared as "clientId/roleName", for example "my-app/editor", which
        // needs a lookup of the role's client.
        return identity.roles().stream().anyMatch(r -> r.getId().equals(id) || !r.isClientRole() && r.getName().equals(id)
                || r.isClientRole() && id.equals(Models.session().get(ClientEntity.class, r.getClientId()).getClientId() + "/" + r.getName()));
    }

    /** Whether the identity is in the group (id or path), or a subgroup when extendChildren. */
    private static boolean inGroup(Identity identity, Map<String, Object> group) {
        // The loop walks from each group the user belongs to up through its parents. The first
        // step is the group itself; later steps are ancestors, which count only when
        // extendChildren is true.
        for (String member : identity.groups()) {
            boolean child = false;
            for (GroupEntity g = Models.session().get(GroupEntity.class, member); g != null;
                    g = g.getParentId() == null ? null : Models.session().get(GroupEntity.class, g.getParentId()), child = true) {
                if ((!child || Boolean.TRUE.equals(group.get("extendChildren"))) && (g.getId().equals(group.get("id"))
                        || org.keycloak.services.resources.admin.UserResource.group(g, true).get("path").equals(group.get("path")))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Whether now is within the time policy's bounds. */
    private static boolean time(Map<String, String> config) {
        // Bounds use the server's local clock and the "yyyy-MM-dd HH:mm:ss" format. notBefore is
        // inclusive and notOnOrAfter exclusive.
        LocalDateTime now = LocalDateTime.now();
        DateTimeFormatter parser = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        if (config.get("notBefore") != null && now.isBefore(LocalDateTime.parse(config.get("notBefore"), parser))
                || config.get("notOnOrAfter") != null && !now.isBefore(LocalDateTime.parse(config.get("notOnOrAfter"), parser))) {
            return false;
        }
        int[] values = {now.getDayOfMonth(), now.getMonthValue(), now.getYear(), now.getHour(), now.getMinute()};
        String[] names = {"dayMonth", "month", "year", "hour", "minute"};
        for (int i = 0; i < names.length; i++) {
            // Each field is an inclusive range from its value to its "End" value, which defaults
            // to the same value. With hour 9 and hourEnd 17, 17:59 passes and 18:05 fails.
            String from = config.get(names[i]), to = config.getOrDefault(names[i] + "End", from);
            if (from != null && (values[i] < Integer.parseInt(from) || values[i] > Integer.parseInt(to))) {
                return false;
            }
        }
        return true;
    }

    /** The results combined by a decision strategy; no result denies. */
    public static boolean combine(List<Boolean> results, DecisionStrategy strategy) {
        // An empty list is a denial under every strategy. CONSENSUS needs a strict majority: 2 of
        // 3 grants, 2 of 4 does not.
        long granted = results.stream().filter(r -> r).count();
        return !results.isEmpty() && switch (strategy) {
            case UNANIMOUS -> granted == results.size();
            case AFFIRMATIVE -> granted > 0;
            case CONSENSUS -> granted > results.size() - granted;
        };
    }

    /** The requester's ticket for the resource and scope (null: all), made when missing. */
    public static PermissionTicketEntity ticket(ResourceEntity resource, ScopeEntity scope, String requester, boolean granted) {
        // The query treats a null scope as its own case, so a ticket for all scopes and a ticket
        // for one scope are found separately.
        PermissionTicketEntity ticket = Db.first(PermissionTicketEntity.class, "from PermissionTicketEntity where resource = :r and requester = :u"
                + " and (scope = :s or scope is null and :s is null)", "r", resource, "u", requester, "s", scope);
        if (ticket == null) {
            ticket = new PermissionTicketEntity();
            ticket.setId(Tokens.id());
            ticket.setResource(resource);
            ticket.setScope(scope);
            ticket.setRequester(requester);
            // The ticket's owner is copied from the resource when the ticket is created.
            ticket.setOwner(resource.getOwner());
            ticket.setResourceServer(Models.session().get(ResourceServerEntity.class, resource.getResourceServer()));
            ticket.setCreatedTimestamp(System.currentTimeMillis());
            Models.session().persist(ticket);
        }
        // The grant time is set once; granting again keeps the first timestamp, and false never
        // revokes.
        if (granted && ticket.getGrantedTimestamp() == null) {
            ticket.setGrantedTimestamp(System.currentTimeMillis());
        }
        return ticket;
    }

    public static Map<String, Object> ticket(PermissionTicketEntity ticket) {
        UserEntity requester = Models.session().get(UserEntity.class, ticket.getRequester());
        UserEntity owner = Models.session().get(UserEntity.class, ticket.getOwner());
        // Owner and requester names are the usernames, or null when the id does not belong to a
        // user, such as a server-owned resource.
        return map("id", ticket.getId(), "owner", ticket.getOwner(), "ownerName", owner == null ? null : owner.getUsername(), "resource",
                ticket.getResource().getId(), "resourceName", ticket.getResource().getName(), "scope", ticket.getScope() == null ? null
                : ticket.getScope().getId(), "scopeName", ticket.getScope() == null ? null : ticket.getScope().getName(), "granted",
                ticket.getGrantedTimestamp() != null, "requester", ticket.getRequester(), "requesterName", requester == null ? null : requester.getUsername());
    }

    /** The query's results from first (default 0), at most max (default 100). */
    public static <T> List<T> page(org.hibernate.query.Query<T> query, Integer first, Integer max) {
        // A null or negative max means 100; a max of 0 is passed on as it is.
        return query.setFirstResult(first == null ? 0 : first).setMaxResults(max == null || max < 0 ? 100 : max).list();
    }

    /** The list representation of a created entity with 201. */
    public static Response created(Object rep) {
        // The entity is sent as JSON with status 201.
        return Response.status(Status.CREATED).entity(rep).type(jakarta.ws.rs.core.MediaType.APPLICATION_JSON).build();
    }
}
