/*
 * Looks up a client storage provider among the realm's components and returns its id and name. It
 * needs view rights on clients.
 */
package org.keycloak.services.resources.admin;

import java.util.Map;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;

import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.entities.ComponentEntity;

/** The realm's client storage providers (components), under "client-storage". */
public class ClientStorageProviderResource {

    /**
     * Only components with exactly this provider type are treated as client storage providers.
     */
    static final String PROVIDER_TYPE = "org.keycloak.storage.client.ClientStorageProvider";

    private final AdminAuth auth;

    public ClientStorageProviderResource(AdminAuth auth) {
        this.auth = auth;
    }

    /** The provider's id and name; 404 when the realm has none with that id. */
    @GET
    @Path("{id}/name")
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, String> getSimpleName(@PathParam("id") String id) {
        auth.requireView("clients");
        ComponentEntity component = Models.session().get(ComponentEntity.class, id);
        // A missing component, one from another realm and one of another provider type all give
        // the same 404.
        if (component == null || !component.getRealmId().equals(auth.realm().getId()) || !PROVIDER_TYPE.equals(component.getProviderType())) {
            throw new NotFoundException("Could not find component");
        }
        // The id in the reply is the path parameter, which matched the component's key.
        return Map.of("id", id, "name", component.getName());
    }
}
