package org.keycloak.admin.ui.rest;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jakarta.ws.rs.DefaultValue;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.MediaType;

import org.keycloak.models.jpa.Db;
import org.keycloak.services.resources.admin.AdminAuth;

/** The admin console's view of the authentication flows: where each is used, all required actions, the identity providers of a flow. */
@Produces(MediaType.APPLICATION_JSON)
public class AuthenticationManagementResource {

    private final AdminAuth auth;
    private final org.keycloak.services.resources.admin.AuthenticationManagementResource flows;

    public AuthenticationManagementResource(AdminAuth auth) {
        this.auth = auth;
        // The admin API's resource of the same name. It supplies the flow and required-action data
        // that is reshaped here.
        this.flows = new org.keycloak.services.resources.admin.AuthenticationManagementResource(auth);
    }

    /** The top-level flows, each with usedBy: the realm's binding (DEFAULT) or the identity providers that name it. */
    @GET
    @Path("flows")
    public List<Map<String, Object>> listUsed() {
        String browser = auth.realm().getBrowserFlow();
        return flows.getFlows().stream().map(flow -> {
            // The flow from the admin API is copied before its executions are dropped for the list
            // view, and key order is kept.
            Map<String, Object> rep = new LinkedHashMap<>(flow);
            rep.remove("authenticationExecutions");
            // One query per flow, run even when the flow turns out to be the browser binding.
            List<String> providers = identityProviders((String) flow.get("alias"), null);
            // browserFlow holds a flow id. The binding wins, so a flow that is both bound and
            // named by providers shows only DEFAULT. A flow that is neither gets no usedBy key.
            if (flow.get("id").equals(browser)) {
                rep.put("usedBy", Map.of("type", "DEFAULT", "values", List.of("browserFlow")));
            } else if (!providers.isEmpty()) {
                rep.put("usedBy", Map.of("type", "SPECIFIC_PROVIDERS", "values", providers));
            }
            return rep;
        }).toList();
    }

    /** The registered required actions in priority order, then those the realm may still register (disabled). */
    @GET
    @Path("required-actions")
    public List<Map<String, Object>> getRequiredActions() {
        List<Map<String, Object>> actions = new ArrayList<>(flows.getRequiredActions());
        // Unregistered actions get alias = providerId and both flags false. Map.of throws if name
        // or providerId is null.
        flows.getUnregisteredRequiredActions().forEach(action -> actions.add(Map.of("alias", action.get("providerId"), "name", action.get("name"),
                "providerId", action.get("providerId"), "enabled", false, "defaultAction", false)));
        return actions;
    }

    /** The aliases of the identity providers whose first or post broker login flow is that flow (by id). */
    @GET
    @Path("identity-providers/{id}")
    public List<String> listIdentityProviders(@PathParam("id") String id, @QueryParam("first") @DefaultValue("0") int first,
            @QueryParam("max") @DefaultValue("10") int max, @QueryParam("search") String search) {
        // Paging is done in memory after all matching aliases are loaded. A negative first or max
        // throws.
        return identityProviders((String) flows.getFlow(id).get("alias"), search).stream().skip(first).limit(max).toList();
    }

    private List<String> identityProviders(String alias, String search) {
        // search is matched case-insensitively anywhere in the alias. A null search matches every
        // alias.
        return Db.list(String.class, "select p.alias from IdentityProviderEntity p where p.realmId = :realm and (p.firstBrokerLoginFlowAlias = :flow"
                + " or p.postBrokerLoginFlowAlias = :flow) and lower(p.alias) like :search order by p.alias", "realm", auth.realm().getId(),
                "flow", alias, "search", "%" + (search == null ? "" : search.toLowerCase()) + "%");
    }
}
