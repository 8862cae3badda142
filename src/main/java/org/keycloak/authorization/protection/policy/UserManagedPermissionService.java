/*
 * Lets a resource owner manage permissions of type uma on a resource through the protection API.
 * Creation overwrites the type, the owner (the resource's owner) and the resource list (the one
 * resource from the path) in the body, so the body cannot set those keys. Updates keep the
 * policy's current resources. Reads, updates and deletes go through the private policy helper,
 * which treats any policy not of type uma as missing.
 */
package org.keycloak.authorization.protection.policy;

import java.util.List;
import java.util.Map;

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

import org.keycloak.authorization.Authz;
import org.keycloak.authorization.jpa.entities.PolicyEntity;
import org.keycloak.authorization.jpa.entities.ResourceEntity;
import org.keycloak.authorization.protection.ProtectionService;
import org.keycloak.models.jpa.Db;

/**
 * A resource owner's own permissions on a resource ("uma" policies): its scopes and the users,
 * roles, groups (paths) and clients they grant them to.
 */
@Produces(MediaType.APPLICATION_JSON)
public class UserManagedPermissionService extends ProtectionService {

    public UserManagedPermissionService(ProtectionService protection) {
        super(protection);
    }

    @POST
    @Path("{resourceId}")
    @Consumes(MediaType.APPLICATION_JSON)
    public Map<String, Object> create(@PathParam("resourceId") String resourceId, Map<String, Object> rep) {
        ResourceEntity resource = Authz.resource(server().getId(), resourceId);
        rep.put("type", "uma");
        rep.put("owner", resource.getOwner());
        rep.put("resources", List.of(resource.getId()));
        // rep has been changed in place before saving; the saved entity is rendered back as a map
        // for the response.
        return Authz.policy(Authz.savePolicy(server(), new PolicyEntity(), rep, true), true);
    }

    @GET
    public List<Map<String, Object>> find(@QueryParam("name") String name, @QueryParam("resource") String resource,
            @QueryParam("scope") String scope, @QueryParam("first") Integer first, @QueryParam("max") Integer max) {
        // Left joins keep policies without resources or scopes in the results, and distinct
        // removes the repeated rows the joins produce for policies with several of them. The scope
        // filter accepts either a scope id or a scope name.
        return Authz.page(new Db.Filter("select distinct p from PolicyEntity p left join p.resources r left join p.scopes s where p.resourceServer.id = :server"
                + " and p.type = 'uma'", "server", server().getId()).and("p.name = :name", "name", name).and("r.id = :resource", "resource", resource)
                .and("(s.id = :scope or s.name = :scope)", "scope", scope).query(PolicyEntity.class, " order by p.name"), first, max).stream()
                .map(p -> Authz.policy(p, true)).toList();
    }

    @GET
    @Path("{policyId}")
    public Map<String, Object> findById(@PathParam("policyId") String id) {
        return Authz.policy(policy(id), true);
    }

    @PUT
    @Path("{policyId}")
    @Consumes(MediaType.APPLICATION_JSON)
    public void update(@PathParam("policyId") String id, Map<String, Object> rep) {
        PolicyEntity policy = policy(id);
        // Replaces any resources in the body with the ids the policy already has, so an update
        // cannot move the policy to other resources.
        rep.put("resources", policy.getResources().stream().map(ResourceEntity::getId).toList());
        Authz.savePolicy(server(), policy, rep, true);
    }

    @DELETE
    @Path("{policyId}")
    public void delete(@PathParam("policyId") String id) {
        Authz.delete(policy(id));
    }

    private PolicyEntity policy(String id) {
        PolicyEntity policy = Authz.policy(server().getId(), id);
        // A policy of another type on this server is reported as not found, exactly like a missing
        // one.
        if (!policy.getType().equals("uma")) {
            throw new NotFoundException("Policy not found");
        }
        return policy;
    }
}
