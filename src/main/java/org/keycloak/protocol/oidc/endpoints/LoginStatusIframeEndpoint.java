/*
 * Serves an iframe page whose script answers postMessage requests of the form "clientId
 * sessionState". The script first asks the init endpoint whether the sender's origin is allowed
 * for that client, then compares the session cookie with the value sent. preCheck is the server
 * side of that check and decides only on the origin.
 */
package org.keycloak.protocol.oidc.endpoints;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.UriInfo;

import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.entities.ClientEntity;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.protocol.oidc.Html;
import org.keycloak.protocol.oidc.TokenManager;

/** The login-status iframe: to "client_id session_state" it answers "unchanged", "changed" or "error". */
public class LoginStatusIframeEndpoint {

    /** The browser's user session id, readable by the iframe. */
    public static final String SESSION_COOKIE = "SESSION_STATE";

    /**
     * A response other than 204 yields "error". A missing cookie and a missing session part both
     * count as empty strings, so when both are absent the answer is "unchanged". The reply is
     * posted only to the sender's origin.
     */
    private static final String SCRIPT = """
            <script>
            window.addEventListener('message', function (event) {
              var parts = String(event.data).split(' '), cookie = document.cookie.match(/(?:^|; )%s=([^;]*)/);
              fetch(location.pathname + '/init?client_id=' + encodeURIComponent(parts[0]) + '&origin=' + encodeURIComponent(event.origin))
                .then(function (response) {
                  event.source.postMessage(response.status !== 204 ? 'error'
                    : (cookie ? cookie[1] : '') === (parts[1] || '') ? 'unchanged' : 'changed', event.origin);
                });
            });
            </script>
            """.formatted(SESSION_COOKIE);

    private final RealmEntity realm;

    public LoginStatusIframeEndpoint(RealmEntity realm) {
        this.realm = realm;
    }

    @GET
    @Produces(MediaType.TEXT_HTML)
    public Response getLoginStatusIframe() {
        return Html.page(200, "Login status", SCRIPT);
    }

    /** 204 when the origin is one of the client's web origins; 403 otherwise. */
    @GET
    @Path("init")
    public Response preCheck(@QueryParam("client_id") String clientId, @QueryParam("origin") String origin, @Context UriInfo uriInfo) {
        // Without an origin the client is not looked up at all, and the answer is 403.
        ClientEntity client = origin == null ? null : Models.client(realm, clientId);
        // The client must be enabled, and the origin must be among the web origins TokenManager
        // resolves for it, unless the client lists "*".
        boolean allowed = client != null && client.isEnabled() && (TokenManager.webOrigins(client, uriInfo).contains(origin)
                || client.getWebOrigins().contains("*"));
        return Response.status(allowed ? 204 : 403).build();
    }
}
