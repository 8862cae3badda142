package org.keycloak.protocol.oidc.endpoints;

import java.net.URI;
import java.util.LinkedHashMap;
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

import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.entities.ClientEntity;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.protocol.oidc.Html;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.protocol.oidc.Tokens;
import org.keycloak.services.Cors;
import org.keycloak.services.resources.IdentityBrokerService;
import org.keycloak.services.resources.PublicRealmResource;

/**
 * Logout: by a refresh token and client authentication (POST), or RP-initiated (GET or POST with
 * id_token_hint, post_logout_redirect_uri, state, client_id); without a hint the user confirms on a
 * page, and the browser session (the {@link #IDENTITY_COOKIE} cookie) ends.
 */
public class LogoutEndpoint {

    /** The browser's session cookie: an HS512 token of the realm whose sid is the user session. */
    public static final String IDENTITY_COOKIE = "IDENTITY";

    private final RealmEntity realm;

    public LogoutEndpoint(RealmEntity realm) {
        this.realm = realm;
    }

    @GET
    @Produces(MediaType.TEXT_HTML)
    public Response logout(@QueryParam("id_token_hint") String idTokenHint, @QueryParam("post_logout_redirect_uri") String redirectUri,
            @QueryParam("state") String state, @QueryParam("client_id") String clientId, @Context UriInfo uriInfo) {
        return rpInitiated(idTokenHint, redirectUri, state, clientId, uriInfo);
    }

    /** The confirmation page's form: ends the browser's session and goes where the logout request said. */
    @POST
    @Path("logout-confirm")
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    @Produces(MediaType.TEXT_HTML)
    public Response logoutConfirmAction(@FormParam("session_code") String code, @CookieParam(IDENTITY_COOKIE) String identity,
            @Context UriInfo uriInfo) {
        Map<String, Object> request = confirmation(code);
        if (request == null) {
            return Html.page(400, "Logout failed", "<p>The logout request expired. Log out again.</p>");
        }
        if (identity != null) {
            try {
                TokenManager.endSession((String) Tokens.verify(realm, identity).get("sid"));
            } catch (Tokens.InvalidTokenException e) {
                // the browser's session ended already
            }
        }
        Response.ResponseBuilder done = finish((String) request.get("uri"), (String) request.get("state"));
        return done.cookie(new NewCookie.Builder(IDENTITY_COOKIE).value("").path("/realms/" + realm.getName() + "/").maxAge(0)
                .httpOnly(true).build()).build();
    }

    /**
     * Ends the session of a refresh token the authenticated client holds (204), or with no
     * refresh_token, an RP-initiated logout from a form.
     */
    @POST
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    public Response logout(@FormParam("refresh_token") String refreshToken, @FormParam("client_id") String clientId,
            @FormParam("client_secret") String clientSecret, @HeaderParam(HttpHeaders.AUTHORIZATION) String authorization,
            @FormParam("id_token_hint") String idTokenHint, @FormParam("post_logout_redirect_uri") String redirectUri,
            @FormParam("state") String state, @Context HttpHeaders headers, @Context UriInfo uriInfo) {
        if (refreshToken == null) {
            return rpInitiated(idTokenHint, redirectUri, state, clientId, uriInfo);
        }
        ClientEntity client = TokenManager.authenticateClient(realm, authorization, clientId, clientSecret);
        TokenManager.Checked checked;
        try {
            checked = TokenManager.check(realm, refreshToken);
        } catch (Tokens.InvalidTokenException e) {
            throw TokenManager.error(400, "invalid_grant", e.getMessage());
        }
        if (checked.client() != client || !List.of("Refresh", "Offline").contains(checked.claims().get("typ"))) {
            throw TokenManager.error(400, "invalid_grant", "Invalid refresh token");
        }
        TokenManager.endSession(checked.userSession().getId());
        return Cors.allow(Response.noContent(), headers, TokenManager.webOrigins(client, uriInfo)).build();
    }

    /** The confirmation page again, for a logout request not confirmed yet. */
    @GET
    @Path("logout-confirm")
    @Produces(MediaType.TEXT_HTML)
    public Response logoutConfirmGet(@QueryParam("session_code") String code, @Context UriInfo uriInfo) {
        return confirmation(code) == null ? Html.page(400, "Logout failed", "<p>The logout request expired. Log out again.</p>")
                : confirmPage(code, uriInfo);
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

    private Response rpInitiated(String idTokenHint, String redirectUri, String state, String clientId, UriInfo uriInfo) {
        Map<String, Object> hint = null;
        if (idTokenHint != null) {
            try {
                hint = Tokens.parse(realm, idTokenHint);
            } catch (Tokens.InvalidTokenException e) {
                hint = Map.of();
            }
            if (!"ID".equals(hint.get("typ"))) {
                return Html.page(400, "Logout failed", "<p>Invalid parameter: id_token_hint</p>");
            }
            if (clientId != null && !clientId.equals(hint.get("azp"))) {
                return Html.page(400, "Logout failed", "<p>Parameter client_id different than the client from the id_token_hint</p>");
            }
            clientId = (String) hint.get("azp");
        }
        ClientEntity client = clientId == null ? null : Models.client(realm, clientId);
        if (redirectUri != null) {
            if (client == null) {
                return Html.page(400, "Logout failed", "<p>Either the parameter client_id or id_token_hint is required when"
                        + " post_logout_redirect_uri is used.</p>");
            }
            String allowed = Models.attribute(client, "post.logout.redirect.uris");
            List<String> patterns = allowed == null ? List.of() : List.of(allowed.split("##"));
            if (!TokenManager.matches(client, redirectUri, patterns.contains("+") ? client.getRedirectUris() : patterns, uriInfo)) {
                return Html.page(400, "Logout failed", "<p>Invalid redirect uri</p>");
            }
        }
        if (hint == null) {
            Map<String, Object> request = new LinkedHashMap<>();
            request.put("typ", "Logout");
            request.put("iss", PublicRealmResource.url(uriInfo, realm));
            request.put("exp", TokenManager.now() + Math.max(realm.getAccessCodeLifespan(), 600));
            request.put("uri", redirectUri);
            request.put("state", state);
            return confirmPage(Tokens.sign(realm, request, "HS512"), uriInfo);
        }
        if (hint.get("sid") instanceof String sid) {
            TokenManager.endSession(sid);
        }
        return finish(redirectUri, state).build();
    }

    private Map<String, Object> confirmation(String code) {
        try {
            Map<String, Object> request = Tokens.verify(realm, code);
            return "Logout".equals(request.get("typ")) ? request : null;
        } catch (Tokens.InvalidTokenException e) {
            return null;
        }
    }

    private Response confirmPage(String code, UriInfo uriInfo) {
        return Html.page(200, "Logging out", "<h1>Logging out</h1><p>Do you want to log out?</p><form method=\"post\" action=\""
                + PublicRealmResource.url(uriInfo, realm) + "/protocol/openid-connect/logout/logout-confirm\"><input type=\"hidden\" name=\"session_code\" value=\""
                + Html.escape(code) + "\"><button type=\"submit\" name=\"confirmLogout\">Logout</button></form>");
    }

    private static Response.ResponseBuilder finish(String redirectUri, String state) {
        if (redirectUri == null) {
            return Response.fromResponse(Html.page(200, "You are logged out", "<h1>You are logged out</h1>"));
        }
        UriBuilder uri = UriBuilder.fromUri(URI.create(redirectUri));
        return Response.status(302).location(state == null ? uri.build() : uri.queryParam("state", state).build());
    }
}
