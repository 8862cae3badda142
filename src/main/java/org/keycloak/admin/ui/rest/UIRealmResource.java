package org.keycloak.admin.ui.rest;

import java.util.Map;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.keycloak.services.resources.admin.AdminAuth;
import org.keycloak.services.resources.admin.RealmAdminResource;
import org.keycloak.services.resources.admin.UserProfileResource;

/** The admin console's realm settings form. */
public class UIRealmResource {

    private final AdminAuth auth;

    public UIRealmResource(AdminAuth auth) {
        this.auth = auth;
    }

    /** Saves the realm's settings and, when the form holds it (upConfig), its user profile, as one change. */
    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    @SuppressWarnings("unchecked")
    public Response updateRealm(Map<String, Object> rep) {
        // The realm is saved first. The profile is saved only when that answered below 300, so a
        // rejected realm update leaves the profile untouched.
        Response response = new RealmAdminResource(auth).updateRealm(rep);
        // An absent upConfig, or one of any type other than a map, is ignored.
        if (response.getStatus() < 300 && rep.get("upConfig") instanceof Map<?, ?> config) {
            new UserProfileResource(auth).update((Map<String, Object>) config);
        }
        return response;
    }
}
