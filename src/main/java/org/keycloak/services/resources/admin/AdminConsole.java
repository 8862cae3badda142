/*
 * Serves the admin console of one realm: its HTML page, the adapter configuration, translated
 * texts, a logout redirect, and a whoami answer describing the caller. The realm name is fixed per
 * instance, and several endpoints resolve it again through Models.realm. whoami is the only
 * endpoint here that authenticates, through AdminAuth. It builds per-realm role lists by asking
 * AdminAuth.has about each role of the realm's management client. console() builds the console
 * URL, which is both the index.html redirect target and where logout returns.
 */
package org.keycloak.services.resources.admin;

import static org.keycloak.representations.Representations.map;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jakarta.ws.rs.ForbiddenException;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.OPTIONS;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.core.HttpHeaders;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.UriBuilder;
import jakarta.ws.rs.core.UriInfo;

import org.keycloak.models.jpa.Db;
import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.RealmSettings;
import org.keycloak.models.jpa.RealmSetup;
import org.keycloak.models.jpa.entities.UserEntity;
import org.keycloak.services.Cors;
import org.keycloak.services.resources.PublicRealmResource;
import org.keycloak.services.resources.account.AccountConsole;
import org.keycloak.theme.Theme;

import io.vertx.core.http.HttpServerRequest;

/** The admin console of a realm's administrators: its page, the adapter's configuration, its texts, logout and who the caller is. */
public class AdminConsole {

    /**
     * Client id of the console: the adapter's resource, the page's client, and the logout
     * client_id.
     */
    static final String CLIENT = "security-admin-console";

    /**
     * Realm name as the realm entity gives it when AdminRoot builds this console.
     */
    private final String realm;

    public AdminConsole(String realm) {
        this.realm = realm;
    }

    /** The configuration of the console's adapter: realm, server URL and client. */
    @GET
    @Path("config")
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, Object> config(@Context UriInfo uriInfo) {
        // auth-server-url is the request's base URI, so it follows the host the browser used.
        // ssl-required copies the realm setting.
        return Map.of("realm", realm, "auth-server-url", uriInfo.getBaseUri().toString(), "resource", CLIENT, "public-client", true,
                "ssl-required", RealmSettings.get(Models.realm(realm), "sslRequired"));
    }

    @GET
    @Produces(MediaType.TEXT_HTML)
    public Response getMainPage(@Context UriInfo uriInfo, @Context HttpHeaders headers) {
        // Shared page builder, here with the admin theme type and the console client.
        return AccountConsole.page("admin", realm, CLIENT, uriInfo, headers);
    }

    @GET
    @Path("index.html")
    public Response getIndexHtmlRedirect(@Context UriInfo uriInfo) {
        // 302 to the console URL, which ends in console/.
        return Response.status(Response.Status.FOUND).location(console(uriInfo)).build();
    }

    /** The console's texts in the language (English when the theme lacks it), the realm's own over them. */
    @GET
    @Path("messages.json")
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, String> getMessages(@QueryParam("lang") String lang) {
        // The lang parameter is resolved with no second value, and the realm id selects that
        // realm's own texts.
        return Theme.messages("admin", Models.realm(realm).getId(), Theme.locale(lang, null));
    }

    /** Ends the browser's session through the realm's logout, back to the console afterwards. */
    @GET
    @Path("logout")
    public Response logout(@Context UriInfo uriInfo) {
        // Redirects to the realm's protocol/openid-connect/logout, with client_id set to the
        // console client and post_logout_redirect_uri pointing back at the console.
        return Response.status(Response.Status.FOUND).location(UriBuilder.fromUri(PublicRealmResource.url(uriInfo, Models.realm(realm)))
                .path("protocol/openid-connect/logout").queryParam("client_id", CLIENT)
                .queryParam("post_logout_redirect_uri", console(uriInfo)).build()).build();
    }

    /**
     * The caller (an access token of this realm): its name and locale, whether it may create
     * realms, and per realm the admin roles it holds there.
     */
    @GET
    @Path("whoami")
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, Object> whoAmI(@Context HttpHeaders headers, @Context HttpServerRequest request) {
        // 401 without a valid bearer access token.
        AdminAuth auth = AdminAuth.authenticate(headers, request);
        // A token of another realm gets 403, including a master token on a non-master realm's
        // console.
        if (!auth.callerRealm().equals(realm)) {
            throw new ForbiddenException();
        }
        // TreeMap sorts the realm names in the answer.
        Map<String, List<String>> access = new TreeMap<>();
        // On master's console, :master is true and every realm is listed. On any other realm's
        // console, only that realm is listed.
        for (String name : Db.list(String.class, "select name from RealmEntity where :master = true or name = :realm", "master",
                realm.equals(RealmSetup.MASTER), "realm", realm)) {
            // Same caller, acting on that realm, so has() checks roles against it.
            AdminAuth target = auth.realm(name);
            // Candidate roles are those of the master-realm client in master, else of
            // realm-management, sorted by name. Only roles the caller holds for that realm are
            // kept.
            List<String> roles = Db.list(String.class, "select r.name from RoleEntity r, ClientEntity c, RealmEntity m where m.name = :realm"
                    + " and c.realmId = m.id and c.clientId = :client and r.clientId = c.id order by r.name", "realm", name, "client",
                    name.equals(RealmSetup.MASTER) ? RealmSetup.MASTER + "-realm" : "realm-management").stream().filter(target::has).toList();
            // Realms where the caller holds none of these roles are left out.
            if (!roles.isEmpty()) {
                access.put(name, roles);
            }
        }
        UserEntity user = Models.session().get(UserEntity.class, auth.userId());
        // Joins first and last name with a space, skipping blank parts. ("Ann", null) gives "Ann".
        // If both are blank the result is "", and the username is used.
        String displayName = String.join(" ", java.util.stream.Stream.of(user.getFirstName(), user.getLastName()).filter(n -> n != null && !n.isBlank()).toList());
        // The first locale attribute is used, else "en".
        List<String> locale = Models.attributes(user, "locale");
        // auth acts on no realm here, so has("create-realm") is true only for a master caller
        // holding the admin or create-realm realm role.
        return map("userId", user.getId(), "realm", realm, "displayName", displayName.isEmpty() ? user.getUsername() : displayName,
                "locale", locale.isEmpty() ? "en" : locale.get(0), "createRealm", auth.has("create-realm"), "realm_access", access);
    }

    /**
     * Base URI plus admin/{realm}/console/, with the trailing slash.
     */
    private java.net.URI console(UriInfo uriInfo) {
        return uriInfo.getBaseUriBuilder().path("admin").path(realm).path("console/").build();
    }

    @OPTIONS
    @Path("whoami")
    public Response whoAmIPreFlight(@Context HttpHeaders headers) {
        // The preflight allows only GET and OPTIONS for whoami.
        return Cors.preflight(headers, "GET, OPTIONS");
    }
}
