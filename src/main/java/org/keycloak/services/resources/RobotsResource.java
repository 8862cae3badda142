/*
 * Answers GET /robots.txt with a fixed plain-text body that excludes all crawlers from every path.
 */
package org.keycloak.services.resources;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;

@Path("/robots.txt")
public class RobotsResource {

    /** Tells every robot to keep out. */
    @GET
    @Produces(MediaType.TEXT_PLAIN)
    public String getRobots() {
        return "User-agent: *\nDisallow: /\n";
    }
}
