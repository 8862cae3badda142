/*
 * Creates, lists and deletes the realm's client-registration initial access tokens. Each call
 * checks the caller's clients permission in its own realm, and each change is recorded as an admin
 * event.
 */
package org.keycloak.services.resources.admin;

import java.util.List;
import java.util.Map;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.UriInfo;

import org.keycloak.models.jpa.Clients;
import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.entities.ClientInitialAccessEntity;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.representations.Representations;

/** The realm's initial access tokens for client registration (manage-clients). */
public class ClientInitialAccessResource {

    private final AdminAuth auth;

    public ClientInitialAccessResource(AdminAuth auth) {
        this.auth = auth;
    }

    /** A new token for count registrations ({expiration: seconds, 0 never; count}); the token is shown this once. */
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, Object> create(Map<String, Integer> config, @Context UriInfo uriInfo) {
        auth.requireManage("clients");
        RealmEntity realm = auth.realm();
        // Missing fields default to expiration 0 and count 1, so an empty object creates a token
        // that allows one registration and never expires.
        Map<String, Object> rep = Clients.initialAccess(uriInfo, realm, config.getOrDefault("expiration", 0), config.getOrDefault("count", 1));
        auth.event(realm, "CREATE", "CLIENT_INITIAL_ACCESS_MODEL", "clients-initial-access/" + rep.get("id"), null);
        return rep;
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public List<Map<String, Object>> list() {
        auth.requireView("clients");
        // Only tokens of the caller's realm are listed, oldest first by timestamp, each turned
        // into a simple representation.
        return Models.session().createQuery("from ClientInitialAccessEntity where realm.id = :realm order by timestamp",
                ClientInitialAccessEntity.class).setParameter("realm", auth.realm().getId()).list().stream().map(Representations::simple).toList();
    }

    @DELETE
    @Path("{id}")
    public void delete(@PathParam("id") String id) {
        auth.requireManage("clients");
        RealmEntity realm = auth.realm();
        ClientInitialAccessEntity entity = Models.session().get(ClientInitialAccessEntity.class, id);
        // A token of another realm is also reported as not found, so ids from other realms cannot
        // be deleted or probed here.
        if (entity == null || !entity.getRealm().getId().equals(realm.getId())) {
            throw new NotFoundException("Initial access not found");
        }
        Models.session().remove(entity);
        auth.event(realm, "DELETE", "CLIENT_INITIAL_ACCESS_MODEL", "clients-initial-access/" + id, null);
    }
}
