/*
 * Returns the admin console's user list together with each user's lockout state. The search is
 * delegated to UsersResource.getUsers with only search, email, username, paging, enabled,
 * briefRepresentation, exact and q set and the other filters null. Each returned user map is then
 * copied and extended with bruteForceStatus. Up to 100 users are returned unless max says
 * otherwise.
 */
package org.keycloak.admin.ui.rest;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jakarta.ws.rs.DefaultValue;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.MediaType;

import org.keycloak.services.resources.admin.AdminAuth;
import org.keycloak.services.resources.admin.AttackDetectionResource;
import org.keycloak.services.resources.admin.UsersResource;

/** The admin console's users list: users searched (by search, email, username, q), each with its brute-force status. */
public class BruteForceUsersResource {

    private final AdminAuth auth;

    public BruteForceUsersResource(AdminAuth auth) {
        this.auth = auth;
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public List<Map<String, Object>> searchUser(@QueryParam("search") String search, @QueryParam("email") String email,
            @QueryParam("username") String username, @QueryParam("first") @DefaultValue("0") int firstResult,
            @QueryParam("max") @DefaultValue("100") int maxResults, @QueryParam("enabled") Boolean enabled,
            @QueryParam("briefRepresentation") Boolean brief, @QueryParam("exact") Boolean exact, @QueryParam("q") String q) {
        // Built once per request and queried once per returned user.
        AttackDetectionResource attacks = new AttackDetectionResource(auth);
        return new UsersResource(auth).getUsers(search, null, null, email, username, null, null, null, firstResult, maxResults, enabled,
                brief, exact, q).stream().map(user -> {
                    // Copied into a LinkedHashMap, so the added key goes last and the map returned
                    // by getUsers stays unchanged.
                    Map<String, Object> rep = new LinkedHashMap<>(user);
                    rep.put("bruteForceStatus", attacks.bruteForceUserStatus((String) user.get("id")));
                    return rep;
                }).toList();
    }
}
