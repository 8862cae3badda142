package org.keycloak.services.clientregistration;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URI;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Stream;

import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.core.UriInfo;

import org.hibernate.Session;
import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.RealmSetup;
import org.keycloak.models.jpa.entities.ClientAttributeEntity;
import org.keycloak.models.jpa.entities.ClientEntity;
import org.keycloak.models.jpa.entities.ClientInitialAccessEntity;
import org.keycloak.models.jpa.entities.ClientScopeClientMappingEntity;
import org.keycloak.models.jpa.entities.ComponentConfigEntity;
import org.keycloak.models.jpa.entities.ComponentEntity;
import org.keycloak.models.jpa.entities.ProtocolMapperEntity;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.models.jpa.entities.UserEntity;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.protocol.oidc.Tokens;

import io.vertx.core.http.HttpServerRequest;

import static org.keycloak.protocol.oidc.TokenManager.error;

/**
 * What the registration providers share: who calls (an initial access token, a user's bearer token
 * with a realm-management role, the client's registration access token, or nobody), the realm's
 * registration policies for that caller, and the client read, changed and removed in
 * ClientRepresentation form.
 */
public abstract class AbstractClientRegistrationProvider {

    public static final String POLICY = "org.keycloak.services.clientregistration.policy.ClientRegistrationPolicy";
    private static final String INITIAL = ClientRegistrationService.INITIAL_ACCESS, REGISTRATION = ClientRegistrationService.REGISTRATION_ACCESS;
    private static final List<String> MAPPER_TYPES = List.of("oidc-full-name-mapper", "oidc-sha256-pairwise-sub-mapper",
            "oidc-address-mapper", "saml-user-property-mapper", "oidc-usermodel-property-mapper", "saml-role-list-mapper",
            "saml-user-attribute-mapper", "oidc-usermodel-attribute-mapper");

    /** A policy component: its name, provider id and config (a name to its values). */
    record Policy(String name, String providerId, Map<String, List<String>> config) {
    }

    /** The policies of a realm that has none of its own. */
    private static final Map<String, List<Policy>> DEFAULTS = Map.of("anonymous", List.of(
            new Policy("Trusted Hosts", "trusted-hosts", Map.of()), new Policy("Consent Required", "consent-required", Map.of()),
            new Policy("Full Scope Disabled", "scope", Map.of()), new Policy("Max Clients Limit", "max-clients", Map.of()),
            new Policy("Allowed Protocol Mapper Types", "allowed-protocol-mappers", Map.of()),
            new Policy("Allowed Client Scopes", "allowed-client-templates", Map.of())),
            "authenticated", List.of(new Policy("Allowed Protocol Mapper Types", "allowed-protocol-mappers", Map.of()),
            new Policy("Allowed Client Scopes", "allowed-client-templates", Map.of())));

    /** The client a token may read or change, how the client was registered, and the registration access token used, if one was. */
    protected record Caller(ClientEntity client, String auth, String registrationToken) {
    }

    protected final RealmEntity realm;

    protected AbstractClientRegistrationProvider(RealmEntity realm) {
        this.realm = realm;
    }

    /** Creates the client of the representation for the caller, as the policies allow: its representation with a registration access token. */
    protected Map<String, Object> create(Map<String, Object> client, String authorization, HttpServerRequest request, UriInfo uriInfo) {
        String token = Tokens.bearer(authorization);
        Map<String, Object> claims = token == null ? Map.of() : claims(token);
        if (INITIAL.equals(claims.get("typ"))) {
            ClientInitialAccessEntity access = Models.session().get(ClientInitialAccessEntity.class, claims.get("jti"));
            if (access == null || access.getRemainingCount() <= 0) {
                throw error(401, "invalid_token", "Initial Access Token not valid");
            }
            access.setRemainingCount(access.getRemainingCount() - 1);
        } else if (token != null) {
            manager(token, "create-client");
        }
        String auth = token == null ? "anonymous" : "authenticated";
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

    /** The client for a registration access token of its own, or for a user's bearer token with the role (or manage-clients). */
    protected Caller authorize(String clientId, String authorization, String role) {
        String token = Tokens.bearer(authorization);
        if (token == null) {
            throw error(401, "invalid_token", "Missing token");
        }
        Map<String, Object> claims = claims(token);
        ClientEntity client = Models.client(realm, clientId);
        if (REGISTRATION.equals(claims.get("typ"))) {
            if (client == null || !claims.get("jti").equals(client.getRegistrationToken())) {
                throw error(401, "invalid_token", "Invalid registration access token");
            }
            return new Caller(client, (String) claims.get("registration_auth"), token);
        }
        manager(token, role);
        if (client == null) {
            throw new NotFoundException("Client not found");
        }
        return new Caller(client, "authenticated", null);
    }

    /** The client's representation, with the registration access token the caller used. */
    protected Map<String, Object> read(String clientId, String authorization) {
        Caller caller = authorize(clientId, authorization, "view-clients");
        return answer(caller.client(), caller.registrationToken());
    }

    /** Changes the client as the representation says and the policies allow: its representation with a new registration access token. */
    @SuppressWarnings("unchecked")
    protected Map<String, Object> update(String clientId, Map<String, Object> client, String authorization, HttpServerRequest request,
            UriInfo uriInfo) {
        Caller caller = authorize(clientId, authorization, "manage-clients");
        ClientEntity entity = caller.client();
        Map<String, Object> rep = new HashMap<>(client);
        if (!clientId.equals(rep.getOrDefault("clientId", clientId))) {
            throw error(400, "invalid_client_metadata", "Client Identifier modified");
        }
        rep.remove("id");
        rep.remove("clientId");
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

    /** Removes the client with what hangs on it: attributes, scopes, mappers, sessions and its service account. */
    protected void delete(String clientId, String authorization) {
        ClientEntity client = authorize(clientId, authorization, "manage-clients").client();
        Session session = Models.session();
        for (String owned : List.of("ClientAttributeEntity where client.id", "ClientScopeClientMappingEntity where clientId",
                "PersistentClientSessionEntity where clientId")) {
            session.createMutationQuery("delete from " + owned + " = :client").setParameter("client", client.getId()).executeUpdate();
        }
        session.createQuery("from ProtocolMapperEntity where clientId = :client", ProtocolMapperEntity.class)
                .setParameter("client", client.getId()).list().forEach(session::remove);
        for (UserEntity user : session.createQuery("from UserEntity where serviceAccountClientLink = :client", UserEntity.class)
                .setParameter("client", client.getId()).list()) {
            session.createMutationQuery("delete from UserRoleMappingEntity where user.id = :user").setParameter("user", user.getId()).executeUpdate();
            session.remove(user);
        }
        session.remove(client);
    }

    /** The client in ClientRepresentation form: its fields, attributes and default and optional client scopes. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> representation(ClientEntity client) {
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

    private Map<String, Object> claims(String token) {
        try {
            return Tokens.verify(realm, token);
        } catch (Tokens.InvalidTokenException e) {
            throw error(401, "invalid_token", e.getMessage());
        }
    }

    /**
     * Passes when the token's user holds the role or manage-clients of the realm's realm-management client
     * (in master: master-realm); 401 for a bad token, 403 otherwise.
     */
    private void manager(String token, String role) {
        TokenManager.Checked checked;
        try {
            checked = TokenManager.check(realm, token);
        } catch (Tokens.InvalidTokenException e) {
            throw error(401, "invalid_token", e.getMessage());
        }
        String management = realm.getName().equals(RealmSetup.MASTER) ? realm.getMasterAdminClient()
                : Models.client(realm, "realm-management").getId();
        if (Models.roles(checked.user()).stream().noneMatch(r -> management.equals(r.getClientId())
                && (r.getName().equals(role) || r.getName().equals("manage-clients")))) {
            throw error(403, "insufficient_scope", "Forbidden");
        }
    }

    /** The realm's registration policies for callers of that kind ("anonymous" or "authenticated"); the defaults when it has none. */
    static List<Policy> policies(RealmEntity realm, String auth) {
        Session session = Models.session();
        List<ComponentEntity> components = session.createQuery("from ComponentEntity where realmId = :realm and providerType = :type",
                ComponentEntity.class).setParameter("realm", realm.getId()).setParameter("type", POLICY).list();
        if (components.isEmpty()) {
            return DEFAULTS.get(auth);
        }
        List<Policy> policies = new ArrayList<>();
        for (ComponentEntity component : components) {
            if (auth.equals(component.getSubType())) {
                Map<String, List<String>> config = new HashMap<>();
                session.createQuery("from ComponentConfigEntity where component.id = :component", ComponentConfigEntity.class)
                        .setParameter("component", component.getId()).list()
                        .forEach(c -> config.computeIfAbsent(c.getName(), n -> new ArrayList<>()).add(c.getValue()));
                policies.add(new Policy(component.getName(), component.getProviderId(), config));
            }
        }
        return policies;
    }

    /** Applies the policies to a representation to create or update: they change it or refuse it with 403 insufficient_scope. */
    @SuppressWarnings("unchecked")
    private void apply(String auth, Map<String, Object> rep, HttpServerRequest request, boolean creating) {
        for (Policy policy : policies(realm, auth)) {
            Map<String, List<String>> config = policy.config();
            String refused = switch (policy.providerId()) {
                case "trusted-hosts" -> trusted(config, rep, request.remoteAddress().host());
                case "consent-required" -> {
                    rep.put("consentRequired", true);
                    yield null;
                }
                case "scope" -> {
                    rep.put("fullScopeAllowed", false);
                    yield null;
                }
                case "max-clients" -> creating && Models.session().createQuery("select count(c) from ClientEntity c where c.realmId = :realm",
                        Long.class).setParameter("realm", realm.getId()).getSingleResult() >= Integer.parseInt(first(config, "max-clients", "200"))
                        ? "Reached maximum clients count" : null;
                case "allowed-client-templates" -> {
                    List<String> allowed = new ArrayList<>(config.getOrDefault("allowed-client-scopes", List.of()));
                    if (!"false".equals(first(config, "allow-default-scopes", "true"))) {
                        allowed.addAll(Models.session().createQuery("select s.name from ClientScopeEntity s, DefaultClientScopeRealmMappingEntity m"
                                + " where m.scopeId = s.id and m.realmId = :realm", String.class).setParameter("realm", realm.getId()).list());
                    }
                    yield Stream.of("defaultClientScopes", "optionalClientScopes").flatMap(k -> ((List<String>) rep.getOrDefault(k, List.of())).stream())
                            .anyMatch(scope -> !allowed.contains(scope)) ? "Not permitted to use specified clientScope" : null;
                }
                case "allowed-protocol-mappers" -> ((List<Map<String, Object>>) rep.getOrDefault("protocolMappers", List.of())).stream()
                        .anyMatch(m -> !config.getOrDefault("allowed-protocol-mapper-types", MAPPER_TYPES).contains(m.get("protocolMapper")))
                        ? "ProtocolMapper type not allowed" : null;
                default -> null;
            };
            if (refused != null) {
                throw error(403, "insufficient_scope", "Policy '" + policy.name() + "' rejected request to client-registration service. Details: " + refused);
            }
        }
    }

    /** Why the trusted-hosts policy refuses the request: its sender or one of the client's URLs is on none of the trusted hosts. */
    @SuppressWarnings("unchecked")
    private static String trusted(Map<String, List<String>> config, Map<String, Object> rep, String remote) {
        List<String> hosts = config.getOrDefault("trusted-hosts", List.of());
        if (!"false".equals(first(config, "host-sending-registration-request-must-match", "true")) && hosts.stream().noneMatch(host -> {
            try {
                return Set.of(InetAddress.getAllByName(host)).contains(InetAddress.getByName(remote));
            } catch (UnknownHostException e) {
                return false;
            }
        })) {
            return "Host not trusted.";
        }
        List<String> urls = new ArrayList<>((List<String>) rep.getOrDefault("redirectUris", List.of()));
        Stream.of("rootUrl", "baseUrl").filter(rep::containsKey).forEach(key -> urls.add((String) rep.get(key)));
        if (!"false".equals(first(config, "client-uris-must-match", "true"))) {
            for (String url : urls) {
                String host = host(url);
                if (host == null || hosts.stream().noneMatch(h -> h.equalsIgnoreCase(host) || h.startsWith("*.") && host.endsWith(h.substring(1)))) {
                    return "URL doesn't match any trusted host or trusted domain";
                }
            }
        }
        return null;
    }

    /** The host of a URL; null when it has none or is no URL. */
    static String host(String url) {
        try {
            return url == null ? null : URI.create(url.replace("*", "")).getHost();
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static String first(Map<String, List<String>> config, String name, String otherwise) {
        List<String> values = config.get(name);
        return values == null || values.isEmpty() ? otherwise : values.get(0);
    }
}
