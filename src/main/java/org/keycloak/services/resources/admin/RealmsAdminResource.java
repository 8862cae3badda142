/*
 * Lists the realms the caller may see, creates realms, and passes each realm's requests to a
 * RealmAdminResource built with an AdminAuth scoped to that realm. Every check goes through
 * AdminAuth: some role on a realm to list it or enter it, and create-realm to add one.
 */
package org.keycloak.services.resources.admin;

import java.util.List;
import java.util.Map;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DefaultValue;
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

import org.keycloak.models.jpa.Db;
import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.services.ErrorResponse;

/** The realms: those the caller may see, a new one, and each realm's resource. */
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
public class RealmsAdminResource {

    /**
     * Caller's admin context; auth.realm(name) derives the realm-scoped context used for each
     * check below.
     */
    protected final AdminAuth auth;

    public RealmsAdminResource(AdminAuth auth) {
        this.auth = auth;
    }

    /** The realms on which the caller holds some admin role; brief: id and name alone. */
    @GET
    public List<Map<String, Object>> getRealms(@QueryParam("briefRepresentation") @DefaultValue("false") boolean brief) {
        // Loads every realm in name order and keeps those on which the scoped context holds any
        // role; the full form is also told whether the caller can view that realm's realm area.
        return Db.list(RealmEntity.class, "from RealmEntity order by name").stream()
                .filter(realm -> auth.realm(realm.getName()).any())
                .map(realm -> brief ? Map.<String, Object>of("id", realm.getId(), "realm", realm.getName())
                        : RealmAdminResource.representation(realm, auth.realm(realm.getName()).canView("realm")))
                .toList();
    }

    /** Creates a realm from its representation (create-realm); 409 when the name is taken. */
    @POST
    public Response importRealm(Map<String, Object> representation, @Context UriInfo uriInfo) {
        // The name is checked before anything is created: a missing or blank name gives 400 and a
        // taken one gives 409.
        auth.require("create-realm");
        String name = (String) representation.get("realm");
        if (name == null || name.isBlank()) {
            return ErrorResponse.error("Realm name cannot be empty", Response.Status.BAD_REQUEST);
        }
        if (Db.count("from RealmEntity where name = :name", "name", name) > 0) {
            return ErrorResponse.error("Conflict detected. See logs for details", Response.Status.CONFLICT);
        }
        RealmEntity realm = PartialImport.createRealm(representation);
        // The event is recorded through the new realm's scoped context.
        auth.realm(name).event(realm, "CREATE", "REALM", name, null);
        // Location is the request's absolute path with the realm name appended.
        return Response.created(uriInfo.getAbsolutePathBuilder().path(name).build()).build();
    }

    @Path("{realm}")
    public RealmAdminResource getRealmAdmin(@PathParam("realm") String name) {
        // Scoped to the named realm; the sub-resource keeps this context for its own finer checks.
        AdminAuth realmAuth = auth.realm(name);
        Models.realm(name);
        // Entering a realm needs some admin role on it.
        realmAuth.requireAny();
        return new RealmAdminResource(realmAuth);
    }
}
