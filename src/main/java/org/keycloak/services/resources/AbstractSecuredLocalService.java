package org.keycloak.services.resources;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.UriBuilder;
import jakarta.ws.rs.core.UriInfo;

import org.keycloak.protocol.oidc.Html;
import org.keycloak.services.resources.account.AccountConsole;

/**
 * Where a sign-in for the account console returns: the code and state go on to the console page,
 * whose adapter exchanges the code; an error shows a page.
 */
public class AbstractSecuredLocalService {

    private final String realm;

    public AbstractSecuredLocalService(String realm) {
        this.realm = realm;
    }

    @GET
    @Path("login-redirect")
    public Response loginRedirect(@QueryParam("code") String code, @QueryParam("state") String state, @QueryParam("error") String error,
            @QueryParam("error_description") String description, @Context UriInfo uriInfo) {
        // The provider's error wins over a code. The description is preferred to the bare error
        // and is escaped because it comes from the query.
        if (error != null || code == null) {
            return Html.page(400, "Sign-in failed", "<p>" + Html.escape(error == null ? "No code" : description == null ? error : description) + "</p>");
        }
        // Code and state are passed on unchecked; the console adapter handles both.
        return Response.status(Response.Status.FOUND).location(UriBuilder.fromUri(AccountConsole.url(uriInfo, realm)).queryParam("code", code)
                .queryParam("state", state).build()).build();
    }
}
