/*
 * Reads and replaces a client's key material, kept as base64 DER attributes under a prefix taken
 * from the URL, and packs it into JKS or PKCS12 keystores. Every write goes through store. It
 * checks manage permission and writes all three attributes at once, so any part not supplied is
 * cleared. It then records an UPDATE event and returns what it kept. Generation makes a 2048-bit
 * RSA pair and a certificate via Tokens.certificate, uploads parse PEM text or a keystore file,
 * and downloads build a keystore in memory with keystore. Reads go through getKeyInfo, which needs
 * only view permission.
 */
package org.keycloak.services.resources.admin;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.FormParam;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response.Status;

import org.jboss.resteasy.reactive.multipart.FileUpload;
import org.keycloak.models.jpa.Clients;
import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.entities.ClientEntity;
import org.keycloak.protocol.oidc.Tokens;
import org.keycloak.services.ErrorResponse;

/**
 * A client's key and certificate under an attribute prefix (jwt.credential, saml.signing ...):
 * "{prefix}.certificate", "{prefix}.private.key" and "{prefix}.public.key", base64 DER.
 */
public class ClientAttributeCertificateResource {

    /**
     * Fixes the key order of the maps returned by getKeyInfo, which walks this list into a
     * LinkedHashMap: certificate, privateKey, then publicKey.
     */
    private static final List<String> PARTS = List.of("certificate", "privateKey", "publicKey");
    /**
     * Maps each JSON key to its attribute suffix. With prefix "saml.signing", privateKey is read
     * from and written to "saml.signing.private.key".
     */
    private static final Map<String, String> ATTRIBUTES = Map.of("certificate", ".certificate", "privateKey", ".private.key",
            "publicKey", ".public.key");

    private final AdminAuth auth;
    private final String clientId;
    /**
     * The attribute prefix as given in the path, for example "jwt.credential". It is joined to the
     * suffixes as is.
     */
    private final String prefix;

    public ClientAttributeCertificateResource(AdminAuth auth, String clientId, String prefix) {
        this.auth = auth;
        this.clientId = clientId;
        this.prefix = prefix;
    }

    /** The certificate, private key and public key the client holds (those it has). */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, String> getKeyInfo() {
        // Needs only view permission. getKeystore reuses this method for its data.
        auth.requireView("clients");
        ClientEntity client = Clients.byId(auth.realm(), clientId);
        Map<String, String> info = new LinkedHashMap<>();
        // Parts without an attribute are left out, so a client with no key material yields an
        // empty map rather than null entries.
        PARTS.forEach(part -> {
            String value = Models.attribute(client, prefix + ATTRIBUTES.get(part));
            if (value != null) {
                info.put(part, value);
            }
        });
        return info;
    }

    /** A new RSA key pair and self-signed certificate, kept by the client; returned with the private key. */
    @POST
    @Path("generate")
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, String> generate() {
        KeyPair pair = pair();
        // No public key is passed, so the {prefix}.public.key attribute is cleared. The private
        // key is both stored and returned because withPrivateKey is true.
        return store(cert(pair), pair.getPrivate().getEncoded(), null, true);
    }

    /** Generates a key pair and certificate (the client keeps the certificate alone) and returns them in a keystore. */
    @POST
    @Path("generate-and-download")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_OCTET_STREAM)
    public byte[] generateAndGetKeystore(Map<String, Object> config) {
        KeyPair pair = pair();
        byte[] certificate = cert(pair);
        // The private key is passed as null, so store clears the stored private and public keys.
        // The new private key exists only in the returned keystore.
        store(certificate, null, null, false);
        return keystore(config, pair.getPrivate().getEncoded(), certificate);
    }

    /** The client's certificate (with its private key when it holds one) in a JKS or PKCS12 keystore. */
    @POST
    @Path("download")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_OCTET_STREAM)
    public byte[] getKeystore(Map<String, Object> config) {
        Map<String, String> info = getKeyInfo();
        // Without a certificate there is nothing to put in the keystore, hence 400 before any
        // decoding.
        if (info.get("certificate") == null) {
            throw ErrorResponse.exception("CertificateRepresentation is not found", Status.BAD_REQUEST);
        }
        Base64.Decoder base64 = Base64.getDecoder();
        // A stored private key makes keystore write a key entry, which then also requires
        // keyPassword in config. Otherwise only a certificate entry is written.
        return keystore(config, info.get("privateKey") == null ? null : base64.decode(info.get("privateKey")), base64.decode(info.get("certificate")));
    }

    /** Takes the key and certificate of an uploaded keystore, or the certificate or public key of a PEM file. */
    @POST
    @Path("upload")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, String> uploadJks(@FormParam("keystoreFormat") String format, @FormParam("keyAlias") String alias,
            @FormParam("keyPassword") String keyPassword, @FormParam("storePassword") String storePassword, @FormParam("file") FileUpload file) {
        return upload(format, alias, keyPassword, storePassword, file, true);
    }

    /** The same as upload, but the client keeps the certificate (or public key) alone. */
    @POST
    @Path("upload-certificate")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, String> uploadJksCertificate(@FormParam("keystoreFormat") String format, @FormParam("keyAlias") String alias,
            @FormParam("keyPassword") String keyPassword, @FormParam("storePassword") String storePassword, @FormParam("file") FileUpload file) {
        return upload(format, alias, keyPassword, storePassword, file, false);
    }

    private Map<String, String> upload(String format, String alias, String keyPassword, String storePassword, FileUpload file, boolean withKey) {
        try {
            // A missing file part makes file.uploadedFile() throw NullPointerException, which the
            // catch below turns into a 400.
            byte[] data = Files.readAllBytes(file.uploadedFile());
            if ("Certificate PEM".equals(format) || "Public Key PEM".equals(format)) {
                // The regex strips the BEGIN/END armour lines, and the MIME decoder skips the line
                // breaks left in the body. Bad base64 raises IllegalArgumentException, which is
                // reported as 400.
                byte[] der = Base64.getMimeDecoder().decode(new String(data, StandardCharsets.US_ASCII).replaceAll("-----[A-Z ]+-----", ""));
                if (format.startsWith("Public")) {
                    // The bytes are parsed as an RSA X.509 public key and re-encoded. Certificate
                    // and private key are passed as null, so both are cleared.
                    return store(null, null, KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der)).getEncoded(), false);
                }
                // Only the certificate is kept; the private key and public key attributes are
                // cleared.
                return store(CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(der)).getEncoded(), null, null, false);
            }
            // Any other format string is taken as a keystore type such as JKS or PKCS12. An
            // unknown type raises KeyStoreException, a GeneralSecurityException, hence 400.
            KeyStore store = KeyStore.getInstance(format);
            // A null store password is passed to load as null rather than as an empty array.
            store.load(new ByteArrayInputStream(data), storePassword == null ? null : storePassword.toCharArray());
            Certificate certificate = store.getCertificate(alias);
            if (certificate == null) {
                throw ErrorResponse.exception("Alias " + alias + " not found in the keystore", Status.BAD_REQUEST);
            }
            // A missing key password is tried as an empty one. upload-certificate does not read
            // the key at all.
            Key key = withKey ? store.getKey(alias, keyPassword == null ? new char[0] : keyPassword.toCharArray()) : null;
            // A key under the alias that is not a PrivateKey (a secret key, say) is dropped.
            // withPrivateKey is false on both upload paths, so the response never carries the
            // private key, even when it was stored.
            return store(certificate.getEncoded(), key instanceof PrivateKey ? key.getEncoded() : null, null, false);
        } catch (IOException | GeneralSecurityException | IllegalArgumentException | NullPointerException e) {
            throw ErrorResponse.exception("Failed to read the uploaded file: " + e.getMessage(), Status.BAD_REQUEST);
        }
    }

    /** Keeps the certificate, private key and public key (a null one removed); their info, with the private key when asked. */
    private Map<String, String> store(byte[] certificate, byte[] privateKey, byte[] publicKey, boolean withPrivateKey) {
        // Every write path ends here, so the manage check applies to all of them. The generate
        // paths have already passed it once in cert.
        auth.requireManage("clients");
        ClientEntity client = Clients.byId(auth.realm(), clientId);
        Base64.Encoder base64 = Base64.getEncoder();
        Map<String, String> info = new LinkedHashMap<>();
        // All three entries are put, nulls included, so the forEach below writes every attribute
        // and a part not supplied replaces the old value.
        info.put("certificate", certificate == null ? null : base64.encodeToString(certificate));
        info.put("privateKey", privateKey == null ? null : base64.encodeToString(privateKey));
        info.put("publicKey", publicKey == null ? null : base64.encodeToString(publicKey));
        info.forEach((part, value) -> Clients.attribute(client, prefix + ATTRIBUTES.get(part), value));
        // The private key is written but echoed only when asked. Null entries are then dropped, so
        // the caller sees just what was kept; a PEM certificate upload, for example, returns only
        // certificate.
        if (!withPrivateKey) {
            info.remove("privateKey");
        }
        info.values().removeIf(Objects::isNull);
        // The event path ends with the prefix, for example
        // clients/{id}/certificates/jwt.credential.
        auth.event(auth.realm(), "UPDATE", "CLIENT", "clients/" + clientId + "/certificates/" + prefix, null);
        return info;
    }

    private static KeyPair pair() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            // The Java platform must support RSA key pairs of this size, so the checked exception
            // is wrapped as unchecked.
            generator.initialize(2048);
            return generator.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private byte[] cert(KeyPair pair) {
        try {
            // Manage permission is checked before the certificate is made. The client's clientId,
            // not its internal id, goes to Tokens.certificate.
            auth.requireManage("clients");
            return Tokens.certificate(pair, Clients.byId(auth.realm(), clientId).getClientId());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A keystore (config: format JKS or PKCS12, keyAlias, keyPassword, storePassword, realmCertificate
     * and realmAlias to add the realm's certificate) with the key and certificate, or the certificate alone.
     */
    private byte[] keystore(Map<String, Object> config, byte[] privateKey, byte[] certificate) {
        String alias = (String) config.get("keyAlias"), storePassword = (String) config.get("storePassword");
        String keyPassword = (String) config.get("keyPassword");
        // && binds tighter than ||. So alias and storePassword are always required, but
        // keyPassword only when a private key will be written; a download for a client holding
        // only a certificate may omit it.
        if (alias == null || storePassword == null || privateKey != null && keyPassword == null) {
            throw ErrorResponse.exception("Need to specify keyAlias, storePassword and keyPassword", Status.BAD_REQUEST);
        }
        try {
            // format defaults to JKS. String.valueOf turns any value into text, which is used as
            // the keystore type.
            KeyStore store = KeyStore.getInstance(String.valueOf(config.getOrDefault("format", "JKS")));
            // Loading from a null stream creates an empty keystore, which must happen before
            // entries can be set.
            store.load(null, null);
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            Certificate cert = factory.generateCertificate(new ByteArrayInputStream(certificate));
            if (privateKey != null) {
                // The PKCS#8 bytes become an RSA private key, stored under keyPassword with a
                // one-certificate chain.
                store.setKeyEntry(alias, KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(privateKey)),
                        keyPassword.toCharArray(), new Certificate[] {cert});
            } else {
                store.setCertificateEntry(alias, cert);
            }
            // Only a JSON boolean true adds the realm certificate. It is the certificate of the
            // first RS256 key that Tokens.keys returns, added as a certificate entry under
            // realmAlias.
            if (Boolean.TRUE.equals(config.get("realmCertificate"))) {
                store.setCertificateEntry(String.valueOf(config.get("realmAlias")), factory.generateCertificate(new ByteArrayInputStream(
                        Base64.getDecoder().decode(Tokens.keys(auth.realm(), "RS256").get(0).get("certificate")))));
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The whole keystore is protected with storePassword. Keystore and certificate errors
            // come back as 400.
            store.store(out, storePassword.toCharArray());
            return out.toByteArray();
        } catch (IOException | GeneralSecurityException e) {
            throw ErrorResponse.exception("Failed to make the keystore: " + e.getMessage(), Status.BAD_REQUEST);
        }
    }
}
