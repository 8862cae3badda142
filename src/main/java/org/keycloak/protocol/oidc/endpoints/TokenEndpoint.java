/*
 * Turns grant requests into tokens. The pre-authorized code and UMA grants are handed off before
 * client authentication, since they bring their own credentials. Every other grant first
 * authenticates the client. Each switch branch then yields a client session, from a new login, a
 * refresh token, an authorization code or a pending device or CIBA grant. The shared tail loads
 * the session's user and issues the token response. client_credentials returns directly instead.
 * refreshToken is also used by LogoutEndpoint, and exchange consumes the code so it works once.
 */
package org.keycloak.protocol.oidc.endpoints;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.FormParam;
import jakarta.ws.rs.HeaderParam;
import jakarta.ws.rs.OPTIONS;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.core.HttpHeaders;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.UriInfo;

import org.keycloak.authentication.LoginFlow;
import org.keycloak.authorization.AuthorizationService;
import org.keycloak.events.EventRecorder;
import org.keycloak.models.jpa.Db;
import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.entities.ClientEntity;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.models.jpa.entities.UserEntity;
import org.keycloak.models.jpa.session.PersistentClientSessionEntity;
import org.keycloak.models.jpa.session.PersistentUserSessionEntity;
import org.keycloak.protocol.oid4vc.issuance.OID4VCIssuerEndpoint;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.protocol.oidc.Tokens;
import org.keycloak.protocol.oidc.grants.PendingGrants;
import org.keycloak.services.Cors;
import org.keycloak.services.managers.BruteForceProtector;

import io.vertx.core.http.HttpServerRequest;

import static org.keycloak.protocol.oidc.TokenManager.error;

/** The token endpoint: the OAuth grants, and the pre-authorized code, UMA, device and CIBA grants. */
public class TokenEndpoint {

    public static final String DEVICE_GRANT = "urn:ietf:params:oauth:grant-type:device_code";
    public static final String CIBA_GRANT = "urn:openid:params:grant-type:ciba";

    private final RealmEntity realm;

    public TokenEndpoint(RealmEntity realm) {
        this.realm = realm;
    }

    @POST
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    @Produces(MediaType.APPLICATION_JSON)
    public Response processGrantRequest(@FormParam("grant_type") String grantType, @FormParam("client_id") String clientId,
            @FormParam("client_secret") String clientSecret, @FormParam("username") String username, @FormParam("password") String password,
            @FormParam("scope") String scope, @FormParam("refresh_token") String refreshToken, @FormParam("code") String code,
            @FormParam("redirect_uri") String redirectUri, @FormParam("code_verifier") String codeVerifier,
            @FormParam("pre-authorized_code") String preAuthorizedCode, @FormParam("device_code") String deviceCode,
            @FormParam("auth_req_id") String authReqId,
            @FormParam("audience") String audience, @FormParam("permission") List<String> permissions, @FormParam("ticket") String ticket,
            @FormParam("response_mode") String responseMode, @FormParam("totp") String totp,
            @HeaderParam(HttpHeaders.AUTHORIZATION) String authorization, @Context HttpHeaders headers, @Context UriInfo uriInfo,
            @Context HttpServerRequest request) {
        // An empty grant_type is treated the same as a missing one.
        if (grantType == null || grantType.isEmpty()) {
            throw error(400, "invalid_request", "Missing form parameter: grant_type");
        }
        if (grantType.equals(OID4VCIssuerEndpoint.PRE_AUTHORIZED_CODE)) {
            return OID4VCIssuerEndpoint.preAuthorized(realm, preAuthorizedCode, headers, uriInfo);
        }
        if (grantType.equals(AuthorizationService.UMA_GRANT)) {
            return AuthorizationService.grant(realm, authorization, audience, permissions, ticket, responseMode, uriInfo);
        }
        ClientEntity client = TokenManager.authenticateClient(realm, authorization, clientId, clientSecret);
        PersistentClientSessionEntity clientSession;
        switch (grantType) {
            case "password" -> {
                if (!client.isDirectAccessGrantsEnabled()) {
                    throw error(400, "unauthorized_client", "Client not allowed for direct access grants");
                }
                // The peer address feeds both the login flow and the LOGIN event.
                String ip = request.remoteAddress().hostAddress();
                // String.valueOf records "null" in the event for a missing username. The login
                // flow gets "" instead, via Objects.toString.
                Map<String, String> details = Map.of("grant_type", grantType, "username", String.valueOf(username));
                UserEntity user = LoginFlow.directGrant(realm, new HashMap<>(Map.of("client_id", client.getClientId(), "username",
                        Objects.toString(username, ""), "password", Objects.toString(password, ""), "totp", Objects.toString(totp, ""))),
                        uriInfo, headers, ip);
                // The brute-force counter is cleared as soon as directGrant returns a user, before
                // the enabled and required-action checks. A disabled account still has its counter
                // reset.
                BruteForceProtector.clear(realm.getId(), user.getId());
                if (!user.isEnabled()) {
                    throw error(400, "invalid_grant", "Account disabled");
                }
                // Any pending required action blocks the password grant, since no page exists here
                // to perform it.
                if (Db.count("from UserRequiredActionEntity a where a.user.id = :user", "user", user.getId()) > 0) {
                    throw error(400, "invalid_grant", "Account is not fully set up");
                }
                // Scope is split on whitespace: "openid offline_access" asks for an offline
                // session.
                boolean offline = scope != null && List.of(scope.split("\\s+")).contains("offline_access");
                // Offline use needs a realm role (not a client role) named offline_access among
                // the user's roles for the requested scopes.
                if (offline && TokenManager.roles(user, client, TokenManager.scopes(client, scope)).stream()
                        .noneMatch(role -> !role.isClientRole() && role.getName().equals("offline_access"))) {
                    throw error(400, "invalid_scope", "Offline tokens not allowed for the user or client");
                }
                clientSession = TokenManager.startSession(realm, user, client, scope, offline);
                EventRecorder.record(realm, "LOGIN", client.getClientId(), user.getId(), clientSession.getUserSessionId(), ip, null, details);
            }
            case "client_credentials" -> {
                // Only a confidential client with service accounts enabled has a linked
                // service-account user. Otherwise user stays null and the request fails.
                UserEntity user = client.isServiceAccountsEnabled() && !client.isPublicClient()
                        ? Db.first(UserEntity.class, "from UserEntity where serviceAccountClientLink = :client", "client", client.getId()) : null;
                if (user == null) {
                    throw error(400, "unauthorized_client", "Client not enabled to retrieve service account");
                }
                // Returns before the shared tail, passing false where the tail passes true.
                return TokenManager.tokenResponse(uriInfo, headers, realm, client, user, TokenManager.startSession(realm, user, client, scope, false), false);
            }
            case "refresh_token" -> {
                TokenManager.Checked checked = refreshToken(realm, client, refreshToken);
                clientSession = checked.clientSession();
                // With refresh token revocation on, only the latest refresh token works. Its jti
                // must equal the "rt" kept in the client session data, so an earlier token fails
                // as stale.
                if (realm.isRevokeRefreshToken() && !checked.claims().get("jti").equals(TokenManager.data(clientSession).get("rt"))) {
                    throw error(400, "invalid_grant", "Stale token");
                }
                // Both the user and client session are marked as refreshed now, before tokens are
                // issued.
                checked.userSession().setLastSessionRefresh(TokenManager.now());
                clientSession.setTimestamp(TokenManager.now());
            }
            case "authorization_code" -> clientSession = exchange(client, code, redirectUri, codeVerifier);
            case DEVICE_GRANT -> clientSession = PendingGrants.poll(realm, client, deviceCode, "device_code");
            case CIBA_GRANT -> clientSession = PendingGrants.poll(realm, client, authReqId, "auth_req_id");
            default -> throw error(400, "unsupported_grant_type", "Unsupported grant_type");
        }
        // The user is reached through the client session's user session, since client sessions
        // hold only the user session id.
        UserEntity user = Models.session().get(UserEntity.class, Models.session()
                .get(PersistentUserSessionEntity.class, clientSession.getUserSessionId()).getUserId());
        // Only the code exchange records CODE_TO_TOKEN. The password grant recorded LOGIN already.
        if (grantType.equals("authorization_code")) {
            EventRecorder.record(realm, "CODE_TO_TOKEN", client.getClientId(), user.getId(), clientSession.getUserSessionId(), null, null,
                    Map.of("code_id", clientSession.getId()));
        }
        return TokenManager.tokenResponse(uriInfo, headers, realm, client, user, clientSession, true);
    }

    /** A live refresh or offline token of the client; invalid_grant otherwise. */
    static TokenManager.Checked refreshToken(RealmEntity realm, ClientEntity client, String refreshToken) {
        if (refreshToken == null) {
            throw error(400, "invalid_request", "Missing parameter: refresh_token");
        }
        TokenManager.Checked checked;
        try {
            checked = TokenManager.check(realm, refreshToken);
        } catch (Tokens.InvalidTokenException e) {
            throw error(400, "invalid_grant", e.getMessage());
        }
        // The token must belong to this very client and be a Refresh or Offline token; an access
        // token of type Bearer is rejected.
        if (checked.client() != client || !List.of("Refresh", "Offline").contains(checked.claims().get("typ"))) {
            throw error(400, "invalid_grant", "Invalid refresh token");
        }
        return checked;
    }

    /** The client session of the client's authorization code, which it consumes. */
    public PersistentClientSessionEntity exchange(ClientEntity client, String code, String redirectUri, String codeVerifier) {
        // A code is "<secret>.<clientSessionId>", split at the first dot only: "abc.12.x" gives
        // secret "abc" and id "12.x". A null code becomes "null", one part, and then fails as Code
        // not valid.
        String[] parts = String.valueOf(code).split("\\.", 2);
        PersistentClientSessionEntity clientSession = parts.length == 2 ? Models.session().get(PersistentClientSessionEntity.class, parts[1]) : null;
        Map<String, Object> data = clientSession == null ? Map.of() : TokenManager.data(clientSession);
        // With no session the map is empty, so the secret comparison fails before codeExpires is
        // read. The expiry is compared in the same seconds as TokenManager.now().
        if (!parts[0].equals(data.get("code")) || ((Number) data.get("codeExpires")).intValue() < TokenManager.now()) {
            throw error(400, "invalid_grant", "Code not valid");
        }
        if (!clientSession.getClientId().equals(client.getId())) {
            throw error(400, "invalid_grant", "Auth error");
        }
        // When the authorization request stored a redirect_uri, the exchange must repeat it
        // exactly.
        if (data.get("redirectUri") != null && !data.get("redirectUri").equals(redirectUri)) {
            throw error(400, "invalid_grant", "Incorrect redirect_uri");
        }
        String challenge = (String) data.get("codeChallenge");
        if (challenge != null) {
            if (codeVerifier == null) {
                throw error(400, "invalid_grant", "PKCE code verifier not specified");
            }
            // "plain" compares the verifier itself. Any other method compares Tokens.hash of the
            // verifier.
            String computed = "plain".equals(data.get("codeChallengeMethod")) ? codeVerifier : Tokens.hash(codeVerifier, false);
            // The verifier must be 43 to 128 unreserved characters, even with the plain method.
            if (!codeVerifier.matches("[A-Za-z0-9._~-]{43,128}") || !computed.equals(challenge)) {
                throw error(400, "invalid_grant", "PKCE verification failed");
            }
        }
        // Dropping "code" and saving it makes a second exchange of the same code fail the secret
        // check above.
        data.remove("code");
        TokenManager.setData(clientSession, data);
        return clientSession;
    }

    @OPTIONS
    public Response preflight(@Context HttpHeaders headers) {
        return Cors.preflight(headers, "POST, OPTIONS");
    }

    /**
     * Sub-resource locator: requests under introspect are served by a new introspection endpoint
     * for this realm.
     */
    @Path("introspect")
    public TokenIntrospectionEndpoint introspect() {
        return new TokenIntrospectionEndpoint(realm);
    }
}
