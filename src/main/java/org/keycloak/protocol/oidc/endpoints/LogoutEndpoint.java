/*
 * Ends user sessions for the realm along three paths. With a refresh token, the POST form ends
 * that token's whole user session and answers 204. With only an id_token_hint, the session named
 * by its sid ends at once. With neither, the request is signed into a session_code that a
 * confirmation page posts back to logout-confirm, which takes the sid from the IDENTITY cookie and
 * clears it. Both browser paths meet in finish, which ends the session and redirects to the
 * identity provider's logout, to the checked post_logout_redirect_uri with state, or to a
 * logged-out page.
 */
package org.keycloak.protocol.oidc.endpoints;

import java.net.URI;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.CookieParam;
import jakarta.ws.rs.FormParam;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.HeaderParam;
import jakarta.ws.rs.OPTIONS;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.core.HttpHeaders;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.NewCookie;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.UriBuilder;
import jakarta.ws.rs.core.UriInfo;

import org.keycloak.broker.oidc.OIDCIdentityProvider;
import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.entities.ClientEntity;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.protocol.oidc.Html;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.protocol.oidc.Tokens;
import org.keycloak.services.Cors;
import org.keycloak.services.resources.IdentityBrokerService;
import org.keycloak.services.resources.PublicRealmResource;

/** Logout by a refresh token (POST), or RP-initiated (GET or POST); without an id_token_hint the user confirms on a page. */
public class LogoutEndpoint {

    /** The browser's session cookie: an HS512 token with the user session as sid. */
    public static final String IDENTITY_COOKIE = "IDENTITY";
    /**
     * Shown whenever a session_code fails verification or is not a "Logout" request.
     */
    private static final String EXPIRED = "The logout request expired. Log out again.";

    private final RealmEntity realm;

    /**
     * One instance serves one realm; every token it signs or checks uses that realm's keys.
     */
    public LogoutEndpoint(RealmEntity realm) {
        this.realm = realm;
    }

    @GET
    @Produces(MediaType.TEXT_HTML)
    public Response logout(@QueryParam("id_token_hint") String idTokenHint, @QueryParam("post_logout_redirect_uri") String redirectUri,
            @QueryParam("state") String state, @QueryParam("client_id") String clientId, @Context UriInfo uriInfo) {
        return rpInitiated(idTokenHint, redirectUri, state, clientId, uriInfo);
    }

    /** The confirmation page's form: ends the browser's session. */
    @POST
    @Path("logout-confirm")
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    @Produces(MediaType.TEXT_HTML)
    public Response logoutConfirmAction(@FormParam("session_code") String code, @CookieParam(IDENTITY_COOKIE) String identity,
            @Context UriInfo uriInfo) {
        // The posted code must still verify and carry typ "Logout". After its exp, which request()
        // sets, the confirmation is refused.
        Map<String, Object> request = confirmation(code);
        if (request == null) {
            return failed(EXPIRED);
        }
        String sid = null;
        try {
            // A missing or invalid cookie leaves sid null. finish then ends no session but still
            // sends the user on to the stored URI.
            sid = (String) Tokens.verify(realm, identity).get("sid");
        } catch (Tokens.InvalidTokenException e) {
            // no browser session, or it ended already
        }
        // The cookie is cleared with an empty value and max age 0 on the realm path. A browser
        // drops a cookie only when the path matches.
        return finish(sid, (String) request.get("uri"), (String) request.get("state"), uriInfo).cookie(new NewCookie.Builder(IDENTITY_COOKIE).value("")
                .path("/realms/" + realm.getName() + "/").maxAge(0).httpOnly(true).build()).build();
    }

    /** Ends the session of the client's refresh token (204); without one, an RP-initiated logout. */
    @POST
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    public Response logout(@FormParam("refresh_token") String refreshToken, @FormParam("client_id") String clientId,
            @FormParam("client_secret") String clientSecret, @HeaderParam(HttpHeaders.AUTHORIZATION) String authorization,
            @FormParam("id_token_hint") String idTokenHint, @FormParam("post_logout_redirect_uri") String redirectUri,
            @FormParam("state") String state, @Context HttpHeaders headers, @Context UriInfo uriInfo) {
        // Without refresh_token the POST is the form variant of the RP-initiated logout, the same
        // as GET.
        if (refreshToken == null) {
            return rpInitiated(idTokenHint, redirectUri, state, clientId, uriInfo);
        }
        // The client authenticates first. refreshToken then rejects a token issued to any other
        // client.
        ClientEntity client = TokenManager.authenticateClient(realm, authorization, clientId, clientSecret);
        TokenManager.endSession(TokenEndpoint.refreshToken(realm, client, refreshToken).userSession().getId());
        return Cors.allow(Response.noContent(), headers, TokenManager.webOrigins(client, uriInfo)).build();
    }

    /** The confirmation page again. */
    @GET
    @Path("logout-confirm")
    @Produces(MediaType.TEXT_HTML)
    public Response logoutConfirmGet(@QueryParam("session_code") String code, @Context UriInfo uriInfo) {
        // Reloading the confirmation works until the code's exp. After that the expired message is
        // shown.
        return confirmation(code) == null ? failed(EXPIRED) : confirmPage(code, uriInfo);
    }

    /** A logout token of one of the realm's identity providers: the sessions signed in through it end. */
    @POST
    @Path("backchannel-logout")
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    public Response backchannelLogout(@FormParam("logout_token") String logoutToken) {
        return IdentityBrokerService.backchannelLogout(realm, null, logoutToken);
    }

    @OPTIONS
    public Response issueUserInfoPreflight(@Context HttpHeaders headers) {
        return Cors.preflight(headers, "GET, POST, OPTIONS");
    }

    /**
     * A hint decides the client. An explicit client_id must equal the hint's azp, and a
     * post_logout_redirect_uri needs a known client to check it against.
     */
    private Response rpInitiated(String idTokenHint, String redirectUri, String state, String clientId, UriInfo uriInfo) {
        Map<String, Object> hint = null;
        if (idTokenHint != null) {
            try {
                hint = Tokens.parse(realm, idTokenHint);
            } catch (Tokens.InvalidTokenException e) {
                // An unparseable hint becomes an empty map, so it fails the typ check below with
                // the same message as a hint of the wrong type.
                hint = Map.of();
            }
            if (!"ID".equals(hint.get("typ"))) {
                return failed("Invalid parameter: id_token_hint");
            }
            if (clientId != null && !clientId.equals(hint.get("azp"))) {
                return failed("Parameter client_id different than the client from the id_token_hint");
            }
            clientId = (String) hint.get("azp");
        }
        ClientEntity client = clientId == null ? null : Models.client(realm, clientId);
        if (redirectUri != null) {
            if (client == null) {
                return failed("Either the parameter client_id or id_token_hint is required when post_logout_redirect_uri is used.");
            }
            String allowed = Models.attribute(client, "post.logout.redirect.uris");
            List<String> patterns = allowed == null ? List.of() : List.of(allowed.split("##"));
            if (!TokenManager.matches(client, redirectUri, patterns.contains("+") ? client.getRedirectUris() : patterns, uriInfo)) {
                return failed("Invalid redirect uri");
            }
        }
        // Only an unverified request needs the user's confirmation. A valid hint logs out its sid
        // straight away.
        return hint == null ? confirmPage(request("Logout", redirectUri, state, uriInfo), uriInfo)
                : finish((String) hint.get("sid"), redirectUri, state, uriInfo).build();
    }

    /** A logout request of that type that this realm signs: where it ends, with the state. */
    private String request(String type, String uri, String state, UriInfo uriInfo) {
        // The token lives the realm's access code lifespan, but at least 600 seconds: a 60-second
        // lifespan gives now + 600. A HashMap is used because Map.of rejects the null uri and
        // state put next.
        Map<String, Object> request = new HashMap<>(Map.of("typ", type, "iss", PublicRealmResource.url(uriInfo, realm),
                "exp", TokenManager.now() + Math.max(realm.getAccessCodeLifespan(), 600)));
        request.put("uri", uri);
        request.put("state", state);
        return Tokens.sign(realm, request, "HS512");
    }

    private static Response failed(String message) {
        // Every caller in this class passes fixed text; the message goes into the page unescaped.
        return Html.page(400, "Logout failed", "<p>" + message + "</p>");
    }

    private Map<String, Object> confirmation(String code) {
        try {
            Map<String, Object> request = Tokens.verify(realm, code);
            // Broker-Logout tokens are signed the same way, so the typ check keeps them from
            // serving as a session_code.
            return "Logout".equals(request.get("typ")) ? request : null;
        } catch (Tokens.InvalidTokenException e) {
            return null;
        }
    }

    private Response confirmPage(String code, UriInfo uriInfo) {
        // The code is escaped because it sits inside an HTML attribute value.
        return Html.page(200, "Logging out", "<h1>Logging out</h1><p>Do you want to log out?</p><form method=\"post\" action=\""
                + PublicRealmResource.url(uriInfo, realm) + "/protocol/openid-connect/logout/logout-confirm\"><input type=\"hidden\" name=\"session_code\" value=\""
                + Html.escape(code) + "\"><button type=\"submit\" name=\"confirmLogout\">Logout</button></form>");
    }

    /** Ends the session (if any): to the URI with the state, or the page that says so; first through the logout of the provider it came by. */
    private Response.ResponseBuilder finish(String sid, String redirectUri, String state, UriInfo uriInfo) {
        UriBuilder uri = redirectUri == null ? null : UriBuilder.fromUri(redirectUri);
        URI end = uri == null ? null : state == null ? uri.build() : uri.queryParam("state", state).build();
        // The provider's logout URL is built before the session ends, while sid still names it.
        // Its signed Broker-Logout request carries the final URI, state included, so no separate
        // state is passed.
        URI provider = sid == null ? null : OIDCIdentityProvider.logoutUrl(realm, sid, PublicRealmResource.url(uriInfo, realm),
                request("Broker-Logout", end == null ? null : end.toString(), null, uriInfo));
        if (sid != null) {
            TokenManager.endSession(sid);
        }
        // The provider logout wins over the client's URI, which wins over the plain page. A
        // builder is returned so that logoutConfirmAction can add its cookie.
        return provider != null || end != null ? Response.status(302).location(provider != null ? provider : end)
                : Response.fromResponse(Html.page(200, "You are logged out", "<h1>You are logged out</h1>"));
    }
}
