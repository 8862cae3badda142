/*
 * Admin endpoints for a resource server's scopes: create, search by name, filtered paged listing,
 * and reading one scope with the permissions and resources that use it. Delete and update are also
 * here. Reads go through view() and writes through manage(), and the scope is then loaded by id
 * within that server.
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
import org.keycloak.authorization.jpa.entities.ScopeEntity;
import org.keycloak.models.jpa.Db;
import org.keycloak.services.resources.admin.AdminAuth;

/** The scopes of a resource server. */
@Produces(MediaType.APPLICATION_JSON)
public class ScopeService extends AuthorizationService {

    public ScopeService(AdminAuth auth, String serverId) {
        super(auth, serverId);
    }

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    public Response create(Map<String, Object> rep) {
        // A fresh entity is saved into the server checked by manage(), and it is answered as a
        // created response with its representation.
        return Authz.created(Authz.scope(Authz.saveScope(manage(), new ScopeEntity(), rep)));
    }

    /** The scope of that name, or 204 when none. */
    @GET
    @Path("/search")
    public Map<String, Object> find(@QueryParam("name") String name) {
        ScopeEntity scope = Authz.named(ScopeEntity.class, view().getId(), name);
        return scope == null ? null : Authz.scope(scope);
    }

    @GET
    public List<Map<String, Object>> findAll(@QueryParam("name") String name, @QueryParam("first") Integer first, @QueryParam("max") Integer max) {
        // name matches as a case-insensitive substring, so "Rea" becomes "%rea%". Results are
        // ordered by name and paged by first and max.
        return Authz.page(new Db.Filter("from ScopeEntity where resourceServer.id = :s", "s", view().getId()).and("lower(name) like :n", "n",
                name == null ? null : "%" + name.toLowerCase() + "%").query(ScopeEntity.class, " order by name"), first, max).stream().map(Authz::scope).toList();
    }

    @GET
    @Path("{scope-id}")
    public Map<String, Object> findById(@PathParam("scope-id") String id) {
        return Authz.scope(Authz.scope(view().getId(), id));
    }

    @GET
    @Path("{scope-id}/permissions")
    public List<Map<String, Object>> getPermissions(@PathParam("scope-id") String id) {
        // The inner join on one given scope yields at most one row per policy, so no distinct is
        // needed. Policies come back sorted by name.
        return Db.list(PolicyEntity.class, "select p from PolicyEntity p join p.scopes s where s = :s order by p.name", "s",
                Authz.scope(view().getId(), id)).stream().map(p -> Authz.policy(p, false)).toList();
    }

    @GET
    @Path("{scope-id}/resources")
    public List<Map<String, Object>> getResources(@PathParam("scope-id") String id) {
        // Resources carrying this scope, returned as _id and name only and sorted by name.
        return Db.list(ResourceEntity.class, "select r from ResourceEntity r join r.scopes s where s = :s order by r.name", "s",
                Authz.scope(view().getId(), id)).stream().map(r -> Map.<String, Object>of("_id", r.getId(), "name", r.getName())).toList();
    }

    @DELETE
    @Path("{scope-id}")
    public void delete(@PathParam("scope-id") String id) {
        // The manage check runs first, then the scope is looked up within that server and deleted.
        Authz.delete(Authz.scope(manage().getId(), id));
    }

    @PUT
    @Path("{scope-id}")
    @Consumes(MediaType.APPLICATION_JSON)
    public void update(@PathParam("scope-id") String id, Map<String, Object> rep) {
        // manage() runs before the scope is looked up by serverId.
        Authz.saveScope(manage(), Authz.scope(serverId, id), rep);
    }
}
