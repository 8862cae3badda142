/*
 * Generates and checks six-digit time-based one-time codes. newSecret draws 32 random base32
 * characters. code decodes such a secret into key bytes, signs the 30-second step number with
 * HmacSHA1 and cuts the result down to six digits. valid compares a submitted code with the codes
 * of the previous, current and next step. uri packs the secret and the fixed parameters into the
 * link an authenticator app scans.
 */
package org.keycloak.authentication;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import java.util.stream.LongStream;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** Time-based one-time codes (RFC 6238): HmacSHA1, 30-second steps, 6 digits; secrets in base32 (RFC 4648). */
public final class Totp {

    private static final String BASE32 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";
    private static final SecureRandom RANDOM = new SecureRandom();

    private Totp() {
    }

    /** A new secret: 32 base32 characters. */
    public static String newSecret() {
        StringBuilder secret = new StringBuilder();
        RANDOM.ints(32, 0, 32).forEach(i -> secret.append(BASE32.charAt(i)));
        return secret.toString();
    }

    /** The code of the secret at that time (seconds). */
    public static String code(String secret, long time) {
        // Each base32 character carries 5 bits, so a 32-character secret gives 160 bits, a 20-byte
        // key; bits left over below a full byte are dropped.
        byte[] key = new byte[secret.length() * 5 / 8];
        int buffer = 0, bits = 0, n = 0;
        for (char c : secret.toUpperCase().toCharArray()) {
            buffer = buffer << 5 | BASE32.indexOf(c);
            bits += 5;
            if (bits >= 8) {
                key[n++] = (byte) (buffer >> (bits -= 8));
            }
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key, "HmacSHA1"));
            byte[] hash = mac.doFinal(java.nio.ByteBuffer.allocate(8).putLong(time / 30).array());
            // The low 4 bits of the last byte pick a start from 0 to 15, so the 4 bytes read stay
            // inside the 20-byte SHA-1 output. Masking the top bit keeps the value non-negative.
            int offset = hash[hash.length - 1] & 0xf;
            int value = ((hash[offset] & 0x7f) << 24 | (hash[offset + 1] & 0xff) << 16 | (hash[offset + 2] & 0xff) << 8 | hash[offset + 3] & 0xff) % 1000000;
            return String.format("%06d", value);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether the code is the secret's now, or one step before or after. */
    public static boolean valid(String secret, String code) {
        long now = System.currentTimeMillis() / 1000;
        // A code from one step before or after is also accepted, which tolerates clock drift of up
        // to about 30 seconds either way.
        return code != null && LongStream.of(-30, 0, 30).anyMatch(step -> MessageDigest.isEqual(code(secret, now + step).getBytes(),
                code.trim().getBytes()));
    }

    /** The otpauth URI an authenticator application reads. */
    public static String uri(String realm, String username, String secret) {
        return "otpauth://totp/" + encode(realm + ":" + username) + "?secret=" + secret + "&digits=6&algorithm=SHA1&issuer=" + encode(realm)
                + "&period=30";
    }

    private static String encode(String text) {
        // URLEncoder writes spaces as "+", which the label of an otpauth URI would not read as a
        // space.
        return URLEncoder.encode(text, StandardCharsets.UTF_8).replace("+", "%20");
    }
}
