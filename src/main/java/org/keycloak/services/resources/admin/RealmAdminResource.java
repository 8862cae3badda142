package org.keycloak.services.resources.admin;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.DefaultValue;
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

import org.hibernate.query.Query;
import org.keycloak.admin.ui.rest.AdminExtResource;
import org.keycloak.events.jpa.AdminEventEntity;
import org.keycloak.events.jpa.EventEntity;
import org.keycloak.models.jpa.Cascade;
import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.RealmSettings;
import org.keycloak.models.jpa.RealmSetup;
import org.keycloak.models.jpa.entities.ClientEntity;
import org.keycloak.models.jpa.entities.GroupEntity;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.models.jpa.entities.UserEntity;
import org.keycloak.models.jpa.session.PersistentUserSessionEntity;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.protocol.oidc.Tokens;
import org.keycloak.representations.Representations;
import org.keycloak.services.ErrorResponse;
import org.keycloak.email.EmailSender;
import org.keycloak.quarkus.runtime.storage.legacy.infinispan.CacheManagerFactory;

/**
 * One realm: its settings, events, sessions, partial export and import, and the resources under it.
 * The caller may act on the realm in some way (checked by the locator); each method checks its role.
 */
public class RealmAdminResource {

    static final String MASKED = "**********";
    private static final List<String> EVENTS_CONFIG = List.of("eventsEnabled", "eventsExpiration", "eventsListeners", "enabledEventTypes",
            "adminEventsEnabled", "adminEventsDetailsEnabled");
    private static final List<String> CREDENTIAL_REGISTRATORS = List.of("CONFIGURE_TOTP", "webauthn-register", "webauthn-register-passwordless");
    /** The resources that "{extension}" names under a realm. */
    static final Map<String, Function<AdminAuth, Object>> EXTENSIONS = Map.of("clear-realm-cache", ClearRealmCacheResource::new,
            "clear-user-cache", ClearUserCacheResource::new, "clear-keys-cache", ClearKeysCacheResource::new, "ui-ext", AdminExtResource::new);
    private static final HttpClient HTTP = HttpClient.newHttpClient();

    private final AdminAuth auth;

    public RealmAdminResource(AdminAuth auth) {
        this.auth = auth;
    }

    /** The realm's representation: its settings (SMTP password masked), or its name alone without view-realm. */
    static Map<String, Object> representation(RealmEntity realm, boolean full) {
        Map<String, Object> rep = new LinkedHashMap<>();
        rep.put("id", realm.getId());
        rep.put("realm", realm.getName());
        if (!full) {
            rep.put("displayName", RealmSettings.get(realm, "displayName"));
            rep.put("enabled", realm.isEnabled());
            return rep;
        }
        rep.putAll(RealmSettings.all(realm));
        @SuppressWarnings("unchecked")
        Map<String, Object> smtp = new LinkedHashMap<>((Map<String, Object>) rep.get("smtpServer"));
        smtp.computeIfPresent("password", (key, value) -> MASKED);
        rep.put("smtpServer", smtp);
        return rep;
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, Object> getRealm() {
        return representation(auth.realm(), auth.canView("realm"));
    }

    /** Sets the settings the representation holds (manage-realm); a new name renames the realm. */
    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    @SuppressWarnings("unchecked")
    public Response updateRealm(Map<String, Object> representation) {
        auth.requireManage("realm");
        RealmEntity realm = auth.realm();
        String name = (String) representation.get("realm");
        if (name != null && !name.equals(realm.getName())) {
            if (realm.getName().equals(RealmSetup.MASTER) || Models.session().createQuery("select count(r) from RealmEntity r where r.name = :name",
                    Long.class).setParameter("name", name).getSingleResult() > 0) {
                return ErrorResponse.error("Realm name cannot be changed to " + name, Status.CONFLICT);
            }
            realm.setName(name);
        }
        if (representation.get("smtpServer") instanceof Map<?, ?> smtp && MASKED.equals(smtp.get("password"))) {
            ((Map<String, Object>) smtp).put("password", realm.getSmtpConfig().get("password"));
        }
        RealmSettings.update(realm, representation);
        auth.event(realm, "UPDATE", "REALM", "", representation);
        return Response.noContent().build();
    }

    /** Deletes the realm with all it holds (manage-realm); the master realm stays. */
    @DELETE
    public void deleteRealm() {
        auth.requireManage("realm");
        RealmEntity realm = auth.realm();
        if (realm.getName().equals(RealmSetup.MASTER)) {
            throw ErrorResponse.exception("The master realm cannot be deleted", Status.BAD_REQUEST);
        }
        ClientEntity masterClient = Models.session().get(ClientEntity.class, realm.getMasterAdminClient());
        Models.session().createMutationQuery("delete from PersistentClientSessionEntity where userSessionId in"
                + " (select s.id from PersistentUserSessionEntity s where s.realmId = :realm)").setParameter("realm", realm.getId()).executeUpdate();
        Cascade.deleteRealm(realm.getId());
        if (masterClient != null && !masterClient.getRealmId().equals(realm.getId())) {
            Cascade.delete("ROLE", "CLIENT_ID", masterClient.getId());
            Cascade.delete("CLIENT", "ID", masterClient.getId());
        }
    }

    @GET
    @Path("events/config")
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, Object> getRealmEventsConfig() {
        auth.requireView("events");
        RealmEntity realm = auth.realm();
        Map<String, Object> config = new LinkedHashMap<>();
        EVENTS_CONFIG.forEach(name -> config.put(name, RealmSettings.get(realm, name)));
        return config;
    }

    @PUT
    @Path("events/config")
    @Consumes(MediaType.APPLICATION_JSON)
    public void updateRealmEventsConfig(Map<String, Object> config) {
        auth.requireManage("events");
        RealmEntity realm = auth.realm();
        Map<String, Object> values = new LinkedHashMap<>(config);
        values.keySet().retainAll(EVENTS_CONFIG);
        RealmSettings.update(realm, values);
        auth.event(realm, "UPDATE", "REALM", "events/config", config);
    }

    /** The realm's user events, newest first, with the filters given. */
    @GET
    @Path("events")
    @Produces(MediaType.APPLICATION_JSON)
    public List<Map<String, Object>> getEvents(@QueryParam("type") List<String> types, @QueryParam("client") String client,
            @QueryParam("user") String user, @QueryParam("dateFrom") String dateFrom, @QueryParam("dateTo") String dateTo,
            @QueryParam("ipAddress") String ipAddress, @QueryParam("first") Integer first, @QueryParam("max") Integer max,
            @QueryParam("direction") String direction) {
        auth.requireView("events");
        Map<String, Object> filters = new LinkedHashMap<>();
        filters.put("type", types);
        filters.put("clientId", client);
        filters.put("userId", user);
        filters.put("ipAddress", ipAddress);
        return events(EventEntity.class, filters, dateFrom, dateTo, first, max, direction).stream().map(RealmAdminResource::event).toList();
    }

    /** The realm's admin events, newest first, with the filters given. */
    @GET
    @Path("admin-events")
    @Produces(MediaType.APPLICATION_JSON)
    public List<Map<String, Object>> getEvents(@QueryParam("operationTypes") List<String> operationTypes,
            @QueryParam("authRealm") String authRealm, @QueryParam("authClient") String authClient, @QueryParam("authUser") String authUser,
            @QueryParam("authIpAddress") String authIpAddress, @QueryParam("resourcePath") String resourcePath,
            @QueryParam("resourceTypes") List<String> resourceTypes, @QueryParam("dateFrom") String dateFrom,
            @QueryParam("dateTo") String dateTo, @QueryParam("first") Integer first, @QueryParam("max") Integer max,
            @QueryParam("direction") String direction) {
        auth.requireView("events");
        Map<String, Object> filters = new LinkedHashMap<>();
        filters.put("operationType", operationTypes);
        filters.put("resourceType", resourceTypes);
        filters.put("authRealmId", authRealm);
        filters.put("authClientId", authClient);
        filters.put("authUserId", authUser);
        filters.put("ipAddress", authIpAddress);
        filters.put("resourcePath", resourcePath);
        return events(AdminEventEntity.class, filters, dateFrom, dateTo, first, max, direction).stream()
                .map(RealmAdminResource::adminEvent).toList();
    }

    @DELETE
    @Path("events")
    public void clearEvents() {
        auth.requireManage("events");
        clear(EventEntity.class);
    }

    @DELETE
    @Path("admin-events")
    public void clearAdminEvents() {
        auth.requireManage("events");
        clear(AdminEventEntity.class);
    }

    /** Ends every session of the realm and tells the clients with an admin URL (manage-users). */
    @POST
    @Path("logout-all")
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, Object> logoutAll() {
        auth.requireManage("users");
        RealmEntity realm = auth.realm();
        Models.session().createQuery("select s.id from PersistentUserSessionEntity s where s.realmId = :realm", String.class)
                .setParameter("realm", realm.getId()).list().forEach(TokenManager::endSession);
        RealmSettings.update(realm, Map.of("notBefore", TokenManager.now()));
        auth.event(realm, "ACTION", "REALM", "logout-all", null);
        return push(realm, "LOGOUT", "k_logout");
    }

    @DELETE
    @Path("sessions/{session}")
    public void deleteSession(@PathParam("session") String id, @QueryParam("isOffline") boolean offline) {
        auth.requireManage("users");
        RealmEntity realm = auth.realm();
        PersistentUserSessionEntity session = Models.session().get(PersistentUserSessionEntity.class, id);
        if (session == null || !session.getRealmId().equals(realm.getId()) || session.isOffline() != offline) {
            throw new NotFoundException("Session not found");
        }
        TokenManager.endSession(id);
        auth.event(realm, "DELETE", "USER_SESSION", "sessions/" + id, null);
    }

    /** Per client with sessions: its active and offline session counts. */
    @GET
    @Path("client-session-stats")
    @Produces(MediaType.APPLICATION_JSON)
    public List<Map<String, Object>> getClientSessionStats() {
        auth.requireView("realm");
        List<Map<String, Object>> stats = new ArrayList<>();
        for (Object[] row : Models.session().createQuery("select c.id, c.clientId, sum(case when cs.offline then 0 else 1 end),"
                + " sum(case when cs.offline then 1 else 0 end) from PersistentClientSessionEntity cs, ClientEntity c"
                + " where cs.clientId = c.id and c.realmId = :realm group by c.id, c.clientId order by c.clientId", Object[].class)
                .setParameter("realm", auth.realm().getId()).list()) {
            stats.add(Map.of("id", row[0], "clientId", row[1], "active", String.valueOf(row[2]), "offline", String.valueOf(row[3])));
        }
        return stats;
    }

    /** Pushes the realm's not-before time to the clients with an admin URL (manage-realm). */
    @POST
    @Path("push-revocation")
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, Object> pushRevocation() {
        auth.requireManage("realm");
        RealmEntity realm = auth.realm();
        auth.event(realm, "ACTION", "REALM", "push-revocation", null);
        return push(realm, "PUSH_NOT_BEFORE", "k_push_not_before");
    }

    /** The realm's roles, groups and clients (client secrets masked), as the query asks. */
    @POST
    @Path("partial-export")
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, Object> partialExport(@QueryParam("exportGroupsAndRoles") boolean groupsAndRoles,
            @QueryParam("exportClients") boolean clients) {
        auth.requireView("realm");
        if (groupsAndRoles) {
            auth.requireView("users");
        }
        if (clients) {
            auth.requireView("clients");
        }
        return PartialImport.export(auth.realm(), groupsAndRoles, clients);
    }

    /** Adds the users, groups, roles and clients of the body; one that exists is skipped, overwritten or fails all (ifResourceExists). */
    @POST
    @Path("partialImport")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, Object> partialImport(Map<String, Object> representation) {
        auth.requireManage("realm");
        auth.requireManage("users");
        auth.requireManage("clients");
        RealmEntity realm = auth.realm();
        Map<String, Object> result = PartialImport.run(realm, representation);
        auth.event(realm, "CREATE", "REALM", "partialImport", result);
        return result;
    }

    /** Sends a test mail with the form's SMTP settings (a JSON object) to the caller. */
    @POST
    @Path("testSMTPConnection")
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    public Response testSMTPConnection(@FormParam("config") String config) throws Exception {
        @SuppressWarnings("unchecked")
        Map<String, String> settings = Models.JSON.readValue(config, Map.class);
        return testSMTPConnection(settings);
    }

    /** Sends a test mail with the SMTP settings (a masked password: the realm's) to the caller; 500 when it fails. */
    @POST
    @Path("testSMTPConnection")
    @Consumes(MediaType.APPLICATION_JSON)
    @SuppressWarnings("unchecked")
    public Response testSMTPConnection(Map<String, String> settings) {
        auth.requireManage("realm");
        RealmEntity realm = auth.realm();
        Map<String, String> smtp = new LinkedHashMap<>(settings);
        if (MASKED.equals(smtp.get("password"))) {
            smtp.put("password", (String) realm.getSmtpConfig().get("password"));
        }
        UserEntity user = Models.session().get(UserEntity.class, auth.userId());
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
    @Produces(MediaType.APPLICATION_JSON)
    public List<String> getCredentialRegistrators() {
        auth.requireView("realm");
        return Models.session().createQuery("select r.alias from RequiredActionProviderEntity r where r.realmId = :realm"
                + " and r.enabled = true and r.alias in :aliases order by r.alias", String.class)
                .setParameter("realm", auth.realm().getId()).setParameterList("aliases", CREDENTIAL_REGISTRATORS).list();
    }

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
        GroupsResource.requireView(auth);
        GroupEntity group = UserResource.group(auth.realm(), path);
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
        return realm.getDefaultGroupIds().stream().map(id -> GroupResource.representation(GroupResource.group(realm, id), true))
                .sorted((a, b) -> ((String) a.get("path")).compareTo((String) b.get("path"))).toList();
    }

    @PUT
    @Path("default-groups/{groupId}")
    public void addDefaultGroup(@PathParam("groupId") String groupId) {
        auth.requireManage("realm");
        RealmEntity realm = auth.realm();
        realm.getDefaultGroupIds().add(GroupResource.group(realm, groupId).getId());
        auth.event(realm, "CREATE", "REALM", "default-groups/" + groupId, null);
    }

    @DELETE
    @Path("default-groups/{groupId}")
    public void removeDefaultGroup(@PathParam("groupId") String groupId) {
        auth.requireManage("realm");
        RealmEntity realm = auth.realm();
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

    /** The realm's resources named by a path segment of their own (the clear-cache ones, the admin UI's ui-ext); 404 for others. */
    @Path("{extension}")
    public Object extension(@PathParam("extension") String name) {
        Function<AdminAuth, Object> resource = EXTENSIONS.get(name);
        if (resource == null) {
            throw new NotFoundException();
        }
        return resource.apply(auth);
    }

    /** Empties one of the caches the CacheManagerFactory holds (manage-realm). */
    static void clearCache(AdminAuth auth, String cache, String path) {
        auth.requireManage("realm");
        CacheManagerFactory.cache(cache).clear();
        auth.event(auth.realm(), "ACTION", "REALM", path, null);
    }

    private <T> List<T> events(Class<T> type, Map<String, Object> filters, String dateFrom, String dateTo, Integer first, Integer max,
            String direction) {
        StringBuilder hql = new StringBuilder("from " + type.getSimpleName() + " e where e.realmId = :realmId");
        Map<String, Object> parameters = new LinkedHashMap<>();
        parameters.put("realmId", auth.realm().getId());
        filters.forEach((name, value) -> {
            if (value instanceof Collection<?> values && !values.isEmpty()) {
                hql.append(" and e.").append(name).append(" in :").append(name);
            } else if (value instanceof String text) {
                hql.append(" and e.").append(name).append(text.contains("*") ? " like :" : " = :").append(name);
                value = text.replace('*', '%');
            } else {
                return;
            }
            parameters.put(name, value);
        });
        if (dateFrom != null) {
            hql.append(" and e.time >= :from");
            parameters.put("from", time(dateFrom, 0));
        }
        if (dateTo != null) {
            hql.append(" and e.time < :to");
            parameters.put("to", time(dateTo, 1));
        }
        hql.append(" order by e.time ").append("asc".equalsIgnoreCase(direction) ? "asc" : "desc");
        Query<T> query = Models.session().createQuery(hql.toString(), type);
        parameters.forEach(query::setParameter);
        return query.setFirstResult(first == null ? 0 : first).setMaxResults(max == null ? 100 : max).list();
    }

    /** Milliseconds of a date (yyyy-MM-dd, plus days) or of a time in milliseconds. */
    private static long time(String date, int days) {
        return date.matches("\\d+") ? Long.parseLong(date) + days
                : LocalDate.parse(date).plusDays(days).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
    }

    private void clear(Class<?> type) {
        RealmEntity realm = auth.realm();
        Models.session().createMutationQuery("delete from " + type.getSimpleName() + " where realmId = :realm")
                .setParameter("realm", realm.getId()).executeUpdate();
    }

    /**
     * Posts a signed action token (LOGOUT, PUSH_NOT_BEFORE) with the realm's not-before time to each
     * client's admin URL; the URLs that answered and those that did not.
     */
    private static Map<String, Object> push(RealmEntity realm, String action, String endpoint) {
        List<String> succeeded = new ArrayList<>(), failed = new ArrayList<>();
        for (ClientEntity client : Models.session().createQuery("from ClientEntity where realmId = :realm", ClientEntity.class)
                .setParameter("realm", realm.getId()).list()) {
            String url = adminUrl(client);
            if (url == null || url.isBlank()) {
                continue;
            }
            int now = TokenManager.now();
            String token = Tokens.sign(realm, Map.of("id", Tokens.id(), "action", action, "resource", client.getClientId(),
                    "expiration", now + 30, "notBefore", RealmSettings.get(realm, "notBefore", Integer.class)), "RS256");
            try {
                HttpResponse<Void> response = HTTP.send(HttpRequest.newBuilder(URI.create(url.replaceAll("/$", "") + "/" + endpoint))
                        .header("Content-Type", "text/plain").POST(HttpRequest.BodyPublishers.ofString(token)).build(),
                        HttpResponse.BodyHandlers.discarding());
                (response.statusCode() < 300 ? succeeded : failed).add(url);
            } catch (Exception e) {
                failed.add(url);
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("successRequests", succeeded.isEmpty() ? null : succeeded);
        result.put("failedRequests", failed.isEmpty() ? null : failed);
        return result;
    }

    /** The client's admin URL, once clients hold one (their adminUrl property); null before. */
    private static String adminUrl(ClientEntity client) {
        try {
            return (String) ClientEntity.class.getMethod("getAdminUrl").invoke(client);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> event(EventEntity event) {
        Map<String, Object> rep = Representations.simple(event);
        String details = (String) rep.remove("detailsJson");
        if (details != null) {
            try {
                rep.put("details", Models.JSON.readValue(details, Map.class));
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return rep;
    }

    static Map<String, Object> adminEvent(AdminEventEntity event) {
        Map<String, Object> rep = new LinkedHashMap<>();
        rep.put("id", event.getId());
        rep.put("time", event.getTime());
        rep.put("realmId", event.getRealmId());
        rep.put("authDetails", Map.of("realmId", event.getAuthRealmId(), "clientId", event.getAuthClientId(), "userId", event.getAuthUserId(),
                "ipAddress", event.getIpAddress()));
        rep.put("operationType", event.getOperationType());
        rep.put("resourceType", event.getResourceType());
        rep.put("resourcePath", event.getResourcePath());
        rep.put("representation", event.getRepresentation());
        return rep;
    }
}
