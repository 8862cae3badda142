/*
 * Chooses the handler for a realm's /account path: the login-redirect service, the HTML account
 * console, a CORS preflight responder, or the token-checked REST API. getAccountService decides by
 * path, Accept header and method. The versioned path skips the console choice and accepts only v1.
 */
package org.keycloak.services.resources.account;

import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.core.HttpHeaders;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.UriInfo;

import org.keycloak.services.resources.AbstractSecuredLocalService;

import io.vertx.core.http.HttpMethod;
import io.vertx.core.http.HttpServerRequest;

/**
 * The realm's /account: for a browser asking for HTML the account console, else the account REST
 * API (also under its version path, /v1), whose caller must bring a token; preflights need none.
 */
public class AccountLoader {

    private final String realm;

    public AccountLoader(String realm) {
        this.realm = realm;
    }

    @Path("/")
    public Object getAccountService(@Context HttpHeaders headers, @Context HttpServerRequest request, @Context UriInfo uriInfo) {
        if (uriInfo.getPath().endsWith("/account/login-redirect")) {
            return new AbstractSecuredLocalService(realm);
        }
        boolean html = headers.getAcceptableMediaTypes().stream().anyMatch(type -> !type.isWildcardType() && type.isCompatible(MediaType.TEXT_HTML_TYPE));
        // A request that accepts HTML but is not a GET still goes to the REST API.
        return html && request.method() == HttpMethod.GET ? new AccountConsole(realm) : rest(headers, request);
    }

    @Path("{version:v\\d[0-9a-zA-Z_\\-]*}")
    public Object getVersionedAccountRestService(@PathParam("version") String version, @Context HttpHeaders headers,
            @Context HttpServerRequest request) {
        // The path pattern also admits names such as v2 or v1beta, and these give 404 here.
        if (!version.equals("v1")) {
            throw new NotFoundException();
        }
        return rest(headers, request);
    }

    private Object rest(HttpHeaders headers, HttpServerRequest request) {
        // Preflights skip authentication because they carry no token; every other method goes
        // through authenticate, which returns 401 without a valid one.
        return request.method() == HttpMethod.OPTIONS ? new CorsPreflightService() : AccountRestService.authenticate(realm, headers, request);
    }
}
