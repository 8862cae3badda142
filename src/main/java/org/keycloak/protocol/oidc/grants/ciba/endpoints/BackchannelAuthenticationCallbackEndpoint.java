/*
 * Accepts the authentication channel's verdict on a CIBA grant that
 * BackchannelAuthenticationEndpoint opened and sent to the channel. The channel must return the
 * bearer token it was given. The token's auth_req_id claim finds the grant in PendingGrants. A
 * SUCCEED status starts a user session from the grant's stored user, client and scope, and records
 * that session's id as the answer. UNAUTHORIZED or CANCELLED records a null answer. The grant must
 * still be waiting: an answered grant is refused.
 */
package org.keycloak.protocol.oidc.grants.ciba.endpoints;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.HeaderParam;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.core.HttpHeaders;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.entities.ClientEntity;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.models.jpa.entities.UserEntity;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.protocol.oidc.Tokens;
import org.keycloak.protocol.oidc.grants.PendingGrants;

import static org.keycloak.protocol.oidc.TokenManager.error;

/**
 * The authentication channel's answer to a CIBA request, with the bearer token the request came
 * with: {"status": "SUCCEED"} starts the user's session for the client, "UNAUTHORIZED" or
 * "CANCELLED" denies the grant.
 */
public class BackchannelAuthenticationCallbackEndpoint {

    /**
     * Only the id is kept; the realm entity is loaded again from the current persistence session
     * on each request.
     */
    private final String realmId;

    public BackchannelAuthenticationCallbackEndpoint(String realmId) {
        this.realmId = realmId;
    }

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    public Response processAuthenticationChannelResult(Map<String, Object> result, @HeaderParam(HttpHeaders.AUTHORIZATION) String authorization) {
        RealmEntity realm = Models.session().get(RealmEntity.class, realmId);
        Map<String, Object> claims;
        try {
            // A missing, malformed or unverifiable bearer token raises InvalidTokenException,
            // which becomes a 401 invalid_token error.
            claims = Tokens.verify(realm, Tokens.bearer(authorization));
        } catch (Tokens.InvalidTokenException e) {
            throw error(401, "invalid_token", e.getMessage());
        }
        // Only a token typed "CIBA" may name a grant. A realm token of any other typ leaves the
        // code null.
        String code = "CIBA".equals(claims.get("typ")) ? (String) claims.get("auth_req_id") : null;
        HashMap<String, String> grant = PendingGrants.get(realm, code);
        // A grant that already holds a session key is treated as answered, so a second callback
        // for the same auth_req_id gets invalid_grant.
        if (grant == null || grant.containsKey("session")) {
            throw error(400, "invalid_grant", "No pending authentication request");
        }
        // The pattern binding yields status only for a String value. A null body, a non-string
        // status or any value outside the three listed ones is invalid_request.
        if (result == null || !(result.get("status") instanceof String status) || !List.of("SUCCEED", "UNAUTHORIZED", "CANCELLED").contains(status)) {
            throw error(400, "invalid_request", "Invalid status");
        }
        // On SUCCEED the new session's id becomes the grant's answer. On the other two statuses
        // null is passed, which denies the grant.
        PendingGrants.answer(realm, code, status.equals("SUCCEED") ? TokenManager.startSession(realm, Models.session().get(UserEntity.class,
                grant.get("user")), Models.session().get(ClientEntity.class, grant.get("client")), grant.get("scope"), false).getId() : null);
        return Response.ok().build();
    }
}
