package org.keycloak.services.resources.admin;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.OPTIONS;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.core.HttpHeaders;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.UriInfo;

import org.keycloak.models.jpa.Models;
import org.keycloak.services.Cors;
import org.keycloak.services.resources.admin.info.ServerInfoAdminResource;

import io.vertx.core.http.HttpMethod;
import io.vertx.core.http.HttpServerRequest;

/** The admin API's root: to the master realm's console, and to realms and serverinfo once the caller's token is checked. */
@Path("/admin")
public class AdminRoot {

    static final String METHODS = "GET, PUT, POST, DELETE, OPTIONS";

    /** To the master realm's admin console. */
    @GET
    public Response masterRealmAdminConsoleRedirect(@Context UriInfo uriInfo) {
        // The trailing slash in "console/" is part of the target.
        return Response.status(Response.Status.FOUND).location(uriInfo.getBaseUriBuilder().path("admin/master/console/").build()).build();
    }

    @GET
    @Path("index.{html:html}")
    public Response masterRealmAdminConsoleRedirectHtml(@Context UriInfo uriInfo) {
        return masterRealmAdminConsoleRedirect(uriInfo);
    }

    @OPTIONS
    @Path("{any:.*}")
    public Response preFlight(@Context HttpHeaders headers) {
        return Cors.preflight(headers, METHODS);
    }

    /** The realms, for a caller with a valid token; a preflight needs none. */
    @Path("realms")
    public RealmsAdminResource getRealmsAdmin(@Context HttpHeaders headers, @Context HttpServerRequest request) {
        // Preflights carry no token, so they skip authentication. Every other method gets 401
        // before reaching a realm resource.
        return request.method() == HttpMethod.OPTIONS ? new RealmsAdminResourcePreflight() : new RealmsAdminResource(AdminAuth.authenticate(headers, request));
    }

    /** The admin console of the realm's administrators. */
    @Path("{realm}/console")
    public AdminConsole getAdminConsole(@PathParam("realm") String name) {
        // Looking the realm up makes an unknown one fail here and passes on its stored name.
        return new AdminConsole(Models.realm(name).getName());
    }

    @Path("serverinfo")
    public Object getServerInfo(@Context HttpHeaders headers, @Context HttpServerRequest request) {
        if (request.method() == HttpMethod.OPTIONS) {
            return new AdminCorsPreflightService();
        }
        // The result is unused; the call is made only for its 401 on a missing or invalid token.
        AdminAuth.authenticate(headers, request);
        return new ServerInfoAdminResource();
    }
}
