/*
 * Admin endpoints for one resource server. They read and update its options, export and import its
 * whole configuration, and lead to its resources, scopes, policies and permissions. Reads and
 * export check view access, while update and import check manage access. The four sub-resource
 * getters build their services without a check, so the check is left to each of those services'
 * own endpoints.
 */
package org.keycloak.authorization.admin;

import java.util.Map;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;

import org.keycloak.authorization.Authz;
import org.keycloak.services.resources.admin.AdminAuth;

/** A resource server: its options and settings, and its resources, scopes, policies and permissions. */
@Produces(MediaType.APPLICATION_JSON)
public class ResourceServerService extends AuthorizationService {

    public ResourceServerService(AdminAuth auth, String serverId) {
        super(auth, serverId);
    }

    @GET
    public Map<String, Object> findById() {
        return Authz.server(view());
    }

    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    public void update(Map<String, Object> rep) {
        Authz.update(manage(), rep);
    }

    @GET
    @Path("/settings")
    public Map<String, Object> exportSettings() {
        return Authz.export(view());
    }

    @POST
    @Path("/import")
    @Consumes(MediaType.APPLICATION_JSON)
    public void importSettings(Map<String, Object> rep) {
        // Import changes the server's configuration, so it requires manage access rather than
        // view.
        Authz.importSettings(manage(), rep);
    }

    @Path("/resource")
    public ResourceSetService getResourceSetResource() {
        return new ResourceSetService(auth, serverId);
    }

    @Path("/scope")
    public ScopeService getScopeResource() {
        return new ScopeService(auth, serverId);
    }

    @Path("/policy")
    public PolicyService getPolicyResource() {
        return new PolicyService(auth, serverId);
    }

    @Path("/permission")
    public PermissionService getPermissionTypeResource() {
        return new PermissionService(auth, serverId);
    }
}
