/*
 * JAX-RS sub-resource for one organization's members, where membership is the MEMBER user
 * attribute. Users are added directly through Organizations.join, or invited by a mailed action
 * token that carries the organization id. user() resolves a realm user and checks whether it is a
 * member, in either direction. managed() tells whether the member came in through one of this
 * organization's linked identity providers; that decides the membershipType in listings and
 * whether delete removes only the membership or the whole user.
 */
package org.keycloak.organization.admin.resource;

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
import org.keycloak.models.jpa.entities.UserEntity;
import org.keycloak.organization.Organizations;
import org.keycloak.services.ErrorResponse;
import org.keycloak.services.resources.admin.AdminAuth;
import org.keycloak.services.resources.admin.UsersResource;

/** An organization's members: users added by id, or invited by mail. */
@Produces(MediaType.APPLICATION_JSON)
public record OrganizationMemberResource(AdminAuth auth, String id) {

    /** Adds the user of that id (plain or a JSON string); 409 when a member already. */
    @POST
    @Consumes({MediaType.APPLICATION_JSON, MediaType.TEXT_PLAIN})
    public Response addMember(String userId) {
        auth.requireManage("realm");
        // The same quote stripping as for provider aliases; member=false makes an existing member
        // fail with 409 before join is called.
        UserEntity user = user(userId.trim().replaceAll("^\"|\"$", ""), false);
        Organizations.join(id, user);
        event("CREATE", user);
        return Response.status(Response.Status.CREATED).build();
    }

    @POST
    @Path("invite-existing-user")
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    public void inviteExistingUser(@FormParam("id") String userId, @Context UriInfo uriInfo) {
        auth.requireManage("realm");
        // An existing user needs only the organization id in the notes; user(..., false) rejects
        // current members with 409.
        invite(uriInfo, user(userId, false), Map.of("org", id));
    }

    /** Invites the address's user, or a new user who registers first. */
    @POST
    @Path("invite-user")
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    public void inviteUser(@FormParam("email") String email, @FormParam("firstName") String firstName, @FormParam("lastName") String lastName,
            @Context UriInfo uriInfo) {
        auth.requireManage("realm");
        // Only a null address or one without "@" is rejected, so "a@b" passes.
        if (email == null || !email.contains("@")) {
            throw ErrorResponse.exception("Invalid email address", Response.Status.BAD_REQUEST);
        }
        UserEntity user = Models.user(auth.realm(), email.trim(), true);
        if (user != null) {
            // This goes back through inviteExistingUser, which repeats the permission check and
            // gives 409 if the found user is already a member.
            inviteExistingUser(user.getId(), uriInfo);
            return;
        }
        // This entity is never persisted here; it only carries the lowercased email for the mail.
        user = new UserEntity();
        user.setEmail(email.trim().toLowerCase());
        // Objects.toString turns missing names into "", which Map.of needs, because it throws on
        // null values.
        invite(uriInfo, user, Map.of("org", id, "email", user.getEmail(), "firstName", Objects.toString(firstName, ""),
                "lastName", Objects.toString(lastName, "")));
    }

    @GET
    public List<Map<String, Object>> search(@QueryParam("search") String search, @QueryParam("exact") boolean exact,
            @QueryParam("first") @DefaultValue("0") int first, @QueryParam("max") @DefaultValue("10") int max) {
        auth.requireView("realm");
        // The base query keeps users with this organization's MEMBER attribute. The added term
        // matches lowercased username, email, first or last name against UsersResource.pattern.
        // Results are ordered by username and paged by first and max, which default to 0 and 10.
        return new Db.Filter("from UserEntity u where exists (from UserAttributeEntity a where a.user = u and a.name = :name and a.value = :org)",
                "name", Organizations.MEMBER, "org", id).and("(lower(u.username) like :value or lower(u.email) like :value or lower(u.firstName)"
                + " like :value or lower(u.lastName) like :value)", "value", UsersResource.pattern(search, exact))
                .query(UserEntity.class, " order by u.username").setFirstResult(first).setMaxResults(max).list().stream().map(this::representation).toList();
    }

    @GET
    @Path("{id}")
    public Map<String, Object> get(@PathParam("id") String userId) {
        auth.requireView("realm");
        // member=true, so a realm user who is not a member gives 404.
        return representation(user(userId, true));
    }

    @GET
    @Path("{id}/organizations")
    public List<Map<String, Object>> getOrganization(@PathParam("id") String userId) {
        auth.requireView("realm");
        // Here {id} is the user's id, not the organization's id that the record holds, and no
        // membership in this organization is required; every organization of the user is listed in
        // brief form.
        return Organizations.of(UsersResource.find(auth.realm(), userId)).stream().map(o -> Organizations.representation(o, true)).toList();
    }

    /** The member leaves; a managed member is removed from the realm. */
    @DELETE
    @Path("{id}")
    public void delete(@PathParam("id") String userId) {
        auth.requireManage("realm");
        UserEntity user = user(userId, true);
        // A managed member is deleted from the realm entirely through Cascade.delete. An unmanaged
        // one loses only this organization's attribute row and keeps any other memberships.
        if (managed(user)) {
            Cascade.delete("USER_ENTITY", "ID", user.getId());
        } else {
            Db.execute("delete from UserAttributeEntity where user.id = :user and name = :name and value = :org", "user", user.getId(),
                    "name", Organizations.MEMBER, "org", id);
        }
        // The user entity is still in memory, so its id can go into the event path after deletion.
        event("DELETE", user);
    }

    private void event(String operation, UserEntity user) {
        auth.event(auth.realm(), operation, "ORGANIZATION_MEMBERSHIP", "organizations/" + id + "/members/" + user.getId(), null);
    }

    /** Mails the user (a new one not stored) an action token link, valid twelve hours; the notes fill a new user's registration. */
    private void invite(UriInfo uriInfo, UserEntity user, Map<String, String> notes) {
        try {
            // 43200 = 12 × 3600, twelve hours.
            ActionTokens.send(uriInfo, auth.realm(), user, ActionTokens.ORGANIZATION_INVITE, notes, 43200);
        } catch (MessagingException e) {
            // Only mail failures become a 500 with this message; other exceptions propagate
            // unchanged.
            throw ErrorResponse.exception("Failed to send invite email", Response.Status.INTERNAL_SERVER_ERROR);
        }
    }

    private Map<String, Object> representation(UserEntity user) {
        Map<String, Object> rep = UsersResource.representation(user, false);
        // This adds to the normal user representation, built with its second argument false.
        rep.put("membershipType", managed(user) ? "MANAGED" : "UNMANAGED");
        return rep;
    }

    /** Whether the member came through one of the organization's identity providers. */
    private boolean managed(UserEntity user) {
        // This counts the user's federated identities whose provider, in the user's realm, carries
        // the config entry MEMBER = this organization's id. A user federated through a provider
        // whose kc.org is this id counts 1, giving true.
        return Db.count("from FederatedIdentityEntity f, IdentityProviderEntity p join p.config c where f.user.id = :user and p.realmId = :realm"
                + " and f.identityProvider = p.alias and key(c) = :name and value(c) = :org", "user", user.getId(), "realm", user.getRealmId(),
                "name", Organizations.MEMBER, "org", id) > 0;
    }

    /** The realm's user of that id; 404 unless a member (member), 409 when a member (!member). */
    private UserEntity user(String userId, boolean member) {
        UserEntity user = UsersResource.find(auth.realm(), userId);
        // One comparison covers both modes: member=true with no matching attribute gives 404, and
        // member=false with a matching attribute gives 409; otherwise the user is returned.
        if (Models.attributes(user, Organizations.MEMBER).contains(id) != member) {
            throw member ? new NotFoundException("Not a member of the organization")
                    : ErrorResponse.exception("User is already a member of the organization.", Response.Status.CONFLICT);
        }
        return user;
    }
}
