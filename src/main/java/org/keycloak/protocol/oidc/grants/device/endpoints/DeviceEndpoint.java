package org.keycloak.protocol.oidc.grants.device.endpoints;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.FormParam;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.HeaderParam;
import jakarta.ws.rs.OPTIONS;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.WebApplicationException;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.core.HttpHeaders;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.UriInfo;

import org.keycloak.authentication.LoginFlow;
import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.RealmSettings;
import org.keycloak.models.jpa.entities.ClientEntity;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.protocol.oidc.endpoints.TokenEndpoint;
import org.keycloak.protocol.oidc.grants.PendingGrants;
import org.keycloak.services.Cors;
import org.keycloak.services.resources.PublicRealmResource;

import io.vertx.core.http.HttpServerRequest;

/**
 * The device authorization grant (RFC 8628): the device asks for codes at .../openid-connect/auth/device;
 * the user enters the user code at /realms/{realm}/device and signs in: a code flow back to
 * device/status, whose code gives the device's pending grant its client session (an error denies it).
 */
public class DeviceEndpoint {

    /** The user code's letters (no vowels: no words), and the key prefix of its link to the device code. */
    private static final String LETTERS = "BCDFGHJKLMNPQRSTVWXZ", USER_CODE = "user_code:";
    /**
     * User codes are drawn from a cryptographic source. With 8 letters out of 20 there are 20^8 =
     * 25,600,000,000 codes.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    private final String realmId;

    public DeviceEndpoint(RealmEntity realm) {
        this.realmId = realm.getId();
    }

    /** The device authorization request of a client with the device grant on: its device and user codes. */
    @POST
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    @Produces(MediaType.APPLICATION_JSON)
    public Response handleDeviceRequest(@FormParam("client_id") String clientId, @FormParam("client_secret") String clientSecret,
            @FormParam("scope") String scope, @HeaderParam(HttpHeaders.AUTHORIZATION) String authorization, @Context UriInfo uriInfo,
            @Context HttpHeaders headers) {
        RealmEntity realm = realm();
        ClientEntity client = TokenManager.authenticateClient(realm, authorization, clientId, clientSecret);
        if (!"true".equals(Models.attribute(client, "oauth2.device.authorization.grant.enabled"))) {
            throw TokenManager.error(400, "unauthorized_client", "Client is not allowed to initiate OAuth 2.0 Device Authorization Grant");
        }
        StringBuilder userCode = new StringBuilder();
        // Eight letters with no separator. This is the form the link is stored under.
        RANDOM.ints(8, 0, LETTERS.length()).forEach(i -> userCode.append(LETTERS.charAt(i)));
        int lifespan = RealmSettings.get(realm, "oauth2DeviceCodeLifespan", Integer.class);
        int interval = RealmSettings.get(realm, "oauth2DevicePollingInterval", Integer.class);
        // A missing scope is kept as "".
        String deviceCode = PendingGrants.open(realm, client, Map.of("scope", scope == null ? "" : scope), lifespan, interval);
        // The link copies the grant's fields, such as client and scope, and adds its device code,
        // so a user code leads to both the client and the grant.
        HashMap<String, String> link = new HashMap<>(PendingGrants.get(realm, deviceCode));
        link.put("device_code", deviceCode);
        // Saved before the dash is inserted, e.g. under "user_code:BCDFGHJK".
        PendingGrants.save(USER_CODE + userCode, link);
        String uri = PublicRealmResource.url(uriInfo, realm) + "/device";
        // insert changes userCode itself. Map.of's arguments run left to right, so
        // verification_uri_complete also carries the dashed form, e.g. "BCDF-GHJK", which verify
        // strips back to the stored key.
        return Cors.allow(Response.ok(Map.of("device_code", deviceCode, "user_code", userCode.insert(4, '-').toString(), "verification_uri", uri,
                "verification_uri_complete", uri + "?user_code=" + userCode, "expires_in", lifespan, "interval", interval), MediaType.APPLICATION_JSON),
                headers, TokenManager.webOrigins(client, uriInfo)).build();
    }

    /** The page where the user enters the code; with the code (verification_uri_complete), its sign-in. */
    @GET
    @Produces(MediaType.TEXT_HTML)
    public Response verifyUserCode(@QueryParam("user_code") String userCode, @Context UriInfo uriInfo, @Context HttpHeaders headers,
            @Context HttpServerRequest request) {
        return verify(userCode, uriInfo, headers, request);
    }

    /** The code the user entered on the page: the sign-in for the device's client; an unknown or used code shows the page again. */
    @POST
    @Path("verify")
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    @Produces(MediaType.TEXT_HTML)
    public Response verifyUserCode(@FormParam("device_user_code") String userCode, @Context HttpHeaders headers, @Context UriInfo uriInfo,
            @Context HttpServerRequest request) {
        return verify(userCode, uriInfo, headers, request);
    }

    /** Where the sign-in of a user code ends: its code approves the device's grant, an error denies it. */
    @GET
    @Path("status")
    @Produces(MediaType.TEXT_HTML)
    public Response status(@QueryParam("code") String code, @QueryParam("error") String error, @QueryParam("state") String state,
            @Context UriInfo uriInfo, @Context HttpHeaders headers, @Context HttpServerRequest request) {
        RealmEntity realm = realm();
        // The flow is resumed first so that every outcome renders as a page of the same sign-in.
        LoginFlow flow = LoginFlow.resume(realm, uriInfo, headers, request.remoteAddress().hostAddress());
        // State holds the normalized user code, as verify sets it.
        HashMap<String, String> link = pending(realm, state);
        if (link == null) {
            return flow.info(400, "deviceInvalidCodeMessage", null);
        }
        String clientSession = null;
        try {
            // An error from the sign-in gives a null session, which denies the grant. The redirect
            // URI must equal the one verify started the flow with.
            clientSession = error != null ? null : new TokenEndpoint(realm).exchange(Models.session().get(ClientEntity.class, link.get("client")),
                    code, PublicRealmResource.url(uriInfo, realm) + "/device/status", null).getId();
        } catch (WebApplicationException e) {
            // A failed exchange returns before the link is removed, so the grant stays pending and
            // the code can be entered again.
            return flow.info(400, "deviceInvalidCodeMessage", null);
        }
        // The link goes before the answer, so the user code cannot be used again once the grant is
        // answered.
        PendingGrants.remove(USER_CODE + state);
        PendingGrants.answer(realm, link.get("device_code"), clientSession);
        return clientSession == null ? flow.info(400, "deviceDeniedMessage", null) : flow.info(200, "deviceLoginMessage", null);
    }

    @OPTIONS
    public Response preflight(@Context HttpHeaders headers) {
        return Cors.preflight(headers, "POST, OPTIONS");
    }

    private RealmEntity realm() {
        return Models.session().get(RealmEntity.class, realmId);
    }

    /** The user code's link to its device code while the device's grant waits for the user; null otherwise. */
    private static HashMap<String, String> pending(RealmEntity realm, String userCode) {
        HashMap<String, String> link = PendingGrants.get(realm, USER_CODE + userCode);
        HashMap<String, String> grant = link == null ? null : PendingGrants.get(realm, link.get("device_code"));
        // A grant is pending only while it exists, has no session and now is not past its exp (an
        // integer string).
        return grant == null || grant.containsKey("session") || TokenManager.now() > Integer.parseInt(grant.get("exp")) ? null : link;
    }

    /** The page for the code, or the sign-in for a pending one (state: the user code) back to the status page. */
    private Response verify(String userCode, UriInfo uriInfo, HttpHeaders headers, HttpServerRequest request) {
        RealmEntity realm = realm();
        String ip = request.remoteAddress().hostAddress(), url = PublicRealmResource.url(uriInfo, realm) + "/device";
        // Case and anything but letters are dropped, so "bcdf-ghjk" becomes "BCDFGHJK". A null
        // code becomes "".
        String code = userCode == null ? "" : userCode.toUpperCase().replaceAll("[^A-Z]", "");
        HashMap<String, String> link = pending(realm, code);
        if (link == null) {
            // The first visit, with no code, shows the page without an error. Any code given that
            // is not pending shows the error.
            return LoginFlow.resume(realm, uriInfo, headers, ip).form("login-device-code.html", "deviceTitle", Map.of("action", url + "/verify"),
                    userCode == null ? null : "deviceInvalidCodeMessage");
        }
        // State carries the user code to the status page, which finds the link by it.
        return LoginFlow.start(realm, Map.of("client_id", Models.session().get(ClientEntity.class, link.get("client")).getClientId(),
                "response_type", "code", "scope", link.get("scope"), "redirect_uri", url + "/status", "state", code), uriInfo, headers, ip)
                .authenticate(null, null);
    }
}
