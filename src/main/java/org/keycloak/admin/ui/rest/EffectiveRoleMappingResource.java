/*
 * Computes which roles a user, group, client, client scope or realm role effectively holds, and
 * pages the realm's client roles against that set. effective first demands a view permission
 * chosen by the type, then loads the entity within the caller's realm through Models.find and
 * expands the roles it reaches. clientRoles loads every client role of the realm that matches the
 * search, keeps those inside the set (having true) or outside it (having false), and pages in
 * memory. Both methods are package static so AvailableRoleMappingResource can reuse them with
 * having false.
 */
package org.keycloak.admin.ui.rest;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.MultivaluedMap;
import jakarta.ws.rs.core.UriInfo;

import org.keycloak.models.jpa.Db;
import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.entities.ClientEntity;
import org.keycloak.models.jpa.entities.ClientScopeEntity;
import org.keycloak.models.jpa.entities.GroupEntity;
import org.keycloak.models.jpa.entities.RoleEntity;
import org.keycloak.models.jpa.entities.UserEntity;
import org.keycloak.representations.Representations;
import org.keycloak.services.resources.admin.AdminAuth;

/**
 * The client roles that a user, a group, a client or a client scope (their scope mappings) or a
 * composite role has, directly or through composites, groups and parent groups: the admin
 * console's role tabs.
 */
@Produces(MediaType.APPLICATION_JSON)
public class EffectiveRoleMappingResource {

    private final AdminAuth auth;

    public EffectiveRoleMappingResource(AdminAuth auth) {
        this.auth = auth;
    }

    /** The effective roles of the users, groups, clients, clientScopes or roles entry with that id (view-users, view-clients, view-realm). */
    static Set<RoleEntity> effective(AdminAuth auth, String type, String id) {
        // The permission is checked before any lookup. Users and groups need the users view,
        // clients and client scopes need the clients view, and every other type, including roles,
        // needs the realm view.
        auth.requireView(switch (type) {
            case "users", "groups" -> "users";
            case "clients", "clientScopes" -> "clients";
            default -> "realm";
        });
        return switch (type) {
            case "users" -> Models.roles(Models.find(auth.realm(), UserEntity.class, id, UserEntity::getRealmId));
            // A group inherits from its ancestors. Models.withParents widens the group's id to
            // include its parents' ids, the query collects the roles mapped directly to any of
            // them, and Models.expand adds their composites. A role mapped only on a parent group
            // therefore counts for the child.
            case "groups" -> Models.expand(Db.list(RoleEntity.class, "select r from RoleEntity r, GroupRoleMappingEntity m where m.roleId = r.id"
                    + " and m.group.id in :groups", "groups", Models.withParents(Set.of(Models.find(auth.realm(), GroupEntity.class, id,
                    GroupEntity::getRealmId).getId()))));
            // For a client, the effective set starts from its scope mappings, not from the roles
            // the client owns.
            case "clients" -> Models.expand(Models.find(auth.realm(), ClientEntity.class, id, ClientEntity::getRealmId).getScopeMappings());
            case "clientScopes" -> Models.expand(Db.list(RoleEntity.class, "select m.role from ClientScopeRoleMappingEntity m where m.clientScope.id = :id",
                    "id", Models.find(auth.realm(), ClientScopeEntity.class, id, ClientScopeEntity::getRealmId).getId()));
            // For a realm role, its composites are expanded and the role itself is then removed,
            // so it never counts as its own composite.
            default -> {
                RoleEntity role = Models.find(auth.realm(), RoleEntity.class, id, RoleEntity::getRealmId);
                Set<RoleEntity> roles = new HashSet<>(Models.expand(role.getCompositeRoles()));
                roles.remove(role);
                yield roles;
            }
        };
    }

    /**
     * A page (first, max: 10) of the realm's client roles among the roles (having) or not, searched (search) in the role's and the
     * client's names, by client and name: {id, role, client, clientId, description}.
     */
    static List<Map<String, Object>> clientRoles(AdminAuth auth, Set<RoleEntity> roles, boolean having, MultivaluedMap<String, String> params) {
        // A null search becomes "%%" and matches every role. Otherwise the search is compared, in
        // lower case, against both the role name and the client's clientId.
        String search = params.getFirst("search");
        // The role ids go into a set so each row's membership can be tested while filtering.
        Set<String> ids = roles.stream().map(RoleEntity::getId).collect(Collectors.toSet());
        // The join on r.clientId = c.id limits the rows to client roles. Paging happens after the
        // membership filter, so first and max count only the kept rows. With first=10 and max=10
        // the result is kept rows 11 to 20 in clientId, then name, order; by default it is the
        // first 10.
        return Db.list(Object[].class, "select r, c.clientId from RoleEntity r, ClientEntity c where r.clientId = c.id and c.realmId = :realm"
                + " and (lower(r.name) like :search or lower(c.clientId) like :search) order by c.clientId, r.name", "realm", auth.realm().getId(),
                "search", "%" + (search == null ? "" : search.toLowerCase()) + "%").stream().filter(row -> ids.contains(((RoleEntity) row[0]).getId()) == having).skip(Integer.parseInt(params.getOrDefault("first", List.of("0")).get(0)))
                .limit(Integer.parseInt(params.getOrDefault("max", List.of("10")).get(0))).map(row -> {
                    RoleEntity role = (RoleEntity) row[0];
                    // Here "client" is the owning client's clientId text (row[1]), and "clientId"
                    // is the role's client reference, the id used in the join.
                    return Representations.map("id", role.getId(), "role", role.getName(), "client", row[1], "clientId", role.getClientId(),
                            "description", role.getDescription());
                }).toList();
    }

    /**
     * Lists the roles the entity holds, the counterpart of the complement listed by
     * AvailableRoleMappingResource.
     */
    private List<Map<String, Object>> list(String type, String id, UriInfo query) {
        return clientRoles(auth, effective(auth, type, id), true, query.getQueryParameters());
    }

    @GET
    @Path("clientScopes/{id}")
    public List<Map<String, Object>> listCompositeClientScopeRoleMappings(@PathParam("id") String id, @Context UriInfo query) {
        return list("clientScopes", id, query);
    }

    @GET
    @Path("clients/{id}")
    public List<Map<String, Object>> listCompositeClientsRoleMappings(@PathParam("id") String id, @Context UriInfo query) {
        return list("clients", id, query);
    }

    @GET
    @Path("groups/{id}")
    public List<Map<String, Object>> listCompositeGroupsRoleMappings(@PathParam("id") String id, @Context UriInfo query) {
        return list("groups", id, query);
    }

    /** The client roles a realm role holds through its composites. */
    @GET
    @Path("roles/{id}")
    public List<Map<String, Object>> listCompositeRealmRoleMappings(@PathParam("id") String id, @Context UriInfo query) {
        return list("roles", id, query);
    }

    @GET
    @Path("users/{id}")
    public List<Map<String, Object>> listCompositeUsersRoleMappings(@PathParam("id") String id, @Context UriInfo query) {
        return list("users", id, query);
    }
}
