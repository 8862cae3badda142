/*
 * Admin endpoints for a single policy or permission, addressed by id within a resource server.
 * They read it, its associated policies, the policies that depend on it, its resources and its
 * scopes, and they delete or update it. Reads pass through view() and changes through manage(),
 * and each call then loads the policy fresh. typed() chooses the representation form, and the
 * typed subclass overrides it.
 */
package org.keycloak.authorization.admin;

import java.util.List;
import java.util.Map;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;

import org.keycloak.authorization.Authz;
import org.keycloak.authorization.jpa.entities.PolicyEntity;
import org.keycloak.models.jpa.Db;
import org.keycloak.services.resources.admin.AdminAuth;

/** One policy or permission, with its associated and dependent policies, resources and scopes. */
@Produces(MediaType.APPLICATION_JSON)
public class PolicyResourceService extends AuthorizationService {

    /**
     * Only the id is kept; the entity is loaded again on every call.
     */
    final String id;

    public PolicyResourceService(AdminAuth auth, String serverId, String id) {
        super(auth, serverId);
        this.id = id;
    }

    boolean typed() {
        return false;
    }

    @GET
    public Map<String, Object> findById() {
        return Authz.policy(Authz.policy(view().getId(), id), typed());
    }

    @GET
    @Path("/associatedPolicies")
    public List<Map<String, Object>> getAssociatedPolicies() {
        return Authz.policy(view().getId(), id).getAssociatedPolicies().stream().map(p -> Authz.policy(p, false)).toList();
    }

    @GET
    @Path("/dependentPolicies")
    public List<Map<String, Object>> getDependentPolicies() {
        // Dependents are the policies that list this one among their associated policies. They are
        // returned as id, name and type only, sorted by name.
        return Db.list(PolicyEntity.class, "select p from PolicyEntity p join p.associatedPolicies a where a = :p order by p.name", "p",
                Authz.policy(view().getId(), id)).stream().map(p -> Map.<String, Object>of("id", p.getId(), "name", p.getName(), "type", p.getType())).toList();
    }

    @GET
    @Path("/resources")
    public List<Map<String, Object>> getResources() {
        // Linked resources are returned as _id and name only, not as full representations.
        return Authz.policy(view().getId(), id).getResources().stream().map(r -> Map.<String, Object>of("_id", r.getId(), "name", r.getName())).toList();
    }

    @GET
    @Path("/scopes")
    public List<Map<String, Object>> getScopes() {
        return Authz.policy(view().getId(), id).getScopes().stream().map(Authz::scope).toList();
    }

    @DELETE
    public void delete() {
        Authz.delete(Authz.policy(manage().getId(), id));
    }

    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    public void update(Map<String, Object> rep) {
        // manage() is the leftmost argument, so the access check runs before the policy is looked
        // up by serverId.
        Authz.savePolicy(manage(), Authz.policy(serverId, id), rep, typed());
    }
}
