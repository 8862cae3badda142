/*
 * Pages the realm's persisted user sessions, joined with their users, after requiring the users
 * view permission. Filtering, ordering by creation time (newest first) and paging all happen in
 * the database through setFirstResult and setMaxResults. Each row is then turned into
 * UserResource's session representation with a type field added.
 */
package org.keycloak.admin.ui.rest;

import java.util.List;
import java.util.Map;

import jakarta.ws.rs.DefaultValue;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.MediaType;

import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.entities.UserEntity;
import org.keycloak.models.jpa.session.PersistentUserSessionEntity;
import org.keycloak.services.resources.admin.AdminAuth;
import org.keycloak.services.resources.admin.UserResource;

/** The realm's sessions for the admin console's sessions tab. */
public class SessionsResource {

    private final AdminAuth auth;

    public SessionsResource(AdminAuth auth) {
        this.auth = auth;
    }

    /** The sessions of type ALL, REGULAR or OFFLINE, newest first, whose username holds the search; each with its type. */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public List<Map<String, Object>> realmSessions(@QueryParam("type") @DefaultValue("ALL") String type, @QueryParam("search") @DefaultValue("") String search,
            @QueryParam("first") @DefaultValue("0") int first, @QueryParam("max") @DefaultValue("10") int max) {
        auth.requireView("users");
        // A type of ALL queries both offline values, OFFLINE queries true, and any other type,
        // REGULAR included, queries false. The default empty search gives "%%", which matches
        // every username.
        return Models.session().createQuery("select s, u from PersistentUserSessionEntity s, UserEntity u where u.id = s.userId and s.realmId = :realm"
                + " and s.offline in :offline and lower(u.username) like :search order by s.createdOn desc", Object[].class)
                .setParameter("realm", auth.realm().getId()).setParameter("search", "%" + search.toLowerCase() + "%")
                .setParameterList("offline", type.equals("ALL") ? List.of(true, false) : List.of(type.equals("OFFLINE")))
                .setFirstResult(first).setMaxResults(max).list().stream().map(row -> {
                    PersistentUserSessionEntity session = (PersistentUserSessionEntity) row[0];
                    Map<String, Object> rep = UserResource.userSession(session, (UserEntity) row[1]);
                    // Taken from the stored offline flag, not from the requested type.
                    rep.put("type", session.isOffline() ? "OFFLINE" : "REGULAR");
                    return rep;
                }).toList();
    }
}
