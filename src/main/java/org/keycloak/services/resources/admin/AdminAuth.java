package org.keycloak.services.resources.admin;

import java.io.IOException;
import java.util.Base64;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import jakarta.ws.rs.ForbiddenException;
import jakarta.ws.rs.NotAuthorizedException;
import jakarta.ws.rs.core.HttpHeaders;

import org.keycloak.authorization.AdminPermissions;
import org.keycloak.events.jpa.AdminEventEntity;
import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.RealmSettings;
import org.keycloak.models.jpa.RealmSetup;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.protocol.oidc.Tokens;

import io.vertx.core.http.HttpServerRequest;

/**
 * The caller of the admin API and what it may do: a valid access token (else 401); master's admin may do all, others act
 * through the roles of their realm's realm-management client or of master's "{realm}-realm" client, or fine-grained permissions (else 403).
 */
public record AdminAuth(String callerRealm, String callerRealmId, String userId, String clientId, String ipAddress, Set<String> realmRoles,
        Map<String, Set<String>> clientRoles, String realmName) {

    /** The caller of the request; 401 without a valid bearer access token. */
    @SuppressWarnings("unchecked")
    public static AdminAuth authenticate(HttpHeaders headers, HttpServerRequest request) {
        String token = Tokens.bearer(headers.getHeaderString(HttpHeaders.AUTHORIZATION));
        try {
            // The payload is decoded without verification only to find the issuing realm; the
            // signature and claims are then checked against that realm's keys.
            String issuer = (String) Models.JSON.readValue(Base64.getUrlDecoder().decode(token.split("\\.")[1]), Map.class).get("iss");
            // The realm is the issuer's last path segment, e.g. ".../realms/demo" gives "demo".
            RealmEntity realm = Models.realm(issuer.substring(issuer.lastIndexOf('/') + 1));
            TokenManager.Checked checked = TokenManager.check(realm, token);
            // Tokens of other types signed by the same realm are refused here.
            if (!"Bearer".equals(checked.claims().get("typ"))) {
                throw new Tokens.InvalidTokenException("Not an access token");
            }
            Map<String, Set<String>> clientRoles = new HashMap<>();
            ((Map<String, Object>) checked.claims().getOrDefault("resource_access", Map.of())).forEach((client, access) -> clientRoles.put(client, roles(access)));
            // realmName starts as null, which means the realms level, until realm(name) picks a
            // realm.
            return new AdminAuth(realm.getName(), realm.getId(), checked.user().getId(), checked.client().getId(), request.remoteAddress().hostAddress(),
                    roles(checked.claims().get("realm_access")), clientRoles, null);
        } catch (RuntimeException | IOException e) {
            // Every failure ends in 401: no token, a malformed payload, a missing iss, an unknown
            // realm or a failed check.
            throw new NotAuthorizedException("Bearer");
        }
    }

    /** The same caller, acting on the realm of that name. */
    public AdminAuth realm(String name) {
        return new AdminAuth(callerRealm, callerRealmId, userId, clientId, ipAddress, realmRoles, clientRoles, name);
    }

    /** The realm acted on, in the current transaction; 404 when there is none. */
    public RealmEntity realm() {
        return Models.realm(realmName);
    }

    /** Whether the caller holds the role for the realm acted on (at the realms level: a master realm role). */
    public boolean has(String role) {
        boolean master = callerRealm.equals(RealmSetup.MASTER);
        // Master's admin passes everywhere. At the realms level only master callers count, through
        // admin or the role itself.
        if (master && realmRoles.contains("admin") || realmName == null) {
            return master && (realmRoles.contains("admin") || realmRoles.contains(role));
        }
        Set<String> roles = managementRoles();
        // realm-admin in the management client stands for every role. Without it, fine-grained
        // permissions can still grant the role.
        return roles.contains(role) || roles.contains("realm-admin") || AdminPermissions.granted(this, role);
    }

    /** The caller's roles of the client through which it manages the realm acted on. */
    private Set<String> managementRoles() {
        // Master callers manage realm X through master's client "X-realm", and a realm's own
        // callers through its "realm-management" client. A caller from a third realm matches
        // neither.
        return clientRoles.getOrDefault(callerRealm.equals(RealmSetup.MASTER) ? realmName + "-realm"
                : callerRealm.equals(realmName) ? "realm-management" : "", Set.of());
    }

    /** Whether the caller holds any admin role for the realm acted on, or any fine-grained permission there. */
    public boolean any() {
        // Holding any role of the management client is enough, whatever the role is.
        return has("admin") || !managementRoles().isEmpty() || AdminPermissions.any(this);
    }

    public void require(String role) {
        check(has(role));
    }

    public boolean canView(String area) {
        return has("view-" + area) || has("manage-" + area);
    }

    public void requireView(String area) {
        check(canView(area));
    }

    public void requireManage(String area) {
        require("manage-" + area);
    }

    /** 403 unless the caller may list the area's items: query-X, view-X or manage-X. */
    public void requireQuery(String area) {
        // Either manage-X or view-X also allows querying.
        check(has("query-" + area) || canView(area));
    }

    public void requireAny() {
        check(any());
    }

    /** Whether the object's (kind, id; users: null) fine-grained scope permissions grant the caller one of the scopes. */
    public boolean granted(String kind, String id, String... scopes) {
        return AdminPermissions.granted(this, kind, id, scopes);
    }

    public static void check(boolean allowed) {
        if (!allowed) {
            throw new ForbiddenException();
        }
    }

    /** Records an admin event (CREATE, UPDATE, DELETE, ACTION of a USER, REALM...) when the realm keeps them; with details, the representation. */
    public void event(RealmEntity realm, String operation, String resourceType, String path, Object representation) {
        if (!RealmSettings.get(realm, "adminEventsEnabled", Boolean.class)) {
            return;
        }
        // Details are kept only when a representation is given and the realm also enables admin
        // event details.
        boolean details = representation != null && RealmSettings.get(realm, "adminEventsDetailsEnabled", Boolean.class);
        Models.session().persist(new AdminEventEntity(realm.getId(), operation, resourceType, path, callerRealmId, clientId, userId, ipAddress,
                details ? RealmSettings.write(representation) : null));
    }

    @SuppressWarnings("unchecked")
    private static Set<String> roles(Object access) {
        // A missing or malformed claim gives an empty set, e.g. {"roles":["admin"]} gives
        // {"admin"}.
        return access instanceof Map<?, ?> map && map.get("roles") instanceof Collection<?> roles ? new HashSet<>((Collection<String>) roles) : Set.of();
    }
}
