package org.keycloak.services.clientregistration.oidc;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.HeaderParam;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.core.HttpHeaders;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.UriInfo;

import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.services.clientregistration.AbstractClientRegistrationProvider;
import org.keycloak.services.resources.PublicRealmResource;

import io.vertx.core.http.HttpServerRequest;

import static org.keycloak.protocol.oidc.TokenManager.error;

/** The "openid-connect" provider: OAuth 2.0 dynamic client registration (RFC 7591) and its management (RFC 7592). */
public class OIDCClientRegistrationProvider extends AbstractClientRegistrationProvider {

    /** Metadata fields kept as client attributes. */
    private static final Map<String, String> ATTRIBUTES = Map.of("jwks_uri", "jwks.url", "logo_uri", "logoUri", "policy_uri", "policyUri",
            "tos_uri", "tosUri");
    private static final Map<String, String> FLAGS = Map.of("authorization_code", "standardFlowEnabled", "implicit", "implicitFlowEnabled",
            "password", "directAccessGrantsEnabled", "client_credentials", "serviceAccountsEnabled");
    private static final Map<String, String> AUTH_METHODS = Map.of("client_secret_basic", "client-secret", "client_secret_post", "client-secret",
            "client_secret_jwt", "client-secret-jwt", "private_key_jwt", "client-jwt");

    public OIDCClientRegistrationProvider(RealmEntity realm) {
        super(realm);
    }

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response createOIDC(Map<String, Object> metadata, @HeaderParam(HttpHeaders.AUTHORIZATION) String authorization,
            @Context HttpServerRequest request, @Context UriInfo uriInfo) {
        Map<String, Object> created = metadata(create(client(metadata), authorization, request, uriInfo), uriInfo);
        return Response.created(URI.create((String) created.get("registration_client_uri"))).entity(created).build();
    }

    @GET
    @Path("{clientId}")
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, Object> getOIDC(@PathParam("clientId") String clientId, @HeaderParam(HttpHeaders.AUTHORIZATION) String authorization,
            @Context UriInfo uriInfo) {
        return metadata(read(clientId, authorization), uriInfo);
    }

    @PUT
    @Path("{clientId}")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, Object> updateOIDC(@PathParam("clientId") String clientId, Map<String, Object> metadata,
            @HeaderParam(HttpHeaders.AUTHORIZATION) String authorization, @Context HttpServerRequest request, @Context UriInfo uriInfo) {
        Map<String, Object> client = client(metadata);
        client.put("clientId", metadata.getOrDefault("client_id", clientId));
        return metadata(update(clientId, client, authorization, request, uriInfo), uriInfo);
    }

    @DELETE
    @Path("{clientId}")
    public Response deleteOIDC(@PathParam("clientId") String clientId, @HeaderParam(HttpHeaders.AUTHORIZATION) String authorization) {
        delete(clientId, authorization);
        return Response.noContent().build();
    }

    /** The client representation of the metadata; 400 invalid_redirect_uri or invalid_client_metadata when it does not hold. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> client(Map<String, Object> metadata) {
        Map<String, Object> rep = new HashMap<>();
        List<String> redirectUris = (List<String>) metadata.getOrDefault("redirect_uris", List.of());
        for (String uri : redirectUris) {
            try {
                if (!URI.create(uri).isAbsolute() || URI.create(uri).getRawFragment() != null) {
                    throw new IllegalArgumentException(uri);
                }
            } catch (IllegalArgumentException e) {
                throw error(400, "invalid_redirect_uri", "Invalid redirect_uri " + uri);
            }
        }
        rep.put("redirectUris", redirectUris);
        String method = (String) metadata.getOrDefault("token_endpoint_auth_method", "client_secret_basic");
        if (!method.equals("none") && !AUTH_METHODS.containsKey(method)) {
            throw error(400, "invalid_client_metadata", "Unsupported token_endpoint_auth_method " + method);
        }
        rep.put("publicClient", method.equals("none"));
        rep.put("clientAuthenticatorType", AUTH_METHODS.getOrDefault(method, "client-secret"));
        List<String> grants = (List<String>) metadata.getOrDefault("grant_types", List.of("authorization_code", "refresh_token"));
        FLAGS.forEach((grant, flag) -> rep.put(flag, grants.contains(grant)));
        for (String grant : grants) {
            if (!FLAGS.containsKey(grant) && !grant.equals("refresh_token")) {
                throw error(400, "invalid_client_metadata", "Unsupported grant_type " + grant);
            }
        }
        for (String type : (List<String>) metadata.getOrDefault("response_types",
                grants.contains("authorization_code") ? List.of("code") : List.of())) {
            for (String part : type.split(" ")) {
                if (!(part.equals("none") || part.equals("code") && grants.contains("authorization_code")
                        || (part.equals("token") || part.equals("id_token")) && grants.contains("implicit"))) {
                    throw error(400, "invalid_client_metadata", "response_type " + type + " does not fit the grant_types");
                }
            }
        }
        rep.put("name", metadata.get("client_name"));
        rep.put("baseUrl", metadata.get("client_uri"));
        if (metadata.get("scope") instanceof String scope) {
            rep.put("defaultClientScopes", List.of(scope.trim().split("\\s+")));
        }
        Map<String, String> attributes = new HashMap<>();
        ATTRIBUTES.forEach((field, attribute) -> {
            if (metadata.get(field) instanceof String value) {
                attributes.put(attribute, value);
            }
        });
        if (attributes.containsKey("jwks.url")) {
            attributes.put("use.jwks.url", "true");
        }
        if (metadata.get("post_logout_redirect_uris") instanceof List<?> uris) {
            attributes.put("post.logout.redirect.uris", String.join("##", (List<String>) uris));
        }
        rep.put("attributes", attributes);
        return rep;
    }

    /** The client metadata of a client representation, with its registration access token and URI. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> metadata(Map<String, Object> rep, UriInfo uriInfo) {
        Map<String, Object> metadata = new LinkedHashMap<>();
        metadata.put("client_id", rep.get("clientId"));
        boolean publicClient = Boolean.TRUE.equals(rep.get("publicClient"));
        if (!publicClient) {
            metadata.put("client_secret", rep.get("secret"));
            metadata.put("client_secret_expires_at", 0);
        }
        metadata.put("redirect_uris", rep.get("redirectUris"));
        metadata.put("token_endpoint_auth_method", publicClient ? "none" : AUTH_METHODS.entrySet().stream()
                .filter(e -> e.getValue().equals(rep.get("clientAuthenticatorType"))).map(Map.Entry::getKey).sorted().findFirst().orElse(null));
        List<String> grants = new ArrayList<>(FLAGS.keySet().stream().filter(grant -> Boolean.TRUE.equals(rep.get(FLAGS.get(grant)))).sorted().toList());
        grants.add("refresh_token");
        metadata.put("grant_types", grants);
        List<String> responses = new ArrayList<>(List.of("none"));
        if (grants.contains("authorization_code")) {
            responses.add("code");
        }
        if (grants.contains("implicit")) {
            responses.addAll(List.of("id_token", "token", "id_token token"));
        }
        metadata.put("response_types", responses);
        metadata.put("client_name", rep.get("name"));
        metadata.put("client_uri", rep.get("baseUrl"));
        metadata.put("scope", String.join(" ", (List<String>) rep.get("defaultClientScopes")));
        Map<String, String> attributes = (Map<String, String>) rep.get("attributes");
        ATTRIBUTES.forEach((field, attribute) -> metadata.put(field, attributes.get(attribute)));
        if (attributes.get("post.logout.redirect.uris") != null) {
            metadata.put("post_logout_redirect_uris", List.of(attributes.get("post.logout.redirect.uris").split("##")));
        }
        metadata.put("registration_access_token", rep.get("registrationAccessToken"));
        metadata.values().removeIf(value -> value == null);
        metadata.put("registration_client_uri", PublicRealmResource.url(uriInfo, realm) + "/clients-registrations/openid-connect/" + rep.get("clientId"));
        return metadata;
    }
}
