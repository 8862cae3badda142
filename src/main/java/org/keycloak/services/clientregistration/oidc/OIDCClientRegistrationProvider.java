/*
 * Serves OAuth 2.0 dynamic client registration for one realm. Each JSON endpoint translates
 * between OIDC client metadata and the generic client representation, and leaves the create, read,
 * update and delete work to the inherited operations. Incoming metadata goes through client(),
 * which checks redirect URIs, the authentication method, grant types and response types before it
 * builds the representation. Every result comes back through metadata(), which rebuilds the
 * metadata view and adds the registration access token and URI. The two static maps are the shared
 * vocabulary for both directions: grant types to flow flags, and OIDC auth method names to
 * authenticator types.
 */
package org.keycloak.services.clientregistration.oidc;

import java.net.URI;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.GET;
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

import org.keycloak.models.jpa.Clients;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.services.clientregistration.AbstractClientRegistrationProvider;
import org.keycloak.services.resources.PublicRealmResource;

import io.vertx.core.http.HttpServerRequest;

import static org.keycloak.protocol.oidc.TokenManager.error;
import static org.keycloak.representations.Representations.map;

/** The "openid-connect" provider: OAuth 2.0 dynamic client registration (RFC 7591) and its management (RFC 7592). */
@Produces(MediaType.APPLICATION_JSON)
public class OIDCClientRegistrationProvider extends AbstractClientRegistrationProvider {

    /**
     * Maps each grant type to the boolean flag of the representation that enables it.
     * refresh_token has no entry, so client() accepts it separately and metadata() appends it.
     */
    private static final Map<String, String> FLAGS = Map.of("authorization_code", "standardFlowEnabled", "implicit", "implicitFlowEnabled",
            "password", "directAccessGrantsEnabled", "client_credentials", "serviceAccountsEnabled");
    /**
     * Maps token_endpoint_auth_method names to clientAuthenticatorType. Both secret methods map to
     * client-secret, so reading back can't tell them apart. metadata() sorts the keys and takes
     * the first match, so a client-secret client reports client_secret_basic.
     */
    private static final Map<String, String> AUTH_METHODS = Map.of("client_secret_basic", "client-secret", "client_secret_post", "client-secret",
            "client_secret_jwt", "client-secret-jwt", "private_key_jwt", "client-jwt");

    /**
     * The realm is held by the superclass, and metadata() reads it to build
     * registration_client_uri.
     */
    public OIDCClientRegistrationProvider(RealmEntity realm) {
        super(realm);
    }

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    public Response createOIDC(Map<String, Object> metadata, @Context HttpHeaders headers,
            @Context HttpServerRequest request, @Context UriInfo uriInfo) {
        // client(metadata) runs before create, so invalid metadata fails with 400 before create is
        // called. The Location header reuses the registration_client_uri built by metadata(), and
        // the same map is the response body.
        Map<String, Object> created = metadata(create(client(metadata), headers, request, uriInfo), uriInfo);
        return Response.created(URI.create((String) created.get("registration_client_uri"))).entity(created).build();
    }

    @GET
    @Path("{clientId}")
    public Map<String, Object> getOIDC(@PathParam("clientId") String clientId, @Context HttpHeaders headers,
            @Context HttpServerRequest request, @Context UriInfo uriInfo) {
        // Reads through the inherited read and renders the stored representation as metadata, with
        // the token and URI added.
        return metadata(read(clientId, headers, request), uriInfo);
    }

    @PUT
    @Path("{clientId}")
    @Consumes(MediaType.APPLICATION_JSON)
    public Map<String, Object> updateOIDC(@PathParam("clientId") String clientId, Map<String, Object> metadata,
            @Context HttpHeaders headers, @Context HttpServerRequest request, @Context UriInfo uriInfo) {
        // The same validation as registration applies to an update.
        Map<String, Object> client = client(metadata);
        // A client_id in the body takes precedence over the path segment. Without one, the path
        // value becomes the clientId of the representation.
        client.put("clientId", metadata.getOrDefault("client_id", clientId));
        return metadata(update(clientId, client, headers, request, uriInfo), uriInfo);
    }

    @DELETE
    @Path("{clientId}")
    public Response deleteOIDC(@PathParam("clientId") String clientId, @Context HttpHeaders headers,
            @Context HttpServerRequest request) {
        return delete(clientId, headers, request);
    }

    /** The client representation of the metadata; 400 invalid_redirect_uri (not absolute, or a fragment) or invalid_client_metadata. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> client(Map<String, Object> metadata) {
        // A missing redirect_uris is treated as an empty list, so no check runs.
        for (String uri : (List<String>) metadata.getOrDefault("redirect_uris", List.of())) {
            if (!uri.matches("[a-zA-Z][\\w+.-]*:[^#\\s]*")) {
                throw error(400, "invalid_redirect_uri", "Invalid redirect_uri " + uri);
            }
        }
        // Missing fields get defaults: client_secret_basic, the grants authorization_code and
        // refresh_token, and response type code only when authorization_code is among the grants
        // (otherwise none).
        String method = (String) metadata.getOrDefault("token_endpoint_auth_method", "client_secret_basic");
        List<String> grants = (List<String>) metadata.getOrDefault("grant_types", List.of("authorization_code", "refresh_token"));
        List<String> responses = (List<String>) metadata.getOrDefault("response_types", grants.contains("authorization_code") ? List.of("code") : List.of());
        // Rejects three cases: an auth method that is neither none nor in AUTH_METHODS, a grant
        // outside FLAGS other than refresh_token, or a response type not backed by its grant. Each
        // response type is split on spaces, so 'code id_token' needs both authorization_code and
        // implicit. With grants [implicit], 'code' fails.
        if (!method.equals("none") && !AUTH_METHODS.containsKey(method) || grants.stream().anyMatch(g -> !FLAGS.containsKey(g) && !g.equals("refresh_token"))
                || responses.stream().flatMap(type -> Stream.of(type.split(" "))).anyMatch(type -> !(type.equals("code") && grants.contains("authorization_code")
                        || (type.equals("token") || type.equals("id_token")) && grants.contains("implicit")))) {
            throw error(400, "invalid_client_metadata", "Unsupported token_endpoint_auth_method, grant_types or response_types");
        }
        // The base representation comes from Clients.fromOidc. The lines below set the
        // authenticator type, default scopes and jwks attributes on top of it.
        Map<String, Object> rep = Clients.fromOidc(metadata);
        // none has no entry, so it falls back to client-secret here.
        rep.put("clientAuthenticatorType", AUTH_METHODS.getOrDefault(method, "client-secret"));
        // scope is a space-separated string. Trimming first avoids an empty leading entry: '
        // openid  email' becomes [openid, email].
        if (metadata.get("scope") instanceof String scope) {
            rep.put("defaultClientScopes", List.of(scope.trim().split("\\s+")));
        }
        if (metadata.get("jwks_uri") instanceof String jwks) {
            // A jwks_uri is stored as the jwks.url attribute, with use.jwks.url set to true.
            rep.put("attributes", Map.of("jwks.url", jwks, "use.jwks.url", "true"));
        }
        return rep;
    }

    /** The client metadata of a client representation, with its registration access token and URI. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> metadata(Map<String, Object> rep, UriInfo uriInfo) {
        // A public client exposes no secret and no expiry and reports the auth method none. Those
        // null values are dropped at the end.
        boolean publicClient = Boolean.TRUE.equals(rep.get("publicClient"));
        // Grants are rebuilt from the flags and sorted so the output is stable. For example,
        // standardFlowEnabled and serviceAccountsEnabled true give [authorization_code,
        // client_credentials].
        List<String> grants = FLAGS.keySet().stream().filter(grant -> Boolean.TRUE.equals(rep.get(FLAGS.get(grant)))).sorted().toList();
        // response_types lists code for authorization_code, and id_token and token for implicit.
        // grant_types always ends with refresh_token. client_secret_expires_at 0 means the secret
        // does not expire.
        Map<String, Object> metadata = map("client_id", rep.get("clientId"), "client_secret", publicClient ? null : rep.get("secret"),
                "client_secret_expires_at", publicClient ? null : 0, "redirect_uris", rep.get("redirectUris"), "token_endpoint_auth_method",
                publicClient ? "none" : AUTH_METHODS.keySet().stream().sorted().filter(method -> AUTH_METHODS.get(method).equals(rep.get("clientAuthenticatorType")))
                .findFirst().orElse(null), "response_types", Stream.of("code", "id_token", "token").filter(type -> grants.contains(type.equals("code")
                ? "authorization_code" : "implicit")).toList(), "grant_types", Stream.concat(grants.stream(), Stream.of("refresh_token")).toList(),
                "client_name", rep.get("name"), "client_uri", rep.get("rootUrl"), "scope", String.join(" ", (List<String>) rep.get("defaultClientScopes")),
                "jwks_uri", ((Map<String, String>) rep.get("attributes")).get("jwks.url"), "registration_access_token", rep.get("registrationAccessToken"),
                "registration_client_uri", PublicRealmResource.url(uriInfo, realm) + "/clients-registrations/openid-connect/" + rep.get("clientId"));
        // Entries with null values are removed, so absent fields are left out of the JSON rather
        // than sent as null. This relies on map() returning a mutable map that accepts nulls.
        metadata.values().removeIf(value -> value == null);
        return metadata;
    }
}
