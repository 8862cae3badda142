/*
 * Runs identity brokering for a realm. A login or client-initiated link stores a fresh state and
 * the provider alias in the sign-in's notes and redirects to the provider. The provider's endpoint
 * later calls notes(), failed() or authenticated() with that state. authenticated() finishes a
 * link, signs in the user already linked, or keeps the identity in the notes and runs the
 * first-broker-login flow, whose steps come through step(). After a broker flow, the browser
 * returns to after-first-broker-login or after-post-broker-login, which link the identity,
 * optionally grant read-token and sign the user in.
 */
package org.keycloak.services.resources;

import java.io.IOException;
import java.net.URI;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.HeaderParam;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.OPTIONS;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.Cookie;
import jakarta.ws.rs.core.HttpHeaders;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.UriBuilder;
import jakarta.ws.rs.core.UriInfo;

import org.jboss.resteasy.reactive.server.core.CurrentRequestManager;
import org.jboss.resteasy.reactive.server.core.ResteasyReactiveRequestContext;
import org.keycloak.authentication.AuthenticationFlows;
import org.keycloak.broker.oidc.AbstractOAuth2IdentityProvider;
import org.keycloak.broker.oidc.KeycloakOIDCIdentityProvider;
import org.keycloak.broker.oidc.OIDCIdentityProvider;
import org.keycloak.authentication.LoginFlow;
import org.keycloak.events.EventRecorder;
import org.keycloak.models.jpa.Db;
import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.entities.AuthenticationExecutionEntity;
import org.keycloak.models.jpa.entities.AuthenticationFlowEntity;
import org.keycloak.models.jpa.entities.ClientEntity;
import org.keycloak.models.jpa.entities.FederatedIdentityEntity;
import org.keycloak.models.jpa.entities.IdentityProviderEntity;
import org.keycloak.models.jpa.entities.IdentityProviderMapperEntity;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.models.jpa.entities.RoleEntity;
import org.keycloak.models.jpa.entities.UserAttributeEntity;
import org.keycloak.models.jpa.entities.UserEntity;
import org.keycloak.models.jpa.session.PersistentUserSessionEntity;
import org.keycloak.protocol.oidc.Html;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.protocol.oidc.Tokens;
import org.keycloak.protocol.oidc.endpoints.LogoutEndpoint;
import org.keycloak.services.Cors;
import org.keycloak.social.twitter.TwitterIdentityProvider;

import io.vertx.core.http.HttpServerRequest;

/**
 * Identity brokering, /realms/{realm}/broker/...: to a provider with a state the authentication
 * session keeps; back through {@link #authenticated}: the linked user, else the first-broker-login flow.
 */
@Produces(MediaType.TEXT_HTML)
public class IdentityBrokerService {

    /** What a provider confirmed: the user's id there, the profile, the claims or attributes, and the provider's token. */
    public record BrokeredIdentity(String id, String username, String email, String firstName, String lastName,
            Map<String, Object> attributes, String token) {
    }

    private final String realmName;
    private final UriInfo uriInfo;
    private final HttpHeaders headers;
    /**
     * Client IP, passed to LoginFlow and to recorded events.
     */
    private final String ip;

    public IdentityBrokerService(String realmName, UriInfo uriInfo, HttpHeaders headers, String ip) {
        this.realmName = realmName;
        this.uriInfo = uriInfo;
        this.headers = headers;
        this.ip = ip;
    }

    /** The broker service of the request being served. */
    private static IdentityBrokerService current() {
        ResteasyReactiveRequestContext context = CurrentRequestManager.get();
        // Static entry points rebuild an instance from the current request. The realm is the path
        // segment after realms/, so realms/demo/broker/x/endpoint gives demo.
        return new IdentityBrokerService(context.getUriInfo().getPath().replaceFirst("^/?realms/([^/]+).*", "$1"), context.getUriInfo(),
                context.getHttpHeaders(), context.serverRequest().unwrap(HttpServerRequest.class).remoteAddress().hostAddress());
    }

    private RealmEntity realm() {
        return Models.realm(realmName);
    }

    private LoginFlow flow() {
        // Each call resumes the sign-in from this request; nothing is cached on the instance.
        return LoginFlow.resume(realm(), uriInfo, headers, ip);
    }

    /** The realm's enabled provider of that alias, or null. */
    public static IdentityProviderEntity provider(RealmEntity realm, String alias) {
        // Disabled providers count as absent, so callers treat them like an unknown alias.
        return Db.first(IdentityProviderEntity.class, "from IdentityProviderEntity where realmId = :realm and alias = :alias and enabled = true",
                "realm", realm.getId(), "alias", alias);
    }

    /** The login page's links to the realm's enabled providers. */
    public static String buttons(RealmEntity realm, UriInfo uriInfo) {
        // Leaves out providers that are hidden on login or link-only, and sorts the rest by alias.
        // The display name falls back to the alias, and both are HTML-escaped.
        return Db.list(IdentityProviderEntity.class, "from IdentityProviderEntity where realmId = :realm and enabled = true and hideOnLogin = false"
                + " and linkOnly = false order by alias", "realm", realm.getId()).stream().map(p -> "<p class=\"links\"><a href=\"" + PublicRealmResource.url(uriInfo, realm) + "/broker/" + Html.escape(p.getAlias()) + "/login\">"
                + Html.escape(p.getDisplayName() == null ? p.getAlias() : p.getDisplayName()) + "</a></p>").collect(Collectors.joining());
    }

    @GET
    @Path("{provider_alias}/login")
    public Response performLogin(@PathParam("provider_alias") String alias) {
        LoginFlow flow = flow();
        IdentityProviderEntity provider = provider(realm(), alias);
        // The sign-in must exist first (else cookieNotFoundMessage), then the provider (else
        // identityProviderNotFoundMessage).
        return !flow.exists() ? flow.info(400, "cookieNotFoundMessage", null) : provider == null ? flow.info(400, "identityProviderNotFoundMessage", null)
                : toProvider(flow, uriInfo, realm(), provider);
    }

    @POST
    @Path("{provider_alias}/login")
    public Response performPostLogin(@PathParam("provider_alias") String alias) {
        // POST behaves exactly as GET.
        return performLogin(alias);
    }

    /** To the provider (by its kind) with a new state. */
    public static Response toProvider(LoginFlow flow, UriInfo uriInfo, RealmEntity realm, IdentityProviderEntity provider) {
        // The state is a fresh id. The callback is this provider's endpoint, served by
        // getEndpoint.
        String state = Tokens.id(), callback = PublicRealmResource.url(uriInfo, realm) + "/broker/" + provider.getAlias() + "/endpoint";
        // notes() accepts the provider's answer only when its state and alias equal these two
        // notes.
        flow.notes().put("broker.state", state);
        flow.notes().put("broker.alias", provider.getAlias());
        // twitter and saml have their own login, and every other provider kind is treated as OAuth
        // 2.0.
        return flow.keep(switch (provider.getProviderId()) {
            case "twitter" -> TwitterIdentityProvider.login(provider, callback, state, flow.notes());
            case "saml" -> org.keycloak.broker.saml.SAMLEndpoint.login(uriInfo, realm, provider, callback, state);
            default -> AbstractOAuth2IdentityProvider.login(provider, callback, state, flow.notes());
        });
    }

    /** Where the provider answers, by its kind. */
    @Path("{provider_alias}/endpoint")
    public Object getEndpoint(@PathParam("provider_alias") String alias) {
        IdentityProviderEntity provider = provider(realm(), alias);
        if (provider == null) {
            throw new NotFoundException();
        }
        // The provider kind picks the class that handles the callback. Kinds not listed fall to
        // the generic OAuth 2.0 endpoint.
        return switch (provider.getProviderId()) {
            case "twitter" -> new TwitterIdentityProvider.Endpoint(realmName, alias);
            case "saml" -> new org.keycloak.broker.saml.SAMLEndpoint(realmName, alias);
            case "keycloak-oidc" -> new KeycloakOIDCIdentityProvider.KeycloakEndpoint(realmName, alias);
            case "oidc" -> new OIDCIdentityProvider.OIDCEndpoint(realmName, alias);
            default -> new AbstractOAuth2IdentityProvider.Endpoint(realmName, alias);
        };
    }

    /** The notes of the sign-in that sent the browser to the provider with that state, or null. */
    public static Map<String, String> notes(String state, String alias) {
        LoginFlow flow = current().flow();
        // Returns null unless a sign-in exists, the state is non-null and equals broker.state, and
        // the alias equals broker.alias.
        return flow.exists() && state != null && state.equals(flow.notes().get("broker.state")) && alias.equals(flow.notes().get("broker.alias"))
                ? flow.notes() : null;
    }

    /** The provider said no or failed: back to the login page with the message (to the client when linking). */
    public static Response failed(String state, String alias, String message) {
        IdentityBrokerService here = current();
        LoginFlow flow = here.flow();
        Map<String, String> notes = notes(state, alias);
        if (notes == null) {
            // Without matching notes, the message tells a missing sign-in apart from a wrong
            // state.
            return flow.info(400, flow.exists() ? "invalidStateMessage" : "cookieNotFoundMessage", null);
        }
        // The state is cleared so it no longer matches in notes().
        notes.remove("broker.state");
        // While linking, the error goes back to the client's redirect_uri as the error parameter
        // instead of a login page.
        if (notes.containsKey("broker.link")) {
            return Response.status(302).location(UriBuilder.fromUri(notes.get("redirect_uri")).queryParam("error", message).build()).build();
        }
        // Otherwise the message is left in broker.error, and authentication is resumed through
        // flow.authenticate.
        notes.put("broker.error", message);
        return flow.authenticate(null, null);
    }

    /** The provider confirmed the identity for the sign-in of that state: the linked (or linking) user, else the first-broker-login flow. */
    public static Response authenticated(String state, String alias, BrokeredIdentity identity) {
        IdentityBrokerService here = current();
        Map<String, String> notes = notes(state, alias);
        if (notes == null) {
            // With message null, failed() also finds no notes and answers with the invalid-state
            // or missing-cookie page.
            return failed(state, alias, null);
        }
        LoginFlow flow = here.flow();
        RealmEntity realm = here.realm();
        IdentityProviderEntity provider = provider(realm, alias);
        notes.remove("broker.state");
        // A provider session id is kept as alias.sid, the same form backchannelLogout searches
        // client session data for.
        if (identity.attributes().get("sid") instanceof String sid) {
            notes.put("broker.session", alias + "." + sid);
        }
        // Finds the link by provider alias and the provider's user id, among users of this realm
        // only.
        FederatedIdentityEntity link = Db.first(FederatedIdentityEntity.class, "from FederatedIdentityEntity where identityProvider = :alias"
                + " and federatedUserId = :id and user.realmId = :realm", "alias", alias, "id", identity.id(), "realm", realm.getId());
        String linking = notes.get("broker.link");
        if (linking != null) {
            // An identity linked to another user cannot be linked again. One already linked to the
            // linking user is accepted without a new link.
            if (link != null && !link.getUser().getId().equals(linking)) {
                return flow.info(400, "federatedIdentityExistsMessage", null);
            }
            if (link == null) {
                here.link(realm, provider, Models.session().get(UserEntity.class, linking), identity, "FEDERATED_IDENTITY_LINK");
            }
            // Linking never signs in; the browser returns to the client's redirect_uri.
            return Response.status(302).location(URI.create(notes.get("redirect_uri"))).build();
        }
        if (link != null) {
            // A linked but disabled user is refused before any token is stored.
            if (!link.getUser().isEnabled()) {
                return flow.info(400, "accountDisabledMessage", null);
            }
            // Only providers set to store tokens get the fresh token saved on the existing link.
            if (provider.isStoreToken()) {
                link.setToken(identity.token());
            }
            return here.postLogin(flow, provider, link.getUser());
        }
        // An unknown identity is serialised into the notes so the first-broker-login steps and
        // afterFirstBrokerLogin can read it back.
        keep(notes, identity);
        return here.run(flow, provider.getFirstBrokerLoginFlowAlias(), "first-broker-login", "after-first-broker-login");
    }

    /** Runs a broker flow of the realm on the sign-in: its pages under login-actions/{page}, and when it succeeds, broker/{next}. */
    private Response run(LoginFlow flow, String flowAlias, String page, String next) {
        // A missing alias or unknown flow ends on the unexpected-error page.
        AuthenticationFlowEntity found = flowAlias == null ? null : AuthenticationFlows.flow(realm().getId(), flowAlias);
        if (found == null) {
            return flow.info(400, "identityProviderUnexpectedErrorMessage", null);
        }
        // The flow note marks the broker flow as running, and broker.next names the endpoint that
        // may finish it. finished() requires the flow note to be gone and broker.next to match.
        flow.notes().put("flow", found.getId());
        flow.notes().put("broker.next", next);
        return flow.keep(Response.status(302).location(URI.create(PublicRealmResource.url(uriInfo, realm()) + "/login-actions/" + page)));
    }

    /** The user is known: the provider's post-broker-login flow when it has one, else the sign-in ends. */
    private Response postLogin(LoginFlow flow, IdentityProviderEntity provider, UserEntity user) {
        // A null or blank post-broker-login alias means no extra flow, so the sign-in ends here.
        if (provider.getPostBrokerLoginFlowAlias() == null || provider.getPostBrokerLoginFlowAlias().isBlank()) {
            return flow.signedIn(user);
        }
        // The user is set before the flow runs so that its steps and finished() see it.
        flow.setUser(user);
        return run(flow, provider.getPostBrokerLoginFlowAlias(), "post-broker-login", "after-post-broker-login");
    }

    /** The sign-in whose broker flow just ended before broker/{next}; else the error page. */
    private LoginFlow finished(String next) {
        LoginFlow flow = flow();
        // Accepts only a sign-in whose flow note is gone, whose broker.next equals this endpoint,
        // and that has a user. broker.next is removed when the first two checks pass.
        return flow.exists() && !flow.notes().containsKey("flow") && next.equals(flow.notes().remove("broker.next")) && flow.user() != null ? flow : null;
    }

    /** The first-broker-login flow found or made the user: the identity is linked to it, then the post-broker-login flow. */
    @GET
    @Path("after-first-broker-login")
    public Response afterFirstBrokerLogin() {
        LoginFlow flow = finished("after-first-broker-login");
        if (flow == null) {
            return flow().info(400, "identityProviderUnexpectedErrorMessage", null);
        }
        Map<String, String> notes = flow.notes();
        // If idp-create-user-if-unique found an existing account, the flow must have ended with
        // that same user; otherwise it answers invalidUserMessage.
        if (notes.containsKey("broker.existing") && !notes.get("broker.existing").equals(flow.user().getId())) {
            return flow.info(400, "invalidUserMessage", null);
        }
        IdentityProviderEntity provider = provider(realm(), notes.get("broker.alias"));
        link(realm(), provider, flow.user(), identity(notes), "IDENTITY_PROVIDER_FIRST_LOGIN");
        // read-token of the broker client is granted only to users the flow created
        // (broker.created), not to existing accounts that were linked.
        if (provider.isAddReadTokenRoleOnCreate() && notes.containsKey("broker.created")) {
            Models.grant(flow.user(), Models.role(realm().getId(), Models.client(realm(), "broker").getId(), "read-token"));
        }
        return postLogin(flow, provider, flow.user());
    }

    @GET
    @Path("after-post-broker-login")
    public Response afterPostBrokerLoginFlow() {
        LoginFlow flow = finished("after-post-broker-login");
        // The post-broker-login flow only confirms a user already set, so success signs that user
        // in.
        return flow == null ? flow().info(400, "identityProviderUnexpectedErrorMessage", null) : flow.signedIn(flow.user());
    }

    private static void keep(Map<String, String> notes, BrokeredIdentity identity) {
        try {
            // Serialisation failures are rethrown unchecked as IllegalStateException.
            notes.put("broker.identity", Models.JSON.writeValueAsString(identity));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static BrokeredIdentity identity(Map<String, String> notes) {
        try {
            // Returns null when no identity was kept, which step() treats as not being a broker
            // sign-in.
            return notes.get("broker.identity") == null ? null : Models.JSON.readValue(notes.get("broker.identity"), BrokeredIdentity.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Links the identity to the user (with the provider's token when it stores them) and applies the provider's mappers. */
    private void link(RealmEntity realm, IdentityProviderEntity provider, UserEntity user, BrokeredIdentity identity, String event) {
        // The link keeps the provider's user id and username. The token is kept only for providers
        // that store tokens.
        FederatedIdentityEntity link = new FederatedIdentityEntity(user, provider.getAlias(), identity.id(), identity.username());
        if (provider.isStoreToken()) {
            link.setToken(identity.token());
        }
        Models.session().persist(link);
        for (IdentityProviderMapperEntity mapper : Db.list(IdentityProviderMapperEntity.class, "from IdentityProviderMapperEntity where realmId = :realm"
                + " and identityProviderAlias = :alias", "realm", realm.getId(), "alias", provider.getAlias())) {
            Map<String, String> config = mapper.getConfig();
            // For hardcoded-role-idp-mapper, a role value with a dot is read as clientId.role,
            // such as account.manage-account. If no client has that id, the whole value is looked
            // up as a realm role. A role already held is not granted again.
            if (mapper.getIdentityProviderMapper().equals("hardcoded-role-idp-mapper") && config.get("role") != null) {
                String[] name = config.get("role").split("\\.", 2);
                ClientEntity client = name.length == 2 ? Models.client(realm, name[0]) : null;
                RoleEntity role = client == null ? Models.role(realm.getId(), null, config.get("role")) : Models.role(realm.getId(), client.getId(), name[1]);
                if (role != null && !Models.roles(user).contains(role)) {
                    Models.grant(user, role);
                }
            } else if (mapper.getIdentityProviderMapper().endsWith("attribute-idp-mapper") && config.get("user.attribute") != null) {
                // For mapper types ending in attribute-idp-mapper, hardcoded ones store
                // attribute.value. Others read the identity attribute named by claim, or by
                // attribute.name when claim is absent.
                Object value = mapper.getIdentityProviderMapper().startsWith("hardcoded") ? config.get("attribute.value")
                        : identity.attributes().get(config.getOrDefault("claim", config.get("attribute.name")));
                // A list value yields one attribute row per element, a single value one row, and
                // null none.
                for (Object one : value instanceof List<?> list ? list : value == null ? List.of() : List.of(value)) {
                    Models.session().persist(new UserAttributeEntity(user, config.get("user.attribute"), String.valueOf(one)));
                }
            }
        }
        // The username detail becomes the text null when the provider gave none.
        EventRecorder.record(realm, event, null, user.getId(), null, ip, null, Map.of("identity_provider", provider.getAlias(),
                "identity_provider_identity", String.valueOf(identity.username())));
    }

    /** A step of a first-broker-login flow (the profile reviewed when it misses a field); idp-username-password-form is LoginFlow's. */
    public static Response step(LoginFlow flow, AuthenticationExecutionEntity step, Map<String, String> form) {
        IdentityBrokerService here = current();
        Map<String, String> notes = flow.notes();
        // Without a kept identity this is not a broker sign-in, so the step is only attempted.
        BrokeredIdentity identity = identity(notes);
        if (identity == null) {
            return LoginFlow.ATTEMPTED;
        }
        RealmEntity realm = here.realm();
        String page = PublicRealmResource.url(here.uriInfo, realm) + "/login-actions/first-broker-login";
        // Every page this step shows posts back to its own execution id.
        Map<String, String> model = new HashMap<>(Map.of("action", page + "?execution=" + step.getId()));
        switch (step.getAuthenticator()) {
            case "idp-review-profile" -> {
                // On first display the fields come from the identity. String.valueOf turns missing
                // values into the text null, which the check and the model below treat as empty.
                Map<String, String> fields = form != null ? form : Map.of("email", String.valueOf(identity.email()), "firstName",
                        String.valueOf(identity.firstName()), "lastName", String.valueOf(identity.lastName()));
                // The first missing field in email, firstName, lastName order names the message,
                // such as missingFirstNameMessage.
                String missing = Stream.of("email", "firstName", "lastName").filter(f -> blank(fields.get(f)) || form == null && fields.get(f).equals("null"))
                        .findFirst().map(f -> "missing" + Character.toUpperCase(f.charAt(0)) + f.substring(1) + "Message").orElse(null);
                if (missing == null) {
                    // The reviewed values, trimmed, replace the profile in the kept identity.
                    keep(notes, new BrokeredIdentity(identity.id(), identity.username(), fields.get("email").trim(), fields.get("firstName").trim(),
                            fields.get("lastName").trim(), identity.attributes(), identity.token()));
                    return LoginFlow.SUCCESS;
                }
                fields.forEach((field, value) -> model.put(field, value.equals("null") ? "" : Html.escape(value)));
                // An error message is shown only after a submit; the first display has none.
                return flow.step("login-update-profile.html", "updateProfileTitle", model, form == null ? null : missing);
            }
            case "idp-create-user-if-unique" -> {
                // The username falls back to the email when the provider gave none.
                String username = blank(identity.username()) ? identity.email() : identity.username();
                // A user found by email is preferred, then one by username. Either is noted in
                // broker.existing, and the step is only attempted.
                UserEntity existing = blank(identity.email()) ? null : Models.user(realm, identity.email(), true);
                existing = existing == null ? Models.user(realm, username) : existing;
                if (existing != null) {
                    notes.put("broker.existing", existing.getId());
                    return LoginFlow.ATTEMPTED;
                }
                UserEntity created = Models.newUser(realm, username);
                created.setEmail(blank(identity.email()) ? null : identity.email().toLowerCase());
                // The email counts as verified only when there is one and the provider is set to
                // trust email.
                created.setEmailVerified(created.getEmail() != null && provider(realm, notes.get("broker.alias")).isTrustEmail());
                created.setFirstName(identity.firstName());
                created.setLastName(identity.lastName());
                flow.setUser(created);
                // broker.created lets afterFirstBrokerLogin grant read-token only to new users.
                notes.put("broker.created", "true");
                return LoginFlow.SUCCESS;
            }
            case "idp-confirm-link" -> {
                UserEntity existing = Models.session().get(UserEntity.class, notes.get("broker.existing"));
                // The first visit shows the confirmation with the existing account's email, or its
                // username when it has no email. Any submit then confirms.
                if (form == null) {
                    model.put("existing", Html.escape(existing.getEmail() == null ? existing.getUsername() : existing.getEmail()));
                    return flow.step("login-idp-link-confirm.html", "confirmLinkIdpTitle", model, null);
                }
                notes.put("login_hint", existing.getUsername());
                return LoginFlow.SUCCESS;
            }
            default -> {
                return LoginFlow.ATTEMPTED;
            }
        }
    }

    private static boolean blank(String value) {
        return value == null || value.isBlank();
    }

    /** Links the browser's signed-in user, its hash that of nonce, session id, client id and alias; the answer goes to redirect_uri. */
    @GET
    @Path("{provider_alias}/link")
    public Response clientInitiatedAccountLinking(@PathParam("provider_alias") String alias, @QueryParam("client_id") String clientId,
            @QueryParam("redirect_uri") String redirectUri, @QueryParam("nonce") String nonce, @QueryParam("hash") String hash) {
        RealmEntity realm = realm();
        ClientEntity client = clientId == null ? null : Models.client(realm, clientId);
        // redirect_uri must match the client's registered URIs before anything else, since every
        // later error is sent there.
        if (client == null || redirectUri == null || !TokenManager.matches(client, redirectUri, client.getRedirectUris(), uriInfo)) {
            return flow().info(400, "invalidRedirectUriMessage", null);
        }
        Cookie cookie = headers.getCookies().get(LogoutEndpoint.IDENTITY_COOKIE);
        PersistentUserSessionEntity session = null;
        try {
            // The identity cookie is a token whose sid names the user session. A token that fails
            // verification counts as not signed in.
            session = cookie == null ? null : Models.session().get(PersistentUserSessionEntity.class, (String) Tokens.verify(realm, cookie.getValue()).get("sid"));
        } catch (Tokens.InvalidTokenException e) {
            // not signed in
        }
        IdentityProviderEntity provider = provider(realm, alias);
        // Errors are checked in order. The session must have a client session for this client, and
        // the provider must exist. hash must equal Tokens.hash of nonce, session id, client_id and
        // alias joined. The user must hold manage-account or manage-account-links as a client
        // role.
        String error = session == null || Db.count("from PersistentClientSessionEntity where userSessionId = :session and clientId = :client",
                "session", session.getId(), "client", client.getId()) == 0 ? "not_logged_in" : provider == null ? "unknown_provider"
                : !Tokens.hash(nonce + session.getId() + clientId + alias, false).equals(hash) ? "invalid_hash"
                : Models.roles(Models.session().get(UserEntity.class, session.getUserId())).stream().noneMatch(r -> r.isClientRole()
                        && List.of("manage-account", "manage-account-links").contains(r.getName())) ? "not_allowed" : null;
        if (error != null) {
            return Response.status(302).location(UriBuilder.fromUri(redirectUri).queryParam("error", error).build()).build();
        }
        // Starts a new sign-in for the client. broker.link names the user being linked, which
        // authenticated() and failed() check.
        LoginFlow flow = LoginFlow.start(realm, Map.of("client_id", clientId, "redirect_uri", redirectUri), uriInfo, headers, ip);
        flow.notes().put("broker.link", session.getUserId());
        return toProvider(flow, uriInfo, realm, provider);
    }

    @OPTIONS
    @Path("{provider_alias}/link")
    public Response clientIntiatedAccountLinkingPreflight() {
        return Cors.preflight(headers, "GET, OPTIONS");
    }

    /** The provider's stored token for the bearer of broker's read-token. */
    @GET
    @Path("{provider_alias}/token")
    @Produces(MediaType.APPLICATION_JSON)
    public Response retrieveToken(@PathParam("provider_alias") String alias, @HeaderParam(HttpHeaders.AUTHORIZATION) String authorization) {
        TokenManager.Checked checked;
        try {
            // A missing or invalid bearer token answers 401.
            checked = TokenManager.check(realm(), Tokens.bearer(authorization));
        } catch (Tokens.InvalidTokenException e) {
            throw TokenManager.error(401, "invalid_token", "Invalid token");
        }
        // Only tokens whose resource_access grants the broker client's read-token role may read
        // stored tokens; others get 403.
        if (!(checked.claims().get("resource_access") instanceof Map<?, ?> access && access.get("broker") instanceof Map<?, ?> broker
                && broker.get("roles") instanceof List<?> roles && roles.contains("read-token"))) {
            throw TokenManager.error(403, "insufficient_scope", "Not authorized to retrieve tokens");
        }
        // Looks up the caller's own link. Without a link or a stored token, the answer is 400.
        FederatedIdentityEntity link = Db.first(FederatedIdentityEntity.class, "from FederatedIdentityEntity where user.id = :user"
                + " and identityProvider = :alias", "user", checked.user().getId(), "alias", alias);
        if (link == null || link.getToken() == null) {
            throw TokenManager.error(400, "invalid_request", "Identity Provider [" + alias + "] does not support this operation.");
        }
        // The stored token is returned as the JSON body unchanged.
        return Response.ok(link.getToken(), MediaType.APPLICATION_JSON_TYPE).build();
    }

    @OPTIONS
    @Path("{provider_alias}/token")
    public Response retrieveTokenPreflight() {
        return Cors.preflight(headers, "GET, OPTIONS");
    }

    /** A provider's back-channel logout token (of the provider of that alias, or whose issuer made it): the sessions signed in through its sid end. */
    public static Response backchannelLogout(RealmEntity realm, String alias, String logoutToken) {
        try {
            // The issuer is read from the token before verification, only to choose the provider
            // when no alias is given.
            String issuer = String.valueOf(AbstractOAuth2IdentityProvider.claims(logoutToken).get("iss"));
            IdentityProviderEntity provider = alias != null ? provider(realm, alias) : Db.list(IdentityProviderEntity.class,
                    "from IdentityProviderEntity where realmId = :realm and enabled = true", "realm", realm.getId()).stream()
                    .filter(p -> issuer.equals(p.getConfig().get("issuer"))).findFirst().orElse(null);
            // Without a provider, the claims are empty and fail the checks below.
            Map<String, Object> claims = provider == null ? Map.of() : AbstractOAuth2IdentityProvider.verify(provider, logoutToken, true);
            // The token must carry the OpenID back-channel logout event and a sid, and must have
            // no nonce.
            if (!(claims.get("events") instanceof Map<?, ?> events && events.containsKey("http://schemas.openid.net/event/backchannel-logout"))
                    || claims.containsKey("nonce") || claims.get("sid") == null) {
                throw new Tokens.InvalidTokenException("Invalid logout token");
            }
            // Ends every user session with a client session whose data has brokerSession equal to
            // alias.sid.
            Db.list(String.class, "select distinct c.userSessionId from PersistentClientSessionEntity c where c.data like :broker", "broker",
                    "%\"brokerSession\":\"" + provider.getAlias() + "." + claims.get("sid") + "\"%").forEach(TokenManager::endSession);
            return Response.ok().build();
        } catch (Tokens.InvalidTokenException e) {
            return Response.status(400).type(MediaType.APPLICATION_JSON_TYPE).entity(Map.of("error", "invalid_request", "error_description",
                    e.getMessage())).build();
        }
    }

    /** A logout token to a client of the ended session that has a backchannel.logout.url. */
    public static void sendLogoutToken(PersistentUserSessionEntity ended, ClientEntity client) {
        ResteasyReactiveRequestContext context = CurrentRequestManager.get();
        String url = Models.attribute(client, "backchannel.logout.url");
        // Does nothing outside a request or for clients without a logout URL; the issuer comes
        // from the request's URI.
        if (context != null && url != null && !url.isBlank()) {
            RealmEntity realm = Models.session().get(RealmEntity.class, ended.getRealmId());
            // Claims: iss is the realm URL, aud the client id, sub the user, sid the ended
            // session, plus the back-channel logout event with an empty object.
            Map<String, Object> claims = new LinkedHashMap<>(Map.of("iss", PublicRealmResource.url(context.getUriInfo(), realm), "aud",
                    client.getClientId(), "iat", TokenManager.now(), "jti", Tokens.id(), "sub", ended.getUserId(),
                    "sid", ended.getId(), "events", Map.of("http://schemas.openid.net/event/backchannel-logout", Map.of())));
            // Signed with RS256 and type logout+jwt, then posted as the form field logout_token.
            AbstractOAuth2IdentityProvider.post(url, Map.of("logout_token", Tokens.sign(realm, claims, "RS256", "logout+jwt")));
        }
    }
}
