package org.keycloak.services.managers;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

import org.infinispan.Cache;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.quarkus.runtime.storage.legacy.infinispan.CacheManagerFactory;

/**
 * Login failures per realm and user, kept in the login failures cache for the realm's maximum wait
 * after the last one: a realm with brute-force protection disables a user temporarily once the
 * failures reach its failure factor.
 */
public final class BruteForceProtector {

    /** A user's failures: how many, when the last was (milliseconds) and from which address. */
    public record Failures(int count, long lastFailure, String lastIpFailure) implements Serializable {
    }

    private BruteForceProtector() {
    }

    private static Cache<String, Failures> cache() {
        return CacheManagerFactory.cache(CacheManagerFactory.LOGIN_FAILURES);
    }

    /** The user's failures, or null when none is kept. */
    public static Failures failures(String realmId, String userId) {
        return cache().get(realmId + "/" + userId);
    }

    public static void failedLogin(RealmEntity realm, String userId, String ipAddress) {
        if (realm.isBruteForceProtected()) {
            Failures last = failures(realm.getId(), userId);
            cache().put(realm.getId() + "/" + userId, new Failures(last == null ? 1 : last.count() + 1, System.currentTimeMillis(), ipAddress),
                    Math.max(realm.getMaxFailureWaitSeconds(), 1), TimeUnit.SECONDS);
        }
    }

    public static boolean isTemporarilyDisabled(RealmEntity realm, String userId) {
        Failures failures = realm.isBruteForceProtected() ? failures(realm.getId(), userId) : null;
        return failures != null && failures.count() >= realm.getFailureFactor();
    }

    /** Forgets the user's failures: after a successful login, or when an administrator clears them. */
    public static void clear(String realmId, String userId) {
        cache().remove(realmId + "/" + userId);
    }
}
