package org.keycloak.admin.ui.rest;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import jakarta.ws.rs.DefaultValue;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.MediaType;

import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.entities.ClientEntity;
import org.keycloak.models.jpa.entities.ClientScopeEntity;
import org.keycloak.models.jpa.entities.GroupEntity;
import org.keycloak.models.jpa.entities.RoleEntity;
import org.keycloak.models.jpa.entities.UserEntity;
import org.keycloak.services.resources.admin.AdminAuth;

/**
 * The client roles that a user, a group, a client or a client scope (their scope mappings) or a
 * composite role has, directly or through composites, groups and parent groups: the admin
 * console's role tabs, a page at a time, searched in the role's and the client's names.
 */
public class EffectiveRoleMappingResource {

    private final AdminAuth auth;

    public EffectiveRoleMappingResource(AdminAuth auth) {
        this.auth = auth;
    }

    /** The realm's entity of that type and id; 404 when there is none. */
    private static <T> T holder(AdminAuth auth, Class<T> type, String id, Function<T, String> realmId) {
        T holder = Models.session().get(type, id);
        if (holder == null || !realmId.apply(holder).equals(auth.realm().getId())) {
            throw new NotFoundException("Could not find " + type.getSimpleName());
        }
        return holder;
    }

    /** The effective roles of the users, groups, clients, clientScopes or roles entry with that id (view-users, view-clients, view-realm). */
    static Set<RoleEntity> effective(AdminAuth auth, String type, String id) {
        auth.requireView(switch (type) {
            case "users", "groups" -> "users";
            case "clients", "clientScopes" -> "clients";
            default -> "realm";
        });
        return switch (type) {
            case "users" -> Models.roles(holder(auth, UserEntity.class, id, UserEntity::getRealmId));
            case "groups" -> Models.expand(Models.session().createQuery("select r from RoleEntity r, GroupRoleMappingEntity m where m.roleId = r.id"
                    + " and m.group.id in :groups", RoleEntity.class).setParameterList("groups",
                    Models.withParents(Set.of(holder(auth, GroupEntity.class, id, GroupEntity::getRealmId).getId()))).list());
            case "clients" -> Models.expand(holder(auth, ClientEntity.class, id, ClientEntity::getRealmId).getScopeMappings());
            case "clientScopes" -> Models.expand(Models.session().createQuery("select m.role from ClientScopeRoleMappingEntity m where m.clientScope.id = :id",
                    RoleEntity.class).setParameter("id", holder(auth, ClientScopeEntity.class, id, ClientScopeEntity::getRealmId).getId()).list());
            default -> {
                RoleEntity role = holder(auth, RoleEntity.class, id, RoleEntity::getRealmId);
                Set<RoleEntity> roles = new HashSet<>(Models.expand(role.getCompositeRoles()));
                roles.remove(role);
                yield roles;
            }
        };
    }

    /** The realm's client roles among the roles (having) or not among them, by client and name: {id, role, client, clientId, description}. */
    static List<Map<String, Object>> clientRoles(AdminAuth auth, Set<RoleEntity> roles, boolean having, int first, int max, String search) {
        Set<String> ids = roles.stream().map(RoleEntity::getId).collect(Collectors.toSet());
        return Models.session().createQuery("select r, c.clientId from RoleEntity r, ClientEntity c where r.clientId = c.id and c.realmId = :realm"
                + " and (lower(r.name) like :search or lower(c.clientId) like :search) order by c.clientId, r.name", Object[].class)
                .setParameter("realm", auth.realm().getId()).setParameter("search", "%" + (search == null ? "" : search.toLowerCase()) + "%").list()
                .stream().filter(row -> ids.contains(((RoleEntity) row[0]).getId()) == having).skip(first).limit(max).map(row -> {
                    RoleEntity role = (RoleEntity) row[0];
                    Map<String, Object> rep = new LinkedHashMap<>();
                    rep.put("id", role.getId());
                    rep.put("role", role.getName());
                    rep.put("client", row[1]);
                    rep.put("clientId", role.getClientId());
                    rep.put("description", role.getDescription());
                    return rep;
                }).toList();
    }

    private List<Map<String, Object>> list(String type, String id, int first, int max, String search) {
        return clientRoles(auth, effective(auth, type, id), true, first, max, search);
    }

    @GET
    @Path("clientScopes/{id}")
    @Produces(MediaType.APPLICATION_JSON)
    public List<Map<String, Object>> listCompositeClientScopeRoleMappings(@PathParam("id") String id, @QueryParam("first") @DefaultValue("0") int first,
            @QueryParam("max") @DefaultValue("10") int max, @QueryParam("search") String search) {
        return list("clientScopes", id, first, max, search);
    }

    @GET
    @Path("clients/{id}")
    @Produces(MediaType.APPLICATION_JSON)
    public List<Map<String, Object>> listCompositeClientsRoleMappings(@PathParam("id") String id, @QueryParam("first") @DefaultValue("0") int first,
            @QueryParam("max") @DefaultValue("10") int max, @QueryParam("search") String search) {
        return list("clients", id, first, max, search);
    }

    @GET
    @Path("groups/{id}")
    @Produces(MediaType.APPLICATION_JSON)
    public List<Map<String, Object>> listCompositeGroupsRoleMappings(@PathParam("id") String id, @QueryParam("first") @DefaultValue("0") int first,
            @QueryParam("max") @DefaultValue("10") int max, @QueryParam("search") String search) {
        return list("groups", id, first, max, search);
    }

    /** The client roles a realm role holds through its composites. */
    @GET
    @Path("roles/{id}")
    @Produces(MediaType.APPLICATION_JSON)
    public List<Map<String, Object>> listCompositeRealmRoleMappings(@PathParam("id") String id, @QueryParam("first") @DefaultValue("0") int first,
            @QueryParam("max") @DefaultValue("10") int max, @QueryParam("search") String search) {
        return list("roles", id, first, max, search);
    }

    @GET
    @Path("users/{id}")
    @Produces(MediaType.APPLICATION_JSON)
    public List<Map<String, Object>> listCompositeUsersRoleMappings(@PathParam("id") String id, @QueryParam("first") @DefaultValue("0") int first,
            @QueryParam("max") @DefaultValue("10") int max, @QueryParam("search") String search) {
        return list("users", id, first, max, search);
    }
}
