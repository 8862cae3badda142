/*
 * Serves the admin endpoints that read, add and remove the roles mapped to one user or one group,
 * for realm roles here and for one client's roles through ClientRoleMappingsResource, which calls
 * back into the package-private mapped, effective, available, add and delete methods with that
 * client's id. Each read first checks view permission through require(), then resolves the holder
 * so that a missing user or group gives 404. Writes resolve the posted role representations
 * through RoleByIdResource and check mapping permission before touching any rows. Each write
 * records an admin event whose resource path names the holder and the container.
 */
package org.keycloak.services.resources.admin;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.DefaultValue;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.MediaType;

import org.keycloak.models.jpa.Db;
import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.entities.ClientEntity;
import org.keycloak.models.jpa.entities.GroupEntity;
import org.keycloak.models.jpa.entities.GroupRoleMappingEntity;
import org.keycloak.models.jpa.entities.RoleEntity;
import org.keycloak.models.jpa.entities.UserEntity;

/**
 * The roles mapped to a user or a group: those of the realm here, a client's through
 * ClientRoleMappingsResource. Effective roles come through composites and, for a user, its groups
 * and their parents; for a group, its parents.
 */
public class RoleMapperResource {

    /** The ids of the roles mapped to the user, and to the group, of id :id. */
    private static final String[] MAPPED = {"select m.roleId from UserRoleMappingEntity m where m.user.id = :id",
        "select m.roleId from GroupRoleMappingEntity m where m.group.id = :id"};

    /**
     * Caller's permissions and realm, used for every check, lookup and admin event.
     */
    private final AdminAuth auth;
    /**
     * Id of the user or group whose mappings are served; the holder() lookup checks that it exists
     * before it is queried.
     */
    private final String id;
    /**
     * True for a group and false for a user; it picks the MAPPED query (index 1 or 0), the
     * permission check and the mapping entity to write or delete.
     */
    private final boolean group;

    /** The mappings of the user, or (group true) of the group, with that id. */
    public RoleMapperResource(AdminAuth auth, String id, boolean group) {
        this.auth = auth;
        this.id = id;
        this.group = group;
    }

    /**
     * For a group only that group must be viewable; for a user, viewing users in general is
     * required.
     */
    private void require() {
        if (group) {
            GroupsResource.requireView(auth, id);
        } else {
            auth.requireView("users");
        }
    }

    /** The realm's roles (client null) or the client's mapped directly. */
    List<RoleEntity> mapped(String client) {
        // The permission check comes before holder(), so a caller without view rights gets 403
        // rather than learning from a 404 whether the holder exists.
        require();
        // Loads the roles whose ids the MAPPED subquery returns, then keeps those whose clientId
        // equals the argument; with client null, Objects.equals keeps only roles that have no
        // client id.
        return Db.list(RoleEntity.class, "from RoleEntity r where r.id in (" + MAPPED[group ? 1 : 0] + ")", "id", holder()).stream().filter(r -> Objects.equals(client, r.getClientId())).toList();
    }

    /** The realm's roles (client null) or the client's that the holder has, directly or not. */
    List<RoleEntity> effective(String client) {
        require();
        // A group gets the roles mapped to it and to its parent groups, run through Models.expand;
        // a user gets Models.roles of its entity, which holder() has just shown to exist.
        Set<RoleEntity> roles = group ? Models.expand(Db.list(RoleEntity.class, "select r from RoleEntity r, GroupRoleMappingEntity m"
                + " where m.roleId = r.id and m.group.id in :groups", "groups", Models.withParents(Set.of(id))))
                : Models.roles(Models.session().get(UserEntity.class, holder()));
        // Filters exactly as mapped() does, so realm and client roles stay apart.
        return roles.stream().filter(r -> Objects.equals(client, r.getClientId())).toList();
    }

    /** The realm's roles (client null) or the client's that the holder does not have. */
    List<RoleEntity> available(String client) {
        // Computed before the container's roles are listed; a role the holder reaches through a
        // composite or a group is therefore not offered as available.
        List<RoleEntity> effective = effective(client);
        return RoleContainerResource.roles(auth.realm(), client, "").stream()
                .filter(r -> !effective.contains(r)).toList();
    }

    /** 403 unless the caller has manage-users or, for a user, the users' map-roles or each role's map-role. */
    private List<RoleEntity> requireMapping(List<Map<String, Object>> reps) {
        // The posted representations are resolved to role entities before the permission check, so
        // an unknown role fails there first.
        List<RoleEntity> roles = new RoleByIdResource(auth).roles(reps);
        // For a group only manage-users passes; the per-role map-role path needs a non-empty list,
        // because allMatch on an empty stream is true and would otherwise grant an empty request.
        AdminAuth.check(auth.has("manage-users") || !group && (auth.granted("users", null, "map-roles")
                || !roles.isEmpty() && roles.stream().allMatch(role -> auth.granted("role", role.getId(), "map-role"))));
        return roles;
    }

    void add(String client, List<Map<String, Object>> reps) {
        List<RoleEntity> roles = requireMapping(reps);
        // Role ids the holder has directly, read once before the loop.
        List<String> mapped = Db.list(String.class, MAPPED[group ? 1 : 0], "id", holder());
        for (RoleEntity role : roles) {
            // Skipping roles that are already mapped makes a repeated add of the same role a no-op
            // instead of a second row.
            if (mapped.contains(role.getId())) {
                continue;
            }
            // A group mapping is persisted as a GroupRoleMappingEntity; a user mapping goes
            // through Models.grant on the user entity.
            if (group) {
                Models.session().persist(new GroupRoleMappingEntity(Models.session().get(GroupEntity.class, id), role.getId()));
            } else {
                Models.grant(Models.session().get(UserEntity.class, id), role);
            }
        }
        // The event carries the representations as posted, not the resolved entities.
        event(client, "CREATE", reps);
    }

    void delete(String client, List<Map<String, Object>> reps) {
        // Only the ids of the resolved roles are needed for the bulk delete.
        List<String> roles = requireMapping(reps).stream().map(RoleEntity::getId).toList();
        // Called for its 404 when the holder is gone; the delete alone would remove nothing and
        // still succeed.
        holder();
        // Roles in the list that are not mapped are simply not matched, so removing an unmapped
        // role gives no error.
        Db.execute("delete from " + (group ? "GroupRoleMappingEntity where group.id" : "UserRoleMappingEntity where user.id")
                + " = :id and roleId in :roles", "id", id, "roles", roles);
        event(client, "DELETE", reps);
    }

    /** The holder's id; 404 when it is gone. */
    private String holder() {
        // The lookups throw when the group or user is not in the caller's realm; their return
        // values are not needed.
        if (group) {
            GroupResource.group(auth.realm(), id);
        } else {
            UsersResource.find(auth.realm(), id);
        }
        return id;
    }

    private void event(String client, String operation, Object rep) {
        // Example: user u1 and client c1 give the path "users/u1/role-mappings/clients/c1"; a
        // realm mapping ends in "/role-mappings/realm" and uses REALM_ROLE_MAPPING as the resource
        // type.
        auth.event(auth.realm(), operation, client == null ? "REALM_ROLE_MAPPING" : "CLIENT_ROLE_MAPPING",
                (group ? "groups/" : "users/") + id + "/role-mappings/" + (client == null ? "realm" : "clients/" + client), rep);
    }

    /** The realm roles and, per client, the client roles mapped directly. */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, Object> getRoleMappings() {
        // LinkedHashMap keeps realmMappings before clientMappings in the JSON.
        Map<String, Object> all = new LinkedHashMap<>();
        List<RoleEntity> roles = mapped(null);
        // Empty sections are left out rather than sent as empty lists or maps.
        if (!roles.isEmpty()) {
            all.put("realmMappings", RoleByIdResource.representations(roles, true));
        }
        Map<String, Object> clients = new LinkedHashMap<>();
        // Finds each client that owns at least one role mapped directly to the holder, ordered by
        // the public clientId, so the map below follows that order.
        for (ClientEntity client : Db.list(ClientEntity.class, "select distinct c from ClientEntity c, RoleEntity r where r.clientId = c.id and r.id in ("
                + MAPPED[group ? 1 : 0] + ") order by c.clientId", "id", id)) {
            // Keyed by the public clientId; each entry repeats it beside the internal id, and
            // mapped(client id) repeats the permission and holder checks for that client.
            clients.put(client.getClientId(), Map.of("id", client.getId(), "client", client.getClientId(),
                    "mappings", RoleByIdResource.representations(mapped(client.getId()), true)));
        }
        if (!clients.isEmpty()) {
            all.put("clientMappings", clients);
        }
        return all;
    }

    @GET
    @Path("realm")
    @Produces(MediaType.APPLICATION_JSON)
    public List<Map<String, Object>> getRealmRoleMappings() {
        return RoleByIdResource.representations(mapped(null), true);
    }

    @GET
    @Path("realm/composite")
    @Produces(MediaType.APPLICATION_JSON)
    public List<Map<String, Object>> getCompositeRealmRoleMappings(@QueryParam("briefRepresentation") @DefaultValue("true") boolean brief) {
        return RoleByIdResource.representations(effective(null), brief);
    }

    @GET
    @Path("realm/available")
    @Produces(MediaType.APPLICATION_JSON)
    public List<Map<String, Object>> getAvailableRealmRoleMappings() {
        return RoleByIdResource.representations(available(null), true);
    }

    @POST
    @Path("realm")
    @Consumes(MediaType.APPLICATION_JSON)
    public void addRealmRoleMappings(List<Map<String, Object>> roles) {
        add(null, roles);
    }

    @DELETE
    @Path("realm")
    @Consumes(MediaType.APPLICATION_JSON)
    public void deleteRealmRoleMappings(List<Map<String, Object>> roles) {
        delete(null, roles);
    }

    @Path("clients/{client}")
    public ClientRoleMappingsResource getUserClientRoleMappingsResource(@PathParam("client") String client) {
        // The path segment is the client's internal id, looked up directly by primary key.
        ClientEntity entity = Models.session().get(ClientEntity.class, client);
        // A client of another realm is answered with 404, the same as one that does not exist.
        if (entity == null || !entity.getRealmId().equals(auth.realm().getId())) {
            throw new NotFoundException("Client not found");
        }
        return new ClientRoleMappingsResource(this, client);
    }
}
