/*
 * Checks whether the browser keeps cookies in a third-party iframe. step1 sets a one-minute cookie
 * with SameSite=None and Secure, which browsers require before they send it cross-site, and then
 * moves to step2. step2 reads the cookie, deletes it, and posts "supported" or "unsupported" to
 * the parent window with target origin "*". The two pages must load in that order.
 */
package org.keycloak.protocol.oidc.endpoints;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.keycloak.protocol.oidc.Html;

/** Whether a third-party iframe keeps cookies: step 1 sets one, step 2 tells its parent "supported" or "unsupported". */
public class ThirdPartyCookiesIframeEndpoint {

    @GET
    @Path("step1.html")
    @Produces(MediaType.TEXT_HTML)
    public Response step1() {
        return Html.page(200, "Third-party cookies check", "<script>document.cookie = '3PC_TEST=supported; Max-Age=60; SameSite=None; Secure';"
                + " location = 'step2.html';</script>");
    }

    @GET
    @Path("step2.html")
    @Produces(MediaType.TEXT_HTML)
    public Response step2() {
        // The regex matches the cookie only at the start of the string or after "; ". A name that
        // merely ends in 3PC_TEST does not count.
        return Html.page(200, "Third-party cookies check", "<script>var supported = /(^|; )3PC_TEST=supported/.test(document.cookie);"
                + " document.cookie = '3PC_TEST=; Max-Age=0; SameSite=None; Secure';"
                + " parent.postMessage(supported ? 'supported' : 'unsupported', '*');</script>");
    }
}
