/*
 * Manages the permission tickets of one resource server. A ticket links a requester to an
 * owner-managed resource and an optional scope, and it can be listed and counted with optional
 * filters, granted or withdrawn, and deleted. Every lookup by id goes through the private ticket
 * helper, which restricts it to this resource server, so an id from another server reads as not
 * found. A ticket counts as granted when its grantedTimestamp is set.
 */
package org.keycloak.authorization.protection.permission;

import java.util.List;
import java.util.Map;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response.Status;

import org.keycloak.authorization.Authz;
import org.keycloak.authorization.jpa.entities.PermissionTicketEntity;
import org.keycloak.authorization.jpa.entities.ResourceEntity;
import org.keycloak.authorization.protection.ProtectionService;
import org.keycloak.models.jpa.Db;
import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.entities.UserEntity;
import org.keycloak.services.ErrorResponse;

/** The permission tickets of the resource server: requests for an owner's resource and scope, granted or pending. */
@Produces(MediaType.APPLICATION_JSON)
public class PermissionTicketService extends ProtectionService {

    public PermissionTicketService(ProtectionService protection) {
        super(protection);
    }

    /** A ticket from {resource, scope or scopeName, requester or requesterName, granted}. */
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    public Map<String, Object> create(Map<String, Object> rep) {
        // Resources that are not owner-managed are refused with 400 before the scope or requester
        // is read.
        ResourceEntity resource = Authz.resource(server().getId(), String.valueOf(rep.get("resource")));
        if (!resource.isOwnerManagedAccess()) {
            throw ErrorResponse.exception("Resource not owner-managed", Status.BAD_REQUEST);
        }
        // scope wins over scopeName and requester over requesterName when both are sent; with
        // neither scope key the ticket has no scope.
        Object scope = rep.get("scope") != null ? rep.get("scope") : rep.get("scopeName");
        UserEntity requester = Authz.user(realm(), rep.get("requester") != null ? rep.get("requester") : rep.get("requesterName"));
        if (requester == null) {
            throw ErrorResponse.exception("Requester does not exist", Status.BAD_REQUEST);
        }
        // granted is true only for a JSON boolean true; a string "true" or a missing value gives a
        // pending ticket. The inner call creates the ticket, and the outer one renders it as a
        // map, the same form find returns.
        return Authz.ticket(Authz.ticket(resource, scope == null ? null : Authz.scope(serverId, (String) scope), requester.getId(),
                Boolean.TRUE.equals(rep.get("granted"))));
    }

    @GET
    public List<Map<String, Object>> find(@QueryParam("scopeId") String scopeId, @QueryParam("resourceId") String resourceId,
            @QueryParam("owner") String owner, @QueryParam("requester") String requester, @QueryParam("granted") Boolean granted,
            @QueryParam("first") Integer first, @QueryParam("max") Integer max) {
        // The granted clause compares :g with itself only to bind the granted parameter to that
        // clause. true selects tickets that have a grantedTimestamp, and false selects those
        // without one. Results are ordered by creation time and paged by first and max.
        return Authz.page(new Db.Filter("from PermissionTicketEntity t where t.resourceServer.id = :server", "server", server().getId())
                .and("t.scope.id = :scope", "scope", scopeId).and("t.resource.id = :resource", "resource", resourceId)
                .and("t.owner = :owner", "owner", owner).and("t.requester = :requester", "requester", requester)
                .and("t.grantedTimestamp is " + (Boolean.TRUE.equals(granted) ? "not " : "") + "null and :g = :g", "g", granted)
                .query(PermissionTicketEntity.class, " order by t.createdTimestamp"), first, max).stream().map(Authz::ticket).toList();
    }

    @GET
    @Path("/count")
    public long getPermissionCount(@QueryParam("scopeId") String scopeId, @QueryParam("resourceId") String resourceId,
            @QueryParam("owner") String owner, @QueryParam("requester") String requester, @QueryParam("granted") Boolean granted) {
        // Counts by running find from offset 0 with Integer.MAX_VALUE as the page size and taking
        // the list size, so it applies exactly the same filters as find.
        return find(scopeId, resourceId, owner, requester, granted, 0, Integer.MAX_VALUE).size();
    }

    /** Grants (or takes back) the ticket: {id, granted}. */
    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    public void update(Map<String, Object> rep) {
        // A JSON true sets grantedTimestamp to the current epoch milliseconds. Anything else,
        // including a missing granted, clears it and so withdraws the grant.
        ticket(String.valueOf(rep.get("id"))).setGrantedTimestamp(Boolean.TRUE.equals(rep.get("granted")) ? System.currentTimeMillis() : null);
    }

    @DELETE
    @Path("{id}")
    public void delete(@PathParam("id") String id) {
        // The entity is removed in the current persistence session; an id that is not on this
        // server gives 404 before anything is removed.
        Models.session().remove(ticket(id));
    }

    /**
     * Matches on both id and resource server, so callers reach only this server's tickets; no
     * match throws NotFoundException, which is a 404.
     */
    private PermissionTicketEntity ticket(String id) {
        PermissionTicketEntity ticket = Db.first(PermissionTicketEntity.class, "from PermissionTicketEntity where id = :id and resourceServer.id = :server",
                "id", id, "server", server().getId());
        if (ticket == null) {
            throw new NotFoundException("Ticket not found");
        }
        return ticket;
    }
}
