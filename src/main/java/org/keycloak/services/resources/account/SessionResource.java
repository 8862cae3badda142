/*
 * Serves the signed-in user's browser sessions as JSON and ends them on request. Each endpoint
 * first checks the caller's roles through the owning AccountRestService. It then reads the user's
 * online persistent sessions through sessions(). The devices view reuses the full session listing,
 * and both DELETE endpoints pass session ids to TokenManager.endSession. The caller's own session
 * is found by comparing each id with the service's sessionId.
 */
package org.keycloak.services.resources.account;

import static org.keycloak.representations.Representations.map;

import java.util.List;
import java.util.Map;

import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.jpa.Db;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.models.jpa.session.PersistentUserSessionEntity;
import org.keycloak.protocol.oidc.TokenManager;

/** The signed-in user's sessions (times in seconds), the caller's own marked current. */
public class SessionResource {

    /**
     * Parent account service: its userId selects whose sessions are read, and its sessionId marks
     * the current one.
     */
    private final AccountRestService account;

    SessionResource(AccountRestService account) {
        this.account = account;
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public List<Map<String, Object>> toRepresentation() {
        account.require(AccountRestService.VIEW_PROFILE, AccountRestService.MANAGE_ACCOUNT);
        RealmEntity realm = account.realm();
        // Each session becomes one map, and its clients are looked up separately, so n sessions
        // cost n extra queries.
        return sessions().stream().map(session -> {
            // Joins the session's client sessions to their client entities, sorted by clientId, to
            // list the clients the session signed into.
            List<Map<String, Object>> clients = Db.list(Object[].class, "select k.clientId, k.name from PersistentClientSessionEntity c, ClientEntity k"
                    + " where c.userSessionId = :session and k.id = c.clientId order by k.clientId", "session", session.getId()).stream()
                    .map(client -> map("clientId", client[0], "clientName", client[1])).toList();
            // TokenManager computes expires from the realm and the session. current is true only
            // for the session whose id equals the caller's.
            return map("id", session.getId(), "started", session.getCreatedOn(), "lastAccess", session.getLastSessionRefresh(), "expires",
                    TokenManager.expiry(realm, session), "clients", clients, "current", session.getId().equals(account.sessionId));
        }).toList();
    }

    /** The sessions by device: the server keeps no user agents, so all sessions are on one device. */
    @GET
    @Path("devices")
    @Produces(MediaType.APPLICATION_JSON)
    public List<Map<String, Object>> devices() {
        // Reuses the full listing, which also runs the role check.
        List<Map<String, Object>> sessions = toRepresentation();
        // With no sessions there is no device at all, and max() below would have nothing to take.
        if (sessions.isEmpty()) {
            return List.of();
        }
        // One device holds every session. lastAccess is the latest session lastAccess, so sessions
        // at 100 and 250 give 250. current is true if any session is the caller's.
        return List.of(map("os", "Other", "browser", "Other", "lastAccess", sessions.stream().map(s -> (Integer) s.get("lastAccess")).max(Integer::compare).get(),
                "current", sessions.stream().anyMatch(s -> (Boolean) s.get("current")), "sessions", sessions));
    }

    /** Ends the user's other sessions; the current one too when asked. */
    @DELETE
    public Response logout(@QueryParam("current") boolean current) {
        // Ending sessions needs MANAGE_ACCOUNT alone.
        account.require(AccountRestService.MANAGE_ACCOUNT);
        // Without ?current=true the caller's own session is skipped, so the caller stays signed
        // in. With it, every online session of the user ends.
        sessions().stream().map(PersistentUserSessionEntity::getId).filter(id -> current || !id.equals(account.sessionId)).forEach(TokenManager::endSession);
        return Response.noContent().build();
    }

    /** Ends one of the user's sessions. */
    @DELETE
    @Path("{id}")
    public Response logout(@PathParam("id") String id) {
        account.require(AccountRestService.MANAGE_ACCOUNT);
        // Only a listed session of this user may be ended. An id of another user's session, or of
        // an offline one, gives 404 and ends nothing.
        if (sessions().stream().noneMatch(session -> session.getId().equals(id))) {
            throw new NotFoundException("Session not found");
        }
        TokenManager.endSession(id);
        return Response.noContent().build();
    }

    /**
     * Online sessions only (offline = false), oldest first. Both listings and both logouts work on
     * this set.
     */
    private List<PersistentUserSessionEntity> sessions() {
        return Db.list(PersistentUserSessionEntity.class, "from PersistentUserSessionEntity where userId = :user and offline = false order by createdOn",
                "user", account.userId);
    }
}
