package org.keycloak.organization.admin.resource;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DefaultValue;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.NotFoundException;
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
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.organization.Organizations;
import org.keycloak.services.ErrorResponse;
import org.keycloak.services.resources.admin.AdminAuth;

/**
 * The realm's organizations (admin/realms/{realm}/organizations): found only when the realm has
 * them on. Reading takes view-realm, changing manage-realm.
 */
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
public class OrganizationsResource {

    private final AdminAuth auth;

    public OrganizationsResource(AdminAuth auth) {
        this.auth = auth;
        Organizations.requireEnabled(auth.realm());
    }

    /** Creates an organization from its representation (name, enabled, domains); 409 when its name or a domain is taken in the realm. */
    @POST
    public Response create(Map<String, Object> rep, @Context UriInfo uriInfo) {
        auth.requireManage("realm");
        OrganizationEntity organization = new OrganizationEntity();
        organization.setId(UUID.randomUUID().toString());
        organization.setRealmId(auth.realm().getId());
        organization.setEnabled(true);
        update(auth.realm(), organization, rep);
        Models.session().persist(organization);
        return Response.created(uriInfo.getAbsolutePathBuilder().path(organization.getId()).build()).build();
    }

    /** The organizations whose name or a domain holds search (equals it, exact), by name, paged; q asks attributes, which they lack. */
    @GET
    public List<Map<String, Object>> search(@QueryParam("search") String search, @QueryParam("exact") Boolean exact, @QueryParam("q") String q,
            @QueryParam("first") @DefaultValue("0") int first, @QueryParam("max") @DefaultValue("10") int max,
            @QueryParam("briefRepresentation") @DefaultValue("true") boolean brief) {
        auth.requireView("realm");
        if (q != null && !q.isBlank()) {
            return List.of();
        }
        return Db.list(OrganizationEntity.class, "from OrganizationEntity o where o.realmId = :realm and (:value = '' or lower(o.name) like :value"
                + " or exists (from OrganizationDomainEntity d where d.organization = o and lower(d.name) like :value)) order by o.name",
                "realm", auth.realm().getId(), "value", pattern(search, exact)).stream().skip(first).limit(max)
                .map(o -> Organizations.representation(o, brief)).toList();
    }

    @Path("{id}")
    public OrganizationResource get(@PathParam("id") String id) {
        return new OrganizationResource(auth, find(auth, id).getId());
    }

    /** The realm's organization of that id, in the current transaction; 404 when there is none. */
    static OrganizationEntity find(AdminAuth auth, String id) {
        OrganizationEntity organization = Models.session().get(OrganizationEntity.class, id);
        if (organization == null || !organization.getRealmId().equals(auth.realm().getId())) {
            throw new NotFoundException("Organization not found");
        }
        return organization;
    }

    /** "" for no search; the search in lower case, exact or as a part. */
    static String pattern(String search, Boolean exact) {
        return search == null ? "" : Boolean.TRUE.equals(exact) ? search.toLowerCase() : "%" + search.toLowerCase() + "%";
    }

    /** Sets the organization's fields from the representation: 400 without a name, 409 when the name or a domain is another's. */
    @SuppressWarnings("unchecked")
    static void update(RealmEntity realm, OrganizationEntity organization, Map<String, Object> rep) {
        String name = (String) rep.get("name");
        if (name == null || name.isBlank()) {
            throw ErrorResponse.exception("Name can not be null", Response.Status.BAD_REQUEST);
        }
        if (Db.count("from OrganizationEntity where realmId = :realm and name = :name and id <> :id", "realm", realm.getId(), "name", name,
                "id", organization.getId()) > 0) {
            throw ErrorResponse.exception("A organization with the same name already exists.", Response.Status.CONFLICT);
        }
        organization.setName(name);
        organization.setEnabled(!Boolean.FALSE.equals(rep.get("enabled")));
        organization.getDomains().clear();
        for (Map<String, Object> domain : (List<Map<String, Object>>) rep.getOrDefault("domains", List.of())) {
            String domainName = String.valueOf(domain.get("name")).trim().toLowerCase();
            if (Db.count("from OrganizationDomainEntity d where d.name = :name and d.organization.realmId = :realm and d.organization.id <> :id",
                    "name", domainName, "realm", realm.getId(), "id", organization.getId()) > 0) {
                throw ErrorResponse.exception("Domain " + domainName + " is already linked to another organization", Response.Status.CONFLICT);
            }
            OrganizationDomainEntity entity = new OrganizationDomainEntity();
            entity.setId(UUID.randomUUID().toString());
            entity.setName(domainName);
            entity.setVerified(Boolean.TRUE.equals(domain.get("verified")));
            entity.setOrganization(organization);
            organization.getDomains().add(entity);
        }
    }
}
