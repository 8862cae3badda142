package org.keycloak.services.resources.admin;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;

/** The realm's client types ({"client-types": [{name, provider, parent, config}]}); the server has no global ones. */
public class ClientTypesResource {

    private final AdminAuth auth;

    public ClientTypesResource(AdminAuth auth) {
        this.auth = auth;
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, Object> getClientTypes() {
        // Copied so the global entry is added to this answer only.
        Map<String, Object> types = new LinkedHashMap<>(ClientPoliciesResource.get(auth, "clientTypes"));
        // The answer always carries an empty global list, since the server has no global client
        // types.
        types.put("global-client-types", List.of());
        return types;
    }

    /** Replaces the realm's client types; 400 when they are not of that shape. */
    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    public void updateClientTypes(Map<String, Object> rep) {
        ClientPoliciesResource.check(rep, "client-types", "name", null, null);
        // A global list sent back from a read is dropped, so it is never stored with the realm's
        // types.
        rep.remove("global-client-types");
        ClientPoliciesResource.update(auth, "clientTypes", rep);
    }
}
