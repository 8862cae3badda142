/*
 * Issues a UMA permission ticket. It first checks that every requested resource and scope exists
 * on this resource server, then returns a token signed for the realm with HS512 that embeds the
 * request list as received. The ticket is valid for 300 seconds, names the realm URL as issuer and
 * the server's client id as azp.
 */
package org.keycloak.authorization.protection.permission;

import java.util.List;
import java.util.Map;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.UriInfo;

import org.keycloak.authorization.Authz;
import org.keycloak.authorization.protection.ProtectionService;
import org.keycloak.models.jpa.entities.ClientEntity;
import org.keycloak.models.jpa.Models;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.protocol.oidc.Tokens;
import org.keycloak.services.resources.PublicRealmResource;

/** Permission tickets (UMA): a signed ticket for the asked resources and scopes (five minutes), for the uma-ticket grant. */
public class PermissionService extends ProtectionService {

    public PermissionService(ProtectionService protection) {
        super(protection);
    }

    /** The body is a list of {resource_id, resource_scopes}; each resource and scope must exist. */
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @SuppressWarnings("unchecked")
    public Response create(List<Map<String, Object>> permissions, @Context UriInfo uriInfo) {
        // The lookup results are discarded; the calls are made only to check that each resource
        // and scope exists, and a resource_scopes value that is not a JSON array fails the cast.
        for (Map<String, Object> permission : permissions) {
            Authz.resource(server().getId(), String.valueOf(permission.get("resource_id")));
            ((List<String>) permission.getOrDefault("resource_scopes", List.of())).forEach(scope -> Authz.scope(serverId, scope));
        }
        // exp is iat plus 300: issued at 1000 gives exp 1300. azp is the clientId of the
        // ClientEntity whose key is serverId.
        int now = TokenManager.now();
        return Authz.created(Map.of("ticket", Tokens.sign(realm(), Map.of("iss", PublicRealmResource.url(uriInfo, realm()), "jti", Tokens.id(),
                "iat", now, "exp", now + 300, "azp", Models.session().get(ClientEntity.class, serverId).getClientId(), "permissions", permissions),
                "HS512")));
    }
}
