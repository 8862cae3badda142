/*
 * Acts as the JAX-RS root of a realm's OpenID Connect paths: it answers the key set and the
 * out-of-band code page itself and hands every other path to an endpoint object built per request,
 * mostly with the realm. The authorization, registration and forgotten-credentials paths share
 * AuthorizationEndpoint and differ only in the mode string passed to it. The token path is refused
 * for a disabled realm before any endpoint exists.
 */
package org.keycloak.protocol.oidc;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.OPTIONS;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.core.HttpHeaders;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.protocol.oidc.endpoints.AuthorizationEndpoint;
import org.keycloak.protocol.oidc.endpoints.LoginStatusIframeEndpoint;
import org.keycloak.protocol.oidc.endpoints.LogoutEndpoint;
import org.keycloak.protocol.oidc.endpoints.ThirdPartyCookiesIframeEndpoint;
import org.keycloak.protocol.oidc.endpoints.TokenEndpoint;
import org.keycloak.protocol.oidc.endpoints.TokenRevocationEndpoint;
import org.keycloak.protocol.oidc.endpoints.UserInfoEndpoint;
import org.keycloak.protocol.oidc.grants.ciba.endpoints.CibaRootEndpoint;
import org.keycloak.protocol.oidc.par.endpoints.ParRootEndpoint;
import org.keycloak.services.Cors;

/** The OpenID Connect endpoints of a realm: /realms/{realm}/protocol/openid-connect. */
public class OIDCLoginProtocolService {

    private final RealmEntity realm;

    public OIDCLoginProtocolService(RealmEntity realm) {
        this.realm = realm;
    }

    @GET
    @Path("certs")
    @Produces(MediaType.APPLICATION_JSON)
    public Response certs(@Context HttpHeaders headers) {
        // The realm's public key set as JSON with CORS headers; no-cache lets clients store it but
        // makes them revalidate before reuse.
        return Cors.allow(Response.ok(Tokens.jwks(realm), MediaType.APPLICATION_JSON), headers, null).header("Cache-Control", "no-cache").build();
    }

    @OPTIONS
    @Path("certs")
    public Response getVersionPreflight(@Context HttpHeaders headers) {
        // Answers the CORS preflight of the key set, allowing GET and OPTIONS.
        return Cors.preflight(headers, "GET, OPTIONS");
    }

    /** The redirect_uri urn:ietf:wg:oauth:2.0:oob: shows the code to copy. */
    @GET
    @Path("oauth/oob")
    @Produces(MediaType.TEXT_HTML)
    public Response installedAppUrnCallback(@QueryParam("code") String code, @QueryParam("error") String error,
            @QueryParam("error_description") String description) {
        // Without error the page shows the code in a read-only field; with one it shows error and
        // optional description. Every query value is escaped because Html.page inserts text as
        // given, e.g. error=access_denied alone gives <p>access_denied</p>.
        String body = error == null ? "<h1>Success</h1><p>Copy this code to your application:</p><input id=\"code\" readonly size=\"80\" value=\""
                + Html.escape(code) + "\">" : "<h1>Error</h1><p>" + Html.escape(error) + (description == null ? "" : ": " + Html.escape(description)) + "</p>";
        // Status 400 when an error came back; on success the title also carries the escaped code.
        return Html.page(error == null ? 200 : 400, error == null ? "Success code=" + Html.escape(code) : "Error", body);
    }

    @Path("auth")
    public AuthorizationEndpoint auth() {
        return new AuthorizationEndpoint(realm, "login");
    }

    @Path("registrations")
    public AuthorizationEndpoint registrations() {
        return new AuthorizationEndpoint(realm, "register");
    }

    @Path("forgot-credentials")
    public AuthorizationEndpoint forgotCredentialsPage() {
        return new AuthorizationEndpoint(realm, "reset");
    }

    @Path("token")
    public TokenEndpoint token() {
        // Checked here so a disabled realm gets a 400 invalid_request JSON answer before
        // TokenEndpoint is created.
        if (!realm.isEnabled()) {
            throw TokenManager.error(400, "invalid_request", "Realm not enabled");
        }
        return new TokenEndpoint(realm);
    }

    @Path("userinfo")
    public UserInfoEndpoint issueUserInfo() {
        return new UserInfoEndpoint(realm);
    }

    @Path("logout")
    public LogoutEndpoint logout() {
        return new LogoutEndpoint(realm);
    }

    @Path("revoke")
    public TokenRevocationEndpoint revoke() {
        return new TokenRevocationEndpoint(realm);
    }

    @Path("login-status-iframe.html")
    public LoginStatusIframeEndpoint getLoginStatusIframe() {
        return new LoginStatusIframeEndpoint(realm);
    }

    @Path("3p-cookies")
    public ThirdPartyCookiesIframeEndpoint thirdPartyCookiesCheck() {
        // The only endpoint here built without the realm.
        return new ThirdPartyCookiesIframeEndpoint();
    }

    /** The protocol extensions: pushed authorization requests ("par") and CIBA ("ciba"). */
    @Path("ext/{extension}")
    public Object resolveExtension(@PathParam("extension") String extension) {
        // Unknown extension names answer 404.
        return switch (extension) {
            case "par" -> new ParRootEndpoint(realm);
            case "ciba" -> new CibaRootEndpoint(realm);
            default -> throw new NotFoundException();
        };
    }
}
