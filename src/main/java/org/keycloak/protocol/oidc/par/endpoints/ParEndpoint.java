/*
 * Takes a pushed authorization request and keeps its parameters for a one-time use by the
 * authorization endpoint. The form body is decoded and each parameter's first value is kept. The
 * client is authenticated, and a nested request_uri is refused. The rest is trimmed to
 * LoginFlow.REQUEST and checked by AuthorizationEndpoint.check. Accepted parameters go into a
 * shared cache under a random request_uri, together with the realm id, for parRequestUriLifespan
 * seconds. The static take method later removes that entry and returns it only for the same realm.
 */
package org.keycloak.protocol.oidc.par.endpoints;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.HeaderParam;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.core.HttpHeaders;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.UriInfo;

import org.infinispan.Cache;
import org.keycloak.authentication.LoginFlow;
import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.RealmSettings;
import org.keycloak.models.jpa.entities.ClientEntity;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.protocol.oidc.Tokens;
import org.keycloak.protocol.oidc.endpoints.AuthorizationEndpoint;
import org.keycloak.quarkus.runtime.storage.legacy.infinispan.CacheManagerFactory;

import io.netty.handler.codec.http.QueryStringDecoder;

/**
 * The pushed authorization request: a client-authenticated POST of an authorization request's
 * parameters, checked as the authorization endpoint checks them and kept for the realm's
 * parRequestUriLifespan under the request_uri it answers, which the authorization endpoint takes once.
 */
public class ParEndpoint {

    /**
     * Every issued request_uri starts with this prefix; take ignores any value that does not.
     */
    private static final String PREFIX = "urn:ietf:params:oauth:request_uri:";

    private final String realmId;

    public ParEndpoint(String realmId) {
        this.realmId = realmId;
    }

    /**
     * Entries in this named cache expire by the lifespan given at put time, and nothing else
     * removes them except take.
     */
    private static Cache<String, HashMap<String, String>> cache() {
        return CacheManagerFactory.cache("pushedAuthorizationRequests");
    }

    @POST
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    @Produces(MediaType.APPLICATION_JSON)
    public Response request(String body, @HeaderParam(HttpHeaders.AUTHORIZATION) String authorization, @Context UriInfo uriInfo) {
        RealmEntity realm = Models.session().get(RealmEntity.class, realmId);
        // The raw body is parsed as a query string; false tells the decoder it has no path part.
        Map<String, List<String>> form = new QueryStringDecoder(body, false).parameters();
        HashMap<String, String> asked = new HashMap<>();
        // Only the first value of a repeated parameter is kept.
        form.forEach((name, values) -> asked.put(name, values.get(0)));
        ClientEntity client = TokenManager.authenticateClient(realm, authorization, asked.get("client_id"), asked.get("client_secret"));
        // A pushed request may not itself point at another request_uri.
        if (asked.containsKey("request_uri")) {
            throw TokenManager.error(400, "invalid_request", "Invalid parameter: request_uri");
        }
        // Any name outside LoginFlow.REQUEST is dropped. client_id is then overwritten with the
        // authenticated client's id, so the stored request always names the client that pushed it.
        asked.keySet().retainAll(LoginFlow.REQUEST);
        asked.put("client_id", client.getClientId());
        // A null result means the request is acceptable. A single-element result means the
        // redirect_uri is bad. Otherwise the list holds the error code followed by its
        // description.
        List<String> error = AuthorizationEndpoint.check(client, asked, uriInfo);
        if (error != null) {
            throw TokenManager.error(400, error.size() == 1 ? "invalid_request" : error.get(0),
                    error.size() == 1 ? "Invalid parameter: redirect_uri" : error.get(1));
        }
        int lifespan = RealmSettings.get(realm, "parRequestUriLifespan", Integer.class);
        String requestUri = PREFIX + Tokens.id();
        // The realm id travels with the parameters so that take can refuse a request_uri used in
        // another realm.
        asked.put("realm", realm.getId());
        cache().put(requestUri, asked, lifespan, TimeUnit.SECONDS);
        // The reply is 201 Created with the request_uri and its lifetime in seconds.
        return Response.status(201).type(MediaType.APPLICATION_JSON).entity(Map.of("request_uri", requestUri, "expires_in", lifespan)).build();
    }

    /** The parameters pushed under the request_uri in the realm, removed so that they serve once; null when there are none. */
    public static Map<String, String> take(RealmEntity realm, String requestUri) {
        // remove both reads and consumes the entry, so a request_uri works once even when the
        // realm check below then fails.
        HashMap<String, String> asked = requestUri.startsWith(PREFIX) ? cache().remove(requestUri) : null;
        // Removing "realm" leaves only the request parameters for the caller. A realm mismatch
        // yields null.
        return asked != null && realm.getId().equals(asked.remove("realm")) ? asked : null;
    }
}
