/*
 * Extends the OAuth 2 broker with logout at the upstream OpenID Connect provider. logoutUrl finds
 * which enabled oidc or keycloak-oidc provider brokered a user session and builds the redirect to
 * its logout page. The provider then sends the browser back to OIDCEndpoint.logoutResponse, which
 * follows the state only if it verifies as a token of this realm.
 */
package org.keycloak.broker.oidc;

import java.net.URI;
import java.util.List;
import java.util.Map;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.UriBuilder;

import org.keycloak.models.jpa.Db;
import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.entities.FederatedIdentityEntity;
import org.keycloak.models.jpa.entities.IdentityProviderEntity;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.models.jpa.session.PersistentUserSessionEntity;
import org.keycloak.protocol.oidc.Html;
import org.keycloak.protocol.oidc.Tokens;

/** OpenID Connect providers: the OAuth 2 code flow with an ID token, and the provider's logout. */
public class OIDCIdentityProvider extends AbstractOAuth2IdentityProvider {

    /** The logoutUrl of the OpenID Connect provider the user session came through, back to its logout_response with the state; else null. */
    public static URI logoutUrl(RealmEntity realm, String userSessionId, String realmUrl, String state) {
        PersistentUserSessionEntity session = Models.session().get(PersistentUserSessionEntity.class, userSessionId);
        // A provider qualifies only with a non-blank logoutUrl and at least one client session of
        // this user session whose stored data has a brokerSession that starts with its alias and a
        // dot. The first one the query returns wins.
        IdentityProviderEntity provider = session == null ? null : Db.list(IdentityProviderEntity.class, "from IdentityProviderEntity where realmId = :realm"
                + " and enabled = true and providerId in :kinds", "realm", realm.getId(), "kinds", List.of("oidc", "keycloak-oidc")).stream()
                .filter(p -> !p.getConfig().getOrDefault("logoutUrl", "").isBlank() && Db.count("from PersistentClientSessionEntity where userSessionId"
                        + " = :session and data like :broker", "session", userSessionId, "broker", "%\"brokerSession\":\"" + p.getAlias() + ".%") > 0)
                .findFirst().orElse(null);
        if (provider == null) {
            return null;
        }
        // The federated link of the session's user and this provider supplies the stored token
        // response, if there is one, for id_token_hint.
        FederatedIdentityEntity link = Db.first(FederatedIdentityEntity.class, "from FederatedIdentityEntity where user.id = :user"
                + " and identityProvider = :alias", "user", session.getUserId(), "alias", provider.getAlias());
        UriBuilder uri = UriBuilder.fromUri(provider.getConfig().get("logoutUrl")).queryParam("client_id", provider.getConfig().get("clientId"))
                .queryParam("post_logout_redirect_uri", realmUrl + "/broker/" + provider.getAlias() + "/endpoint/logout_response").queryParam("state", state);
        // id_token_hint is added only when the stored token is JSON with a string id_token;
        // otherwise the URL is built without it.
        return (link != null && link.getToken() != null && json(link.getToken()).get("id_token") instanceof String idToken
                ? uri.queryParam("id_token_hint", idToken) : uri).build();
    }

    public static class OIDCEndpoint extends AbstractOAuth2IdentityProvider.Endpoint {

        public OIDCEndpoint(String realmName, String alias) {
            super(realmName, alias);
        }

        /** Back from the provider's logout: to the URI its state (a token this realm signed) names, else the page that says so. */
        @GET
        @Path("logout_response")
        public Response logoutResponse(@QueryParam("state") String state) {
            try {
                // A state that fails Tokens.verify gives a 400 page. A verified state of type
                // Broker-Logout with a string uri redirects there; anything else shows the
                // logged-out page.
                Map<String, Object> request = Tokens.verify(Models.realm(realmName), state);
                return "Broker-Logout".equals(request.get("typ")) && request.get("uri") instanceof String uri ? Response.status(302).location(URI.create(uri)).build()
                        : Html.page(200, "You are logged out", "<h1>You are logged out</h1>");
            } catch (Tokens.InvalidTokenException e) {
                return Html.page(400, "Logout failed", "<p>Invalid state</p>");
            }
        }
    }
}
