package org.keycloak.authentication.actiontoken;

import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import jakarta.mail.MessagingException;
import jakarta.ws.rs.core.UriInfo;

import org.infinispan.Cache;
import org.keycloak.email.EmailSender;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.models.jpa.entities.UserEntity;
import org.keycloak.quarkus.runtime.storage.legacy.infinispan.CacheManagerFactory;
import org.keycloak.services.resources.PublicRealmResource;
import org.keycloak.theme.Theme;

/**
 * Single-use action tokens: a random key in the action tokens cache for the token's lifespan,
 * holding what its link does: its type ({@link #RESET_CREDENTIALS}, {@link #VERIFY_EMAIL},
 * {@link #EXECUTE_ACTIONS}), the realm ("realm") and user ("user"), and notes such as "actions"
 * (required actions, space separated), "client_id" and "redirect_uri" to go back to. The link
 * /realms/{realm}/login-actions/action-token?key=... runs it once.
 */
public final class ActionTokens {

    public static final String RESET_CREDENTIALS = "reset-credentials";
    public static final String VERIFY_EMAIL = "verify-email";
    public static final String EXECUTE_ACTIONS = "execute-actions";
    /** An invitation to join the organization of the note "org"; without a user, of the note "email", who registers first. */
    public static final String ORGANIZATION_INVITE = "org-invite";
    private static final Map<String, String> MAILS = Map.of(RESET_CREDENTIALS, "passwordReset", VERIFY_EMAIL, "emailVerification",
            EXECUTE_ACTIONS, "executeActions", ORGANIZATION_INVITE, "orgInvite");
    private static final SecureRandom RANDOM = new SecureRandom();

    private ActionTokens() {
    }

    private static Cache<String, HashMap<String, String>> cache() {
        return CacheManagerFactory.cache(CacheManagerFactory.ACTION_TOKENS);
    }

    /** A new token's key; the user may be a new one, not stored yet. */
    public static String create(RealmEntity realm, UserEntity user, String type, Map<String, String> notes, int lifespanSeconds) {
        byte[] bytes = new byte[32];
        RANDOM.nextBytes(bytes);
        String key = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        HashMap<String, String> token = new HashMap<>(notes);
        token.put("type", type);
        token.put("realm", realm.getId());
        token.put("user", user.getId());
        cache().put(key, token, lifespanSeconds, TimeUnit.SECONDS);
        return key;
    }

    /** The token of that key, removed so that it runs once; null when it is unknown, expired or of another realm. */
    public static Map<String, String> consume(RealmEntity realm, String key) {
        Map<String, String> token = key == null ? null : cache().remove(key);
        return token != null && token.get("realm").equals(realm.getId()) ? token : null;
    }

    public static String link(UriInfo uriInfo, RealmEntity realm, String key) {
        return PublicRealmResource.url(uriInfo, realm) + "/login-actions/action-token?key=" + key;
    }

    /**
     * Mails the user the link of a new token, with the email theme's texts of its type; fails when
     * the user has no email or the mail cannot be sent.
     */
    public static void send(UriInfo uriInfo, RealmEntity realm, UserEntity user, String type, Map<String, String> notes, int lifespanSeconds)
            throws MessagingException {
        if (user.getEmail() == null) {
            throw new MessagingException("The user has no email address");
        }
        Map<String, String> messages = Theme.messages("email", realm.getId(), "en");
        String actions = List.of(notes.getOrDefault("actions", "").split(" ")).stream().map(a -> Theme.text(messages, a))
                .collect(Collectors.joining(", "));
        String link = link(uriInfo, realm, create(realm, user, type, notes, lifespanSeconds));
        EmailSender.send(realm.getSmtpConfig(), user.getEmail(), Theme.text(messages, MAILS.get(type) + "Subject"),
                Theme.text(messages, MAILS.get(type) + "Body", link, lifespanSeconds / 60, realm.getName(), actions));
    }
}
