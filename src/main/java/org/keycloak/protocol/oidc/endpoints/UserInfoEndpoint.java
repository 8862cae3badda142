/*
 * Serves UserInfo by GET or POST. Both take the bearer token from the Authorization header, and
 * POST prefers an access_token form field when one is sent. The token must check out and have typ
 * Bearer. Otherwise the answer is a 401 JSON error with a matching WWW-Authenticate header. The
 * claims are sub plus the claims mapped for the userinfo response from the scopes stored in the
 * token's client session. CORS origins come from the token's client.
 */
package org.keycloak.protocol.oidc.endpoints;

import java.util.LinkedHashMap;
import java.util.Map;

import jakarta.ws.rs.FormParam;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.HeaderParam;
import jakarta.ws.rs.OPTIONS;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.core.HttpHeaders;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.UriInfo;

import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.protocol.oidc.Tokens;
import org.keycloak.services.Cors;

/** UserInfo: the claims of the access token's user for the token's scopes. */
public class UserInfoEndpoint {

    private final RealmEntity realm;

    public UserInfoEndpoint(RealmEntity realm) {
        this.realm = realm;
    }

    @POST
    @Produces(MediaType.APPLICATION_JSON)
    public Response issueUserInfoPost(@HeaderParam(HttpHeaders.AUTHORIZATION) String authorization, @FormParam("access_token") String token,
            @Context HttpHeaders headers, @Context UriInfo uriInfo) {
        // The form's access_token wins over the Authorization header when both are sent.
        return userInfo(token != null ? token : Tokens.bearer(authorization), headers, uriInfo);
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Response issueUserInfoGet(@HeaderParam(HttpHeaders.AUTHORIZATION) String authorization, @Context HttpHeaders headers,
            @Context UriInfo uriInfo) {
        return userInfo(Tokens.bearer(authorization), headers, uriInfo);
    }

    @OPTIONS
    public Response issueUserInfoPreflight(@Context HttpHeaders headers) {
        return Cors.preflight(headers, "GET, POST, OPTIONS");
    }

    private Response userInfo(String token, HttpHeaders headers, UriInfo uriInfo) {
        TokenManager.Checked checked;
        try {
            checked = TokenManager.check(realm, token);
            // Only access tokens pass. Refresh, offline and ID tokens are turned into the same
            // invalid_token answer.
            if (!"Bearer".equals(checked.claims().get("typ"))) {
                throw new Tokens.InvalidTokenException("Wrong token type");
            }
        } catch (Tokens.InvalidTokenException e) {
            // No client is known when the check fails, so CORS is allowed with null origins. The
            // reason appears both in the header and in the JSON body.
            return Cors.allow(Response.status(401), headers, null).type(MediaType.APPLICATION_JSON)
                    .header(HttpHeaders.WWW_AUTHENTICATE, "Bearer realm=\"" + realm.getName() + "\", error=\"invalid_token\", error_description=\""
                            + e.getMessage() + "\"").entity(Map.of("error", "invalid_token", "error_description", e.getMessage())).build();
        }
        // sub is put first. A mapped claim named sub would replace it in the putAll below.
        Map<String, Object> claims = new LinkedHashMap<>(Map.of("sub", checked.user().getId()));
        claims.putAll(TokenManager.mappedClaims(uriInfo, checked.client(), checked.user(), checked.userSession(),
                TokenManager.scopes(checked.client(), (String) TokenManager.data(checked.clientSession()).get("scope")), "userinfo.token.claim"));
        return Cors.allow(Response.ok(claims, MediaType.APPLICATION_JSON), headers, TokenManager.webOrigins(checked.client(), uriInfo)).build();
    }
}
