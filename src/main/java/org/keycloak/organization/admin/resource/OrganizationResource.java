/*
 * JAX-RS sub-resource for a single organization, built by OrganizationsResource.get with an id
 * that has already been resolved. Each operation looks the organization up again through
 * OrganizationsResource.find. Updates reuse OrganizationsResource.update, and the members and
 * identity-providers locators hand auth and id to their own resources.
 */
package org.keycloak.organization.admin.resource;

import java.util.Map;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;

import org.keycloak.models.jpa.Db;
import org.keycloak.models.jpa.Models;
import org.keycloak.organization.Organizations;
import org.keycloak.services.resources.admin.AdminAuth;

/** One organization of the realm, with its members and identity providers. */
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
public record OrganizationResource(AdminAuth auth, String id) {

    @GET
    public Map<String, Object> get() {
        auth.requireView("realm");
        // brief=false, so domains are included.
        return Organizations.representation(OrganizationsResource.find(auth, id), false);
    }

    @PUT
    public void update(Map<String, Object> rep) {
        auth.requireManage("realm");
        // Validation in update throws before the event is recorded; the event carries the raw
        // request map.
        OrganizationsResource.update(auth, OrganizationsResource.find(auth, id), rep);
        auth.event(auth.realm(), "UPDATE", "ORGANIZATION", "organizations/" + id, rep);
    }

    /** Removes it, its domains, memberships and provider links. */
    @DELETE
    public void delete() {
        auth.requireManage("realm");
        // Memberships go first, as one bulk delete over all users matching name and value, then
        // provider links, and last the entity itself.
        Db.execute("delete from UserAttributeEntity where name = :name and value = :id", "name", Organizations.MEMBER, "id", id);
        OrganizationIdentityProvidersResource.linked(id).forEach(provider -> provider.getConfig().remove(Organizations.MEMBER));
        Models.session().remove(OrganizationsResource.find(auth, id));
        auth.event(auth.realm(), "DELETE", "ORGANIZATION", "organizations/" + id, null);
    }

    @Path("members")
    public OrganizationMemberResource members() {
        // A new sub-resource per request sharing this auth and organization id.
        return new OrganizationMemberResource(auth, id);
    }

    @Path("identity-providers")
    public OrganizationIdentityProvidersResource identityProvider() {
        return new OrganizationIdentityProvidersResource(auth, id);
    }
}
