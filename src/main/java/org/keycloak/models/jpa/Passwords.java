/*
 * Checks a password against a realm's policy, stores a new one as a salted PBKDF2-SHA512 hash, and
 * checks a login attempt against the stored hash. set and verify each give LdapStorage a turn: set
 * stops when LdapStorage.password returns true, and verify asks LdapStorage only when the user has
 * no local password row. Each stored row carries its own salt and iteration count, so verify
 * hashes with what the row holds rather than with the current constants.
 */
package org.keycloak.models.jpa;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import org.keycloak.models.jpa.entities.CredentialEntity;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.models.jpa.entities.UserEntity;
import org.keycloak.storage.ldap.LdapStorage;

/**
 * Password credentials: pbkdf2-sha512, the hash and salt in SECRET_DATA and the algorithm and
 * iterations in CREDENTIAL_DATA, both JSON.
 */
public final class Passwords {

    /**
     * Only new passwords use this count; verify reads the count from each row's CREDENTIAL_DATA,
     * so changing it leaves existing hashes checkable.
     */
    private static final int HASH_ITERATIONS = 210000;
    private static final SecureRandom RANDOM = new SecureRandom();

    /** The password policy types: their message's middle (invalidPassword...Message) and default value. */
    private static final Map<String, List<String>> POLICIES = Map.of("length", List.of("MinLength", "8"), "maxLength", List.of("MaxLength", "64"),
            "digits", List.of("MinDigits", "1"), "lowerCase", List.of("MinLowerCaseChars", "1"), "upperCase", List.of("MinUpperCaseChars", "1"),
            "specialChars", List.of("MinSpecialChars", "1"), "notUsername", List.of("NotUsername", ""), "notEmail", List.of("NotEmail", ""),
            "regexPattern", List.of("RegexPattern", ""));
    /** The characters a counting policy type leaves out of its count. */
    private static final Map<String, String> UNCOUNTED = Map.of("digits", "\\D", "lowerCase", "\\P{Ll}", "upperCase", "\\P{Lu}",
            "specialChars", "[\\p{L}\\p{N}]");

    private Passwords() {
    }

    /** The message key and value of the first rule of the realm's password policy that the password breaks; null when none. */
    public static String[] policyError(RealmEntity realm, String username, String email, String password) {
        // The policy is one string of rules joined by "and"; "length(10) and digits(2)" loops over
        // "length(10)" and "digits(2)", and a missing policy gives the single rule "", which fails
        // the pattern below and is skipped.
        for (String rule : Objects.toString(RealmSettings.get(realm, "passwordPolicy"), "").split("\\s+and\\s+")) {
            Matcher parts = Pattern.compile("(\\w+)(?:\\((.*)\\))?").matcher(rule.trim());
            // A rule whose name is not in POLICIES, or that does not fit name(value), is ignored
            // rather than rejected.
            List<String> policy = parts.matches() ? POLICIES.get(parts.group(1)) : null;
            if (policy == null) {
                continue;
            }
            // A rule written without parentheses, such as "digits", takes its default from
            // POLICIES, here "1".
            String type = parts.group(1), value = Objects.toString(parts.group(2), policy.get(1));
            // Counting types strip the characters they do not count: for digits, "ab1c2" loses its
            // non-digits and counts 2; every other type counts the whole password.
            int count = UNCOUNTED.containsKey(type) ? password.replaceAll(UNCOUNTED.get(type), "").length() : password.length();
            boolean broken = switch (type) {
                case "maxLength" -> count > Integer.parseInt(value);
                case "notUsername" -> password.equalsIgnoreCase(username);
                case "notEmail" -> password.equalsIgnoreCase(email);
                case "regexPattern" -> !password.matches(value);
                // Covers length and the four counting types, all minimums; a value that is not an
                // integer makes parseInt throw NumberFormatException.
                default -> count < Integer.parseInt(value);
            };
            if (broken) {
                // For digits(2) failing this gives {"invalidPasswordMinDigitsMessage", "2"}; later
                // rules are not checked.
                return new String[] {"invalidPassword" + policy.get(0) + "Message", value};
            }
        }
        return null;
    }

    /** Gives the user this password, in place of the one it had. */
    public static void set(UserEntity user, String password) {
        if (LdapStorage.password(user, password)) {
            return;
        }
        byte[] salt = new byte[16];
        RANDOM.nextBytes(salt);
        Base64.Encoder base64 = Base64.getEncoder();
        // The user's earlier password rows are removed first, so the new row is the only one
        // verify can find.
        Models.session().createMutationQuery("delete from CredentialEntity where user.id = :user and type = 'password'")
                .setParameter("user", user.getId()).executeUpdate();
        CredentialEntity credential = new CredentialEntity();
        credential.setId(UUID.randomUUID().toString());
        credential.setType("password");
        // The JSON is built by hand; Base64 output holds no quote or backslash, so it needs no
        // escaping.
        credential.setSecretData("{\"value\":\"" + base64.encodeToString(hash(password, salt, HASH_ITERATIONS))
                + "\",\"salt\":\"" + base64.encodeToString(salt) + "\"}");
        credential.setCredentialData("{\"hashIterations\":" + HASH_ITERATIONS + ",\"algorithm\":\"pbkdf2-sha512\"}");
        credential.setCreatedDate(System.currentTimeMillis());
        credential.setPriority(10);
        credential.setUser(user);
        Models.session().persist(credential);
    }

    /** Whether the password is the user's. */
    public static boolean verify(UserEntity user, String password) {
        // A null or empty password never matches and reaches neither the stored row nor LDAP.
        if (password == null || password.isEmpty()) {
            return false;
        }
        CredentialEntity credential = Models.session().createQuery("from CredentialEntity where user.id = :user and type = 'password'",
                CredentialEntity.class).setParameter("user", user.getId()).setMaxResults(1).uniqueResult();
        if (credential == null) {
            return LdapStorage.verify(user, password);
        }
        try {
            Map<?, ?> secret = Models.JSON.readValue(credential.getSecretData(), Map.class);
            Map<?, ?> data = Models.JSON.readValue(credential.getCredentialData(), Map.class);
            Base64.Decoder base64 = Base64.getDecoder();
            // The stored hash is compared with one recomputed from the row's own salt and
            // iteration count; MessageDigest.isEqual looks at every byte instead of stopping at
            // the first difference.
            return MessageDigest.isEqual(base64.decode((String) secret.get("value")),
                    hash(password, base64.decode((String) secret.get("salt")), ((Number) data.get("hashIterations")).intValue()));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] hash(String password, byte[] salt, int iterations) {
        try {
            // A key length of 512 bits gives a 64-byte hash.
            return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA512")
                    .generateSecret(new PBEKeySpec(password.toCharArray(), salt, iterations, 512)).getEncoded();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
