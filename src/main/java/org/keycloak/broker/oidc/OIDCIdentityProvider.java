package org.keycloak.broker.oidc;

import java.net.URI;
import java.util.Map;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.jpa.Models;
import org.keycloak.protocol.oidc.Html;
import org.keycloak.protocol.oidc.Tokens;

/** OpenID Connect providers: the OAuth 2 code flow with an ID token, and the provider's logout. */
public class OIDCIdentityProvider extends AbstractOAuth2IdentityProvider {

    public static class OIDCEndpoint extends AbstractOAuth2IdentityProvider.Endpoint {

        public OIDCEndpoint(String realmName, String alias) {
            super(realmName, alias);
        }

        /** Back from the provider's logout: to the URI its state (a token this realm signed) names, else the page that says so. */
        @GET
        @Path("logout_response")
        public Response logoutResponse(@QueryParam("state") String state) {
            try {
                Map<String, Object> request = Tokens.verify(Models.realm(realmName), state);
                return "Broker-Logout".equals(request.get("typ")) && request.get("uri") instanceof String uri ? Response.status(302).location(URI.create(uri)).build()
                        : Html.page(200, "You are logged out", "<h1>You are logged out</h1>");
            } catch (Tokens.InvalidTokenException e) {
                return Html.page(400, "Logout failed", "<p>Invalid state</p>");
            }
        }
    }
}
