package org.keycloak.services.resources.account;

import java.net.URI;
import java.util.Map;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.core.HttpHeaders;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.UriInfo;

import org.keycloak.models.jpa.Models;
import org.keycloak.protocol.oidc.Html;
import org.keycloak.theme.Theme;

/** The account console: a page that signs the user in with the server's JavaScript adapter and shows the account and its sessions. */
public class AccountConsole {

    private final String realm;

    public AccountConsole(String realm) {
        this.realm = realm;
    }

    @GET
    @Produces(MediaType.TEXT_HTML)
    public Response getMainPage(@Context UriInfo uriInfo, @Context HttpHeaders headers) {
        return page("account", realm, "account-console", uriInfo, headers);
    }

    @GET
    @Path("index.html")
    public Response getIndexHtmlRedirect(@Context UriInfo uriInfo) {
        // A 302 to the console's own URL, which ends in "account/".
        return Response.status(Response.Status.FOUND).location(url(uriInfo, realm)).build();
    }

    /** The console's URL. */
    public static URI url(UriInfo uriInfo, String realm) {
        // The trailing slash lets relative links in the page resolve under the account path.
        return uriInfo.getBaseUriBuilder().path("realms").path(realm).path("account/").build();
    }

    /**
     * A console page: the theme's index.html of the type, filled with the server URL, realm and
     * client its adapter signs in with, and the type's messages in the browser's language.
     */
    public static Response page(String type, String realm, String clientId, UriInfo uriInfo, HttpHeaders headers) {
        Map<String, String> model = Map.of("serverUrl", Html.escape(uriInfo.getBaseUri().toString().replaceAll("/$", "")), "realm", Html.escape(realm),
                "clientId", clientId);
        String page = Theme.fill(Theme.template(type, "index.html"), model, Theme.messages(type, Models.realm(realm).getId(), Theme.locale(null, headers)));
        // no-cache makes the browser revalidate the page before reusing it.
        return Response.ok(page, MediaType.TEXT_HTML_TYPE.withCharset("UTF-8")).header("Cache-Control", "no-cache").build();
    }
}
