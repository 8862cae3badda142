/*
 * Exposes one client's role mappings for a user or group over REST, with each call passed on to
 * the shared role mapper together with the client id held from construction. Reads turn the
 * mapper's role lists into representation maps, and writes hand the request body to the mapper
 * unchanged.
 */
package org.keycloak.services.resources.admin;

import java.util.List;
import java.util.Map;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.DefaultValue;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.MediaType;

/** The roles of one client mapped to a user or a group. */
public class ClientRoleMappingsResource {

    /**
     * Shared by every endpoint here; all reads and writes are scoped to the one client given at
     * construction.
     */
    private final RoleMapperResource mapper;
    private final String client;

    public ClientRoleMappingsResource(RoleMapperResource mapper, String client) {
        this.mapper = mapper;
        this.client = client;
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public List<Map<String, Object>> getClientRoleMappings() {
        // The true flag asks for brief representations. Only the composite endpoint lets the
        // caller choose this.
        return RoleByIdResource.representations(mapper.mapped(client), true);
    }

    @GET
    @Path("composite")
    @Produces(MediaType.APPLICATION_JSON)
    public List<Map<String, Object>> getCompositeClientRoleMappings(@QueryParam("briefRepresentation") @DefaultValue("true") boolean brief) {
        // When the query parameter is absent, brief is true, which matches the other two reads.
        return RoleByIdResource.representations(mapper.effective(client), brief);
    }

    @GET
    @Path("available")
    @Produces(MediaType.APPLICATION_JSON)
    public List<Map<String, Object>> getAvailableClientRoleMappings() {
        return RoleByIdResource.representations(mapper.available(client), true);
    }

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    public void addClientRoleMapping(List<Map<String, Object>> roles) {
        // The body list goes to the mapper as sent, with no checks in this class.
        mapper.add(client, roles);
    }

    @DELETE
    @Consumes(MediaType.APPLICATION_JSON)
    public void deleteClientRoleMapping(List<Map<String, Object>> roles) {
        mapper.delete(client, roles);
    }
}
