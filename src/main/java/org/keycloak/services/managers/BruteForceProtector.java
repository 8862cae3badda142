/*
 * Tracks failed logins per user in an Infinispan cache keyed realmId/userId and decides lockouts
 * from the realm's brute-force settings. failedLogin counts failures within maxDeltaTimeSeconds
 * and adds a quick-retry wait plus an incremental wait per failureFactor failures. It stores a
 * notBefore time that isTemporarilyDisabled compares with the clock. Past maxTemporaryLockouts,
 * with permanentLockout on, it instead disables the user and marks it with a disabledReason
 * attribute. isDisabled combines both states, and the clear methods undo them.
 */
package org.keycloak.services.managers;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

import org.infinispan.Cache;
import org.keycloak.models.jpa.Db;
import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.RealmSettings;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.models.jpa.entities.UserAttributeEntity;
import org.keycloak.models.jpa.entities.UserEntity;
import org.keycloak.quarkus.runtime.storage.legacy.infinispan.CacheManagerFactory;

import io.quarkus.narayana.jta.QuarkusTransaction;

/** Login failures per realm and user; the realm's brute-force settings lock the user out for a while or (permanentLockout) disable it. */
public final class BruteForceProtector {

    public static final String DISABLED_REASON = "disabledReason";
    public static final String PERMANENT_LOCKOUT = "permanentLockout";

    /**
     * Holds the failures in the current window, the last failure in epoch milliseconds, its IP,
     * and the epoch millisecond before which the user counts as temporarily disabled.
     */
    public record Failures(int count, long lastFailure, String lastIpFailure, long notBefore) implements Serializable {
    }

    private BruteForceProtector() {
    }

    private static Cache<String, Failures> cache() {
        return CacheManagerFactory.cache(CacheManagerFactory.LOGIN_FAILURES);
    }

    public static Failures failures(String realmId, String userId) {
        return cache().get(realmId + "/" + userId);
    }

    /** Counts a failure; a permanent lockout commits at once. */
    public static void failedLogin(RealmEntity realm, String userId, String ipAddress) {
        if (!realm.isBruteForceProtected()) {
            return;
        }
        long now = System.currentTimeMillis();
        Failures last = failures(realm.getId(), userId);
        // The count restarts at 1 when there is no entry or the last failure is older than
        // maxDeltaTimeSeconds. With 600 s, a failure 5 minutes after the last raises the count,
        // and one 11 minutes after resets it to 1.
        int count = last == null || now - last.lastFailure() > setting(realm, "maxDeltaTimeSeconds") * 1000L ? 1 : last.count() + 1;
        // A retry sooner than quickLoginCheckMilliSeconds after the last failure earns
        // minimumQuickLoginWaitSeconds, even below the failure factor.
        int wait = last != null && now - last.lastFailure() < setting(realm, "quickLoginCheckMilliSeconds") ? setting(realm, "minimumQuickLoginWaitSeconds") : 0;
        // Clamped to at least 1 so the divisions below never divide by zero.
        int factor = Math.max(realm.getFailureFactor(), 1);
        if (count >= factor) {
            // count / factor is the number of lockouts reached. With factor 3 and
            // maxTemporaryLockouts 2, the ninth failure (9 / 3 = 3 > 2) becomes permanent.
            if (RealmSettings.get(realm, PERMANENT_LOCKOUT, Boolean.class) && count / factor > setting(realm, "maxTemporaryLockouts")) {
                // Runs in its own new transaction, so the disable and its marker commit apart from
                // the caller's transaction.
                QuarkusTransaction.requiringNew().run(() -> {
                    UserEntity user = Models.session().get(UserEntity.class, userId);
                    user.setEnabled(false);
                    Models.session().persist(new UserAttributeEntity(user, DISABLED_REASON, PERMANENT_LOCKOUT));
                });
            } else {
                // The wait grows by waitIncrementSeconds per lockout, capped at
                // maxFailureWaitSeconds, and is never below the quick-retry wait. With increment
                // 60, factor 3 and count 6, that is min(120, cap) seconds.
                wait = Math.max(wait, Math.min(setting(realm, "waitIncrementSeconds") * (count / factor), realm.getMaxFailureWaitSeconds()));
            }
        }
        // The entry's lifetime is the longer of maxDeltaTimeSeconds and the wait, so it outlasts
        // both notBefore and the counting window.
        cache().put(realm.getId() + "/" + userId, new Failures(count, now, ipAddress, now + wait * 1000L),
                Math.max(setting(realm, "maxDeltaTimeSeconds"), wait), TimeUnit.SECONDS);
    }

    public static boolean isTemporarilyDisabled(RealmEntity realm, String userId) {
        // Returns false when the realm has protection off, even if an entry remains.
        Failures failures = realm.isBruteForceProtected() ? failures(realm.getId(), userId) : null;
        return failures != null && System.currentTimeMillis() < failures.notBefore();
    }

    /** Whether the user is locked out now (for a while or permanently). */
    public static boolean isDisabled(RealmEntity realm, UserEntity user) {
        // A disabled user counts here only when its disabledReason attribute says
        // permanentLockout, so users disabled for other reasons are not reported.
        return isTemporarilyDisabled(realm, user.getId()) || !user.isEnabled() && Models.attributes(user, DISABLED_REASON).contains(PERMANENT_LOCKOUT);
    }

    public static void clear(String realmId, String userId) {
        cache().remove(realmId + "/" + userId);
    }

    /** An administrator's clearing: also enables a user disabled by permanent lockout. */
    public static void clear(RealmEntity realm, UserEntity user) {
        clear(realm.getId(), user.getId());
        // Deletes only the permanent-lockout marker, and re-enables the user only if such a row
        // existed. A user disabled for another reason stays disabled.
        if (Db.execute("delete from UserAttributeEntity where user.id = :user and name = :name and value = :value", "user", user.getId(),
                "name", DISABLED_REASON, "value", PERMANENT_LOCKOUT) > 0) {
            user.setEnabled(true);
        }
    }

    public static void clearAll(RealmEntity realm) {
        // Scans all keys for this realm's prefix. The trailing slash stops realm ids that share a
        // prefix from matching.
        cache().keySet().removeIf(key -> key.startsWith(realm.getId() + "/"));
    }

    private static int setting(RealmEntity realm, String name) {
        return RealmSettings.get(realm, name, Integer.class);
    }
}
