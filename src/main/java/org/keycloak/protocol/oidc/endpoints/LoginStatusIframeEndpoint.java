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

/**
 * The login-status iframe: a relying party posts "client_id session_state" to it and hears back
 * "unchanged", "changed" or "error", comparing with the browser's {@link #SESSION_COOKIE} cookie
 * (the user session id, readable by the page) once the client and origin pass {@link #preCheck}.
 */
public class LoginStatusIframeEndpoint {

    /** The cookie holding the browser's user session id, for this iframe. */
    public static final String SESSION_COOKIE = "SESSION_STATE";

    private static final String SCRIPT = """
            <script>
            var checked = {};
            window.addEventListener('message', function (event) {
              var parts = String(event.data).split(' '), client = parts[0], state = parts[1];
              function answer() {
                var cookie = document.cookie.match(/(?:^|; )%s=([^;]*)/);
                event.source.postMessage((cookie ? cookie[1] : '') === (state || '') ? 'unchanged' : 'changed', event.origin);
              }
              if (checked[client + ' ' + event.origin]) {
                return answer();
              }
              fetch(location.pathname + '/init?client_id=' + encodeURIComponent(client) + '&origin=' + encodeURIComponent(event.origin))
                .then(function (response) {
                  if (response.status === 204) {
                    checked[client + ' ' + event.origin] = true;
                    answer();
                  } else {
                    event.source.postMessage('error', event.origin);
                  }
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

    /** 204 when the client exists and the origin is one of its web origins; 403 otherwise. */
    @GET
    @Path("init")
    public Response preCheck(@QueryParam("client_id") String clientId, @QueryParam("origin") String origin, @Context UriInfo uriInfo) {
        ClientEntity client = clientId == null || origin == null ? null : Models.client(realm, clientId);
        boolean allowed = client != null && client.isEnabled() && (TokenManager.webOrigins(client, uriInfo).contains(origin)
                || client.getWebOrigins().contains("*"));
        return Response.status(allowed ? 204 : 403).build();
    }
}
