/*
 * Holds the caller's AdminAuth and a resource server id for the authorization admin resources.
 * view() and manage() check read or change access on clients and then load the resource server,
 * and the subclass endpoints use them as their access gate.
 */
package org.keycloak.authorization.admin;

import jakarta.ws.rs.Path;

import org.keycloak.authorization.jpa.entities.ResourceServerEntity;
import org.keycloak.services.resources.admin.AdminAuth;

/** A client's authorization settings in the admin API (view-clients reads, manage-clients changes). */
public class AuthorizationService {

    final AdminAuth auth;
    final String serverId;

    public AuthorizationService(AdminAuth auth, String clientId) {
        this.auth = auth;
        // The constructor's clientId is kept as the id that the resource server is loaded by.
        this.serverId = clientId;
    }

    @Path("/resource-server")
    public ResourceServerService resourceServer() {
        // The view check runs before the sub-resource is built, so a caller without view access
        // gets no further down the path.
        view();
        return new ResourceServerService(auth, serverId);
    }

    ResourceServerEntity view() {
        auth.requireView("clients");
        return org.keycloak.authorization.Authz.server(serverId);
    }

    ResourceServerEntity manage() {
        auth.requireManage("clients");
        return org.keycloak.authorization.Authz.server(serverId);
    }
}
