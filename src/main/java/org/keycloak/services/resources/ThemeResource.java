/*
 * Serves theme files and localized texts under /resources. Static files are read only for the
 * theme named Theme.NAME, typed by file name with CSS and JS fallbacks, and marked cacheable for
 * thirty days. Texts merge the theme's messages with the realm's overrides and are returned with
 * CORS headers. A matching OPTIONS route answers the preflight of the texts.
 */
package org.keycloak.services.resources;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.OPTIONS;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.core.HttpHeaders;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.jpa.Models;
import org.keycloak.services.Cors;
import org.keycloak.theme.Theme;

/** The theme's static files and texts. */
@Path("/resources")
public class ThemeResource {

    /** A static file of the theme (the version only keeps caches apart). */
    @GET
    @Path("{version}/{themeType}/{themeName}/{path:.*}")
    public Response getResource(@PathParam("version") String version, @PathParam("themeType") String themeType,
            @PathParam("themeName") String themeName, @PathParam("path") String path) throws IOException {
        // Any other theme name leaves the stream null, which gives 404.
        InputStream in = Theme.NAME.equals(themeName) ? Theme.file(themeType, "resources/" + path) : null;
        // Empty paths and directory-like paths ending in a slash also give 404.
        if (in == null || path.isEmpty() || path.endsWith("/")) {
            throw new NotFoundException();
        }
        try (in) {
            String type = URLConnection.guessContentTypeFromName(path);
            // guessContentTypeFromName may return null, so CSS and JS get explicit types. For
            // example, app.js with no guess becomes application/javascript, and an unrecognized
            // name such as data.bin becomes application/octet-stream.
            type = type != null ? type : path.endsWith(".css") ? "text/css" : path.endsWith(".js") ? "application/javascript" : MediaType.APPLICATION_OCTET_STREAM;
            // A max-age of 2592000 seconds is thirty days; the version segment in the path lets a
            // new version use fresh URLs.
            return Response.ok(in.readAllBytes(), type).header("Cache-Control", "max-age=2592000").build();
        }
    }

    /** The texts of a type for a locale, the realm's over the theme's: [{key, value(, source)}]. */
    @GET
    @Path("{realm}/{themeType}/{locale}")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getLocalizationTexts(@PathParam("realm") String realmName, @PathParam("themeType") String themeType,
            @PathParam("locale") String locale, @QueryParam("source") boolean source, @Context HttpHeaders headers) {
        Map<String, String> realm = Theme.realmMessages(Models.realm(realmName).getId(), locale);
        Map<String, String> all = Theme.themeMessages(themeType, locale);
        // Realm messages are put last, so they replace theme messages with the same key. Theme
        // loginTitle=A and realm loginTitle=B give B, with source realm when source=true.
        all.putAll(realm);
        List<Map<String, String>> texts = all.entrySet().stream().map(e -> source ? Map.of("key", e.getKey(), "value", e.getValue(),
                "source", realm.containsKey(e.getKey()) ? "realm" : "theme") : Map.of("key", e.getKey(), "value", e.getValue())).toList();
        return Cors.allow(Response.ok(texts, MediaType.APPLICATION_JSON), headers, null).build();
    }

    @OPTIONS
    @Path("{realm}/{themeType}/{locale}")
    public Response localizationTextPreflight(@Context HttpHeaders headers) {
        return Cors.preflight(headers, "GET, OPTIONS");
    }
}
