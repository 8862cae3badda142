/*
 * Serves the admin REST API of one realm. It reads and updates the realm's settings and deletes
 * the realm; it configures, queries and clears user and admin events; it logs out sessions and
 * pushes not-before revocations; and it handles partial export and import, SMTP tests, default
 * groups and default client scopes. Locator methods hand the shared AdminAuth to each nested
 * resource. Most endpoints first require a view or manage role through AdminAuth, then work on
 * auth.realm() and record changes with auth.event. Settings go through RealmSettings and queries
 * through Db with named parameters. The SMTP password leaves as MASKED and, when it comes back
 * unchanged, is swapped for the stored value.
 */
package org.keycloak.services.resources.admin;

import static org.keycloak.models.jpa.Models.session;
import static org.keycloak.representations.Representations.map;

import java.io.IOException;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.FormParam;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.Response.Status;

import org.keycloak.admin.ui.rest.AdminExtResource;
import org.keycloak.authorization.AdminPermissions;
import org.keycloak.email.EmailSender;
import org.keycloak.events.jpa.AdminEventEntity;
import org.keycloak.events.jpa.EventEntity;
import org.keycloak.models.jpa.Cascade;
import org.keycloak.models.jpa.Clients;
import org.keycloak.models.jpa.Db;
import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.RealmSettings;
import org.keycloak.models.jpa.RealmSetup;
import org.keycloak.models.jpa.entities.ClientEntity;
import org.keycloak.models.jpa.entities.GroupEntity;
import org.keycloak.models.jpa.entities.DefaultClientScopeRealmMappingEntity;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.models.jpa.entities.UserEntity;
import org.keycloak.models.jpa.session.PersistentUserSessionEntity;
import org.keycloak.organization.admin.resource.OrganizationsResource;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.quarkus.runtime.storage.legacy.infinispan.CacheManagerFactory;
import org.keycloak.representations.Representations;
import org.keycloak.services.ErrorResponse;

/**
 * One realm: its settings, events, sessions, partial export and import, and the resources under it.
 * The caller may act on the realm in some way (checked by the locator); each method checks its role.
 */
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
public class RealmAdminResource {

    /**
     * Placeholder sent in place of the SMTP password; updateRealm and testSMTPConnection replace
     * it with the stored password when they receive it.
     */
    static final String MASKED = "**********";
    /**
     * The only settings keys the events/config endpoints read or write; any other key in a request
     * or in the stored settings is filtered out.
     */
    private static final List<String> EVENTS_CONFIG = List.of("eventsEnabled", "eventsExpiration", "eventsListeners", "enabledEventTypes",
            "adminEventsEnabled", "adminEventsDetailsEnabled");
    /** The resources that "{extension}" names under a realm. */
    static final Map<String, Function<AdminAuth, Object>> EXTENSIONS = Map.of("clear-realm-cache", ClearRealmCacheResource::new,
            "clear-user-cache", ClearUserCacheResource::new, "clear-keys-cache", ClearKeysCacheResource::new,
            "client-storage", ClientStorageProviderResource::new, "organizations", OrganizationsResource::new, "ui-ext", AdminExtResource::new,
            "user-storage", UserStorageProviderResource::new, "testLDAPConnection", TestLdapConnectionResource::new,
            "ldap-server-capabilities", LdapServerCapabilitiesResource::new);

    /**
     * Carries the caller and the realm; every nested resource created below is given this same
     * instance.
     */
    private final AdminAuth auth;

    public RealmAdminResource(AdminAuth auth) {
        this.auth = auth;
    }

    /** The realm's representation: its settings (SMTP password masked), or its name alone without view-realm. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> representation(RealmEntity realm, boolean full) {
        // These four fields make up the whole answer when full is false; with full they are
        // extended by all the stored settings.
        Map<String, Object> rep = map("id", realm.getId(), "realm", realm.getName(), "displayName", RealmSettings.get(realm, "displayName"),
                "enabled", realm.isEnabled());
        if (!full) {
            return rep;
        }
        // After all the settings are merged in, replaceAll rewrites only an existing "password"
        // key in the smtpServer map to MASKED, so a read does not return the stored password and
        // adds no key when none is stored.
        rep.putAll(RealmSettings.all(realm));
        ((Map<String, Object>) rep.get("smtpServer")).replaceAll((key, value) -> key.equals("password") ? MASKED : value);
        return rep;
    }

    @GET
    public Map<String, Object> getRealm() {
        // canView chooses the full or name-only form instead of rejecting a caller without
        // view-realm.
        return representation(auth.realm(), auth.canView("realm"));
    }

    /** Sets the settings the representation holds; a new name renames the realm (409 when taken, or master). */
    @PUT
    @SuppressWarnings("unchecked")
    public Response updateRealm(Map<String, Object> representation) {
        auth.requireManage("realm");
        RealmEntity realm = auth.realm();
        String name = (String) representation.get("realm");
        // A rename happens only when a name is sent and it differs from the current one; sending
        // the same name is a no-op.
        if (name != null && !name.equals(realm.getName())) {
            // The master realm cannot be renamed, and a name already used by any realm gives 409
            // before anything changes.
            if (realm.getName().equals(RealmSetup.MASTER) || Db.count("from RealmEntity where name = :name", "name", name) > 0) {
                return ErrorResponse.error("Realm name cannot be changed to " + name, Status.CONFLICT);
            }
            realm.setName(name);
        }
        // A masked password means the client left it untouched: the stored value is put back
        // before update, so the placeholder itself is never saved as the password.
        if (representation.get("smtpServer") instanceof Map<?, ?> smtp && MASKED.equals(smtp.get("password"))) {
            ((Map<String, Object>) smtp).put("password", realm.getSmtpConfig().get("password"));
        }
        // All other keys of the representation are passed to RealmSettings.update as they are.
        RealmSettings.update(realm, representation);
        // An empty resource path denotes the realm itself in the admin event.
        auth.event(realm, "UPDATE", "REALM", "", representation);
        return Response.noContent().build();
    }

    /** Deletes the realm with all it holds and its client in master; the master realm stays (400). */
    @DELETE
    public void deleteRealm() {
        auth.requireManage("realm");
        RealmEntity realm = auth.realm();
        // Deleting the master realm is refused with 400 before anything is read or deleted.
        if (realm.getName().equals(RealmSetup.MASTER)) {
            throw ErrorResponse.exception("The master realm cannot be deleted", Status.BAD_REQUEST);
        }
        // The realm's admin client in master is read before the cascade removes the realm.
        ClientEntity masterClient = session().get(ClientEntity.class, realm.getMasterAdminClient());
        // Client sessions are found through their user sessions' realm, so they are deleted while
        // those user sessions still exist for the subquery to match.
        Db.execute("delete from PersistentClientSessionEntity where userSessionId in (select s.id from PersistentUserSessionEntity s"
                + " where s.realmId = :realm)", "realm", realm.getId());
        Cascade.deleteRealm(realm.getId());
        // Only an admin client living in another realm (master) is deleted here; one inside the
        // deleted realm was already removed by the cascade. Its roles go before the client row
        // itself.
        if (masterClient != null && !masterClient.getRealmId().equals(realm.getId())) {
            Cascade.delete("ROLE", "CLIENT_ID", masterClient.getId());
            Cascade.delete("CLIENT", "ID", masterClient.getId());
        }
    }

    @GET
    @Path("events/config")
    public Map<String, Object> getRealmEventsConfig() {
        auth.requireView("events");
        Map<String, Object> config = RealmSettings.all(auth.realm());
        // Keeps only the keys in EVENTS_CONFIG and drops every other setting from the answer.
        config.keySet().retainAll(EVENTS_CONFIG);
        return config;
    }

    @PUT
    @Path("events/config")
    public void updateRealmEventsConfig(Map<String, Object> config) {
        auth.requireManage("events");
        RealmEntity realm = auth.realm();
        // Works on a copy so that the event below logs the caller's full body, while only event
        // keys are written to the settings.
        Map<String, Object> values = new LinkedHashMap<>(config);
        values.keySet().retainAll(EVENTS_CONFIG);
        RealmSettings.update(realm, values);
        auth.event(realm, "UPDATE", "REALM", "events/config", config);
    }

    /** The realm's user events, newest first, with the filters given. */
    @GET
    @Path("events")
    public List<Map<String, Object>> getEvents(@QueryParam("type") List<String> types, @QueryParam("client") String client,
            @QueryParam("user") String user, @QueryParam("dateFrom") String dateFrom, @QueryParam("dateTo") String dateTo,
            @QueryParam("ipAddress") String ipAddress, @QueryParam("first") Integer first, @QueryParam("max") Integer max,
            @QueryParam("direction") String direction) {
        // Each and adds one query parameter's condition to the realm and date filter. Paging
        // defaults to first 0 and max 100, and order defaults to newest first.
        return events(EventEntity.class, dateFrom, dateTo, direction).and("e.type in :types", "types", types)
                .and("e.clientId = :client", "client", client).and("e.userId = :user", "user", user).and("e.ipAddress = :ip", "ip", ipAddress)
                .query(EventEntity.class, order(direction)).setFirstResult(first == null ? 0 : first).setMaxResults(max == null ? 100 : max)
                .list().stream().map(RealmAdminResource::event).toList();
    }

    /** The realm's admin events, newest first, with the filters given ("*" a wildcard in the path). */
    @GET
    @Path("admin-events")
    public List<Map<String, Object>> getEvents(@QueryParam("operationTypes") List<String> operationTypes,
            @QueryParam("authRealm") String authRealm, @QueryParam("authClient") String authClient, @QueryParam("authUser") String authUser,
            @QueryParam("authIpAddress") String authIpAddress, @QueryParam("resourcePath") String resourcePath,
            @QueryParam("resourceTypes") List<String> resourceTypes, @QueryParam("dateFrom") String dateFrom,
            @QueryParam("dateTo") String dateTo, @QueryParam("first") Integer first, @QueryParam("max") Integer max,
            @QueryParam("direction") String direction) {
        return events(AdminEventEntity.class, dateFrom, dateTo, direction).and("e.operationType in :operations", "operations", operationTypes)
                .and("e.resourceType in :types", "types", resourceTypes).and("e.authRealmId = :realm", "realm", authRealm)
                .and("e.authClientId = :client", "client", authClient).and("e.authUserId = :user", "user", authUser)
                .and("e.ipAddress = :ip", "ip", authIpAddress).and("e.resourcePath like :path", "path", resourcePath == null ? null : resourcePath.replace('*', '%'))
                .query(AdminEventEntity.class, order(direction)).setFirstResult(first == null ? 0 : first).setMaxResults(max == null ? 100 : max)
                .list().stream().map(e -> map("id", e.getId(), "time", e.getTime(), "realmId", e.getRealmId(), "authDetails", map("realmId",
                        e.getAuthRealmId(), "clientId", e.getAuthClientId(), "userId", e.getAuthUserId(), "ipAddress", e.getIpAddress()),
                        "operationType", e.getOperationType(), "resourceType", e.getResourceType(), "resourcePath", e.getResourcePath(),
                        "representation", e.getRepresentation())).toList();
    }

    @DELETE
    @Path("events")
    public void clearEvents() {
        // Needs manage-events and deletes every user event of this realm, whatever its age or
        // type.
        clear(EventEntity.class);
    }

    @DELETE
    @Path("admin-events")
    public void clearAdminEvents() {
        // Same as clearEvents, applied to the admin events.
        clear(AdminEventEntity.class);
    }

    /** Ends every session (notBefore: now) and tells the clients with an admin URL. */
    @POST
    @Path("logout-all")
    public Map<String, Object> logoutAll() {
        // Logging everyone out is guarded by manage-users, not manage-realm.
        auth.requireManage("users");
        RealmEntity realm = auth.realm();
        // Each persistent user session of the realm is ended by id.
        Db.list(String.class, "select id from PersistentUserSessionEntity where realmId = :realm", "realm", realm.getId()).forEach(TokenManager::endSession);
        // notBefore must be stored before push, because push reads the realm's notBefore and sends
        // it to the clients.
        RealmSettings.update(realm, Map.of("notBefore", TokenManager.now()));
        auth.event(realm, "ACTION", "REALM", "logout-all", null);
        return push(realm, "LOGOUT", "k_logout");
    }

    @DELETE
    @Path("sessions/{session}")
    public void deleteSession(@PathParam("session") String id, @QueryParam("isOffline") boolean offline) {
        auth.requireManage("users");
        RealmEntity realm = auth.realm();
        PersistentUserSessionEntity session = session().get(PersistentUserSessionEntity.class, id);
        // Returns 404 when the session is missing, belongs to another realm, or its offline flag
        // differs from isOffline. An absent isOffline is false, so ending an offline session
        // without isOffline=true gives 404.
        if (session == null || !session.getRealmId().equals(realm.getId()) || session.isOffline() != offline) {
            throw new NotFoundException("Session not found");
        }
        TokenManager.endSession(id);
        auth.event(realm, "DELETE", "USER_SESSION", "sessions/" + id, null);
    }

    /** Per client with sessions: its active and offline session counts. */
    @GET
    @Path("client-session-stats")
    public List<Map<String, Object>> getClientSessionStats() {
        auth.requireView("realm");
        // Per client, online sessions are counted where offline is false and offline ones where it
        // is true; for example 3 online and 1 offline give active "3" and offline "1". The inner
        // join leaves out clients without sessions.
        return Db.list(Object[].class, "select c.id, c.clientId, sum(case when s.offline then 0 else 1 end), sum(case when s.offline then 1 else 0 end)"
                + " from PersistentClientSessionEntity s, ClientEntity c where s.clientId = c.id and c.realmId = :realm group by c.id, c.clientId"
                + " order by c.clientId", "realm", auth.realm().getId()).stream().map(row -> map("id", row[0], "clientId", row[1],
                        "active", String.valueOf(row[2]), "offline", String.valueOf(row[3]))).toList();
    }

    /** Pushes the realm's not-before time to the clients with an admin URL. */
    @POST
    @Path("push-revocation")
    public Map<String, Object> pushRevocation() {
        auth.requireManage("realm");
        RealmEntity realm = auth.realm();
        // The event is recorded before the push, so it is logged even when the push then reports
        // failures.
        auth.event(realm, "ACTION", "REALM", "push-revocation", null);
        return push(realm, "PUSH_NOT_BEFORE", "k_push_not_before");
    }

    /** The realm's settings, with its roles and groups and its clients (secrets masked) when asked. */
    @POST
    @Path("partial-export")
    public Map<String, Object> partialExport(@QueryParam("exportGroupsAndRoles") boolean groupsAndRoles,
            @QueryParam("exportClients") boolean clients) {
        // view-realm is always required; users is added when groups and roles are exported, and
        // clients when clients are exported. Otherwise the next calls just repeat the realm check,
        // so both flags set need view-realm, view-users and view-clients.
        auth.requireView("realm");
        auth.requireView(groupsAndRoles ? "users" : "realm");
        auth.requireView(clients ? "clients" : "realm");
        return PartialImport.export(auth.realm(), groupsAndRoles, clients);
    }

    /** Adds the body's users, groups, roles and clients; one that exists is skipped, overwritten or fails all (ifResourceExists). */
    @POST
    @Path("partialImport")
    public Map<String, Object> partialImport(Map<String, Object> representation) {
        // All three manage roles are required, checked in order; the first one missing fails the
        // request.
        List.of("realm", "users", "clients").forEach(auth::requireManage);
        RealmEntity realm = auth.realm();
        Map<String, Object> result = PartialImport.run(realm, representation);
        auth.event(realm, "CREATE", "REALM", "partialImport", result);
        return result;
    }

    @POST
    @Path("testSMTPConnection")
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    @SuppressWarnings("unchecked")
    public Response testSMTPConnection(@FormParam("config") String config) throws IOException {
        // The form field holds the settings as JSON; they are parsed and handled by the JSON
        // variant, and a parse error propagates as IOException.
        return testSMTPConnection(Models.JSON.readValue(config, Map.class));
    }

    /** Sends a test mail with the SMTP settings (a masked password: the realm's) to the caller; 500 when it fails. */
    @POST
    @Path("testSMTPConnection")
    public Response testSMTPConnection(Map<String, String> settings) {
        auth.requireManage("realm");
        RealmEntity realm = auth.realm();
        // Works on a copy of the settings. computeIfPresent swaps a masked password for the stored
        // one, and removes the key when no password is stored.
        Map<String, String> smtp = new LinkedHashMap<>(settings);
        smtp.computeIfPresent("password", (key, value) -> value.equals(MASKED) ? realm.getSmtpConfig().get(key) : value);
        // The test mail goes to the calling admin's own address, which is looked up by their user
        // id.
        UserEntity user = session().get(UserEntity.class, auth.userId());
        if (user.getEmail() == null) {
            return ErrorResponse.error("Logged in user does not have an e-mail.", Status.BAD_REQUEST);
        }
        try {
            EmailSender.send(smtp, user.getEmail(), "[" + realm.getName() + "] SMTP test message", "This is a test message");
        } catch (Exception e) {
            return ErrorResponse.error("Failed to send email", Status.INTERNAL_SERVER_ERROR);
        }
        return Response.noContent().build();
    }

    /** The required actions that register a credential and that the realm has enabled. */
    @GET
    @Path("credential-registrators")
    public List<String> getCredentialRegistrators() {
        auth.requireView("realm");
        // Only these three aliases count, and only those enabled in this realm, sorted by alias.
        return Db.list(String.class, "select alias from RequiredActionProviderEntity where realmId = :realm and enabled = true and alias in :aliases"
                + " order by alias", "realm", auth.realm().getId(), "aliases", List.of("CONFIGURE_TOTP", "webauthn-register", "webauthn-register-passwordless"));
    }

    /**
     * Locators like this one run no role check themselves; each returned resource receives the
     * same auth.
     */
    @Path("attack-detection")
    public AttackDetectionResource getAttackDetection() {
        return new AttackDetectionResource(auth);
    }

    @Path("users")
    public UsersResource users() {
        return new UsersResource(auth);
    }

    @Path("roles")
    public RoleContainerResource getRoleContainerResource() {
        return new RoleContainerResource(auth, null);
    }

    @Path("roles-by-id")
    public RoleByIdResource rolesById() {
        return new RoleByIdResource(auth);
    }

    @Path("groups")
    public GroupsResource getGroups() {
        return new GroupsResource(auth);
    }

    @GET
    @Path("group-by-path/{path: .*}")
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, Object> getGroupByPath(@PathParam("path") String path) {
        GroupsResource.requireView(auth, null);
        GroupEntity group = UserResource.group(auth.realm(), path);
        // An unresolved path is reported as 404.
        if (group == null) {
            throw new NotFoundException("Group path does not exist");
        }
        return GroupResource.representation(group, false);
    }

    /** The groups every new user joins. */
    @GET
    @Path("default-groups")
    @Produces(MediaType.APPLICATION_JSON)
    public List<Map<String, Object>> getDefaultGroups() {
        auth.requireView("realm");
        RealmEntity realm = auth.realm();
        // Each default group id is resolved and rendered, and the list is sorted by group path, so
        // "/a" comes before "/a/b", which comes before "/b".
        return realm.getDefaultGroupIds().stream().map(id -> GroupResource.representation(GroupResource.group(realm, id), true))
                .sorted((a, b) -> ((String) a.get("path")).compareTo((String) b.get("path"))).toList();
    }

    @PUT
    @Path("default-groups/{groupId}")
    public void addDefaultGroup(@PathParam("groupId") String groupId) {
        auth.requireManage("realm");
        RealmEntity realm = auth.realm();
        // The stored id is taken from the group resolved in this realm.
        realm.getDefaultGroupIds().add(GroupResource.group(realm, groupId).getId());
        auth.event(realm, "CREATE", "REALM", "default-groups/" + groupId, null);
    }

    @DELETE
    @Path("default-groups/{groupId}")
    public void removeDefaultGroup(@PathParam("groupId") String groupId) {
        auth.requireManage("realm");
        RealmEntity realm = auth.realm();
        // remove returns false when the group is not a default group, which gives 404 with no
        // event.
        if (!realm.getDefaultGroupIds().remove(GroupResource.group(realm, groupId).getId())) {
            throw new NotFoundException("Default group not found");
        }
        auth.event(realm, "DELETE", "REALM", "default-groups/" + groupId, null);
    }

    @Path("identity-provider")
    public IdentityProvidersResource getIdentityProviderResource() {
        return new IdentityProvidersResource(auth);
    }

    @Path("components")
    public ComponentResource getComponents() {
        return new ComponentResource(auth);
    }

    @Path("authentication")
    public AuthenticationManagementResource flows() {
        return new AuthenticationManagementResource(auth);
    }

    @Path("localization")
    public RealmLocalizationResource getLocalization() {
        return new RealmLocalizationResource(auth);
    }

    @Path("clients")
    public ClientsResource getClients() {
        return new ClientsResource(auth);
    }

    @Path("client-scopes")
    public ClientScopesResource getClientScopes() {
        return new ClientScopesResource(auth);
    }

    /** The client scopes under their former name. */
    @Path("client-templates")
    public ClientScopesResource getClientTemplates() {
        // Serves the same resource as client-scopes, so both paths behave identically.
        return getClientScopes();
    }

    @Path("clients-initial-access")
    public ClientInitialAccessResource getClientInitialAccess() {
        return new ClientInitialAccessResource(auth);
    }

    @Path("client-registration-policy")
    public ClientRegistrationPolicyResource getClientRegistrationPolicy() {
        return new ClientRegistrationPolicyResource(auth);
    }

    @Path("client-policies/policies")
    public ClientPoliciesResource getClientPoliciesResource() {
        return new ClientPoliciesResource(auth);
    }

    @Path("client-policies/profiles")
    public ClientProfilesResource getClientProfilesResource() {
        return new ClientProfilesResource(auth);
    }

    @Path("client-types")
    public ClientTypesResource getClientTypesResource() {
        return new ClientTypesResource(auth);
    }

    @Path("keys")
    public KeyResource keys() {
        return new KeyResource(auth);
    }

    /** A client representation from a client description: OpenID Connect client metadata, SAML SP metadata, or a client representation. */
    @POST
    @Path("client-description-converter")
    @Consumes({MediaType.APPLICATION_JSON, MediaType.TEXT_PLAIN, MediaType.APPLICATION_XML})
    @SuppressWarnings("unchecked")
    public Map<String, Object> convertClientDescription(String description) {
        auth.requireManage("clients");
        try {
            // Text starting with "<" after trimming is handled as SAML metadata; anything else
            // must be JSON.
            if (description.trim().startsWith("<")) {
                return org.keycloak.protocol.saml.clientregistration.EntityDescriptorClientRegistrationProvider.fromMetadata(description);
            }
            Map<String, Object> rep = Models.JSON.readValue(description, Map.class);
            // JSON with a clientId key is returned unchanged as a client representation; other
            // JSON, such as {"redirect_uris": [...]}, goes through Clients.fromOidc.
            return rep.containsKey("clientId") ? rep : Clients.fromOidc(rep);
        } catch (java.io.IOException e) {
            throw ErrorResponse.exception("Unsupported format", Status.BAD_REQUEST);
        }
    }

    @GET
    @Path("default-default-client-scopes")
    public List<Map<String, Object>> getDefaultDefaultClientScopes() {
        // true selects the default scopes and false the optional ones throughout these six
        // endpoints.
        return defaultScopes(true);
    }

    @PUT
    @Path("default-default-client-scopes/{clientScopeId}")
    public void addDefaultDefaultClientScope(@PathParam("clientScopeId") String scopeId) {
        defaultScope(scopeId, true, true);
    }

    @DELETE
    @Path("default-default-client-scopes/{clientScopeId}")
    public void removeDefaultDefaultClientScope(@PathParam("clientScopeId") String scopeId) {
        defaultScope(scopeId, true, false);
    }

    @GET
    @Path("default-optional-client-scopes")
    public List<Map<String, Object>> getDefaultOptionalClientScopes() {
        return defaultScopes(false);
    }

    @PUT
    @Path("default-optional-client-scopes/{clientScopeId}")
    public void addDefaultOptionalClientScope(@PathParam("clientScopeId") String scopeId) {
        defaultScope(scopeId, false, true);
    }

    @DELETE
    @Path("default-optional-client-scopes/{clientScopeId}")
    public void removeDefaultOptionalClientScope(@PathParam("clientScopeId") String scopeId) {
        defaultScope(scopeId, false, false);
    }

    /** The client scopes a new client gets as default (or optional) ones. */
    private List<Map<String, Object>> defaultScopes(boolean defaultScope) {
        auth.requireView("realm");
        // Joins the realm's mapping rows to the scopes of the requested kind, ordered by scope
        // name.
        return Db.list(Object[].class, "select s.id, s.name from ClientScopeEntity s, DefaultClientScopeRealmMappingEntity m where m.scopeId = s.id"
                + " and m.realmId = :realm and m.defaultScope = :default order by s.name", "realm", auth.realm().getId(), "default", defaultScope)
                .stream().map(row -> map("id", row[0], "name", row[1])).toList();
    }

    /** Adds (or removes) the scope as one a new client gets; an added scope leaves the other list. */
    private void defaultScope(String scopeId, boolean defaultScope, boolean add) {
        auth.requireManage("realm");
        RealmEntity realm = auth.realm();
        // The result is unused; the call is made for Clients.scope's handling of a scope id
        // unknown in this realm, before any row changes.
        Clients.scope(realm, scopeId);
        // Adding deletes the scope's rows of both kinds first, so the scope ends up in exactly one
        // list; for example, adding an optional scope as default moves it. Removing deletes only
        // the row of that kind, and removing an absent one deletes nothing and raises no error.
        Db.execute("delete from DefaultClientScopeRealmMappingEntity where realmId = :realm and scopeId = :scope and defaultScope in :kinds",
                "realm", realm.getId(), "scope", scopeId, "kinds", add ? List.of(true, false) : List.of(defaultScope));
        if (add) {
            Models.session().persist(new DefaultClientScopeRealmMappingEntity(realm.getId(), scopeId, defaultScope));
        }
        // The event path names the list that was changed.
        auth.event(realm, add ? "CREATE" : "DELETE", "CLIENT_SCOPE", (defaultScope ? "default-default-client-scopes/" : "default-optional-client-scopes/")
                + scopeId, null);
    }

    /** The realm's resources named by a path segment of their own (the clear-cache ones, client-storage, the admin UI's ui-ext); 404 for others. */
    @Path("{extension}")
    public Object extension(@PathParam("extension") String name) {
        // A name missing from EXTENSIONS gives 404; otherwise a new resource instance is built
        // with this auth on every request.
        Function<AdminAuth, Object> resource = EXTENSIONS.get(name);
        if (resource == null) {
            throw new NotFoundException();
        }
        return resource.apply(auth);
    }

    /** Empties one of the caches the CacheManagerFactory holds. */
    static void clearCache(AdminAuth auth, String cache, String path) {
        // Clearing a cache requires manage-realm and is logged under the path passed in by the
        // caller.
        auth.requireManage("realm");
        CacheManagerFactory.cache(cache).clear();
        auth.event(auth.realm(), "ACTION", "REALM", path, null);
    }

    /** The realm's events of that kind in the time range; the caller views events. */
    private Db.Filter events(Class<?> type, String dateFrom, String dateTo, String direction) {
        auth.requireView("events");
        // The realm filter is always applied. The time range includes from and excludes to, and
        // dateTo gets one extra day, so a day given as dateTo is included up to its end.
        return new Db.Filter("from " + type.getSimpleName() + " e where e.realmId = :realmId", "realmId", auth.realm().getId())
                .and("e.time >= :from", "from", time(dateFrom, 0)).and("e.time < :to", "to", time(dateTo, 1));
    }

    private static String order(String direction) {
        // Any value other than "asc", ignoring case, including null, sorts newest first.
        return " order by e.time " + ("asc".equalsIgnoreCase(direction) ? "asc" : "desc");
    }

    /** Milliseconds of a date (yyyy-MM-dd, plus days) or of a time in milliseconds; null for none. */
    private static Long time(String date, int days) {
        // Digits are taken as milliseconds plus days, so "1000" as dateTo gives 1001 and keeps
        // that millisecond. Otherwise the value is an ISO date at UTC midnight plus days, and an
        // unparseable one throws.
        return date == null ? null : date.matches("\\d+") ? Long.parseLong(date) + days
                : LocalDate.parse(date).plusDays(days).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
    }

    private void clear(Class<?> type) {
        auth.requireManage("events");
        // Bulk-deletes every row of that entity type in the realm, after requiring manage-events.
        Db.execute("delete from " + type.getSimpleName() + " where realmId = :realm", "realm", auth.realm().getId());
    }

    /** Posts a signed action token (LOGOUT, PUSH_NOT_BEFORE) with the realm's not-before time to each client's admin URL. */
    private static Map<String, Object> push(RealmEntity realm, String action, String endpoint) {
        // Keyed by admin URL in query order; clients sharing an admin URL collapse into one entry,
        // and the last clientId wins.
        Map<String, String> urls = new LinkedHashMap<>();
        // adminUrl <> '' leaves out empty admin URLs, and under SQL comparison rules null ones
        // too.
        for (ClientEntity client : Db.list(ClientEntity.class, "from ClientEntity where realmId = :realm and adminUrl <> ''", "realm", realm.getId())) {
            urls.put(client.getAdminUrl(), client.getClientId());
        }
        // The not-before value sent is the one stored in the realm's settings at this moment.
        return ClientResource.push(realm, urls, RealmSettings.get(realm, "notBefore", Integer.class), action, endpoint);
    }

    /** A user event's representation, its details as an object. */
    static Map<String, Object> event(EventEntity event) {
        // detailsJson is removed and replaced by its parsed form under "details"; null stays null,
        // and unparseable JSON throws IllegalStateException.
        Map<String, Object> rep = Representations.simple(event);
        try {
            String details = (String) rep.remove("detailsJson");
            rep.put("details", details == null ? null : Models.JSON.readValue(details, Map.class));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return rep;
    }

    /** The fine-grained admin permissions of the realm's users. */
    @GET
    @Path("users-management-permissions")
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, Object> getUserMgmtPermissions() {
        // Reading and changing these permissions is handed to AdminPermissions for the "users"
        // kind with no specific resource id.
        return AdminPermissions.get(auth, "users", null);
    }

    @PUT
    @Path("users-management-permissions")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, Object> setUsersManagementPermissionsEnabled(Map<String, Object> rep) {
        return AdminPermissions.set(auth, "users", null, rep);
    }
}
