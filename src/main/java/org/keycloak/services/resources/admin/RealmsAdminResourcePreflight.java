package org.keycloak.services.resources.admin;

import jakarta.ws.rs.OPTIONS;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.core.HttpHeaders;
import jakarta.ws.rs.core.Response;

import org.keycloak.services.Cors;

/** The realms resource for CORS preflights, which carry no token: it answers them and nothing else. */
public class RealmsAdminResourcePreflight extends RealmsAdminResource {

    public RealmsAdminResourcePreflight() {
        // No auth, since a preflight carries no token. Only preFlight is meant to run on this
        // instance.
        super(null);
    }

    @OPTIONS
    @Path("{any:.*}")
    public Response preFlight(@Context HttpHeaders headers) {
        // Answers OPTIONS on any path beneath, with the methods AdminRoot.METHODS lists.
        return Cors.preflight(headers, AdminRoot.METHODS);
    }
}
