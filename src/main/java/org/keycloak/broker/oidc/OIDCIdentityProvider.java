package org.keycloak.broker.oidc;

import java.net.URI;
import java.util.Map;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.UriBuilder;

import org.keycloak.models.jpa.Models;
import org.keycloak.protocol.oidc.Html;
import org.keycloak.protocol.oidc.Tokens;

/** OpenID Connect providers: the OAuth 2 code flow with an ID token, and the provider's logout. */
public class OIDCIdentityProvider extends AbstractOAuth2IdentityProvider {

    public static class OIDCEndpoint extends AbstractOAuth2IdentityProvider.Endpoint {

        public OIDCEndpoint(String realmName, String alias) {
            super(realmName, alias);
        }

        /** Back from the provider's logout: to where the logout asked (its state a token this realm signed), else the page that says so. */
        @GET
        @Path("logout_response")
        public Response logoutResponse(@QueryParam("state") String state) {
            Map<String, Object> request;
            try {
                request = Tokens.verify(Models.realm(realmName), state);
            } catch (Tokens.InvalidTokenException e) {
                return Html.page(400, "Logout failed", "<p>Invalid state</p>");
            }
            if (!"Broker-Logout".equals(request.get("typ")) || request.get("uri") == null) {
                return Html.page(200, "You are logged out", "<h1>You are logged out</h1>");
            }
            UriBuilder uri = UriBuilder.fromUri(URI.create((String) request.get("uri")));
            return Response.status(302).location(request.get("state") == null ? uri.build() : uri.queryParam("state", request.get("state")).build()).build();
        }
    }
}
