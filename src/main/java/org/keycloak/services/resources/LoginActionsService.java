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
import jakarta.ws.rs.core.HttpHeaders;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.UriInfo;

import org.keycloak.authentication.LoginFlow;
import org.keycloak.models.jpa.Models;

/**
 * The pages and forms of a browser sign-in in progress: /realms/{realm}/login-actions/...; each
 * step works on the browser's authentication session, found by its cookie.
 */
@Produces(MediaType.TEXT_HTML)
public class LoginActionsService {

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
        return run(flow -> flow.authenticate(null, null));
    }

    @POST
    @Path("authenticate")
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    public Response authenticateForm(@QueryParam("execution") String execution, @FormParam("username") String username,
            @FormParam("password") String password, @FormParam("otp") String otp) {
        return run(flow -> flow.authenticate(execution, form("username", username, "password", password, "otp", otp)));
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
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    public Response processRegister(@FormParam("firstName") String firstName, @FormParam("lastName") String lastName,
            @FormParam("email") String email, @FormParam("username") String username, @FormParam("password") String password,
            @FormParam("password-confirm") String confirmation) {
        return run(flow -> flow.register(form("firstName", firstName, "lastName", lastName, "email", email, "username", username,
                "password", password, "password-confirm", confirmation)));
    }

    @GET
    @Path("reset-credentials")
    public Response resetCredentialsGET() {
        return run(flow -> flow.resetPage(null));
    }

    @POST
    @Path("reset-credentials")
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    public Response resetCredentialsPOST(@FormParam("username") String username) {
        return run(flow -> flow.resetCredentials(username));
    }

    @GET
    @Path("required-action")
    public Response requiredActionGET() {
        return run(flow -> flow.authenticate(null, null));
    }

    @POST
    @Path("required-action")
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    public Response requiredActionPOST(@QueryParam("execution") String action, @FormParam("password-new") String password,
            @FormParam("password-confirm") String confirmation, @FormParam("email") String email, @FormParam("firstName") String firstName,
            @FormParam("lastName") String lastName, @FormParam("totp") String totp, @FormParam("userLabel") String userLabel,
            @FormParam("accept") String accept) {
        return run(flow -> flow.requiredAction(String.valueOf(action), form("password-new", password, "password-confirm", confirmation,
                "email", email, "firstName", firstName, "lastName", lastName, "totp", totp, "userLabel", userLabel, "accept", accept)));
    }

    @POST
    @Path("consent")
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    public Response processConsent(@FormParam("accept") String accept) {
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
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    public Response firstBrokerLoginPost(@QueryParam("execution") String execution, @FormParam("email") String email,
            @FormParam("firstName") String firstName, @FormParam("lastName") String lastName) {
        return run(flow -> flow.authenticate(execution, form("email", email, "firstName", firstName, "lastName", lastName)));
    }

    @GET
    @Path("post-broker-login")
    public Response postBrokerLoginGet() {
        return authenticate();
    }

    @POST
    @Path("post-broker-login")
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    public Response postBrokerLoginPost(@QueryParam("execution") String execution) {
        return run(flow -> flow.authenticate(execution, Map.of()));
    }

    /** The link of an action token's mail; it needs no authentication session. */
    @GET
    @Path("action-token")
    public Response executeActionToken(@QueryParam("key") String key) {
        return flow().actionToken(key);
    }

    /** An information or error page by its message key, for a step that has no authentication session left. */
    @GET
    @Path("info")
    public Response detachedInfo(@QueryParam("message") String message, @QueryParam("error") boolean error) {
        return flow().info(error ? 400 : 200, message != null && message.matches("\\w+Message") ? message : "expiredActionMessage", null);
    }

    /** A form's fields by name, those not sent left out. */
    private static Map<String, String> form(String... fields) {
        Map<String, String> form = new HashMap<>();
        for (int i = 0; i < fields.length; i += 2) {
            if (fields[i + 1] != null) {
                form.put(fields[i], fields[i + 1]);
            }
        }
        return form;
    }

    private LoginFlow flow() {
        return LoginFlow.resume(Models.realm(realmName), uriInfo, headers, ip);
    }

    /** The step on the browser's authentication session; without one, the page that says it was not found. */
    private Response run(Function<LoginFlow, Response> step) {
        LoginFlow flow = flow();
        return flow.exists() ? step.apply(flow) : flow.info(400, "cookieNotFoundMessage", null);
    }
}
