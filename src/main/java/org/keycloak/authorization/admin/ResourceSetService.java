/*
 * Admin endpoints for a resource server's resources: create, search by name, filtered paged
 * listing, and reading one resource's representation, scopes, attributes and applicable
 * permissions. Delete and update are also here. Reads start with view() and writes with manage(),
 * and each then loads the resource within that server. The static search() builds the listing
 * query for any given server and returns either full representations or ids only.
 */
package org.keycloak.authorization.admin;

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
import jakarta.ws.rs.core.Response;

import org.keycloak.authorization.Authz;
import org.keycloak.authorization.jpa.entities.PolicyEntity;
import org.keycloak.authorization.jpa.entities.ResourceEntity;
import org.keycloak.authorization.jpa.entities.ResourceServerEntity;
import org.keycloak.models.jpa.Db;
import org.keycloak.services.resources.admin.AdminAuth;

/** The resources of a resource server. */
@Produces(MediaType.APPLICATION_JSON)
public class ResourceSetService extends AuthorizationService {

    public ResourceSetService(AdminAuth auth, String serverId) {
        super(auth, serverId);
    }

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    public Response createPost(Map<String, Object> rep) {
        // A fresh entity is saved into the server that passed the manage check, and it is answered
        // as a created response with its representation.
        return Authz.created(Authz.resource(Authz.saveResource(manage(), new ResourceEntity(), rep, null)));
    }

    /** The resource of that name, or 204 when none. */
    @GET
    @Path("/search")
    public Map<String, Object> find(@QueryParam("name") String name) {
        ResourceEntity resource = Authz.named(ResourceEntity.class, view().getId(), name);
        return resource == null ? null : Authz.resource(resource);
    }

    @GET
    public List<Object> find(@QueryParam("_id") String id, @QueryParam("name") String name, @QueryParam("uri") String uri,
            @QueryParam("owner") String owner, @QueryParam("type") String type, @QueryParam("scope") String scope,
            @QueryParam("deep") Boolean deep, @QueryParam("first") Integer first, @QueryParam("max") Integer max) {
        // deep defaults to true when absent, so the plain listing returns full representations.
        return search(view(), id, name, uri, owner, type, scope, deep == null || deep, first, max);
    }

    /** Resources by id, name (part), uri, owner (id or name), type and scope name: representations (deep) or ids. */
    public static List<Object> search(ResourceServerEntity server, String id, String name, String uri, String owner, String type, String scope,
            boolean deep, Integer first, Integer max) {
        // name matches as a case-insensitive substring, so "Doc" matches "mydocs". uri must be one
        // of the resource's uris. owner matches a user id or a username. scope matches by scope
        // name. distinct keeps each resource once despite the scope join, and results are ordered
        // by name and then paged by first and max.
        return Authz.page(new Db.Filter("select distinct r from ResourceEntity r left join r.scopes s where r.resourceServer = :server", "server", server.getId())
                .and("r.id = :id", "id", id).and("lower(r.name) like :name", "name", name == null ? null : "%" + name.toLowerCase() + "%")
                .and(":uri member of r.uris", "uri", uri).and("(r.owner = :owner or r.owner in (select u.id from UserEntity u where u.username = :owner))", "owner", owner)
                .and("r.type = :type", "type", type).and("s.name = :scope", "scope", scope)
                .query(ResourceEntity.class, " order by r.name"), first, max).stream().map(r -> deep ? (Object) Authz.resource(r) : r.getId()).toList();
    }

    @GET
    @Path("{resource-id}")
    public Map<String, Object> findById(@PathParam("resource-id") String id) {
        return Authz.resource(Authz.resource(view().getId(), id));
    }

    @GET
    @Path("{resource-id}/scopes")
    public Object getScopes(@PathParam("resource-id") String id) {
        // Scopes and attributes are taken from the full representation, so they keep its form.
        return Authz.resource(Authz.resource(view().getId(), id)).get("scopes");
    }

    /** The permissions that apply to the resource: by it, its type or its scopes. */
    @GET
    @Path("{resource-id}/permissions")
    public List<Map<String, Object>> getPermissions(@PathParam("resource-id") String id) {
        ResourceEntity resource = Authz.resource(view().getId(), id);
        // A policy matches when it lists the resource itself or any scope the resource has.
        // distinct keeps a policy once when it matches both ways.
        return Db.list(PolicyEntity.class, "select distinct p from PolicyEntity p left join p.resources r left join p.scopes s where p.resourceServer.id = :server"
                + " and (r = :r or s in :scopes) order by p.name", "server", serverId, "r", resource, "scopes", resource.getScopes())
                .stream().map(p -> Authz.policy(p, false)).toList();
    }

    @GET
    @Path("{resource-id}/attributes")
    public Object getAttributes(@PathParam("resource-id") String id) {
        return Authz.resource(Authz.resource(view().getId(), id)).get("attributes");
    }

    @DELETE
    @Path("{resource-id}")
    public void delete(@PathParam("resource-id") String id) {
        // The manage check runs first, then the resource is looked up within that server and
        // deleted.
        Authz.delete(Authz.resource(manage().getId(), id));
    }

    @PUT
    @Path("{resource-id}")
    @Consumes(MediaType.APPLICATION_JSON)
    public void update(@PathParam("resource-id") String id, Map<String, Object> rep) {
        // manage() runs before the resource is looked up by serverId.
        Authz.saveResource(manage(), Authz.resource(serverId, id), rep, null);
    }
}
