/*
 * Collection endpoints for a resource server's policies. They cover create, filtered paged
 * listing, search by name, the provider list, evaluation, and routing a path segment either to a
 * per-type service or to one policy. types() limits which policy types are accepted and listed,
 * and typed() picks the representation form. Subclasses override these two along with validate()
 * and typeService().
 */
package org.keycloak.authorization.admin;

import java.util.List;
import java.util.Map;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.keycloak.authorization.Authz;
import org.keycloak.authorization.jpa.entities.PolicyEntity;
import org.keycloak.models.jpa.Db;
import org.keycloak.services.resources.admin.AdminAuth;

/** The policies of a resource server; "{type}" leads to one type, "{id}" to one policy. */
@Produces(MediaType.APPLICATION_JSON)
public class PolicyService extends AuthorizationService {

    public PolicyService(AdminAuth auth, String serverId) {
        super(auth, serverId);
    }

    /** The types this service holds. */
    List<String> types() {
        return Authz.POLICY_TYPES;
    }

    /** Whether representations show typed fields, not the config map. */
    boolean typed() {
        return false;
    }

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    public Response create(Map<String, Object> rep) {
        // validate runs before the type check because a type subclass writes rep's type here, and
        // the check below reads it.
        validate(rep);
        // A missing type, a non-string type, or a type outside types() is answered with 404 rather
        // than 400.
        if (!(rep.get("type") instanceof String type && types().contains(type))) {
            throw new NotFoundException("Unknown type " + rep.get("type"));
        }
        // manage() is evaluated inside the argument list, so a body with a bad type fails before
        // the access check.
        return Authz.created(Authz.policy(Authz.savePolicy(manage(), new PolicyEntity(), rep, typed()), typed()));
    }

    @GET
    public List<Map<String, Object>> findAll(@QueryParam("policyId") String id, @QueryParam("name") String name, @QueryParam("type") String type,
            @QueryParam("resource") String resource, @QueryParam("scope") String scope, @QueryParam("permission") Boolean permission,
            @QueryParam("first") Integer first, @QueryParam("max") Integer max) {
        // permission=true lists permission types and false lists policy types. When it is absent,
        // this service's own types() are used.
        List<String> types = permission == null ? types() : permission ? Authz.PERMISSION_TYPES : Authz.POLICY_TYPES;
        // Only policies without an owner are listed. Name matches case-insensitively as a
        // substring, so "Adm" becomes "%adm%". Resource and scope match by id or name. distinct
        // removes the duplicate rows the left joins produce.
        return Authz.page(new Db.Filter("select distinct p from PolicyEntity p left join p.resources r left join p.scopes s where p.resourceServer.id = :server"
                + " and p.owner is null", "server", view().getId()).and("p.type in :types", "types", types).and("p.id = :id", "id", id)
                .and("lower(p.name) like :name", "name", name == null ? null : "%" + name.toLowerCase() + "%").and("p.type = :type", "type", type)
                .and("(r.id = :resource or r.name = :resource)", "resource", resource).and("(s.id = :scope or s.name = :scope)", "scope", scope)
                .query(PolicyEntity.class, " order by p.name"), first, max).stream().map(p -> Authz.policy(p, typed())).toList();
    }

    /** The policy of that name, or 204 when none. */
    @GET
    @Path("/search")
    public Map<String, Object> findByName(@QueryParam("name") String name) {
        PolicyEntity policy = Authz.named(PolicyEntity.class, view().getId(), name);
        return policy == null ? null : Authz.policy(policy, typed());
    }

    @GET
    @Path("/providers")
    public List<Map<String, Object>> findPolicyProviders() {
        view();
        // The display name capitalises the first letter, so "role" becomes "Role". Policy types
        // are grouped as Identity Based and all other types as Others.
        return types().stream().map(type -> Map.<String, Object>of("type", type, "name", Character.toUpperCase(type.charAt(0)) + type.substring(1),
                "group", Authz.POLICY_TYPES.contains(type) ? "Identity Based" : "Others")).toList();
    }

    @Path("/evaluate")
    public PolicyEvaluationService getPolicyEvaluateResource() {
        view();
        return new PolicyEvaluationService(auth, serverId);
    }

    /** A policy type's service ("role", ...), else the policy of that id. */
    @Path("{type}")
    public Object getResource(@PathParam("type") String type) {
        // A segment naming one of this service's types goes to that type's service; any other
        // segment is treated as a policy id.
        if (types().contains(type)) {
            return typeService(type);
        }
        PolicyEntity policy = Authz.policy(view().getId(), type);
        // A policy whose type is outside types() counts as not found. As a result, the permission
        // collection does not expose plain policies, and the policy collection does not expose
        // permissions.
        if (!types().contains(policy.getType())) {
            throw new NotFoundException("Policy not found");
        }
        return typed() ? new PolicyTypeResourceService(auth, serverId, policy.getId()) : new PolicyResourceService(auth, serverId, policy.getId());
    }

    /**
     * Overridden to add type-specific validation, for example requiring resources or scopes on
     * permissions.
     */
    PolicyTypeService typeService(String type) {
        return new PolicyTypeService(auth, serverId, type);
    }

    /** Checks a new policy's representation before it is saved. */
    void validate(Map<String, Object> rep) {
    }
}
