/*
 * Creates a realm's signing keys and stores them as key-provider components with name/value config
 * rows. It reads that config back to publish RSA public keys as a JWK set and to sign and check
 * compact JWTs. generateKeys must have run before sign or parse can find any key. keys() is the
 * shared lookup: sign takes its first entry, and parse tries each entry whose kid matches the
 * token header. RSA keys hold a private key plus a self-signed certificate built by hand in DER,
 * and every public-key use reads the key from that certificate; HMAC keys hold a random 64-byte
 * secret.
 */
package org.keycloak.protocol.oidc;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.keycloak.models.jpa.Db;
import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.entities.ComponentConfigEntity;
import org.keycloak.models.jpa.entities.ComponentEntity;
import org.keycloak.models.jpa.entities.RealmEntity;

/** The realm's keys (key components) and the JWTs they sign: RS256 for tokens others read, HS512 for the realm's own. */
public final class Tokens {

    /**
     * Stamped on each key component by generateKeys and used by components() to select them again,
     * so both sides must use the same value.
     */
    private static final String KEY_PROVIDER = "org.keycloak.keys.KeyProvider";
    /**
     * Token segments, RSA kids, the HMAC secret and JWK numbers use base64url without padding,
     * while stored private keys and certificates use standard Base64; each decode must use the
     * matching decoder.
     */
    private static final Base64.Encoder B64URL = Base64.getUrlEncoder().withoutPadding();
    private static final SecureRandom RANDOM = new SecureRandom();

    private Tokens() {
    }

    /** A token that fails verification. */
    public static class InvalidTokenException extends RuntimeException {
        public InvalidTokenException(String message) {
            super(message);
        }
    }

    /** Makes the realm's keys (rsa-generated and hmac-generated components) from the defaults' list. */
    public static void generateKeys(RealmEntity realm, List<Map<String, Object>> keys) throws GeneralSecurityException {
        // Each entry must supply name, providerId, priority and algorithm as strings; the casts
        // fail with ClassCastException on any other type.
        for (Map<String, Object> key : keys) {
            ComponentEntity component = new ComponentEntity();
            component.setId(id());
            component.setRealmId(realm.getId());
            component.setParentId(realm.getId());
            component.setName((String) key.get("name"));
            component.setProviderId((String) key.get("providerId"));
            component.setProviderType(KEY_PROVIDER);
            // The component is persisted before its config rows, which refer to it.
            Models.session().persist(component);
            Map<String, String> config = new LinkedHashMap<>();
            config.put("priority", (String) key.get("priority"));
            config.put("algorithm", (String) key.get("algorithm"));
            // A random UUID is the default kid; the RSA branch replaces it with a key-derived one.
            config.put("kid", id());
            // Any providerId other than rsa-generated, not only hmac-generated, gets a secret
            // instead of a key pair.
            if ("rsa-generated".equals(component.getProviderId())) {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(2048);
                KeyPair pair = generator.generateKeyPair();
                // The RSA kid is the base64url SHA-256 of the encoded public key, so it is stable
                // for the key and 43 characters long.
                config.put("kid", B64URL.encodeToString(sha256(pair.getPublic().getEncoded())));
                config.put("privateKey", Base64.getEncoder().encodeToString(pair.getPrivate().getEncoded()));
                config.put("certificate", Base64.getEncoder().encodeToString(certificate(pair, realm.getName())));
            } else {
                // The secret is 64 random bytes, the length of one HmacSHA512 output.
                byte[] secret = new byte[64];
                RANDOM.nextBytes(secret);
                config.put("secret", B64URL.encodeToString(secret));
            }
            // Each config pair becomes its own row; no "active" row is written, so keys() treats
            // new keys as active.
            config.forEach((name, value) -> Models.session().persist(new ComponentConfigEntity(component, name, value)));
        }
    }

    /** The config of the realm's keys by component id. */
    public static Map<String, Map<String, String>> components(RealmEntity realm) {
        Map<String, Map<String, String>> keys = new LinkedHashMap<>();
        // Component ids are the grouping key, so the outer map follows ascending component id;
        // each component's own config map is a HashMap with no order.
        for (ComponentConfigEntity entry : Db.list(ComponentConfigEntity.class, "from ComponentConfigEntity c join fetch c.component k"
                + " where k.realmId = :realm and k.providerType = :type order by k.id", "realm", realm.getId(), "type", KEY_PROVIDER)) {
            keys.computeIfAbsent(entry.getComponent().getId(), id -> new HashMap<>()).put(entry.getName(), entry.getValue());
        }
        return keys;
    }

    /** The config of the realm's keys of that algorithm, the highest priority first. */
    public static List<Map<String, String>> keys(RealmEntity realm, String algorithm) {
        // A key is left out only when its "active" value is exactly "false". A missing priority
        // counts as 0, and a non-numeric one throws NumberFormatException. Sorting by the negated
        // priority puts the highest first: priorities "100" and "200" come out as 200, then 100,
        // and ties keep component-id order.
        return components(realm).values().stream().filter(k -> algorithm.equals(k.get("algorithm")) && !"false".equals(k.get("active")))
                .sorted(Comparator.comparingLong(k -> -Long.parseLong(k.getOrDefault("priority", "0")))).toList();
    }

    /**
     * Publishes every active RS256 key as a JWK. n and e are read from the stored certificate's
     * public key, x5c carries the certificate in standard Base64, and x5t#S256 is the base64url
     * SHA-256 of its DER bytes. Map.of rejects null values, so a key config without a kid fails
     * here.
     */
    public static Map<String, Object> jwks(RealmEntity realm) {
        return Map.of("keys", keys(realm, "RS256").stream().map(key -> {
            RSAPublicKey publicKey = (RSAPublicKey) certificate(key).getPublicKey();
            return Map.of("kid", key.get("kid"), "kty", "RSA", "alg", "RS256", "use", "sig", "n", B64URL.encodeToString(unsigned(publicKey.getModulus())),
                    "e", B64URL.encodeToString(unsigned(publicKey.getPublicExponent())), "x5c", List.of(key.get("certificate")),
                    "x5t#S256", B64URL.encodeToString(sha256(Base64.getDecoder().decode(key.get("certificate")))));
        }).toList());
    }

    /** The realm's active RS256 public key, base64 encoded, or null. */
    public static String publicKey(RealmEntity realm) {
        // The first key is the highest-priority one; its X.509-encoded public key is taken from
        // the certificate, not from the private key.
        return keys(realm, "RS256").stream().findFirst().map(key -> Base64.getEncoder().encodeToString(certificate(key).getPublicKey().getEncoded()))
                .orElse(null);
    }

    /** The claims signed with the realm's active key of the algorithm (RS256 or HS512). */
    public static String sign(RealmEntity realm, Map<String, Object> claims, String algorithm) {
        return sign(realm, claims, algorithm, "JWT");
    }

    /** The same, with that "typ" header (e.g. "vc+sd-jwt"). */
    public static String sign(RealmEntity realm, Map<String, Object> claims, String algorithm, String type) {
        // Only the highest-priority active key of the algorithm signs; having none is an
        // IllegalStateException, not an InvalidTokenException.
        Map<String, String> key = keys(realm, algorithm).stream().findFirst()
                .orElseThrow(() -> new IllegalStateException("No active " + algorithm + " key in realm " + realm.getName()));
        try {
            // The signing input is the base64url JSON header, a dot, and the base64url JSON
            // claims; the kid placed in the header is what parse later matches keys against.
            String input = B64URL.encodeToString(Models.JSON.writeValueAsBytes(Map.of("alg", algorithm, "typ", type, "kid", key.get("kid"))))
                    + "." + B64URL.encodeToString(Models.JSON.writeValueAsBytes(claims));
            byte[] bytes = input.getBytes(StandardCharsets.US_ASCII);
            // Any algorithm other than RS256 takes the HMAC path, which needs the key's "secret"
            // entry.
            byte[] signature = algorithm.equals("RS256") ? rsa(KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(
                    Base64.getDecoder().decode(key.get("privateKey")))), bytes) : hmac(key, bytes);
            return input + "." + B64URL.encodeToString(signature);
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The claims of a token the realm signed that has not expired; InvalidTokenException otherwise. */
    public static Map<String, Object> verify(RealmEntity realm, String token) {
        Map<String, Object> claims = parse(realm, token);
        // exp is compared in epoch seconds: exp 1000 at a current time of 1001 s fails. A token
        // with no numeric exp is never treated as expired here.
        if (claims.get("exp") instanceof Number exp && exp.longValue() < System.currentTimeMillis() / 1000) {
            throw new InvalidTokenException("Token is not active");
        }
        return claims;
    }

    /** The claims of a token the realm signed, expired or not. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> parse(RealmEntity realm, String token) {
        // A null token becomes an empty array and fails as malformed. split drops trailing empty
        // strings, so "a.b." yields two parts and is rejected too.
        String[] parts = token == null ? new String[0] : token.split("\\.");
        if (parts.length != 3) {
            throw new InvalidTokenException("Malformed token");
        }
        try {
            Base64.Decoder decoder = Base64.getUrlDecoder();
            Map<String, Object> header = Models.JSON.readValue(decoder.decode(parts[0]), Map.class);
            // The header's alg chooses the key list; a missing alg becomes "null", matches no key,
            // and leaves the token invalid.
            String algorithm = String.valueOf(header.get("alg"));
            byte[] input = (parts[0] + "." + parts[1]).getBytes(StandardCharsets.US_ASCII);
            byte[] signature = decoder.decode(parts[2]);
            boolean valid = false;
            // Every key of that algorithm whose kid equals the header kid is tried, and the last
            // match decides validity.
            for (Map<String, String> key : keys(realm, algorithm)) {
                if (key.get("kid").equals(header.get("kid")) && algorithm.equals("RS256")) {
                    Signature verifier = Signature.getInstance("SHA256withRSA");
                    verifier.initVerify(certificate(key).getPublicKey());
                    verifier.update(input);
                    valid = verifier.verify(signature);
                } else if (key.get("kid").equals(header.get("kid"))) {
                    // MessageDigest.isEqual compares the whole HMAC without stopping at the first
                    // differing byte.
                    valid = algorithm.equals("HS512") && MessageDigest.isEqual(hmac(key, input), signature);
                }
            }
            // The payload is decoded only after the signature checks out.
            Map<String, Object> claims = valid ? Models.JSON.readValue(decoder.decode(parts[1]), Map.class) : null;
            // Even with a valid signature, the iss claim must end with "/realms/" plus this
            // realm's name; otherwise the token fails with the same signature message.
            if (claims == null || !String.valueOf(claims.get("iss")).endsWith("/realms/" + realm.getName())) {
                throw new InvalidTokenException("Invalid token signature");
            }
            return claims;
        } catch (IOException | IllegalArgumentException | GeneralSecurityException e) {
            throw new InvalidTokenException("Malformed token");
        }
    }

    /** The token of an "Authorization: Bearer" header, or null. */
    public static String bearer(String authorization) {
        // The scheme is matched case-insensitively over 7 characters, including the space: "bearer
        // abc " gives "abc".
        return authorization != null && authorization.regionMatches(true, 0, "Bearer ", 0, 7) ? authorization.substring(7).trim() : null;
    }

    public static String id() {
        return UUID.randomUUID().toString();
    }

    /** The SHA-256 digest (its left half for at_hash), base64url. */
    public static String hash(String value, boolean half) {
        // With half set, only the first 16 of the 32 digest bytes are encoded.
        byte[] digest = sha256(value.getBytes(StandardCharsets.US_ASCII));
        return B64URL.encodeToString(half ? Arrays.copyOf(digest, 16) : digest);
    }

    private static byte[] sha256(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Used both for RS256 token signatures and to self-sign the generated certificate.
     */
    private static byte[] rsa(java.security.PrivateKey key, byte[] data) throws GeneralSecurityException {
        Signature signer = Signature.getInstance("SHA256withRSA");
        signer.initSign(key);
        signer.update(data);
        return signer.sign();
    }

    private static byte[] hmac(Map<String, String> key, byte[] input) throws GeneralSecurityException {
        Mac mac = Mac.getInstance("HmacSHA512");
        // The secret was stored base64url, so it is decoded with the URL decoder.
        mac.init(new SecretKeySpec(Base64.getUrlDecoder().decode(key.get("secret")), "HmacSHA512"));
        return mac.doFinal(input);
    }

    /** The certificate of an RSA key's config. */
    public static X509Certificate certificate(Map<String, String> key) {
        try {
            return (X509Certificate) CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(Base64.getDecoder().decode(key.get("certificate"))));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * BigInteger.toByteArray is two's complement and prepends a zero byte when the top bit is set.
     * A 2048-bit modulus comes out as 257 bytes and is trimmed to 256, the unsigned big-endian
     * form JWKs use.
     */
    private static byte[] unsigned(BigInteger value) {
        byte[] bytes = value.toByteArray();
        return bytes[0] == 0 ? Arrays.copyOfRange(bytes, 1, bytes.length) : bytes;
    }

    /** A self-signed X.509 certificate (DER) of the key pair, CN=cn, valid ten years. */
    public static byte[] certificate(KeyPair pair, String cn) throws GeneralSecurityException {
        // One algorithm-identifier element, a SEQUENCE of an OID and a NULL, is used both inside
        // the signed part and after it.
        byte[] algorithm = der(0x30, der(0x06, new byte[] {0x2a, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xf7, 0x0d, 1, 1, 11}), der(0x05));
        // One SEQUENCE-in-SET-in-SEQUENCE name pairing an attribute OID with cn as a UTF8String;
        // it serves as both issuer and subject because the certificate is self-signed.
        byte[] name = der(0x30, der(0x31, der(0x30, der(0x06, new byte[] {0x55, 4, 3}), der(0x0c, cn.getBytes(StandardCharsets.UTF_8)))));
        // UTCTime form: two-digit year, seconds, and a literal Z, formatted in UTC.
        DateTimeFormatter utc = DateTimeFormatter.ofPattern("yyMMddHHmmss'Z'");
        ZonedDateTime now = ZonedDateTime.now(ZoneOffset.UTC);
        // Builds the to-be-signed part in this order: version tag [0] with value 2, the serial
        // number, algorithm, issuer, validity from now to ten years ahead, subject, and the public
        // key's encoded SubjectPublicKeyInfo. The serial is a random 63-bit number plus one, so it
        // is positive and never zero.
        byte[] tbs = der(0x30, der(0xa0, der(0x02, new byte[] {2})), der(0x02, new BigInteger(63, RANDOM).add(BigInteger.ONE).toByteArray()),
                algorithm, name, der(0x30, der(0x17, now.format(utc).getBytes(StandardCharsets.US_ASCII)),
                        der(0x17, now.plusYears(10).format(utc).getBytes(StandardCharsets.US_ASCII))), name, pair.getPublic().getEncoded());
        // The signature BIT STRING starts with one zero byte (no unused bits) and holds the RSA
        // signature over exactly the tbs bytes.
        return der(0x30, tbs, algorithm, der(0x03, new byte[1], rsa(pair.getPrivate(), tbs)));
    }

    /** One DER element: tag, length, parts. */
    private static byte[] der(int tag, byte[]... parts) {
        int length = Arrays.stream(parts).mapToInt(part -> part.length).sum();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(tag);
        // Lengths below 128 use one byte. For 128 to 255 the output is 0x81 and then the byte;
        // from 256 up it is 0x82 and then two bytes. ByteArrayOutputStream.write keeps only the
        // low 8 bits, so a length of 300 is written as 0x82, 0x01, 0x2C.
        if (length >= 128) {
            out.write(length < 256 ? 0x81 : 0x82);
        }
        if (length >= 256) {
            out.write(length >> 8);
        }
        out.write(length);
        Arrays.stream(parts).forEach(out::writeBytes);
        return out.toByteArray();
    }
}
