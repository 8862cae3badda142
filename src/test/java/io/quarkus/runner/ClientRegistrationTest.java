/*
 * Tests the client registration endpoints of realm "reg". Setup gives three users one
 * realm-management role each (admin manage-clients, manager create-client, plain view-clients) and
 * adds public client cli so userToken can use the password grant. send puts the Content-Type on
 * every request and adds a Bearer header unless the token already begins with "Basic "; a null
 * token sends no Authorization header, as an anonymous caller would. The tests cover initial
 * access tokens, rotation of registration access tokens, the default and install providers, and
 * policies, including a client-disabled policy in a realm of its own.
 */
package io.quarkus.runner;

import static io.quarkus.runner.OidcTest.assertError;
import static io.quarkus.runner.OidcTest.json;
import static io.quarkus.runner.OidcTest.post;
import static io.quarkus.runner.Server.HTTP_PORT;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Base64;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.Passwords;
import org.keycloak.models.jpa.RealmSetup;
import org.keycloak.models.jpa.entities.ComponentEntity;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.services.clientregistration.AbstractClientRegistrationProvider;

import com.fasterxml.jackson.databind.JsonNode;

import io.quarkus.narayana.jta.QuarkusTransaction;

/** Client registration in a realm with a client administrator, a user who may create clients and one who may not. */
class ClientRegistrationTest {

    /**
     * CB is a JSON object left open after redirect_uris, so callers end it with "}" or with
     * ",...}".
     */
    static final String REG = "/realms/reg/clients-registrations/", OIDC = REG + "openid-connect", CB = "{\"redirect_uris\":[\"http://app.test/cb\"]";

    @BeforeAll
    static void realm() {
        Server.start();
        QuarkusTransaction.requiringNew().run(() -> {
            RealmEntity realm = RealmSetup.create(Map.of("realm", "reg"));
            for (String name : java.util.List.of("plain", "manager", "admin")) {
                Passwords.set(Models.newUser(realm, name), "pw");
                Models.grant(Models.user(realm, name), Models.role(realm.getId(), Models.client(realm, "realm-management").getId(),
                        name.equals("admin") ? "manage-clients" : name.equals("manager") ? "create-client" : "view-clients"));
            }
            RealmSetup.addClient(realm, Map.of("clientId", "cli", "publicClient", true, "directAccessGrantsEnabled", true));
        });
    }

    /** An initial access token from the admin API. */
    static String initialAccessToken(int count) throws Exception {
        // The count is how many registrations the token allows; admin's token is needed to create
        // it.
        return json(send("POST", "/admin/realms/reg/clients-initial-access", userToken("admin"), "{\"count\":" + count + "}")).get("token").asText();
    }

    static String userToken(String username) throws Exception {
        return json(post("/realms/reg/protocol/openid-connect/token", "grant_type=password&client_id=cli&password=pw&username=" + username))
                .get("access_token").asText();
    }

    static HttpResponse<String> send(String method, String path, String token, String body) throws Exception {
        HttpRequest.Builder request = Server.request(HTTP_PORT, path).header("Content-Type", "application/json")
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
        // Tokens that already start with "Basic " are sent as they are, and anything else is sent
        // as a Bearer.
        return Server.send(token == null ? request : request.header("Authorization", token.startsWith("Basic ") ? token : "Bearer " + token));
    }

    @Test
    void initialAccessTokenCreatesClientsUntilItsCountIsSpent() throws Exception {
        // A count of 2 allows two registrations, and the third must fail.
        String token = initialAccessToken(2), metadata = CB + ",\"grant_types\":[\"client_credentials\"]}";
        JsonNode client = json(send("POST", OIDC, token, metadata));
        assertTrue(client.get("registration_client_uri").asText().endsWith(OIDC + "/" + client.get("client_id").asText()));
        // The new client can use client_credentials with the secret it was given at registration.
        assertEquals(200, post("/realms/reg/protocol/openid-connect/token", "grant_type=client_credentials&client_id="
                + client.get("client_id").asText() + "&client_secret=" + client.get("client_secret").asText()).statusCode());
        // The token's jti is the row id, and one of the two uses is left after the first
        // registration.
        assertEquals(1, Server.count("SELECT REMAINING_COUNT FROM CLIENT_INITIAL_ACCESS WHERE ID = '" + OidcTest.claims(token).get("jti").asText() + "'"));
        assertEquals(201, send("POST", OIDC, token, metadata).statusCode());
        // The count is now used up, so the token is rejected.
        assertError(send("POST", OIDC, token, metadata), 401, "invalid_token");
        // plain only has view-clients, which is not enough to register.
        assertError(send("POST", OIDC, userToken("plain"), metadata), 403, "insufficient_scope");
        assertEquals(404, send("POST", REG + "nope", token, metadata).statusCode());
    }

    @Test
    void registrationAccessTokenReadsUpdatesAndDeletesItsClient() throws Exception {
        JsonNode client = json(send("POST", OIDC, initialAccessToken(1), CB + "}"));
        String path = OIDC + "/" + client.get("client_id").asText(), first = client.get("registration_access_token").asText();
        // The registration access token from the create answer can read the client back with the
        // same secret.
        assertEquals(client.get("client_secret"), json(send("GET", path, first, null)).get("client_secret"));
        JsonNode updated = json(send("PUT", path, first, CB + ",\"client_name\":\"Renamed\"}"));
        // An update returns a new registration access token, and the next line expects the old one
        // to be refused.
        String second = updated.get("registration_access_token").asText();
        assertError(send("GET", path, first, null), 401, "invalid_token");
        assertEquals("Renamed", json(send("GET", path, second, null)).get("client_name").asText());
        assertEquals(204, send("DELETE", path, second, null).statusCode());
        // After deletion even the newest token is refused.
        assertError(send("GET", path, second, null), 401, "invalid_token");
    }

    @Test
    void defaultAndInstallProvidersAndTheAnonymousPolicies() throws Exception {
        // The default provider uses camelCase names such as clientId and registrationAccessToken,
        // unlike the OIDC provider.
        JsonNode created = json(send("POST", REG + "default", userToken("manager"), "{\"clientId\":\"made\"}"));
        String token = created.get("registrationAccessToken").asText(), secret = created.get("secret").asText();
        assertEquals("made", json(send("GET", REG + "default/made", token, null)).get("clientId").asText());
        // Basic credentials are clientId:secret, Base64-encoded.
        String basic = "Basic " + Base64.getEncoder().encodeToString(("made:" + secret).getBytes());
        assertEquals(secret, json(send("GET", REG + "install/made", basic, null)).get("credentials").get("secret").asText());
        // The install endpoint also accepts the registration access token and returns an adapter
        // config with the client as "resource".
        assertEquals("made", json(send("GET", REG + "install/made", token, null)).get("resource").asText());
        assertError(send("GET", REG + "install/made", "Basic " + Base64.getEncoder().encodeToString("made:bad".getBytes()), null), 401, "invalid_client");

        // With no token, the anonymous policies apply, and trusted-hosts is expected to reject
        // this request.
        HttpResponse<String> anonymous = send("POST", REG + "default", null, "{\"redirectUris\":[\"http://localhost/cb\"]}");
        assertError(anonymous, 403, "insufficient_scope");
        assertTrue(anonymous.body().contains("Policy 'trusted-hosts' rejected"));
    }

    @Test
    void clientDisabledPolicyDisablesNewClients() throws Exception {
        // A separate realm with only a client-disabled policy of anonymous subtype, written
        // straight to the database.
        QuarkusTransaction.requiringNew().run(() -> {
            RealmEntity realm = RealmSetup.create(Map.of("realm", "closed"));
            Models.session().persist(Models.JSON.convertValue(Map.of("id", "off", "realmId", realm.getId(), "parentId", realm.getId(), "name", "off",
                    "providerId", "client-disabled", "providerType", AbstractClientRegistrationProvider.POLICY, "subType", "anonymous"), ComponentEntity.class));
        });
        // The anonymous registration succeeds, but the new client is expected to be disabled.
        assertFalse(json(send("POST", "/realms/closed/clients-registrations/default", null, "{}")).get("enabled").asBoolean());
    }

    @Test
    void badMetadataIsRefused() throws Exception {
        String token = userToken("manager");
        // A redirect URI with a fragment is refused.
        assertError(send("POST", OIDC, token, "{\"redirect_uris\":[\"http://app.test/cb#part\"]}"), 400, "invalid_redirect_uri");
        assertError(send("POST", OIDC, token, "{\"response_types\":[\"token\"]}"), 400, "invalid_client_metadata");
        // cli already exists, so registering that clientId conflicts.
        assertError(send("POST", REG + "default", token, "{\"clientId\":\"cli\"}"), 409, "invalid_client_metadata");
        // Even a create-client user may not attach this mapper, and a policy refuses it.
        assertError(send("POST", REG + "default", token, "{\"protocolMappers\":[{\"protocolMapper\":\"oidc-hardcoded-claim-mapper\"}]}"),
                403, "insufficient_scope");
    }
}
