/*
 * Previews what a client's tokens would contain for a given scope parameter and user, and which
 * mappers and roles apply. Every endpoint first goes through client(), which checks the view
 * permission on clients and then loads the client in the admin's realm. The three example-token
 * endpoints share token(), which differs only by a type string: "Bearer", "ID" or "UserInfo".
 * Mapper listing collects the client's own mappers and then those of each scope resolved by
 * TokenManager.scopes into one list. Role previews are passed to a sub-resource that carries the
 * same auth, client id and scope.
 */
package org.keycloak.services.resources.admin;

import static org.keycloak.representations.Representations.map;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.UriInfo;

import org.keycloak.models.jpa.Clients;
import org.keycloak.models.jpa.Db;
import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.entities.ClientEntity;
import org.keycloak.models.jpa.entities.ClientScopeEntity;
import org.keycloak.models.jpa.entities.ProtocolMapperEntity;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.models.jpa.entities.UserEntity;
import org.keycloak.models.jpa.session.PersistentUserSessionEntity;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.protocol.oidc.Tokens;
import org.keycloak.services.resources.PublicRealmResource;

/** What a client's tokens would hold for a scope parameter: example tokens for a user, the mappers and roles in scope. */
public class ClientScopeEvaluateResource {

    private final AdminAuth auth;
    private final String clientId;

    public ClientScopeEvaluateResource(AdminAuth auth, String clientId) {
        this.auth = auth;
        this.clientId = clientId;
    }

    /**
     * The permission check runs before the lookup, so a caller without view rights is refused
     * before any client data is read.
     */
    private ClientEntity client() {
        auth.requireView("clients");
        return Clients.byId(auth.realm(), clientId);
    }

    /** The claims of the access token the client would get for the user with that scope parameter. */
    @GET
    @Path("generate-example-access-token")
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, Object> generateExampleAccessToken(@QueryParam("scope") String scope, @QueryParam("userId") String userId,
            @Context UriInfo uriInfo) {
        return token(uriInfo, scope, userId, "Bearer");
    }

    @GET
    @Path("generate-example-id-token")
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, Object> generateExampleIdToken(@QueryParam("scope") String scope, @QueryParam("userId") String userId,
            @Context UriInfo uriInfo) {
        return token(uriInfo, scope, userId, "ID");
    }

    @GET
    @Path("generate-example-userinfo")
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, Object> generateExampleUserinfo(@QueryParam("scope") String scope, @QueryParam("userId") String userId,
            @Context UriInfo uriInfo) {
        return token(uriInfo, scope, userId, "UserInfo");
    }

    /** The mappers of the client and of its scopes for that scope parameter. */
    @GET
    @Path("protocol-mappers")
    @Produces(MediaType.APPLICATION_JSON)
    public List<Map<String, Object>> getGrantedProtocolMappers(@QueryParam("scope") String scope) {
        ClientEntity client = client();
        List<Map<String, Object>> granted = new ArrayList<>();
        // The client's own mappers come first, tagged "client". Each resolved scope's mappers
        // follow in the order TokenManager.scopes returns them, tagged "client-scope".
        mappers(client.getId(), client.getClientId(), "client", granted);
        TokenManager.scopes(client, scope).forEach(s -> mappers(s.getId(), s.getName(), "client-scope", granted));
        return granted;
    }

    @Path("scope-mappings/{roleContainerId}")
    public ClientScopeEvaluateScopeMappingsResource scopeMappings(@PathParam("roleContainerId") String roleContainerId,
            @QueryParam("scope") String scope) {
        // Called only for its permission check and lookup; its result is discarded.
        client();
        return new ClientScopeEvaluateScopeMappingsResource(auth, clientId, roleContainerId, scope);
    }

    /**
     * Matches mappers whose clientId or clientScopeId equals ownerId, sorted by name. Each match
     * is appended to the shared list as a map naming the mapper and its owner, so callers can
     * build one flat list across owners.
     */
    private static void mappers(String ownerId, String ownerName, String type, List<Map<String, Object>> granted) {
        for (ProtocolMapperEntity mapper : Db.list(ProtocolMapperEntity.class, "from ProtocolMapperEntity where clientId = :owner"
                + " or clientScopeId = :owner order by name", "owner", ownerId)) {
            granted.add(map("mapperId", mapper.getId(), "mapperName", mapper.getName(), "containerId", ownerId, "containerName", ownerName,
                    "containerType", type, "protocolMapper", mapper.getProtocolMapper()));
        }
    }

    private Map<String, Object> token(UriInfo uriInfo, String scope, String userId, String type) {
        ClientEntity client = client();
        RealmEntity realm = auth.realm();
        // A null userId skips the lookup. That case, an unknown id and a user from another realm
        // all end in the same 404.
        UserEntity user = userId == null ? null : Models.session().get(UserEntity.class, userId);
        if (user == null || !user.getRealmId().equals(realm.getId())) {
            throw new NotFoundException("No user found");
        }
        // Gives the token helpers a session with a fresh id and the current time. This method does
        // not persist it.
        PersistentUserSessionEntity session = new PersistentUserSessionEntity();
        session.setId(Tokens.id());
        session.setCreatedOn(TokenManager.now());
        List<ClientScopeEntity> scopes = TokenManager.scopes(client, scope);
        // The userinfo view starts with only "sub" and then adds the mappers' userinfo claims. The
        // LinkedHashMap keeps "sub" first, and a mapped claim named "sub" would replace it.
        if (type.equals("UserInfo")) {
            Map<String, Object> claims = new LinkedHashMap<>(Map.of("sub", user.getId()));
            claims.putAll(TokenManager.mappedClaims(uriInfo, client, user, session, scopes, "userinfo.token.claim"));
            return claims;
        }
        // The issue time is the session's creation time and the expiry adds the realm's access
        // token lifespan. For example, created at 1000 with a lifespan of 300 gives 1300.
        Map<String, Object> claims = TokenManager.base(PublicRealmResource.url(uriInfo, realm), session.getCreatedOn(),
                session.getCreatedOn() + realm.getAccessTokenLifespan(), user, client, session, type);
        // ID tokens get the client's clientId as audience, and access tokens instead get a scope
        // claim built from the requested scope and the resolved scopes.
        if (type.equals("ID")) {
            claims.put("aud", client.getClientId());
        } else {
            claims.put("scope", TokenManager.scopeClaim(scope, scopes));
        }
        // Mapped claims are added last, so a mapper can overwrite any base claim with the same
        // name.
        claims.putAll(TokenManager.mappedClaims(uriInfo, client, user, session, scopes, type.equals("ID") ? "id.token.claim" : "access.token.claim"));
        return claims;
    }
}
