package org.keycloak.services.resources.admin;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DefaultValue;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.Response.Status;
import jakarta.ws.rs.core.UriInfo;

import org.keycloak.models.jpa.Db;
import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.entities.GroupAttributeEntity;
import org.keycloak.models.jpa.entities.GroupEntity;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.services.ErrorResponse;

/** A realm's groups: the top ones, searches through the whole tree, and new top groups. */
public class GroupsResource {

    private final AdminAuth auth;

    public GroupsResource(AdminAuth auth) {
        this.auth = auth;
    }

    /** 403 unless the caller may see groups: view-users or manage-users, query-groups or view-groups, or the group's view or manage. */
    static void requireView(AdminAuth auth, String id) {
        AdminAuth.check(auth.canView("users") || auth.has("query-groups") || auth.has("view-groups")
                || auth.granted("group", id, "view", "manage"));
    }

    /** 403 unless the caller has manage-users or the group's manage. */
    static void requireManage(AdminAuth auth, String id) {
        // Group grants are checked on the given id. save() passes the destination parent here,
        // null for the top.
        AdminAuth.check(auth.has("manage-users") || auth.granted("group", id, "manage"));
    }

    /**
     * The top groups, by name, paged. With a search in the names (exact: the whole name) or q
     * ("key:value ..." attributes), the top groups holding a match, with their subgroups down to
     * the matches (populateHierarchy), or else the matches themselves.
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public List<Map<String, Object>> getGroups(@QueryParam("search") String search, @QueryParam("q") String q,
            @QueryParam("exact") @DefaultValue("false") boolean exact, @QueryParam("first") @DefaultValue("0") int first,
            @QueryParam("max") @DefaultValue("-1") int max, @QueryParam("briefRepresentation") @DefaultValue("true") boolean brief,
            @QueryParam("populateHierarchy") @DefaultValue("true") boolean populate) {
        // all() checks view access and loads every group of the realm once, by name. All filtering
        // and tree building below work on this list in memory.
        List<GroupEntity> all = all();
        boolean searched = search != null || q != null;
        // Parents join the matches whenever the answer is a tree: always without a search, and
        // with one when populating. Without a search every group matches.
        Set<String> kept = kept(all, search, q, exact, populate || !searched);
        // Only top groups are listed, unless searching without populate, which lists the matches
        // wherever they sit. Paging counts listed entries, not nested ones.
        return all.stream().filter(g -> kept.contains(g.getId()) && (g.getParentId() == null || searched && !populate)).skip(first)
                .limit(max < 0 ? Long.MAX_VALUE : max).map(g -> searched ? tree(g, all, kept, brief, populate) : GroupResource.representation(g, brief))
                .toList();
    }

    /** How many groups (top: top groups) there are, or hold a match of the search. */
    @GET
    @Path("count")
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, Long> getGroupCount(@QueryParam("search") String search, @QueryParam("top") @DefaultValue("false") boolean top) {
        List<GroupEntity> all = all();
        // With top, matches bring their parents, so a top group holding a deep match counts once.
        // Without top, only groups that match themselves count.
        Set<String> kept = kept(all, search, null, false, top);
        return Map.of("count", all.stream().filter(g -> kept.contains(g.getId()) && (!top || g.getParentId() == null)).count());
    }

    private List<GroupEntity> all() {
        requireView(auth, null);
        return Db.list(GroupEntity.class, "from GroupEntity where realmId = :realm order by name", "realm", auth.realm().getId());
    }

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response addTopLevelGroup(Map<String, Object> rep, @Context UriInfo uriInfo) {
        return save(auth, null, rep, uriInfo);
    }

    @Path("{group-id}")
    public GroupResource getGroupById(@PathParam("group-id") String id) {
        GroupResource.group(auth.realm(), id);
        return new GroupResource(auth, id);
    }

    /** The ids of the groups that match (all without search or q), with their parents when they count as a tree. */
    private static Set<String> kept(List<GroupEntity> all, String search, String q, boolean exact, boolean tree) {
        // Without a search every group matches. Otherwise the whole name must be equal when exact,
        // or else contain the search, ignoring case.
        Predicate<GroupEntity> match = g -> search == null || (exact ? g.getName().equals(search) : g.getName().toLowerCase().contains(search.toLowerCase()));
        if (q != null) {
            // q is split on whitespace into key:value pairs, and every pair must match one
            // attribute row exactly. For example, "dept:eng site:hq" needs both attributes. A pair
            // without a colon matches an empty value. Each pair costs one count query per group.
            for (String pair : q.trim().split("\\s+")) {
                String[] kv = pair.split(":", 2);
                match = match.and(g -> Db.count("from GroupAttributeEntity where group.id = :group and name = :name and value = :value",
                        "group", g.getId(), "name", kv[0], "value", kv.length > 1 ? kv[1] : "") > 0);
            }
        }
        List<String> matches = all.stream().filter(match).map(GroupEntity::getId).toList();
        // As a tree, ancestors are added so top groups and the paths down to the matches survive
        // the filter.
        return tree ? Models.withParents(matches) : new HashSet<>(matches);
    }

    /** The group with its subgroups that hold a match, to any depth (populate), or alone. */
    private static Map<String, Object> tree(GroupEntity group, List<GroupEntity> all, Set<String> kept, boolean brief, boolean populate) {
        Map<String, Object> rep = GroupResource.representation(group, brief);
        if (populate) {
            // Only kept children are nested, so branches without a match are pruned at every
            // depth.
            rep.put("subGroups", all.stream().filter(g -> group.getId().equals(g.getParentId()) && kept.contains(g.getId()))
                    .map(g -> tree(g, all, kept, brief, true)).toList());
        }
        return rep;
    }

    /**
     * Creates a group under the parent (null: at the top) from its representation, or moves the
     * group the representation names by id there; 409 when a sibling has its name.
     */
    @SuppressWarnings("unchecked")
    static Response save(AdminAuth auth, String parentId, Map<String, Object> rep, UriInfo uriInfo) {
        // Manage is required on the destination parent, not on a group being moved.
        requireManage(auth, parentId);
        RealmEntity realm = auth.realm();
        // A string id means moving an existing group of this realm, with 404 otherwise. Any other
        // id value creates a new group.
        GroupEntity group = rep.get("id") instanceof String id ? GroupResource.group(realm, id) : new GroupEntity();
        // A moved group keeps its own name, and a name in the request is then ignored.
        String name = group.getId() == null ? (String) rep.get("name") : group.getName();
        if (name == null || name.isBlank()) {
            throw ErrorResponse.exception("Group name is missing", Status.BAD_REQUEST);
        }
        // g != group compares instances, so a group already under this parent does not conflict
        // with itself. This relies on the session returning one instance per row.
        if (UserResource.children(realm, parentId).stream().anyMatch(g -> g.getName().equals(name) && g != group)) {
            throw ErrorResponse.exception((parentId == null ? "Top level group" : "Sibling group") + " named '" + name + "' already exists.",
                    Status.CONFLICT);
        }
        if (group.getId() != null) {
            // Refuses the move when the new parent is the group itself or lies below it, which
            // would close a parentId cycle.
            if (parentId != null && Models.withParents(List.of(parentId)).contains(group.getId())) {
                throw ErrorResponse.exception("Cannot move a group under itself", Status.BAD_REQUEST);
            }
            // A move changes only parentId: attributes in the request are ignored, and the answer
            // is 204 with no body.
            group.setParentId(parentId);
            auth.event(realm, "UPDATE", "GROUP", "groups/" + group.getId(), rep);
            return Response.noContent().build();
        }
        group.setId(UUID.randomUUID().toString());
        group.setRealmId(realm.getId());
        group.setName(name);
        group.setParentId(parentId);
        // Persisted before its attributes, so their rows refer to a stored group.
        Models.session().persist(group);
        ((Map<String, List<String>>) rep.getOrDefault("attributes", Map.of())).forEach((key, values) -> values.forEach(value ->
                Models.session().persist(new GroupAttributeEntity(group, key, value))));
        auth.event(realm, "CREATE", "GROUP", "groups/" + group.getId(), rep);
        // resolve replaces the base's last segment. So ".../groups" with "groups/<id>" gives
        // ".../groups/<id>", and ".../groups/<parent>/children" with "../<id>" also gives
        // ".../groups/<id>".
        return Response.created(uriInfo.getAbsolutePath().resolve((parentId == null ? "groups/" : "../") + group.getId()))
                .entity(GroupResource.representation(group, false)).build();
    }
}
