package org.keycloak.organization.admin.resource;

import java.util.List;
import java.util.Map;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.jpa.Db;
import org.keycloak.models.jpa.entities.IdentityProviderEntity;
import org.keycloak.organization.Organizations;
import org.keycloak.services.ErrorResponse;
import org.keycloak.services.resources.admin.AdminAuth;
import org.keycloak.services.resources.admin.IdentityProviderResource;

/** The realm's identity providers linked to an organization (their config kc.org); a provider belongs to one organization at most. */
@Produces(MediaType.APPLICATION_JSON)
public class OrganizationIdentityProvidersResource {

    private final AdminAuth auth;
    private final String id;

    public OrganizationIdentityProvidersResource(AdminAuth auth, String id) {
        this.auth = auth;
        this.id = id;
    }

    /** Links the realm's provider of that alias (the body, plain or a JSON string); 404 for an unknown one, 409 when it is linked already. */
    @POST
    @Consumes({MediaType.APPLICATION_JSON, MediaType.TEXT_PLAIN})
    public Response addIdentityProvider(String alias) {
        auth.requireManage("realm");
        OrganizationsResource.find(auth, id);
        IdentityProviderEntity provider = IdentityProviderResource.find(auth.realm(), alias.trim().replaceAll("^\"|\"$", ""));
        if (provider == null) {
            throw new NotFoundException("Identity provider not found");
        }
        if (provider.getConfig().containsKey(Organizations.MEMBER)) {
            throw ErrorResponse.exception(id.equals(provider.getConfig().get(Organizations.MEMBER)) ? "Identity provider already associated with the organization"
                    : "Identity provider associated with a different organization", Response.Status.CONFLICT);
        }
        provider.getConfig().put(Organizations.MEMBER, id);
        return Response.noContent().build();
    }

    @GET
    public List<Map<String, Object>> getIdentityProviders() {
        auth.requireView("realm");
        return linked(OrganizationsResource.find(auth, id).getId()).stream().map(IdentityProviderResource::representation).toList();
    }

    @GET
    @Path("{alias}")
    public Map<String, Object> getIdentityProvider(@PathParam("alias") String alias) {
        auth.requireView("realm");
        return IdentityProviderResource.representation(provider(alias));
    }

    /** Unlinks the provider from the organization. */
    @DELETE
    @Path("{alias}")
    public Response delete(@PathParam("alias") String alias) {
        auth.requireManage("realm");
        provider(alias).getConfig().remove(Organizations.MEMBER);
        return Response.noContent().build();
    }

    /** The providers linked to the organization of that id, by alias. */
    static List<IdentityProviderEntity> linked(String organizationId) {
        return Db.list(IdentityProviderEntity.class, "select p from IdentityProviderEntity p join p.config c where key(c) = :name and value(c) = :org"
                + " order by p.alias", "name", Organizations.MEMBER, "org", organizationId);
    }

    /** The organization's provider of that alias; 404 when it is not linked. */
    private IdentityProviderEntity provider(String alias) {
        OrganizationsResource.find(auth, id);
        IdentityProviderEntity provider = IdentityProviderResource.find(auth.realm(), alias);
        if (provider == null || !id.equals(provider.getConfig().get(Organizations.MEMBER))) {
            throw new NotFoundException("Identity provider not linked to the organization");
        }
        return provider;
    }
}
