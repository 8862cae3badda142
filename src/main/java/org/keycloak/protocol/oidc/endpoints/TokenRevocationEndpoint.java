/*
 * Revokes tokens. The caller authenticates as a client before the token is read. A valid token of
 * that same client ends its client session. A token of another client gets unauthorized_client.
 * Invalid tokens and successful revocations both get 200 with CORS headers and Cache-Control:
 * no-store.
 */
package org.keycloak.protocol.oidc.endpoints;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.FormParam;
import jakarta.ws.rs.HeaderParam;
import jakarta.ws.rs.OPTIONS;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.core.HttpHeaders;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.UriInfo;

import org.keycloak.models.jpa.entities.ClientEntity;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.protocol.oidc.Tokens;
import org.keycloak.services.Cors;

/** Token revocation (RFC 7009): a client's refresh, offline or access token ends its client session. */
public class TokenRevocationEndpoint {

    private final RealmEntity realm;

    public TokenRevocationEndpoint(RealmEntity realm) {
        this.realm = realm;
    }

    @POST
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    public Response revoke(@FormParam("token") String token, @FormParam("client_id") String clientId, @FormParam("client_secret") String clientSecret,
            @HeaderParam(HttpHeaders.AUTHORIZATION) String authorization, @Context HttpHeaders headers, @Context UriInfo uriInfo) {
        ClientEntity client = TokenManager.authenticateClient(realm, authorization, clientId, clientSecret);
        // A missing or empty token is checked only after client authentication succeeds.
        if (token == null || token.isEmpty()) {
            throw TokenManager.error(400, "invalid_request", "Token not provided");
        }
        try {
            TokenManager.Checked checked = TokenManager.check(realm, token);
            // A client can revoke only its own tokens. The refusal is thrown inside the try but is
            // not an InvalidTokenException, so it still reaches the caller.
            if (checked.client() != client) {
                throw TokenManager.error(400, "unauthorized_client", "Unmatching clients");
            }
            // Only the client session ends. The user's other client sessions stay.
            TokenManager.endClientSession(checked.clientSession());
        } catch (Tokens.InvalidTokenException e) {
            // RFC 7009: a token no longer valid is answered as revoked
        }
        return Cors.allow(Response.ok(), headers, TokenManager.webOrigins(client, uriInfo)).header("Cache-Control", "no-store").build();
    }

    @OPTIONS
    public Response preflight(@Context HttpHeaders headers) {
        return Cors.preflight(headers, "POST, OPTIONS");
    }
}
