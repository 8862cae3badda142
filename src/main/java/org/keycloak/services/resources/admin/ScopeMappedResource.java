/*
 * Serves the whole scope of a client or a client scope, and sends realm-role reads and writes to a
 * ScopeMappedClientResource built for the realm container. For any other client's roles it builds
 * a new ScopeMappedClientResource for that client. getScopeMappings groups one mapped() result
 * into realm roles and per-client lists.
 */
package org.keycloak.services.resources.admin;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.MediaType;

import org.keycloak.models.jpa.Clients;
import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.entities.ClientEntity;
import org.keycloak.models.jpa.entities.RoleEntity;

/** The roles in the scope of a client or of a client scope: all of them, the realm's, and a client's under clients/{client}. */
public class ScopeMappedResource {

    /**
     * Caller's permissions and realm.
     */
    private final AdminAuth auth;
    /**
     * Internal id of the client whose scope is served, or null for a client scope.
     */
    private final String clientId;
    /**
     * Id of the client scope, used when clientId is null.
     */
    private final String scopeId;
    /**
     * The realm-container view (roleClientId null), built once and reused by all the realm
     * endpoints.
     */
    private final ScopeMappedClientResource realm;

    public ScopeMappedResource(AdminAuth auth, String clientId, String scopeId) {
        this.auth = auth;
        this.clientId = clientId;
        this.scopeId = scopeId;
        this.realm = new ScopeMappedClientResource(auth, clientId, scopeId, null);
    }

    /** {realmMappings: [...], clientMappings: {clientId: {id, client, mappings: [...]}}}. */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, Object> getScopeMappings() {
        auth.requireView("clients");
        Map<String, Object> all = new LinkedHashMap<>();
        // mapped() holds roles of every container; the list copy is streamed once for realm roles
        // and once per client.
        List<RoleEntity> mapped = List.copyOf(realm.mapped());
        // Unlike RoleMapperResource, realmMappings is present even when empty.
        all.put("realmMappings", ScopeMappedClientResource.reps(mapped.stream().filter(role -> !role.isClientRole()).toList()));
        Map<String, Object> clients = new LinkedHashMap<>();
        // Client roles are grouped by the owning client's internal id, sorted by that id, and
        // LinkedHashMap keeps the order.
        mapped.stream().filter(RoleEntity::isClientRole).map(RoleEntity::getClientId).distinct().sorted().forEach(id -> {
            ClientEntity client = Models.session().get(ClientEntity.class, id);
            // Keyed by the public clientId, with the internal id repeated in the entry.
            clients.put(client.getClientId(), Map.of("id", id, "client", client.getClientId(), "mappings",
                    ScopeMappedClientResource.reps(mapped.stream().filter(role -> id.equals(role.getClientId())).toList())));
        });
        // Also present when empty.
        all.put("clientMappings", clients);
        return all;
    }

    @GET
    @Path("realm")
    @Produces(MediaType.APPLICATION_JSON)
    public List<Map<String, Object>> getRealmScopeMappings() {
        return realm.getClientScopeMappings();
    }

    @GET
    @Path("realm/available")
    @Produces(MediaType.APPLICATION_JSON)
    public List<Map<String, Object>> getAvailableRealmScopeMappings() {
        return realm.getAvailableClientScopeMappings();
    }

    @GET
    @Path("realm/composite")
    @Produces(MediaType.APPLICATION_JSON)
    public List<Map<String, Object>> getCompositeRealmScopeMappings(@QueryParam("briefRepresentation") boolean brief) {
        return realm.getCompositeClientScopeMappings(brief);
    }

    @POST
    @Path("realm")
    @Consumes(MediaType.APPLICATION_JSON)
    public void addRealmScopeMappings(List<Map<String, Object>> roles) {
        realm.addClientScopeMapping(roles);
    }

    @DELETE
    @Path("realm")
    @Consumes(MediaType.APPLICATION_JSON)
    public void deleteRealmScopeMappings(List<Map<String, Object>> roles) {
        realm.deleteClientScopeMapping(roles);
    }

    @Path("clients/{client}")
    public ScopeMappedClientResource getClientByIdScopeMappings(@PathParam("client") String client) {
        auth.requireView("clients");
        // The container id is taken from the resolved client entity rather than from the path
        // string.
        return new ScopeMappedClientResource(auth, clientId, scopeId, Clients.byId(auth.realm(), client).getId());
    }
}
