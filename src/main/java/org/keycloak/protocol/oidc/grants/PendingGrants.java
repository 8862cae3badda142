package org.keycloak.protocol.oidc.grants;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.infinispan.Cache;
import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.entities.ClientEntity;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.models.jpa.session.PersistentClientSessionEntity;
import org.keycloak.protocol.oidc.Tokens;
import org.keycloak.quarkus.runtime.storage.legacy.infinispan.CacheManagerFactory;

import static org.keycloak.protocol.oidc.TokenManager.error;
import static org.keycloak.protocol.oidc.TokenManager.now;

/**
 * Grants a client polls the token endpoint for while the user answers elsewhere (device codes, CIBA
 * requests): notes in a cache under the grant's code: realm, client, scope, "exp", "interval",
 * "polled", and once answered "session" (the client session to issue tokens from) or "denied".
 */
public final class PendingGrants {

    static final String CACHE = "pendingGrants";

    private PendingGrants() {
    }

    private static Cache<String, HashMap<String, String>> cache() {
        return CacheManagerFactory.cache(CACHE);
    }

    /** A new pending grant of the client with the notes, for the lifespan (seconds); its code. */
    public static String open(RealmEntity realm, ClientEntity client, Map<String, String> notes, int lifespan, int interval) {
        // realm, client, exp and interval are put after the caller's notes, so they override
        // same-named notes; exp is in seconds.
        HashMap<String, String> grant = new HashMap<>(notes);
        grant.putAll(Map.of("realm", realm.getId(), "client", client.getId(), "exp", String.valueOf(now() + lifespan),
                "interval", String.valueOf(interval)));
        String code = Tokens.id();
        save(code, grant);
        return code;
    }

    /** Keeps the notes under the key until a minute after their "exp" (a late poll hears expired_token). */
    public static void save(String key, HashMap<String, String> notes) {
        // The cache lifespan is reset on every save: exp = now + 600 keeps the entry 660 s.
        cache().put(key, notes, Integer.parseInt(notes.get("exp")) - now() + 60L, TimeUnit.SECONDS);
    }

    /** The notes under the key in the realm, or null. */
    public static HashMap<String, String> get(RealmEntity realm, String key) {
        // A code of another realm reads as absent.
        HashMap<String, String> notes = key == null ? null : cache().get(key);
        return notes != null && notes.get("realm").equals(realm.getId()) ? notes : null;
    }

    public static void remove(String key) {
        cache().remove(key);
    }

    /** The user's answer to a pending grant: the client session to issue tokens from, or null when denied. */
    public static void answer(RealmEntity realm, String code, String clientSessionId) {
        HashMap<String, String> grant = get(realm, code);
        // An unknown or already removed code is ignored.
        if (grant != null) {
            grant.put("session", clientSessionId == null ? "denied" : clientSessionId);
            // Saved again so the change is stored with a fresh lifespan.
            save(code, grant);
        }
    }

    /**
     * The token endpoint's poll of a grant by its code (the form field named): the client session
     * once the user approved; else authorization_pending, slow_down (polled within the interval),
     * access_denied or expired_token.
     */
    public static PersistentClientSessionEntity poll(RealmEntity realm, ClientEntity client, String code, String field) {
        if (code == null) {
            throw error(400, "invalid_request", "Missing parameter: " + field);
        }
        HashMap<String, String> grant = get(realm, code);
        if (grant == null || !grant.get("client").equals(client.getId())) {
            throw error(400, "invalid_grant", "Invalid " + field);
        }
        // Checked before the poll interval, so an expired grant never answers slow_down.
        if (now() > Integer.parseInt(grant.get("exp"))) {
            remove(code);
            throw error(400, "expired_token", "The " + field + " has expired");
        }
        // No earlier poll counts as 0, so the first poll always passes the interval check.
        long polled = Long.parseLong(grant.getOrDefault("polled", "0")), time = System.currentTimeMillis();
        // Stored before the check, so a client that keeps polling too fast stays on slow_down.
        grant.put("polled", String.valueOf(time));
        save(code, grant);
        // interval is in seconds, polled in milliseconds: interval 5 with a poll 3000 ms earlier
        // gives slow_down.
        if (time - polled < Integer.parseInt(grant.get("interval")) * 1000L) {
            throw error(400, "slow_down", "Slow down");
        }
        String session = grant.get("session");
        if (session == null) {
            throw error(400, "authorization_pending", "The authorization request is still pending");
        }
        // Removed once answered, approved or denied; a later poll with the same code gets
        // invalid_grant.
        remove(code);
        if (session.equals("denied")) {
            throw error(400, "access_denied", "The end user denied the authorization request");
        }
        PersistentClientSessionEntity clientSession = Models.session().get(PersistentClientSessionEntity.class, session);
        // The approved client session may have ended before the poll.
        if (clientSession == null) {
            throw error(400, "invalid_grant", "Session not active");
        }
        return clientSession;
    }
}
