package org.keycloak.services.resources.admin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response.Status;

import org.keycloak.models.jpa.Cascade;
import org.keycloak.models.jpa.Db;
import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.entities.RoleAttributeEntity;
import org.keycloak.models.jpa.entities.RoleEntity;
import org.keycloak.services.ErrorResponse;

/**
 * A realm's roles by id: the role, its update and deletion, and its composites. Realm roles belong
 * to the realm area of the admin roles, client roles to the clients area.
 */
public class RoleByIdResource {

    private final AdminAuth auth;

    public RoleByIdResource(AdminAuth auth) {
        this.auth = auth;
    }

    /** The realm's role of that id; 404 when there is none. */
    RoleEntity find(String id) {
        RoleEntity role = id == null ? null : Models.session().get(RoleEntity.class, id);
        if (role == null || !role.getRealmId().equals(auth.realm().getId())) {
            throw new NotFoundException("Could not find role");
        }
        return role;
    }

    /** The realm's role of that id; 403 when the caller may not view (or manage) it. */
    private RoleEntity role(String id, boolean manage) {
        RoleEntity role = find(id);
        String area = role.isClientRole() ? "clients" : "realm";
        if (manage) {
            auth.requireManage(area);
        } else {
            auth.requireView(area);
        }
        return role;
    }

    /** The realm's roles that a body names by id (as role representations). */
    List<RoleEntity> roles(List<Map<String, Object>> reps) {
        return reps.stream().map(rep -> find(rep.get("id") instanceof String id ? id : null)).toList();
    }

    /** A role's representation; not brief: with its attributes. */
    static Map<String, Object> representation(RoleEntity role, boolean brief) {
        Map<String, Object> rep = new LinkedHashMap<>();
        rep.put("id", role.getId());
        rep.put("name", role.getName());
        rep.put("description", role.getDescription());
        rep.put("composite", !role.getCompositeRoles().isEmpty());
        rep.put("clientRole", role.isClientRole());
        rep.put("containerId", role.isClientRole() ? role.getClientId() : role.getRealmId());
        if (!brief) {
            Map<String, List<String>> attributes = new LinkedHashMap<>();
            Db.list(RoleAttributeEntity.class, "from RoleAttributeEntity where role.id = :role order by name", "role", role.getId()).forEach(a -> attributes.computeIfAbsent(a.getName(), n -> new ArrayList<>()).add(a.getValue()));
            rep.put("attributes", attributes);
        }
        return rep;
    }

    static List<Map<String, Object>> representations(Collection<RoleEntity> roles, boolean brief) {
        return roles.stream().sorted((a, b) -> a.getName().compareTo(b.getName())).map(role -> representation(role, brief)).toList();
    }

    /** Sets a role's name, description and attributes from its representation; 409 for a name its container has. */
    @SuppressWarnings("unchecked")
    static void update(RoleEntity role, Map<String, Object> rep) {
        String name = (String) rep.getOrDefault("name", role.getName());
        if (name == null || name.isBlank()) {
            throw ErrorResponse.exception("Role name is missing", Status.BAD_REQUEST);
        }
        RoleEntity other = Models.role(role.getRealmId(), role.getClientId(), name);
        if (other != null && other != role) {
            throw ErrorResponse.exception("Role with name " + name + " already exists", Status.CONFLICT);
        }
        role.setName(name);
        role.setDescription((String) rep.get("description"));
        if (rep.get("attributes") instanceof Map<?, ?> attributes) {
            Db.execute("delete from RoleAttributeEntity where role.id = :role", "role", role.getId());
            ((Map<String, List<String>>) attributes).forEach((key, values) -> values.forEach(value ->
                    Models.session().persist(new RoleAttributeEntity(role, key, value))));
        }
    }

    @GET
    @Path("{role-id}")
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, Object> getRole(@PathParam("role-id") String id) {
        return representation(role(id, false), false);
    }

    @PUT
    @Path("{role-id}")
    @Consumes(MediaType.APPLICATION_JSON)
    public void updateRole(@PathParam("role-id") String id, Map<String, Object> rep) {
        RoleEntity role = role(id, true);
        update(role, rep);
        event(role, "UPDATE", "", rep);
    }

    /** Deletes the role with its mappings; the realm's default role stays. */
    @DELETE
    @Path("{role-id}")
    public void deleteRole(@PathParam("role-id") String id) {
        RoleEntity role = role(id, true);
        if (role.getId().equals(auth.realm().getDefaultRoleId())) {
            throw ErrorResponse.exception("You cannot delete a default role", Status.BAD_REQUEST);
        }
        event(role, "DELETE", "", null);
        for (String mapping : List.of("UserRoleMappingEntity", "GroupRoleMappingEntity")) {
            Db.execute("delete from " + mapping + " where roleId = :role", "role", id);
        }
        Cascade.delete("ROLE", "ID", id);
    }

    @POST
    @Path("{role-id}/composites")
    @Consumes(MediaType.APPLICATION_JSON)
    public void addComposites(@PathParam("role-id") String id, List<Map<String, Object>> roles) {
        RoleEntity role = role(id, true);
        role.getCompositeRoles().addAll(roles(roles));
        event(role, "CREATE", "/composites", roles);
    }

    /** The role's direct composites, those whose name holds the search, paged. */
    @GET
    @Path("{role-id}/composites")
    @Produces(MediaType.APPLICATION_JSON)
    public List<Map<String, Object>> getRoleComposites(@PathParam("role-id") String id, @QueryParam("search") String search,
            @QueryParam("first") Integer first, @QueryParam("max") Integer max) {
        return page(role(id, false).getCompositeRoles().stream().filter(r -> search == null || r.getName().toLowerCase().contains(search.toLowerCase()))
                .toList(), first, max);
    }

    @GET
    @Path("{role-id}/composites/realm")
    @Produces(MediaType.APPLICATION_JSON)
    public List<Map<String, Object>> getRealmRoleComposites(@PathParam("role-id") String id) {
        return representations(role(id, false).getCompositeRoles().stream().filter(r -> !r.isClientRole()).toList(), true);
    }

    @GET
    @Path("{role-id}/composites/clients/{clientUuid}")
    @Produces(MediaType.APPLICATION_JSON)
    public List<Map<String, Object>> getClientRoleComposites(@PathParam("role-id") String id, @PathParam("clientUuid") String client) {
        return representations(role(id, false).getCompositeRoles().stream().filter(r -> client.equals(r.getClientId())).toList(), true);
    }

    @DELETE
    @Path("{role-id}/composites")
    @Consumes(MediaType.APPLICATION_JSON)
    public void deleteComposites(@PathParam("role-id") String id, List<Map<String, Object>> roles) {
        RoleEntity role = role(id, true);
        roles(roles).forEach(role.getCompositeRoles()::remove);
        event(role, "DELETE", "/composites", roles);
    }

    /** The roles' brief representations by name, from first, at most max. */
    static List<Map<String, Object>> page(Collection<RoleEntity> roles, Integer first, Integer max) {
        return representations(roles, true).stream().skip(Objects.requireNonNullElse(first, 0))
                .limit(max == null || max < 0 ? Long.MAX_VALUE : max).toList();
    }

    private void event(RoleEntity role, String operation, String path, Object rep) {
        auth.event(auth.realm(), operation, role.isClientRole() ? "CLIENT_ROLE" : "REALM_ROLE", "roles-by-id/" + role.getId() + path, rep);
    }
}
