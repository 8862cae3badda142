package org.keycloak.admin.ui.rest;

import java.util.List;
import java.util.Map;

import jakarta.ws.rs.DefaultValue;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.MediaType;

import org.keycloak.services.resources.admin.AdminAuth;

/** The realm's client roles that a user, a group, a client or a client scope (as scope mappings) or a composite role does not have yet. */
public class AvailableRoleMappingResource {

    private final AdminAuth auth;

    public AvailableRoleMappingResource(AdminAuth auth) {
        this.auth = auth;
    }

    private List<Map<String, Object>> list(String type, String id, int first, int max, String search) {
        return EffectiveRoleMappingResource.clientRoles(auth, EffectiveRoleMappingResource.effective(auth, type, id), false, first, max, search);
    }

    @GET
    @Path("clientScopes/{id}")
    @Produces(MediaType.APPLICATION_JSON)
    public List<Map<String, Object>> listAvailableClientScopeRoleMappings(@PathParam("id") String id, @QueryParam("first") @DefaultValue("0") int first,
            @QueryParam("max") @DefaultValue("10") int max, @QueryParam("search") String search) {
        return list("clientScopes", id, first, max, search);
    }

    @GET
    @Path("clients/{id}")
    @Produces(MediaType.APPLICATION_JSON)
    public List<Map<String, Object>> listAvailableClientRoleMappings(@PathParam("id") String id, @QueryParam("first") @DefaultValue("0") int first,
            @QueryParam("max") @DefaultValue("10") int max, @QueryParam("search") String search) {
        return list("clients", id, first, max, search);
    }

    @GET
    @Path("groups/{id}")
    @Produces(MediaType.APPLICATION_JSON)
    public List<Map<String, Object>> listAvailableGroupRoleMappings(@PathParam("id") String id, @QueryParam("first") @DefaultValue("0") int first,
            @QueryParam("max") @DefaultValue("10") int max, @QueryParam("search") String search) {
        return list("groups", id, first, max, search);
    }

    /** The client roles a realm role may get as composites. */
    @GET
    @Path("roles/{id}")
    @Produces(MediaType.APPLICATION_JSON)
    public List<Map<String, Object>> listAvailableRoleMappings(@PathParam("id") String id, @QueryParam("first") @DefaultValue("0") int first,
            @QueryParam("max") @DefaultValue("10") int max, @QueryParam("search") String search) {
        return list("roles", id, first, max, search);
    }

    @GET
    @Path("users/{id}")
    @Produces(MediaType.APPLICATION_JSON)
    public List<Map<String, Object>> listAvailableUserRoleMappings(@PathParam("id") String id, @QueryParam("first") @DefaultValue("0") int first,
            @QueryParam("max") @DefaultValue("10") int max, @QueryParam("search") String search) {
        return list("users", id, first, max, search);
    }
}
