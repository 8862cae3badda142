/*
 * Lists and creates the client scopes of the admin's realm and routes "{id}" to a per-scope
 * resource. Listing needs view rights on clients, returns the scopes sorted by name and uses the
 * shared representation. Creation needs manage rights, checks the name, lets RealmSetup build the
 * entity, records an event and answers with the new scope's location.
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
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.UriInfo;

import org.keycloak.models.jpa.Clients;
import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.RealmSetup;
import org.keycloak.models.jpa.entities.ClientScopeEntity;
import org.keycloak.models.jpa.entities.RealmEntity;

/** The realm's client scopes: list, create, and each scope's resource. */
public class ClientScopesResource {

    private final AdminAuth auth;

    public ClientScopesResource(AdminAuth auth) {
        this.auth = auth;
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public List<Map<String, Object>> getClientScopes() {
        auth.requireView("clients");
        return Models.session().createQuery("from ClientScopeEntity where realmId = :realm order by name", ClientScopeEntity.class)
                .setParameter("realm", auth.realm().getId()).list().stream().map(ClientScopeResource::representation).toList();
    }

    /** Creates a client scope: 201 with its location; 409 when the realm has one of that name. */
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    public Response createClientScope(Map<String, Object> rep, @Context UriInfo uriInfo) {
        auth.requireManage("clients");
        RealmEntity realm = auth.realm();
        // The name check runs before anything is created, so a blank or duplicate name leaves the
        // realm unchanged.
        ClientScopeResource.checkName(realm, rep.get("name"));
        ClientScopeEntity scope = RealmSetup.addScope(realm, rep);
        auth.event(realm, "CREATE", "CLIENT_SCOPE", "client-scopes/" + scope.getId(), rep);
        // The location is the request's absolute path with the new id appended.
        return Response.created(uriInfo.getAbsolutePathBuilder().path(scope.getId()).build()).build();
    }

    @Path("{id}")
    public ClientScopeResource getClientScope(@PathParam("id") String id) {
        // The view check and lookup run before routing, so every sub-resource method starts with a
        // scope that was found in this realm.
        auth.requireView("clients");
        Clients.scope(auth.realm(), id);
        return new ClientScopeResource(auth, id);
    }
}
