/*
 * Carries one browser sign-in across several requests. Its state is a notes map cached under an id
 * from Tokens.id() for LIFESPAN seconds; the browser holds that id in the COOKIE cookie, and start
 * or resume rebuilds a LoginFlow around it on each request. authenticate walks the browser flow's
 * steps, afterAuthentication then runs pending required actions and consent, and finish creates or
 * reuses the user and client sessions, redirects with a code or tokens and sets the SSO cookies.
 * Each page render or keep writes the notes back to the cache, and finish and redirectError remove
 * them. Steps report SUCCESS or ATTEMPTED by returning those two shared Response objects, compared
 * by reference; any other response is sent to the browser.
 */
package org.keycloak.authentication;

import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import jakarta.mail.MessagingException;
import jakarta.ws.rs.core.Cookie;
import jakarta.ws.rs.core.HttpHeaders;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.NewCookie;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.UriInfo;

import org.hibernate.Session;
import org.infinispan.Cache;
import org.keycloak.authentication.actiontoken.ActionTokens;
import org.keycloak.events.EventRecorder;
import org.keycloak.models.jpa.Db;
import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.Passwords;
import org.keycloak.models.jpa.entities.AuthenticationExecutionEntity;
import org.keycloak.models.jpa.entities.AuthenticatorConfigEntity;
import org.keycloak.models.jpa.entities.ClientEntity;
import org.keycloak.models.jpa.entities.ClientScopeEntity;
import org.keycloak.models.jpa.entities.CredentialEntity;
import org.keycloak.models.jpa.entities.IdentityProviderEntity;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.models.jpa.entities.UserConsentClientScopeEntity;
import org.keycloak.models.jpa.entities.UserConsentEntity;
import org.keycloak.models.jpa.entities.UserEntity;
import org.keycloak.models.jpa.entities.UserRequiredActionEntity;
import org.keycloak.models.jpa.session.PersistentClientSessionEntity;
import org.keycloak.models.jpa.session.PersistentUserSessionEntity;
import org.keycloak.organization.Organizations;
import org.keycloak.protocol.oidc.Html;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.protocol.oidc.Tokens;
import org.keycloak.protocol.oidc.endpoints.LogoutEndpoint;
import org.keycloak.protocol.oidc.endpoints.LoginStatusIframeEndpoint;
import org.keycloak.quarkus.runtime.storage.legacy.infinispan.CacheManagerFactory;
import org.keycloak.services.managers.BruteForceProtector;
import org.keycloak.services.resources.IdentityBrokerService;
import org.keycloak.services.resources.PublicRealmResource;
import org.keycloak.theme.Theme;

import io.quarkus.narayana.jta.QuarkusTransaction;

/** A browser sign-in (notes in a cache, by the {@link #COOKIE} cookie): browser flow, required actions, consent, code. */
public final class LoginFlow {

    public static final String COOKIE = "AUTH_SESSION_ID";
    /**
     * The authorization request parameters that restart keeps. Any other key is dropped, except
     * saml, which is copied separately.
     */
    public static final List<String> REQUEST = List.of("client_id", "redirect_uri", "response_type", "response_mode", "scope", "state",
            "nonce", "prompt", "max_age", "login_hint", "ui_locales", "code_challenge", "code_challenge_method", "kc_idp_hint");
    /**
     * Maps each supported required action to its template and title key, which actionPage splits
     * on the space. nextAction keeps only these keys, so an action stored for a user but missing
     * here is never shown.
     */
    private static final Map<String, String> ACTIONS = Map.of("UPDATE_PASSWORD", "login-update-password.html updatePasswordTitle", "UPDATE_PROFILE",
            "login-update-profile.html updateProfileTitle", "VERIFY_EMAIL", "login-verify-email.html verifyEmailTitle", "CONFIGURE_TOTP",
            "login-config-totp.html configureTotpTitle", "TERMS_AND_CONDITIONS", "terms.html termsTitle");
    /**
     * Sentinels compared with ==, never by status: a fresh Response.ok() would count as a page to
     * show, not as success. authenticate turns both into other responses, so neither reaches the
     * browser.
     */
    public static final Response SUCCESS = Response.ok().build();
    public static final Response ATTEMPTED = Response.noContent().build();
    /**
     * In seconds, so 30 minutes; each cache put starts the period again.
     */
    private static final int LIFESPAN = 1800;

    private final RealmEntity realm;
    private final UriInfo uriInfo;
    private final HttpHeaders headers;
    private final String ip;
    /**
     * null when resume found no session for this realm. The map itself is what the cache stores,
     * so in-place changes last only once a later put writes it back.
     */
    private HashMap<String, String> notes;
    /**
     * Set by restart when a new id is issued; keep and page then send the cookie with that id.
     */
    private boolean fresh;
    private final Map<String, String> messages;
    private final String locale;
    private UserEntity user;

    private LoginFlow(RealmEntity realm, UriInfo uriInfo, HttpHeaders headers, String ip, HashMap<String, String> notes) {
        this.realm = realm;
        this.uriInfo = uriInfo;
        this.headers = headers;
        this.ip = ip;
        this.notes = notes;
        // ui_locales from the request takes precedence over the kc_locale query parameter, and
        // Theme.locale also receives the headers.
        this.locale = Theme.locale(notes != null && notes.get("ui_locales") != null ? notes.get("ui_locales")
                : uriInfo.getQueryParameters().getFirst("kc_locale"), headers);
        this.messages = Theme.messages("login", realm.getId(), locale);
        // Only the user's id is kept in notes, so the entity is loaded again on every request.
        this.user = notes == null || notes.get("user") == null ? null : Models.session().get(UserEntity.class, notes.get("user"));
    }

    private static Cache<String, HashMap<String, String>> cache() {
        return CacheManagerFactory.cache(CacheManagerFactory.AUTHENTICATION_SESSIONS);
    }

    /** A new authentication session for an authorization request (keys of {@link #REQUEST}). */
    public static LoginFlow start(RealmEntity realm, Map<String, String> request, UriInfo uriInfo, HttpHeaders headers, String ip) {
        // The constructor gets the raw request so it can read ui_locales; restart then rebuilds
        // the notes from the allowed keys.
        LoginFlow flow = new LoginFlow(realm, uriInfo, headers, ip, new HashMap<>(request));
        flow.restart(request);
        return flow;
    }

    /** The browser's authentication session in the realm, if it {@link #exists()}. */
    public static LoginFlow resume(RealmEntity realm, UriInfo uriInfo, HttpHeaders headers, String ip) {
        // A missing cookie, an expired cache entry and an entry created for another realm all lead
        // to null notes. exists() is then false and the caller must start over.
        Cookie cookie = headers.getCookies().get(COOKIE);
        HashMap<String, String> notes = cookie == null ? null : cache().get(cookie.getValue());
        return new LoginFlow(realm, uriInfo, headers, ip, notes != null && realm.getId().equals(notes.get("realm")) ? notes : null);
    }

    public boolean exists() {
        return notes != null;
    }

    /**
     * Issues a new id, so the next response sets a new cookie. The done steps, user, authenticated
     * and every other note from the previous attempt are dropped.
     */
    private void restart(Map<String, String> request) {
        notes = new HashMap<>();
        REQUEST.stream().filter(key -> request.get(key) != null).forEach(key -> notes.put(key, request.get(key)));
        if (request.get("saml") != null) {
            notes.put("saml", request.get("saml"));
        }
        notes.put("id", Tokens.id());
        notes.put("realm", realm.getId());
        fresh = true;
        user = null;
    }

    /** The sign-in again from the first step. */
    public Response restart() {
        // Copies the notes first, because restart replaces the map it would otherwise be reading
        // from.
        restart(Map.copyOf(notes));
        return keep(Response.seeOther(URI.create(url("authenticate"))));
    }

    /** Runs the browser flow; a posted form goes to its step (execution). */
    public Response authenticate(String execution, Map<String, String> form) {
        // Once the sign-in is authenticated the flow is not run again; the request goes on with
        // required actions, consent or the final redirect.
        if (notes.containsKey("authenticated")) {
            return afterAuthentication();
        }
        // A "flow" note, set by the identity broker, runs that flow in place of the browser flow.
        // When it ends, the note is removed and the browser goes back to the broker endpoint named
        // by broker.next.
        Response result = flow(notes.getOrDefault("flow", realm.getBrowserFlow()), execution, form);
        // ATTEMPTED also counts when the steps tried identified a user without any of them
        // reporting SUCCESS.
        if (notes.containsKey("flow") && (result == SUCCESS || result == ATTEMPTED && user != null)) {
            notes.remove("flow");
            return keep(Response.status(302).location(URI.create(PublicRealmResource.url(uriInfo, realm) + "/broker/" + notes.get("broker.next"))));
        }
        if (result == SUCCESS || result == ATTEMPTED && user != null) {
            notes.put("authenticated", "true");
            return afterAuthentication();
        }
        // No step identified anyone, so the generic invalid-user page is shown with status 401.
        return result == ATTEMPTED ? info(401, "invalidUserMessage", null) : result;
    }

    /** A flow's steps in order: all required and conditional ones (conditions holding) pass, or else one alternative. */
    private Response flow(String flowId, String execution, Map<String, String> form) {
        // The flow runs in one of two modes. If any step is REQUIRED or CONDITIONAL, alternatives
        // are skipped, the other steps run in order, and the flow ends with SUCCESS after the last
        // one. Otherwise the first step returning SUCCESS ends the flow and ATTEMPTED steps pass
        // to the next one; with cookie and password form as alternatives, a valid SSO cookie skips
        // the form. A page or redirect from any step stops the walk and is returned. Steps that
        // succeeded are recorded in "done" and count as SUCCESS on later requests without running
        // again.
        List<AuthenticationExecutionEntity> steps = AuthenticationFlows.steps(flowId);
        boolean required = steps.stream().anyMatch(s -> List.of("REQUIRED", "CONDITIONAL").contains(s.getRequirement()));
        List<String> done = List.of(notes.getOrDefault("done", "").split(" "));
        for (AuthenticationExecutionEntity step : steps) {
            String requirement = step.getRequirement();
            // Skipped are disabled steps, conditional-* authenticators (read only by
            // conditionsHold), alternatives when some step is required, and CONDITIONAL sub-flows
            // whose conditions fail.
            if ("DISABLED".equals(requirement) || !step.isAuthenticatorFlow() && step.getAuthenticator().startsWith("conditional-")
                    || required && "ALTERNATIVE".equals(requirement) || "CONDITIONAL".equals(requirement) && !conditionsHold(step.getSubFlowId())) {
                continue;
            }
            // The posted form goes only to the step whose id equals execution; every other step
            // gets null and shows its page. Sub-flows receive the same execution and form, so
            // nested steps are reached too.
            Response result = done.contains(step.getId()) ? SUCCESS : step.isAuthenticatorFlow() ? flow(step.getSubFlowId(), execution, form)
                    : authenticator(step, step.getId().equals(execution) ? form : null);
            if (result == SUCCESS) {
                // done holds space-separated step ids; the first merge simply stores the id.
                notes.merge("done", step.getId(), (a, b) -> a + " " + b);
                if (!required) {
                    return SUCCESS;
                }
            } else if (result != ATTEMPTED) {
                return result;
            }
        }
        return required ? SUCCESS : ATTEMPTED;
    }

    /**
     * Holds when each enabled conditional-* step is conditional-user-configured, a user is known,
     * and the user has an OTP secret if any non-conditional step's authenticator name contains
     * "otp". A sub-flow with no enabled conditional steps holds trivially, because allMatch on an
     * empty stream is true. Any other conditional authenticator makes it fail.
     */
    private boolean conditionsHold(String flowId) {
        List<AuthenticationExecutionEntity> steps = AuthenticationFlows.steps(flowId);
        return steps.stream().filter(s -> !s.isAuthenticatorFlow() && s.getAuthenticator().startsWith("conditional-")
                && !"DISABLED".equals(s.getRequirement())).allMatch(s -> s.getAuthenticator().equals("conditional-user-configured")
                && user != null && steps.stream().filter(o -> !o.isAuthenticatorFlow() && !o.getAuthenticator().startsWith("conditional-"))
                .allMatch(o -> !o.getAuthenticator().contains("otp") || !otp().isEmpty()));
    }

    /**
     * A null form shows the step's page. idp-* authenticators other than the username form go to
     * the broker, and any authenticator not listed returns ATTEMPTED and is passed over.
     */
    private Response authenticator(AuthenticationExecutionEntity step, Map<String, String> form) {
        return switch (step.getAuthenticator()) {
            case "auth-cookie" -> cookie();
            case "auth-username-password-form", "idp-username-password-form" -> form == null ? loginPage(step.getId(), null, null) : password(step.getId(), form);
            // Without a user the step is passed over. A user with no OTP secret gets
            // CONFIGURE_TOTP queued and the step counts as done, so setup happens after
            // authentication as a required action.
            case "auth-otp-form" -> user == null ? ATTEMPTED : otp().isEmpty() ? setUpFirst("CONFIGURE_TOTP")
                    : form == null ? otpPage(step.getId(), null) : otp(step.getId(), form.get("otp"));
            case "identity-provider-redirector" -> redirector(step);
            case "direct-grant-validate-username", "direct-grant-validate-password", "direct-grant-validate-otp" -> grant(step.getAuthenticator());
            default -> step.getAuthenticator().startsWith("idp-") ? IdentityBrokerService.step(this, step, form) : ATTEMPTED;
        };
    }

    /** To the provider of the step's config defaultProvider, if enabled. */
    private Response redirector(AuthenticationExecutionEntity step) {
        // A missing config or a null provider lookup gives ATTEMPTED, and the flow moves on.
        IdentityProviderEntity provider = step.getAuthenticatorConfig() == null ? null : IdentityBrokerService.provider(realm,
                Models.session().get(AuthenticatorConfigEntity.class, step.getAuthenticatorConfig()).getConfig().get("defaultProvider"));
        return provider == null ? ATTEMPTED : IdentityBrokerService.toProvider(this, uriInfo, realm, provider);
    }

    /** The user the realm's direct grant flow lets in by a token request's fields (client_id, username, password, totp); else 401. */
    public static UserEntity directGrant(RealmEntity realm, HashMap<String, String> fields, UriInfo uriInfo, HttpHeaders headers, String ip) {
        // The token request's fields serve as notes, so username, password and totp are read from
        // them. The flow's result is ignored: each grant step throws on failure, and the closing
        // grant("") throws unless some step found a user who is not temporarily locked.
        LoginFlow flow = new LoginFlow(realm, uriInfo, headers, ip, fields);
        flow.flow(AuthenticationFlows.flow(realm.getId(), "direct grant").getId(), null, null);
        flow.grant("");
        return flow.user;
    }

    /** A direct grant step on the request's fields: SUCCESS, or 401 invalid_grant ("" checks only that there is a user, not locked). */
    private Response grant(String authenticator) {
        // Only the username step looks the user up; later steps check that same user.
        if (authenticator.endsWith("username")) {
            user = blank(notes.get("username")) ? null : Models.user(realm, notes.get("username"));
        }
        // The checks run in order: a user exists, the user is not temporarily locked, then the
        // step's own check. The password step verifies the password, the otp step needs a code
        // matching one of the user's secrets, and any other step, including "", passes. Every
        // credential failure becomes invalid_user_credentials.
        String failure = user == null ? "user_not_found" : BruteForceProtector.isTemporarilyDisabled(realm, user.getId())
                ? "user_temporarily_disabled" : (authenticator.endsWith("password") ? Passwords.verify(user, notes.get("password"))
                : !authenticator.endsWith("otp") || otpError(otp(), notes.get("totp")) == null) ? null : "invalid_user_credentials";
        if (failure == null) {
            return SUCCESS;
        }
        if (failure.equals("invalid_user_credentials")) {
            // Only wrong credentials count toward the lockout.
            BruteForceProtector.failedLogin(realm, user.getId(), ip);
        }
        // Recorded in its own transaction, so the event commits regardless of what becomes of the
        // request's transaction after the exception below.
        QuarkusTransaction.requiringNew().run(() -> event("LOGIN_ERROR", user, failure, Map.of("grant_type", "password", "username",
                notes.get("username"))));
        throw TokenManager.error(401, "invalid_grant", "Invalid user credentials");
    }

    /**
     * Queues a required action in the space-separated actions note and lets the step pass.
     */
    private Response setUpFirst(String action) {
        notes.merge("actions", action, (a, b) -> a + " " + b);
        return SUCCESS;
    }

    /** The SSO cookie's live session, unless prompt=login or max_age passed. */
    private Response cookie() {
        // The SSO cookie holds a signed token whose sid names a persistent user session. It is
        // refused when prompt=login, when the token fails to verify, when the session or its user
        // is missing, when the user is disabled, when the session has expired, or when more than
        // max_age seconds have passed since the session was created; max_age=300 with a session
        // 400 seconds old gives ATTEMPTED. A non-numeric max_age is caught and treated the same
        // way. On success, sso keeps the session id so that finish adds the client to that
        // session.
        Cookie cookie = headers.getCookies().get(LogoutEndpoint.IDENTITY_COOKIE);
        if (cookie == null || "login".equals(notes.get("prompt"))) {
            return ATTEMPTED;
        }
        try {
            PersistentUserSessionEntity session = Models.session().get(PersistentUserSessionEntity.class,
                    (String) Tokens.verify(realm, cookie.getValue()).get("sid"));
            UserEntity found = session == null ? null : Models.session().get(UserEntity.class, session.getUserId());
            if (found == null || !found.isEnabled() || TokenManager.expiry(realm, session) < TokenManager.now()
                    || notes.get("max_age") != null && TokenManager.now() - session.getCreatedOn() > Integer.parseInt(notes.get("max_age"))) {
                return ATTEMPTED;
            }
            setUser(found);
            notes.put("sso", session.getId());
            return SUCCESS;
        } catch (Tokens.InvalidTokenException | NumberFormatException e) {
            return ATTEMPTED;
        }
    }

    /**
     * Errors are checked in order: unknown user, disabled, temporarily locked, wrong password. An
     * unknown user and a wrong password share invalidUserMessage on the page, and the form is
     * shown again with the typed username.
     */
    private Response password(String execution, Map<String, String> form) {
        String username = form.getOrDefault("username", "").trim();
        UserEntity found = username.isEmpty() ? null : Models.user(realm, username);
        String error = found == null ? "user_not_found" : !found.isEnabled() ? "user_disabled"
                : BruteForceProtector.isTemporarilyDisabled(realm, found.getId()) ? "user_temporarily_disabled"
                : !Passwords.verify(found, form.get("password")) ? "invalid_user_credentials" : null;
        if (error == null) {
            setUser(found);
            return SUCCESS;
        }
        // Only a wrong password counts toward the lockout, and found is non-null at this point.
        if (error.equals("invalid_user_credentials")) {
            BruteForceProtector.failedLogin(realm, found.getId(), ip);
        }
        event("LOGIN_ERROR", found, error, Map.of("username", username));
        return loginPage(execution, username, Map.of("user_disabled", "accountDisabledMessage", "user_temporarily_disabled",
                "accountTemporarilyDisabledMessage").getOrDefault(error, "invalidUserMessage"));
    }

    /**
     * Every failure, including a missing code, counts as a failed login and records an event
     * before the page is shown again.
     */
    private Response otp(String execution, String code) {
        String error = otpError(otp(), code);
        if (error == null) {
            return SUCCESS;
        }
        BruteForceProtector.failedLogin(realm, user.getId(), ip);
        event("LOGIN_ERROR", user, "invalid_user_credentials", Map.of());
        return otpPage(execution, error);
    }

    /**
     * A blank code gives missingTotpMessage; otherwise it is enough for any one of the secrets to
     * accept the code.
     */
    private static String otpError(List<String> secrets, String code) {
        return blank(code) ? "missingTotpMessage" : secrets.stream().anyMatch(secret -> Totp.valid(secret, code)) ? null : "invalidTotpMessage";
    }

    /**
     * Each secret is the value field extracted from the stored secretData JSON; a string without
     * that field is kept as it is. A known user is required.
     */
    private List<String> otp() {
        return Db.list(String.class, "select secretData from CredentialEntity where user.id = :user and type = 'otp'", "user", user.getId()).stream()
                .map(secret -> secret.replaceAll("(?s).*\"value\"\\s*:\\s*\"([^\"]*)\".*", "$1")).toList();
    }

    /**
     * The live map, not a copy: the broker writes its notes into it.
     */
    public Map<String, String> notes() {
        return notes;
    }

    public UserEntity user() {
        return user;
    }

    /** The user a broker found, signed in. */
    public Response signedIn(UserEntity user) {
        // Marks the sign-in authenticated, so the flow is not run again.
        setUser(user);
        notes.put("authenticated", "true");
        return afterAuthentication();
    }

    /** A page of a broker's step. */
    public Response step(String template, String titleKey, Map<String, String> model, String error) {
        return page(template, text(titleKey), model, error, null);
    }

    /** A response that leaves the sign-in for a while, the session kept. */
    public Response keep(Response.ResponseBuilder response) {
        // Caches the notes, then adds the session cookie (max age -1) only when the id is new;
        // otherwise the browser's cookie already holds this id.
        cache().put(notes.get("id"), notes, LIFESPAN, TimeUnit.SECONDS);
        return (fresh ? response.cookie(cookie(COOKIE, notes.get("id"), -1, true)) : response).build();
    }

    /**
     * Keeps user and the notes' user id in step with each other.
     */
    public void setUser(UserEntity user) {
        this.user = user;
        notes.put("user", user.getId());
    }

    /**
     * Order matters: every pending required action is finished before consent, and consent before
     * the session is created. Sessions started from an action link (info) skip consent.
     */
    private Response afterAuthentication() {
        String action = nextAction();
        if (action != null) {
            return actionPage(action, null);
        }
        ClientEntity client = Models.client(realm, notes.get("client_id"));
        if (client != null && client.isConsentRequired() && !notes.containsKey("info") && !consented(client)) {
            // prompt=none forbids the consent page, so the client receives consent_required.
            if ("none".equals(notes.get("prompt"))) {
                return redirectError("consent_required", null);
            }
            // Scopes whose display.on.consent.screen attribute is exactly "false" are left off the
            // page; a missing attribute shows the scope. Scope names are localized and escaped.
            String scopes = TokenManager.scopes(client, notes.get("scope")).stream().filter(s -> !"false".equals(Db.first(String.class,
                    "select a.value from ClientScopeAttributeEntity a where a.clientScope.id = :scope and a.name = 'display.on.consent.screen'",
                    "scope", s.getId()))).map(s -> "<li>" + Html.escape(text("scope." + s.getName())) + "</li>").collect(Collectors.joining());
            return page("login-oauth-grant.html", text("consentTitle", client.getName() == null ? client.getClientId() : client.getName()),
                    Map.of("action", url("consent"), "scopes", scopes), null, null);
        }
        return finish(client);
    }

    private String nextAction() {
        // Pending actions are those queued in notes plus those stored for the user. VERIFY_EMAIL
        // is dropped when there is no email or it is already verified, unknown keys are dropped,
        // and the enabled provider with the lowest priority wins. With UPDATE_PASSWORD at priority
        // 30 and VERIFY_EMAIL at 10 pending, VERIFY_EMAIL comes first; the result is null when
        // nothing is left.
        Set<String> pending = new HashSet<>(List.of(notes.getOrDefault("actions", "").split(" ")));
        pending.addAll(Db.list(String.class, "select a.action from UserRequiredActionEntity a where a.user.id = :user", "user", user.getId()));
        if (user.getEmail() == null || user.isEmailVerified()) {
            pending.remove("VERIFY_EMAIL");
        }
        pending.retainAll(ACTIONS.keySet());
        return Db.first(String.class, "select p.alias from RequiredActionProviderEntity p where p.realmId = :realm and p.enabled = true"
                + " and p.alias in :actions order by p.priority", "realm", realm.getId(), "actions", pending);
    }

    private Response actionPage(String action, String error) {
        Map<String, String> model = new HashMap<>(Map.of("action", url("required-action?execution=" + action), "email",
                Html.escape(user.getEmail()), "firstName", Html.escape(user.getFirstName()), "lastName", Html.escape(user.getLastName())));
        // The verification mail goes out only the first time this page shows, tracked by
        // verifySent, and a mail failure appears as the page's error. The link lives 43200
        // seconds, which is 12 hours.
        if (action.equals("VERIFY_EMAIL") && notes.putIfAbsent("verifySent", "true") == null) {
            error = mail(user, ActionTokens.VERIFY_EMAIL, "SEND_VERIFY_EMAIL", 43200);
        } else if (action.equals("CONFIGURE_TOTP")) {
            // The new secret is kept in notes, so a reload shows the same secret that the
            // submitted code is checked against.
            model.put("secret", notes.computeIfAbsent("totpSecret", key -> Totp.newSecret()));
            model.put("uri", Html.escape(Totp.uri(realm.getName(), user.getUsername(), model.get("secret"))));
        }
        String[] page = ACTIONS.get(action).split(" ");
        return page(page[0], text(page[1]), model, error, null);
    }

    /** A required action's form: done, the next step; else its page again with the error. */
    public Response requiredAction(String action, Map<String, String> form) {
        // A post for anything other than the current next action, or one sent before
        // authentication, is ignored and the sign-in resumes where it stands. A stale or repeated
        // form therefore cannot finish an action out of order.
        if (user == null || !notes.containsKey("authenticated") || !action.equals(nextAction())) {
            return user == null ? authenticate(null, null) : afterAuthentication();
        }
        // A VERIFY_EMAIL post resends the mail. Actions without a form of their own, such as
        // terms, pass only with accept and otherwise give cancel.
        String error = switch (action) {
            case "UPDATE_PASSWORD" -> passwordError(form.get("password-new"), form.get("password-confirm"), user.getUsername(), user.getEmail());
            case "UPDATE_PROFILE" -> profileError(form, user);
            case "VERIFY_EMAIL" -> mail(user, ActionTokens.VERIFY_EMAIL, "SEND_VERIFY_EMAIL", 43200);
            case "CONFIGURE_TOTP" -> otpError(List.of(notes.get("totpSecret")), form.get("totp"));
            default -> form.containsKey("accept") ? null : "cancel";
        };
        if ("cancel".equals(error)) {
            return redirectError("access_denied", null);
        }
        // Email verification never completes here; only the mailed link completes it, through
        // actionToken.
        if (error != null || action.equals("VERIFY_EMAIL")) {
            return actionPage(action, error);
        }
        switch (action) {
            case "UPDATE_PASSWORD" -> Passwords.set(user, form.get("password-new"));
            case "UPDATE_PROFILE" -> setProfile(user, form);
            case "CONFIGURE_TOTP" -> {
                // The secret is removed from the notes as it is stored. The credential records six
                // digits, a 30-second period and HmacSHA1.
                CredentialEntity credential = Models.JSON.convertValue(Map.of("id", Tokens.id(), "type", "otp", "secretData", "{\"value\":\""
                        + notes.remove("totpSecret") + "\"}", "credentialData", "{\"subType\":\"totp\",\"digits\":6,\"counter\":0,\"period\":30,"
                        + "\"algorithm\":\"HmacSHA1\"}", "createdDate", System.currentTimeMillis(), "priority", 20), CredentialEntity.class);
                credential.setUserLabel(form.get("userLabel"));
                credential.setUser(user);
                Models.session().persist(credential);
            }
        }
        completed(action);
        // CONFIGURE_TOTP is logged as UPDATE_TOTP, UPDATE_* actions under their own names, and all
        // others as CUSTOM_REQUIRED_ACTION.
        event(action.equals("CONFIGURE_TOTP") ? "UPDATE_TOTP" : action.startsWith("UPDATE") ? action : "CUSTOM_REQUIRED_ACTION", user, null,
                Map.of("custom_required_action", action));
        return afterAuthentication();
    }

    /**
     * Removes the action both from the user's stored actions and from the queued note. Blanking it
     * can leave a double space; the empty entry this produces is discarded by nextAction along
     * with the other unknown keys.
     */
    private void completed(String action) {
        Db.execute("delete from UserRequiredActionEntity where user.id = :user and action = :action", "user", user.getId(), "action", action);
        // notes can be null when an action link is opened without a sign-in.
        if (notes != null) {
            notes.computeIfPresent("actions", (key, actions) -> actions.replace(action, "").trim());
        }
    }

    private String profileError(Map<String, String> form, UserEntity self) {
        String email = form.get("email");
        // The checks run in order: first name present, last name present, email present, email
        // with exactly one @ and no spaces, and email not used by another user of the realm.
        return blank(form.get("firstName")) ? "missingFirstNameMessage" : blank(form.get("lastName")) ? "missingLastNameMessage"
                : blank(email) ? "missingEmailMessage" : !email.trim().matches("[^@\\s]+@[^@\\s]+") ? "invalidEmailMessage"
                : taken("email", email, self) ? "emailExistsMessage" : null;
    }

    private static void setProfile(UserEntity who, Map<String, String> form) {
        // The email stays verified only when the new address equals the old one ignoring case, so
        // changing a verified a@x to b@x resets the flag. String.valueOf covers a user without an
        // email.
        who.setEmailVerified(who.isEmailVerified() && form.get("email").trim().equalsIgnoreCase(String.valueOf(who.getEmail())));
        who.setEmail(form.get("email").trim().toLowerCase());
        who.setFirstName(form.get("firstName").trim());
        who.setLastName(form.get("lastName").trim());
    }

    private boolean taken(String field, String value, UserEntity self) {
        // field is placed into the query text, so only the fixed names email and username are
        // passed to it. self is left out of the count.
        return Db.count("from UserEntity u where u.realmId = :realm and lower(u." + field + ") = :value and u.id <> :self", "realm", realm.getId(),
                "value", value.trim().toLowerCase(), "self", self == null ? "" : self.getId()) > 0;
    }

    private String passwordError(String password, String confirmation, String username, String email) {
        // The checks run in order: password present, confirmation matching, then the realm policy.
        // policyError gives a message key and its argument, which text formats.
        String[] broken = blank(password) ? null : Passwords.policyError(realm, username, email, password);
        return blank(password) ? "missingPasswordMessage" : !password.equals(confirmation) ? "invalidPasswordConfirmMessage"
                : broken == null ? null : text(broken[0], broken[1]);
    }

    private static boolean blank(String value) {
        return value == null || value.isBlank();
    }

    /**
     * Returns null on success. A mail failure becomes the message key shown on the page plus an
     * event with the _ERROR suffix. The link carries this session's id.
     */
    private String mail(UserEntity who, String type, String event, int lifespan) {
        try {
            ActionTokens.send(uriInfo, realm, who, type, Map.of("session", notes.get("id")), lifespan);
            event(event, who, null, Map.of("email", who.getEmail()));
            return null;
        } catch (MessagingException e) {
            event(event + "_ERROR", who, "email_send_failed", Map.of());
            return "emailSendErrorMessage";
        }
    }

    private List<String> granted(ClientEntity client) {
        return Db.list(String.class, "select s.scopeId from UserConsentClientScopeEntity s where s.userConsent.user.id = :user"
                + " and s.userConsent.clientId = :client", "user", user.getId(), "client", client.getId());
    }

    private boolean consented(ClientEntity client) {
        // Consent is complete only when every requested scope is among those already granted.
        return new HashSet<>(granted(client))
                .containsAll(TokenManager.scopes(client, notes.get("scope")).stream().map(ClientScopeEntity::getId).toList());
    }

    /** The consent page's answer: granted, stored, and the sign-in ends; denied, access_denied. */
    public Response consent(boolean accepted) {
        ClientEntity client = Models.client(realm, notes.get("client_id"));
        // Without an authenticated user or a known client, the answer is ignored and the sign-in
        // resumes.
        if (user == null || !notes.containsKey("authenticated") || client == null) {
            return authenticate(null, null);
        }
        if (!accepted) {
            event("LOGIN_ERROR", user, "rejected_by_user", Map.of());
            return redirectError("access_denied", null);
        }
        UserConsentEntity consent = Db.first(UserConsentEntity.class, "from UserConsentEntity where user.id = :user and clientId = :client",
                "user", user.getId(), "client", client.getId());
        long now = System.currentTimeMillis();
        // There is one consent row per user and client. Later grants add only the scopes not yet
        // stored, so repeated grants do not duplicate rows.
        if (consent == null) {
            consent = Models.JSON.convertValue(Map.of("id", Tokens.id(), "clientId", client.getId(), "createdDate", now),
                    UserConsentEntity.class);
            consent.setUser(user);
            Models.session().persist(consent);
        }
        consent.setLastUpdatedDate(now);
        List<String> stored = granted(client);
        for (ClientScopeEntity scope : TokenManager.scopes(client, notes.get("scope")).stream().filter(s -> !stored.contains(s.getId())).toList()) {
            UserConsentClientScopeEntity granted = Models.JSON.convertValue(Map.of("id", Tokens.id(), "scopeId", scope.getId()),
                    UserConsentClientScopeEntity.class);
            granted.setUserConsent(consent);
            Models.session().persist(granted);
        }
        event("GRANT_CONSENT", user, null, Map.of("granted_client_scopes", notes.getOrDefault("scope", "")));
        return finish(client);
    }

    /** The end: a client session in the (SSO or new) user session, the code or tokens; an action link ends on a page. */
    private Response finish(ClientEntity client) {
        // The cached session ends first, and the user's brute-force failures are cleared.
        cache().remove(notes.get("id"));
        BruteForceProtector.clear(realm.getId(), user.getId());
        // Sign-ins from action links, or without a client, end on an information page, with a link
        // back to redirect_uri when one is present.
        if (notes.containsKey("info") || client == null) {
            String back = notes.get("redirect_uri");
            return info(200, "accountUpdatedMessage", back == null ? null : link(back, "backToApplication"));
        }
        Session session = Models.session();
        PersistentUserSessionEntity userSession = notes.get("sso") == null ? null : session.get(PersistentUserSessionEntity.class, notes.get("sso"));
        PersistentClientSessionEntity clientSession = userSession == null ? null : Db.first(PersistentClientSessionEntity.class, "from"
                + " PersistentClientSessionEntity where userSessionId = :session and clientId = :client", "session", userSession.getId(),
                "client", client.getId());
        // There are three cases. Without an SSO session, TokenManager starts a user session and a
        // client session. With an SSO session but no session for this client, a client session is
        // added. When both already exist, they are refreshed.
        if (userSession == null) {
            clientSession = TokenManager.startSession(realm, user, client, notes.get("scope"), false);
            userSession = session.get(PersistentUserSessionEntity.class, clientSession.getUserSessionId());
        } else if (clientSession == null) {
            clientSession = Models.JSON.convertValue(Map.of("id", Tokens.id(), "userSessionId", userSession.getId(), "clientId", client.getId()),
                    PersistentClientSessionEntity.class);
            session.persist(clientSession);
        }
        userSession.setLastSessionRefresh(TokenManager.now());
        clientSession.setTimestamp(TokenManager.now());
        Map<String, Object> data = TokenManager.data(clientSession);
        data.put("scope", notes.getOrDefault("scope", ""));
        data.put("nonce", notes.get("nonce"));
        // The broker session from these notes takes precedence over the one stored with the client
        // session.
        data.put("brokerSession", notes.getOrDefault("broker.session", (String) data.get("brokerSession")));
        TokenManager.setData(clientSession, data);
        // response_type is split on spaces, so "code id_token" yields both a code and an ID token.
        List<String> types = List.of(notes.get("response_type").split(" "));
        Map<String, String> params = new LinkedHashMap<>();
        if (types.contains("code")) {
            params.put("code", TokenManager.createCode(realm, clientSession, notes.get("redirect_uri"), notes.get("nonce"),
                    notes.get("code_challenge"), notes.get("code_challenge_method")));
        }
        if (types.contains("token") || types.contains("id_token")) {
            Map<?, ?> tokens = (Map<?, ?>) TokenManager.tokenResponse(uriInfo, headers, realm, client, user, clientSession, false).getEntity();
            // With token, the four token fields are returned; with id_token alone, only that one.
            // Absent values are skipped.
            for (String key : types.contains("token") ? List.of("access_token", "token_type", "expires_in", "id_token") : List.of("id_token")) {
                if (tokens.get(key) != null) {
                    params.put(key, String.valueOf(tokens.get(key)));
                }
            }
        }
        params.put("session_state", userSession.getId());
        notes.put("sso", userSession.getId());
        event("LOGIN", user, null, Map.of("auth_method", "openid-connect", "redirect_uri", notes.get("redirect_uri"),
                "code_id", clientSession.getId(), "username", user.getUsername()));
        // expiry is an absolute time in seconds, and maxAge is its distance from now: a session
        // expiring in 1800 seconds gives cookies lasting 1800 seconds.
        int expiry = TokenManager.expiry(realm, userSession), maxAge = expiry - TokenManager.now();
        String identity = Tokens.sign(realm, Map.of("iss", PublicRealmResource.url(uriInfo, realm), "sub", user.getId(), "sid", userSession.getId(),
                "typ", "Serialized-ID", "exp", expiry), "HS512");
        // The identity cookie is the signed token that cookie() reads on the next sign-in. The
        // session cookie is not httpOnly, so page scripts can read it. COOKIE is cleared with max
        // age 0.
        return redirect(params).cookie(cookie(LogoutEndpoint.IDENTITY_COOKIE, identity, maxAge, true),
                cookie(LoginStatusIframeEndpoint.SESSION_COOKIE, userSession.getId(), maxAge, false), cookie(COOKIE, "", 0, true)).build();
    }

    /** The redirect URI with an error; the authentication session ends. */
    public Response redirectError(String error, String description) {
        // Ends the session as finish does, but sends the error to the client instead of a code.
        cache().remove(notes.get("id"));
        event("LOGIN_ERROR", user, error, Map.of());
        Map<String, String> params = new LinkedHashMap<>(Map.of("error", error));
        if (description != null) {
            params.put("error_description", description);
        }
        return redirect(params).cookie(cookie(COOKIE, "", 0, true)).build();
    }

    private Response.ResponseBuilder redirect(Map<String, String> params) {
        // SAML requests are answered through the SAML service with the same parameters.
        if (notes.get("saml") != null) {
            return org.keycloak.protocol.saml.SamlService.loggedIn(uriInfo, realm, notes, user, params);
        }
        if (notes.get("state") != null) {
            params.put("state", notes.get("state"));
        }
        String uri = notes.get("redirect_uri"), encoded = params.entrySet().stream().map(e -> e.getKey() + "="
                + URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8)).collect(Collectors.joining("&"));
        // Without response_mode, a response type of exactly "code" uses the query and any other
        // type uses the fragment. In the query case, the parameters are joined with & when
        // redirect_uri already contains a ?. In the fragment case, any existing fragment is
        // replaced, so cb#x with code=c becomes cb#code=c.
        return Response.status(302).location(URI.create(notes.getOrDefault("response_mode", notes.getOrDefault("response_type", "code")
                .equals("code") ? "query" : "fragment").equals("query") ? uri + (uri.contains("?") ? "&" : "?") + encoded
                : uri.replaceAll("#.*", "") + "#" + encoded));
    }

    public Response registerPage(Map<String, String> form, String error) {
        if (!registrationAllowed()) {
            return info(403, "registrationNotAllowedMessage", null);
        }
        // The typed values are escaped before they go back into the form.
        Map<String, String> model = new HashMap<>(Map.of("action", url("registration"), "links", link("authenticate", "backToLogin")));
        for (String field : List.of("firstName", "lastName", "email", "username")) {
            model.put(field, Html.escape(form == null ? null : form.get(field)));
        }
        return page("register.html", text("registerTitle"), model, error, null);
    }

    /** The registration form: a new user, signed in, with the realm's default required actions. */
    public Response register(Map<String, String> form) {
        // With registration closed, the form page is returned again, and it then shows the
        // not-allowed message.
        if (!registrationAllowed()) {
            return registerPage(null, null);
        }
        String username = form.get("username"), password = form.get("password");
        String error = profileError(form, null);
        // The checks run in order: profile, username present and free, then the password; the
        // first failure is shown.
        error = error != null ? error : blank(username) ? "missingUsernameMessage" : taken("username", username, null) ? "usernameExistsMessage"
                : passwordError(password, form.get("password-confirm"), username, form.get("email"));
        if (error != null) {
            event("REGISTER_ERROR", null, error, Map.of("username", String.valueOf(username)));
            return registerPage(form, error);
        }
        UserEntity created = Models.newUser(realm, username);
        setProfile(created, form);
        Passwords.set(created, password);
        // The realm's enabled default actions, plus VERIFY_EMAIL when the realm verifies emails,
        // are stored for the new user, and afterAuthentication asks for them immediately.
        Set<String> defaults = new HashSet<>(Db.list(String.class, "select p.alias from RequiredActionProviderEntity p where p.realmId = :realm"
                + " and p.enabled = true and p.defaultAction = true", "realm", realm.getId()));
        if (realm.isVerifyEmail()) {
            defaults.add("VERIFY_EMAIL");
        }
        for (String action : defaults) {
            UserRequiredActionEntity required = new UserRequiredActionEntity();
            required.setUser(created);
            required.setAction(action);
            Models.session().persist(required);
        }
        if (notes.containsKey("org")) {
            Organizations.join(notes.get("org"), created);
        }
        // Writes the new user and its rows before afterAuthentication queries them.
        Models.session().flush();
        setUser(created);
        notes.put("authenticated", "true");
        event("REGISTER", created, null, Map.of("username", created.getUsername(), "email", created.getEmail(), "register_method", "form"));
        return afterAuthentication();
    }

    /** Registration is open in the realm, or to whom an organization invited. */
    private boolean registrationAllowed() {
        // Registration is allowed when it is open in the realm, or when an invitation set the org
        // note through actionToken.
        return realm.isRegistrationAllowed() || notes != null && notes.containsKey("org");
    }

    public Response resetPage(String error) {
        return realm.isResetPasswordAllowed() ? page("login-reset-password.html", text("resetPasswordTitle"),
                Map.of("action", url("reset-credentials"), "links", link("authenticate", "backToLogin")), error, null)
                : info(403, "resetCredentialNotAllowedMessage", null);
    }

    /** The reset form: a mail with a link to set a new password; the same answer for an unknown user. */
    public Response resetCredentials(String username) {
        // A blank username shows missingUsernameMessage; when reset is turned off, resetPage shows
        // the not-allowed page instead.
        if (!realm.isResetPasswordAllowed() || blank(username)) {
            return resetPage(realm.isResetPasswordAllowed() ? "missingUsernameMessage" : null);
        }
        UserEntity found = Models.user(realm, username.trim(), true);
        // An unknown, disabled or email-less user gets the same emailSentMessage page as a real
        // one; only the recorded event differs. The mailed link lives 300 seconds.
        if (found == null || !found.isEnabled() || found.getEmail() == null) {
            event("SEND_RESET_PASSWORD_ERROR", found, found == null ? "user_not_found" : "invalid_email", Map.of("username", username));
        } else if (mail(found, ActionTokens.RESET_CREDENTIALS, "SEND_RESET_PASSWORD", 300) != null) {
            return resetPage("emailSendErrorMessage");
        }
        return page(null, text("infoTitle"), Map.of("body", link("authenticate", "backToLogin")), "emailSentMessage", "info");
    }

    /** An action token's link: a verified email, or its user signed in to run its actions. */
    public Response actionToken(String key) {
        // An invitation for someone without an account starts a new session in info mode with the
        // org note set, so registrationAllowed lets them register.
        Map<String, String> token = ActionTokens.consume(realm, key);
        if (token != null && token.get("user") == null && token.get("org") != null) {
            restart(token);
            notes.putAll(Map.of("info", "true", "org", token.get("org")));
            return registerPage(token, null);
        }
        UserEntity owner = token == null ? null : Models.session().get(UserEntity.class, token.get("user"));
        // A token that fails to consume, an unknown user or a disabled user gets the
        // expired-action page.
        if (owner == null || !owner.isEnabled()) {
            event("EXECUTE_ACTION_TOKEN_ERROR", owner, "invalid_code", Map.of());
            return info(400, "expiredActionMessage", null);
        }
        // same is true when the link comes back in the browser session that sent it.
        boolean same = notes != null && notes.get("id").equals(token.get("session")), verify = token.get("type").equals(ActionTokens.VERIFY_EMAIL);
        // Any token listing VERIFY_EMAIL among its actions also marks the email verified and
        // clears that action.
        if (verify || String.valueOf(token.get("actions")).contains("VERIFY_EMAIL")) {
            owner.setEmailVerified(true);
            user = owner;
            completed("VERIFY_EMAIL");
            event("VERIFY_EMAIL", owner, null, Map.of("email", String.valueOf(owner.getEmail())));
        }
        if (verify) {
            // A verify link resumes the sign-in only in the same session and for the same, already
            // authenticated, user; otherwise it ends on a confirmation page.
            return same && owner.getId().equals(notes.get("user")) && notes.containsKey("authenticated") ? afterAuthentication()
                    : info(200, "emailVerifiedMessage", null);
        }
        // Other links opened in a different session start an info session, which finish ends on an
        // information page rather than a redirect.
        if (!same) {
            restart(token);
            notes.put("info", "true");
        }
        setUser(owner);
        if (token.get("org") != null) {
            Organizations.join(token.get("org"), owner);
        }
        // A reset link queues UPDATE_PASSWORD; other tokens queue their listed actions, which
        // afterAuthentication then runs.
        notes.putAll(Map.of("authenticated", "true", "actions", token.get("type").equals(ActionTokens.RESET_CREDENTIALS) ? "UPDATE_PASSWORD"
                : token.getOrDefault("actions", "")));
        return afterAuthentication();
    }

    private String text(String key, Object... args) {
        return Theme.text(messages, key, args);
    }

    private String url(String action) {
        return PublicRealmResource.url(uriInfo, realm) + "/login-actions/" + action;
    }

    /**
     * A value containing ":" is used as an absolute URL, anything else as a login-actions path;
     * both are escaped.
     */
    private String link(String action, String key) {
        return "<p class=\"links\"><a href=\"" + Html.escape(action.contains(":") ? action : url(action)) + "\">" + Html.escape(text(key))
                + "</a></p>";
    }

    private Response loginPage(String execution, String username, String error) {
        // kc_idp_hint is consumed on first use, so the form shows after returning from the broker.
        // A "flow" note means the broker is already in charge, and the hint is then ignored.
        String hint = notes.remove("kc_idp_hint");
        if (hint != null && IdentityBrokerService.provider(realm, hint) != null && !notes.containsKey("flow")) {
            return IdentityBrokerService.toProvider(this, uriInfo, realm, IdentityBrokerService.provider(realm, hint));
        }
        // broker.error is likewise shown only once.
        error = error == null ? notes.remove("broker.error") : error;
        // Broker buttons are left out while a broker's own flow is running.
        String links = (notes.containsKey("flow") ? "" : IdentityBrokerService.buttons(realm, uriInfo))
                + (realm.isResetPasswordAllowed() ? link("reset-credentials", "doForgotPassword") : "") + (realm.isRegistrationAllowed()
                ? link("registration", "doRegister").replace("<a", Html.escape(text("noAccount")) + " <a") : "");
        return page("login.html", text("loginTitle"), Map.of("action", url("authenticate?execution=" + execution), "links", links,
                "username", Html.escape(username == null ? notes.get("login_hint") : username)), error, null);
    }

    private Response otpPage(String execution, String error) {
        return page("login-otp.html", text("loginOtpTitle"), Map.of("action", url("authenticate?execution=" + execution),
                "links", link("restart", "restartLogin")), error, null);
    }

    /** An information (200) or error page, a link (HTML) below its message. */
    public Response info(int status, String message, String link) {
        // prompt=none forbids any page.
        if (notes != null && "none".equals(notes.get("prompt"))) {
            return redirectError("interaction_required", null);
        }
        return render(status, null, text(status == 200 ? "infoTitle" : "errorTitle"), Map.of("body", link == null ? "" : link), message,
                status == 200 ? "info" : "error");
    }

    /** A login template's page outside a sign-in (the device's user-code form). */
    public Response form(String template, String titleKey, Map<String, String> model, String error) {
        // The status is 400 when there is an error and 200 otherwise.
        return render(error == null ? 200 : 400, template, text(titleKey), model, error, "error");
    }

    private Response page(String template, String title, Map<String, String> model, String message, String type) {
        // prompt=none gives login_required before authentication and interaction_required after
        // it.
        if ("none".equals(notes.get("prompt"))) {
            return redirectError(notes.containsKey("authenticated") ? "interaction_required" : "login_required", null);
        }
        // Each page saves the notes, which restarts the lifespan.
        cache().put(notes.get("id"), notes, LIFESPAN, TimeUnit.SECONDS);
        Response page = render(200, template, title, model, message, type == null ? "error" : type);
        return fresh ? Response.fromResponse(page).cookie(cookie(COOKIE, notes.get("id"), -1, true)).build() : page;
    }

    private Response render(int status, String template, String title, Map<String, String> model, String message, String type) {
        // The template body is filled with the model first. The outer template.html is then filled
        // with that body and the shared keys, which override model keys of the same name.
        Map<String, String> all = new HashMap<>(model);
        if (template != null) {
            all.put("body", Theme.fill(Theme.template("login", template), model, messages));
        }
        all.putAll(Map.of("locale", locale, "title", Html.escape(title), "realm", Html.escape(realm.getName()), "resources", uriInfo.getBaseUri()
                .toString().replaceAll("/$", "") + "/resources/" + Theme.VERSION + "/login/" + Theme.NAME, "message", message == null ? ""
                : "<p class=\"alert alert-" + type + "\">" + Html.escape(text(message)) + "</p>"));
        return Response.status(status).type(MediaType.TEXT_HTML_TYPE.withCharset("UTF-8")).header("Cache-Control", "no-store")
                .entity(Theme.fill(Theme.template("login", "template.html"), all, messages)).build();
    }

    private NewCookie cookie(String name, String value, int maxAge, boolean httpOnly) {
        // Scoped to the realm's path, Secure only over https, and SameSite Lax. A maxAge of -1
        // makes a browser-session cookie and 0 deletes the cookie.
        return new NewCookie.Builder(name).value(value).path("/realms/" + realm.getName() + "/").maxAge(maxAge).httpOnly(httpOnly)
                .secure(uriInfo.getBaseUri().getScheme().equals("https")).sameSite(NewCookie.SameSite.LAX).build();
    }

    private void event(String type, UserEntity who, String error, Map<String, String> details) {
        // Without notes, the event carries no client id or session id.
        Map<String, String> session = notes == null ? Map.of() : notes;
        EventRecorder.record(realm, type, session.get("client_id"), who == null ? null : who.getId(), session.get("sso"), ip, error, details);
    }
}
