package org.keycloak.services;

import java.util.Collection;

import jakarta.ws.rs.core.HttpHeaders;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.Response.ResponseBuilder;

/** CORS answers: preflights, and the allowed origin of a client's web origins. */
public final class Cors {

    private Cors() {
    }

    /** The answer to a CORS preflight. */
    public static Response preflight(HttpHeaders headers, String methods) {
        // A null origin list allows any requesting origin. Max-Age 3600 lets the browser reuse the
        // preflight for an hour.
        return allow(Response.ok(), headers, null).header("Access-Control-Allow-Methods", methods)
                .header("Access-Control-Allow-Headers", "Origin, Accept, X-Requested-With, Content-Type, Access-Control-Request-Method,"
                        + " Access-Control-Request-Headers, Authorization, DPoP")
                .header("Access-Control-Max-Age", 3600).build();
    }

    /** Allows the request's origin when it is one of the origins (null or "*": any). */
    public static ResponseBuilder allow(ResponseBuilder response, HttpHeaders headers, Collection<String> origins) {
        String origin = headers.getHeaderString("Origin");
        // The origin is echoed rather than "*", because browsers refuse "*" together with
        // Allow-Credentials true. Without an Origin header, nothing is added.
        if (origin != null && (origins == null || origins.contains("*") || origins.contains(origin))) {
            response.header("Access-Control-Allow-Origin", origin).header("Access-Control-Allow-Credentials", "true");
        }
        return response;
    }
}
