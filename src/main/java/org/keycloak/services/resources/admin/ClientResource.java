/*
 * Serves the admin endpoints for one client, identified by its internal id within the caller's
 * realm. Most endpoints first resolve the client through view() or manage(), which pass when the
 * caller holds the realm-wide right or a fine-grained grant on this client. They then read or
 * change the entity, usually recording an admin event. Session lists come from persisted user
 * sessions filtered by expiry, while node tests and revocation post signed tokens to the client's
 * admin URL through push. Roles, protocol mappers, scope mappings, scope evaluation, certificates
 * and authorization are handed to sub-resources that share the same auth and id.
 */
package org.keycloak.services.resources.admin;

import static org.keycloak.representations.Representations.map;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.UriInfo;

import org.keycloak.authorization.AdminPermissions;
import org.keycloak.models.jpa.Clients;
import org.keycloak.models.jpa.Db;
import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.RealmSettings;
import org.keycloak.models.jpa.entities.ClientEntity;
import org.keycloak.models.jpa.entities.ClientScopeClientMappingEntity;
import org.keycloak.models.jpa.entities.ClientScopeEntity;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.models.jpa.entities.UserEntity;
import org.keycloak.models.jpa.session.PersistentUserSessionEntity;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.protocol.oidc.Tokens;
import org.keycloak.services.ErrorResponse;

/** One client: its representation, secret, client scopes, sessions, cluster nodes and the resources under it. */
public class ClientResource {

    /**
     * The attribute that holds a client's rotated secret. getClientRotatedSecret reads it and
     * invalidateRotatedSecret clears it.
     */
    static final String ROTATED_SECRET = "client.secret.rotated";
    /**
     * One HTTP client, shared by every push call across all instances.
     */
    private static final HttpClient HTTP = HttpClient.newHttpClient();

    private final AdminAuth auth;
    private final String id;

    public ClientResource(AdminAuth auth, String id) {
        this.auth = auth;
        this.id = id;
    }

    @Path("roles")
    public RoleContainerResource getRoleContainerResource() {
        return new RoleContainerResource(auth, id);
    }

    /**
     * Looks the client up in the caller's realm with no permission check of its own. The
     * management/permissions and authz endpoints use it directly.
     */
    private ClientEntity client() {
        return Clients.byId(auth.realm(), id);
    }

    /** The client, when allowed or its permissions grant the caller one of the scopes. */
    private ClientEntity client(boolean allowed, String... scopes) {
        // || short-circuits, so the fine-grained grant is looked up only when the role-based flag
        // is false.
        AdminAuth.check(allowed || auth.granted("client", id, scopes));
        return client();
    }

    private ClientEntity view() {
        // Viewing is allowed by the realm-wide view right or by any of the view, manage or
        // configure grants on this client.
        return client(auth.canView("clients"), "view", "manage", "configure");
    }

    private ClientEntity manage() {
        // Managing needs the manage-clients role or the manage grant. Unlike update, configure
        // alone is not enough here.
        return client(auth.has("manage-clients"), "manage");
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, Object> getClient() {
        return Clients.representation(view());
    }

    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    public Response update(Map<String, Object> rep) {
        // Update also admits the configure grant. So a configure-only admin can change the
        // representation but not the secret, scopes or nodes.
        ClientEntity client = client(auth.has("manage-clients"), "manage", "configure");
        Clients.update(auth.realm(), client, rep);
        auth.event(auth.realm(), "UPDATE", "CLIENT", "clients/" + id, rep);
        return Response.noContent().build();
    }

    @DELETE
    public void deleteClient() {
        // The realm is read before the client is deleted and is reused for the event.
        RealmEntity realm = auth.realm();
        Clients.delete(manage());
        auth.event(realm, "DELETE", "CLIENT", "clients/" + id, null);
    }

    @GET
    @Path("client-secret")
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, Object> getClientSecret() {
        return secret(view().getSecret());
    }

    /** A new secret; the old one stops working. */
    @POST
    @Path("client-secret")
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, Object> regenerateSecret() {
        ClientEntity client = manage();
        // A fresh value from Tokens.id replaces the secret. The rotated-secret attribute is left
        // as it was.
        client.setSecret(Tokens.id());
        auth.event(auth.realm(), "ACTION", "CLIENT", "clients/" + id + "/client-secret", null);
        return secret(client.getSecret());
    }

    /** The client's rotated secret (its attribute client.secret.rotated); 404 without one. */
    @GET
    @Path("client-secret/rotated")
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, Object> getClientRotatedSecret() {
        // The rotated secret is kept in a client attribute, not in a field of the entity.
        String rotated = Models.attribute(view(), ROTATED_SECRET);
        if (rotated == null) {
            throw new NotFoundException("Client does not have a rotated secret");
        }
        return secret(rotated);
    }

    @DELETE
    @Path("client-secret/rotated")
    public void invalidateRotatedSecret() {
        Clients.attribute(manage(), ROTATED_SECRET, null);
    }

    /** A new registration access token, in the client's representation (registrationAccessToken). */
    @POST
    @Path("registration-access-token")
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, Object> regenerateRegistrationAccessToken(@Context UriInfo uriInfo) {
        ClientEntity client = manage();
        // The token is issued as an "authenticated" registration token and added to the client's
        // representation.
        String token = org.keycloak.services.clientregistration.ClientRegistrationService.registrationAccessToken(auth.realm(), client, "authenticated", uriInfo);
        Map<String, Object> rep = Clients.representation(client);
        rep.put("registrationAccessToken", token);
        return rep;
    }

    @GET
    @Path("default-client-scopes")
    @Produces(MediaType.APPLICATION_JSON)
    public List<Map<String, Object>> getDefaultClientScopes() {
        return scopes(true);
    }

    @PUT
    @Path("default-client-scopes/{clientScopeId}")
    public void addDefaultClientScope(@PathParam("clientScopeId") String scopeId) {
        addScope(scopeId, true);
    }

    @DELETE
    @Path("default-client-scopes/{clientScopeId}")
    public void removeDefaultClientScope(@PathParam("clientScopeId") String scopeId) {
        removeScope(scopeId, true);
    }

    @GET
    @Path("optional-client-scopes")
    @Produces(MediaType.APPLICATION_JSON)
    public List<Map<String, Object>> getOptionalClientScopes() {
        return scopes(false);
    }

    @PUT
    @Path("optional-client-scopes/{clientScopeId}")
    public void addOptionalClientScope(@PathParam("clientScopeId") String scopeId) {
        addScope(scopeId, false);
    }

    @DELETE
    @Path("optional-client-scopes/{clientScopeId}")
    public void removeOptionalClientScope(@PathParam("clientScopeId") String scopeId) {
        removeScope(scopeId, false);
    }

    /** The client's service account user; 400 when the client has service accounts off. */
    @GET
    @Path("service-account-user")
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, Object> getServiceAccountUser() {
        UserEntity user = Clients.serviceAccount(view());
        if (user == null) {
            throw ErrorResponse.exception("Service account not enabled for the client", Response.Status.BAD_REQUEST);
        }
        return UsersResource.representation(user, true);
    }

    @GET
    @Path("session-count")
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, Long> getApplicationSessionCount() {
        // The count loads the same session list as user-sessions, without paging, so it excludes
        // expired sessions just as the list does.
        return Map.of("count", (long) sessions(false, null, null).size());
    }

    @GET
    @Path("user-sessions")
    @Produces(MediaType.APPLICATION_JSON)
    public List<Map<String, Object>> getUserSessions(@QueryParam("first") Integer first, @QueryParam("max") Integer max) {
        return sessions(false, first, max);
    }

    @GET
    @Path("offline-session-count")
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, Long> getOfflineSessionCount() {
        return Map.of("count", (long) sessions(true, null, null).size());
    }

    @GET
    @Path("offline-sessions")
    @Produces(MediaType.APPLICATION_JSON)
    public List<Map<String, Object>> getOfflineUserSessions(@QueryParam("first") Integer first, @QueryParam("max") Integer max) {
        return sessions(true, first, max);
    }

    /** Registers a cluster node of the client ({"node": host}) at this time. */
    @POST
    @Path("nodes")
    @Consumes(MediaType.APPLICATION_JSON)
    public void registerNode(Map<String, String> form) {
        // A missing or blank node name gives 400. The map value is the registration time from
        // TokenManager.now, so registering the same node again only refreshes its time.
        String node = form.get("node");
        if (node == null || node.isBlank()) {
            throw ErrorResponse.exception("Node not found in params", Response.Status.BAD_REQUEST);
        }
        manage().getRegisteredNodes().put(node, TokenManager.now());
        auth.event(auth.realm(), "CREATE", "CLUSTER_NODE", "clients/" + id + "/nodes/" + node, form);
    }

    @DELETE
    @Path("nodes/{node}")
    public void unregisterNode(@PathParam("node") String node) {
        // Map.remove returns null for an unknown node, giving 404. The event is recorded only when
        // a node was removed.
        if (manage().getRegisteredNodes().remove(node) == null) {
            throw new NotFoundException("Client does not have node " + node);
        }
        auth.event(auth.realm(), "DELETE", "CLUSTER_NODE", "clients/" + id + "/nodes/" + node, null);
    }

    /** Asks each registered node whether it is available (its admin URL with the node as host, k_test_available). */
    @GET
    @Path("test-nodes-available")
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, Object> testNodesAvailable() {
        ClientEntity client = manage();
        Map<String, String> urls = new LinkedHashMap<>();
        // Each node's name replaces ${application.session.host} in the admin URL. URLs are map
        // keys, so nodes that yield the same URL, such as an admin URL without the placeholder,
        // are contacted once.
        client.getRegisteredNodes().keySet().forEach(node -> urls.put(String.valueOf(client.getAdminUrl()).replace("${application.session.host}", node),
                client.getClientId()));
        return push(auth.realm(), urls, notBefore(client), "TEST_AVAILABLE", "k_test_available");
    }

    /** Pushes the client's not-before time to its admin URL. */
    @POST
    @Path("push-revocation")
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, Object> pushRevocation() {
        ClientEntity client = manage();
        auth.event(auth.realm(), "ACTION", "CLIENT", "clients/" + id + "/push-revocation", null);
        // The event is recorded before pushing. A client without an admin URL pushes nothing and
        // gets null for both result lists.
        return push(auth.realm(), client.getAdminUrl() == null ? Map.of() : Map.of(client.getAdminUrl(), client.getClientId()), notBefore(client),
                "PUSH_NOT_BEFORE", "k_push_not_before");
    }

    /**
     * The client's adapter configuration: "oidc-json" (JSON: realm, server URL, resource, secret)
     * or "oidc-subsystem-xml" (the same as a secure-deployment element), "saml-idp-descriptor" (the realm's
     * SAML IdP metadata); 404 for other formats.
     */
    @GET
    @Path("installation/providers/{providerId}")
    public Response getInstallationProvider(@PathParam("providerId") String provider, @Context UriInfo uriInfo) {
        ClientEntity client = view();
        RealmEntity realm = auth.realm();
        // Built as a LinkedHashMap so that both the JSON and the XML output keep this field order.
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("realm", realm.getName());
        config.put("auth-server-url", uriInfo.getBaseUri().toString());
        config.put("ssl-required", realm.getSslRequired());
        config.put("resource", client.getClientId());
        // Exactly one of public-client, bearer-only or the credentials map is added, and
        // public-client takes precedence over bearer-only.
        if (client.isPublicClient()) {
            config.put("public-client", true);
        } else if (client.isBearerOnly()) {
            config.put("bearer-only", true);
        } else {
            config.put("credentials", Map.of("secret", client.getSecret()));
        }
        config.put("confidential-port", 0);
        return switch (provider) {
            case "oidc-json" -> Response.ok(config, MediaType.APPLICATION_JSON).build();
            // The SAML descriptor is the realm's, so the client config built above plays no part
            // in it.
            case "saml-idp-descriptor" -> Response.ok(org.keycloak.protocol.saml.SamlService.descriptor(uriInfo, realm), MediaType.APPLICATION_XML).build();
            case "oidc-subsystem-xml" -> {
                StringBuilder xml = new StringBuilder("<secure-deployment name=\"WAR MODULE NAME.war\">\n");
                // Each entry becomes an element named after its key. The credentials map is the
                // only Map value and is written as a nested secret element, e.g.
                // <credentials><secret>abc</secret></credentials>. Other values are written as
                // their text, so booleans print as true.
                config.forEach((name, value) -> xml.append("    <").append(name).append('>')
                        .append(value instanceof Map<?, ?> secret ? "<secret>" + secret.get("secret") + "</secret>" : value)
                        .append("</").append(name).append(">\n"));
                yield Response.ok(xml.append("</secure-deployment>\n").toString(), MediaType.APPLICATION_XML).build();
            }
            default -> throw new NotFoundException("Unknown Provider");
        };
    }

    @Path("protocol-mappers")
    public ProtocolMappersResource getProtocolMappers() {
        return new ProtocolMappersResource(auth, id, null);
    }

    @Path("scope-mappings")
    public ScopeMappedResource getScopeMappedResource() {
        return new ScopeMappedResource(auth, id, null);
    }

    @Path("evaluate-scopes")
    public ClientScopeEvaluateResource clientScopeEvaluateResource() {
        return new ClientScopeEvaluateResource(auth, id);
    }

    @Path("certificates/{attr}")
    public ClientAttributeCertificateResource getCertficateResource(@PathParam("attr") String attributePrefix) {
        return new ClientAttributeCertificateResource(auth, id, attributePrefix);
    }

    /** The later of the realm's and the client's not-before times. */
    private int notBefore(ClientEntity client) {
        // Both times are in seconds; for example, a client value of 100 and a realm value of 250
        // give 250.
        return Math.max(client.getNotBefore(), RealmSettings.get(auth.realm(), "notBefore", Integer.class));
    }

    private static Map<String, Object> secret(String value) {
        return map("type", "secret", "value", value);
    }

    private List<Map<String, Object>> scopes(boolean defaultScope) {
        // Only the id and name of each mapped scope are returned.
        return Clients.scopes(view().getId(), defaultScope).stream().map(scope -> Map.<String, Object>of("id", scope.getId(), "name", scope.getName()))
                .toList();
    }

    /** Gives the client the scope (as a default or optional one); a scope of the other protocol: 400. */
    private void addScope(String scopeId, boolean defaultScope) {
        ClientEntity client = manage();
        ClientScopeEntity scope = Clients.scope(auth.realm(), scopeId);
        // A scope without a protocol fits any client, while, for example, a saml scope on an
        // openid-connect client is rejected.
        if (scope.getProtocol() != null && !scope.getProtocol().equals(client.getProtocol())) {
            throw ErrorResponse.exception("Client scope and client protocols differ", Response.Status.BAD_REQUEST);
        }
        // Any existing mapping is deleted first, so each scope is mapped to the client once.
        // Adding a scope as optional replaces its default mapping, and the reverse.
        removeScope(scopeId, defaultScope);
        Models.session().persist(new ClientScopeClientMappingEntity(client.getId(), scope.getId(), defaultScope));
    }

    private void removeScope(String scopeId, boolean defaultScope) {
        // Also requires manage, so addScope checks permission twice. The delete statement matches
        // client and scope only; the defaultScope argument does not enter it.
        Db.execute("delete from ClientScopeClientMappingEntity where clientId = :client and scopeId = :scope", "client", manage().getId(),
                "scope", scopeId);
    }

    /** The user sessions (offline ones, or the others) in which the client has a session, oldest first. */
    private List<Map<String, Object>> sessions(boolean offline, Integer first, Integer max) {
        ClientEntity client = view();
        List<Map<String, Object>> sessions = new ArrayList<>();
        // Selects the user sessions of the requested kind that have a client session for this
        // client, ordered by creation time. An absent first or max means starting at 0 with no
        // limit.
        for (PersistentUserSessionEntity session : Models.session().createQuery("select s from PersistentUserSessionEntity s where s.offline = :offline"
                + " and exists (from PersistentClientSessionEntity c where c.userSessionId = s.id and c.clientId = :client) order by s.createdOn",
                PersistentUserSessionEntity.class).setParameter("offline", offline).setParameter("client", client.getId())
                .setFirstResult(first == null ? 0 : first).setMaxResults(max == null ? Integer.MAX_VALUE : max).list()) {
            // Expiry is checked after paging, so a page can hold fewer than max entries.
            if (TokenManager.expiry(auth.realm(), session) >= TokenManager.now()) {
                // Session times are stored in seconds and sent as milliseconds. The long literal
                // keeps the product from overflowing int.
                sessions.add(map("id", session.getId(), "username", Models.session().get(UserEntity.class, session.getUserId()).getUsername(),
                        "userId", session.getUserId(), "start", session.getCreatedOn() * 1000L, "lastAccess", session.getLastSessionRefresh() * 1000L,
                        "clients", Map.of(client.getId(), client.getClientId())));
            }
        }
        return sessions;
    }

    /**
     * Posts a signed admin action token (action, resource: the clientId, the not-before time) to the
     * endpoint of each URL (URL to clientId); the URLs that answered and those that did not.
     */
    static Map<String, Object> push(RealmEntity realm, Map<String, String> urls, int notBefore, String action, String endpoint) {
        List<String> succeeded = new ArrayList<>(), failed = new ArrayList<>();
        urls.forEach((url, resource) -> {
            // Each URL gets its own token with a fresh id, valid for 30 seconds. The token carries
            // the clientId as its resource and is signed with the realm's RS256 key.
            String token = Tokens.sign(realm, Map.of("id", Tokens.id(), "action", action, "resource", resource, "expiration", TokenManager.now() + 30,
                    "notBefore", notBefore), "RS256");
            try {
                // One trailing slash is stripped before the endpoint is appended, so an admin URL
                // ending in /admin/ yields .../admin/k_push_not_before. Any status below 300
                // counts as success, and the response body is discarded.
                HttpResponse<Void> response = HTTP.send(HttpRequest.newBuilder(URI.create(url.replaceAll("/$", "") + "/" + endpoint))
                        .header("Content-Type", "text/plain").POST(HttpRequest.BodyPublishers.ofString(token)).build(),
                        HttpResponse.BodyHandlers.discarding());
                (response.statusCode() < 300 ? succeeded : failed).add(url);
            } catch (Exception e) {
                // Any failure to send, a malformed URL included, marks that URL as failed without
                // stopping the pushes to the remaining URLs.
                failed.add(url);
            }
        });
        // An empty list is reported as null.
        return map("successRequests", succeeded.isEmpty() ? null : succeeded, "failedRequests", failed.isEmpty() ? null : failed);
    }

    /** The fine-grained admin permissions of the client. */
    @GET
    @Path("management/permissions")
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, Object> getManagementPermissions() {
        // Uses client() without a view or manage check here and passes the client's internal id.
        return AdminPermissions.get(auth, "client", client().getId());
    }

    @PUT
    @Path("management/permissions")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, Object> setManagementPermissionsEnabled(Map<String, Object> rep) {
        return AdminPermissions.set(auth, "client", client().getId(), rep);
    }

    @Path("authz")
    public org.keycloak.authorization.admin.AuthorizationService authorization() {
        // The authorization sub-resource is keyed by the client's internal id.
        return new org.keycloak.authorization.admin.AuthorizationService(auth, client().getId());
    }
}
