/*
 * Provides create, search, read, update and delete for the resources of one resource server under
 * the protection API. Writes pass the server entity and the request map to Authz.saveResource.
 * Search is delegated to the admin-side ResourceSetService.search, so protection and admin
 * listings share one filter.
 */
package org.keycloak.authorization.protection.resource;

import java.util.List;
import java.util.Map;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.MediaType;

import org.keycloak.authorization.Authz;
import org.keycloak.authorization.admin.ResourceSetService;
import org.keycloak.authorization.jpa.entities.ResourceEntity;
import org.keycloak.authorization.protection.ProtectionService;

/** The resource server's resources through the protection API, with their owners. */
@Produces(MediaType.APPLICATION_JSON)
public class ResourceService extends ProtectionService {

    public ResourceService(ProtectionService protection) {
        super(protection);
    }

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    public jakarta.ws.rs.core.Response create(Map<String, Object> rep) {
        // A new entity is filled from the map and saved, rendered as a map, and returned through
        // Authz.created.
        return Authz.created(Authz.resource(Authz.saveResource(server(), new ResourceEntity(), rep, null)));
    }

    /** Resource ids (deep: representations) by id, name, uri, owner, type and scope. */
    @GET
    public List<Object> find(@QueryParam("_id") String id, @QueryParam("name") String name, @QueryParam("uri") String uri,
            @QueryParam("owner") String owner, @QueryParam("type") String type, @QueryParam("scope") String scope,
            @QueryParam("deep") Boolean deep, @QueryParam("first") Integer first, @QueryParam("max") Integer max) {
        // A missing or false deep is passed as false.
        return ResourceSetService.search(server(), id, name, uri, owner, type, scope, Boolean.TRUE.equals(deep), first, max);
    }

    @GET
    @Path("{id}")
    public Map<String, Object> findById(@PathParam("id") String id) {
        return Authz.resource(Authz.resource(server().getId(), id));
    }

    @PUT
    @Path("{id}")
    @Consumes(MediaType.APPLICATION_JSON)
    public void update(@PathParam("id") String id, Map<String, Object> rep) {
        // Loads the existing resource of this server and lets saveResource write the request map
        // onto that same entity.
        Authz.saveResource(server(), Authz.resource(serverId, id), rep, null);
    }

    @DELETE
    @Path("{id}")
    public void delete(@PathParam("id") String id) {
        Authz.delete(Authz.resource(server().getId(), id));
    }
}
