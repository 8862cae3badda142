/*
 * JAX-RS sub-resource for the identity providers linked to one organization. A link is the entry
 * MEMBER → organization id in the provider's config map. Adding uses putIfAbsent, so a provider is
 * linked to at most one organization. Listing queries providers by that entry, while reading and
 * unlinking resolve the alias through provider(), which rejects providers not linked here. Writes
 * require manage-realm and emit an admin event; reads require view-realm.
 */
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

/** The identity providers linked to an organization (config kc.org), to one at most. */
@Produces(MediaType.APPLICATION_JSON)
public record OrganizationIdentityProvidersResource(AdminAuth auth, String id) {

    /** Links the provider of that alias (plain or a JSON string); 404 for an unknown one, 409 when linked already. */
    @POST
    @Consumes({MediaType.APPLICATION_JSON, MediaType.TEXT_PLAIN})
    public void addIdentityProvider(String alias) {
        auth.requireManage("realm");
        // The body may be plain text or a JSON string: "\"github\"" is trimmed, then one leading
        // and one trailing quote are stripped, giving github. any=true lets a provider that is not
        // linked yet be found.
        IdentityProviderEntity provider = provider(alias.trim().replaceAll("^\"|\"$", ""), true);
        // putIfAbsent returns the earlier value, so any non-null result means the provider is
        // already linked, to this or another organization, and the config is left unchanged.
        if (provider.getConfig().putIfAbsent(Organizations.MEMBER, id) != null) {
            throw ErrorResponse.exception("Identity provider already associated with an organization", Response.Status.CONFLICT);
        }
        // The event path uses the stored alias rather than the raw request body.
        event("CREATE", provider.getAlias());
    }

    @GET
    public List<Map<String, Object>> getIdentityProviders() {
        auth.requireView("realm");
        // Providers come back ordered by alias, from linked().
        return linked(id).stream().map(IdentityProviderResource::representation).toList();
    }

    @GET
    @Path("{alias}")
    public Map<String, Object> getIdentityProvider(@PathParam("alias") String alias) {
        auth.requireView("realm");
        // any=false, so a provider of the realm that is linked elsewhere, or nowhere, gives 404.
        return IdentityProviderResource.representation(provider(alias, false));
    }

    @DELETE
    @Path("{alias}")
    public void delete(@PathParam("alias") String alias) {
        auth.requireManage("realm");
        // Only the link entry is removed; the provider itself stays in the realm.
        provider(alias, false).getConfig().remove(Organizations.MEMBER);
        event("DELETE", alias);
    }

    private void event(String operation, String alias) {
        auth.event(auth.realm(), operation, "ORGANIZATION", "organizations/" + id + "/identity-providers/" + alias, null);
    }

    /**
     * Package-private so that OrganizationResource can unlink every provider when the organization
     * is deleted; the join on the config map matches the key and the value of one entry.
     */
    static List<IdentityProviderEntity> linked(String organizationId) {
        return Db.list(IdentityProviderEntity.class, "select p from IdentityProviderEntity p join p.config c where key(c) = :name and value(c) = :org"
                + " order by p.alias", "name", Organizations.MEMBER, "org", organizationId);
    }

    /** The realm's provider of that alias (any, or linked to the organization); else 404. */
    private IdentityProviderEntity provider(String alias, boolean any) {
        IdentityProviderEntity provider = IdentityProviderResource.find(auth.realm(), alias);
        // && binds tighter than ||, so this gives 404 when the alias is unknown, or when any is
        // false and the provider's link is not this organization's id, for example a provider
        // linked to X while id is Y.
        if (provider == null || !any && !id.equals(provider.getConfig().get(Organizations.MEMBER))) {
            throw new NotFoundException("Identity provider not found");
        }
        return provider;
    }
}
