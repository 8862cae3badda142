package org.keycloak.authentication.actiontoken;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import jakarta.mail.MessagingException;
import jakarta.ws.rs.core.UriInfo;

import org.infinispan.Cache;
import org.keycloak.email.EmailSender;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.models.jpa.entities.UserEntity;
import org.keycloak.protocol.oidc.Tokens;
import org.keycloak.quarkus.runtime.storage.legacy.infinispan.CacheManagerFactory;
import org.keycloak.services.resources.PublicRealmResource;
import org.keycloak.theme.Theme;

/** Single-use action tokens: a key in a cache holding type, "realm", "user" and notes ("actions": space separated). */
public final class ActionTokens {

    /** The types, also the keys of their mails' texts (with Subject and Body). */
    public static final String RESET_CREDENTIALS = "passwordReset";
    public static final String VERIFY_EMAIL = "emailVerification";
    public static final String EXECUTE_ACTIONS = "executeActions";
    /** An invitation to join the organization of the note "org" (a user not stored yet registers first). */
    public static final String ORGANIZATION_INVITE = "orgInvite";

    private ActionTokens() {
    }

    private static Cache<String, HashMap<String, String>> cache() {
        return CacheManagerFactory.cache(CacheManagerFactory.ACTION_TOKENS);
    }

    /** The token of that key (removed: it runs once), or null. */
    public static Map<String, String> consume(RealmEntity realm, String key) {
        // Removing the entry makes a token usable once. A null key returns null without touching
        // the cache.
        Map<String, String> token = key == null ? null : cache().remove(key);
        // A token of another realm is already removed here, yet returns null, so it cannot be used
        // in either realm afterwards.
        return token != null && token.get("realm").equals(realm.getId()) ? token : null;
    }

    /** Mails the user the link of a new token (the user may not be stored yet) with the email theme's texts of its type. */
    public static void send(UriInfo uriInfo, RealmEntity realm, UserEntity user, String type, Map<String, String> notes, int lifespanSeconds)
            throws MessagingException {
        // Checked before anything is cached, so no token exists without a mail.
        if (user.getEmail() == null) {
            throw new MessagingException("The user has no email address");
        }
        Map<String, String> messages = Theme.messages("email", realm.getId(), "en");
        // Each space-separated action name is replaced by its theme text, and the texts are joined
        // with ", ".
        String actions = Stream.of(notes.getOrDefault("actions", "").split(" ")).map(a -> Theme.text(messages, a)).collect(Collectors.joining(", "));
        String key = Tokens.id();
        // Copies the notes so the caller's map is unchanged. Type, realm and user are put after
        // the notes, so they override notes with the same keys.
        HashMap<String, String> token = new HashMap<>(notes);
        token.put("type", type);
        token.put("realm", realm.getId());
        token.put("user", user.getId());
        // The cache drops the entry after lifespanSeconds, so an expired link finds nothing to
        // consume.
        cache().put(key, token, lifespanSeconds, TimeUnit.SECONDS);
        String link = PublicRealmResource.url(uriInfo, realm) + "/login-actions/action-token?key=" + key;
        // The body gets the link, the lifespan in whole minutes (300 s gives 5, 90 s gives 1), the
        // realm name and the action texts.
        EmailSender.send(realm.getSmtpConfig(), user.getEmail(), Theme.text(messages, type + "Subject"),
                Theme.text(messages, type + "Body", link, lifespanSeconds / 60, realm.getName(), actions));
    }
}
