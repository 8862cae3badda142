/*
 * Lists the realm's clients, creates new ones, and hands each client id on to a ClientResource
 * after an access check. Each call checks access on the AdminAuth first and only then reads or
 * writes through the JPA helpers. Listing decides once per request whether every row is a full
 * representation or only an id and clientId pair. Creation records an admin event before it
 * answers with the new client's location.
 */
package org.keycloak.services.resources.admin;

import java.util.List;
import java.util.Map;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.UriInfo;

import org.keycloak.models.jpa.Clients;
import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.entities.ClientEntity;
import org.keycloak.models.jpa.entities.RealmEntity;

/** The realm's clients: list, create, and each client's resource (view-clients to read, manage-clients to change). */
public class ClientsResource {

    private final AdminAuth auth;

    public ClientsResource(AdminAuth auth) {
        this.auth = auth;
    }

    /** The clients by clientId (exact, or a part of it with search), in clientId order; query-clients lists them without secrets. */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public List<Map<String, Object>> getClients(@QueryParam("clientId") String clientId, @QueryParam("search") boolean search,
            @QueryParam("first") Integer first, @QueryParam("max") Integer max) {
        // The query check comes first. canView then decides once, for the whole list, which of the
        // two row shapes each client gets.
        auth.requireQuery("clients");
        boolean view = auth.canView("clients");
        // A null clientId matches every client. Otherwise the match is exact, or with search it is
        // a case-insensitive substring: clientId=app with search=true matches My-App. A null first
        // starts at 0 and a null max leaves the page unbounded.
        return Models.session().createQuery("from ClientEntity where realmId = :realm and (:clientId is null or clientId = :clientId"
                + " or :search = true and lower(clientId) like lower(concat('%', :clientId, '%'))) order by clientId", ClientEntity.class)
                .setParameter("realm", auth.realm().getId()).setParameter("clientId", clientId).setParameter("search", search)
                .setFirstResult(first == null ? 0 : first).setMaxResults(max == null ? Integer.MAX_VALUE : max).list().stream()
                .map(client -> view ? Clients.representation(client) : Map.<String, Object>of("id", client.getId(), "clientId", client.getClientId()))
                .toList();
    }

    /** Creates a client (manage-clients): 201 with its location; 409 when its clientId is taken. */
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    public Response createClient(Map<String, Object> rep, @Context UriInfo uriInfo) {
        auth.requireManage("clients");
        RealmEntity realm = auth.realm();
        ClientEntity client = Clients.create(realm, rep);
        // The event is written after Clients.create returns, so its resource path carries the
        // generated id.
        auth.event(realm, "CREATE", "CLIENT", "clients/" + client.getId(), rep);
        return Response.created(uriInfo.getAbsolutePathBuilder().path(client.getId()).build()).build();
    }

    @Path("{client-uuid}")
    public ClientResource getClient(@PathParam("client-uuid") String id) {
        // Any one of the three grants lets the caller through. byId is called only for its lookup,
        // and its result is discarded.
        AdminAuth.check(auth.has("query-clients") || auth.canView("clients") || auth.granted("client", id, "view", "manage", "configure"));
        Clients.byId(auth.realm(), id);
        return new ClientResource(auth, id);
    }
}
