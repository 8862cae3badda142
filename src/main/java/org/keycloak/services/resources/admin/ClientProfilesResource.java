package org.keycloak.services.resources.admin;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.MediaType;

/** The realm's client profiles ({"profiles": [{name, description, executors: [{executor, configuration}]}]}). */
public class ClientProfilesResource {

    private final AdminAuth auth;

    public ClientProfilesResource(AdminAuth auth) {
        this.auth = auth;
    }

    /** The realm's profiles; the server's own ones (none) too under globalProfiles when asked. */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, Object> getProfiles(@QueryParam("include-global-profiles") boolean global) {
        // Copied so that adding globalProfiles leaves the map from the realm settings untouched.
        Map<String, Object> profiles = new LinkedHashMap<>(ClientPoliciesResource.get(auth, "clientProfiles"));
        if (global) {
            // This is always an empty list.
            profiles.put("globalProfiles", List.of());
        }
        return profiles;
    }

    /** Replaces the profiles; 400 when they are not of that shape. */
    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    public void updateProfiles(Map<String, Object> rep) {
        ClientPoliciesResource.check(rep, "profiles", "name", "executors", "executor");
        // Dropped so that a representation read with include-global-profiles can be put back
        // unchanged.
        rep.remove("globalProfiles");
        ClientPoliciesResource.update(auth, "clientProfiles", rep);
    }
}
