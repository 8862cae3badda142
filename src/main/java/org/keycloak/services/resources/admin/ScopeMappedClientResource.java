/*
 * Serves the scope mappings of one role container (one client's roles, or the realm's when
 * roleClientId is null) for either a client (clientId set) or a client scope (scopeId set).
 * mapped() returns the owner's whole scope across all containers, and contained() narrows it to
 * this container for reads. change() resolves each posted role among the container's roles: for a
 * client it edits the client's scope set, and for a client scope it writes or deletes mapping
 * rows. Reads need view-clients and writes need manage-clients; each write records one admin
 * event.
 */
package org.keycloak.services.resources.admin;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.MediaType;

import org.keycloak.models.jpa.Clients;
import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.entities.ClientScopeEntity;
import org.keycloak.models.jpa.entities.ClientScopeRoleMappingEntity;
import org.keycloak.models.jpa.entities.RoleEntity;

/**
 * The roles in the scope of a client or of a client scope, of one role container: a client's
 * roles, or (roleClientId null) the realm's roles.
 */
public class ScopeMappedClientResource {

    /**
     * Caller's permissions and realm.
     */
    private final AdminAuth auth;
    /**
     * Internal id of the client whose scope is served, or null when a client scope is served
     * instead.
     */
    private final String clientId;
    /**
     * Id of the client scope, used only when clientId is null.
     */
    private final String scopeId;
    /**
     * Internal id of the client owning the roles, or null for the realm's roles.
     */
    private final String roleClientId;

    public ScopeMappedClientResource(AdminAuth auth, String clientId, String scopeId, String roleClientId) {
        this.auth = auth;
        this.clientId = clientId;
        this.scopeId = scopeId;
        this.roleClientId = roleClientId;
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public List<Map<String, Object>> getClientScopeMappings() {
        auth.requireView("clients");
        // mapped() spans every container, so the filter is needed to keep other clients' roles out
        // of this list.
        return reps(mapped().stream().filter(this::contained).toList());
    }

    @GET
    @Path("available")
    @Produces(MediaType.APPLICATION_JSON)
    public List<Map<String, Object>> getAvailableClientScopeMappings() {
        auth.requireView("clients");
        // Only directly mapped roles are excluded, so a role that a mapped composite already holds
        // is still listed as available.
        Set<RoleEntity> mapped = mapped();
        return reps(roles().stream().filter(role -> !mapped.contains(role)).toList());
    }

    /** The container's roles in scope, with those the mapped composites hold. */
    @GET
    @Path("composite")
    @Produces(MediaType.APPLICATION_JSON)
    public List<Map<String, Object>> getCompositeClientScopeMappings(@QueryParam("briefRepresentation") boolean brief) {
        auth.requireView("clients");
        // Composites are expanded first and filtered afterwards, so a realm composite that holds
        // this client's roles contributes them here.
        return reps(Models.expand(mapped()).stream().filter(this::contained).toList());
    }

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    public void addClientScopeMapping(List<Map<String, Object>> roles) {
        change(roles, true);
    }

    @DELETE
    @Consumes(MediaType.APPLICATION_JSON)
    public void deleteClientScopeMapping(List<Map<String, Object>> roles) {
        change(roles, false);
    }

    static List<Map<String, Object>> reps(List<RoleEntity> roles) {
        // Sorted by role name before conversion; ScopeMappedResource uses this too for its
        // per-container lists.
        return roles.stream().sorted(Comparator.comparing(RoleEntity::getName)).map(PartialImport::role).toList();
    }

    /** The roles in the owner's scope, of every container. */
    Set<RoleEntity> mapped() {
        if (clientId != null) {
            // For a client the scope set comes from the client entity; change() adds to and
            // removes from this returned set directly.
            return Clients.byId(auth.realm(), clientId).getScopeMappings();
        }
        // For a client scope the result is an immutable copy, which is why change() writes and
        // deletes mapping entities for scopes instead of editing the set.
        return Set.copyOf(Models.session().createQuery("select m.role from ClientScopeRoleMappingEntity m where m.clientScope.id = :scope",
                RoleEntity.class).setParameter("scope", Clients.scope(auth.realm(), scopeId).getId()).list());
    }

    private boolean contained(RoleEntity role) {
        // A client role matches when its owning client is this container; a realm role matches
        // only when the container is the realm.
        return role.isClientRole() ? role.getClientId().equals(roleClientId) : roleClientId == null;
    }

    private List<RoleEntity> roles() {
        // The realm branch also requires clientRole = false, so the realm's client roles never
        // appear as realm roles.
        return Models.session().createQuery(roleClientId == null ? "from RoleEntity where realmId = :owner and clientRole = false"
                : "from RoleEntity where clientId = :owner", RoleEntity.class)
                .setParameter("owner", roleClientId == null ? auth.realm().getId() : roleClientId).list();
    }

    private void change(List<Map<String, Object>> reps, boolean add) {
        // Permission is checked once for the whole list, before any role is looked up.
        auth.requireManage("clients");
        // Read once before the loop, so for a scope each add below is checked against the mappings
        // that existed at the start.
        Set<RoleEntity> mapped = mapped();
        for (Map<String, Object> rep : reps) {
            // Matches on id, or on name only when the representation has no id; a role outside
            // this container is not found and gives 404.
            RoleEntity role = roles().stream().filter(r -> r.getId().equals(rep.get("id")) || rep.get("id") == null
                    && Objects.equals(r.getName(), rep.get("name"))).findFirst().orElseThrow(() -> new NotFoundException("Role not found"));
            // Client owner: add and remove on the scope set are idempotent, so repeats and absent
            // roles need no check.
            if (clientId != null) {
                if (add) {
                    mapped.add(role);
                } else {
                    mapped.remove(role);
                }
            } else if (add && !mapped.contains(role)) {
                ClientScopeRoleMappingEntity mapping = new ClientScopeRoleMappingEntity();
                mapping.setClientScope(Models.session().get(ClientScopeEntity.class, scopeId));
                mapping.setRole(role);
                Models.session().persist(mapping);
            } else if (!add) {
                Models.session().createMutationQuery("delete from ClientScopeRoleMappingEntity where clientScope.id = :scope and role.id = :role")
                        .setParameter("scope", scopeId).setParameter("role", role.getId()).executeUpdate();
            }
        }
        // One event for the whole list; for example client k1 and role client c1 give
        // "clients/k1/scope-mappings/clients/c1" with type CLIENT_SCOPE_MAPPING.
        auth.event(auth.realm(), add ? "CREATE" : "DELETE", roleClientId == null ? "REALM_SCOPE_MAPPING" : "CLIENT_SCOPE_MAPPING",
                (clientId != null ? "clients/" + clientId : "client-scopes/" + scopeId) + "/scope-mappings/"
                        + (roleClientId == null ? "realm" : "clients/" + roleClientId), reps);
    }
}
