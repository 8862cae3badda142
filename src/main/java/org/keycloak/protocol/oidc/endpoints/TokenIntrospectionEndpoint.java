/*
 * Answers introspection requests. The caller authenticates as a client, and public clients are
 * refused with 403. A valid token's claims come back with client_id, username, token_type (the
 * token's typ) and active=true laid over them. A token that fails the check yields only
 * active=false, with no reason given.
 */
package org.keycloak.protocol.oidc.endpoints;

import java.util.LinkedHashMap;
import java.util.Map;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.FormParam;
import jakarta.ws.rs.HeaderParam;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.HttpHeaders;
import jakarta.ws.rs.core.MediaType;

import org.keycloak.models.jpa.entities.ClientEntity;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.protocol.oidc.Tokens;

/** Token introspection (RFC 7662) for the realm's confidential clients. */
public class TokenIntrospectionEndpoint {

    private final RealmEntity realm;

    public TokenIntrospectionEndpoint(RealmEntity realm) {
        this.realm = realm;
    }

    @POST
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, Object> introspect(@FormParam("token") String token, @FormParam("client_id") String clientId,
            @FormParam("client_secret") String clientSecret, @HeaderParam(HttpHeaders.AUTHORIZATION) String authorization) {
        ClientEntity client = TokenManager.authenticateClient(realm, authorization, clientId, clientSecret);
        if (client.isPublicClient()) {
            throw TokenManager.error(403, "invalid_request", "Client not allowed.");
        }
        try {
            TokenManager.Checked checked = TokenManager.check(realm, token);
            // LinkedHashMap keeps the claim order. The fixed fields are added last, so they
            // override claims of the same name.
            Map<String, Object> answer = new LinkedHashMap<>(checked.claims());
            answer.putAll(Map.of("client_id", checked.client().getClientId(), "username", checked.user().getUsername(),
                    "token_type", checked.claims().get("typ"), "active", true));
            return answer;
        } catch (Tokens.InvalidTokenException e) {
            return Map.of("active", false);
        }
    }
}
