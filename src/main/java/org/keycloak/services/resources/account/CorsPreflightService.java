/*
 * Answers OPTIONS to any path under the account API with a CORS preflight that allows the API's
 * methods, without checking a token.
 */
package org.keycloak.services.resources.account;

import jakarta.ws.rs.OPTIONS;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.core.HttpHeaders;
import jakarta.ws.rs.core.Response;

import org.keycloak.services.Cors;

/** The preflights of the account REST API. */
public class CorsPreflightService {

    @OPTIONS
    @Path("{any:.*}")
    public Response preflight(@Context HttpHeaders headers) {
        return Cors.preflight(headers, "GET, POST, PUT, DELETE, OPTIONS");
    }
}
