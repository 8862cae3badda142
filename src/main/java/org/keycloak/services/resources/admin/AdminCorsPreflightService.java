package org.keycloak.services.resources.admin;

import jakarta.ws.rs.OPTIONS;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.core.HttpHeaders;
import jakarta.ws.rs.core.Response;

import org.keycloak.services.Cors;

/** Answers CORS preflights under a path whose resource needs a token. */
public class AdminCorsPreflightService {

    @OPTIONS
    @Path("{any:.*}")
    public Response preflight(@Context HttpHeaders headers) {
        // This answers any path below with every admin method, without asking for a token.
        return Cors.preflight(headers, AdminRoot.METHODS);
    }
}
