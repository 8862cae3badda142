/*
 * Handles a realm's authorization requests. A GET query or POST form body is parsed into a
 * parameter map, which may be replaced by a pushed request fetched through its request_uri. The
 * map is validated by check() and handed to a LoginFlow, which shows the page chosen at
 * construction. A one-element error list is shown as a 400 page, while a two-element list (error
 * code plus description) goes back through flow.redirectError.
 */
package org.keycloak.protocol.oidc.endpoints;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.core.HttpHeaders;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.UriInfo;

import org.keycloak.authentication.LoginFlow;
import org.keycloak.events.EventRecorder;
import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.entities.ClientEntity;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.protocol.oidc.grants.device.endpoints.DeviceEndpoint;
import org.keycloak.protocol.oidc.par.endpoints.ParEndpoint;
import org.keycloak.services.resources.LoginActionsService;

import io.vertx.core.http.HttpServerRequest;

/** The authorization endpoint: checks the request and shows the login (registration, reset) page, or the error. */
public class AuthorizationEndpoint {

    /**
     * Only the id is kept; the realm entity is loaded again from the current session on each
     * request.
     */
    private final String realmId;
    /** What the browser sees first: "login", "register" or "reset". */
    private final String page;

    public AuthorizationEndpoint(RealmEntity realm, String page) {
        this.realmId = realm.getId();
        this.page = page;
    }

    @GET
    @Produces(MediaType.TEXT_HTML)
    public Response buildGet(@Context UriInfo uriInfo, @Context HttpHeaders headers, @Context HttpServerRequest request) {
        // The raw, undecoded query string is parsed the same way as a POST form body.
        return build(LoginActionsService.form(uriInfo.getRequestUri().getRawQuery()), uriInfo, headers, request);
    }

    @POST
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    @Produces(MediaType.TEXT_HTML)
    public Response buildPost(String body, @Context UriInfo uriInfo, @Context HttpHeaders headers, @Context HttpServerRequest request) {
        return build(LoginActionsService.form(body), uriInfo, headers, request);
    }

    /** The device authorization endpoint (RFC 8628). */
    @Path("device")
    public DeviceEndpoint authorizeDevice() {
        return new DeviceEndpoint(Models.session().get(RealmEntity.class, realmId));
    }

    /** The request's parameters, or those pushed under its request_uri. */
    private Response build(Map<String, String> asked, UriInfo uriInfo, HttpHeaders headers, HttpServerRequest request) {
        RealmEntity realm = Models.session().get(RealmEntity.class, realmId);
        String ip = request.remoteAddress().hostAddress();
        // request_uri is removed so it is not passed on with the other parameters.
        String requestUri = asked.remove("request_uri");
        Map<String, String> pushed = requestUri == null ? null : ParEndpoint.take(realm, requestUri);
        // A pushed request is used only if its client_id equals the query's client_id, or the
        // query has none. A request pushed for "a" but sent with client_id=b fails as
        // invalid_request_uri.
        boolean pushedOk = pushed != null && pushed.get("client_id").equals(asked.getOrDefault("client_id", pushed.get("client_id")));
        if (pushedOk) {
            // The map is copied because check() writes code_challenge_method into it.
            asked = new HashMap<>(pushed);
        }
        ClientEntity client = Models.client(realm, asked.get("client_id"));
        // Checks run in order: disabled realm, unusable request_uri, then the request itself.
        List<String> error = !realm.isEnabled() ? List.of("realm_not_enabled") : requestUri != null && !pushedOk ? List.of("invalid_request_uri")
                : check(client, asked, uriInfo);
        // The flow is started even on error, since it renders both the error page and the error
        // redirect.
        LoginFlow flow = LoginFlow.start(realm, asked, uriInfo, headers, ip);
        if (error != null && error.size() == 1) {
            EventRecorder.record(realm, "LOGIN_ERROR", asked.get("client_id"), null, null, ip, error.get(0), Map.of());
            // The error code is turned into a message key in camel case: "client_not_found"
            // becomes "clientNotFoundMessage".
            return flow.info(400, Pattern.compile("_(\\w)").matcher(error.get(0)).replaceAll(m -> m.group(1).toUpperCase()) + "Message", null);
        }
        // Clients that require pushed requests are refused only once the request has otherwise
        // passed.
        if (error == null && requestUri == null && "true".equals(Models.attribute(client, "require.pushed.authorization.requests"))) {
            error = List.of("invalid_request", "Pushed Authorization Request is only allowed.");
        }
        if (error != null) {
            // The description may be null, for example after an unsupported response_type.
            return flow.redirectError(error.get(0), error.get(1));
        }
        // Any page value other than "register" or "reset" starts a normal login.
        return switch (page) {
            case "register" -> flow.registerPage(null, null);
            case "reset" -> flow.resetPage(null);
            default -> flow.authenticate(null, null);
        };
    }

    /** The error of an authorization request and its description, or null; alone, an error for a page (not the redirect URI). */
    public static List<String> check(ClientEntity client, Map<String, String> asked, UriInfo uriInfo) {
        if (asked.get("code_challenge") != null) {
            asked.putIfAbsent("code_challenge_method", "plain");
        }
        String redirectUri = asked.get("redirect_uri");
        String error = client == null ? "client_not_found" : !client.isEnabled() ? "client_disabled"
                : redirectUri == null || !TokenManager.matches(client, redirectUri, client.getRedirectUris(), uriInfo) ? "invalid_redirect_uri" : null;
        if (error != null) {
            return List.of(error);
        }
        String type = asked.get("response_type");
        // Accepted types, in this fixed word order: code, code id_token, code token, code id_token
        // token, id_token, id_token token, token. "token code" is rejected.
        if (type == null || !type.matches("code( id_token)?( token)?|id_token( token)?|token")) {
            // Arrays.asList allows the null description that List.of would reject.
            return Arrays.asList(type == null ? "invalid_request" : "unsupported_response_type", type == null ? "Missing parameter: response_type" : null);
        }
        // Plain "code" needs the standard flow. Every other type needs the implicit flow, and also
        // the standard flow when it contains code, so "code id_token" needs both.
        if (type.equals("code") ? !client.isStandardFlowEnabled() : !client.isImplicitFlowEnabled()
                || type.contains("code") && !client.isStandardFlowEnabled()) {
            return List.of("unauthorized_client", "Client is not allowed to initiate browser login with the given response_type.");
        }
        // With no scope, the split gives a single empty string, which the scope check below skips.
        List<String> scopes = List.of(asked.getOrDefault("scope", "").trim().split("\\s+"));
        List<String> known = TokenManager.scopes(client, asked.get("scope")).stream().map(s -> s.getName()).toList();
        // The first failing check wins, in this order: response_mode, openid scope for id_token
        // types, nonce for id_token types, then PKCE.
        String invalid = !asked.getOrDefault("response_mode", "query").matches("query|fragment") ? "Invalid parameter: response_mode"
                : type.contains("id_token") && !scopes.contains("openid") ? "Missing openid scope"
                : type.contains("id_token") && asked.get("nonce") == null ? "Missing parameter: nonce" : pkceError(client, asked);
        if (invalid != null) {
            return List.of("invalid_request", invalid);
        }
        // openid is always allowed; every other scope must be one of the names TokenManager.scopes
        // returns for the client.
        if (scopes.stream().anyMatch(s -> !s.isEmpty() && !s.equals("openid") && !known.contains(s))) {
            return List.of("invalid_scope", "Invalid scopes: " + asked.get("scope"));
        }
        return null;
    }

    /** The error of the PKCE parameters, or null. */
    private static String pkceError(ClientEntity client, Map<String, String> asked) {
        String challenge = asked.get("code_challenge"), method = asked.get("code_challenge_method");
        // An empty value means the client requires no specific method and does not require PKCE.
        String required = Objects.toString(Models.attribute(client, "pkce.code.challenge.method"), "");
        if (challenge == null) {
            return required.isEmpty() ? null : "Missing parameter: code_challenge";
        }
        // The method must be plain or S256 and must equal the client's required one: required
        // "S256" with "plain" fails. The challenge must be 43 to 128 unreserved characters.
        return !List.of("plain", "S256").contains(method) || !required.isEmpty() && !required.equals(method)
                ? "Invalid parameter: code_challenge_method" : !challenge.matches("[A-Za-z0-9._~-]{43,128}") ? "Invalid parameter: code_challenge" : null;
    }
}
