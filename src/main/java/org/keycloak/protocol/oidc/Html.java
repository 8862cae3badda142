/*
 * Builds the bare HTML answers of the protocol endpoints; page inserts title and body verbatim
 * into a UTF-8, no-store document, so callers pass user text through escape.
 */
package org.keycloak.protocol.oidc;

import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

/** Plain HTML pages of the protocol endpoints. */
public final class Html {

    private Html() {
    }

    public static Response page(int status, String title, String body) {
        return Response.status(status).type(MediaType.TEXT_HTML_TYPE.withCharset("UTF-8")).header("Cache-Control", "no-store")
                .entity("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>\n<body>" + body + "</body></html>\n")
                .build();
    }

    public static String escape(String text) {
        // "&" is replaced first so the entities made by later replacements are not escaped twice;
        // null becomes empty.
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
    }
}
