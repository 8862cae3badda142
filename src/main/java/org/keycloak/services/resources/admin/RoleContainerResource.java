/*
 * Serves a role container's roles by name: a realm's own roles when clientId is null, else the
 * roles of one client. Listing and creating are done here. Every other by-name operation turns the
 * name into an id with id() and calls the matching RoleByIdResource method, which makes its own
 * checks and records its own events. The user and group listings read role mappings directly and
 * check rights on users or groups rather than on roles.
 */
package org.keycloak.services.resources.admin;

import java.util.List;
import java.util.Map;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.DefaultValue;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.UriInfo;

import org.keycloak.authorization.AdminPermissions;
import org.keycloak.models.jpa.Db;
import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.RealmSetup;
import org.keycloak.models.jpa.entities.ClientEntity;
import org.keycloak.models.jpa.entities.GroupEntity;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.models.jpa.entities.RoleEntity;
import org.keycloak.models.jpa.entities.UserEntity;

/** The roles of a realm (client null) or of one of its clients, by name; what a role holds is RoleByIdResource's. */
public class RoleContainerResource {

    private final AdminAuth auth;
    /**
     * Null selects the realm's roles; otherwise this is the id of the client whose roles these
     * are.
     */
    private final String clientId;
    /**
     * Delegate for all work by id; it shares the same AdminAuth.
     */
    private final RoleByIdResource byId;

    /** The realm's roles (clientId null) or the roles of the client with that id. */
    public RoleContainerResource(AdminAuth auth, String clientId) {
        this.auth = auth;
        this.clientId = clientId;
        this.byId = new RoleByIdResource(auth);
    }

    private String id(String name) {
        // The lookup is confined to this container, so a realm role and a client role with the
        // same name never collide here; an unknown name gives 404 before any permission check.
        RoleEntity role = Models.role(auth.realm().getId(), clientId, name);
        if (role == null) {
            throw new NotFoundException("Could not find role");
        }
        return role.getId();
    }

    private void require(boolean manage) {
        // Same areas as RoleByIdResource: the realm area for realm roles, the clients area for
        // client roles.
        String area = clientId == null ? "realm" : "clients";
        if (manage) {
            auth.requireManage(area);
        } else {
            auth.requireView(area);
        }
    }

    /** The realm's roles (clientId null) or the client's whose name or description holds the search, by name. */
    static List<RoleEntity> roles(RealmEntity realm, String clientId, String search) {
        // Realm roles are matched by realm with clientRole false, and client roles by client id
        // alone. The search is lower-cased and wrapped in %, so an empty search matches every
        // role, and e.g. Adm matches admin and sysadmin; search must not be null.
        return Db.list(RoleEntity.class, "from RoleEntity where " + (clientId == null ? "realmId = :owner and clientRole = false" : "clientId = :owner")
                + " and (lower(name) like :search or lower(description) like :search) order by name", "owner", clientId == null ? realm.getId() : clientId,
                "search", "%" + search.toLowerCase() + "%");
    }

    /** The container's roles whose name or description holds the search, by name, paged. */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public List<Map<String, Object>> getRoles(@QueryParam("search") @DefaultValue("") String search, @QueryParam("first") Integer first,
            @QueryParam("max") Integer max, @QueryParam("briefRepresentation") @DefaultValue("true") boolean brief) {
        require(false);
        List<RoleEntity> roles = roles(auth.realm(), clientId, search);
        // The full form pages the brief representations first, then reloads each paged role by id
        // through byId.getRole, which adds attributes and repeats the view check.
        return brief ? RoleByIdResource.page(roles, first, max)
                : RoleByIdResource.page(roles, first, max).stream().map(rep -> byId.getRole((String) rep.get("id"))).toList();
    }

    /** Creates a role from its representation; 409 when the container has its name. */
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    public Response createRole(Map<String, Object> rep, @Context UriInfo uriInfo) {
        require(true);
        RealmEntity realm = auth.realm();
        // A new role is created in the container with an empty map, then update sets its name,
        // description and attributes; a name clash there ends the request with 409.
        RoleEntity role = RealmSetup.role(realm, clientId == null ? null : Models.session().get(ClientEntity.class, clientId), Map.of());
        RoleByIdResource.update(role, rep);
        auth.event(realm, "CREATE", clientId == null ? "REALM_ROLE" : "CLIENT_ROLE", uriInfo.getPath(), rep);
        // Location is the request's absolute path with the role's name appended.
        return Response.created(uriInfo.getAbsolutePathBuilder().path(role.getName()).build()).build();
    }

    @GET
    @Path("{role-name}")
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, Object> getRole(@PathParam("role-name") String name) {
        return byId.getRole(id(name));
    }

    @PUT
    @Path("{role-name}")
    @Consumes(MediaType.APPLICATION_JSON)
    public void updateRole(@PathParam("role-name") String name, Map<String, Object> rep) {
        byId.updateRole(id(name), rep);
    }

    @DELETE
    @Path("{role-name}")
    public void deleteRole(@PathParam("role-name") String name) {
        byId.deleteRole(id(name));
    }

    @POST
    @Path("{role-name}/composites")
    @Consumes(MediaType.APPLICATION_JSON)
    public void addComposites(@PathParam("role-name") String name, List<Map<String, Object>> roles) {
        byId.addComposites(id(name), roles);
    }

    @GET
    @Path("{role-name}/composites")
    @Produces(MediaType.APPLICATION_JSON)
    public List<Map<String, Object>> getRoleComposites(@PathParam("role-name") String name) {
        // No search or paging: every direct composite, in name order.
        return byId.getRoleComposites(id(name), null, null, null);
    }

    @GET
    @Path("{role-name}/composites/realm")
    @Produces(MediaType.APPLICATION_JSON)
    public List<Map<String, Object>> getRealmRoleComposites(@PathParam("role-name") String name) {
        return byId.getRealmRoleComposites(id(name));
    }

    @GET
    @Path("{role-name}/composites/clients/{client-uuid}")
    @Produces(MediaType.APPLICATION_JSON)
    public List<Map<String, Object>> getClientRoleComposites(@PathParam("role-name") String name, @PathParam("client-uuid") String client) {
        return byId.getClientRoleComposites(id(name), client);
    }

    @DELETE
    @Path("{role-name}/composites")
    @Consumes(MediaType.APPLICATION_JSON)
    public void deleteComposites(@PathParam("role-name") String name, List<Map<String, Object>> roles) {
        byId.deleteComposites(id(name), roles);
    }

    /** The users the role is mapped to directly, by username, paged. */
    @GET
    @Path("{role-name}/users")
    @Produces(MediaType.APPLICATION_JSON)
    public List<Map<String, Object>> getUsersInRole(@PathParam("role-name") String name, @QueryParam("first") @DefaultValue("0") int first,
            @QueryParam("max") @DefaultValue("100") int max, @QueryParam("briefRepresentation") @DefaultValue("true") boolean brief) {
        String role = id(name);
        // The role must exist in this container, and the caller then needs query rights on users,
        // not rights on roles.
        auth.requireQuery("users");
        // Only direct mappings count, so users who get the role through a group or a composite are
        // not listed. first and max default to 0 and 100, and the user representation receives the
        // negation of brief.
        return Db.list(UserEntity.class, "select u from UserEntity u, UserRoleMappingEntity m where m.user = u and m.roleId = :role"
                + " order by u.username", "role", role).stream().skip(first).limit(max).map(user -> UsersResource.representation(user, !brief)).toList();
    }

    /** The groups the role is mapped to directly, by name, paged. */
    @GET
    @Path("{role-name}/groups")
    @Produces(MediaType.APPLICATION_JSON)
    public List<Map<String, Object>> getGroupsInRole(@PathParam("role-name") String name, @QueryParam("first") @DefaultValue("0") int first,
            @QueryParam("max") @DefaultValue("100") int max, @QueryParam("briefRepresentation") @DefaultValue("true") boolean brief) {
        String role = id(name);
        // View rights on groups are checked with no particular group.
        GroupsResource.requireView(auth, null);
        // Only direct group mappings, ordered by group name and then skipped and limited like the
        // user list.
        return Db.list(GroupEntity.class, "select m.group from GroupRoleMappingEntity m where m.roleId = :role order by m.group.name", "role", role)
                .stream().skip(first).limit(max).map(group -> GroupResource.representation(group, brief)).toList();
    }

    /** The fine-grained admin permissions of the role. */
    @GET
    @Path("{role-name}/management/permissions")
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, Object> getManagementPermissions(@PathParam("role-name") String name) {
        // Resolved by name in this container, so an unknown name gives 404 before AdminPermissions
        // is asked.
        return AdminPermissions.get(auth, "role", id(name));
    }

    @PUT
    @Path("{role-name}/management/permissions")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, Object> setManagementPermissionsEnabled(@PathParam("role-name") String name, Map<String, Object> rep) {
        return AdminPermissions.set(auth, "role", id(name), rep);
    }
}
