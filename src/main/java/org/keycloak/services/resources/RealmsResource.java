/*
 * Routes each /realms/{realm} request. Sub-resource locators build per-request handlers for login
 * actions, brokering, account, client management, login protocols, authorization, client
 * registration and the device extension, each fed from the realm found by Models.realm. A few
 * methods answer directly: the client redirect, the version preflight and the .well-known
 * documents. The OpenID configuration is assembled here from the request's base URL, while the
 * credential-issuer and UMA documents are delegated. Handlers built from a realm name are given
 * the name stored on the looked-up entity, except the authorization service.
 */
package org.keycloak.services.resources;

import java.net.URI;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.OPTIONS;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.core.HttpHeaders;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.UriInfo;

import org.keycloak.authorization.AuthorizationService;
import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.entities.ClientEntity;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.protocol.docker.DockerV2LoginProtocolService;
import org.keycloak.protocol.oid4vc.issuance.OID4VCIssuerEndpoint;
import org.keycloak.protocol.oidc.OIDCLoginProtocolService;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.protocol.oidc.endpoints.TokenEndpoint;
import org.keycloak.protocol.oidc.grants.device.endpoints.DeviceEndpoint;
import org.keycloak.services.Cors;
import org.keycloak.services.clientregistration.ClientRegistrationService;
import org.keycloak.services.resources.account.AccountLoader;

import io.vertx.core.http.HttpServerRequest;

@Path("/realms")
public class RealmsResource {

    /**
     * This locator has no HTTP method, so JAX-RS passes the rest of the request, a GET or OPTIONS
     * on the realm path, to the returned object.
     */
    @Path("{realm}")
    public PublicRealmResource getRealmResource(@PathParam("realm") String name) {
        return new PublicRealmResource(Models.realm(name));
    }

    /** The pages and forms of a browser sign-in in the realm. */
    @Path("{realm}/login-actions")
    public LoginActionsService getLoginActionsService(@PathParam("realm") String name, @Context UriInfo uriInfo, @Context HttpHeaders headers,
            @Context HttpServerRequest request) {
        // The handler receives the entity's name rather than the raw path segment, and the client
        // IP from the Vert.x request's remote address.
        return new LoginActionsService(Models.realm(name).getName(), uriInfo, headers, request.remoteAddress().hostAddress());
    }

    /** Identity brokering: to the realm's identity providers and back. */
    @Path("{realm}/broker")
    public IdentityBrokerService getBrokerService(@PathParam("realm") String name, @Context UriInfo uriInfo, @Context HttpHeaders headers,
            @Context HttpServerRequest request) {
        return new IdentityBrokerService(Models.realm(name).getName(), uriInfo, headers, request.remoteAddress().hostAddress());
    }

    /** The account REST API and the account console of the realm. */
    @Path("{realm}/account")
    public AccountLoader getAccountService(@PathParam("realm") String name) {
        return new AccountLoader(Models.realm(name).getName());
    }

    /** Cluster nodes of the realm's confidential clients, registered by their adapters. */
    @Path("{realm}/clients-managements")
    public ClientsManagementService getClientsManagementService(@PathParam("realm") String name) {
        return new ClientsManagementService(Models.realm(name).getName());
    }

    /** The realm's endpoints of a login protocol. */
    @Path("{realm}/protocol/{protocol}")
    public Object getProtocol(@PathParam("realm") String name, @PathParam("protocol") String protocol) {
        RealmEntity realm = Models.realm(name);
        // The protocol segment picks the handler, whose own annotations then match the remaining
        // path; any unknown protocol name gives 404.
        return switch (protocol) {
            case "openid-connect" -> new OIDCLoginProtocolService(realm);
            case "docker-v2" -> new DockerV2LoginProtocolService(realm);
            case "oid4vc" -> new OID4VCIssuerEndpoint(realm);
            case "saml" -> new org.keycloak.protocol.saml.SamlService(realm);
            default -> throw new NotFoundException();
        };
    }

    @Path("{realm}/authz")
    public AuthorizationService getAuthorizationService(@PathParam("realm") String name) {
        // Called only for its lookup of the realm; AuthorizationService then receives the path
        // segment as given, not the entity's name.
        Models.realm(name);
        return new AuthorizationService(name);
    }

    @Path("{realm}/clients-registrations")
    public ClientRegistrationService getClientsService(@PathParam("realm") String name) {
        return new ClientRegistrationService(Models.realm(name));
    }

    /** Redirects to the client's base URL. */
    @GET
    @Path("{realm}/clients/{client_id}/redirect")
    public Response getRedirect(@PathParam("realm") String name, @PathParam("client_id") String clientId, @Context UriInfo uriInfo) {
        // A missing client, or one with neither a root URL nor a base URL, gives 404.
        ClientEntity client = Models.client(Models.realm(name), clientId);
        if (client == null || client.getRootUrl() == null && client.getBaseUrl() == null) {
            throw new NotFoundException();
        }
        // The base URL wins over the root URL. TokenManager.absolute resolves it against the
        // client and the request, and the answer is a 307 temporary redirect.
        return Response.temporaryRedirect(URI.create(TokenManager.absolute(client,
                client.getBaseUrl() == null ? client.getRootUrl() : client.getBaseUrl(), uriInfo))).build();
    }

    @OPTIONS
    @Path("{realm}/version")
    public Response getVersionPreflight(@Context HttpHeaders headers) {
        // Only the preflight of the version path is answered here.
        return Cors.preflight(headers, "GET, OPTIONS");
    }

    /** The realm extensions: the device grant's pages ("device"). */
    @Path("{realm}/{extension}")
    public Object resolveRealmExtension(@PathParam("realm") String name, @PathParam("extension") String extension) {
        // The only extension is device; any other segment gives 404. This template matches any
        // second segment, so JAX-RS prefers the routes above, which have more literal characters.
        if (!extension.equals("device")) {
            throw new NotFoundException();
        }
        return new DeviceEndpoint(Models.realm(name));
    }

    /** The OpenID Connect discovery document of the realm, with the URLs on the request's host. */
    @GET
    @Path("{realm}/.well-known/{alias}")
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, Object> getWellKnown(@PathParam("realm") String name, @PathParam("alias") String alias,
            @Context UriInfo uriInfo) {
        RealmEntity realm = Models.realm(name);
        // Three aliases are known: openid-credential-issuer and uma2-configuration are built by
        // their own services, openid-configuration is built below, and any other alias gives 404.
        if (alias.equals("openid-credential-issuer")) {
            return OID4VCIssuerEndpoint.metadata(realm, uriInfo);
        }
        if (alias.equals("uma2-configuration")) {
            return AuthorizationService.configuration(realm, uriInfo);
        }
        if (!alias.equals("openid-configuration")) {
            throw new NotFoundException();
        }
        // The issuer is the realm URL on the request's host. For realm demo at <base>, the issuer
        // is <base>realms/demo and the token endpoint is
        // <base>realms/demo/protocol/openid-connect/token.
        String issuer = PublicRealmResource.url(uriInfo, realm);
        String endpoints = issuer + "/protocol/openid-connect";
        // LinkedHashMap keeps the JSON keys in insertion order.
        Map<String, Object> configuration = new LinkedHashMap<>();
        configuration.put("issuer", issuer);
        configuration.put("authorization_endpoint", endpoints + "/auth");
        configuration.put("token_endpoint", endpoints + "/token");
        configuration.put("introspection_endpoint", endpoints + "/token/introspect");
        configuration.put("userinfo_endpoint", endpoints + "/userinfo");
        configuration.put("end_session_endpoint", endpoints + "/logout");
        configuration.put("revocation_endpoint", endpoints + "/revoke");
        configuration.put("check_session_iframe", endpoints + "/login-status-iframe.html");
        configuration.put("jwks_uri", endpoints + "/certs");
        configuration.put("device_authorization_endpoint", endpoints + "/auth/device");
        configuration.put("backchannel_authentication_endpoint", endpoints + "/ext/ciba/auth");
        configuration.put("pushed_authorization_request_endpoint", endpoints + "/ext/par/request");
        // The four standard grant types are joined by the constants for the pre-authorized code,
        // device and CIBA grants.
        configuration.put("grant_types_supported", List.of("authorization_code", "refresh_token", "password", "client_credentials",
                OID4VCIssuerEndpoint.PRE_AUTHORIZED_CODE, TokenEndpoint.DEVICE_GRANT, TokenEndpoint.CIBA_GRANT));
        configuration.put("backchannel_token_delivery_modes_supported", List.of("poll"));
        configuration.put("response_types_supported", List.of("code", "id_token", "token", "id_token token", "code id_token", "code token",
                "code id_token token"));
        configuration.put("subject_types_supported", List.of("public"));
        configuration.put("id_token_signing_alg_values_supported", List.of("RS256"));
        configuration.put("userinfo_signing_alg_values_supported", List.of("none"));
        configuration.put("token_endpoint_auth_methods_supported", List.of("client_secret_basic", "client_secret_post"));
        configuration.put("introspection_endpoint_auth_methods_supported", List.of("client_secret_basic", "client_secret_post"));
        configuration.put("revocation_endpoint_auth_methods_supported", List.of("client_secret_basic", "client_secret_post"));
        configuration.put("code_challenge_methods_supported", List.of("plain", "S256"));
        // Collects the names of the realm's openid-connect client scopes, sorted by name, into an
        // ArrayList seeded with openid. Scopes email and profile give [openid, email, profile].
        configuration.put("scopes_supported", Models.session().createQuery("select s.name from ClientScopeEntity s where s.realmId = :realm"
                + " and s.protocol = 'openid-connect' order by s.name", String.class).setParameter("realm", realm.getId()).list().stream()
                .collect(java.util.stream.Collectors.toCollection(() -> new java.util.ArrayList<>(List.of("openid")))));
        configuration.put("claims_supported", List.of("aud", "sub", "iss", "auth_time", "name", "given_name", "family_name",
                "preferred_username", "email", "acr"));
        // Front-channel logout is reported as unsupported, back-channel logout as supported.
        configuration.put("frontchannel_logout_supported", false);
        configuration.put("backchannel_logout_supported", true);
        return configuration;
    }
}
