package org.keycloak.services.resources.account.resources;

import static org.keycloak.representations.Representations.map;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.MediaType;

import org.keycloak.authorization.Authz;
import org.keycloak.authorization.jpa.entities.PermissionTicketEntity;
import org.keycloak.authorization.jpa.entities.ResourceEntity;
import org.keycloak.models.jpa.Db;
import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.entities.ClientEntity;

/** The signed-in user's resources (owned, shared with the user, shared with others) and the requests for them. */
@Produces(MediaType.APPLICATION_JSON)
public class ResourcesService {

    final String userId;

    public ResourcesService(String userId) {
        this.userId = userId;
    }

    /** The user's resources whose name holds the name. */
    @GET
    public List<Map<String, Object>> getResources(@QueryParam("name") String name, @QueryParam("first") Integer first, @QueryParam("max") Integer max) {
        // The name matches case-insensitively anywhere in the resource's name, e.g. "Doc" becomes
        // "%doc%". Sorting by name before paging keeps the pages in a stable order.
        return Authz.page(new Db.Filter("from ResourceEntity r where r.owner = :owner", "owner", userId).and("lower(r.name) like :name", "name",
                name == null ? null : "%" + name.toLowerCase() + "%").query(ResourceEntity.class, " order by r.name"), first, max).stream()
                .map(r -> resource(r, null)).toList();
    }

    /** Others' resources the user holds granted tickets for, with the granted scopes. */
    @GET
    @Path("shared-with-me")
    public List<Map<String, Object>> getSharedWithMe(@QueryParam("name") String name) {
        // Granted tickets the user requested, grouped per resource and showing the granted scopes.
        return grouped(tickets("requester", userId, true), name, false);
    }

    /** The user's resources with granted tickets, with whom they are shared and which scopes. */
    @GET
    @Path("shared-with-others")
    public List<Map<String, Object>> getSharedWithOthers(@QueryParam("name") String name) {
        // Granted tickets on resources the user owns, grouped per resource and showing who holds
        // them.
        return grouped(tickets("owner", userId, true), name, true);
    }

    /** The user's requests for others' resources that wait for their owner. */
    @GET
    @Path("pending-requests")
    public List<Map<String, Object>> getPendingRequests() {
        return grouped(tickets("requester", userId, false), null, false);
    }

    @Path("{id}")
    public ResourceService getResource(@PathParam("id") String id) {
        return new ResourceService(userId, id);
    }

    /** The tickets whose requester, owner or resource is the value, granted or pending. */
    static List<PermissionTicketEntity> tickets(String field, Object value, boolean granted) {
        // The field is written into the query text, not bound as a parameter, so only the fixed
        // names "requester", "owner" and "resource" are passed in. Ordering by resource name gives
        // the grouped lists their order.
        return Db.list(PermissionTicketEntity.class, "from PermissionTicketEntity where " + field + " = :v and grantedTimestamp is "
                + (granted ? "not " : "") + "null order by resource.name", "v", value);
    }

    /** Tickets per resource, with their scopes or (byRequester) their requesters. */
    private static List<Map<String, Object>> grouped(List<PermissionTicketEntity> tickets, String name, boolean byRequester) {
        Map<String, Map<String, Object>> resources = new LinkedHashMap<>();
        for (PermissionTicketEntity ticket : tickets) {
            ResourceEntity resource = ticket.getResource();
            // The name filter works in memory and has the same case-insensitive substring rule as
            // getResources.
            if (name != null && !resource.getName().toLowerCase().contains(name.toLowerCase())) {
                continue;
            }
            // There is one entry per resource id, in first-ticket order. For byRequester a null
            // scope list keeps all the resource's scopes; otherwise an empty list collects the
            // scopes of its tickets.
            Map<String, Object> rep = resources.computeIfAbsent(resource.getId(), id -> resource(resource, byRequester ? null : new ArrayList<>()));
            if (byRequester) {
                // This is rebuilt from all of the resource's tickets each time, so whichever
                // ticket writes it last leaves the same result. The == match relies on the
                // persistence context returning one instance per resource.
                rep.put("permissions", ResourceService.permissions(tickets.stream().filter(t -> t.getResource() == resource).toList()));
            } else {
                @SuppressWarnings("unchecked")
                List<Object> scopes = (List<Object>) rep.get("scopes");
                // A ticket without a scope still adds an entry, with a null name.
                scopes.add(ticket.getScope() == null ? map("name", null) : Authz.scope(ticket.getScope()));
            }
        }
        return new ArrayList<>(resources.values());
    }

    /** A resource as the account API shows it, with the scopes given (else all). */
    static Map<String, Object> resource(ResourceEntity resource, List<Object> scopes) {
        Map<String, Object> rep = Authz.resource(resource);
        // The resource server's id is the id of its client.
        ClientEntity client = Models.session().get(ClientEntity.class, resource.getResourceServer());
        rep.put("client", map("clientId", client.getClientId(), "name", client.getName(), "baseUrl", client.getBaseUrl()));
        // This reads the "owner" map that Authz.resource puts in and repeats its name at the top
        // level.
        rep.put("ownerName", ((Map<?, ?>) rep.get("owner")).get("name"));
        if (scopes != null) {
            rep.put("scopes", scopes);
        }
        return rep;
    }
}
