/*
 * Serves one group of the realm, named by the id given at construction, and holds static helpers
 * that the groups collection also calls. group() ties an id to the caller's realm, and
 * withChildren walks a parentId tree level by level. representation builds the map with the
 * subgroup count and, unless brief, the mapped roles. Reads pass GroupsResource.requireView and
 * writes requireManage before touching the database; members use their own check. Deletion removes
 * memberships for the whole subtree before cascading each group, and new children are created
 * through GroupsResource.save with this group as parent.
 */
package org.keycloak.services.resources.admin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.DefaultValue;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.Response.Status;
import jakarta.ws.rs.core.UriInfo;

import org.keycloak.authorization.AdminPermissions;
import org.keycloak.models.jpa.Cascade;
import org.keycloak.models.jpa.Db;
import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.entities.ClientEntity;
import org.keycloak.models.jpa.entities.GroupAttributeEntity;
import org.keycloak.models.jpa.entities.GroupEntity;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.models.jpa.entities.RoleEntity;
import org.keycloak.models.jpa.entities.UserEntity;
import org.keycloak.services.ErrorResponse;

/** One group: its representation, update, deletion with its subgroups, subgroups, members and role mappings. */
public class GroupResource {

    private final AdminAuth auth;
    private final String id;

    public GroupResource(AdminAuth auth, String id) {
        this.auth = auth;
        this.id = id;
    }

    /** The realm's group of that id; 404 when there is none. */
    static GroupEntity group(RealmEntity realm, String id) {
        // A group from another realm gets the same 404 as a missing one.
        GroupEntity group = Models.session().get(GroupEntity.class, id);
        if (group == null || !group.getRealmId().equals(realm.getId())) {
            throw new NotFoundException("Could not find group by id");
        }
        return group;
    }

    /** The id with those of the entity's rows below it (by parentId), to any depth. */
    static List<String> withChildren(String entity, String id) {
        // The list grows while it is walked, so the loop also visits the ids it adds. For example,
        // A with child B and grandchild C gives [A, B, C].
        List<String> ids = new ArrayList<>(List.of(id));
        for (int i = 0; i < ids.size(); i++) {
            // This runs one query per visited id. The entity name is joined into the query text,
            // so callers pass an entity name such as GroupEntity or ComponentEntity.
            ids.addAll(Db.list(String.class, "select e.id from " + entity + " e where e.parentId = :parent", "parent", ids.get(i)));
        }
        return ids;
    }

    /** A group's representation with its subgroup count; not brief: also its realm and client roles. */
    static Map<String, Object> representation(GroupEntity group, boolean brief) {
        Map<String, Object> rep = UserResource.group(group, brief);
        rep.put("subGroupCount", Db.count("from GroupEntity where parentId = :group", "group", group.getId()));
        // subGroups is always empty here. GroupsResource.tree replaces it when it builds a
        // searched tree.
        rep.put("subGroups", List.of());
        if (!brief) {
            // One query fetches every mapped role ordered by name. The realm and client roles are
            // then split in memory, and the name order is kept.
            List<RoleEntity> roles = Db.list(RoleEntity.class, "select r from RoleEntity r, GroupRoleMappingEntity m where m.roleId = r.id"
                    + " and m.group.id = :group order by r.name", "group", group.getId());
            rep.put("realmRoles", roles.stream().filter(r -> !r.isClientRole()).map(RoleEntity::getName).toList());
            Map<String, List<String>> clientRoles = new TreeMap<>();
            // Client roles are grouped under their owning client's clientId, which is looked up
            // once per role. The TreeMap returns those keys sorted.
            roles.stream().filter(RoleEntity::isClientRole).forEach(r -> clientRoles.computeIfAbsent(Models.session()
                    .get(ClientEntity.class, r.getClientId()).getClientId(), c -> new ArrayList<>()).add(r.getName()));
            rep.put("clientRoles", clientRoles);
        }
        return rep;
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, Object> getGroup() {
        GroupsResource.requireView(auth, id);
        return representation(group(auth.realm(), id), false);
    }

    /** Sets the group's name (409 when a sibling has it) and, when given, its attributes. */
    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    @SuppressWarnings("unchecked")
    public Response updateGroup(Map<String, Object> rep) {
        GroupsResource.requireManage(auth, id);
        RealmEntity realm = auth.realm();
        GroupEntity group = group(realm, id);
        // Only a changed name is checked against its siblings; sending the current name, or none,
        // skips the check. A 409 returns before any attribute is touched.
        if (rep.get("name") instanceof String name && !name.equals(group.getName())) {
            if (UserResource.children(realm, group.getParentId()).stream().anyMatch(g -> g.getName().equals(name))) {
                return ErrorResponse.error("Sibling group named '" + name + "' already exists.", Status.CONFLICT);
            }
            group.setName(name);
        }
        if (rep.get("attributes") instanceof Map<?, ?> attributes) {
            // Attributes are replaced as a whole: every stored row is deleted, then one row is
            // added per key and value. An empty map clears them all, while a missing attributes
            // key leaves them as they are.
            Db.execute("delete from GroupAttributeEntity where group.id = :group", "group", id);
            ((Map<String, List<String>>) attributes).forEach((key, values) -> values.forEach(value ->
                    Models.session().persist(new GroupAttributeEntity(group, key, value))));
        }
        auth.event(realm, "UPDATE", "GROUP", "groups/" + id, rep);
        return Response.noContent().build();
    }

    /** Deletes the group and its subgroups, with their memberships, role mappings and attributes. */
    @DELETE
    public void deleteGroup() {
        GroupsResource.requireManage(auth, id);
        group(auth.realm(), id);
        auth.event(auth.realm(), "DELETE", "GROUP", "groups/" + id, null);
        // The whole subtree is collected first, so one statement removes the memberships of every
        // descendant before each group is cascaded.
        List<String> groups = withChildren("GroupEntity", id);
        Db.execute("delete from UserGroupMembershipEntity where groupId in :groups", "groups", groups);
        groups.forEach(group -> Cascade.delete("GROUP_ENTITY", "ID", group));
    }

    /** The group's subgroups whose name holds the search (exact: is it), by name, paged. */
    @GET
    @Path("children")
    @Produces(MediaType.APPLICATION_JSON)
    public List<Map<String, Object>> getSubGroups(@QueryParam("search") String search, @QueryParam("exact") @DefaultValue("false") boolean exact,
            @QueryParam("first") @DefaultValue("0") int first, @QueryParam("max") @DefaultValue("10") int max,
            @QueryParam("briefRepresentation") @DefaultValue("false") boolean brief) {
        GroupsResource.requireView(auth, id);
        // All direct children are loaded and then filtered and paged in memory. With exact the
        // name must equal search, case-sensitively; otherwise a case-insensitive substring is
        // enough. A negative max means no limit: first=10 and max=-1 return every child after the
        // tenth.
        return UserResource.children(auth.realm(), group(auth.realm(), id).getId()).stream().filter(g -> search == null
                || (exact ? g.getName().equals(search) : g.getName().toLowerCase().contains(search.toLowerCase())))
                .skip(first).limit(max < 0 ? Long.MAX_VALUE : max).map(g -> representation(g, brief)).toList();
    }

    /** Creates a subgroup, or moves the group the representation names by id under this one. */
    @POST
    @Path("children")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response addChild(Map<String, Object> rep, @Context UriInfo uriInfo) {
        // group() gives the 404 before save checks manage, with this group as the parent.
        return GroupsResource.save(auth, group(auth.realm(), id).getId(), rep, uriInfo);
    }

    /** The group's direct members, by username, paged. */
    @GET
    @Path("members")
    @Produces(MediaType.APPLICATION_JSON)
    public List<Map<String, Object>> getMembers(@QueryParam("first") @DefaultValue("0") int first, @QueryParam("max") @DefaultValue("100") int max,
            @QueryParam("briefRepresentation") @DefaultValue("false") boolean brief) {
        // Members take view-users or a member-level grant on this group, not the group view check
        // used by the other reads.
        AdminAuth.check(auth.canView("users") || auth.granted("group", id, "view-members", "manage-members"));
        group(auth.realm(), id);
        // Only direct memberships of this group are read. All of them are loaded, ordered by
        // username, and then skipped and limited in memory.
        return Db.list(UserEntity.class, "select u from UserEntity u, UserGroupMembershipEntity m where m.user = u and m.groupId = :group"
                + " order by u.username", "group", id).stream().skip(first).limit(max).map(user -> UsersResource.representation(user, !brief)).toList();
    }

    @Path("role-mappings")
    public RoleMapperResource getRoleMappings() {
        // The 404 check runs before the role-mapping sub-resource is built for this id.
        group(auth.realm(), id);
        return new RoleMapperResource(auth, id, true);
    }

    /** The fine-grained admin permissions of the group. */
    @GET
    @Path("management/permissions")
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, Object> getManagementPermissions() {
        // After the 404 check, the group's id keys its permissions under the "group" type.
        return AdminPermissions.get(auth, "group", group(auth.realm(), id).getId());
    }

    @PUT
    @Path("management/permissions")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, Object> setManagementPermissionsEnabled(Map<String, Object> rep) {
        return AdminPermissions.set(auth, "group", group(auth.realm(), id).getId(), rep);
    }
}
