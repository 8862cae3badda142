package org.keycloak.authorization;

import static org.keycloak.representations.Representations.map;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.keycloak.authorization.jpa.entities.PolicyEntity;
import org.keycloak.authorization.jpa.entities.ResourceEntity;
import org.keycloak.authorization.jpa.entities.ResourceServerEntity;
import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.entities.ClientEntity;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.models.jpa.entities.UserEntity;
import org.keycloak.services.resources.admin.AdminAuth;

/**
 * Fine-grained admin permissions: the users of a realm, or a group, role, client or identity provider, as a resource of the
 * realm-management client's resource server with a scope permission per scope.
 */
public final class AdminPermissions {

    /**
     * The keys are the kinds that get and set accept. A kind missing here makes SCOPES.get return
     * null in their loops.
     */
    private static final Map<String, List<String>> SCOPES = Map.of("users", List.of("view", "manage", "map-roles", "manage-group-membership",
            "impersonate", "user-impersonated"), "group", List.of("view", "manage", "view-members", "manage-members", "manage-membership"),
            "role", List.of("map-role", "map-role-composite", "map-role-client-scope"), "client", List.of("view", "manage", "configure",
            "map-roles", "map-roles-client-scope", "map-roles-composite", "token-exchange"), "idp", List.of("token-exchange"));

    private AdminPermissions() {
    }

    private static String resourceName(String kind, String id) {
        // All users share one resource named "Users", whatever the id. Other kinds are named per
        // object, e.g. "group.resource.<id>".
        return kind.equals("users") ? "Users" : kind + ".resource." + id;
    }

    /** The realm-management client's resource server, or null. */
    private static ResourceServerEntity server(RealmEntity realm) {
        ClientEntity client = Models.client(realm, "realm-management");
        // A resource server's id is its client's id.
        return client == null ? null : Models.session().get(ResourceServerEntity.class, client.getId());
    }

    private static ResourceEntity resource(ResourceServerEntity server, String kind, String id) {
        return server == null ? null : Authz.named(ResourceEntity.class, server.getId(), resourceName(kind, id));
    }

    private static String permissionName(String kind, String id, String scope) {
        // E.g. "view.permission.users" or "manage.permission.group.<id>".
        return scope + ".permission." + (kind.equals("users") ? "users" : kind + "." + id);
    }

    private static PolicyEntity permission(ResourceServerEntity server, String kind, String id, String scope) {
        return Authz.named(PolicyEntity.class, server.getId(), permissionName(kind, id, scope));
    }

    /** The object's permissions: {enabled, resource, scopePermissions}; view-authorization. */
    public static Map<String, Object> get(AdminAuth auth, String kind, String id) {
        auth.requireView("authorization");
        ResourceServerEntity server = server(auth.realm());
        ResourceEntity resource = resource(server, kind, id);
        // Also reached when authorization is off for realm-management, since resource() then
        // returns null.
        if (resource == null) {
            return map("enabled", false);
        }
        Map<String, String> permissions = new LinkedHashMap<>();
        for (String scope : SCOPES.get(kind)) {
            PolicyEntity permission = permission(server, kind, id, scope);
            // A scope permission removed on its own shows as null, not as a missing key.
            permissions.put(scope, permission == null ? null : permission.getId());
        }
        return map("enabled", true, "resource", resource.getId(), "scopePermissions", permissions);
    }

    /** Turns the object's permissions on or off; manage-authorization. */
    public static Map<String, Object> set(AdminAuth auth, String kind, String id, Map<String, Object> rep) {
        auth.requireManage("authorization");
        RealmEntity realm = auth.realm();
        ResourceServerEntity server = server(realm);
        ResourceEntity resource = resource(server, kind, id);
        // Only a Boolean true enables. A missing value or the string "true" counts as off.
        boolean enabled = Boolean.TRUE.equals(rep.get("enabled"));
        if (enabled && resource == null) {
            // Turns on authorization for realm-management when it is still off.
            server = server != null ? server : Authz.enable(realm, Models.client(realm, "realm-management"));
            Authz.saveResource(server, resource = new ResourceEntity(), map("name", resourceName(kind, id), "type", kind, "scopes",
                    SCOPES.get(kind)), server.getId());
            for (String scope : SCOPES.get(kind)) {
                // One scope permission per scope, created with no policies. decide() denies a
                // permission without associated policies until some are added.
                Authz.savePolicy(server, new PolicyEntity(), map("name", permissionName(kind, id, scope), "type", "scope", "resources",
                        List.of(resource.getId()), "scopes", List.of(scope)), true);
            }
        } else if (!enabled && resource != null) {
            for (String scope : SCOPES.get(kind)) {
                // Authz.delete(resource) removes only uma policies, so the scope permissions are
                // deleted here before the resource.
                Optional.ofNullable(permission(server, kind, id, scope)).ifPresent(Authz::delete);
            }
            Authz.delete(resource);
        }
        // Flushed so the queries in get see the rows just written.
        Models.session().flush();
        return get(auth, kind, id);
    }

    /** Whether the caller, a user of the realm, has view-users, query-users ("view") or manage-users ("manage") through the users permissions. */
    public static boolean granted(AdminAuth auth, String role) {
        // Any other role name gives no grant.
        String scope = role.equals("view-users") || role.equals("query-users") ? "view" : role.equals("manage-users") ? "manage" : null;
        return scope != null && granted(auth, "users", null, scope);
    }

    /** Whether the caller, a user of the realm, is granted one of the scopes by the object's (kind, id; users: null) scope permissions. */
    public static boolean granted(AdminAuth auth, String kind, String id, String... scopes) {
        // Null unless the caller belongs to the realm acted on, so callers from other realms never
        // get grants here.
        ResourceServerEntity server = server(auth);
        ResourceEntity resource = resource(server, kind, id);
        return resource != null && granted(auth, server, resource, List.of(scopes));
    }

    /** Whether the caller, a user of the realm, is granted a scope of any object's permissions. */
    public static boolean any(AdminAuth auth) {
        ResourceServerEntity server = server(auth);
        // Only resources whose type is one of the kinds count. Their full scope list is asked, and
        // one granted scope suffices.
        return server != null && Authz.all(ResourceEntity.class, server).stream().anyMatch(resource -> SCOPES.containsKey(resource.getType())
                && granted(auth, server, resource, SCOPES.get(resource.getType())));
    }

    /** The realm-management resource server when the caller is a user of the realm acted on, else null. */
    private static ResourceServerEntity server(AdminAuth auth) {
        return auth.realmName() != null && auth.realmName().equals(auth.callerRealm()) ? server(auth.realm()) : null;
    }

    private static boolean granted(AdminAuth auth, ResourceServerEntity server, ResourceEntity resource, List<String> scopes) {
        UserEntity user = Models.session().get(UserEntity.class, auth.userId());
        Authz.Grant grant = Authz.evaluate(server, resource, scopes, Authz.Identity.of(user, Models.session().get(ClientEntity.class,
                auth.clientId()), Map.of()));
        // Null scopes means denied. A single granted scope of those asked is enough.
        return grant.scopes() != null && scopes.stream().anyMatch(grant.scopes()::contains);
    }
}
