/*
 * Lets realm administrators read and clear the brute-force login-failure records of the realm's
 * users. Each method first checks the caller through AdminAuth: viewing users for the status,
 * managing users for clearing. It then resolves the realm acted on and delegates to
 * BruteForceProtector. Both clearing methods record an admin event, which AdminAuth.event writes
 * only when the realm has admin events enabled.
 */
package org.keycloak.services.resources.admin;

import java.util.Map;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;

import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.models.jpa.entities.UserEntity;
import org.keycloak.representations.Representations;
import org.keycloak.services.managers.BruteForceProtector;

/** The realm's login failures per user (brute-force detection): status, and clearing them. */
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
public record AttackDetectionResource(AdminAuth auth) {

    /** The user's failures and whether they lock it out now. */
    @GET
    @Path("brute-force/users/{userId}")
    public Map<String, Object> bruteForceUserStatus(@PathParam("userId") String userId) {
        // Either view-users or manage-users passes.
        auth.requireView("users");
        RealmEntity realm = auth.realm();
        // The user entity is needed for the lock-out check.
        UserEntity user = UsersResource.find(realm, userId);
        // No record means no failures. The answer then shows 0 failures, "n/a" as the last IP and
        // 0 as the last failure time.
        BruteForceProtector.Failures failures = BruteForceProtector.failures(realm.getId(), userId);
        return Representations.map("numFailures", failures == null ? 0 : failures.count(), "disabled", BruteForceProtector.isDisabled(realm, user),
                "lastIPFailure", failures == null ? "n/a" : failures.lastIpFailure(), "lastFailure", failures == null ? 0 : failures.lastFailure());
    }

    /** Forgets the user's failures; a user locked out permanently is enabled again. */
    @DELETE
    @Path("brute-force/users/{userId}")
    public void clearBruteForceForUser(@PathParam("userId") String userId) {
        auth.requireManage("users");
        RealmEntity realm = auth.realm();
        BruteForceProtector.clear(realm, UsersResource.find(realm, userId));
        // The event path names the cleared user. With no representation, no details are stored.
        auth.event(realm, "DELETE", "USER_LOGIN_FAILURE", "attack-detection/brute-force/users/" + userId, null);
    }

    @DELETE
    @Path("brute-force/users")
    public void clearAllBruteForce() {
        auth.requireManage("users");
        RealmEntity realm = auth.realm();
        // Clears the records of every user in the realm at once.
        BruteForceProtector.clearAll(realm);
        auth.event(realm, "DELETE", "USER_LOGIN_FAILURE", "attack-detection/brute-force/users", null);
    }
}
