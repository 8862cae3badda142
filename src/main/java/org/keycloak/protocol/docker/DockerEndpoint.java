/*
 * Docker registry token endpoint. The service parameter must name an enabled docker-v2 client,
 * else 400. The Basic header is decoded and the password verified, else 401 with a
 * WWW-Authenticate challenge. Each scope "type:name:actions" becomes an access entry. The claims
 * get issuer, subject, audience and times from the realm's access token lifespan, are signed
 * RS256, and are returned with expires_in and issued_at. Failures use the registry's error JSON
 * shape.
 */
package org.keycloak.protocol.docker;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.HeaderParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.core.HttpHeaders;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.UriInfo;

import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.Passwords;
import org.keycloak.models.jpa.entities.ClientEntity;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.models.jpa.entities.UserEntity;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.protocol.oidc.Tokens;
import org.keycloak.services.resources.PublicRealmResource;

/**
 * The Docker registry token endpoint: a user authenticated by HTTP Basic gets, for a client of
 * protocol docker-v2 whose client id is the service, a token granting the requested repository
 * actions (every authenticated user may do what the scope asks).
 */
public class DockerEndpoint {

    /**
     * Fixed per instance by DockerV2LoginProtocolService.
     */
    private final RealmEntity realm;

    public DockerEndpoint(RealmEntity realm) {
        this.realm = realm;
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Response build(@QueryParam("service") String service, @QueryParam("scope") List<String> scopes,
            @HeaderParam(HttpHeaders.AUTHORIZATION) String authorization, @Context UriInfo uriInfo) {
        // A missing service gives 400 without any client lookup.
        ClientEntity client = service == null ? null : Models.client(realm, service);
        if (client == null || !client.isEnabled() || !"docker-v2".equals(client.getProtocol())) {
            return error(400, "Invalid service");
        }
        // The scheme is matched case-insensitively; split with limit 2 keeps colons in the
        // password, so "alice:a:b" gives ["alice", "a:b"].
        String[] credentials = authorization != null && authorization.regionMatches(true, 0, "Basic ", 0, 6)
                ? new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8).split(":", 2) : null;
        // Credentials without a colon leave one element, so the user is null and the request gets
        // 401.
        UserEntity user = credentials == null || credentials.length < 2 ? null : Models.user(realm, credentials[0]);
        // An unknown user, a disabled one and a wrong password all give the same 401.
        if (user == null || !user.isEnabled() || !Passwords.verify(user, credentials[1])) {
            return Response.fromResponse(error(401, "Invalid username or password"))
                    .header(HttpHeaders.WWW_AUTHENTICATE, "Basic realm=\"" + realm.getName() + "\"").build();
        }
        List<Map<String, Object>> access = new ArrayList<>();
        // Without any scope parameter JAX-RS injects an empty list, so access stays empty.
        for (String scope : scopes) {
            // "repository:reg:5000/img:pull,push" gives type "repository", name "reg:5000/img"
            // (lastIndexOf keeps inner colons) and actions [pull, push]. A scope with fewer than
            // two colons, or starting with ':', is dropped.
            int type = scope.indexOf(':'), actions = scope.lastIndexOf(':');
            if (type > 0 && actions > type) {
                access.add(Map.of("type", scope.substring(0, type), "name", scope.substring(type + 1, actions),
                        "actions", List.of(scope.substring(actions + 1).split(","))));
            }
        }
        // Instant.ofEpochSecond below reads this as epoch seconds; with now=1000 and a lifespan of
        // 300, exp is 1300.
        int now = TokenManager.now();
        Map<String, Object> claims = new LinkedHashMap<>();
        claims.put("jti", Tokens.id());
        claims.put("iss", PublicRealmResource.url(uriInfo, realm));
        claims.put("sub", user.getUsername());
        claims.put("aud", service);
        claims.put("iat", now);
        claims.put("nbf", now);
        claims.put("exp", now + realm.getAccessTokenLifespan());
        claims.put("access", access);
        Map<String, Object> token = new LinkedHashMap<>();
        token.put("token", Tokens.sign(realm, claims, "RS256"));
        token.put("expires_in", realm.getAccessTokenLifespan());
        // issued_at is the ISO-8601 text of the same instant as iat.
        token.put("issued_at", Instant.ofEpochSecond(now).toString());
        return Response.ok(token, MediaType.APPLICATION_JSON).build();
    }

    /** A Docker registry error: {"errors": [{"code": "UNAUTHORIZED", "message": ...}]}. */
    private static Response error(int status, String message) {
        // The code is UNAUTHORIZED for every status, including the 400 for a bad service.
        return Response.status(status).type(MediaType.APPLICATION_JSON)
                .entity(Map.of("errors", List.of(Map.of("code", "UNAUTHORIZED", "message", message)))).build();
    }
}
