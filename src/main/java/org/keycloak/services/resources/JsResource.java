/*
 * Serves the bundled JavaScript files from the classpath folder js/. Eight GET routes map to only
 * two files, and the versioned and .min.js paths return the same bytes as the plain ones. Every
 * route goes through one helper, which reads the whole file and answers with a UTF-8 JavaScript
 * body marked no-cache, so clients revalidate instead of keeping a stale copy.
 */
package org.keycloak.services.resources;

import java.io.IOException;
import java.io.InputStream;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.core.Response;

/**
 * The server's JavaScript (resources js/): adapter.js, the OpenID Connect adapter the consoles
 * use, and authz.js, which asks the token endpoint for a requesting party token. The min and
 * versioned paths serve the same files.
 */
@Path("/js")
public class JsResource {

    @GET
    @Path("adapter.js")
    public Response getKeycloakJs() {
        return js("adapter.js");
    }

    /**
     * The version segment only has to match the path; it plays no part in choosing the file.
     */
    @GET
    @Path("{version}/adapter.js")
    public Response getKeycloakJsWithVersion(@PathParam("version") String version) {
        return js("adapter.js");
    }

    /**
     * Despite the .min suffix, this route returns the same adapter.js as the plain route.
     */
    @GET
    @Path("adapter.min.js")
    public Response getKeycloakMinJs() {
        return js("adapter.js");
    }

    @GET
    @Path("{version}/adapter.min.js")
    public Response getKeycloakMinJsWithVersion(@PathParam("version") String version) {
        return js("adapter.js");
    }

    @GET
    @Path("authz.js")
    public Response getKeycloakAuthzJs() {
        return js("authz.js");
    }

    @GET
    @Path("{version}/authz.js")
    public Response getKeycloakAuthzJsWithVersion(@PathParam("version") String version) {
        return js("authz.js");
    }

    @GET
    @Path("authz.min.js")
    public Response getKeycloakAuthzMinJs() {
        return js("authz.js");
    }

    @GET
    @Path("{version}/authz.min.js")
    public Response getKeycloakAuthzMinJsWithVersion(@PathParam("version") String version) {
        return js("authz.js");
    }

    private static Response js(String name) {
        // The resource is read in full inside try-with-resources, so the stream is closed before
        // the response is built; an IOException is rethrown as an IllegalStateException.
        try (InputStream in = JsResource.class.getClassLoader().getResourceAsStream("js/" + name)) {
            return Response.ok(in.readAllBytes(), "text/javascript; charset=utf-8").header("Cache-Control", "no-cache").build();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
