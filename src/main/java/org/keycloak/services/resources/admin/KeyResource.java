/*
 * Reports a realm's keys to callers with the view-realm right. Each key component from
 * Tokens.components becomes one entry with its status, type and, for certificate-backed keys, the
 * public key and expiry. Separately, the kid that Tokens.keys lists first for RS256 and for HS512
 * is recorded as the active key of that algorithm.
 */
package org.keycloak.services.resources.admin;

import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;

import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.protocol.oidc.Tokens;

/** The realm's keys (view-realm). */
public class KeyResource {

    private final AdminAuth auth;

    public KeyResource(AdminAuth auth) {
        this.auth = auth;
    }

    /** {active: {algorithm: kid}, keys: [{providerId, providerPriority, kid, status, type, algorithm, use, publicKey, certificate}]}. */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, Object> getKeyMetadata() {
        auth.requireView("realm");
        RealmEntity realm = auth.realm();
        Map<String, Object> active = new LinkedHashMap<>();
        List<Map<String, Object>> keys = new ArrayList<>();
        Tokens.components(realm).forEach((id, config) -> {
            // A component with a certificate is reported as RSA with its public key; one without
            // is reported as a symmetric OCT key.
            boolean rsa = config.containsKey("certificate");
            Map<String, Object> key = new LinkedHashMap<>();
            key.put("providerId", id);
            // Priority defaults to 0 when absent; a non-numeric value throws
            // NumberFormatException.
            key.put("providerPriority", Long.parseLong(config.getOrDefault("priority", "0")));
            key.put("kid", config.get("kid"));
            // A key is PASSIVE only when "active" is exactly "false"; a missing flag counts as
            // ACTIVE.
            key.put("status", "false".equals(config.get("active")) ? "PASSIVE" : "ACTIVE");
            key.put("type", rsa ? "RSA" : "OCT");
            key.put("algorithm", config.get("algorithm"));
            key.put("use", "SIG");
            if (rsa) {
                key.put("publicKey", Base64.getEncoder().encodeToString(Tokens.certificate(config).getPublicKey().getEncoded()));
                key.put("certificate", config.get("certificate"));
                // validTo is the certificate's notAfter in epoch milliseconds.
                key.put("validTo", Tokens.certificate(config).getNotAfter().getTime());
            }
            keys.add(key);
        });
        // An algorithm with no usable key is left out of "active" rather than mapped to null.
        for (String algorithm : List.of("RS256", "HS512")) {
            List<Map<String, String>> found = Tokens.keys(realm, algorithm);
            if (!found.isEmpty()) {
                active.put(algorithm, found.get(0).get("kid"));
            }
        }
        return Map.of("active", active, "keys", keys);
    }
}
