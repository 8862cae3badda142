/*
 * Lists, for a user, group, client, client scope or realm role, the realm's client roles it does
 * not hold yet. Every endpoint passes its type name to list, which gets the effective role set
 * from EffectiveRoleMappingResource.effective; that call also enforces the view permission. list
 * then hands the set to clientRoles with having false, so the complement is paged and searched by
 * the query parameters first, max and search.
 */
package org.keycloak.admin.ui.rest;

import java.util.List;
import java.util.Map;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.UriInfo;

import org.keycloak.services.resources.admin.AdminAuth;

/** The realm's client roles that a user, a group, a client or a client scope (as scope mappings) or a composite role does not have yet. */
@Produces(MediaType.APPLICATION_JSON)
public class AvailableRoleMappingResource {

    private final AdminAuth auth;

    public AvailableRoleMappingResource(AdminAuth auth) {
        this.auth = auth;
    }

    /**
     * The type strings must match the cases in effective; any other string falls through to the
     * realm-role branch. A non-numeric first or max reaches Integer.parseInt and throws
     * NumberFormatException.
     */
    private List<Map<String, Object>> list(String type, String id, UriInfo query) {
        return EffectiveRoleMappingResource.clientRoles(auth, EffectiveRoleMappingResource.effective(auth, type, id), false, query.getQueryParameters());
    }

    @GET
    @Path("clientScopes/{id}")
    public List<Map<String, Object>> listAvailableClientScopeRoleMappings(@PathParam("id") String id, @Context UriInfo query) {
        return list("clientScopes", id, query);
    }

    @GET
    @Path("clients/{id}")
    public List<Map<String, Object>> listAvailableClientRoleMappings(@PathParam("id") String id, @Context UriInfo query) {
        return list("clients", id, query);
    }

    @GET
    @Path("groups/{id}")
    public List<Map<String, Object>> listAvailableGroupRoleMappings(@PathParam("id") String id, @Context UriInfo query) {
        return list("groups", id, query);
    }

    /** The client roles a realm role may get as composites. */
    @GET
    @Path("roles/{id}")
    public List<Map<String, Object>> listAvailableRoleMappings(@PathParam("id") String id, @Context UriInfo query) {
        return list("roles", id, query);
    }

    @GET
    @Path("users/{id}")
    public List<Map<String, Object>> listAvailableUserRoleMappings(@PathParam("id") String id, @Context UriInfo query) {
        return list("users", id, query);
    }
}
