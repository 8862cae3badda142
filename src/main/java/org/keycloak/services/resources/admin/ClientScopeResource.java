/*
 * Serves one client scope in the admin's realm, covering reading, updating and deleting, and it
 * hands mappers and role scope mappings to sub-resources built with a null client and this scope
 * id. Reads require view rights on clients and writes require manage rights. Both writes record an
 * admin event after their changes. The static helpers representation and checkName are also used
 * by the realm-level collection resource.
 */
package org.keycloak.services.resources.admin;

import static org.keycloak.representations.Representations.map;

import java.util.List;
import java.util.Map;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response.Status;

import org.keycloak.models.jpa.Cascade;
import org.keycloak.models.jpa.Clients;
import org.keycloak.models.jpa.Db;
import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.entities.ClientScopeAttributeEntity;
import org.keycloak.models.jpa.entities.ClientScopeEntity;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.services.ErrorResponse;

/** One client scope: its representation, its mappers and its role scope mappings. */
public class ClientScopeResource {

    private final AdminAuth auth;
    private final String id;

    public ClientScopeResource(AdminAuth auth, String id) {
        this.auth = auth;
        this.id = id;
    }

    /**
     * Attributes and mappers are fetched with a null client and the scope id, so only those
     * belonging to this scope are included.
     */
    static Map<String, Object> representation(ClientScopeEntity scope) {
        return map("id", scope.getId(), "name", scope.getName(), "description", scope.getDescription(), "protocol", scope.getProtocol(),
                "attributes", Clients.attributes(null, scope.getId()), "protocolMappers", Clients.mappers(null, scope.getId()));
    }

    /** 400 without a name, 409 when the realm has a client scope of that name. */
    static void checkName(RealmEntity realm, Object name) {
        // A missing or non-string name is also rejected, and so is a blank one.
        if (!(name instanceof String text) || text.isBlank()) {
            throw ErrorResponse.exception("Client scope name is missing", Status.BAD_REQUEST);
        }
        // Any existing scope of that name in the realm conflicts, including the scope being
        // renamed, so callers check only when the name actually changes.
        if (Db.count("from ClientScopeEntity where realmId = :realm and name = :name", "realm", realm.getId(), "name", text) > 0) {
            throw ErrorResponse.exception("Client Scope " + text + " already exists", Status.CONFLICT);
        }
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, Object> getClientScope() {
        auth.requireView("clients");
        return representation(Clients.scope(auth.realm(), id));
    }

    /** Sets the name, description, protocol and the attributes the representation holds (null removes one). */
    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    @SuppressWarnings("unchecked")
    public void update(Map<String, Object> rep) {
        auth.requireManage("clients");
        RealmEntity realm = auth.realm();
        ClientScopeEntity scope = Clients.scope(realm, id);
        // Resending the current name skips the check, which avoids a self-conflict. An explicit
        // null name differs from the current one, so checkName rejects it with 400.
        if (rep.containsKey("name") && !scope.getName().equals(rep.get("name"))) {
            checkName(realm, rep.get("name"));
            scope.setName((String) rep.get("name"));
        }
        // getOrDefault keeps the current value only when the key is absent. A key present with
        // null clears the field.
        scope.setDescription((String) rep.getOrDefault("description", scope.getDescription()));
        scope.setProtocol((String) rep.getOrDefault("protocol", scope.getProtocol()));
        ((Map<String, String>) rep.getOrDefault("attributes", Map.of())).forEach((name, value) -> {
            Db.execute("delete from ClientScopeAttributeEntity where clientScope.id = :scope and name = :name", "scope", id, "name", name);
            if (value != null) {
                Models.session().persist(new ClientScopeAttributeEntity(scope, name, value));
            }
        });
        auth.event(realm, "UPDATE", "CLIENT_SCOPE", "client-scopes/" + id, rep);
    }

    /** Deletes the scope with its mappers, role mappings, and its links to clients and to the realm's defaults. */
    @DELETE
    public void deleteClientScope() {
        auth.requireManage("clients");
        RealmEntity realm = auth.realm();
        // Called only for its checks; the result is unused.
        Clients.scope(realm, id);
        // The link rows and mappers are removed before the scope row itself, so no rows are left
        // pointing at a deleted scope.
        for (String table : List.of("CLIENT_SCOPE_CLIENT_MAPPING", "DEFAULT_CLIENT_SCOPE_REALM_MAPPING")) {
            Cascade.delete(table, "SCOPE_ID", id);
        }
        Cascade.delete("PROTOCOL_MAPPER", "CLIENT_SCOPE_ID", id);
        Cascade.delete("CLIENT_SCOPE", "ID", id);
        auth.event(auth.realm(), "DELETE", "CLIENT_SCOPE", "client-scopes/" + id, null);
    }

    @Path("protocol-mappers")
    public ProtocolMappersResource getProtocolMappers() {
        // A null client with this scope id scopes the mappers to this client scope.
        return new ProtocolMappersResource(auth, null, id);
    }

    @Path("scope-mappings")
    public ScopeMappedResource getScopeMappedResource() {
        return new ScopeMappedResource(auth, null, id);
    }
}
