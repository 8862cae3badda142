/*
 * Serves one resource owned by the signed-in user: its representation, whom it is shared with, the
 * pending requests for it, a lookup of realm users to share with, and replacing the grants per
 * user. Endpoints that touch the resource load it through resource(), which answers 404 unless the
 * stored owner equals userId. Grants and requests are permission tickets. ResourcesService.tickets
 * selects granted ones with true and pending ones with false, and permissions() groups either kind
 * per requester. The user lookup searches the realm of the owning user.
 */
package org.keycloak.services.resources.account.resources;

import static org.keycloak.representations.Representations.map;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response.Status;

import org.keycloak.authorization.Authz;
import org.keycloak.authorization.jpa.entities.PermissionTicketEntity;
import org.keycloak.authorization.jpa.entities.ResourceEntity;
import org.keycloak.authorization.jpa.entities.ScopeEntity;
import org.keycloak.models.jpa.Db;
import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.models.jpa.entities.UserEntity;
import org.keycloak.services.ErrorResponse;

/** One of the user's resources: the permissions the user grants on it, per user, and the requests for it. */
@Produces(MediaType.APPLICATION_JSON)
public class ResourceService {

    /**
     * Expected owner of the resource, and the user whose realm is searched.
     */
    private final String userId;
    /**
     * Id of the resource, taken from the path.
     */
    private final String id;

    public ResourceService(String userId, String id) {
        this.userId = userId;
        this.id = id;
    }

    private ResourceEntity resource() {
        ResourceEntity resource = Models.session().get(ResourceEntity.class, id);
        // A missing resource and one owned by someone else give the same 404, so the answer does
        // not tell them apart.
        if (resource == null || !resource.getOwner().equals(userId)) {
            throw new NotFoundException("Resource not found");
        }
        return resource;
    }

    private RealmEntity realm() {
        // The realm is found through the owning user's realmId.
        return Models.session().get(RealmEntity.class, Models.session().get(UserEntity.class, userId).getRealmId());
    }

    @GET
    public Map<String, Object> getResource() {
        // Passing null scopes leaves the scopes as Authz.resource gives them.
        return ResourcesService.resource(resource(), null);
    }

    /** Whom the resource is shared with: [{username, scopes}]. */
    @GET
    @Path("permissions")
    public List<Map<String, Object>> toPermissions() {
        // Granted tickets only, grouped per requester.
        return permissions(ResourcesService.tickets("resource", resource(), true));
    }

    /** A user of the realm to share with, by username, email or id; 404 when none. */
    @GET
    @Path("user")
    public Map<String, Object> user(@QueryParam("value") String value) {
        // Authz.user resolves the value in the owner's realm.
        UserEntity user = Authz.user(realm(), value);
        if (user == null) {
            throw new NotFoundException("User not found");
        }
        return map("id", user.getId(), "username", user.getUsername(), "email", user.getEmail());
    }

    /** Sets what each listed user is granted: [{username, scopes}]; scopes left out are taken back. */
    @PUT
    @Path("permissions")
    @Consumes(MediaType.APPLICATION_JSON)
    @SuppressWarnings("unchecked")
    public void revoke(List<Map<String, Object>> permissions) {
        // Loaded first, so the ownership check runs before any ticket is read or changed.
        ResourceEntity resource = resource();
        for (Map<String, Object> permission : permissions) {
            // An unknown user ends the request with 400.
            UserEntity user = Authz.user(realm(), permission.get("username"));
            if (user == null) {
                throw ErrorResponse.exception("Requester does not exist", Status.BAD_REQUEST);
            }
            // A missing scopes key means an empty list, which takes back every ticket this user
            // holds on the resource.
            List<String> scopes = (List<String>) permission.getOrDefault("scopes", List.of());
            // Every ticket of this user on the resource, granted or pending.
            for (PermissionTicketEntity ticket : Db.list(PermissionTicketEntity.class, "from PermissionTicketEntity where resource = :r and requester = :u",
                    "r", resource, "u", user.getId())) {
                // Tickets without a scope, or whose scope is not listed, are removed. For example,
                // tickets for read and write with scopes [read] leave only read.
                if (ticket.getScope() == null || !scopes.contains(ticket.getScope().getName())) {
                    Models.session().remove(ticket);
                }
            }
            // Each listed scope must name one of the resource's own scopes, else 400; Authz.ticket
            // is then called for it with true.
            for (String scope : scopes) {
                ScopeEntity entity = resource.getScopes().stream().filter(s -> s.getName().equals(scope)).findFirst()
                        .orElseThrow(() -> ErrorResponse.exception("Invalid scope " + scope, Status.BAD_REQUEST));
                Authz.ticket(resource, entity, user.getId(), true);
            }
        }
    }

    /** The pending requests for the resource: [{username, scopes}]. */
    @GET
    @Path("permission/requests")
    public List<Map<String, Object>> getPermissionRequests() {
        // Pending means the ticket has no grantedTimestamp.
        return permissions(ResourcesService.tickets("resource", resource(), false));
    }

    /** Tickets by requester: [{username, scopes}]. */
    static List<Map<String, Object>> permissions(List<PermissionTicketEntity> tickets) {
        // Keeps the tickets' order, which is by resource name, with one entry per requester.
        Map<String, Map<String, Object>> users = new LinkedHashMap<>();
        for (PermissionTicketEntity ticket : tickets) {
            // The requester may not resolve to a user. Then the raw requester id stands as
            // username, and email is null.
            UserEntity user = Models.session().get(UserEntity.class, ticket.getRequester());
            @SuppressWarnings("unchecked")
            List<String> scopes = (List<String>) users.computeIfAbsent(ticket.getRequester(), r -> map("username", user == null ? r : user.getUsername(),
                    "email", user == null ? null : user.getEmail(), "scopes", new ArrayList<String>())).get("scopes");
            // A ticket with no scope still creates its requester's entry but adds nothing, so
            // scopes may be empty.
            if (ticket.getScope() != null) {
                scopes.add(ticket.getScope().getName());
            }
        }
        return new ArrayList<>(users.values());
    }
}
