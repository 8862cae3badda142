/*
 * Serves an HTML page, and a plain-text probe, for a realm only when kc.hostname-debug is true;
 * both return 404 otherwise. The page lists the URLs worked out from the request and the values of
 * the forwarding headers. A script on the page then fetches the probe through the frontend URL and
 * shows its answer or the error.
 */
package org.keycloak.quarkus.runtime.services.resources;

import java.util.function.BiConsumer;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.core.HttpHeaders;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.UriInfo;

import org.eclipse.microprofile.config.ConfigProvider;
import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.protocol.oidc.Html;
import org.keycloak.services.Cors;
import org.keycloak.services.resources.PublicRealmResource;

/**
 * With hostname debugging on (kc.hostname-debug=true; 404 otherwise): a page of the URLs the
 * server works out for the request and the headers they come from, which checks that each answers
 * through its test endpoint.
 */
@Path("/realms/{realm}/hostname-debug")
public class DebugHostnameSettingsResource {

    /**
     * The request headers shown on the page, in this order, one row each.
     */
    private static final String[] HEADERS = { "Host", "Forwarded", "X-Forwarded-Host", "X-Forwarded-Proto", "X-Forwarded-Port" };

    @GET
    @Produces(MediaType.TEXT_HTML)
    public Response debug(@PathParam("realm") String realm, @Context UriInfo uriInfo, @Context HttpHeaders headers) {
        // Calls enabled first, so a disabled setting answers 404 before any page is built. Its
        // realm entity feeds the frontend URL.
        String frontend = PublicRealmResource.url(uriInfo, enabled(realm));
        StringBuilder body = new StringBuilder("<h1>Hostname debug</h1>\n<table>\n");
        // Escapes only the value; the names are fixed labels or entries of HEADERS.
        BiConsumer<String, String> row = (name, value) -> body.append("<tr><th>").append(name).append("</th><td>").append(Html.escape(value))
                .append("</td></tr>\n");
        row.accept("Request URL", uriInfo.getRequestUri().toString());
        row.accept("Frontend URL", frontend);
        row.accept("Backend URL", uriInfo.getBaseUri().toString());
        // The admin URL is the base URI with "admin" appended.
        row.accept("Admin URL", uriInfo.getBaseUriBuilder().path("admin").build().toString());
        for (String header : HEADERS) {
            row.accept(header, headers.getHeaderString(header));
        }
        // The test cell holds the probe URL, the frontend URL plus "/hostname-debug/test". The
        // script replaces the "..." with the probe's text, or with "failed: " and the error.
        body.append("<tr><th>Test</th><td id=\"test\" data-url=\"").append(Html.escape(frontend)).append("/hostname-debug/test\">...</td></tr>\n</table>\n")
                .append("<script>var t = document.getElementById('test'); fetch(t.dataset.url).then(function (r) { return r.text(); })")
                .append(".then(function (s) { t.textContent = s; }, function (e) { t.textContent = 'failed: ' + e; });</script>\n");
        return Html.page(200, "Hostname debug", body.toString());
    }

    /** What the page fetches from each URL: OK. */
    @GET
    @Path("test")
    @Produces(MediaType.TEXT_PLAIN)
    public Response test(@PathParam("realm") String realm, @Context HttpHeaders headers) {
        enabled(realm);
        // Passing null origins echoes any Origin header, so the page can read the probe's answer
        // even when the frontend URL is on another origin.
        return Cors.allow(Response.ok("OK"), headers, null).build();
    }

    private static RealmEntity enabled(String realm) {
        // A missing setting counts as false.
        if (!ConfigProvider.getConfig().getOptionalValue("kc.hostname-debug", Boolean.class).orElse(false)) {
            throw new NotFoundException();
        }
        return Models.realm(realm);
    }
}
