/*
 * Holds the create, read, update and delete steps that the registration providers of one realm
 * build on. A bearer token this realm signed is read for its typ: an initial access token allows
 * creation while its count lasts. A registration access token allows access to its own client. Any
 * other caller must be a realm admin with a client role. Before a create or update, the realm's
 * policy components, or built-in defaults when the realm has none, may change the representation
 * or refuse with 403. Each success returns the client's representation with a freshly signed
 * registration access token. authorize sets the auth and token fields, which the later steps of
 * the same call read.
 */
package org.keycloak.services.clientregistration;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.core.HttpHeaders;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.UriInfo;

import org.keycloak.models.jpa.Clients;
import org.keycloak.models.jpa.Db;
import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.RealmSetup;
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

/** What the registration providers share: who calls (initial, bearer or registration access token, or nobody) and the policies. */
public abstract class AbstractClientRegistrationProvider {

    /**
     * The providerType of the component rows that are registration policies.
     */
    public static final String POLICY = "org.keycloak.services.clientregistration.policy.ClientRegistrationPolicy";
    /**
     * The mapper types allowed-protocol-mappers accepts when its config has no
     * allowed-protocol-mapper-types entry.
     */
    private static final List<String> MAPPER_TYPES = List.of("oidc-full-name-mapper", "oidc-sha256-pairwise-sub-mapper",
            "oidc-address-mapper", "saml-user-property-mapper", "oidc-usermodel-property-mapper", "saml-role-list-mapper",
            "saml-user-attribute-mapper", "oidc-usermodel-attribute-mapper");
    /** The policies of a realm that has none, with their default config. */
    private static final Map<String, List<String>> DEFAULTS = Map.of("anonymous", List.of("trusted-hosts", "consent-required", "scope",
            "max-clients", "allowed-protocol-mappers", "allowed-client-templates"), "authenticated", List.of("allowed-protocol-mappers",
            "allowed-client-templates"));

    /** A policy: its name, provider and component id (null: a default). */
    record Policy(String name, String providerId, String id) {
    }

    /**
     * The realm every lookup, policy and token is scoped to.
     */
    protected final RealmEntity realm;
    /** Set by authorize: how the client was registered, and the registration access token used (or null). */
    private String auth = "authenticated", token;

    protected AbstractClientRegistrationProvider(RealmEntity realm) {
        this.realm = realm;
    }

    /** Creates the client as the policies allow: its representation with a registration access token. */
    protected Map<String, Object> create(Map<String, Object> client, HttpHeaders headers, HttpServerRequest request, UriInfo uriInfo) {
        // Claims are empty when there is no token or it fails verification; typ is then null and
        // the initial-access branch is skipped.
        Map<String, Object> claims = claims(headers);
        // The mode is decided by the header's presence alone. A caller sending an initial access
        // token also counts as "authenticated".
        auth = headers.getHeaderString(HttpHeaders.AUTHORIZATION) == null ? "anonymous" : "authenticated";
        if (ClientRegistrationService.INITIAL_ACCESS.equals(claims.get("typ"))) {
            ClientInitialAccessEntity access = Models.session().get(ClientInitialAccessEntity.class, claims.get("jti"));
            // A count of 1 allows one more client: this call lowers it to 0, and the next call
            // gets 401.
            if (access == null || access.getRemainingCount() <= 0) {
                throw error(401, "invalid_token", "Initial Access Token not valid");
            }
            access.setRemainingCount(access.getRemainingCount() - 1);
        } else if (auth.equals("authenticated")) {
            // A bearer token that is not an initial access token must belong to an admin holding
            // create-client or manage-clients.
            manager(headers, request, "create-client");
        }
        Map<String, Object> rep = new HashMap<>(client);
        // Any id in the body is dropped; the client gets a new one when it is added.
        rep.remove("id");
        // A body without clientId gets a generated identifier.
        rep.putIfAbsent("clientId", Tokens.id());
        if (Models.client(realm, (String) rep.get("clientId")) != null) {
            throw error(409, "invalid_client_metadata", "Client Identifier in use");
        }
        // Policies run only after the identifier is known to be free, so a taken identifier
        // answers 409 even when a policy would refuse.
        apply(rep, request, true);
        ClientEntity entity = RealmSetup.addClient(realm, rep);
        return answer(entity, ClientRegistrationService.registrationAccessToken(realm, entity, auth, uriInfo));
    }

    /** The client for its own registration access token, or for an admin's bearer token with manage-clients. */
    protected ClientEntity authorize(String clientId, HttpHeaders headers, HttpServerRequest request) {
        Map<String, Object> claims = claims(headers);
        // The lookup comes first, but the 404 for a missing client waits until the caller has
        // proved to be an admin.
        ClientEntity client = Models.client(realm, clientId);
        if (ClientRegistrationService.REGISTRATION_ACCESS.equals(claims.get("typ"))) {
            // Only the newest token of the client matches, because each answer stores a new jti on
            // the client.
            if (client == null || !claims.get("jti").equals(client.getRegistrationToken())) {
                throw error(401, "invalid_token", "Invalid registration access token");
            }
            // Keeps the claim from the token, so a client registered anonymously stays under the
            // anonymous policies.
            auth = (String) claims.get("registration_auth");
            // Kept so read can hand back the same token instead of issuing a new one.
            token = Tokens.bearer(headers.getHeaderString(HttpHeaders.AUTHORIZATION));
            return client;
        }
        manager(headers, request, "manage-clients");
        if (client == null) {
            throw new NotFoundException("Client not found");
        }
        return client;
    }

    protected Map<String, Object> read(String clientId, HttpHeaders headers, HttpServerRequest request) {
        // Through a registration access token the answer carries that token. Through an admin,
        // token is still null, so registrationAccessToken is null.
        return answer(authorize(clientId, headers, request), token);
    }

    /** Changes the client as the policies allow: its representation with a new registration access token. */
    protected Map<String, Object> update(String clientId, Map<String, Object> client, HttpHeaders headers, HttpServerRequest request,
            UriInfo uriInfo) {
        ClientEntity entity = authorize(clientId, headers, request);
        Map<String, Object> rep = new HashMap<>(client);
        // A body without clientId counts as unchanged; a different one answers 400.
        if (!clientId.equals(rep.getOrDefault("clientId", clientId))) {
            throw error(400, "invalid_client_metadata", "Client Identifier modified");
        }
        apply(rep, request, false);
        Clients.update(realm, entity, rep);
        // Handles default scopes first, then optional ones. A kind is replaced only when the body
        // holds a list for it; an empty list removes every mapping of that kind.
        for (boolean defaultScope : new boolean[] {true, false}) {
            if (rep.get(defaultScope ? "defaultClientScopes" : "optionalClientScopes") instanceof List<?> names) {
                Db.execute("delete from ClientScopeClientMappingEntity where clientId = :c and defaultScope = :d", "c", entity.getId(), "d", defaultScope);
                names.forEach(name -> Models.session().persist(new ClientScopeClientMappingEntity(entity.getId(),
                        RealmSetup.scope(realm, (String) name).getId(), defaultScope)));
            }
        }
        // Issues a new registration access token, which voids the one used for this call.
        return answer(entity, ClientRegistrationService.registrationAccessToken(realm, entity, auth, uriInfo));
    }

    /** Removes the client with all it holds. */
    protected Response delete(String clientId, HttpHeaders headers, HttpServerRequest request) {
        // Answers 204 with no body.
        Clients.delete(authorize(clientId, headers, request));
        return Response.noContent().build();
    }

    /** The client's representation with its registration access token. */
    private static Map<String, Object> answer(ClientEntity client, String registrationToken) {
        // Adds the token to the representation's map before it is returned.
        Map<String, Object> rep = Clients.representation(client);
        rep.put("registrationAccessToken", registrationToken);
        return rep;
    }

    /** The claims of the bearer token when this realm signed it; none otherwise. */
    private Map<String, Object> claims(HttpHeaders headers) {
        try {
            // Any invalid token yields no claims, not an error, so the caller falls through to the
            // admin checks, which decide between 401 and 403.
            return Tokens.verify(realm, Tokens.bearer(headers.getHeaderString(HttpHeaders.AUTHORIZATION)));
        } catch (Tokens.InvalidTokenException e) {
            return Map.of();
        }
    }

    /** 401 unless an admin's access token, 403 unless it holds the role or manage-clients for this realm. */
    private void manager(HttpHeaders headers, HttpServerRequest request, String role) {
        AdminAuth auth = AdminAuth.authenticate(headers, request).realm(realm.getName());
        // Either the named role or manage-clients suffices; for create that means create-client or
        // manage-clients.
        if (!auth.has(role) && !auth.has("manage-clients")) {
            throw error(403, "insufficient_scope", "Forbidden");
        }
    }

    /** Applies the realm's policies for the caller (anonymous or authenticated): they change the representation, or refuse it with 403. */
    @SuppressWarnings("unchecked")
    private void apply(Map<String, Object> rep, HttpServerRequest request, boolean creating) {
        // All policy components of the realm, whatever their subType.
        List<ComponentEntity> components = Db.list(ComponentEntity.class, "from ComponentEntity where realmId = :r and providerType = :t", "r",
                realm.getId(), "t", POLICY);
        // Only a realm with no policy rows at all gets the defaults, six for anonymous and two for
        // authenticated callers. Otherwise only rows whose subType equals the caller's mode run,
        // so a mode with no rows gets no policies.
        for (Policy policy : components.isEmpty() ? DEFAULTS.get(auth).stream().map(id -> new Policy(id, id, null)).toList() : components.stream()
                .filter(c -> auth.equals(c.getSubType())).map(c -> new Policy(c.getName(), c.getProviderId(), c.getId())).toList()) {
            Map<String, List<String>> config = new HashMap<>();
            // Groups the config rows by name, keeping repeated names as a list of values.
            Db.list(ComponentConfigEntity.class, "from ComponentConfigEntity where component.id = :id", "id", policy.id())
                    .forEach(c -> config.computeIfAbsent(c.getName(), n -> new ArrayList<>()).add(c.getValue()));
            String refused = null;
            switch (policy.providerId()) {
                case "trusted-hosts" -> refused = trusted(config, rep, request.remoteAddress().host());
                case "consent-required" -> rep.put("consentRequired", true);
                case "scope" -> rep.put("fullScopeAllowed", false);
                // Map.compute treats a null result as removal: creating forces enabled to false,
                // while updating drops the key so the body's value is not passed on.
                case "client-disabled" -> rep.compute("enabled", (key, enabled) -> creating ? false : null);
                // Counts every client of the realm, not only registered ones. With the default
                // limit of 200 and 200 clients, the next create is refused; updates never are.
                case "max-clients" -> refused = creating && Db.count("from ClientEntity where realmId = :r", "r", realm.getId())
                        >= Integer.parseInt(config.getOrDefault("max-clients", List.of("200")).get(0)) ? "Reached maximum clients count" : null;
                case "allowed-client-templates" -> {
                    // Scopes named in the config, plus the realm's default scopes unless
                    // allow-default-scopes is "false".
                    List<String> allowed = new ArrayList<>(config.getOrDefault("allowed-client-scopes", List.of()));
                    if (on(config, "allow-default-scopes")) {
                        allowed.addAll(Db.list(String.class, "select s.name from ClientScopeEntity s, DefaultClientScopeRealmMappingEntity m"
                                + " where m.scopeId = s.id and m.realmId = :r", "r", realm.getId()));
                    }
                    // Every scope named in either list must be allowed; a body without scopes
                    // passes.
                    refused = Stream.of("defaultClientScopes", "optionalClientScopes").flatMap(k -> ((List<String>) rep.getOrDefault(k, List.of())).stream())
                            .allMatch(allowed::contains) ? null : "Not permitted to use specified clientScope";
                }
                // Each mapper's protocolMapper must be among the configured types, or among
                // MAPPER_TYPES when none are configured.
                case "allowed-protocol-mappers" -> refused = ((List<Map<String, Object>>) rep.getOrDefault("protocolMappers", List.of())).stream()
                        .allMatch(m -> config.getOrDefault("allowed-protocol-mapper-types", MAPPER_TYPES).contains(m.get("protocolMapper")))
                        ? null : "ProtocolMapper type not allowed";
                // Provider ids not listed here change nothing and refuse nothing.
                default -> { }
            }
            if (refused != null) {
                // The first refusal stops the loop. Earlier policies may already have changed rep,
                // but nothing has been stored yet.
                throw error(403, "insufficient_scope", "Policy '" + policy.name() + "' rejected request to client-registration service. Details: " + refused);
            }
        }
    }

    /** Why trusted-hosts refuses: the sender or a client URL is on none of the trusted hosts ("*.domain": a domain). */
    @SuppressWarnings("unchecked")
    private static String trusted(Map<String, List<String>> config, Map<String, Object> rep, String remote) {
        // With no trusted-hosts entry the list is empty, so every check that is on refuses.
        List<String> hosts = config.getOrDefault("trusted-hosts", List.of());
        // The sender check is on unless set to "false". Each trusted host is resolved by DNS, and
        // any of its addresses must equal the remote address text. A host that cannot be resolved
        // matches nothing.
        if (on(config, "host-sending-registration-request-must-match") && hosts.stream().noneMatch(host -> {
            try {
                return Stream.of(InetAddress.getAllByName(host)).anyMatch(address -> address.getHostAddress().equals(remote));
            } catch (IOException e) {
                return false;
            }
        })) {
            return "Host not trusted.";
        }
        // Copies the redirect URIs so that rootUrl and baseUrl can be added without changing the
        // body.
        List<String> urls = new ArrayList<>((List<String>) rep.getOrDefault("redirectUris", List.of()));
        Stream.of("rootUrl", "baseUrl").filter(key -> rep.get(key) != null).forEach(key -> urls.add((String) rep.get(key)));
        // When client-uris-must-match is "false", the loop runs over an empty list and checks
        // nothing.
        for (String url : on(config, "client-uris-must-match") ? urls : List.<String>of()) {
            String host = host(url);
            // A URL without a host is refused. "*.example.org" matches "app.example.org" by
            // suffix, though not "example.org" itself; plain entries match a host ignoring case.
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

    /** Whether a policy's switch is on (true unless "false"). */
    private static boolean on(Map<String, List<String>> config, String name) {
        // An absent switch counts as on: only an explicit "false" turns it off.
        return !config.getOrDefault(name, List.of()).contains("false");
    }
}
