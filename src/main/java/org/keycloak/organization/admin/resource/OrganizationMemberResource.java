package org.keycloak.organization.admin.resource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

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
import org.keycloak.models.jpa.Db;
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
        if (isMember(user)) {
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
        return invite(uriInfo, user(userId), Map.of());
    }

    /** Mails the address a link to join: its user signs in and joins; a new address registers first. */
    @POST
    @Path("invite-user")
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    public Response inviteUser(@FormParam("email") String email, @FormParam("firstName") String firstName, @FormParam("lastName") String lastName,
            @Context UriInfo uriInfo) {
        auth.requireManage("realm");
        if (email == null || !email.contains("@")) {
            throw ErrorResponse.exception("Invalid email address", Response.Status.BAD_REQUEST);
        }
        UserEntity user = Db.first(UserEntity.class, "from UserEntity where realmId = :realm and lower(email) = :email",
                "realm", auth.realm().getId(), "email", email.trim().toLowerCase());
        if (user != null) {
            return invite(uriInfo, user, Map.of());
        }
        user = new UserEntity();
        user.setEmail(email.trim().toLowerCase());
        return invite(uriInfo, user, Map.of("email", user.getEmail(), "firstName", Objects.toString(firstName, ""), "lastName", Objects.toString(lastName, "")));
    }

    /** The members whose username, email, first or last name holds search (equals it, exact), by username. */
    @GET
    public List<Map<String, Object>> search(@QueryParam("search") String search, @QueryParam("exact") Boolean exact,
            @QueryParam("first") @DefaultValue("0") int first, @QueryParam("max") @DefaultValue("10") int max) {
        auth.requireView("realm");
        return Db.list(UserEntity.class, "from UserEntity u where exists (from UserAttributeEntity a where a.user = u and a.name = :name"
                + " and a.value = :org) and (:value = '' or lower(u.username) like :value or lower(u.email) like :value or lower(u.firstName) like :value"
                + " or lower(u.lastName) like :value) order by u.username", "name", Organizations.MEMBER, "org", organization().getId(),
                "value", OrganizationsResource.pattern(search, exact)).stream().skip(first).limit(max).map(this::representation).toList();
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
            Db.execute("delete from UserAttributeEntity where user.id = :user and name = :name and value = :org", "user", user.getId(),
                    "name", Organizations.MEMBER, "org", id);
        }
        return Response.noContent().build();
    }

    /** Mails the user (a new one not stored) the invitation's link; the notes fill a new user's registration. */
    private Response invite(UriInfo uriInfo, UserEntity user, Map<String, String> more) {
        if (user.getId() != null && isMember(user)) {
            throw ErrorResponse.exception("User is already a member of the organization.", Response.Status.CONFLICT);
        }
        Map<String, String> notes = new HashMap<>(more);
        notes.put("org", organization().getId());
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
        return Db.count("from FederatedIdentityEntity f, IdentityProviderEntity p join p.config c where f.user.id = :user and p.realmId = :realm"
                + " and f.identityProvider = p.alias and key(c) = :name and value(c) = :org", "user", user.getId(), "realm", user.getRealmId(),
                "name", Organizations.MEMBER, "org", id) > 0;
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
        if (!isMember(user)) {
            throw new NotFoundException("Not a member of the organization");
        }
        return user;
    }

    private boolean isMember(UserEntity user) {
        return Models.attributes(user, Organizations.MEMBER).contains(id);
    }

    private OrganizationEntity organization() {
        return OrganizationsResource.find(auth, id);
    }
}
