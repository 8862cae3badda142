package org.keycloak.organization.admin.resource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jakarta.mail.MessagingException;
import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.DefaultValue;
import jakarta.ws.rs.FormParam;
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

import org.keycloak.authentication.actiontoken.ActionTokens;
import org.keycloak.models.jpa.Cascade;
import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.entities.OrganizationEntity;
import org.keycloak.models.jpa.entities.UserEntity;
import org.keycloak.organization.Organizations;
import org.keycloak.representations.Representations;
import org.keycloak.services.ErrorResponse;
import org.keycloak.services.resources.admin.AdminAuth;

/**
 * The members of an organization: users of the realm added by id or by an invitation mail whose
 * link (an action token) makes them members, new users after they register.
 */
@Produces(MediaType.APPLICATION_JSON)
public class OrganizationMemberResource {

    private static final int INVITATION_LIFESPAN = 43200;
    private static final String MEMBERS = "from UserEntity u where exists (from UserAttributeEntity a where a.user = u and a.name = :name and a.value = :org)";

    private final AdminAuth auth;
    private final String id;

    public OrganizationMemberResource(AdminAuth auth, String id) {
        this.auth = auth;
        this.id = id;
    }

    /** Adds the realm's user of that id (the body, plain or a JSON string); 409 when it is a member already. */
    @POST
    @Consumes({MediaType.APPLICATION_JSON, MediaType.TEXT_PLAIN})
    public Response addMember(String userId) {
        auth.requireManage("realm");
        UserEntity user = user(userId.trim().replaceAll("^\"|\"$", ""));
        if (Models.attributes(user, Organizations.MEMBER).contains(id)) {
            throw ErrorResponse.exception("User is already a member of the organization.", Response.Status.CONFLICT);
        }
        Organizations.join(organization().getId(), user);
        return Response.status(Response.Status.CREATED).build();
    }

    /** Mails the realm's user of that id a link to join the organization. */
    @POST
    @Path("invite-existing-user")
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    public Response inviteExistingUser(@FormParam("id") String userId, @Context UriInfo uriInfo) {
        auth.requireManage("realm");
        return invite(uriInfo, user(userId));
    }

    /**
     * Mails the address a link to join the organization: the realm's user of that email signs in
     * and joins; for a new address the link opens the registration first.
     */
    @POST
    @Path("invite-user")
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    public Response inviteUser(@FormParam("email") String email, @FormParam("firstName") String firstName, @FormParam("lastName") String lastName,
            @Context UriInfo uriInfo) {
        auth.requireManage("realm");
        if (email == null || !email.contains("@")) {
            throw ErrorResponse.exception("Invalid email address", Response.Status.BAD_REQUEST);
        }
        UserEntity user = Models.session().createQuery("from UserEntity where realmId = :realm and lower(email) = :email", UserEntity.class)
                .setParameter("realm", auth.realm().getId()).setParameter("email", email.trim().toLowerCase()).setMaxResults(1).uniqueResult();
        if (user == null) {
            user = new UserEntity();
            user.setEmail(email.trim().toLowerCase());
            user.setFirstName(firstName);
            user.setLastName(lastName);
        }
        return invite(uriInfo, user);
    }

    /** The members whose username, email, first or last name holds search (equals it, exact), by username. */
    @GET
    public List<Map<String, Object>> search(@QueryParam("search") String search, @QueryParam("exact") Boolean exact,
            @QueryParam("first") @DefaultValue("0") int first, @QueryParam("max") @DefaultValue("10") int max) {
        auth.requireView("realm");
        String value = search == null ? "" : Boolean.TRUE.equals(exact) ? search.toLowerCase() : "%" + search.toLowerCase() + "%";
        return Models.session().createQuery(MEMBERS + " and (:value = '' or lower(u.username) like :value or lower(u.email) like :value"
                + " or lower(u.firstName) like :value or lower(u.lastName) like :value) order by u.username", UserEntity.class)
                .setParameter("name", Organizations.MEMBER).setParameter("org", organization().getId()).setParameter("value", value)
                .setFirstResult(first).setMaxResults(max).list().stream().map(this::representation).toList();
    }

    @GET
    @Path("{id}")
    public Map<String, Object> get(@PathParam("id") String userId) {
        auth.requireView("realm");
        return representation(member(userId));
    }

    /** The organizations of the realm's user of that id. */
    @GET
    @Path("{id}/organizations")
    public List<Map<String, Object>> getOrganization(@PathParam("id") String userId) {
        auth.requireView("realm");
        return Organizations.of(user(userId)).stream().map(o -> Organizations.representation(o, true)).toList();
    }

    /** The member leaves the organization; a managed member is removed from the realm. */
    @DELETE
    @Path("{id}")
    public Response delete(@PathParam("id") String userId) {
        auth.requireManage("realm");
        UserEntity user = member(userId);
        if (managed(user)) {
            Cascade.delete("USER_ENTITY", "ID", user.getId());
        } else {
            Models.session().createMutationQuery("delete from UserAttributeEntity where user.id = :user and name = :name and value = :org")
                    .setParameter("user", user.getId()).setParameter("name", Organizations.MEMBER).setParameter("org", id).executeUpdate();
        }
        return Response.noContent().build();
    }

    private Response invite(UriInfo uriInfo, UserEntity user) {
        if (user.getId() != null && Models.attributes(user, Organizations.MEMBER).contains(id)) {
            throw ErrorResponse.exception("User is already a member of the organization.", Response.Status.CONFLICT);
        }
        Map<String, String> notes = new HashMap<>(Map.of("org", organization().getId()));
        if (user.getId() == null) {
            Map.of("email", user.getEmail(), "firstName", String.valueOf(user.getFirstName()), "lastName", String.valueOf(user.getLastName()))
                    .forEach((key, value) -> notes.put(key, value.equals("null") ? "" : value));
        }
        try {
            ActionTokens.send(uriInfo, auth.realm(), user, ActionTokens.ORGANIZATION_INVITE, notes, INVITATION_LIFESPAN);
        } catch (MessagingException e) {
            throw ErrorResponse.exception("Failed to send invite email", Response.Status.INTERNAL_SERVER_ERROR);
        }
        return Response.noContent().build();
    }

    private Map<String, Object> representation(UserEntity user) {
        Map<String, Object> rep = Representations.simple(user);
        rep.remove("realmId");
        rep.remove("serviceAccountClientLink");
        rep.put("membershipType", managed(user) ? "MANAGED" : "UNMANAGED");
        return rep;
    }

    /** Whether the member came through one of the organization's identity providers. */
    private boolean managed(UserEntity user) {
        return Models.session().createQuery("select count(f) from FederatedIdentityEntity f, IdentityProviderEntity p join p.config c"
                + " where f.user.id = :user and p.realmId = :realm and f.identityProvider = p.alias and key(c) = :name and value(c) = :org", Long.class)
                .setParameter("user", user.getId()).setParameter("realm", user.getRealmId()).setParameter("name", Organizations.MEMBER)
                .setParameter("org", id).getSingleResult() > 0;
    }

    private UserEntity user(String userId) {
        UserEntity user = Models.session().get(UserEntity.class, userId);
        if (user == null || !user.getRealmId().equals(auth.realm().getId())) {
            throw new NotFoundException("User not found");
        }
        return user;
    }

    private UserEntity member(String userId) {
        UserEntity user = user(userId);
        if (!Models.attributes(user, Organizations.MEMBER).contains(id)) {
            throw new NotFoundException("Not a member of the organization");
        }
        return user;
    }

    private OrganizationEntity organization() {
        return OrganizationsResource.find(auth, id);
    }
}
