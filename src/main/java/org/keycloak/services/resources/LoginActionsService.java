/*
 * Handles the requests of a browser sign-in under a realm's login-actions path by turning each one
 * into a call on a LoginFlow resumed from the realm, the request URI, the headers and the client
 * IP. Most routes go through run, which resumes the flow and performs the step only when an
 * authentication session exists; otherwise it answers with a 400 info page keyed
 * cookieNotFoundMessage. Form bodies arrive as raw strings and are decoded by form into
 * single-valued maps. The action-token and info routes call flow directly, so they work without a
 * session.
 */
package org.keycloak.services.resources;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.FormParam;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.HttpHeaders;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.UriInfo;

import org.keycloak.authentication.LoginFlow;
import org.keycloak.models.jpa.Models;

import io.netty.handler.codec.http.QueryStringDecoder;

/** The pages and forms of a browser sign-in in progress: /realms/{realm}/login-actions/... */
@Produces(MediaType.TEXT_HTML)
@Consumes(MediaType.APPLICATION_FORM_URLENCODED)
public class LoginActionsService {

    /**
     * The realm name, request context and client address are fixed for this request and passed to
     * every LoginFlow.resume call in flow.
     */
    private final String realmName;
    private final UriInfo uriInfo;
    private final HttpHeaders headers;
    private final String ip;

    public LoginActionsService(String realmName, UriInfo uriInfo, HttpHeaders headers, String ip) {
        this.realmName = realmName;
        this.uriInfo = uriInfo;
        this.headers = headers;
        this.ip = ip;
    }

    @GET
    @Path("authenticate")
    public Response authenticate() {
        // A plain GET passes no execution and no submitted fields to the flow.
        return run(flow -> flow.authenticate(null, null));
    }

    @POST
    @Path("authenticate")
    public Response authenticateForm(@QueryParam("execution") String execution, String body) {
        // The execution query parameter names the step the form was posted to; the raw body is
        // decoded by form.
        return run(flow -> flow.authenticate(execution, form(body)));
    }

    @GET
    @Path("restart")
    public Response restartSession() {
        return run(LoginFlow::restart);
    }

    @GET
    @Path("registration")
    public Response registerPage() {
        return run(flow -> flow.registerPage(null, null));
    }

    @POST
    @Path("registration")
    public Response processRegister(String body) {
        return run(flow -> flow.register(form(body)));
    }

    @GET
    @Path("reset-credentials")
    public Response resetCredentialsGET() {
        return run(flow -> flow.resetPage(null));
    }

    @POST
    @Path("reset-credentials")
    public Response resetCredentialsPOST(@FormParam("username") String username) {
        return run(flow -> flow.resetCredentials(username));
    }

    @GET
    @Path("required-action")
    public Response requiredActionGET() {
        // The GET of a required action takes the same path as authenticate, so the flow chooses
        // the page to show.
        return authenticate();
    }

    @POST
    @Path("required-action")
    public Response requiredActionPOST(@QueryParam("execution") String action, String body) {
        // String.valueOf turns a missing execution into the text "null", so requiredAction always
        // receives a non-null string.
        return run(flow -> flow.requiredAction(String.valueOf(action), form(body)));
    }

    @POST
    @Path("consent")
    public Response processConsent(@FormParam("accept") String accept) {
        // Consent counts as given whenever the accept field is present, whatever its value; an
        // absent field counts as declined.
        return run(flow -> flow.consent(accept != null));
    }

    /** The pages of a provider's first-broker-login and post-broker-login flows. */
    @GET
    @Path("first-broker-login")
    public Response firstBrokerLoginGet() {
        return authenticate();
    }

    @POST
    @Path("first-broker-login")
    public Response firstBrokerLoginPost(@QueryParam("execution") String execution, String body) {
        return run(flow -> flow.authenticate(execution, form(body)));
    }

    @GET
    @Path("post-broker-login")
    public Response postBrokerLoginGet() {
        return authenticate();
    }

    @POST
    @Path("post-broker-login")
    public Response postBrokerLoginPost(@QueryParam("execution") String execution) {
        // This POST reads no body, so an empty immutable map stands in for the form.
        return run(flow -> flow.authenticate(execution, Map.of()));
    }

    /** An action token's link (no authentication session needed). */
    @GET
    @Path("action-token")
    public Response executeActionToken(@QueryParam("key") String key) {
        // Calls the flow directly, skipping the session check in run.
        return flow().actionToken(key);
    }

    /** An information or error page by its message key. */
    @GET
    @Path("info")
    public Response detachedInfo(@QueryParam("message") String message, @QueryParam("error") boolean error) {
        // Only keys made of word characters and ending in Message are shown; anything else,
        // including null, falls back to expiredActionMessage. For example, loginTimeoutMessage
        // passes but a key containing a space does not. error=true gives status 400, otherwise
        // 200.
        return flow().info(error ? 400 : 200, message != null && message.matches("\\w+Message") ? message : "expiredActionMessage", null);
    }

    /** A form's or query's fields (first values). */
    public static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        // Decodes the body as a query string, with false meaning there is no leading path, and
        // keeps only the first value of a repeated name: a=1&a=2&b= gives {a=1, b=""}. A null body
        // becomes "" and yields an empty map.
        new QueryStringDecoder(Objects.toString(body, ""), false).parameters().forEach((name, values) -> form.put(name, values.get(0)));
        return form;
    }

    private LoginFlow flow() {
        return LoginFlow.resume(Models.realm(realmName), uriInfo, headers, ip);
    }

    /** The step on the browser's authentication session, if any. */
    private Response run(Function<LoginFlow, Response> step) {
        // A new LoginFlow is resumed for each request; nothing is kept between calls.
        LoginFlow flow = flow();
        return flow.exists() ? step.apply(flow) : flow.info(400, "cookieNotFoundMessage", null);
    }
}
