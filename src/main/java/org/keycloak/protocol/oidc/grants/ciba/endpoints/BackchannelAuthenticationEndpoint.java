/*
 * Opens a CIBA grant for a confidential client and sends the sign-in request to the realm's
 * authentication channel. The client is authenticated and checked for the grant attribute, the
 * openid scope and an enabled user for login_hint. PendingGrants then opens a grant whose code is
 * the auth_req_id. An HS512 token carrying that code is POSTed with the request to
 * cibaAuthenticationChannelUri. BackchannelAuthenticationCallbackEndpoint later receives the same
 * token back. Only a 2xx answer from the channel keeps the grant; otherwise it is removed and the
 * client gets 503.
 */
package org.keycloak.protocol.oidc.grants.ciba.endpoints;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.FormParam;
import jakarta.ws.rs.HeaderParam;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.core.HttpHeaders;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.UriInfo;

import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.RealmSettings;
import org.keycloak.models.jpa.entities.ClientEntity;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.models.jpa.entities.UserEntity;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.protocol.oidc.Tokens;
import org.keycloak.protocol.oidc.grants.PendingGrants;
import org.keycloak.services.resources.PublicRealmResource;

import static org.keycloak.protocol.oidc.TokenManager.error;

/**
 * The CIBA request of a confidential client with the grant on: a pending grant for the hinted user,
 * sent as JSON to the realm's cibaAuthenticationChannelUri with a bearer token that the channel's
 * answer to the callback brings back.
 */
public class BackchannelAuthenticationEndpoint {

    /**
     * One HTTP client is shared by every request to the channel.
     */
    private static final HttpClient HTTP = HttpClient.newHttpClient();

    private final String realmId;

    public BackchannelAuthenticationEndpoint(String realmId) {
        this.realmId = realmId;
    }

    @POST
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    @Produces(MediaType.APPLICATION_JSON)
    public Response processGrantRequest(@FormParam("client_id") String clientId, @FormParam("client_secret") String clientSecret,
            @FormParam("login_hint") String loginHint, @FormParam("scope") String scope, @FormParam("binding_message") String bindingMessage,
            @HeaderParam(HttpHeaders.AUTHORIZATION) String authorization, @Context UriInfo uriInfo) {
        RealmEntity realm = Models.session().get(RealmEntity.class, realmId);
        ClientEntity client = TokenManager.authenticateClient(realm, authorization, clientId, clientSecret);
        // The attribute must be exactly "true". Public clients are refused even when it is set.
        if (client.isPublicClient() || !"true".equals(Models.attribute(client, "oidc.ciba.grant.enabled"))) {
            throw error(400, "unauthorized_client", "Client is not allowed to use the CIBA grant");
        }
        if (loginHint == null) {
            throw error(400, "invalid_request", "Missing parameter: login_hint");
        }
        // Scope is split on whitespace and openid must be a whole token. "openid profile" passes;
        // "openidx" or "profile" fails.
        if (scope == null || !List.of(scope.split("\\s+")).contains("openid")) {
            throw error(400, "invalid_request", "Missing openid scope");
        }
        UserEntity user = Models.user(realm, loginHint);
        // A disabled user gets the same unknown_user_id answer as one that does not exist.
        if (user == null || !user.isEnabled()) {
            throw error(400, "unknown_user_id", "No user found for the login_hint");
        }
        // The lifespan, in seconds, is used three times: for the grant, for the token's exp and
        // for expires_in in the reply. Interval is the poll spacing the client is told.
        int lifespan = RealmSettings.get(realm, "cibaExpiresIn", Integer.class), interval = RealmSettings.get(realm, "cibaInterval", Integer.class);
        String code = PendingGrants.open(realm, client, Map.of("scope", scope, "user", user.getId()), lifespan, interval);
        // The typ "CIBA" and auth_req_id claims are what the callback checks. The exp claim is now
        // plus lifespan, so with a lifespan of 120 and a now of 1000 the token expires at 1120.
        String token = Tokens.sign(realm, Map.of("iss", PublicRealmResource.url(uriInfo, realm), "typ", "CIBA", "auth_req_id", code,
                "exp", TokenManager.now() + lifespan), "HS512");
        // Map.of rejects null values, so binding_message, which may be absent, is added afterwards
        // to the mutable copy.
        Map<String, Object> request = new HashMap<>(Map.of("login_hint", loginHint, "scope", scope, "is_consent_required", client.isConsentRequired()));
        request.put("binding_message", bindingMessage);
        String channel = RealmSettings.get(realm, "cibaAuthenticationChannelUri", String.class);
        int status;
        try {
            // Without a configured channel URI the status is 0, which fails the 2xx check below. A
            // channel that answers slower than 10 seconds throws and ends up as 0 too.
            status = channel == null ? 0 : HTTP.send(HttpRequest.newBuilder(URI.create(channel)).timeout(Duration.ofSeconds(10))
                    .header("Authorization", "Bearer " + token).header("Content-Type", MediaType.APPLICATION_JSON)
                    .POST(HttpRequest.BodyPublishers.ofString(RealmSettings.write(request))).build(), HttpResponse.BodyHandlers.discarding()).statusCode();
        } catch (IOException | InterruptedException e) {
            // A network failure or interruption is treated like a refused request.
            status = 0;
        }
        // Integer division keeps the status class: 200 and 204 give 2 and pass; 302 gives 3 and 0
        // gives 0, and both fail. Removing the grant leaves no code for the client to poll.
        if (status / 100 != 2) {
            PendingGrants.remove(code);
            throw error(503, "temporarily_unavailable", "The authentication channel did not take the request");
        }
        return Response.ok(Map.of("auth_req_id", code, "expires_in", lifespan, "interval", interval), MediaType.APPLICATION_JSON).build();
    }
}
