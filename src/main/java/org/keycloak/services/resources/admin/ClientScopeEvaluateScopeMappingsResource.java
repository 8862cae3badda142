/*
 * Splits the roles of one container into those a client's tokens may carry for a scope parameter
 * and those they may not. Both endpoints run the same roles(granted) query and filter, so the two
 * results together cover every role of the container.
 */
package org.keycloak.services.resources.admin;

import java.util.List;
import java.util.Map;
import java.util.Set;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;

import org.keycloak.models.jpa.Clients;
import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.entities.ClientEntity;
import org.keycloak.models.jpa.entities.RoleEntity;
import org.keycloak.protocol.oidc.TokenManager;

/** The roles of one container (the realm, by its id, or a client) that a client's tokens may or may not hold for a scope parameter. */
public class ClientScopeEvaluateScopeMappingsResource {

    private final AdminAuth auth;
    private final String clientId;
    private final String roleContainerId;
    private final String scope;

    public ClientScopeEvaluateScopeMappingsResource(AdminAuth auth, String clientId, String roleContainerId, String scope) {
        this.auth = auth;
        this.clientId = clientId;
        this.roleContainerId = roleContainerId;
        this.scope = scope;
    }

    @GET
    @Path("granted")
    @Produces(MediaType.APPLICATION_JSON)
    public List<Map<String, Object>> getGrantedScopeMappings() {
        return roles(true);
    }

    @GET
    @Path("not-granted")
    @Produces(MediaType.APPLICATION_JSON)
    public List<Map<String, Object>> getNotGrantedScopeMappings() {
        return roles(false);
    }

    private List<Map<String, Object>> roles(boolean granted) {
        auth.requireView("clients");
        ClientEntity client = Clients.byId(auth.realm(), clientId);
        // A null set stands for full scope, where every role counts as granted. Otherwise the
        // allowed roles are those mapped to the scopes resolved from the scope parameter.
        Set<RoleEntity> scoped = client.isFullScopeAllowed() ? null : TokenManager.scopeRoles(client, TokenManager.scopes(client, scope));
        // The role query selects client roles whose clientId is the container, or realm roles when
        // the container id equals the realm id, both within the admin's realm.
        return ScopeMappedClientResource.reps(Models.session().createQuery("from RoleEntity where realmId = :realm and (clientId = :container"
                + " or clientRole = false and realmId = :container)", RoleEntity.class).setParameter("realm", auth.realm().getId())
                .setParameter("container", roleContainerId).list().stream()
                .filter(role -> (scoped == null || scoped.contains(role) || client.getId().equals(role.getClientId())) == granted).toList());
    }
}
