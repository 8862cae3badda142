/*
 * Serves a realm's UMA endpoints. getProtectionService admits a resource server through its PAT
 * and hands it the protection API. configuration builds the discovery document from the realm's
 * public URL. grant parses the asked permissions, or a ticket's permissions, into resources and
 * scopes and evaluates each through Authz.evaluate. Owner-managed resources that are denied get
 * pending permission tickets. The result comes back as a decision, a permission list or a signed
 * RPT that reuses the access token's claims.
 */
package org.keycloak.authorization;

import static org.keycloak.protocol.oidc.TokenManager.error;
import static org.keycloak.representations.Representations.map;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jakarta.ws.rs.ForbiddenException;
import jakarta.ws.rs.NotAuthorizedException;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.core.HttpHeaders;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.UriInfo;

import org.keycloak.authorization.jpa.entities.ResourceEntity;
import org.keycloak.authorization.jpa.entities.ResourceServerEntity;
import org.keycloak.authorization.protection.ProtectionService;
import org.keycloak.models.jpa.Db;
import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.entities.ClientEntity;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.protocol.oidc.Tokens;
import org.keycloak.services.resources.PublicRealmResource;

/** A realm's authorization services ("/realms/{realm}/authz"): the protection API, the UMA grant and the UMA discovery document. */
public class AuthorizationService {

    /**
     * This grant type value is also the only one listed as supported in the discovery document.
     */
    public static final String UMA_GRANT = "urn:ietf:params:oauth:grant-type:uma-ticket";

    private final String realm;

    public AuthorizationService(String realm) {
        this.realm = realm;
    }

    /** The protection API for the resource server whose PAT is the bearer token. */
    @Path("/protection")
    public ProtectionService getProtectionService(@Context HttpHeaders headers) {
        TokenManager.Checked checked;
        try {
            checked = TokenManager.check(Models.realm(realm), Tokens.bearer(headers.getHeaderString(HttpHeaders.AUTHORIZATION)));
        } catch (Tokens.InvalidTokenException e) {
            throw new NotAuthorizedException("Bearer");
        }
        // Two conditions must hold. The token must list uma_protection among the roles under its
        // own client's entry in resource_access, and that client must have a resource server.
        // Failing either gives 403, while a token that fails the check gives 401.
        if (!(checked.claims().get("resource_access") instanceof Map<?, ?> access && access.get(checked.client().getClientId()) instanceof Map<?, ?> own
                && own.get("roles") instanceof Collection<?> roles && roles.contains("uma_protection"))
                || Models.session().get(ResourceServerEntity.class, checked.client().getId()) == null) {
            throw new ForbiddenException("Requires uma_protection scope.");
        }
        return new ProtectionService(realm, checked.client().getId());
    }

    /** The UMA 2.0 discovery document. */
    public static Map<String, Object> configuration(RealmEntity realm, UriInfo uriInfo) {
        String issuer = PublicRealmResource.url(uriInfo, realm);
        // Every endpoint URL is derived from the issuer; protection endpoints sit under
        // "/authz/protection" and token endpoints under "/protocol/openid-connect/".
        String protection = issuer + "/authz/protection", oidc = issuer + "/protocol/openid-connect/";
        return map("issuer", issuer, "token_endpoint", oidc + "token", "introspection_endpoint", oidc + "token/introspect", "jwks_uri", oidc + "certs",
                "grant_types_supported", List.of(UMA_GRANT), "resource_registration_endpoint", protection + "/resource_set",
                "permission_endpoint", protection + "/permission", "policy_endpoint", protection + "/uma-policy");
    }

    /**
     * The uma-ticket grant: for the audience's (or ticket's) resource server and the asked permissions ("resource#scope,scope",
     * "#scope", a ticket; none: all), an RPT with what the policies grant, or 403 access_denied.
     */
    @SuppressWarnings("unchecked")
    public static Response grant(RealmEntity realm, String authorization, String audience, List<String> permissions, String ticket,
            String responseMode, UriInfo uriInfo) {
        TokenManager.Checked checked;
        Map<String, Object> ticketClaims;
        try {
            checked = TokenManager.check(realm, Tokens.bearer(authorization));
            // A ticket is itself a signed token, verified against the realm like the bearer token.
            // A NullPointerException raised during these checks is answered with the same 401.
            ticketClaims = ticket == null ? null : Tokens.verify(realm, ticket);
        } catch (Tokens.InvalidTokenException | NullPointerException e) {
            throw error(401, "invalid_grant", "Invalid bearer token or ticket");
        }
        // A ticket's azp claim picks the resource server and overrides the audience parameter.
        ClientEntity client = Models.client(realm, ticketClaims != null ? (String) ticketClaims.get("azp") : audience);
        ResourceServerEntity server = client == null ? null : Models.session().get(ResourceServerEntity.class, client.getId());
        if (server == null) {
            throw error(400, "invalid_request", "Client does not support permissions");
        }
        // The request's permissions are copied so that the ticket's permissions can be appended in
        // the same "resource#scopes" form.
        List<String> wanted = new ArrayList<>(permissions == null ? List.of() : permissions);
        // A ticket permission with resource_id "r1" and resource_scopes [read, write] becomes
        // "r1#read,write".
        for (Map<String, Object> p : ticketClaims == null ? List.<Map<String, Object>>of() : (List<Map<String, Object>>) ticketClaims.get("permissions")) {
            wanted.add(p.get("resource_id") + "#" + String.join(",", (List<String>) p.getOrDefault("resource_scopes", List.of())));
        }
        Map<ResourceEntity, List<String>> asked = new LinkedHashMap<>();
        try {
            for (String permission : wanted) {
                // The string is split at the first "#". For example "doc#read,write" gives
                // resource "doc" with scopes [read, write], "#read" gives every resource of the
                // server that has the read scope, and "doc" alone asks for no particular scope.
                String[] parts = permission.split("#", 2);
                List<String> scopes = parts.length < 2 || parts[1].isEmpty() ? List.of() : List.of(parts[1].split(","));
                // A named resource is found by id or name through Authz.resource, which throws
                // NotFoundException when none matches; that exception is turned into
                // invalid_resource below.
                for (ResourceEntity resource : !parts[0].isEmpty() ? List.of(Authz.resource(server.getId(), parts[0])) : Db.list(ResourceEntity.class,
                        "select distinct r from ResourceEntity r join r.scopes s where r.resourceServer = :server and s.name in :scopes",
                        "server", server.getId(), "scopes", scopes)) {
                    // A named resource must carry every scope asked for it, otherwise the whole
                    // request fails with invalid_scope.
                    if (!parts[0].isEmpty() && !resource.getScopes().stream().map(s -> s.getName()).toList().containsAll(scopes)) {
                        throw error(400, "invalid_scope", "Resource " + resource.getName() + " does not have all of the scopes " + scopes);
                    }
                    // The same resource asked several times, directly or through scope matches,
                    // gets one entry with the scopes merged.
                    asked.computeIfAbsent(resource, r -> new ArrayList<>()).addAll(scopes);
                }
            }
        } catch (NotFoundException e) {
            throw error(400, "invalid_resource", "Resource with id [" + e.getMessage() + "] does not exist.");
        }
        // With no permission asked and no ticket, every resource of the server is evaluated, each
        // with an empty scope list, which evaluate reads as all its scopes.
        if (asked.isEmpty() && ticketClaims == null) {
            Db.list(ResourceEntity.class, "from ResourceEntity where resourceServer = :s", "s", server.getId()).forEach(r -> asked.put(r, List.of()));
        }
        // The policies see the caller's user, client, roles, groups and the access token's claims.
        Authz.Identity identity = Authz.Identity.of(checked.user(), checked.client(), checked.claims());
        List<Map<String, Object>> granted = new ArrayList<>();
        boolean submitted = false;
        for (Map.Entry<ResourceEntity, List<String>> entry : asked.entrySet()) {
            Authz.Grant grant = Authz.evaluate(server, entry.getKey(), entry.getValue(), identity);
            // A null scope set means denied. A denied, owner-managed resource of another owner
            // that was reached through a ticket gets a pending ticket for each asked scope, or for
            // all its scopes when none were asked.
            if (grant.scopes() != null) {
                granted.add(map("rsid", entry.getKey().getId(), "rsname", entry.getKey().getName(), "scopes", grant.scopes()));
            } else if (ticketClaims != null && entry.getKey().isOwnerManagedAccess() && !entry.getKey().getOwner().equals(checked.user().getId())) {
                (entry.getValue().isEmpty() ? entry.getKey().getScopes().stream().map(s -> s.getName()).toList() : entry.getValue()).forEach(scope ->
                        Authz.ticket(entry.getKey(), Authz.scope(server.getId(), scope), checked.user().getId(), false));
                // This flag turns the 403 reason into request_submitted rather than
                // not_authorized.
                submitted = true;
            }
        }
        // Nothing granted on any resource is a 403; one granted resource is enough to continue.
        if (granted.isEmpty()) {
            return error(403, "access_denied", submitted ? "request_submitted" : "not_authorized").getResponse();
        }
        // The decision mode only reports success, and the permissions mode returns the granted
        // list without issuing a token.
        if ("decision".equals(responseMode)) {
            return Response.ok(Map.of("result", true), MediaType.APPLICATION_JSON).build();
        } else if ("permissions".equals(responseMode)) {
            return Response.ok(granted, MediaType.APPLICATION_JSON).build();
        }
        // The RPT copies the access token's claims, so it keeps its subject and exp. It gets a new
        // jti and iat, the resource server's clientId as audience, and the granted permissions.
        Map<String, Object> claims = new LinkedHashMap<>(checked.claims());
        claims.put("jti", Tokens.id());
        claims.put("iat", TokenManager.now());
        claims.put("aud", client.getClientId());
        claims.put("authorization", Map.of("permissions", granted));
        // The lifetime is counted from the copied exp; with exp 1000 and now 700, expires_in is
        // 300.
        return Response.ok(map("upgraded", false, "access_token", Tokens.sign(realm, claims, "RS256"), "expires_in",
                ((Number) claims.get("exp")).intValue() - TokenManager.now(), "token_type", "Bearer"), MediaType.APPLICATION_JSON)
                .header("Cache-Control", "no-store").build();
    }
}
