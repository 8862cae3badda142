/*
 * Exposes a realm's public description as JSON and answers its CORS preflight. RealmsResource
 * builds one per request, passing the looked-up realm entity. The static url helper is also used
 * to build the issuer of the discovery document.
 */
package org.keycloak.services.resources;

import java.util.LinkedHashMap;
import java.util.Map;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.OPTIONS;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.core.HttpHeaders;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.UriInfo;

import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.protocol.oidc.Tokens;
import org.keycloak.services.Cors;

public class PublicRealmResource {

    private final RealmEntity realm;

    /**
     * Leaves realm null; the realm route in RealmsResource uses the package-private constructor
     * with a looked-up realm instead.
     */
    public PublicRealmResource() {
        this(null);
    }

    PublicRealmResource(RealmEntity realm) {
        this.realm = realm;
    }

    /** The realm's public information. */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, Object> getRealm(@Context UriInfo uriInfo) {
        // The base comes from the incoming request, so token-service and account-service point at
        // the host the client actually used.
        String url = url(uriInfo, realm);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("realm", realm.getName());
        info.put("public_key", Tokens.publicKey(realm));
        info.put("token-service", url + "/protocol/openid-connect");
        info.put("account-service", url + "/account");
        // tokens-not-before is always reported as 0.
        info.put("tokens-not-before", 0);
        return info;
    }

    /** The CORS preflight of the realm's public information. */
    @OPTIONS
    public Response accountPreflight(@Context HttpHeaders headers) {
        return Cors.preflight(headers, "GET, OPTIONS");
    }

    /** The URL of the realm on the host the request was sent to. */
    public static String url(UriInfo uriInfo, RealmEntity realm) {
        // Appends realms and the realm name to the JAX-RS base URI: a base of <base> and realm
        // demo gives <base>realms/demo.
        return uriInfo.getBaseUriBuilder().path("realms").path(realm.getName()).build().toString();
    }
}
