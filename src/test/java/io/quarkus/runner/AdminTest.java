package io.quarkus.runner;

import static io.quarkus.runner.Server.HTTP_PORT;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.CookieManager;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.Passwords;
import org.keycloak.models.jpa.RealmSetup;
import org.keycloak.models.jpa.entities.UserEntity;

import com.fasterxml.jackson.databind.JsonNode;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.quarkus.narayana.jta.QuarkusTransaction;

/** The admin API, called with tokens of a master administrator and of realm users. */
class AdminTest {

    static final ObjectMapper JSON = new ObjectMapper();
    static String admin;
    static String adminId;

    /** A master administrator of its own, removed after (other tests count master's users). */
    @BeforeAll
    static void administrator() throws Exception {
        Server.start();
        adminId = QuarkusTransaction.requiringNew().call(() -> {
            UserEntity user = Models.newUser(Models.realm(RealmSetup.MASTER), "test-admin");
            Passwords.set(user, "pw");
            Models.grant(user, Models.role(user.getRealmId(), null, "admin"));
            return user.getId();
        });
        admin = token("master", "test-admin", "pw");
    }

    @AfterAll
    static void removeAdministrator() throws Exception {
        assertEquals(204, call("DELETE", "/admin/realms/master/users/" + adminId, admin, null).statusCode());
    }

    static String token(String realm, String username, String password) throws Exception {
        HttpResponse<String> response = login(realm, username, password);
        assertEquals(200, response.statusCode(), response.body());
        return JSON.readTree(response.body()).get("access_token").asText();
    }

    static HttpResponse<String> login(String realm, String username, String password) throws Exception {
        return Server.send(Server.request(HTTP_PORT, "/realms/" + realm + "/protocol/openid-connect/token")
                .header("Content-Type", "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(
                        "grant_type=password&client_id=admin-cli&username=" + username + "&password=" + password)));
    }

    static HttpResponse<String> call(String method, String path, String token, Object body) throws Exception {
        HttpRequest.Builder request = Server.request(HTTP_PORT, path).header("Content-Type", "application/json")
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(JSON.writeValueAsString(body)));
        return Server.send(token == null ? request : request.header("Authorization", "Bearer " + token));
    }

    static JsonNode get(String path, String token) throws Exception {
        HttpResponse<String> response = call("GET", path, token, null);
        assertEquals(200, response.statusCode(), response.body());
        return JSON.readTree(response.body());
    }

    /** Creates a user in the realm with that password; its id. */
    static String user(String realm, String username, Map<String, Object> more) throws Exception {
        Map<String, Object> rep = new java.util.HashMap<>(Map.of("username", username, "enabled", true,
                "credentials", List.of(Map.of("type", "password", "value", "pw"))));
        rep.putAll(more);
        HttpResponse<String> created = call("POST", "/admin/realms/" + realm + "/users", admin, rep);
        assertEquals(201, created.statusCode(), created.body());
        String location = created.headers().firstValue("Location").orElseThrow();
        return location.substring(location.lastIndexOf('/') + 1);
    }

    @Test
    void realmsAndUsersAreManaged() throws Exception {
        assertEquals(201, call("POST", "/admin/realms", admin, Map.of("realm", "demo")).statusCode());
        assertEquals(409, call("POST", "/admin/realms", admin, Map.of("realm", "demo")).statusCode());
        assertTrue(get("/admin/realms", admin).findValuesAsText("realm").containsAll(List.of("master", "demo")));
        assertEquals(204, call("PUT", "/admin/realms/demo", admin, Map.of("displayName", "Demo", "accessTokenLifespan", 600)).statusCode());
        JsonNode realm = get("/admin/realms/demo", admin);
        assertEquals("Demo", realm.get("displayName").asText());
        assertEquals(600, realm.get("accessTokenLifespan").asInt());

        String id = user("demo", "alice", Map.of("email", "alice@demo.test", "firstName", "Alice"));
        user("demo", "bob", Map.of());
        assertEquals(409, call("POST", "/admin/realms/demo/users", admin, Map.of("username", "alice")).statusCode());
        assertEquals(409, call("POST", "/admin/realms/demo/users", admin, Map.of("username", "carol", "email", "ALICE@demo.test")).statusCode());
        assertEquals(List.of("alice"), get("/admin/realms/demo/users?search=ali", admin).findValuesAsText("username"));
        assertEquals(2, get("/admin/realms/demo/users/count", admin).asInt());
        assertEquals(204, call("PUT", "/admin/realms/demo/users/" + id + "/reset-password", admin,
                Map.of("type", "password", "value", "new-pw", "temporary", false)).statusCode());
        assertEquals(401, login("demo", "alice", "pw").statusCode());
        token("demo", "alice", "new-pw");
        assertEquals(204, call("DELETE", "/admin/realms/demo/users/" + id, admin, null).statusCode());
        assertEquals(404, call("GET", "/admin/realms/demo/users/" + id, admin, null).statusCode());
    }

    @Test
    void accessNeedsTokenAndRoles() throws Exception {
        assertEquals(201, call("POST", "/admin/realms", admin, Map.of("realm", "access")).statusCode());
        user("access", "nobody", Map.of());
        assertEquals(200, call("POST", "/admin/realms/access/partialImport", admin, Map.of("users", List.of(Map.of("username", "viewer",
                "enabled", true, "credentials", List.of(Map.of("type", "password", "value", "pw")),
                "clientRoles", Map.of("realm-management", List.of("view-users")))))).statusCode());
        assertEquals(401, call("GET", "/admin/realms/access/users", null, null).statusCode());
        assertEquals(401, call("GET", "/admin/realms/access/users", "not.a.token", null).statusCode());
        String nobody = token("access", "nobody", "pw");
        assertEquals(403, call("GET", "/admin/realms/access/users", nobody, null).statusCode());
        assertEquals(0, get("/admin/realms", nobody).size());
        String viewer = token("access", "viewer", "pw");
        assertEquals(2, get("/admin/realms/access/users", viewer).size());
        assertEquals(403, call("POST", "/admin/realms/access/users", viewer, Map.of("username", "other")).statusCode());
        assertEquals(403, call("GET", "/admin/realms/master/users", viewer, null).statusCode());
        assertEquals(403, call("POST", "/admin/realms", viewer, Map.of("realm", "mine")).statusCode());
        HttpResponse<String> preflight = Server.send(Server.request(HTTP_PORT, "/admin/realms/access/users").header("Origin", "http://allowed.test")
                .method("OPTIONS", HttpRequest.BodyPublishers.noBody()));
        assertEquals(200, preflight.statusCode());
        assertEquals("http://allowed.test", preflight.headers().firstValue("Access-Control-Allow-Origin").orElse(null));
    }

    @Test
    void partialExportImportsIntoAnotherRealm() throws Exception {
        assertEquals(201, call("POST", "/admin/realms", admin, Map.of("realm", "source", "roles", Map.of("realm", List.of(Map.of("name", "r1"))),
                "clients", List.of(Map.of("clientId", "app", "redirectUris", List.of("http://app.test/*"))),
                "groups", List.of(Map.of("name", "g1", "realmRoles", List.of("r1"))))).statusCode());
        JsonNode exported = JSON.readTree(call("POST", "/admin/realms/source/partial-export?exportGroupsAndRoles=true&exportClients=true",
                admin, null).body());
        assertEquals(201, call("POST", "/admin/realms", admin, Map.of("realm", "target")).statusCode());
        Map<String, Object> body = Map.of("ifResourceExists", "FAIL", "clients", exported.get("clients"), "roles", exported.get("roles"),
                "groups", exported.get("groups"));
        assertEquals(409, call("POST", "/admin/realms/target/partialImport", admin, body).statusCode());
        HttpResponse<String> skipped = call("POST", "/admin/realms/target/partialImport", admin, Map.of("ifResourceExists", "SKIP",
                "clients", exported.get("clients"), "roles", exported.get("roles"), "groups", exported.get("groups")));
        assertEquals(200, skipped.statusCode(), skipped.body());
        assertTrue(JSON.readTree(skipped.body()).get("skipped").asInt() > 0);
        assertEquals(200, call("POST", "/admin/realms/target/partialImport", admin, Map.of("ifResourceExists", "OVERWRITE",
                "clients", exported.get("clients"), "roles", exported.get("roles"))).statusCode());
        JsonNode imported = JSON.readTree(call("POST", "/admin/realms/target/partial-export?exportGroupsAndRoles=true&exportClients=true",
                admin, null).body());
        assertEquals(names(exported.get("clients"), "clientId"), names(imported.get("clients"), "clientId"));
        List<String> roles = names(imported.get("roles").get("realm"), "name");
        assertTrue(roles.containsAll(names(exported.get("roles").get("realm"), "name").stream().filter(r -> !r.startsWith("default-roles")).toList()));
        exported.get("roles").get("client").fields().forEachRemaining(client -> assertEquals(names(client.getValue(), "name"),
                names(imported.get("roles").get("client").get(client.getKey()), "name"), client.getKey()));
        assertEquals("/g1", imported.get("groups").get(0).get("path").asText());
        assertEquals(204, call("DELETE", "/admin/realms/target", admin, null).statusCode());
        assertEquals(404, call("GET", "/admin/realms/target", admin, null).statusCode());
        assertEquals(400, call("DELETE", "/admin/realms/master", admin, null).statusCode());
    }

    @Test
    void eventsListSignInsAndAdminChanges() throws Exception {
        assertEquals(201, call("POST", "/admin/realms", admin, Map.of("realm", "events", "eventsEnabled", true, "adminEventsEnabled", true,
                "adminEventsDetailsEnabled", true)).statusCode());
        String id = user("events", "erin", Map.of());
        assertEquals(401, login("events", "erin", "wrong").statusCode());
        token("events", "erin", "pw");
        JsonNode failed = get("/admin/realms/events/events?type=LOGIN_ERROR", admin);
        assertEquals("invalid_user_credentials", failed.get(0).get("error").asText());
        assertEquals(id, get("/admin/realms/events/events?type=LOGIN&user=" + id, admin).get(0).get("userId").asText());
        JsonNode created = get("/admin/realms/events/admin-events?operationTypes=CREATE&resourceTypes=USER", admin);
        assertEquals("users/" + id, created.get(0).get("resourcePath").asText());
        assertTrue(created.get(0).get("representation").asText().contains("erin"));
        assertEquals(204, call("DELETE", "/admin/realms/events/events", admin, null).statusCode());
        assertEquals(0, get("/admin/realms/events/events", admin).size());
    }

    @Test
    void bruteForceLocksUsersOutUntilCleared() throws Exception {
        assertEquals(201, call("POST", "/admin/realms", admin, Map.of("realm", "locks", "bruteForceProtected", true, "failureFactor", 2,
                "quickLoginCheckMilliSeconds", 0)).statusCode());
        String id = user("locks", "lou", Map.of());
        String status = "/admin/realms/locks/attack-detection/brute-force/users/" + id;
        for (boolean permanent : new boolean[] {false, true}) {
            assertEquals(204, call("PUT", "/admin/realms/locks", admin, Map.of("permanentLockout", permanent)).statusCode());
            assertEquals(401, login("locks", "lou", "wrong").statusCode());
            assertEquals(401, login("locks", "lou", "wrong").statusCode());
            assertTrue(login("locks", "lou", "pw").statusCode() >= 400);
            assertTrue(get(status, admin).get("disabled").asBoolean());
            assertEquals(!permanent, get("/admin/realms/locks/users/" + id, admin).get("enabled").asBoolean());
            assertEquals(204, call("DELETE", status, admin, null).statusCode());
            assertEquals(0, get(status, admin).get("numFailures").asInt());
            token("locks", "lou", "pw");
        }
    }

    @Test
    void executeActionsEmailLinksToThePasswordForm() throws Exception {
        GreenMail mail = new GreenMail(new ServerSetup(Server.freePort(), "localhost", "smtp"));
        mail.start();
        try {
            assertEquals(201, call("POST", "/admin/realms", admin, Map.of("realm", "mails", "smtpServer",
                    Map.of("host", "localhost", "port", String.valueOf(mail.getSmtp().getPort()), "from", "admin@mails.test"))).statusCode());
            String id = user("mails", "mia", Map.of("email", "mia@mails.test"));
            assertEquals(204, call("PUT", "/admin/realms/mails/users/" + id + "/execute-actions-email", admin, List.of("UPDATE_PASSWORD")).statusCode());
            assertEquals(400, call("PUT", "/admin/realms/mails/users/" + id + "/execute-actions-email?client_id=account&redirect_uri=http://evil.test",
                    admin, List.of("UPDATE_PASSWORD")).statusCode());
            assertTrue(mail.waitForIncomingEmail(10000, 1));
            String body = GreenMailUtil.getBody(mail.getReceivedMessages()[0]).replace("=\r\n", "").replace("=3D", "=");
            Matcher link = Pattern.compile("http://\\S+action-token\\?key=[\\w-]+").matcher(body);
            assertTrue(link.find(), body);
            HttpResponse<String> page = HttpClient.newBuilder().followRedirects(HttpClient.Redirect.NORMAL).cookieHandler(new CookieManager())
                    .build().send(HttpRequest.newBuilder(URI.create(link.group())).build(), HttpResponse.BodyHandlers.ofString());
            assertTrue(page.body().contains("password-new"), page.body());
        } finally {
            mail.stop();
        }
    }

    static List<String> names(JsonNode list, String field) {
        List<String> names = new ArrayList<>(list.findValuesAsText(field));
        names.sort(null);
        return names;
    }
}
