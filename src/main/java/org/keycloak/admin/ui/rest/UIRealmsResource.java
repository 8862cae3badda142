package org.keycloak.admin.ui.rest;

import java.util.List;
import java.util.Map;

import jakarta.ws.rs.DefaultValue;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.MediaType;

import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.RealmSettings;
import org.keycloak.representations.Representations;
import org.keycloak.services.resources.admin.AdminAuth;
import org.keycloak.services.resources.admin.RealmsAdminResource;

/** The realms for the admin console's realm selector. */
public class UIRealmsResource {

    private final AdminAuth auth;

    public UIRealmsResource(AdminAuth auth) {
        this.auth = auth;
    }

    /** The names and display names of the realms the caller may act on, by name, searched in the name. */
    @GET
    @Path("names")
    @Produces(MediaType.APPLICATION_JSON)
    public List<Map<String, Object>> getRealms(@QueryParam("first") @DefaultValue("0") int first, @QueryParam("max") @DefaultValue("10") int max,
            @QueryParam("search") @DefaultValue("") String search) {
        // Filters before paging, so first counts matching realms. The default empty search matches
        // every name. Display names are looked up only for the returned page, one lookup per
        // realm.
        return new RealmsAdminResource(auth).getRealms(true).stream().map(realm -> (String) realm.get("realm"))
                .filter(name -> name.toLowerCase().contains(search.toLowerCase())).skip(first).limit(max).map(name -> Representations.map("name", name, "displayName", RealmSettings.get(Models.realm(name), "displayName"))).toList();
    }
}
