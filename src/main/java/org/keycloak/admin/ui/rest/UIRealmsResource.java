package org.keycloak.admin.ui.rest;

import java.util.HashMap;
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
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.services.resources.admin.AdminAuth;

/** The realms for the admin console's realm selector. */
public class UIRealmsResource {

    private final AdminAuth auth;

    public UIRealmsResource(AdminAuth auth) {
        this.auth = auth;
    }

    /** The names and display names of the realms the caller holds some admin role on, by name, searched in the name. */
    @GET
    @Path("names")
    @Produces(MediaType.APPLICATION_JSON)
    public List<Map<String, Object>> getRealms(@QueryParam("first") @DefaultValue("0") int first, @QueryParam("max") @DefaultValue("10") int max,
            @QueryParam("search") @DefaultValue("") String search) {
        return Models.session().createQuery("from RealmEntity where lower(name) like :search order by name", RealmEntity.class)
                .setParameter("search", "%" + search.toLowerCase() + "%").list().stream().filter(realm -> auth.realm(realm.getName()).any())
                .skip(first).limit(max).map(realm -> {
                    Map<String, Object> rep = new HashMap<>();
                    rep.put("name", realm.getName());
                    rep.put("displayName", RealmSettings.get(realm, "displayName"));
                    return rep;
                }).toList();
    }
}
