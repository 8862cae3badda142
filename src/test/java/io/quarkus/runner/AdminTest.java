/*
 * Drives the admin REST API under /admin/realms on a server started by Server.start. A master
 * administrator is created directly in the database at class setup and deleted through the API
 * afterward. The static helpers (token and login for admin-cli password grants, call for JSON
 * requests with an optional bearer token, status, get, user and link) are reused by
 * AdminRolesTest, which also runs administrator and removeAdministrator itself. admin and adminId
 * are shared static state that administrator must set before any helper that uses admin. Each test
 * creates its own realm and checks behaviour through status codes, token requests, recorded events
 * and received mail.
 */
package io.quarkus.runner;

import static io.quarkus.runner.Server.HTTP_PORT;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.CookieManager;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.HashMap;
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
import com.fasterxml.jackson.databind.ObjectMapper;
import com.icegreen.greenmail.base.GreenMailOperations;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

import io.quarkus.narayana.jta.QuarkusTransaction;

/** The admin API (/admin/realms...), called with tokens of a master administrator and of realm users. */
class AdminTest {

    /**
     * Serializes every request body and parses the responses.
     */
    static final ObjectMapper JSON = new ObjectMapper();
    /**
     * Access token of test-admin in master; null until administrator runs, and used by status and
     * user.
     */
    static String admin;
    /**
     * Database id of the created administrator, used by removeAdministrator.
     */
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
        // One token is obtained here and reused by every test and by AdminRolesTest.
        admin = token("master", "test-admin", "pw");
    }

    @AfterAll
    static void removeAdministrator() throws Exception {
        // The administrator deletes itself with its own token.
        assertEquals(204, status("DELETE", "/master/users/" + adminId, null));
    }

    static String token(String realm, String username, String password) throws Exception {
        HttpResponse<String> response = login(realm, username, password);
        assertEquals(200, response.statusCode(), response.body());
        // token asserts success; login returns the raw response so tests can check refusals such
        // as 401 or 400.
        return JSON.readTree(response.body()).get("access_token").asText();
    }

    static HttpResponse<String> login(String realm, String username, String password) throws Exception {
        // The form body is built by concatenation for the admin-cli client, so username and
        // password go in exactly as given.
        return Server.send(Server.request(HTTP_PORT, "/realms/" + realm + "/protocol/openid-connect/token")
                .header("Content-Type", "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(
                        "grant_type=password&client_id=admin-cli&username=" + username + "&password=" + password)));
    }

    static HttpResponse<String> call(String method, String path, String token, Object body) throws Exception {
        // path is appended to /admin/realms, so "" addresses the realm list and "/demo" one realm;
        // a non-null body is written as JSON, and null sends none.
        HttpRequest.Builder request = Server.request(HTTP_PORT, "/admin/realms" + path).header("Content-Type", "application/json")
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(JSON.writeValueAsString(body)));
        // A null token omits the Authorization header, which is how the 401 case is produced.
        return Server.send(token == null ? request : request.header("Authorization", "Bearer " + token));
    }

    /** The status of the administrator's call. */
    static int status(String method, String path, Object body) throws Exception {
        return call(method, path, admin, body).statusCode();
    }

    static JsonNode get(String path, String token) throws Exception {
        HttpResponse<String> response = call("GET", path, token, null);
        assertEquals(200, response.statusCode(), response.body());
        return JSON.readTree(response.body());
    }

    /** Creates a user in the realm with the password pw; its id. */
    static String user(String realm, String username, Map<String, Object> more) throws Exception {
        // Copied into a HashMap because Map.of is immutable; entries in more overwrite the
        // defaults, as when realmSettingsApply passes its own credentials.
        Map<String, Object> rep = new HashMap<>(Map.of("username", username, "credentials", List.of(Map.of("value", "pw"))));
        rep.putAll(more);
        HttpResponse<String> created = call("POST", "/" + realm + "/users", admin, rep);
        assertEquals(201, created.statusCode(), created.body());
        // replaceAll removes everything through the last slash of Location, leaving the new user's
        // id.
        return created.headers().firstValue("Location").orElseThrow().replaceAll(".*/", "");
    }

    /** The action-token link of the first mail. */
    static String link(GreenMailOperations mail) {
        // Waits up to 10 seconds for at least one message, and only the first message is read.
        assertTrue(mail.waitForIncomingEmail(10000, 1));
        // Removes quoted-printable soft line breaks and turns =3D back into = before matching a
        // URL that runs up to action-token?key= followed by word characters and hyphens.
        Matcher link = Pattern.compile("http\\S+action-token\\?key=[\\w-]+").matcher(GreenMailUtil.getBody(mail.getReceivedMessages()[0])
                .replace("=\r\n", "").replace("=3D", "="));
        assertTrue(link.find());
        return link.group();
    }

    @Test
    void realmsAndUsersAreManaged() throws Exception {
        assertEquals(201, status("POST", "", Map.of("realm", "demo")));
        // Creating the same realm name again gives 409.
        assertEquals(409, status("POST", "", Map.of("realm", "demo")));
        assertTrue(get("", admin).findValuesAsText("realm").containsAll(List.of("master", "demo")));
        // The PUT changes only the given fields, which the reads below confirm.
        assertEquals(204, status("PUT", "/demo", Map.of("displayName", "Demo", "accessTokenLifespan", 600)));
        JsonNode demo = get("/demo", admin);
        assertEquals("Demo", demo.get("displayName").asText());
        assertEquals(600, demo.get("accessTokenLifespan").asInt());

        String id = user("demo", "alice", Map.of("email", "alice@demo.test", "firstName", "Alice"));
        user("demo", "bob", Map.of());
        assertEquals(409, status("POST", "/demo/users", Map.of("username", "alice")));
        assertEquals(409, status("POST", "/demo/users", Map.of("username", "carol", "email", "ALICE@demo.test")));
        assertEquals(List.of("alice"), get("/demo/users?search=ali", admin).findValuesAsText("username"));
        assertEquals(2, get("/demo/users/count", admin).asInt());
        assertEquals(204, status("PUT", "/demo/users/" + id + "/reset-password", Map.of("type", "password", "value", "new-pw")));
        // After the reset, the old password is refused and the new one works.
        assertEquals(401, login("demo", "alice", "pw").statusCode());
        token("demo", "alice", "new-pw");
        assertEquals(204, status("DELETE", "/demo/users/" + id, null));
        assertEquals(404, status("GET", "/demo/users/" + id, null));
    }

    @Test
    @SuppressWarnings("unchecked")
    void realmSettingsApply() throws Exception {
        // The realm starts disabled, records only LOGIN events and requires at least 12 characters
        // with one digit.
        assertEquals(201, status("POST", "", Map.of("realm", "settings", "enabled", false, "eventsEnabled", true, "enabledEventTypes", List.of("LOGIN"),
                "passwordPolicy", "length(12) and digits(1)")));
        // The credentials in more replace the default pw; long-enough-1 has 13 characters and a
        // digit, so it meets the policy.
        String id = user("settings", "sam", Map.of("email", "sam@settings.test", "credentials", List.of(Map.of("value", "long-enough-1"))));
        // A password grant against the disabled realm gets 400.
        assertEquals(400, login("settings", "sam", "long-enough-1").statusCode());
        assertTrue(Server.get(HTTP_PORT, "/realms/settings/protocol/openid-connect/auth").body().contains("Realm not enabled."));
        assertEquals(204, status("PUT", "/settings", Map.of("enabled", true, "loginWithEmailAllowed", false)));
        // With email login turned off, the address is not accepted as a username.
        assertEquals(401, login("settings", "sam@settings.test", "long-enough-1").statusCode());
        token("settings", "sam", "long-enough-1");
        assertEquals(List.of("LOGIN"), get("/settings/events", admin).findValuesAsText("type"));
        HttpResponse<String> refused = call("PUT", "/settings/users/" + id + "/reset-password", admin, Map.of("value", "abc"));
        // abc breaks the length rule, and the error names the message key.
        assertTrue(refused.statusCode() == 400 && refused.body().contains("invalidPasswordMinLengthMessage"), refused.body());
        assertEquals(204, status("PUT", "/settings/users/" + id + "/reset-password", Map.of("value", "abcdefghijk12")));
        Map<String, Object> profile = JSON.convertValue(get("/settings/users/profile", admin), Map.class);
        ((List<Object>) profile.get("attributes")).add(Map.of("name", "dept", "required", Map.of("roles", List.of("admin"))));
        assertEquals(200, status("PUT", "/settings/users/profile", profile));
        assertEquals(400, status("POST", "/settings/users", Map.of("username", "nodept")));
    }

    @Test
    void accessNeedsTokenAndRoles() throws Exception {
        assertEquals(201, status("POST", "", Map.of("realm", "access")));
        user("access", "nobody", Map.of());
        assertEquals(200, status("POST", "/access/partialImport", Map.of("users", List.of(Map.of("username", "viewer",
                "credentials", List.of(Map.of("value", "pw")), "clientRoles", Map.of("realm-management", List.of("view-users")))))));
        assertEquals(401, call("GET", "/access/users", null, null).statusCode());
        String nobody = token("access", "nobody", "pw");
        // A token without admin roles gets 403 on users, while the realm list simply comes back
        // empty.
        assertEquals(403, call("GET", "/access/users", nobody, null).statusCode());
        assertEquals(0, get("", nobody).size());
        String viewer = token("access", "viewer", "pw");
        assertEquals(2, get("/access/users", viewer).size());
        // view-users allows reading only this realm's users, not creating users, reading master or
        // creating realms.
        assertEquals(403, call("POST", "/access/users", viewer, Map.of("username", "other")).statusCode());
        assertEquals(403, call("GET", "/master/users", viewer, null).statusCode());
        assertEquals(403, call("POST", "", viewer, Map.of("realm", "mine")).statusCode());
        // The CORS preflight carries no token, and the allowed origin is echoed back.
        HttpResponse<String> preflight = Server.send(Server.request(HTTP_PORT, "/admin/realms/access/users").header("Origin", "http://allowed.test")
                .method("OPTIONS", HttpRequest.BodyPublishers.noBody()));
        assertEquals("http://allowed.test", preflight.headers().firstValue("Access-Control-Allow-Origin").orElse(null));
    }

    @Test
    void partialExportImportsIntoAnotherRealm() throws Exception {
        assertEquals(201, status("POST", "", Map.of("realm", "source", "roles", Map.of("realm", List.of(Map.of("name", "r1"))),
                "clients", List.of(Map.of("clientId", "app")), "groups", List.of(Map.of("name", "g1", "realmRoles", List.of("r1"))))));
        // %s is filled with the realm name for both the export and the later re-export.
        String export = "/%s/partial-export?exportGroupsAndRoles=true&exportClients=true";
        JsonNode exported = JSON.readTree(call("POST", export.formatted("source"), admin, null).body());
        assertEquals(201, status("POST", "", Map.of("realm", "target")));
        Map<String, Object> body = JSON.convertValue(exported, Map.class);
        // Against the existing default content, FAIL gives 409, SKIP reports a positive skipped
        // count, and OVERWRITE succeeds.
        body.put("ifResourceExists", "FAIL");
        assertEquals(409, status("POST", "/target/partialImport", body));
        body.put("ifResourceExists", "SKIP");
        assertTrue(JSON.readTree(call("POST", "/target/partialImport", admin, body).body()).get("skipped").asInt() > 0);
        body.put("ifResourceExists", "OVERWRITE");
        assertEquals(200, status("POST", "/target/partialImport", body));
        JsonNode imported = JSON.readTree(call("POST", export.formatted("target"), admin, null).body());
        assertEquals(exported.get("clients").findValuesAsText("clientId"), imported.get("clients").findValuesAsText("clientId"));
        assertTrue(imported.get("roles").get("realm").findValuesAsText("name").containsAll(List.of("r1", "offline_access")));
        // For each client exported from source, its role names must match those of the same client
        // in target.
        exported.get("roles").get("client").fields().forEachRemaining(client -> assertEquals(client.getValue().findValuesAsText("name"),
                imported.get("roles").get("client").get(client.getKey()).findValuesAsText("name"), client.getKey()));
        assertEquals("/g1", imported.get("groups").get(0).get("path").asText());
        assertEquals(204, status("DELETE", "/target", null));
        assertEquals(404, status("GET", "/target", null));
        // The master realm cannot be deleted; 400.
        assertEquals(400, status("DELETE", "/master", null));
    }

    @Test
    void eventsListSignInsAndAdminChanges() throws Exception {
        assertEquals(201, status("POST", "", Map.of("realm", "events", "eventsEnabled", true, "adminEventsEnabled", true,
                "adminEventsDetailsEnabled", true)));
        String id = user("events", "erin", Map.of());
        assertEquals(401, login("events", "erin", "wrong").statusCode());
        token("events", "erin", "pw");
        assertEquals("invalid_user_credentials", get("/events/events?type=LOGIN_ERROR", admin).get(0).get("error").asText());
        assertEquals(id, get("/events/events?type=LOGIN&user=" + id, admin).get(0).get("userId").asText());
        JsonNode created = get("/events/admin-events?operationTypes=CREATE&resourceTypes=USER", admin).get(0);
        assertEquals("users/" + id, created.get("resourcePath").asText());
        assertTrue(created.get("representation").asText().contains("erin"));
        // Clears the login events, so the following list is empty.
        assertEquals(204, status("DELETE", "/events/events", null));
        assertEquals(0, get("/events/events", admin).size());
    }

    @Test
    void bruteForceLocksUsersOutUntilCleared() throws Exception {
        // failureFactor 1 locks the user after a single failure, and quickLoginCheckMilliSeconds 0
        // sets the quick-login check to zero.
        assertEquals(201, status("POST", "", Map.of("realm", "locks", "bruteForceProtected", true, "failureFactor", 1,
                "quickLoginCheckMilliSeconds", 0)));
        String id = user("locks", "lou", Map.of());
        String state = "/locks/attack-detection/brute-force/users/" + id;
        // Runs the same lock cycle first with temporary and then with permanent lockout.
        for (boolean permanent : new boolean[] {false, true}) {
            assertEquals(204, status("PUT", "/locks", Map.of("permanentLockout", permanent)));
            assertEquals(401, login("locks", "lou", "wrong").statusCode());
            // Even the right password is refused while the lock holds; only a status of 400 or
            // above is required.
            assertTrue(login("locks", "lou", "pw").statusCode() >= 400);
            assertTrue(get(state, admin).get("disabled").asBoolean());
            // A permanent lockout disables the user, while a temporary one leaves it enabled.
            assertEquals(!permanent, get("/locks/users/" + id, admin).get("enabled").asBoolean());
            // Clearing the state resets numFailures to 0, and the token request shows login works
            // again in both modes.
            assertEquals(204, status("DELETE", state, null));
            assertEquals(0, get(state, admin).get("numFailures").asInt());
            token("locks", "lou", "pw");
        }
    }

    @Test
    void executeActionsEmailLinksToThePasswordForm() throws Exception {
        // GreenMail listens for SMTP on a free port, and the realm's smtpServer points to it, with
        // the port given as a string.
        GreenMail mail = new GreenMail(new ServerSetup(Server.freePort(), "localhost", "smtp"));
        mail.start();
        try {
            assertEquals(201, status("POST", "", Map.of("realm", "mails", "smtpServer",
                    Map.of("host", "localhost", "port", String.valueOf(mail.getSmtp().getPort()), "from", "admin@mails.test"))));
            String actions = "/mails/users/" + user("mails", "mia", Map.of("email", "mia@mails.test")) + "/execute-actions-email";
            // The body is the list of required actions put into the mailed link.
            assertEquals(204, status("PUT", actions, List.of("UPDATE_PASSWORD")));
            // A redirect_uri outside the account client's allowed ones is refused with 400.
            assertEquals(400, status("PUT", actions + "?client_id=account&redirect_uri=http://evil.test", List.of("UPDATE_PASSWORD")));
            // A separate client follows redirects and keeps cookies, so the final page reached
            // from the link is the one checked.
            HttpResponse<String> page = HttpClient.newBuilder().followRedirects(HttpClient.Redirect.NORMAL).cookieHandler(new CookieManager())
                    .build().send(HttpRequest.newBuilder(URI.create(link(mail))).build(), HttpResponse.BodyHandlers.ofString());
            assertTrue(page.body().contains("password-new"), page.body());
        } finally {
            // Stopped in finally so the SMTP port is released even when an assertion fails.
            mail.stop();
        }
    }
}
