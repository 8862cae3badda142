/*
 * Returns a client's adapter configuration as JSON. A caller sending HTTP Basic credentials is
 * authenticated as a client, and that client must be the one in the path. Any other caller goes
 * through authorize, with a registration access token or as an admin.
 */
package org.keycloak.services.clientregistration;

import java.util.Map;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.core.HttpHeaders;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.UriInfo;

import org.keycloak.models.jpa.entities.ClientEntity;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.protocol.oidc.TokenManager;

import io.vertx.core.http.HttpServerRequest;

import static org.keycloak.protocol.oidc.TokenManager.error;
import static org.keycloak.representations.Representations.map;

/** The "install" provider: a client's adapter configuration, for the client itself (HTTP Basic) or its registration access token. */
@Produces(MediaType.APPLICATION_JSON)
public class AdapterInstallationClientRegistrationProvider extends AbstractClientRegistrationProvider {

    public AdapterInstallationClientRegistrationProvider(RealmEntity realm) {
        super(realm);
    }

    @GET
    @Path("{clientId}")
    public Map<String, Object> get(@PathParam("clientId") String clientId, @Context HttpHeaders headers, @Context HttpServerRequest request,
            @Context UriInfo uriInfo) {
        String authorization = headers.getHeaderString(HttpHeaders.AUTHORIZATION);
        // The "Basic " prefix is matched ignoring case over its 6 characters.
        ClientEntity client = authorization != null && authorization.regionMatches(true, 0, "Basic ", 0, 6)
                ? TokenManager.authenticateClient(realm, authorization, null, null) : authorize(clientId, headers, request);
        // A client that authenticated with Basic credentials may fetch only its own configuration.
        if (!client.getClientId().equals(clientId)) {
            throw error(403, "insufficient_scope", "Forbidden");
        }
        // The map keeps insertion order, so the JSON fields follow this order. Public clients get
        // "public-client" instead of credentials, confidential clients get their secret, and
        // bearer-only appears only when set.
        Map<String, Object> config = map("realm", realm.getName(), "auth-server-url", uriInfo.getBaseUri().toString(), "ssl-required",
                realm.getSslRequired(), "resource", client.getClientId(), "public-client", client.isPublicClient() ? true : null, "credentials",
                client.isPublicClient() ? null : Map.of("secret", client.getSecret()), "bearer-only", client.isBearerOnly() ? true : null, "confidential-port", 0);
        // Removes the null placeholders, so fields that don't apply to the client are left out.
        config.values().removeIf(value -> value == null);
        return config;
    }
}
