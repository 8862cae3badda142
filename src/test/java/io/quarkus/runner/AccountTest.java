package io.quarkus.runner;

import static io.quarkus.runner.Server.HTTP_PORT;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.Passwords;
import org.keycloak.models.jpa.RealmSetup;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.models.jpa.entities.UserEntity;

import com.fasterxml.jackson.databind.JsonNode;

import io.quarkus.narayana.jta.QuarkusTransaction;

/** The account REST API, the consoles and clients' nodes in the realm "acct", whose account-console takes passwords here. */
class AccountTest {

    static final String ACCOUNT = "/realms/acct/account";
    static final String TOKEN = "/realms/acct/protocol/openid-connect/token";

    @BeforeAll
    static void realm() {
        Server.start();
        QuarkusTransaction.requiringNew().run(() -> {
            RealmEntity realm = RealmSetup.create(Map.of("realm", "acct"));
            Models.client(realm, "account-console").setDirectAccessGrantsEnabled(true);
            RealmSetup.addClient(realm, Map.of("clientId", "bare", "publicClient", true, "directAccessGrantsEnabled", true, "fullScopeAllowed", false));
            RealmSetup.addClient(realm, Map.of("id", "node-app", "clientId", "node-app", "secret", "s3cret"));
            UserEntity user = Models.newUser(realm, "demo");
            user.setEmail("demo@acct.test");
            Passwords.set(user, "pw");
            UserEntity boss = Models.newUser(realm, "boss");
            Passwords.set(boss, "pw");
            Models.grant(boss, Models.role(realm.getId(), Models.client(realm, "realm-management").getId(), "realm-admin"));
        });
    }

    static JsonNode tokens(String client, String username) throws Exception {
        HttpResponse<String> response = OidcTest.post(TOKEN, "grant_type=password&client_id=" + client + "&username=" + username + "&password=pw");
        assertEquals(200, response.statusCode(), response.body());
        return OidcTest.json(response);
    }

    static String token(String client, String username) throws Exception {
        return tokens(client, username).get("access_token").asText();
    }

    static HttpResponse<String> call(String method, String path, String token, Object body) throws Exception {
        HttpRequest.Builder request = Server.request(HTTP_PORT, path).header("Content-Type", "application/json").method(method,
                body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(OidcTest.JSON.writeValueAsString(body)));
        return Server.send(token == null ? request : request.header("Authorization", "Bearer " + token));
    }

    static JsonNode get(String path, String token) throws Exception {
        HttpResponse<String> response = call("GET", path, token, null);
        assertEquals(200, response.statusCode(), response.body());
        return OidcTest.json(response);
    }

    @Test
    void accountIsReadAndChanged() throws Exception {
        String token = token("account-console", "demo");
        assertEquals("demo", get(ACCOUNT, token).get("username").asText());
        assertEquals(204, call("POST", ACCOUNT, token, Map.of("firstName", "Changed")).statusCode());
        assertEquals("Changed", get(ACCOUNT + "/v1", token).get("firstName").asText());
        HttpResponse<String> invalid = call("POST", ACCOUNT, token, Map.of("email", "no-at-sign"));
        assertEquals(400, invalid.statusCode());
        assertEquals("email", OidcTest.json(invalid).get("field").asText());
        assertEquals(401, call("GET", ACCOUNT, null, null).statusCode());
        assertEquals(403, call("GET", ACCOUNT, token("bare", "demo"), null).statusCode());
    }

    @Test
    void endedSessionLosesItsRefreshToken() throws Exception {
        String token = token("account-console", "demo");
        JsonNode other = tokens("account-console", "demo");
        String path = ACCOUNT + "/sessions/" + other.get("session_state").asText();
        assertTrue(get(ACCOUNT + "/sessions", token).findValuesAsText("id").contains(other.get("session_state").asText()));
        assertEquals(204, call("DELETE", path, token, null).statusCode());
        OidcTest.assertError(OidcTest.post(TOKEN, "grant_type=refresh_token&client_id=account-console&refresh_token="
                + other.get("refresh_token").asText()), 400, "invalid_grant");
        assertEquals(404, call("DELETE", path, token, null).statusCode());
    }

    @Test
    void consolesLoadTheAdapter() throws Exception {
        HttpResponse<String> account = Server.send(Server.request(HTTP_PORT, ACCOUNT).header("Accept", "text/html"));
        assertEquals(200, account.statusCode());
        assertTrue(account.body().contains("/js/adapter.js\""), account.body());
        assertTrue(Server.get(HTTP_PORT, "/admin/master/console/").body().contains("/js/adapter.js\""));
        for (String path : List.of("/js/adapter.js", "/js/1/adapter.min.js", "/js/authz.js")) {
            HttpResponse<String> js = Server.get(HTTP_PORT, path);
            assertEquals(200, js.statusCode());
            assertTrue(js.headers().firstValue("Content-Type").orElseThrow().startsWith("text/javascript"));
            assertTrue(js.body().contains("global.Oidc"));
        }
        assertEquals(404, Server.get(HTTP_PORT, "/realms/acct/hostname-debug").statusCode());
    }

    @Test
    void adminConsoleAnswersWhoAmIAndItsConfig() throws Exception {
        JsonNode who = get("/admin/acct/console/whoami", token("admin-cli", "boss"));
        assertEquals("boss", who.get("displayName").asText());
        assertTrue(who.get("realm_access").get("acct").toString().contains("manage-users"));
        assertEquals(401, call("GET", "/admin/acct/console/whoami", null, null).statusCode());
        assertEquals("security-admin-console", get("/admin/acct/console/config", null).get("resource").asText());
    }

    @Test
    void nodesRegisterWithTheClientSecret() throws Exception {
        String nodes = "/realms/acct/clients-managements/", client = "client_id=node-app&client_cluster_host=node1.test";
        assertEquals(204, OidcTest.post(nodes + "register-node", client + "&client_secret=s3cret").statusCode());
        String admin = token("admin-cli", "boss");
        assertTrue(get("/admin/realms/acct/clients/node-app", admin).get("registeredNodes").has("node1.test"));
        OidcTest.assertError(OidcTest.post(nodes + "register-node", client + "&client_secret=wrong"), 401, "invalid_client");
        assertEquals(204, OidcTest.post(nodes + "unregister-node", client + "&client_secret=s3cret").statusCode());
        assertTrue(get("/admin/realms/acct/clients/node-app", admin).get("registeredNodes").isEmpty());
    }
}
