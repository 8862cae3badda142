/*
 * Runs an admin-side permission evaluation. It builds an identity from the requested user, client,
 * extra roles and context attributes. It then evaluates the requested resources, or all of the
 * server's resources, against that identity. For each resource it reports a status, the allowed
 * scopes, and the permissions that decided it along with their associated policies. Only view
 * access is checked.
 */
package org.keycloak.authorization.admin;

import static org.keycloak.representations.Representations.map;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;

import org.keycloak.authorization.Authz;
import org.keycloak.authorization.jpa.entities.ResourceEntity;
import org.keycloak.authorization.jpa.entities.ResourceServerEntity;
import org.keycloak.models.jpa.Clients;
import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.entities.ClientEntity;
import org.keycloak.models.jpa.entities.RoleEntity;
import org.keycloak.models.jpa.entities.UserEntity;
import org.keycloak.services.resources.admin.AdminAuth;

/** Evaluates a resource server's permissions for a user, a client, extra roles and context attributes. */
public class PolicyEvaluationService extends AuthorizationService {

    public PolicyEvaluationService(AdminAuth auth, String serverId) {
        super(auth, serverId);
    }

    /** For userId, clientId, roleIds, resources (none: all) and context.attributes: each resource's status and deciding permissions. */
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @SuppressWarnings("unchecked")
    public Map<String, Object> evaluate(Map<String, Object> request) {
        ResourceServerEntity server = view();
        UserEntity user = Authz.user(auth.realm(), request.get("userId"));
        // When the request has no clientId string, the client entity with the resource server's
        // own id is used.
        ClientEntity client = request.get("clientId") instanceof String id ? Clients.byId(auth.realm(), id) : Models.session().get(ClientEntity.class, serverId);
        // Attributes are taken only when context is a map that holds an attributes map. Otherwise
        // the identity gets an empty attribute map.
        Authz.Identity identity = Authz.Identity.of(user, client, request.get("context") instanceof Map<?, ?> context
                && context.get("attributes") instanceof Map<?, ?> a ? (Map<String, Object>) a : Map.of());
        // Each roleId is first looked up as a role entity id. If none is found, the raw value goes
        // to Models.role with the realm id. The result is passed through Models.expand and added
        // to the identity's roles.
        for (Object role : (List<Object>) request.getOrDefault("roleIds", List.of())) {
            RoleEntity r = Models.session().get(RoleEntity.class, role);
            identity.roles().addAll(Models.expand(List.of(r != null ? r : Models.role(auth.realm().getId(), null, (String) role))));
        }
        List<Map<String, Object>> asked = (List<Map<String, Object>>) request.getOrDefault("resources", List.of());
        List<Map<String, Object>> results = new ArrayList<>();
        // All of the server's resources are evaluated when the request lists none, or lists only
        // entries with neither _id nor name. Otherwise each entry is resolved by its _id, or by
        // its name when the _id is absent.
        for (ResourceEntity resource : asked.isEmpty() || asked.stream().allMatch(r -> r.get("_id") == null && r.get("name") == null)
                ? Authz.all(ResourceEntity.class, server)
                : asked.stream().map(r -> Authz.resource(serverId, String.valueOf(r.get("_id") != null ? r.get("_id") : r.get("name")))).toList()) {
            // Requested scopes for this resource are collected from every entry that matches it by
            // id or name. A scope may be given as a plain string or as a map carrying a name.
            List<String> scopes = asked.stream().filter(r -> resource.getId().equals(r.get("_id")) || resource.getName().equals(r.get("name")))
                    .flatMap(r -> ((List<Object>) r.getOrDefault("scopes", List.of())).stream())
                    .map(s -> s instanceof Map<?, ?> m ? (String) m.get("name") : (String) s).toList();
            Authz.Grant grant = Authz.evaluate(server, resource, scopes, identity);
            // A null grant.scopes() marks the resource DENY with empty allowedScopes. Each
            // associated policy is decided again on its own against the same identity.
            results.add(map("resource", map("_id", resource.getId(), "name", resource.getName()), "scopes", resource.getScopes().stream()
                    .map(Authz::scope).toList(), "policies", grant.decisions().stream().map(d -> map("policy", Authz.policy(d.permission(), false),
                    "status", d.granted() ? "PERMIT" : "DENY", "associatedPolicies", d.permission().getAssociatedPolicies().stream()
                    .map(p -> map("policy", Authz.policy(p, false), "status", Authz.decide(p, identity) ? "PERMIT" : "DENY")).toList(),
                    "scopes", d.scopes())).toList(), "status", grant.scopes() == null ? "DENY" : "PERMIT", "allowedScopes",
                    grant.scopes() == null ? List.of() : grant.scopes().stream().map(s -> map("name", s)).toList()));
        }
        // entitlements is fixed to false. The overall status is PERMIT when any result is PERMIT,
        // so an empty result list yields DENY.
        return map("results", results, "entitlements", false, "status", results.stream().anyMatch(r -> r.get("status").equals("PERMIT"))
                ? "PERMIT" : "DENY");
    }
}
