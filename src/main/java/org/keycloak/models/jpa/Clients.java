package org.keycloak.models.jpa;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.core.Response.Status;
import jakarta.ws.rs.core.UriInfo;

import org.keycloak.models.jpa.entities.ClientAttributeEntity;
import org.keycloak.models.jpa.entities.ClientEntity;
import org.keycloak.models.jpa.entities.ClientInitialAccessEntity;
import org.keycloak.services.clientregistration.ClientRegistrationService;
import org.keycloak.models.jpa.entities.ClientScopeEntity;
import org.keycloak.models.jpa.entities.ProtocolMapperEntity;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.models.jpa.entities.UserEntity;
import org.keycloak.models.jpa.session.PersistentClientSessionEntity;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.protocol.oidc.Tokens;
import org.keycloak.representations.Representations;
import org.keycloak.services.ErrorResponse;
import org.keycloak.services.resources.PublicRealmResource;

/**
 * Clients as the admin API and client registration see them: their representation
 * (ClientRepresentation fields), creation, update and removal, registration access tokens and
 * initial access tokens.
 */
public final class Clients {

    /** Representation fields that an update leaves alone. */
    private static final List<String> FIXED = List.of("id", "realmId", "registrationToken", "registeredNodes", "scopeMappings");

    private Clients() {
    }

    /** The realm's client with that id; 404 when there is none. */
    public static ClientEntity byId(RealmEntity realm, String id) {
        ClientEntity client = Models.session().get(ClientEntity.class, id);
        if (client == null || !client.getRealmId().equals(realm.getId())) {
            throw new NotFoundException("Could not find client");
        }
        return client;
    }

    /** The realm's client scope with that id; 404 when there is none. */
    public static ClientScopeEntity scope(RealmEntity realm, String id) {
        ClientScopeEntity scope = Models.session().get(ClientScopeEntity.class, id);
        if (scope == null || !scope.getRealmId().equals(realm.getId())) {
            throw new NotFoundException("Could not find client scope");
        }
        return scope;
    }

    /** The client's representation: its fields, attributes, mappers and client scope names. */
    public static Map<String, Object> representation(ClientEntity client) {
        Map<String, Object> rep = Representations.simple(client);
        rep.remove("realmId");
        rep.remove("registrationToken");
        rep.put("registeredNodes", new HashMap<>(client.getRegisteredNodes()));
        rep.put("attributes", attributes(client.getId(), null));
        rep.put("protocolMappers", mappers(client.getId(), null));
        for (boolean defaultScope : new boolean[] {true, false}) {
            rep.put(defaultScope ? "defaultClientScopes" : "optionalClientScopes", scopes(client.getId(), defaultScope).stream()
                    .map(ClientScopeEntity::getName).toList());
        }
        return rep;
    }

    /** The attributes of a client (clientId) or of a client scope (scopeId). */
    public static Map<String, String> attributes(String clientId, String scopeId) {
        Map<String, String> attributes = new LinkedHashMap<>();
        Models.session().createQuery(clientId != null ? "select a.name, a.value from ClientAttributeEntity a where a.client.id = :owner order by a.name"
                : "select a.name, a.value from ClientScopeAttributeEntity a where a.clientScope.id = :owner order by a.name", Object[].class)
                .setParameter("owner", clientId != null ? clientId : scopeId).list().forEach(row -> attributes.put((String) row[0], (String) row[1]));
        return attributes;
    }

    /** The protocol mappers of a client (clientId) or of a client scope (scopeId), as representations. */
    public static List<Map<String, Object>> mappers(String clientId, String scopeId) {
        return Db.list(ProtocolMapperEntity.class, "from ProtocolMapperEntity where " + (clientId != null ? "clientId" : "clientScopeId")
                + " = :owner order by name", "owner", clientId != null ? clientId : scopeId).stream().map(Clients::mapper).toList();
    }

    public static Map<String, Object> mapper(ProtocolMapperEntity mapper) {
        Map<String, Object> rep = Representations.simple(mapper);
        rep.remove("clientId");
        rep.remove("clientScopeId");
        rep.put("config", new HashMap<>(mapper.getConfig()));
        return rep;
    }

    /** The client's default (or optional) client scopes. */
    public static List<ClientScopeEntity> scopes(String clientId, boolean defaultScope) {
        return Db.list(ClientScopeEntity.class, "select s from ClientScopeEntity s, ClientScopeClientMappingEntity m where m.scopeId = s.id"
                + " and m.clientId = :client and m.defaultScope = :default order by s.name", "client", clientId, "default", defaultScope);
    }

    /**
     * A client representation from OpenID Connect client metadata (client_id, else a new one;
     * client_name, client_uri, redirect_uris, grant_types, token_endpoint_auth_method, client_secret).
     */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> fromOidc(Map<String, Object> metadata) {
        List<String> grants = (List<String>) metadata.getOrDefault("grant_types", List.of("authorization_code"));
        Map<String, Object> rep = new LinkedHashMap<>();
        rep.put("clientId", metadata.getOrDefault("client_id", Tokens.id()));
        rep.put("name", metadata.get("client_name"));
        rep.put("rootUrl", metadata.get("client_uri"));
        rep.put("redirectUris", metadata.getOrDefault("redirect_uris", List.of()));
        rep.put("publicClient", "none".equals(metadata.get("token_endpoint_auth_method")));
        rep.put("secret", metadata.get("client_secret"));
        rep.put("standardFlowEnabled", grants.contains("authorization_code"));
        rep.put("implicitFlowEnabled", grants.contains("implicit"));
        rep.put("directAccessGrantsEnabled", grants.contains("password"));
        rep.put("serviceAccountsEnabled", grants.contains("client_credentials"));
        rep.put("protocol", "openid-connect");
        rep.values().removeIf(java.util.Objects::isNull);
        return rep;
    }

    /** Adds a client from its representation: 400 without a clientId, 409 when the realm has one of that clientId. */
    public static ClientEntity create(RealmEntity realm, Map<String, Object> rep) {
        if (!(rep.get("clientId") instanceof String clientId) || clientId.isBlank()) {
            throw ErrorResponse.exception("Client id is missing", Status.BAD_REQUEST);
        }
        taken(realm, clientId);
        return RealmSetup.addClient(realm, rep);
    }

    /** Sets the fields and attributes the representation holds (a null attribute is removed); a service account user when it is turned on. */
    @SuppressWarnings("unchecked")
    public static void update(RealmEntity realm, ClientEntity client, Map<String, Object> rep) {
        if (rep.get("clientId") instanceof String clientId && !clientId.equals(client.getClientId())) {
            taken(realm, clientId);
        }
        Map<String, Object> fields = new HashMap<>(rep);
        fields.keySet().removeAll(FIXED);
        try {
            Models.JSON.updateValue(client, fields);
        } catch (IOException e) {
            throw ErrorResponse.exception(e.getMessage(), Status.BAD_REQUEST);
        }
        ((Map<String, String>) rep.getOrDefault("attributes", Map.of())).forEach((name, value) -> attribute(client, name, value));
        if (client.isServiceAccountsEnabled() && serviceAccount(client) == null) {
            Models.newUser(realm, "service-account-" + client.getClientId()).setServiceAccountClientLink(client.getId());
        }
    }

    /** Sets a client attribute; null removes it. */
    public static void attribute(ClientEntity client, String name, String value) {
        Db.execute("delete from ClientAttributeEntity where client.id = :client and name = :name", "client", client.getId(), "name", name);
        if (value != null) {
            Models.session().persist(new ClientAttributeEntity(client, name, value));
        }
    }

    /** The client's service account user, or null. */
    public static UserEntity serviceAccount(ClientEntity client) {
        return Db.first(UserEntity.class, "from UserEntity where serviceAccountClientLink = :client", "client", client.getId());
    }

    /** Removes the client with its sessions, roles, mappers, scope links and service account user. */
    public static void delete(ClientEntity client) {
        String id = client.getId();
        Db.list(PersistentClientSessionEntity.class, "from PersistentClientSessionEntity where clientId = :client", "client", id)
                .forEach(TokenManager::endClientSession);
        for (String entity : List.of("UserRoleMappingEntity", "GroupRoleMappingEntity")) {
            Db.execute("delete from " + entity + " where roleId in (select r.id from RoleEntity r where r.clientId = :client)", "client", id);
        }
        Cascade.delete("USER_ENTITY", "SERVICE_ACCOUNT_CLIENT_LINK", id);
        Cascade.delete("ROLE", "CLIENT_ID", id);
        Cascade.delete("PROTOCOL_MAPPER", "CLIENT_ID", id);
        Cascade.delete("CLIENT_SCOPE_CLIENT_MAPPING", "CLIENT_ID", id);
        Cascade.delete("CLIENT", "ID", id);
    }

    /** A new initial access token: its representation with the token, which allows count registrations until it expires (seconds; 0 never). */
    public static Map<String, Object> initialAccess(UriInfo uriInfo, RealmEntity realm, int expiration, int count) {
        ClientInitialAccessEntity entity = new ClientInitialAccessEntity();
        entity.setId(Tokens.id());
        entity.setRealm(realm);
        entity.setTimestamp(TokenManager.now());
        entity.setExpiration(expiration);
        entity.setCount(count);
        entity.setRemainingCount(count);
        Models.session().persist(entity);
        Map<String, Object> rep = Representations.simple(entity);
        rep.put("token", ClientRegistrationService.initialAccessToken(realm, entity, PublicRealmResource.url(uriInfo, realm)));
        return rep;
    }

    private static void taken(RealmEntity realm, String clientId) {
        if (Models.client(realm, clientId) != null) {
            throw ErrorResponse.exception("Client " + clientId + " already exists", Status.CONFLICT);
        }
    }
}
