package org.keycloak.services.resources.account;

import static org.keycloak.representations.Representations.map;

import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.DefaultValue;
import jakarta.ws.rs.ForbiddenException;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.NotAuthorizedException;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.core.HttpHeaders;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.UriInfo;

import org.hibernate.Session;
import org.keycloak.events.EventRecorder;
import org.keycloak.models.jpa.Cascade;
import org.keycloak.models.jpa.Db;
import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.RealmSettings;
import org.keycloak.models.jpa.entities.ClientEntity;
import org.keycloak.models.jpa.entities.ClientScopeEntity;
import org.keycloak.models.jpa.entities.GroupEntity;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.models.jpa.entities.UserConsentClientScopeEntity;
import org.keycloak.models.jpa.entities.UserConsentEntity;
import org.keycloak.models.jpa.entities.UserEntity;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.protocol.oidc.Tokens;
import org.keycloak.representations.Representations;
import org.keycloak.services.resources.admin.UserProfileResource;
import org.keycloak.services.resources.admin.UserResource;
import org.keycloak.services.resources.admin.UsersResource;

import io.vertx.core.http.HttpServerRequest;

/**
 * The account REST API of the signed-in user: a bearer access token of the realm (else 401) with
 * the account client's role a call needs (else 403); manage-account allows what view roles allow.
 */
public class AccountRestService {

    static final String VIEW_PROFILE = "view-profile";
    static final String MANAGE_ACCOUNT = "manage-account";
    private static final Set<String> EDITABLE = Set.of("username", "email", "firstName", "lastName", "attributes");

    private final String realm;
    final String userId;
    final String sessionId;
    final String clientId;
    private final String ipAddress;
    private final Set<String> roles;

    private AccountRestService(String realm, TokenManager.Checked checked, String ipAddress) {
        this.realm = realm;
        this.userId = checked.user().getId();
        this.sessionId = checked.userSession().getId();
        this.clientId = checked.client().getClientId();
        this.ipAddress = ipAddress;
        this.roles = checked.claims().get("resource_access") instanceof Map<?, ?> access && access.get("account") instanceof Map<?, ?> account
                && account.get("roles") instanceof Collection<?> names ? names.stream().map(String::valueOf).collect(Collectors.toSet()) : Set.of();
    }

    static AccountRestService authenticate(String realm, HttpHeaders headers, HttpServerRequest request) {
        try {
            TokenManager.Checked checked = TokenManager.check(Models.realm(realm), Tokens.bearer(headers.getHeaderString(HttpHeaders.AUTHORIZATION)));
            if (!"Bearer".equals(checked.claims().get("typ"))) {
                throw new Tokens.InvalidTokenException("Not an access token");
            }
            return new AccountRestService(realm, checked, request.remoteAddress().hostAddress());
        } catch (Tokens.InvalidTokenException e) {
            throw new NotAuthorizedException("Bearer");
        }
    }

    /** 403 unless the caller holds one of the roles. */
    void require(String... any) {
        if (Stream.of(any).noneMatch(roles::contains)) {
            throw new ForbiddenException();
        }
    }

    RealmEntity realm() {
        return Models.realm(realm);
    }

    UserEntity user() {
        return Models.session().get(UserEntity.class, userId);
    }

    void event(String type, Map<String, String> details) {
        EventRecorder.record(realm(), type, clientId, userId, sessionId, ipAddress, null, details);
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, Object> account(@QueryParam("userProfileMetadata") boolean metadata) {
        require(VIEW_PROFILE, MANAGE_ACCOUNT);
        Map<String, Object> rep = Representations.simple(user());
        rep.keySet().retainAll(List.of("id", "username", "firstName", "lastName", "email", "emailVerified"));
        rep.put("attributes", UsersResource.attributes(user()));
        if (metadata) {
            rep.put("userProfileMetadata", UserProfileResource.metadata(realm()));
        }
        return rep;
    }

    /** Changes the user's names, email, attributes and (when the realm allows it) username, checked against the user profile. */
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    public Response updateAccount(Map<String, Object> rep) {
        require(MANAGE_ACCOUNT);
        UserEntity user = user();
        String email = user.getEmail();
        Map<String, Object> changes = new HashMap<>(rep);
        changes.keySet().retainAll(EDITABLE);
        UsersResource.update(realm(), user, changes);
        if (user.getEmail() == null || !user.getEmail().equals(email)) {
            user.setEmailVerified(false);
        }
        event("UPDATE_PROFILE", Map.of());
        return Response.noContent().build();
    }

    @Path("sessions")
    public SessionResource sessions() {
        return new SessionResource(this);
    }

    @Path("credentials")
    public AccountCredentialResource credentials() {
        return new AccountCredentialResource(this);
    }

    @Path("linked-accounts")
    public LinkedAccountsResource linkedAccounts() {
        return new LinkedAccountsResource(this);
    }

    /** The clients the user has sessions with, offline tokens of or consents to; those whose client id or name holds the name. */
    @GET
    @Path("applications")
    @Produces(MediaType.APPLICATION_JSON)
    public List<Map<String, Object>> applications(@QueryParam("name") String name, @Context UriInfo uriInfo) {
        require("view-applications", MANAGE_ACCOUNT);
        Map<String, Map<String, Object>> applications = new TreeMap<>();
        for (Object[] row : Db.list(Object[].class, "select k, u.offline from PersistentUserSessionEntity u, PersistentClientSessionEntity c, ClientEntity k"
                + " where u.userId = :user and c.userSessionId = u.id and k.id = c.clientId", "user", userId)) {
            application(applications, (ClientEntity) row[0], uriInfo).put((Boolean) row[1] ? "offlineAccess" : "inUse", true);
        }
        for (ClientEntity client : Db.list(ClientEntity.class, "select k from UserConsentEntity c, ClientEntity k where c.user.id = :user"
                + " and k.id = c.clientId", "user", userId)) {
            application(applications, client, uriInfo).put("consent", consent(client));
        }
        return applications.values().stream().filter(app -> name == null || (app.get("clientId") + " " + app.get("clientName")).toLowerCase()
                .contains(name.toLowerCase())).toList();
    }

    private static Map<String, Object> application(Map<String, Map<String, Object>> applications, ClientEntity client, UriInfo uriInfo) {
        String url = client.getBaseUrl() == null ? client.getRootUrl() : client.getBaseUrl();
        return applications.computeIfAbsent(client.getClientId(), id -> map("clientId", id, "clientName", client.getName(), "description",
                client.getDescription(), "userConsentRequired", client.isConsentRequired(), "inUse", false, "offlineAccess", false, "rootUrl",
                client.getRootUrl(), "baseUrl", client.getBaseUrl(), "effectiveUrl", url == null ? null : TokenManager.absolute(client, url, uriInfo)));
    }

    /** The user's consent to the client (204 without one). */
    @GET
    @Path("applications/{clientId}/consent")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getConsent(@PathParam("clientId") String clientId) {
        require("view-consent", "manage-consent", MANAGE_ACCOUNT);
        Map<String, Object> consent = consent(client(clientId));
        return consent == null ? Response.noContent().build() : Response.ok(consent, MediaType.APPLICATION_JSON).build();
    }

    /** Grants the client the consent's scopes ({"grantedScopes": [{"id"}]}) in place of those granted before. */
    @POST
    @Path("applications/{clientId}/consent")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, Object> grantConsent(@PathParam("clientId") String clientId, Map<String, List<Map<String, String>>> rep) {
        return saveConsent(clientId, rep, "GRANT_CONSENT");
    }

    @PUT
    @Path("applications/{clientId}/consent")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, Object> updateConsent(@PathParam("clientId") String clientId, Map<String, List<Map<String, String>>> rep) {
        return saveConsent(clientId, rep, "UPDATE_CONSENT");
    }

    /** Revokes the consent to the client and ends the user's offline sessions with it. */
    @DELETE
    @Path("applications/{clientId}/consent")
    public Response revokeConsent(@PathParam("clientId") String clientId) {
        require("manage-consent", MANAGE_ACCOUNT);
        ClientEntity client = client(clientId);
        UserConsentEntity consent = consentEntity(client);
        if (consent != null) {
            Cascade.delete("USER_CONSENT", "ID", consent.getId());
        }
        Db.list(String.class, "select s.id from PersistentUserSessionEntity s where s.userId = :user and s.offline = true and exists"
                + " (from PersistentClientSessionEntity c where c.userSessionId = s.id and c.clientId = :client)", "user", userId, "client", client.getId())
                .forEach(TokenManager::endSession);
        event("REVOKE_GRANT", Map.of("revoked_client", clientId));
        return Response.noContent().build();
    }

    private Map<String, Object> saveConsent(String clientId, Map<String, List<Map<String, String>>> rep, String eventType) {
        require("manage-consent", MANAGE_ACCOUNT);
        ClientEntity client = client(clientId);
        Session session = Models.session();
        UserConsentEntity consent = consentEntity(client);
        if (consent == null) {
            consent = new UserConsentEntity();
            consent.setId(UUID.randomUUID().toString());
            consent.setUser(user());
            consent.setClientId(client.getId());
            consent.setCreatedDate(System.currentTimeMillis());
            session.persist(consent);
        }
        Db.execute("delete from UserConsentClientScopeEntity where userConsent.id = :consent", "consent", consent.getId());
        for (Map<String, String> granted : rep.getOrDefault("grantedScopes", List.of())) {
            ClientScopeEntity scope = session.get(ClientScopeEntity.class, String.valueOf(granted.get("id")));
            if (scope == null || !scope.getRealmId().equals(client.getRealmId())) {
                throw new NotFoundException("Scope not found");
            }
            UserConsentClientScopeEntity entity = new UserConsentClientScopeEntity();
            entity.setId(UUID.randomUUID().toString());
            entity.setUserConsent(consent);
            entity.setScopeId(scope.getId());
            session.persist(entity);
        }
        event(eventType, Map.of("granted_client", clientId));
        return consent(client);
    }

    private ClientEntity client(String clientId) {
        ClientEntity client = Models.client(realm(), clientId);
        if (client == null) {
            throw new NotFoundException("No client with clientId: " + clientId + " found.");
        }
        return client;
    }

    private UserConsentEntity consentEntity(ClientEntity client) {
        return Db.first(UserConsentEntity.class, "from UserConsentEntity where user.id = :user and clientId = :client", "user", userId, "client",
                client.getId());
    }

    private Map<String, Object> consent(ClientEntity client) {
        UserConsentEntity consent = consentEntity(client);
        if (consent == null) {
            return null;
        }
        return map("grantedScopes", Db.list(ClientScopeEntity.class, "select s from ClientScopeEntity s, UserConsentClientScopeEntity g where"
                + " g.userConsent.id = :consent and s.id = g.scopeId order by s.name", "consent", consent.getId()).stream()
                .map(scope -> map("id", scope.getId(), "name", scope.getName(), "displayText", scope.getName())).toList(),
                "createdDate", consent.getCreatedDate(), "lastUpdatedDate", consent.getCreatedDate());
    }

    /** The groups the user is a member of, by path. */
    @GET
    @Path("groups")
    @Produces(MediaType.APPLICATION_JSON)
    public List<Map<String, Object>> groupMemberships(@QueryParam("briefRepresentation") @DefaultValue("true") boolean brief) {
        require("view-groups", MANAGE_ACCOUNT);
        return Db.list(GroupEntity.class, "select g from GroupEntity g, UserGroupMembershipEntity m where m.groupId = g.id and m.user.id = :user",
                "user", userId).stream().map(group -> UserResource.group(group, brief))
                .sorted(Comparator.comparing(group -> (String) group.get("path"))).toList();
    }

    /** The locales the realm supports. */
    @GET
    @Path("supportedLocales")
    @Produces(MediaType.APPLICATION_JSON)
    public List<String> supportedLocales() {
        return RealmSettings.get(realm(), "supportedLocales", List.class);
    }
}
