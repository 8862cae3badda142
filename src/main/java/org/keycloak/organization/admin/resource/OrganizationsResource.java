/*
 * Root of the organization admin API. The constructor refuses with 404 when the realm's
 * organizations setting is off, so every path under it is gated. create gives a new entity a
 * random UUID and the realm id, fills it through update and persists it. search pages
 * organizations matched by name or domain. The {id} locator resolves the organization before
 * handing it to OrganizationResource. update is shared with OrganizationResource's PUT: it checks
 * the name and each domain against other organizations of the realm, then rebuilds the domain
 * list.
 */
package org.keycloak.organization.admin.resource;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DefaultValue;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.UriInfo;

import org.keycloak.models.jpa.Db;
import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.entities.OrganizationDomainEntity;
import org.keycloak.models.jpa.entities.OrganizationEntity;
import org.keycloak.organization.Organizations;
import org.keycloak.services.ErrorResponse;
import org.keycloak.services.resources.admin.AdminAuth;
import org.keycloak.services.resources.admin.UsersResource;

/** The realm's organizations, when it has them on (else 404). */
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
public record OrganizationsResource(AdminAuth auth) {

    public OrganizationsResource {
        // A compact canonical constructor, so the check runs on every instantiation before any
        // resource method.
        if (!Organizations.enabled(auth.realm())) {
            throw ErrorResponse.exception("Organizations not enabled for this realm.", Response.Status.NOT_FOUND);
        }
    }

    @POST
    public Response create(Map<String, Object> rep, @Context UriInfo uriInfo) {
        auth.requireManage("realm");
        OrganizationEntity organization = new OrganizationEntity();
        // The id is set before update because update's uniqueness queries exclude rows with this
        // organization's id.
        organization.setId(UUID.randomUUID().toString());
        organization.setRealmId(auth.realm().getId());
        update(auth, organization, rep);
        // Persisting only after update means a 400 or 409 leaves nothing stored.
        Models.session().persist(organization);
        auth.event(auth.realm(), "CREATE", "ORGANIZATION", "organizations/" + organization.getId(), rep);
        // The Location header is the request's absolute path plus the new id.
        return Response.created(uriInfo.getAbsolutePathBuilder().path(organization.getId()).build()).build();
    }

    /** Those whose name or a domain holds search, by name; q asks attributes, which they lack. */
    @GET
    public List<Map<String, Object>> search(@QueryParam("search") String search, @QueryParam("exact") boolean exact, @QueryParam("q") String q,
            @QueryParam("first") @DefaultValue("0") int first, @QueryParam("max") @DefaultValue("10") int max,
            @QueryParam("briefRepresentation") @DefaultValue("true") boolean brief) {
        auth.requireView("realm");
        // A non-blank q always yields an empty list. Otherwise realm organizations whose
        // lowercased name, or any domain, matches the pattern are returned, ordered by name,
        // paged, and brief by default.
        return q != null && !q.isBlank() ? List.of() : new Db.Filter("from OrganizationEntity o where o.realmId = :realm", "realm", auth.realm().getId())
                .and("(lower(o.name) like :value or exists (from OrganizationDomainEntity d where d.organization = o and lower(d.name) like :value))",
                        "value", UsersResource.pattern(search, exact)).query(OrganizationEntity.class, " order by o.name")
                .setFirstResult(first).setMaxResults(max).list().stream().map(o -> Organizations.representation(o, brief)).toList();
    }

    @Path("{id}")
    public OrganizationResource get(@PathParam("id") String id) {
        // The sub-resource gets the id of the entity that was found, not the raw path value.
        return new OrganizationResource(auth, find(auth, id).getId());
    }

    static OrganizationEntity find(AdminAuth auth, String id) {
        // Package-private lookup used by OrganizationResource for each of its operations.
        return Models.find(auth.realm(), OrganizationEntity.class, id, OrganizationEntity::getRealmId);
    }

    /** 400 without a name, 409 when the name or a domain is another's. */
    @SuppressWarnings("unchecked")
    static void update(AdminAuth auth, OrganizationEntity organization, Map<String, Object> rep) {
        // The name must be a String in the map; any other type fails the cast with
        // ClassCastException.
        String name = (String) rep.get("name"), realm = auth.realm().getId();
        if (name == null || name.isBlank()) {
            throw ErrorResponse.exception("Name can not be null", Response.Status.BAD_REQUEST);
        }
        // Excluding this id lets an update keep its own name while still catching a name held by
        // another organization of the realm.
        if (Db.count("from OrganizationEntity where realmId = :realm and name = :name and id <> :id", "realm", realm, "name", name,
                "id", organization.getId()) > 0) {
            throw ErrorResponse.exception("A organization with the same name already exists.", Response.Status.CONFLICT);
        }
        organization.setName(name);
        // Only an explicit false disables: a missing or null enabled value leaves the organization
        // enabled.
        organization.setEnabled(!Boolean.FALSE.equals(rep.get("enabled")));
        // Domains are replaced, not merged: a request without "domains" leaves none, and each kept
        // domain gets a new UUID.
        organization.getDomains().clear();
        for (Map<String, Object> domain : (List<Map<String, Object>>) rep.getOrDefault("domains", List.of())) {
            OrganizationDomainEntity entity = new OrganizationDomainEntity();
            // The name is normalized first, so " Example.COM " becomes "example.com" before the
            // uniqueness check.
            entity.setName(String.valueOf(domain.get("name")).trim().toLowerCase());
            if (Db.count("from OrganizationDomainEntity d where d.name = :name and d.organization.realmId = :realm and d.organization.id <> :id",
                    "name", entity.getName(), "realm", realm, "id", organization.getId()) > 0) {
                throw ErrorResponse.exception("Domain " + entity.getName() + " is already linked to another organization", Response.Status.CONFLICT);
            }
            entity.setId(UUID.randomUUID().toString());
            // Only a Boolean true marks a domain verified; a missing value, a string or null gives
            // false.
            entity.setVerified(Boolean.TRUE.equals(domain.get("verified")));
            entity.setOrganization(organization);
            organization.getDomains().add(entity);
        }
    }
}
