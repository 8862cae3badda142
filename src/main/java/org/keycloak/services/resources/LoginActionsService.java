package org.keycloak.services.resources;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.FormParam;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.core.HttpHeaders;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.UriInfo;

import org.keycloak.authentication.LoginFlow;
import org.keycloak.models.jpa.Models;

import io.vertx.core.http.HttpServerRequest;

/**
 * The pages and forms of a browser sign-in in progress: /realms/{realm}/login-actions/...; each
 * finds the browser's authentication session by its cookie.
 */
public class LoginActionsService {

    private final String realmName;

    public LoginActionsService(String realmName) {
        this.realmName = realmName;
    }

    @GET
    @Path("authenticate")
    @Produces(MediaType.TEXT_HTML)
    public Response authenticate(@Context UriInfo uriInfo, @Context HttpHeaders headers,
            @Context HttpServerRequest request) {
        return run(uriInfo, headers, request, flow -> flow.authenticate(null, null));
    }

    @POST
    @Path("authenticate")
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    @Produces(MediaType.TEXT_HTML)
    public Response authenticateForm(@QueryParam("execution") String execution, @FormParam("username") String username,
            @FormParam("password") String password, @FormParam("otp") String otp, @Context UriInfo uriInfo, @Context HttpHeaders headers,
            @Context HttpServerRequest request) {
        return run(uriInfo, headers, request, flow -> flow.authenticate(execution, form("username", username, "password", password, "otp", otp)));
    }

    @GET
    @Path("restart")
    @Produces(MediaType.TEXT_HTML)
    public Response restartSession(@Context UriInfo uriInfo, @Context HttpHeaders headers, @Context HttpServerRequest request) {
        return run(uriInfo, headers, request, LoginFlow::restart);
    }

    @GET
    @Path("registration")
    @Produces(MediaType.TEXT_HTML)
    public Response registerPage(@Context UriInfo uriInfo, @Context HttpHeaders headers, @Context HttpServerRequest request) {
        return run(uriInfo, headers, request, flow -> flow.registerPage(null, null));
    }

    @POST
    @Path("registration")
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    @Produces(MediaType.TEXT_HTML)
    public Response processRegister(@FormParam("firstName") String firstName, @FormParam("lastName") String lastName,
            @FormParam("email") String email, @FormParam("username") String username, @FormParam("password") String password,
            @FormParam("password-confirm") String confirmation, @Context UriInfo uriInfo, @Context HttpHeaders headers,
            @Context HttpServerRequest request) {
        return run(uriInfo, headers, request, flow -> flow.register(form("firstName", firstName, "lastName", lastName, "email", email,
                "username", username, "password", password, "password-confirm", confirmation)));
    }

    @GET
    @Path("reset-credentials")
    @Produces(MediaType.TEXT_HTML)
    public Response resetCredentialsGET(@Context UriInfo uriInfo, @Context HttpHeaders headers, @Context HttpServerRequest request) {
        return run(uriInfo, headers, request, flow -> flow.resetPage(null));
    }

    @POST
    @Path("reset-credentials")
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    @Produces(MediaType.TEXT_HTML)
    public Response resetCredentialsPOST(@FormParam("username") String username, @Context UriInfo uriInfo, @Context HttpHeaders headers,
            @Context HttpServerRequest request) {
        return run(uriInfo, headers, request, flow -> flow.resetCredentials(username));
    }

    @GET
    @Path("required-action")
    @Produces(MediaType.TEXT_HTML)
    public Response requiredActionGET(@Context UriInfo uriInfo, @Context HttpHeaders headers,
            @Context HttpServerRequest request) {
        return run(uriInfo, headers, request, flow -> flow.authenticate(null, null));
    }

    @POST
    @Path("required-action")
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    @Produces(MediaType.TEXT_HTML)
    public Response requiredActionPOST(@QueryParam("execution") String action, @FormParam("password-new") String password,
            @FormParam("password-confirm") String confirmation, @FormParam("email") String email, @FormParam("firstName") String firstName,
            @FormParam("lastName") String lastName, @FormParam("totp") String totp, @FormParam("userLabel") String userLabel,
            @FormParam("accept") String accept, @Context UriInfo uriInfo, @Context HttpHeaders headers, @Context HttpServerRequest request) {
        return run(uriInfo, headers, request, flow -> flow.requiredAction(String.valueOf(action), form("password-new", password,
                "password-confirm", confirmation, "email", email, "firstName", firstName, "lastName", lastName, "totp", totp,
                "userLabel", userLabel, "accept", accept)));
    }

    @POST
    @Path("consent")
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    @Produces(MediaType.TEXT_HTML)
    public Response processConsent(@FormParam("accept") String accept, @Context UriInfo uriInfo, @Context HttpHeaders headers,
            @Context HttpServerRequest request) {
        return run(uriInfo, headers, request, flow -> flow.consent(accept != null));
    }

    /** The link of an action token mail; it needs no authentication session. */
    @GET
    @Path("action-token")
    @Produces(MediaType.TEXT_HTML)
    public Response executeActionToken(@QueryParam("key") String key, @Context UriInfo uriInfo, @Context HttpHeaders headers,
            @Context HttpServerRequest request) {
        return flow(uriInfo, headers, request).actionToken(key);
    }

    /** An information or error page by its message key, for a step that has no authentication session left. */
    @GET
    @Path("info")
    @Produces(MediaType.TEXT_HTML)
    public Response detachedInfo(@QueryParam("message") String message, @QueryParam("error") boolean error, @Context UriInfo uriInfo,
            @Context HttpHeaders headers, @Context HttpServerRequest request) {
        String key = message != null && message.matches("\\w+Message") ? message : "expiredActionMessage";
        return LoginFlow.resume(Models.realm(realmName), uriInfo, headers, null).info(error ? 400 : 200, key, null);
    }

    /** A form's fields by name, those not sent left out. */
    static Map<String, String> form(String... fields) {
        Map<String, String> form = new HashMap<>();
        for (int i = 0; i < fields.length; i += 2) {
            if (fields[i + 1] != null) {
                form.put(fields[i], fields[i + 1]);
            }
        }
        return form;
    }

    private LoginFlow flow(UriInfo uriInfo, HttpHeaders headers, HttpServerRequest request) {
        return LoginFlow.resume(Models.realm(realmName), uriInfo, headers, request.remoteAddress().hostAddress());
    }

    /** The step on the browser's authentication session; without one, the page that says it was not found. */
    private Response run(UriInfo uriInfo, HttpHeaders headers, HttpServerRequest request, Function<LoginFlow, Response> step) {
        LoginFlow flow = flow(uriInfo, headers, request);
        return flow.exists() ? step.apply(flow) : flow.info(400, "cookieNotFoundMessage", null);
    }
}
