/*
 * Serves the admin REST endpoints that list, create, copy, change, reorder and delete a realm's
 * authentication flows, their executions, authenticator configs and required actions. Each
 * endpoint first goes through view() or manage(), which check the caller's permission on the realm
 * and return that realm. The endpoints then work on JPA entities through the shared Hibernate
 * session, looking rows up scoped to that realm. Every change records an admin event under the
 * "authentication/" path, and creations answer 201 with a Location built by created(). The order
 * of executions and of required actions is kept as integer priorities spaced by ten, which new
 * rows extend and move() renumbers.
 */
package org.keycloak.services.resources.admin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.function.BiConsumer;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.Response.Status;
import jakarta.ws.rs.core.UriInfo;

import org.hibernate.Session;
import org.keycloak.authentication.AuthenticationFlows;
import org.keycloak.models.jpa.Db;
import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.entities.AuthenticationExecutionEntity;
import org.keycloak.models.jpa.entities.AuthenticationFlowEntity;
import org.keycloak.models.jpa.entities.AuthenticatorConfigEntity;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.models.jpa.entities.RequiredActionProviderEntity;
import org.keycloak.representations.Representations;
import org.keycloak.services.ErrorResponse;

/**
 * A realm's authentication flows, their executions and the executions' authenticator configs, the
 * providers executions can name, and the realm's required actions: the rows the browser sign-in
 * runs (LoginFlow). view-realm reads, manage-realm changes. Built-in flows keep their steps: they
 * cannot be deleted nor get, lose or reorder executions (their requirements may change).
 */
@Consumes(MediaType.APPLICATION_JSON)
@Produces(MediaType.APPLICATION_JSON)
public class AuthenticationManagementResource {

    /** The providers by id: kind (authenticator, client, form, form-action) and display name. */
    static final Map<String, List<String>> PROVIDERS = catalog(
            "authenticator", "auth-cookie", "Cookie",
            "authenticator", "auth-spnego", "Kerberos",
            "authenticator", "identity-provider-redirector", "Identity Provider Redirector",
            "authenticator", "auth-username-password-form", "Username Password Form",
            "authenticator", "auth-otp-form", "OTP Form",
            "authenticator", "conditional-user-configured", "Condition - user configured",
            "authenticator", "direct-grant-validate-username", "Username Validation",
            "authenticator", "direct-grant-validate-password", "Password",
            "authenticator", "direct-grant-validate-otp", "OTP",
            "authenticator", "reset-credentials-choose-user", "Choose User",
            "authenticator", "reset-credential-email", "Send Reset Email",
            "authenticator", "reset-password", "Reset Password",
            "authenticator", "reset-otp", "Reset OTP",
            "authenticator", "idp-review-profile", "Review Profile",
            "authenticator", "idp-create-user-if-unique", "Create User If Unique",
            "authenticator", "idp-confirm-link", "Confirm link existing account",
            "authenticator", "idp-email-verification", "Verify existing account by Email",
            "authenticator", "idp-username-password-form", "Username Password Form for reauthentication",
            "authenticator", "docker-http-basic-authenticator", "Docker Authenticator",
            "client", "client-secret", "Client Id and Secret",
            "client", "client-jwt", "Signed Jwt",
            "client", "client-secret-jwt", "Signed Jwt with Client Secret",
            "client", "client-x509", "X509 Certificate",
            "form", "registration-page-form", "Registration Page",
            "form-action", "registration-user-creation", "Registration User Profile Creation",
            "form-action", "registration-password-action", "Password Validation",
            "form-action", "registration-recaptcha-action", "reCAPTCHA",
            "form-action", "registration-terms-and-conditions", "Terms and conditions");
    /** The config properties of the configurable authenticators. */
    static final Map<String, List<Map<String, Object>>> CONFIGS = Map.of(
            "identity-provider-redirector", List.of(property("defaultProvider", "Default Identity Provider", "String", null)),
            "idp-review-profile", List.of(property("update.profile.on.first.login", "Update Profile on First Login", "List", "missing")),
            "idp-create-user-if-unique", List.of(property("require.password.update.after.registration", "Require Password Update", "boolean", "false")));
    /** The required actions the server runs: provider id and name. */
    static final Map<String, String> REQUIRED_ACTIONS = Map.of("CONFIGURE_TOTP", "Configure OTP", "TERMS_AND_CONDITIONS", "Terms and Conditions",
            "UPDATE_PASSWORD", "Update Password", "UPDATE_PROFILE", "Update Profile", "VERIFY_EMAIL", "Verify Email",
            "delete_account", "Delete Account", "update_user_locale", "Update User Locale");

    /**
     * Supplies the caller's realm, the view and manage permission checks and admin event
     * recording; every endpoint reaches the realm only through it.
     */
    private final AdminAuth auth;

    public AuthenticationManagementResource(AdminAuth auth) {
        this.auth = auth;
    }

    /**
     * Builds the provider catalog from flat triples of kind, id and display name, keyed by id with
     * the value [kind, name]; rows.length must be a multiple of three. The LinkedHashMap keeps the
     * listing order, so the provider lists come out in the order written above.
     */
    private static Map<String, List<String>> catalog(String... rows) {
        Map<String, List<String>> providers = new LinkedHashMap<>();
        // Each pass reads one triple, e.g. ("client", "client-jwt", "Signed Jwt") becomes
        // "client-jwt" -> ["client", "Signed Jwt"].
        for (int i = 0; i < rows.length; i += 3) {
            providers.put(rows[i + 1], List.of(rows[i], rows[i + 2]));
        }
        return providers;
    }

    /**
     * Describes one config property as the admin console reads it: name, label, type and default
     * value.
     */
    private static Map<String, Object> property(String name, String label, String type, String defaultValue) {
        // A LinkedHashMap rather than Map.of, because defaultValue may be null (as for
        // defaultProvider), which Map.of rejects; it also keeps the keys in the order put.
        Map<String, Object> property = new LinkedHashMap<>();
        property.put("name", name);
        property.put("label", label);
        property.put("type", type);
        property.put("defaultValue", defaultValue);
        // Only "List" properties get the fixed choices on, missing and off, e.g.
        // update.profile.on.first.login with default "missing".
        if (type.equals("List")) {
            property.put("options", List.of("on", "missing", "off"));
        }
        return property;
    }

    /**
     * Checks read permission on the realm before handing it out, so a caller without view-realm
     * fails before anything is read.
     */
    private RealmEntity view() {
        auth.requireView("realm");
        return auth.realm();
    }

    /**
     * Checks manage permission before handing out the realm; changing endpoints call this first so
     * nothing is modified without it.
     */
    private RealmEntity manage() {
        auth.requireManage("realm");
        return auth.realm();
    }

    /**
     * Records an admin event for the caller's realm, with the resource path prefixed by
     * "authentication/".
     */
    private void event(String operation, String type, String path, Object rep) {
        auth.event(auth.realm(), operation, type, "authentication/" + path, rep);
    }

    private static Session session() {
        return Models.session();
    }

    /** 201 with the location of what was made at the path under the realm's authentication, recorded as an admin event. */
    private Response created(UriInfo uriInfo, String type, String path, Object rep) {
        // The event is recorded before the Location is built. For path "flows/abc" the Location is
        // base URI + admin/realms/{realm name}/authentication/flows/abc.
        event("CREATE", type, path, rep);
        return Response.created(uriInfo.getBaseUriBuilder().path("admin/realms").path(auth.realmName()).path("authentication").path(path).build())
                .build();
    }

    /**
     * Lists the catalog providers of one kind as id and displayName maps, in catalog order, after
     * a view permission check.
     */
    private List<Map<String, Object>> providers(String kind) {
        view();
        List<Map<String, Object>> list = new ArrayList<>();
        PROVIDERS.forEach((id, p) -> {
            if (p.get(0).equals(kind)) {
                // Map.of is safe here because every catalog id and name is a non-null literal.
                list.add(Map.of("id", id, "displayName", p.get(1)));
            }
        });
        return list;
    }

    @GET
    @Path("authenticator-providers")
    public List<Map<String, Object>> getAuthenticatorProviders() {
        return providers("authenticator");
    }

    @GET
    @Path("client-authenticator-providers")
    public List<Map<String, Object>> getClientAuthenticatorProviders() {
        return providers("client");
    }

    @GET
    @Path("form-providers")
    public List<Map<String, Object>> getFormProviders() {
        return providers("form");
    }

    @GET
    @Path("form-action-providers")
    public List<Map<String, Object>> getFormActionProviders() {
        return providers("form-action");
    }

    @GET
    @Path("config-description/{providerId}")
    public Map<String, Object> getAuthenticatorConfigDescription(@PathParam("providerId") String providerId) {
        view();
        List<String> provider = PROVIDERS.get(providerId);
        if (provider == null) {
            throw new NotFoundException("Could not find authenticator provider");
        }
        // Any catalog provider resolves, configurable or not: "auth-cookie" yields name "Cookie"
        // with an empty property list, while "idp-review-profile" yields its one List property.
        // Ids outside PROVIDERS give 404.
        return Map.of("providerId", providerId, "name", provider.get(1), "properties", CONFIGS.getOrDefault(providerId, List.of()));
    }

    /** The config each client authenticator takes per client: none of them takes one. */
    @GET
    @Path("per-client-config-description")
    public Map<String, List<Map<String, Object>>> getPerClientConfigDescription() {
        // Keys follow catalog order: client-secret, client-jwt, client-secret-jwt, client-x509,
        // each mapped to an empty list.
        Map<String, List<Map<String, Object>>> descriptions = new LinkedHashMap<>();
        providers("client").forEach(p -> descriptions.put((String) p.get("id"), List.of()));
        return descriptions;
    }

    /**
     * Finds a flow by id, restricted to the given realm through the entity's realm id.
     */
    private static AuthenticationFlowEntity flow(RealmEntity realm, String id) {
        return Models.find(realm, AuthenticationFlowEntity.class, id, AuthenticationFlowEntity::getRealmId);
    }

    /**
     * Finds a flow by its alias within the realm; an unknown alias gives 404.
     */
    private AuthenticationFlowEntity byAlias(RealmEntity realm, String alias) {
        AuthenticationFlowEntity flow = AuthenticationFlows.flow(realm.getId(), alias);
        if (flow == null) {
            throw new NotFoundException("Flow not found");
        }
        return flow;
    }

    /** The flow, which must not be built in (to change its steps). */
    private static AuthenticationFlowEntity editable(AuthenticationFlowEntity flow) {
        if (flow.isBuiltIn()) {
            throw ErrorResponse.exception("It is illegal to change the steps of a built in flow", Status.BAD_REQUEST);
        }
        return flow;
    }

    private static Map<String, Object> representation(AuthenticationFlowEntity flow) {
        // Starts from the flow's plain field map and drops realmId, which the caller already knows
        // from the URL.
        Map<String, Object> rep = Representations.simple(flow);
        rep.remove("realmId");
        // Each step loses its internal ids (id, realmId, flowId, subFlowId), and references are
        // turned into aliases.
        rep.put("authenticationExecutions", AuthenticationFlows.steps(flow.getId()).stream().map(step -> {
            Map<String, Object> execution = Representations.simple(step);
            execution.keySet().removeAll(List.of("id", "realmId", "flowId", "subFlowId"));
            // computeIfPresent only runs for a non-null value, so a step without a config keeps
            // its null entry, while a config id is replaced by that config's alias.
            execution.computeIfPresent("authenticatorConfig", (key, id) -> session().get(AuthenticatorConfigEntity.class, id).getAlias());
            if (step.isAuthenticatorFlow()) {
                // A sub-flow step names its sub-flow by alias instead of by id.
                execution.put("flowAlias", session().get(AuthenticationFlowEntity.class, step.getSubFlowId()).getAlias());
            }
            return execution;
        }).toList());
        return rep;
    }

    @GET
    @Path("flows")
    public List<Map<String, Object>> getFlows() {
        // Only top-level flows of the caller's realm, sorted by alias. view() runs while the
        // arguments are evaluated, so the permission check comes before the query.
        return Db.list(AuthenticationFlowEntity.class, "from AuthenticationFlowEntity where realmId = :realm and topLevel = true order by alias",
                "realm", view().getId()).stream().map(AuthenticationManagementResource::representation).toList();
    }

    @GET
    @Path("flows/{id}")
    public Map<String, Object> getFlow(@PathParam("id") String id) {
        return representation(flow(view(), id));
    }

    /** A new top-level flow (basic-flow unless said), no steps yet: 201; 409 when the alias is taken. */
    @POST
    @Path("flows")
    public Response createFlow(Map<String, Object> rep, @Context UriInfo uriInfo) {
        RealmEntity realm = manage();
        // providerId defaults to basic-flow when absent, and topLevel is true unless the body
        // holds an explicit false.
        AuthenticationFlowEntity flow = newFlow(realm, (String) rep.get("alias"), (String) rep.get("description"),
                (String) rep.getOrDefault("providerId", "basic-flow"), !Boolean.FALSE.equals(rep.get("topLevel")));
        return created(uriInfo, "AUTH_FLOW", "flows/" + flow.getId(), rep);
    }

    /**
     * Creates and persists a flow after checking that its alias is non-blank (400) and not yet
     * used in the realm (409); shared by the create, copy and add-sub-flow endpoints.
     */
    private static AuthenticationFlowEntity newFlow(RealmEntity realm, String alias, String description, String providerId, boolean topLevel) {
        if (alias == null || alias.isBlank()) {
            throw ErrorResponse.exception("Flow alias is missing", Status.BAD_REQUEST);
        }
        // Aliases are unique per realm across top-level flows and sub-flows alike, since the same
        // lookup is used for both.
        if (AuthenticationFlows.flow(realm.getId(), alias) != null) {
            throw ErrorResponse.exception("Flow " + alias + " already exists", Status.CONFLICT);
        }
        // The description is set after conversion because it may be null, which Map.of rejects;
        // the other values go into the map and are converted into the entity.
        AuthenticationFlowEntity flow = Models.JSON.convertValue(Map.of("id", UUID.randomUUID().toString(), "realmId", realm.getId(),
                "alias", alias, "providerId", providerId, "topLevel", topLevel), AuthenticationFlowEntity.class);
        flow.setDescription(description);
        session().persist(flow);
        return flow;
    }

    /** A deep copy of the flow named newName: its sub-flows named "newName subAlias", configs copied; not built in. */
    @POST
    @Path("flows/{flowAlias}/copy")
    public Response copy(@PathParam("flowAlias") String flowAlias, Map<String, String> data, @Context UriInfo uriInfo) {
        RealmEntity realm = manage();
        // newName is both the copy's alias and the prefix for its sub-flows' aliases; a missing
        // newName fails the alias check with 400.
        AuthenticationFlowEntity flow = copy(realm, byAlias(realm, flowAlias), data.get("newName"), data.get("newName"));
        return created(uriInfo, "AUTH_FLOW", "flows/" + flow.getId(), data);
    }

    private static AuthenticationFlowEntity copy(RealmEntity realm, AuthenticationFlowEntity source, String alias, String prefix) {
        // The copy takes the source's description, type and topLevel flag, so copied sub-flows
        // stay non-top-level.
        AuthenticationFlowEntity copy = newFlow(realm, alias, source.getDescription(), source.getProviderId(), source.isTopLevel());
        for (AuthenticationExecutionEntity step : AuthenticationFlows.steps(source.getId())) {
            AuthenticationExecutionEntity execution = newExecution(copy, step.getAuthenticator(), step.getRequirement());
            // newExecution appends at max+10, but the source priority then overrides it so the
            // copy keeps the source's exact order and gaps.
            execution.setPriority(step.getPriority());
            if (step.isAuthenticatorFlow()) {
                AuthenticationFlowEntity sub = session().get(AuthenticationFlowEntity.class, step.getSubFlowId());
                execution.setAuthenticatorFlow(true);
                // The prefix stays the top-level newName at every depth: copying "browser" as "my
                // browser" with sub-flow "forms" and, inside it, "OTP" gives "my browser forms"
                // and "my browser OTP". A name already taken stops the copy with 409.
                execution.setSubFlowId(copy(realm, sub, prefix + " " + sub.getAlias(), prefix).getId());
            }
            if (step.getAuthenticatorConfig() != null) {
                AuthenticatorConfigEntity config = session().get(AuthenticatorConfigEntity.class, step.getAuthenticatorConfig());
                // Each copied step gets its own new config row with the same alias and settings,
                // so editing the copy's config leaves the source's config untouched.
                execution.setAuthenticatorConfig(newConfig(realm, Map.of("alias", config.getAlias(), "config", config.getConfig())).getId());
            }
        }
        return copy;
    }

    @PUT
    @Path("flows/{id}")
    public void updateFlow(@PathParam("id") String id, Map<String, Object> rep) {
        RealmEntity realm = manage();
        AuthenticationFlowEntity flow = flow(realm, id);
        // An absent alias keeps the current one; the description below is handled the same way.
        String alias = (String) rep.getOrDefault("alias", flow.getAlias());
        AuthenticationFlowEntity other = AuthenticationFlows.flow(realm.getId(), alias);
        // Rejects a blank alias and an alias held by a different flow; other is compared by
        // reference, so finding this very flow passes. The status is 400 when no other flow holds
        // the alias and 409 when one does.
        if (alias == null || alias.isBlank() || other != null && other != flow) {
            throw ErrorResponse.exception("Flow alias is missing or taken", other == null ? Status.BAD_REQUEST : Status.CONFLICT);
        }
        flow.setAlias(alias);
        flow.setDescription((String) rep.getOrDefault("description", flow.getDescription()));
        event("UPDATE", "AUTH_FLOW", "flows/" + id, rep);
    }

    /** Deletes the flow with its steps and sub-flows: 400 for a built-in flow, 409 for the realm's browser flow. */
    @DELETE
    @Path("flows/{id}")
    public void deleteFlow(@PathParam("id") String id) {
        RealmEntity realm = manage();
        AuthenticationFlowEntity flow = flow(realm, id);
        // Built-in flows are rejected before any other check.
        if (flow.isBuiltIn()) {
            throw ErrorResponse.exception("Can't delete built in flow", Status.BAD_REQUEST);
        }
        // A flow bound as the realm's browser flow gives 409.
        if (id.equals(realm.getBrowserFlow())) {
            throw ErrorResponse.exception("Cannot delete flow, it's used", Status.CONFLICT);
        }
        deleteFlow(flow);
        event("DELETE", "AUTH_FLOW", "flows/" + id, null);
    }

    /**
     * Deletes each step first (which removes its sub-flow and config), then the flow itself.
     * Together with deleteExecution this recurses through the whole sub-flow tree, removing
     * children before their parents.
     */
    private static void deleteFlow(AuthenticationFlowEntity flow) {
        AuthenticationFlows.steps(flow.getId()).forEach(AuthenticationManagementResource::deleteExecution);
        session().remove(flow);
    }

    private static AuthenticationExecutionEntity execution(RealmEntity realm, String id) {
        return Models.find(realm, AuthenticationExecutionEntity.class, id, AuthenticationExecutionEntity::getRealmId);
    }

    private static AuthenticationExecutionEntity newExecution(AuthenticationFlowEntity flow, String authenticator, String requirement) {
        // A null requirement becomes DISABLED, so steps added without one start disabled.
        AuthenticationExecutionEntity execution = Models.JSON.convertValue(Map.of("id", UUID.randomUUID().toString(), "realmId", flow.getRealmId(),
                "flowId", flow.getId(), "requirement", requirement == null ? "DISABLED" : requirement), AuthenticationExecutionEntity.class);
        execution.setAuthenticator(authenticator);
        // Appends after the flow's last step: with priorities 10, 20, 30 the new one gets 40, and
        // in an empty flow it gets 10. The new row is not yet persisted here, so it does not count
        // itself.
        execution.setPriority(AuthenticationFlows.steps(flow.getId()).stream().mapToInt(AuthenticationExecutionEntity::getPriority).max().orElse(0) + 10);
        session().persist(execution);
        return execution;
    }

    private static void deleteExecution(AuthenticationExecutionEntity execution) {
        // Removes the sub-flow tree and the config before the execution row itself.
        if (execution.isAuthenticatorFlow() && execution.getSubFlowId() != null) {
            deleteFlow(session().get(AuthenticationFlowEntity.class, execution.getSubFlowId()));
        }
        if (execution.getAuthenticatorConfig() != null) {
            session().remove(session().get(AuthenticatorConfigEntity.class, execution.getAuthenticatorConfig()));
        }
        session().remove(execution);
    }

    /** The requirements an execution may take. */
    private static List<String> choices(AuthenticationExecutionEntity execution) {
        // Sub-flow steps may also be CONDITIONAL. Authenticators whose id starts with
        // "conditional-", e.g. conditional-user-configured, get only REQUIRED or DISABLED, and all
        // other authenticators get REQUIRED, ALTERNATIVE and DISABLED.
        return execution.isAuthenticatorFlow() ? List.of("REQUIRED", "ALTERNATIVE", "DISABLED", "CONDITIONAL")
                : execution.getAuthenticator().startsWith("conditional-") ? List.of("REQUIRED", "DISABLED") : List.of("REQUIRED", "ALTERNATIVE", "DISABLED");
    }

    /** The flow's executions, depth first in priority order, each with its level and its index among its siblings. */
    @GET
    @Path("flows/{flowAlias}/executions")
    public List<Map<String, Object>> getExecutions(@PathParam("flowAlias") String flowAlias) {
        List<Map<String, Object>> executions = new ArrayList<>();
        // Starts at level 0 for the flow named in the path.
        executions(byAlias(view(), flowAlias).getId(), 0, executions);
        return executions;
    }

    /**
     * Appends one row per step and recurses into each sub-flow right after its own row, so
     * children come before the next sibling and carry level + 1.
     */
    private static void executions(String flowId, int level, List<Map<String, Object>> executions) {
        List<AuthenticationExecutionEntity> steps = AuthenticationFlows.steps(flowId);
        for (int i = 0; i < steps.size(); i++) {
            AuthenticationExecutionEntity step = steps.get(i);
            Map<String, Object> rep = new LinkedHashMap<>();
            rep.put("id", step.getId());
            rep.put("requirement", step.getRequirement());
            if (step.isAuthenticatorFlow()) {
                AuthenticationFlowEntity sub = session().get(AuthenticationFlowEntity.class, step.getSubFlowId());
                rep.put("displayName", sub.getAlias());
                rep.put("description", sub.getDescription());
                rep.put("authenticationFlow", true);
                rep.put("flowId", sub.getId());
                rep.put("providerId", sub.getProviderId());
            } else {
                // Authenticators outside the catalog fall back to their provider id as display
                // name: the default list's second entry is the id itself, e.g. "x" shows as "x".
                rep.put("displayName", PROVIDERS.getOrDefault(step.getAuthenticator(), List.of("", step.getAuthenticator())).get(1));
                rep.put("providerId", step.getAuthenticator());
                // configurable tells the console whether config-description has properties for
                // this authenticator.
                rep.put("configurable", CONFIGS.containsKey(step.getAuthenticator()));
                if (step.getAuthenticatorConfig() != null) {
                    rep.put("authenticationConfig", step.getAuthenticatorConfig());
                    rep.put("alias", session().get(AuthenticatorConfigEntity.class, step.getAuthenticatorConfig()).getAlias());
                }
            }
            rep.put("requirementChoices", choices(step));
            rep.put("level", level);
            // index is the position among the steps of the same flow, restarting at 0 in each
            // sub-flow.
            rep.put("index", i);
            rep.put("priority", step.getPriority());
            executions.add(rep);
            if (step.isAuthenticatorFlow()) {
                executions(step.getSubFlowId(), level + 1, executions);
            }
        }
    }

    /** Sets an execution's requirement (one of its choices, else 400) and priority from its representation in the list. */
    @PUT
    @Path("flows/{flowAlias}/executions")
    public void updateExecutions(@PathParam("flowAlias") String flowAlias, Map<String, Object> rep) {
        RealmEntity realm = manage();
        // The flow named in the path is looked up only so that an unknown alias gives 404; the
        // execution itself is found by the id in the body.
        byAlias(realm, flowAlias);
        AuthenticationExecutionEntity execution = execution(realm, (String) rep.get("id"));
        // The requirement defaults to the current one and must be among the execution's choices.
        // Built-in flows are not passed through editable here, so their requirements can change.
        String requirement = (String) rep.getOrDefault("requirement", execution.getRequirement());
        if (!choices(execution).contains(requirement)) {
            throw ErrorResponse.exception("Requirement " + requirement + " is not allowed", Status.BAD_REQUEST);
        }
        execution.setRequirement(requirement);
        // Priority is changed only when the body holds a number, and fractional values are
        // truncated by intValue.
        if (rep.get("priority") instanceof Number priority) {
            execution.setPriority(priority.intValue());
        }
        event("UPDATE", "AUTH_EXECUTION", "flows/" + flowAlias + "/executions", rep);
    }

    /** Adds an authenticator (a form action in a form flow) at the flow's end, disabled: 201; 400 for an unknown provider. */
    @POST
    @Path("flows/{flowAlias}/executions/execution")
    public Response addExecutionToFlow(@PathParam("flowAlias") String flowAlias, Map<String, Object> data, @Context UriInfo uriInfo) {
        RealmEntity realm = manage();
        AuthenticationFlowEntity flow = editable(byAlias(realm, flowAlias));
        String provider = (String) data.get("provider");
        List<String> kind = PROVIDERS.get(provider);
        // The flow type decides the provider kind it accepts: form-flow takes form-action,
        // client-flow takes client, and any other type takes authenticator. String.valueOf turns a
        // null type into "null", which falls into the default case. For example, auth-otp-form
        // added to a form-flow gives 400.
        if (kind == null || !kind.get(0).equals(switch (String.valueOf(flow.getProviderId())) {
            case "form-flow" -> "form-action";
            case "client-flow" -> "client";
            default -> "authenticator";
        })) {
            throw ErrorResponse.exception("No authentication provider found for id: " + provider, Status.BAD_REQUEST);
        }
        // A null requirement makes the new step DISABLED.
        AuthenticationExecutionEntity execution = newExecution(flow, provider, null);
        return created(uriInfo, "AUTH_EXECUTION", "executions/" + execution.getId(), data);
    }

    /** Adds a sub-flow (type basic-flow or form-flow, with its form provider) at the flow's end, disabled: 201; 409 when the alias is taken. */
    @POST
    @Path("flows/{flowAlias}/executions/flow")
    public Response addExecutionFlow(@PathParam("flowAlias") String flowAlias, Map<String, Object> data, @Context UriInfo uriInfo) {
        RealmEntity realm = manage();
        AuthenticationFlowEntity parent = editable(byAlias(realm, flowAlias));
        // The sub-flow type defaults to basic-flow.
        String type = (String) data.getOrDefault("type", "basic-flow");
        // The sub-flow is validated and created before the parent gets its step, so a missing or
        // taken alias (400 or 409) leaves the parent unchanged.
        AuthenticationFlowEntity sub = newFlow(realm, (String) data.get("alias"), (String) data.get("description"), type, false);
        // Only a form-flow step carries an authenticator, the form provider named in the body;
        // other sub-flow steps have none.
        AuthenticationExecutionEntity execution = newExecution(parent, type.equals("form-flow") ? (String) data.get("provider") : null, null);
        execution.setAuthenticatorFlow(true);
        execution.setSubFlowId(sub.getId());
        // The Location points at the new sub-flow, not at the execution.
        return created(uriInfo, "AUTH_EXECUTION_FLOW", "flows/" + sub.getId(), data);
    }

    /** Adds an execution from its representation (parentFlow, authenticator or a sub-flow's flowId, requirement, priority): 201. */
    @POST
    @Path("executions")
    public Response addExecution(Map<String, Object> rep, @Context UriInfo uriInfo) {
        RealmEntity realm = manage();
        AuthenticationFlowEntity parent = editable(flow(realm, (String) rep.get("parentFlow")));
        // Only an explicit true makes the execution a sub-flow step.
        boolean subFlow = Boolean.TRUE.equals(rep.get("authenticatorFlow"));
        String authenticator = (String) rep.get("authenticator");
        // A sub-flow step needs a String flowId naming a non-top-level flow of this realm.
        // Otherwise the authenticator must be in the catalog, of any kind, which is unlike
        // addExecutionToFlow's kind check.
        if (subFlow ? !(rep.get("flowId") instanceof String sub) || flow(realm, sub).isTopLevel() : !PROVIDERS.containsKey(authenticator)) {
            throw ErrorResponse.exception("No authentication provider found for id: " + authenticator, Status.BAD_REQUEST);
        }
        // The requirement is taken as given, with DISABLED when absent, and is not checked against
        // choices.
        AuthenticationExecutionEntity execution = newExecution(parent, authenticator, (String) rep.get("requirement"));
        execution.setAuthenticatorFlow(subFlow);
        execution.setSubFlowId(subFlow ? (String) rep.get("flowId") : null);
        // A numeric priority overrides the appended max+10 default.
        if (rep.get("priority") instanceof Number priority) {
            execution.setPriority(priority.intValue());
        }
        return created(uriInfo, "AUTH_EXECUTION", "executions/" + execution.getId(), rep);
    }

    @GET
    @Path("executions/{executionId}")
    public Map<String, Object> getExecution(@PathParam("executionId") String executionId) {
        Map<String, Object> rep = Representations.simple(execution(view(), executionId));
        rep.remove("realmId");
        // Renames in this order: flowId moves to parentFlow first, and only then does subFlowId
        // take the freed flowId key; reversing the two lines would overwrite the parent id.
        rep.put("parentFlow", rep.remove("flowId"));
        rep.put("flowId", rep.remove("subFlowId"));
        return rep;
    }

    /** Removes the execution, its sub-flow and its config. */
    @DELETE
    @Path("executions/{executionId}")
    public void removeExecution(@PathParam("executionId") String executionId) {
        AuthenticationExecutionEntity execution = execution(manage(), executionId);
        // The execution's parent flow must not be built in, since built-in flows keep their steps.
        editable(session().get(AuthenticationFlowEntity.class, execution.getFlowId()));
        deleteExecution(execution);
        event("DELETE", "AUTH_EXECUTION", "executions/" + executionId, null);
    }

    @POST
    @Path("executions/{executionId}/raise-priority")
    public void raisePriority(@PathParam("executionId") String executionId) {
        // -1 moves the execution one place earlier in its flow.
        moveExecution(executionId, -1);
    }

    @POST
    @Path("executions/{executionId}/lower-priority")
    public void lowerPriority(@PathParam("executionId") String executionId) {
        // +1 moves the execution one place later in its flow.
        moveExecution(executionId, 1);
    }

    private void moveExecution(String executionId, int by) {
        AuthenticationExecutionEntity execution = execution(manage(), executionId);
        editable(session().get(AuthenticationFlowEntity.class, execution.getFlowId()));
        // Reorders within the execution's own flow only, renumbering every step of that flow.
        move(AuthenticationFlows.steps(execution.getFlowId()), execution, by, AuthenticationExecutionEntity::setPriority);
        // The event is recorded even when the step was already at the edge and nothing moved.
        event("UPDATE", "AUTH_EXECUTION", "executions/" + executionId + (by < 0 ? "/raise-priority" : "/lower-priority"), null);
    }

    /** Moves the item by one place in the ordered list and numbers the priorities again (10, 20, ...). */
    private static <T> void move(List<T> ordered, T item, int by, BiConsumer<T, Integer> priority) {
        // ordered must hold item (found by equals) and be in the current order. For [A(10), B(20),
        // C(30)], raising C gives to = 2 - 1 = 1.
        int to = ordered.indexOf(item) + by;
        // A move past either end does nothing, e.g. raising the first item gives to = -1.
        if (to >= 0 && to < ordered.size()) {
            List<T> list = new ArrayList<>(ordered);
            list.remove(item);
            list.add(to, item);
            for (int i = 0; i < list.size(); i++) {
                // Continuing the example, the list becomes [A, C, B] with priorities 10, 20, 30,
                // so any earlier gaps or ties disappear.
                priority.accept(list.get(i), i * 10 + 10);
            }
        }
    }

    /**
     * Finds an authenticator config by id, restricted to the realm.
     */
    private static AuthenticatorConfigEntity config(RealmEntity realm, String id) {
        return Models.find(realm, AuthenticatorConfigEntity.class, id, AuthenticatorConfigEntity::getRealmId);
    }

    /**
     * Creates a config with a fresh id in the realm; setConfig runs before persist, so a missing
     * alias gives 400 and nothing is stored.
     */
    @SuppressWarnings("unchecked")
    private static AuthenticatorConfigEntity newConfig(RealmEntity realm, Map<String, Object> rep) {
        AuthenticatorConfigEntity config = new AuthenticatorConfigEntity();
        config.setId(UUID.randomUUID().toString());
        config.setRealmId(realm.getId());
        setConfig(config, rep);
        session().persist(config);
        return config;
    }

    @SuppressWarnings("unchecked")
    private static void setConfig(AuthenticatorConfigEntity config, Map<String, Object> rep) {
        // The alias must be present and non-blank; String.valueOf lets the blank test run on any
        // value type.
        if (rep.get("alias") == null || String.valueOf(rep.get("alias")).isBlank()) {
            throw ErrorResponse.exception("Config alias is missing", Status.BAD_REQUEST);
        }
        config.setAlias((String) rep.get("alias"));
        // Copies the settings into a new HashMap so the entity owns its own mutable map; an absent
        // config becomes empty, and values are assumed to be strings.
        config.setConfig(new HashMap<>((Map<String, String>) rep.getOrDefault("config", Map.of())));
    }

    private static Map<String, Object> representation(AuthenticatorConfigEntity config) {
        // The config map is copied out, so the returned value does not share the entity's map.
        return Map.of("id", config.getId(), "alias", config.getAlias(), "config", new HashMap<>(config.getConfig()));
    }

    /** A config for the execution's authenticator (in place of its former one): 201. */
    @POST
    @Path("executions/{executionId}/config")
    public Response newExecutionConfig(@PathParam("executionId") String executionId, Map<String, Object> rep, @Context UriInfo uriInfo) {
        RealmEntity realm = manage();
        AuthenticationExecutionEntity execution = execution(realm, executionId);
        // Only one config per execution: the former one is deleted before the new one is attached.
        // The parent flow is not checked with editable, so built-in steps can be configured.
        if (execution.getAuthenticatorConfig() != null) {
            session().remove(config(realm, execution.getAuthenticatorConfig()));
        }
        AuthenticatorConfigEntity config = newConfig(realm, rep);
        execution.setAuthenticatorConfig(config.getId());
        return created(uriInfo, "AUTHENTICATOR_CONFIG", "config/" + config.getId(), rep);
    }

    @GET
    @Path("executions/{executionId}/config/{id}")
    public Map<String, Object> getAuthenticatorConfig(@PathParam("executionId") String executionId, @PathParam("id") String id) {
        // Only the config id is used; the execution id in the path plays no part in the lookup.
        return getAuthenticatorConfig(id);
    }

    @GET
    @Path("config/{id}")
    public Map<String, Object> getAuthenticatorConfig(@PathParam("id") String id) {
        return representation(config(view(), id));
    }

    /** A config no execution uses yet: 201. */
    @POST
    @Path("config")
    public Response createAuthenticatorConfig(Map<String, Object> rep, @Context UriInfo uriInfo) {
        // The new config is not attached to any execution; it can be referenced by its id later.
        AuthenticatorConfigEntity config = newConfig(manage(), rep);
        return created(uriInfo, "AUTHENTICATOR_CONFIG", "config/" + config.getId(), rep);
    }

    @PUT
    @Path("config/{id}")
    public void updateAuthenticatorConfig(@PathParam("id") String id, Map<String, Object> rep) {
        // Replaces alias and settings wholly, with the same alias check as creation; settings
        // absent from the body become empty.
        setConfig(config(manage(), id), rep);
        event("UPDATE", "AUTHENTICATOR_CONFIG", "config/" + id, rep);
    }

    /** Removes the config; the executions that used it have none. */
    @DELETE
    @Path("config/{id}")
    public void removeAuthenticatorConfig(@PathParam("id") String id) {
        // The config row is removed first, then every execution referencing its id is cleared in
        // one bulk update.
        session().remove(config(manage(), id));
        Db.execute("update AuthenticationExecutionEntity set authenticatorConfig = null where authenticatorConfig = :id", "id", id);
        event("DELETE", "AUTHENTICATOR_CONFIG", "config/" + id, null);
    }

    private static List<RequiredActionProviderEntity> requiredActions(RealmEntity realm) {
        // The realm's required actions sorted by priority, with equal priorities ordered by alias;
        // move() depends on this order.
        return Db.list(RequiredActionProviderEntity.class, "from RequiredActionProviderEntity where realmId = :realm order by priority, alias",
                "realm", realm.getId());
    }

    private static RequiredActionProviderEntity requiredAction(RealmEntity realm, String alias) {
        // Scans the realm's ordered list for the alias; no match gives 404.
        return requiredActions(realm).stream().filter(a -> a.getAlias().equals(alias)).findFirst()
                .orElseThrow(() -> new NotFoundException("Failed to find required action"));
    }

    private static Map<String, Object> representation(RequiredActionProviderEntity action) {
        Map<String, Object> rep = Representations.simple(action);
        // Drops the internal ids and exposes a copy of the config map.
        rep.keySet().removeAll(List.of("id", "realmId"));
        rep.put("config", new HashMap<>(action.getConfig()));
        return rep;
    }

    @GET
    @Path("required-actions")
    public List<Map<String, Object>> getRequiredActions() {
        return requiredActions(view()).stream().map(AuthenticationManagementResource::representation).toList();
    }

    @GET
    @Path("required-actions/{alias}")
    public Map<String, Object> getRequiredAction(@PathParam("alias") String alias) {
        return representation(requiredAction(view(), alias));
    }

    /** The required actions the server runs that the realm has not registered. */
    @GET
    @Path("unregistered-required-actions")
    public List<Map<String, String>> getUnregisteredRequiredActions() {
        // Registration is judged by provider id, so an action counts as registered whatever its
        // alias.
        List<String> registered = requiredActions(view()).stream().map(RequiredActionProviderEntity::getProviderId).toList();
        // Map.of has no fixed iteration order, so the result is sorted by display name. With
        // CONFIGURE_TOTP and UPDATE_PASSWORD registered, it lists Delete Account, Terms and
        // Conditions, Update Profile, Update User Locale, Verify Email.
        return REQUIRED_ACTIONS.entrySet().stream().filter(e -> !registered.contains(e.getKey())).sorted(Map.Entry.comparingByValue())
                .map(e -> Map.of("providerId", e.getKey(), "name", e.getValue())).toList();
    }

    /** Registers one of them (providerId, name) as the realm's last, enabled; 400 for another. */
    @POST
    @Path("register-required-action")
    public void registerRequiredAction(Map<String, String> data) {
        RealmEntity realm = manage();
        String providerId = data.get("providerId");
        List<RequiredActionProviderEntity> actions = requiredActions(realm);
        // Only catalog ids are accepted, and an action already holding that id as its alias is
        // rejected; both cases give 400.
        if (!REQUIRED_ACTIONS.containsKey(providerId) || actions.stream().anyMatch(a -> a.getAlias().equals(providerId))) {
            throw ErrorResponse.exception("Unknown or registered required action " + providerId, Status.BAD_REQUEST);
        }
        RequiredActionProviderEntity action = new RequiredActionProviderEntity();
        action.setId(UUID.randomUUID().toString());
        action.setRealmId(realm.getId());
        // The alias equals the provider id, which is what the duplicate check above compares
        // against.
        action.setAlias(providerId);
        action.setProviderId(providerId);
        // Without a name in the body, the catalog name is used, e.g. "Verify Email".
        action.setName(Objects.requireNonNullElse(data.get("name"), REQUIRED_ACTIONS.get(providerId)));
        action.setEnabled(true);
        // Appended after the last action: with priorities 10 to 50 the new one gets 60, and in an
        // empty realm it gets 10.
        action.setPriority(actions.stream().mapToInt(RequiredActionProviderEntity::getPriority).max().orElse(0) + 10);
        session().persist(action);
        event("CREATE", "REQUIRED_ACTION", "register-required-action", data);
    }

    /** Sets name, enabled, defaultAction (only an enabled action is a default one), priority and config. */
    @PUT
    @Path("required-actions/{alias}")
    @SuppressWarnings("unchecked")
    public void updateRequiredAction(@PathParam("alias") String alias, Map<String, Object> rep) {
        RequiredActionProviderEntity action = requiredAction(manage(), alias);
        // An absent name keeps the current one.
        action.setName((String) rep.getOrDefault("name", action.getName()));
        // Only an explicit false disables the action; when the key is absent the current state is
        // kept.
        action.setEnabled(!Boolean.FALSE.equals(rep.getOrDefault("enabled", action.isEnabled())));
        // Must run after enabled is set, because it reads the new state: {enabled: false,
        // defaultAction: true} ends with both false.
        action.setDefaultAction(action.isEnabled() && Boolean.TRUE.equals(rep.getOrDefault("defaultAction", action.isDefaultAction())));
        // Priority is changed only for a numeric value, which is truncated by intValue.
        if (rep.get("priority") instanceof Number priority) {
            action.setPriority(priority.intValue());
        }
        // The config is replaced only when a map is given, and is copied into the entity's own
        // map.
        if (rep.get("config") instanceof Map<?, ?> config) {
            action.setConfig(new HashMap<>((Map<String, String>) config));
        }
        event("UPDATE", "REQUIRED_ACTION", "required-actions/" + alias, rep);
    }

    @DELETE
    @Path("required-actions/{alias}")
    public void removeRequiredAction(@PathParam("alias") String alias) {
        // Unregisters the action; it then shows up again among the unregistered ones.
        session().remove(requiredAction(manage(), alias));
        event("DELETE", "REQUIRED_ACTION", "required-actions/" + alias, null);
    }

    @POST
    @Path("required-actions/{alias}/raise-priority")
    public void raiseRequiredActionPriority(@PathParam("alias") String alias) {
        moveRequiredAction(alias, -1);
    }

    @POST
    @Path("required-actions/{alias}/lower-priority")
    public void lowerRequiredActionPriority(@PathParam("alias") String alias) {
        moveRequiredAction(alias, 1);
    }

    private void moveRequiredAction(String alias, int by) {
        RealmEntity realm = manage();
        // Moves within the realm's priority-and-alias order and renumbers every required action of
        // the realm (10, 20, ...).
        move(requiredActions(realm), requiredAction(realm, alias), by, RequiredActionProviderEntity::setPriority);
        event("UPDATE", "REQUIRED_ACTION", "required-actions/" + alias + (by < 0 ? "/raise-priority" : "/lower-priority"), null);
    }

    /** The config properties of a required action: the maximum age of the authentication for those that change credentials. */
    @GET
    @Path("required-actions/{alias}/config-description")
    public Map<String, Object> getRequiredActionConfigDescription(@PathParam("alias") String alias) {
        RequiredActionProviderEntity action = requiredAction(view(), alias);
        // Only UPDATE_PASSWORD and CONFIGURE_TOTP list max_auth_age, a String property with no
        // default; other actions have no properties.
        return Map.of("properties", List.of("UPDATE_PASSWORD", "CONFIGURE_TOTP").contains(action.getProviderId()) ? List.of(property("max_auth_age", "Maximum Age of Authentication", "String", null)) : List.of());
    }

    @GET
    @Path("required-actions/{alias}/config")
    public Map<String, Object> getRequiredActionConfig(@PathParam("alias") String alias) {
        // Returns a copy of the settings wrapped under a "config" key.
        return Map.of("config", new HashMap<>(requiredAction(view(), alias).getConfig()));
    }

    @PUT
    @Path("required-actions/{alias}/config")
    @SuppressWarnings("unchecked")
    public void updateRequiredActionConfig(@PathParam("alias") String alias, Map<String, Object> rep) {
        // Replaces all settings; a body without config leaves them empty.
        requiredAction(manage(), alias).setConfig(new HashMap<>((Map<String, String>) rep.getOrDefault("config", Map.of())));
        event("UPDATE", "REQUIRED_ACTION_CONFIG", "required-actions/" + alias + "/config", rep);
    }

    @DELETE
    @Path("required-actions/{alias}/config")
    public void removeRequiredActionConfig(@PathParam("alias") String alias) {
        // Clears the entity's own map in place and leaves the action itself registered.
        requiredAction(manage(), alias).getConfig().clear();
        event("DELETE", "REQUIRED_ACTION_CONFIG", "required-actions/" + alias + "/config", null);
    }
}
