package org.keycloak.services.clientregistration;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Stream;

import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.core.HttpHeaders;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.UriInfo;

import org.hibernate.Session;
import org.keycloak.models.jpa.Cascade;
import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.RealmSetup;
import org.keycloak.models.jpa.entities.ClientAttributeEntity;
import org.keycloak.models.jpa.entities.ClientEntity;
import org.keycloak.models.jpa.entities.ClientInitialAccessEntity;
import org.keycloak.models.jpa.entities.ClientScopeClientMappingEntity;
import org.keycloak.models.jpa.entities.ComponentConfigEntity;
import org.keycloak.models.jpa.entities.ComponentEntity;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.protocol.oidc.Tokens;
import org.keycloak.services.resources.admin.AdminAuth;

import io.vertx.core.http.HttpServerRequest;

import static org.keycloak.protocol.oidc.TokenManager.error;

/**
 * What the registration providers share: the caller (an initial access token, a bearer token with a
 * realm-management role, the client's registration access token, or nobody), the realm's
 * registration policies, and the client as a ClientRepresentation.
 */
public abstract class AbstractClientRegistrationProvider {

    public static final String POLICY = "org.keycloak.services.clientregistration.policy.ClientRegistrationPolicy";
    private static final List<String> MAPPER_TYPES = List.of("oidc-full-name-mapper", "oidc-sha256-pairwise-sub-mapper",
            "oidc-address-mapper", "saml-user-property-mapper", "oidc-usermodel-property-mapper", "saml-role-list-mapper",
            "saml-user-attribute-mapper", "oidc-usermodel-attribute-mapper");
    /** The policies of a realm that has none, with their default config. */
    private static final Map<String, List<String>> DEFAULTS = Map.of("anonymous", List.of("trusted-hosts", "consent-required", "scope",
            "max-clients", "allowed-protocol-mappers", "allowed-client-templates"), "authenticated", List.of("allowed-protocol-mappers",
            "allowed-client-templates"));

    record Policy(String name, String providerId, Map<String, List<String>> config) {
    }

    /** The client a token may use, how it was registered, and the registration access token used (or null). */
    protected record Caller(ClientEntity client, String auth, String token) {
    }

    protected final RealmEntity realm;

    protected AbstractClientRegistrationProvider(RealmEntity realm) {
        this.realm = realm;
    }

    /** Creates the client as the policies allow: its representation with a registration access token. */
    protected Map<String, Object> create(Map<String, Object> client, HttpHeaders headers, HttpServerRequest request, UriInfo uriInfo) {
        Map<String, Object> claims = claims(headers);
        String auth = headers.getHeaderString(HttpHeaders.AUTHORIZATION) == null ? "anonymous" : "authenticated";
        if (ClientRegistrationService.INITIAL_ACCESS.equals(claims.get("typ"))) {
            ClientInitialAccessEntity access = Models.session().get(ClientInitialAccessEntity.class, claims.get("jti"));
            if (access == null || access.getRemainingCount() <= 0) {
                throw error(401, "invalid_token", "Initial Access Token not valid");
            }
            access.setRemainingCount(access.getRemainingCount() - 1);
        } else if (auth.equals("authenticated")) {
            manager(headers, request, "create-client");
        }
        Map<String, Object> rep = new HashMap<>(client);
        rep.remove("id");
        rep.putIfAbsent("clientId", UUID.randomUUID().toString());
        if (Models.client(realm, (String) rep.get("clientId")) != null) {
            throw error(409, "invalid_client_metadata", "Client Identifier in use");
        }
        apply(auth, rep, request, true);
        ClientEntity entity = RealmSetup.addClient(realm, rep);
        return answer(entity, ClientRegistrationService.registrationAccessToken(realm, entity, auth, uriInfo));
    }

    /** The client for its own registration access token, or for an admin's bearer token with manage-clients. */
    protected Caller authorize(String clientId, HttpHeaders headers, HttpServerRequest request) {
        Map<String, Object> claims = claims(headers);
        ClientEntity client = Models.client(realm, clientId);
        if (ClientRegistrationService.REGISTRATION_ACCESS.equals(claims.get("typ"))) {
            if (client == null || !claims.get("jti").equals(client.getRegistrationToken())) {
                throw error(401, "invalid_token", "Invalid registration access token");
            }
            return new Caller(client, (String) claims.get("registration_auth"), Tokens.bearer(headers.getHeaderString(HttpHeaders.AUTHORIZATION)));
        }
        manager(headers, request, "manage-clients");
        if (client == null) {
            throw new NotFoundException("Client not found");
        }
        return new Caller(client, "authenticated", null);
    }

    protected Map<String, Object> read(String clientId, HttpHeaders headers, HttpServerRequest request) {
        Caller caller = authorize(clientId, headers, request);
        return answer(caller.client(), caller.token());
    }

    /** Changes the client as the policies allow: its representation with a new registration access token. */
    @SuppressWarnings("unchecked")
    protected Map<String, Object> update(String clientId, Map<String, Object> client, HttpHeaders headers, HttpServerRequest request,
            UriInfo uriInfo) {
        Caller caller = authorize(clientId, headers, request);
        ClientEntity entity = caller.client();
        Map<String, Object> rep = new HashMap<>(client);
        if (!clientId.equals(rep.getOrDefault("clientId", clientId))) {
            throw error(400, "invalid_client_metadata", "Client Identifier modified");
        }
        rep.keySet().removeAll(List.of("id", "clientId"));
        apply(caller.auth(), rep, request, false);
        try {
            Models.JSON.updateValue(entity, rep);
        } catch (IOException e) {
            throw error(400, "invalid_client_metadata", e.getMessage());
        }
        Session session = Models.session();
        ((Map<String, String>) rep.getOrDefault("attributes", Map.of())).forEach((name, value) -> {
            session.createMutationQuery("delete from ClientAttributeEntity where client.id = :client and name = :name")
                    .setParameter("client", entity.getId()).setParameter("name", name).executeUpdate();
            session.persist(new ClientAttributeEntity(entity, name, value));
        });
        for (boolean defaultScope : new boolean[] {true, false}) {
            if (rep.get(defaultScope ? "defaultClientScopes" : "optionalClientScopes") instanceof List<?> names) {
                session.createMutationQuery("delete from ClientScopeClientMappingEntity where clientId = :client and defaultScope = :default")
                        .setParameter("client", entity.getId()).setParameter("default", defaultScope).executeUpdate();
                names.forEach(name -> session.persist(new ClientScopeClientMappingEntity(entity.getId(),
                        RealmSetup.scope(realm, (String) name).getId(), defaultScope)));
            }
        }
        return answer(entity, ClientRegistrationService.registrationAccessToken(realm, entity, caller.auth(), uriInfo));
    }

    /** Removes the client with its attributes, scopes, mappers, sessions and service account. */
    protected Response delete(String clientId, HttpHeaders headers, HttpServerRequest request) {
        String id = authorize(clientId, headers, request).client().getId();
        Cascade.delete("USER_ENTITY", "SERVICE_ACCOUNT_CLIENT_LINK", id);
        for (String table : List.of("PROTOCOL_MAPPER", "CLIENT_SCOPE_CLIENT_MAPPING", "PERSISTENT_CLIENT_SESSION", "CLIENT")) {
            Cascade.delete(table, table.equals("CLIENT") ? "ID" : "CLIENT_ID", id);
        }
        return Response.noContent().build();
    }

    /** The client as a ClientRepresentation: its fields, attributes and default and optional client scopes. */
    public static Map<String, Object> representation(ClientEntity client) {
        @SuppressWarnings("unchecked")
        Map<String, Object> rep = Models.JSON.convertValue(client, LinkedHashMap.class);
        Map<String, String> attributes = new LinkedHashMap<>();
        Models.session().createQuery("from ClientAttributeEntity where client.id = :client order by name", ClientAttributeEntity.class)
                .setParameter("client", client.getId()).list().forEach(a -> attributes.put(a.getName(), a.getValue()));
        rep.put("attributes", attributes);
        for (boolean defaultScope : new boolean[] {true, false}) {
            rep.put(defaultScope ? "defaultClientScopes" : "optionalClientScopes", Models.session().createQuery("select s.name from"
                    + " ClientScopeEntity s, ClientScopeClientMappingEntity m where m.scopeId = s.id and m.clientId = :client"
                    + " and m.defaultScope = :default order by s.name", String.class)
                    .setParameter("client", client.getId()).setParameter("default", defaultScope).list());
        }
        return rep;
    }

    private static Map<String, Object> answer(ClientEntity client, String registrationToken) {
        Map<String, Object> rep = representation(client);
        if (registrationToken != null) {
            rep.put("registrationAccessToken", registrationToken);
        }
        return rep;
    }

    /** The claims of the bearer token when this realm signed it; none otherwise. */
    private Map<String, Object> claims(HttpHeaders headers) {
        try {
            return Tokens.verify(realm, Tokens.bearer(headers.getHeaderString(HttpHeaders.AUTHORIZATION)));
        } catch (Tokens.InvalidTokenException e) {
            return Map.of();
        }
    }

    /** 401 unless an admin's access token, 403 unless it holds the role or manage-clients for this realm. */
    private void manager(HttpHeaders headers, HttpServerRequest request, String role) {
        AdminAuth auth = AdminAuth.authenticate(headers, request).realm(realm.getName());
        if (!auth.has(role) && !auth.has("manage-clients")) {
            throw error(403, "insufficient_scope", "Forbidden");
        }
    }

    /** The realm's policies for "anonymous" or "authenticated" callers. */
    private List<Policy> policies(String auth) {
        List<ComponentEntity> components = Models.session().createQuery("from ComponentEntity where realmId = :realm and providerType = :type",
                ComponentEntity.class).setParameter("realm", realm.getId()).setParameter("type", POLICY).list();
        if (components.isEmpty()) {
            return DEFAULTS.get(auth).stream().map(id -> new Policy(id, id, Map.of())).toList();
        }
        List<Policy> policies = new ArrayList<>();
        for (ComponentEntity component : components.stream().filter(c -> auth.equals(c.getSubType())).toList()) {
            Map<String, List<String>> config = new HashMap<>();
            Models.session().createQuery("from ComponentConfigEntity where component.id = :id", ComponentConfigEntity.class)
                    .setParameter("id", component.getId()).list()
                    .forEach(c -> config.computeIfAbsent(c.getName(), n -> new ArrayList<>()).add(c.getValue()));
            policies.add(new Policy(component.getName(), component.getProviderId(), config));
        }
        return policies;
    }

    /** Applies the policies to a representation: they change it, or refuse it with 403 insufficient_scope. */
    @SuppressWarnings("unchecked")
    private void apply(String auth, Map<String, Object> rep, HttpServerRequest request, boolean creating) {
        for (Policy policy : policies(auth)) {
            Map<String, List<String>> config = policy.config();
            String refused = null;
            switch (policy.providerId()) {
                case "trusted-hosts" -> refused = trusted(config, rep, request.remoteAddress().host());
                case "consent-required" -> rep.put("consentRequired", true);
                case "scope" -> rep.put("fullScopeAllowed", false);
                case "max-clients" -> refused = creating && Models.session().createQuery("select count(c) from ClientEntity c where c.realmId = :realm",
                        Long.class).setParameter("realm", realm.getId()).getSingleResult() >= Integer.parseInt(first(config, "max-clients", "200"))
                        ? "Reached maximum clients count" : null;
                case "allowed-client-templates" -> {
                    List<String> allowed = new ArrayList<>(config.getOrDefault("allowed-client-scopes", List.of()));
                    if (!"false".equals(first(config, "allow-default-scopes", "true"))) {
                        allowed.addAll(Models.session().createQuery("select s.name from ClientScopeEntity s, DefaultClientScopeRealmMappingEntity m"
                                + " where m.scopeId = s.id and m.realmId = :realm", String.class).setParameter("realm", realm.getId()).list());
                    }
                    refused = Stream.of("defaultClientScopes", "optionalClientScopes").flatMap(k -> ((List<String>) rep.getOrDefault(k, List.of())).stream())
                            .allMatch(allowed::contains) ? null : "Not permitted to use specified clientScope";
                }
                case "allowed-protocol-mappers" -> refused = ((List<Map<String, Object>>) rep.getOrDefault("protocolMappers", List.of())).stream()
                        .allMatch(m -> config.getOrDefault("allowed-protocol-mapper-types", MAPPER_TYPES).contains(m.get("protocolMapper")))
                        ? null : "ProtocolMapper type not allowed";
                default -> { }
            }
            if (refused != null) {
                throw error(403, "insufficient_scope", "Policy '" + policy.name() + "' rejected request to client-registration service. Details: " + refused);
            }
        }
    }

    /** Why trusted-hosts refuses: the sender or a client URL is on none of the trusted hosts ("*.domain": a domain). */
    @SuppressWarnings("unchecked")
    private static String trusted(Map<String, List<String>> config, Map<String, Object> rep, String remote) {
        List<String> hosts = config.getOrDefault("trusted-hosts", List.of());
        if (!"false".equals(first(config, "host-sending-registration-request-must-match", "true")) && hosts.stream().noneMatch(host -> {
            try {
                return Stream.of(InetAddress.getAllByName(host)).anyMatch(address -> address.getHostAddress().equals(remote));
            } catch (IOException e) {
                return false;
            }
        })) {
            return "Host not trusted.";
        }
        List<String> urls = new ArrayList<>((List<String>) rep.getOrDefault("redirectUris", List.of()));
        Stream.of("rootUrl", "baseUrl").filter(key -> rep.get(key) != null).forEach(key -> urls.add((String) rep.get(key)));
        for (String url : "false".equals(first(config, "client-uris-must-match", "true")) ? List.<String>of() : urls) {
            String host = host(url);
            if (host == null || hosts.stream().noneMatch(h -> h.equalsIgnoreCase(host) || h.startsWith("*.") && host.endsWith(h.substring(1)))) {
                return "URL doesn't match any trusted host or trusted domain";
            }
        }
        return null;
    }

    private static String host(String url) {
        try {
            return URI.create(url.replace("*", "")).getHost();
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static String first(Map<String, List<String>> config, String name, String otherwise) {
        List<String> values = config.get(name);
        return values == null || values.isEmpty() ? otherwise : values.get(0);
    }
}
