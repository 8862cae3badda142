/*
 * Serves the admin endpoints of one user: the representation, credentials, sessions, consents,
 * identity-provider links, group membership, action mails and impersonation. Each endpoint first
 * passes a permission helper (view, manage or membership), which then resolves the user so that an
 * unknown id gives 404. A change then writes entities and records an admin event through event().
 * Static helpers for passwords, required actions, group paths and session representations are also
 * used by other resources.
 */
package org.keycloak.services.resources.admin;

import static org.keycloak.models.jpa.Models.session;
import static org.keycloak.representations.Representations.map;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jakarta.mail.MessagingException;
import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.DefaultValue;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.NewCookie;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.Response.Status;
import jakarta.ws.rs.core.UriInfo;

import org.keycloak.authentication.actiontoken.ActionTokens;
import org.keycloak.events.EventRecorder;
import org.keycloak.models.jpa.Cascade;
import org.keycloak.models.jpa.Db;
import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.Passwords;
import org.keycloak.models.jpa.entities.ClientEntity;
import org.keycloak.models.jpa.entities.CredentialEntity;
import org.keycloak.models.jpa.entities.FederatedIdentityEntity;
import org.keycloak.models.jpa.entities.GroupEntity;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.models.jpa.entities.UserEntity;
import org.keycloak.models.jpa.entities.UserRequiredActionEntity;
import org.keycloak.models.jpa.session.PersistentUserSessionEntity;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.protocol.oidc.Tokens;
import org.keycloak.protocol.oidc.endpoints.LoginStatusIframeEndpoint;
import org.keycloak.protocol.oidc.endpoints.LogoutEndpoint;
import org.keycloak.representations.Representations;
import org.keycloak.services.ErrorResponse;
import org.keycloak.services.resources.PublicRealmResource;
import org.keycloak.storage.ldap.LdapStorage;
import org.keycloak.theme.Theme;

/** One user of a realm: its representation, credentials, sessions, consents, links, groups and mails. */
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
public record UserResource(AdminAuth auth, String id) {

    /**
     * Only resolves the user; the callers do the permission check before it.
     */
    private UserEntity user() {
        return UsersResource.find(auth.realm(), id);
    }

    /**
     * Read permission first, then the lookup, so a denied caller never sees whether the user
     * exists.
     */
    private UserEntity view() {
        auth.requireView("users");
        return user();
    }

    private UserEntity manage() {
        auth.requireManage("users");
        return user();
    }

    /** The user, when the caller has manage-users, the users' manage-group-membership or the group's manage-membership. */
    private UserEntity membership(String groupId) {
        // Group membership needs no manage-users if the caller may manage membership of all users
        // or of that group.
        AdminAuth.check(auth.has("manage-users") || auth.granted("users", null, "manage-group-membership")
                || auth.granted("group", groupId, "manage-membership"));
        return user();
    }

    /** Records an admin event of the user (a GROUP_MEMBERSHIP under /groups). */
    private void event(String operation, String path, Object rep) {
        // Example: path "/groups/g1" records GROUP_MEMBERSHIP at "users/<id>/groups/g1"; path ""
        // records USER at "users/<id>".
        auth.event(auth.realm(), operation, path.startsWith("/groups") ? "GROUP_MEMBERSHIP" : "USER", "users/" + id + path, rep);
    }

    @GET
    public Map<String, Object> getUser(@QueryParam("userProfileMetadata") boolean metadata) {
        // The same representation as the user list, built from the viewed entity.
        Map<String, Object> rep = UsersResource.representation(view(), true);
        if (metadata) {
            // The profile metadata is added only on request.
            rep.put("userProfileMetadata", UserProfileResource.metadata(auth.realm()));
        }
        return rep;
    }

    /** Sets what the representation gives; 409 for a taken username or email. */
    @PUT
    public void updateUser(Map<String, Object> rep) {
        UserEntity user = manage();
        // The local entity is updated first, then LdapStorage.update pushes the changed user to
        // its directory.
        UsersResource.update(auth.realm(), user, rep);
        LdapStorage.update(user);
        event("UPDATE", "", rep);
    }

    /** Deletes the user with all it holds and its sessions. */
    @DELETE
    public void deleteUser() {
        // The directory entry is handled first, then sessions are ended, and the cascade removes
        // the user row and dependent rows last.
        LdapStorage.delete(manage());
        event("DELETE", "", null);
        endSessions(null);
        Cascade.delete("USER_ENTITY", "ID", id);
    }

    @GET
    @Path("credentials")
    public List<Map<String, Object>> credentials() {
        // Credential rows as stored, ordered by priority.
        return credentials(view()).stream().map(credential -> {
            Map<String, Object> rep = Representations.simple(credential);
            // The secret part never leaves the server; the rest of the row is returned.
            rep.remove("secretData");
            return rep;
        }).toList();
    }

    @DELETE
    @Path("credentials/{credentialId}")
    public void removeCredential(@PathParam("credentialId") String credentialId) {
        // credential() makes a credential of another user give 404 rather than deleting it.
        session().remove(credential(manage(), credentialId));
        event("ACTION", "/credentials/" + credentialId, null);
    }

    @PUT
    @Path("credentials/{credentialId}/userLabel")
    @Consumes(MediaType.TEXT_PLAIN)
    public void setCredentialUserLabel(@PathParam("credentialId") String credentialId, String label) {
        // A blank label clears it; other labels are trimmed.
        credential(manage(), credentialId).setUserLabel(label == null || label.isBlank() ? null : label.trim());
        event("ACTION", "/credentials/" + credentialId + "/userLabel", null);
    }

    @POST
    @Path("credentials/{credentialId}/moveToFirst")
    public void moveCredentialToFirst(@PathParam("credentialId") String credentialId) {
        moveCredentialAfter(credentialId, null);
    }

    /** Puts the credential right after the other (null: first); the priorities become 10, 20, ... */
    @POST
    @Path("credentials/{credentialId}/moveAfter/{newPreviousCredentialId}")
    public void moveCredentialAfter(@PathParam("credentialId") String credentialId, @PathParam("newPreviousCredentialId") String previousId) {
        // Example: A, B, C at 10, 20, 30 and C moved after A: removing C leaves [A, B], inserting
        // at index 1 gives [A, C, B], renumbered 10, 20, 30.
        UserEntity user = manage();
        CredentialEntity moved = credential(user, credentialId);
        // Copied into a mutable list so the moved credential can be taken out and reinserted.
        List<CredentialEntity> order = new ArrayList<>(credentials(user));
        order.remove(moved);
        order.add(previousId == null ? 0 : order.indexOf(credential(user, previousId)) + 1, moved);
        // Every credential is renumbered, not only the moved one, so gaps and ties from earlier
        // orders disappear.
        for (int i = 0; i < order.size(); i++) {
            order.get(i).setPriority((i + 1) * 10);
        }
        event("ACTION", "/credentials/" + credentialId + "/move", null);
    }

    /** Sets the user's password (a temporary one adds UPDATE_PASSWORD). */
    @PUT
    @Path("reset-password")
    public void resetPassword(Map<String, Object> credential) {
        UserEntity user = manage();
        // An empty or non-string value is refused here, while password() alone would skip it
        // without error.
        if (credential == null || !(credential.get("value") instanceof String value) || value.isEmpty()) {
            throw ErrorResponse.exception("Password must not be empty", Status.BAD_REQUEST);
        }
        password(user, credential);
        event("ACTION", "/reset-password", null);
    }

    @PUT
    @Path("disable-credential-types")
    public void disableCredentialType(List<String> types) {
        manage();
        // Deletes every credential of the listed types in one statement; types the user lacks are
        // ignored.
        Db.execute("delete from CredentialEntity where user.id = :user and type in :types", "user", id, "types", types);
        event("ACTION", "/disable-credential-types", types);
    }

    /** The password for a user linked to an LDAP provider, which the directory checks; else none. */
    @GET
    @Path("configured-user-storage-credential-types")
    public List<String> getConfiguredUserStorageCredentialTypes() {
        // Only a federation link that resolves to an LDAP provider yields the password type.
        return LdapStorage.provider(view().getFederationLink()) == null ? List.of() : List.of("password");
    }

    @GET
    @Path("sessions")
    public List<Map<String, Object>> getSessions() {
        // Online sessions of every client.
        return sessions(view(), false, null);
    }

    @GET
    @Path("offline-sessions/{clientUuid}")
    public List<Map<String, Object>> getOfflineSessions(@PathParam("clientUuid") String clientUuid) {
        // The path value is a client's internal id, matched against the sessions' client keys.
        return sessions(view(), true, clientUuid);
    }

    @POST
    @Path("logout")
    public void logout() {
        // Checks permission and existence before any session ends.
        manage();
        endSessions(null);
        event("ACTION", "/logout", null);
    }

    /** The clients consented to (with the scopes) or holding offline tokens. */
    @GET
    @Path("consents")
    public List<Map<String, Object>> getConsents() {
        view();
        Map<String, Map<String, Object>> consents = new LinkedHashMap<>();
        // Keyed by public clientId, in clientId order; lastUpdatedDate falls back to the creation
        // date.
        for (Object[] row : Db.list(Object[].class, "select c.id, k.clientId, c.createdDate, coalesce(c.lastUpdatedDate, c.createdDate) from"
                + " UserConsentEntity c, ClientEntity k where c.user.id = :user and k.id = c.clientId order by k.clientId", "user", id)) {
            // Each consent lists its granted scope names, sorted.
            consents.put((String) row[1], map("clientId", row[1], "grantedClientScopes", Db.list(String.class, "select s.name from"
                    + " UserConsentClientScopeEntity g, ClientScopeEntity s where g.userConsent.id = :consent and s.id = g.scopeId order by s.name",
                    "consent", row[0]), "createdDate", row[2], "lastUpdatedDate", row[3], "additionalGrants", List.of()));
        }
        // Clients with offline sessions of this user get an "Offline Token" grant; a client with
        // only offline sessions gets an entry without dates or scopes.
        for (String clientId : Db.list(String.class, "select distinct k.clientId from PersistentUserSessionEntity s, PersistentClientSessionEntity c,"
                + " ClientEntity k where s.userId = :user and s.offline = true and c.userSessionId = s.id and k.id = c.clientId", "user", id)) {
            consents.computeIfAbsent(clientId, c -> map("clientId", c, "grantedClientScopes", List.of()))
                    .put("additionalGrants", List.of(Map.of("client", clientId, "key", "Offline Token")));
        }
        return new ArrayList<>(consents.values());
    }

    /** Revokes the consent and ends the offline sessions of the client; 404 without either. */
    @DELETE
    @Path("consents/{client}")
    public void revokeConsent(@PathParam("client") String clientId) {
        manage();
        // The path value is looked up through Models.client within the caller's realm.
        ClientEntity client = Models.client(auth.realm(), clientId);
        if (client == null) {
            throw new NotFoundException("Client not found");
        }
        // Consent ids are read before sessions are ended, so both counts describe the state before
        // this call.
        List<String> consents = Db.list(String.class, "select c.id from UserConsentEntity c where c.user.id = :user and c.clientId = :client",
                "user", id, "client", client.getId());
        // endSessions runs first, so the client's offline sessions end even on the path that then
        // answers 404 because the count is zero and there are no consents.
        if (endSessions(client.getId()) == 0 && consents.isEmpty()) {
            throw new NotFoundException("Consent nor offline token not found");
        }
        // Each consent is removed with its dependent rows.
        consents.forEach(consent -> Cascade.delete("USER_CONSENT", "ID", consent));
        event("ACTION", "/consents/" + clientId, null);
    }

    @GET
    @Path("federated-identity")
    public List<Map<String, Object>> getFederatedIdentity() {
        view();
        // One entry per linked provider, ordered by alias.
        return Db.list(FederatedIdentityEntity.class, "from FederatedIdentityEntity where user.id = :user order by identityProvider", "user", id)
                .stream().map(link -> map("identityProvider", link.getIdentityProvider(), "userId", link.getFederatedUserId(),
                        "userName", link.getFederatedUsername())).toList();
    }

    /** Links the user to its account at the identity provider; 409 when linked already. */
    @POST
    @Path("federated-identity/{provider}")
    public void addFederatedIdentity(@PathParam("provider") String provider, Map<String, String> rep) {
        UserEntity user = manage();
        // The existing link is checked before the provider exists, so a linked alias answers 409
        // even if the provider is gone.
        if (link(provider) != null) {
            throw ErrorResponse.exception("User is already linked with provider", Status.CONFLICT);
        }
        // The provider must be an alias of the user's realm.
        if (Db.count("from IdentityProviderEntity where realmId = :realm and alias = :alias", "realm", user.getRealmId(), "alias", provider) == 0) {
            throw new NotFoundException("Identity Provider not found");
        }
        // userId and userName come from the body; missing keys are stored as null.
        session().persist(new FederatedIdentityEntity(user, provider, rep.get("userId"), rep.get("userName")));
        event("CREATE", "/federated-identity/" + provider, rep);
    }

    @DELETE
    @Path("federated-identity/{provider}")
    public void removeFederatedIdentity(@PathParam("provider") String provider) {
        manage();
        // Only this user's link to that alias is looked up.
        FederatedIdentityEntity link = link(provider);
        if (link == null) {
            throw new NotFoundException("Link not found");
        }
        session().remove(link);
        event("DELETE", "/federated-identity/" + provider, null);
    }

    /** The groups the user is a member of, by path; search in their names. */
    @GET
    @Path("groups")
    public List<Map<String, Object>> groupMembership(@QueryParam("search") String search, @QueryParam("first") @DefaultValue("0") int first,
            @QueryParam("max") @DefaultValue("100") int max, @QueryParam("briefRepresentation") @DefaultValue("true") boolean brief) {
        view();
        // The case-insensitive search matches group names, not paths; sorting is by full path, and
        // paging runs after it, so first and max count filtered groups.
        return memberships().stream().filter(group -> search == null || group.getName().toLowerCase().contains(search.toLowerCase()))
                .map(group -> group(group, brief)).sorted((a, b) -> ((String) a.get("path")).compareTo((String) b.get("path")))
                .skip(first).limit(max < 0 ? Long.MAX_VALUE : max).toList();
    }

    @GET
    @Path("groups/count")
    public Map<String, Long> getGroupMembershipCount(@QueryParam("search") String search) {
        // max -1 turns the limit off, so the count covers every matching group.
        return Map.of("count", (long) groupMembership(search, 0, -1, true).size());
    }

    @PUT
    @Path("groups/{groupId}")
    public void joinGroup(@PathParam("groupId") String groupId) {
        // Permission is checked for this group id before the group is resolved.
        UserEntity user = membership(groupId);
        GroupEntity group = GroupResource.group(auth.realm(), groupId);
        // Joining an existing membership changes nothing and records no event.
        if (memberships().stream().noneMatch(g -> g.getId().equals(groupId))) {
            Models.join(user, group.getId());
            event("CREATE", "/groups/" + groupId, group(group, true));
        }
    }

    @DELETE
    @Path("groups/{groupId}")
    public void removeMembership(@PathParam("groupId") String groupId) {
        // The group lookup gives 404 for an unknown group, since the delete would otherwise match
        // no rows and succeed.
        membership(groupId);
        GroupResource.group(auth.realm(), groupId);
        // Removes only the direct membership; memberships in subgroups stay.
        Db.execute("delete from UserGroupMembershipEntity where user.id = :user and groupId = :group", "user", id, "group", groupId);
        event("DELETE", "/groups/" + groupId, null);
    }

    /** Mails a link (valid lifespan seconds, else twelve hours) that runs the actions, then goes to the client's redirect URI. */
    @PUT
    @Path("execute-actions-email")
    public Response executeActionsEmail(@QueryParam("redirect_uri") String redirectUri, @QueryParam("client_id") String clientId,
            @QueryParam("lifespan") Integer lifespan, List<String> actions, @Context UriInfo uriInfo) {
        // Sends the listed actions; a null list is sent as no actions.
        return mail(ActionTokens.EXECUTE_ACTIONS, actions, redirectUri, clientId, lifespan, uriInfo);
    }

    @PUT
    @Path("reset-password-email")
    public Response resetPasswordEmail(@QueryParam("redirect_uri") String redirectUri, @QueryParam("client_id") String clientId,
            @Context UriInfo uriInfo) {
        // A reset mail is an execute-actions mail with UPDATE_PASSWORD and the default lifespan,
        // and it is recorded as execute-actions-email.
        return mail(ActionTokens.EXECUTE_ACTIONS, List.of("UPDATE_PASSWORD"), redirectUri, clientId, null, uriInfo);
    }

    @PUT
    @Path("send-verify-email")
    public Response sendVerifyEmail(@QueryParam("redirect_uri") String redirectUri, @QueryParam("client_id") String clientId,
            @QueryParam("lifespan") Integer lifespan, @Context UriInfo uriInfo) {
        // Verify mails carry no actions.
        return mail(ActionTokens.VERIFY_EMAIL, List.of(), redirectUri, clientId, lifespan, uriInfo);
    }

    /**
     * Permission and existence are checked before any error about the user's email or state.
     */
    private Response mail(String type, List<String> actions, String redirectUri, String clientId, Integer lifespan, UriInfo uriInfo) {
        UserEntity user = manage();
        RealmEntity realm = auth.realm();
        // A missing email is reported before the disabled state.
        if (user.getEmail() == null || !user.isEnabled()) {
            return ErrorResponse.error(user.getEmail() == null ? "User email missing" : "User is disabled", Status.BAD_REQUEST);
        }
        // Actions are stored as one space-separated string.
        Map<String, String> notes = new LinkedHashMap<>(Map.of("actions", String.join(" ", actions == null ? List.of() : actions)));
        if (redirectUri != null) {
            // A redirect needs a client_id naming an enabled client of the realm whose registered
            // redirect URIs accept it; without a redirect the client_id is not stored at all.
            ClientEntity client = clientId == null ? null : Models.client(realm, clientId);
            if (client == null || !client.isEnabled() || !TokenManager.matches(client, redirectUri, client.getRedirectUris(), uriInfo)) {
                return ErrorResponse.error("Invalid redirect uri.", Status.BAD_REQUEST);
            }
            notes.put("client_id", clientId);
            notes.put("redirect_uri", redirectUri);
        }
        try {
            // 43200 seconds is 12 × 3600; a given lifespan is passed on as it is.
            ActionTokens.send(uriInfo, realm, user, type, notes, lifespan == null ? 43200 : lifespan);
        } catch (MessagingException e) {
            // A mail failure is answered with 500 and records no admin event.
            return ErrorResponse.error("Failed to send execute actions email", Status.INTERNAL_SERVER_ERROR);
        }
        // Any type other than verify-email is recorded under the execute-actions path.
        event("ACTION", type.equals(ActionTokens.VERIFY_EMAIL) ? "/send-verify-email" : "/execute-actions-email", actions);
        return Response.noContent().build();
    }

    /** Impersonation: a browser session of the user (its cookies) and where to go on. */
    @POST
    @Path("impersonation")
    public Response impersonate(@Context UriInfo uriInfo) {
        // Needs the impersonation role or the users' impersonate permission; manage-users alone is
        // not enough.
        AdminAuth.check(auth.has("impersonation") || auth.granted("users", null, "impersonate"));
        UserEntity user = user();
        RealmEntity realm = auth.realm();
        // A new online session of the impersonated user, started and refreshed now.
        PersistentUserSessionEntity session = new PersistentUserSessionEntity();
        session.setId(Tokens.id());
        session.setRealmId(realm.getId());
        session.setUserId(id);
        session.setCreatedOn(TokenManager.now());
        session.setLastSessionRefresh(TokenManager.now());
        session().persist(session);
        // The expiry is computed from the persisted session, and it is used for both the signed
        // token and the cookie lifetimes.
        int expiry = TokenManager.expiry(realm, session);
        String url = PublicRealmResource.url(uriInfo, realm);
        // The identity token names the user and the new session and is signed with HS512 by the
        // realm.
        String identity = Tokens.sign(realm, Map.of("iss", url, "sub", id, "sid", session.getId(), "typ", "Serialized-ID", "exp", expiry), "HS512");
        // A login-style IMPERSONATE event for the user, with the impersonating admin's id in its
        // details.
        EventRecorder.record(realm, "IMPERSONATE", null, id, session.getId(), null, null, Map.of("impersonator", auth.userId()));
        event("ACTION", "/impersonation", null);
        // sameRealm tells the console whether the admin and the user share a realm; the body
        // points to the realm's account page.
        return Response.ok(Map.of("sameRealm", auth.realmName().equals(auth.callerRealm()), "redirect", url + "/account"))
                .cookie(cookie(realm, LogoutEndpoint.IDENTITY_COOKIE, identity, expiry, true),
                        cookie(realm, LoginStatusIframeEndpoint.SESSION_COOKIE, session.getId(), expiry, false)).build();
    }

    private static NewCookie cookie(RealmEntity realm, String name, String value, int expiry, boolean httpOnly) {
        // maxAge is the expiry minus now in seconds; the cookie path limits it to the realm's
        // URLs.
        return new NewCookie.Builder(name).value(value).path("/realms/" + realm.getName() + "/").maxAge(expiry - TokenManager.now())
                .httpOnly(httpOnly).sameSite(NewCookie.SameSite.LAX).build();
    }

    @GET
    @Path("unmanaged-attributes")
    public Map<String, List<String>> getUnmanagedAttributes() {
        Map<String, List<String>> attributes = UsersResource.attributes(view());
        // Anything the profile does not name is unmanaged, including attributes that kept() would
        // drop.
        attributes.keySet().removeAll(UserProfileResource.managed(auth.realm()));
        return attributes;
    }

    @Path("role-mappings")
    public RoleMapperResource getRoleMappings() {
        // user() gives 404 for an unknown user before the sub-resource exists; permission is
        // checked there.
        return new RoleMapperResource(auth, user().getId(), false);
    }

    /** Sets the credential representation's password (400 when it breaks the realm's password policy); temporary adds UPDATE_PASSWORD. */
    static void password(UserEntity user, Map<String, Object> credential) {
        // A missing type counts as password; other types, or a missing or non-string value, change
        // nothing.
        if ("password".equals(credential.getOrDefault("type", "password")) && credential.get("value") instanceof String value) {
            // The policy is checked against the user's username and email; a failure gives a
            // message key and its parameter.
            String[] broken = Passwords.policyError(session().get(RealmEntity.class, user.getRealmId()), user.getUsername(), user.getEmail(), value);
            if (broken != null) {
                // The 400 carries the key and the English login-theme text for it.
                throw TokenManager.error(400, broken[0], Theme.text(Theme.themeMessages("login", "en"), broken[0], broken[1]));
            }
            Passwords.set(user, value);
            // Only an exact Boolean true makes it temporary.
            if (Boolean.TRUE.equals(credential.get("temporary"))) {
                requireAction(user, "UPDATE_PASSWORD");
            }
        }
    }

    static void requireAction(UserEntity user, String action) {
        // Adding an action that is already required does nothing.
        if (Db.count("from UserRequiredActionEntity where user.id = :user and action = :action", "user", user.getId(), "action", action) == 0) {
            UserRequiredActionEntity required = new UserRequiredActionEntity();
            required.setUser(user);
            required.setAction(action);
            session().persist(required);
        }
    }

    /** The realm's groups under the parent (null: the top ones), by name. */
    static List<GroupEntity> children(RealmEntity realm, String parentId) {
        // coalesce maps a null parent to '', so parentId null selects the top-level groups with
        // the same query.
        return Db.list(GroupEntity.class, "from GroupEntity where realmId = :realm and coalesce(parentId, '') = :parent order by name",
                "realm", realm.getId(), "parent", parentId == null ? "" : parentId);
    }

    /** The realm's group at the path ("/top/sub"); null when there is none. */
    static GroupEntity group(RealmEntity realm, String path) {
        GroupEntity group = null;
        // The leading slash is dropped: "/top/sub" gives "top", then "sub", each looked up among
        // the children of the previous match.
        for (String name : path.replaceAll("^/", "").split("/")) {
            group = children(realm, group == null ? null : group.getId()).stream().filter(g -> g.getName().equals(name)).findFirst().orElse(null);
            if (group == null) {
                return null;
            }
        }
        return group;
    }

    /** id, name, path (and parent); not brief: also the attributes. */
    public static Map<String, Object> group(GroupEntity group, boolean brief) {
        String path = "";
        // Walks up the parents, prepending names: sub under top gives "/top/sub".
        for (GroupEntity g = group; g != null; g = g.getParentId() == null ? null : session().get(GroupEntity.class, g.getParentId())) {
            path = "/" + g.getName() + path;
        }
        Map<String, Object> rep = map("id", group.getId(), "name", group.getName(), "path", path);
        // parentId is present only for subgroups.
        if (group.getParentId() != null) {
            rep.put("parentId", group.getParentId());
        }
        if (!brief) {
            rep.put("attributes", UsersResource.attributes("GroupAttributeEntity", "group", group.getId()));
        }
        return rep;
    }

    private List<GroupEntity> memberships() {
        // Direct memberships only; parent groups are not added.
        return Db.list(GroupEntity.class, "select g from GroupEntity g, UserGroupMembershipEntity m where m.groupId = g.id and m.user.id = :user",
                "user", id);
    }

    private static List<CredentialEntity> credentials(UserEntity user) {
        // Priority first; the creation date breaks ties.
        return Db.list(CredentialEntity.class, "from CredentialEntity where user.id = :user order by priority, createdDate", "user", user.getId());
    }

    private static CredentialEntity credential(UserEntity user, String credentialId) {
        CredentialEntity credential = session().get(CredentialEntity.class, credentialId);
        // A credential of another user gives the same 404 as an unknown id.
        if (credential == null || !credential.getUser().getId().equals(user.getId())) {
            throw new NotFoundException("Credential not found");
        }
        return credential;
    }

    private FederatedIdentityEntity link(String provider) {
        return Db.first(FederatedIdentityEntity.class, "from FederatedIdentityEntity where user.id = :user and identityProvider = :provider",
                "user", id, "provider", provider);
    }

    /** The user's online or offline sessions (of the client when given), with their clients. */
    private List<Map<String, Object>> sessions(UserEntity user, boolean offline, String clientUuid) {
        // Sessions are ordered by start; the client filter tests the internal client ids that key
        // each session's clients map.
        return Db.list(PersistentUserSessionEntity.class, "from PersistentUserSessionEntity where userId = :user and offline = :offline"
                + " order by createdOn", "user", id, "offline", offline).stream().map(session -> userSession(session, user))
                .filter(rep -> clientUuid == null || ((Map<?, ?>) rep.get("clients")).containsKey(clientUuid)).toList();
    }

    /** A user session's representation, with its clients (id to client_id). */
    public static Map<String, Object> userSession(PersistentUserSessionEntity session, UserEntity user) {
        Map<String, String> clients = new LinkedHashMap<>();
        // Maps each client session's internal client id to its public clientId.
        Db.list(Object[].class, "select k.id, k.clientId from PersistentClientSessionEntity c, ClientEntity k where c.userSessionId = :session"
                + " and k.id = c.clientId", "session", session.getId()).forEach(client -> clients.put((String) client[0], (String) client[1]));
        // Stored times are seconds and are sent as milliseconds; rememberMe is always false here.
        return map("id", session.getId(), "username", user.getUsername(), "userId", user.getId(), "start", session.getCreatedOn() * 1000L,
                "lastAccess", session.getLastSessionRefresh() * 1000L, "rememberMe", false, "clients", clients);
    }

    /** Ends the user's sessions (holding the client's offline session, when given); how many. */
    private int endSessions(String clientId) {
        // The offline and client condition is added through Db.Filter.and with the client id as
        // its value; deleteUser and logout pass null and end every session of the user.
        List<String> ids = new Db.Filter("select s.id from PersistentUserSessionEntity s where s.userId = :user", "user", id).and("s.offline = true"
                + " and exists (from PersistentClientSessionEntity c where c.userSessionId = s.id and c.clientId = :client)", "client", clientId)
                .query(String.class, "").list();
        // Each session is ended through TokenManager.endSession.
        ids.forEach(TokenManager::endSession);
        // revokeConsent compares this count with zero.
        return ids.size();
    }
}
