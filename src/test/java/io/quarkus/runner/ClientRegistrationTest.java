package io.quarkus.runner;

import static io.quarkus.runner.OidcTest.assertError;
import static io.quarkus.runner.OidcTest.json;
import static io.quarkus.runner.OidcTest.post;
import static io.quarkus.runner.Server.HTTP_PORT;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.Passwords;
import org.keycloak.models.jpa.RealmSetup;
import org.keycloak.models.jpa.entities.ClientInitialAccessEntity;
import org.keycloak.models.jpa.entities.ComponentConfigEntity;
import org.keycloak.models.jpa.entities.ComponentEntity;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.services.clientregistration.AbstractClientRegistrationProvider;
import org.keycloak.services.clientregistration.ClientRegistrationService;

import com.fasterxml.jackson.databind.JsonNode;

import io.quarkus.narayana.jta.QuarkusTransaction;

/** Client registration in a realm with a user who may create clients and one who may not. */
class ClientRegistrationTest {

    static final String REG = "/realms/reg/clients-registrations/";

    @BeforeAll
    static void realm() {
        Server.start();
        QuarkusTransaction.requiringNew().run(() -> {
            RealmEntity realm = RealmSetup.create(Map.of("realm", "reg"));
            Passwords.set(Models.newUser(realm, "plain"), "pw");
            Passwords.set(Models.newUser(realm, "manager"), "pw");
            Models.grant(Models.user(realm, "manager"), Models.role(realm.getId(), Models.client(realm, "realm-management").getId(), "create-client"));
            RealmSetup.addClient(realm, Map.of("clientId", "cli", "publicClient", true, "directAccessGrantsEnabled", true));
            RealmSetup.create(Map.of("realm", "reg-policies"));
        });
    }

    static String initialAccessToken(int count) {
        return QuarkusTransaction.requiringNew().call(() -> {
            ClientInitialAccessEntity access = new ClientInitialAccessEntity();
            access.setId(UUID.randomUUID().toString());
            access.setRealm(Models.realm("reg"));
            access.setTimestamp(TokenManager.now());
            access.setExpiration(3600);
            access.setCount(count);
            access.setRemainingCount(count);
            Models.session().persist(access);
            return ClientRegistrationService.initialAccessToken(access.getRealm(), access, "http://localhost/realms/reg");
        });
    }

    static String userToken(String username) throws Exception {
        return json(post("/realms/reg/protocol/openid-connect/token", "grant_type=password&client_id=cli&password=pw&username=" + username))
                .get("access_token").asText();
    }

    static HttpResponse<String> send(String method, String path, String token, String body) throws Exception {
        HttpRequest.Builder request = Server.request(HTTP_PORT, path).header("Content-Type", "application/json")
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
        return Server.send(token == null ? request : request.header("Authorization", token.startsWith("Basic ") ? token : "Bearer " + token));
    }

    @Test
    void initialAccessTokenCreatesClientsUntilItsCountIsSpent() throws Exception {
        String token = initialAccessToken(2);
        String metadata = "{\"redirect_uris\":[\"http://app.test/cb\"],\"grant_types\":[\"client_credentials\"],\"client_name\":\"App\"}";
        HttpResponse<String> created = send("POST", REG + "openid-connect", token, metadata);
        assertEquals(201, created.statusCode(), created.body());
        JsonNode client = json(created);
        assertEquals(REG.substring(0, REG.length() - 1), client.get("registration_client_uri").asText()
                .replaceAll("^http://localhost:\\d+(.*)/openid-connect/.*$", "$1"));
        assertEquals(200, post("/realms/reg/protocol/openid-connect/token", "grant_type=client_credentials&client_id="
                + client.get("client_id").asText() + "&client_secret=" + client.get("client_secret").asText()).statusCode());
        assertEquals(1, Server.count("SELECT REMAINING_COUNT FROM CLIENT_INITIAL_ACCESS WHERE ID = '" + OidcTest.claims(token).get("jti").asText() + "'"));
        assertEquals(201, send("POST", REG + "openid-connect", token, metadata).statusCode());
        assertError(send("POST", REG + "openid-connect", token, metadata), 401, "invalid_token");

        assertEquals(201, send("POST", REG + "openid-connect", userToken("manager"), metadata).statusCode());
        assertError(send("POST", REG + "openid-connect", userToken("plain"), metadata), 403, "insufficient_scope");
        assertError(send("POST", REG + "openid-connect", "x.y.z", metadata), 401, "invalid_token");
        assertEquals(404, send("POST", REG + "nope", token, metadata).statusCode());
    }

    @Test
    void registrationAccessTokenReadsUpdatesAndDeletesItsClient() throws Exception {
        JsonNode client = json(send("POST", REG + "openid-connect", initialAccessToken(1), "{\"redirect_uris\":[\"http://app.test/cb\"]}"));
        String path = REG + "openid-connect/" + client.get("client_id").asText(), first = client.get("registration_access_token").asText();
        assertEquals(client.get("client_secret"), json(send("GET", path, first, null)).get("client_secret"));
        HttpResponse<String> updated = send("PUT", path, first, "{\"redirect_uris\":[\"http://app.test/cb\"],\"client_name\":\"Renamed\"}");
        assertEquals("Renamed", json(updated).get("client_name").asText(), updated.body());
        String second = json(updated).get("registration_access_token").asText();
        assertError(send("GET", path, first, null), 401, "invalid_token");
        assertEquals("Renamed", json(send("GET", path, second, null)).get("client_name").asText());
        assertEquals(204, send("DELETE", path, second, null).statusCode());
        assertEquals(0, Server.count("SELECT COUNT(*) FROM CLIENT WHERE CLIENT_ID = '" + client.get("client_id").asText() + "'"));
        assertError(send("GET", path, second, null), 401, "invalid_token");
    }

    @Test
    void defaultAndInstallProvidersAndTheTrustedHostsPolicy() throws Exception {
        HttpResponse<String> created = send("POST", REG + "default", userToken("manager"), "{\"clientId\":\"made\",\"redirectUris\":[\"http://app.test/*\"]}");
        assertEquals(201, created.statusCode(), created.body());
        String token = json(created).get("registrationAccessToken").asText(), secret = json(created).get("secret").asText();
        assertEquals("made", json(send("GET", REG + "default/made", token, null)).get("clientId").asText());
        String basic = "Basic " + Base64.getEncoder().encodeToString(("made:" + secret).getBytes());
        assertEquals(secret, json(send("GET", REG + "install/made", basic, null)).get("credentials").get("secret").asText());
        assertEquals("made", json(send("GET", REG + "install/made", token, null)).get("resource").asText());
        assertError(send("GET", REG + "install/made", "Basic " + Base64.getEncoder().encodeToString("made:bad".getBytes()), null), 401, "invalid_client");

        String anonymous = "{\"clientId\":\"anon\",\"redirectUris\":[\"http://localhost/cb\"]}";
        HttpResponse<String> refused = send("POST", REG + "default", null, anonymous);
        assertError(refused, 403, "insufficient_scope");
        assertTrue(refused.body().contains("Trusted Hosts"));
        QuarkusTransaction.requiringNew().run(() -> {
            ComponentEntity policy = new ComponentEntity();
            policy.setId(UUID.randomUUID().toString());
            policy.setRealmId(Models.realm("reg-policies").getId());
            policy.setName("Trusted Hosts");
            policy.setProviderId("trusted-hosts");
            policy.setProviderType(AbstractClientRegistrationProvider.POLICY);
            policy.setSubType("anonymous");
            Models.session().persist(policy);
            ComponentConfigEntity host = new ComponentConfigEntity();
            host.setId(UUID.randomUUID().toString());
            host.setComponent(policy);
            host.setName("trusted-hosts");
            host.setValue("localhost");
            Models.session().persist(host);
        });
        String policies = "/realms/reg-policies/clients-registrations/default";
        assertEquals(201, send("POST", policies, null, anonymous).statusCode());
        assertError(send("POST", policies, null, "{\"redirectUris\":[\"http://evil.test/cb\"]}"), 403, "insufficient_scope");
    }

    @Test
    void badMetadataIsRefused() throws Exception {
        String token = userToken("manager");
        assertError(send("POST", REG + "openid-connect", token, "{\"redirect_uris\":[\"http://app.test/cb#part\"]}"), 400, "invalid_redirect_uri");
        assertError(send("POST", REG + "openid-connect", token, "{\"token_endpoint_auth_method\":\"magic\"}"), 400, "invalid_client_metadata");
        assertError(send("POST", REG + "openid-connect", token, "{\"response_types\":[\"token\"]}"), 400, "invalid_client_metadata");
        assertError(send("POST", REG + "default", token, "{\"clientId\":\"cli\"}"), 409, "invalid_client_metadata");
        assertError(send("POST", REG + "default", token, "{\"protocolMappers\":[{\"name\":\"x\",\"protocolMapper\":\"oidc-hardcoded-claim-mapper\"}]}"),
                403, "insufficient_scope");
    }
}
