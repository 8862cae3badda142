package io.quarkus.runner;

import static io.quarkus.runner.Server.HTTP_PORT;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URLEncoder;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.Passwords;
import org.keycloak.models.jpa.entities.CredentialEntity;
import org.keycloak.models.jpa.entities.UserEntity;
import org.keycloak.models.jpa.entities.UserRequiredActionEntity;

import com.fasterxml.jackson.databind.JsonNode;

import io.quarkus.narayana.jta.QuarkusTransaction;

/** Authentication flows and required actions through the admin API, and what the next sign-in does; the admin console's endpoints. */
class AdminFlowsTest {

    static final String REALM = "/flows";
    static final String AUTH = REALM + "/authentication";
    static final String APP = "http://localhost/app/";
    static final String SIGN_IN = "http://localhost:" + HTTP_PORT + "/realms/flows/protocol/openid-connect/auth?client_id=app&response_type=code"
            + "&scope=openid&redirect_uri=" + URLEncoder.encode(APP, StandardCharsets.UTF_8);

    static String token;
    static String admin;

    @BeforeAll
    static void realm() throws Exception {
        Server.start();
        admin = user("master", "flows-admin", null);
        QuarkusTransaction.requiringNew().run(() -> Models.grant(Models.session().get(UserEntity.class, admin), Models.role(Models.realm("master")
                .getId(), null, "admin")));
        token = AdminTest.token("master", "flows-admin", "pw");
        send("POST", "", Map.of("realm", "flows", "bruteForceProtected", true, "failureFactor", 1,
                "clients", List.of(Map.of("clientId", "app", "publicClient", true, "redirectUris", List.of(APP + "*")))), 201);
    }

    @AfterAll
    static void removeAdmin() throws Exception {
        send("DELETE", "/master/users/" + admin, null, 204);
    }

    /** A user of the realm with the password "pw" and the required action, if any; its id. */
    static String user(String realm, String username, String action) {
        return QuarkusTransaction.requiringNew().call(() -> {
            UserEntity user = Models.newUser(Models.realm(realm), username);
            Passwords.set(user, "pw");
            if (action != null) {
                UserRequiredActionEntity required = new UserRequiredActionEntity();
                required.setUser(user);
                required.setAction(action);
                Models.session().persist(required);
            }
            return user.getId();
        });
    }

    static HttpResponse<String> send(String method, String path, Object body, int status) throws Exception {
        HttpResponse<String> response = AdminTest.call(method, path.replace(" ", "%20"), token, body);
        assertEquals(status, response.statusCode(), response.body());
        return response;
    }

    static JsonNode get(String path) throws Exception {
        return AdminTest.JSON.readTree(send("GET", path, null, 200).body());
    }

    /** A new sign-in of the app client in the flows realm with the password: the page or redirect it ends on. */
    static HttpResponse<String> signIn(String username) throws Exception {
        LoginTest.Browser browser = new LoginTest.Browser();
        browser.get(SIGN_IN);
        return browser.submit("username", username, "password", "pw");
    }

    static JsonNode find(JsonNode list, String field, String value) {
        for (JsonNode item : list) {
            if (item.path(field).asText().equals(value)) {
                return item;
            }
        }
        throw new AssertionError(value + " not in " + list);
    }

    @Test
    void copiedBrowserFlowWithOtpRequiredIsTheOneTheSignInFollows() throws Exception {
        user("flows", "olga", null);
        send("POST", AUTH + "/flows/browser/copy", Map.of("newName", "my browser"), 201);
        send("POST", AUTH + "/flows/browser/copy", Map.of("newName", "my browser"), 409);
        JsonNode otp = find(get(AUTH + "/flows/my browser/executions"), "displayName", "my browser Browser - Conditional OTP");
        assertEquals(1, otp.get("level").asInt());
        send("PUT", AUTH + "/flows/my browser/executions", Map.of("id", otp.get("id").asText(), "requirement", "ALWAYS"), 400);
        send("PUT", AUTH + "/flows/my browser/executions", Map.of("id", otp.get("id").asText(), "requirement", "REQUIRED"), 204);
        send("PUT", REALM, Map.of("browserFlow", "my browser"), 204);
        assertEquals("my browser", get(REALM).get("browserFlow").asText());
        assertTrue(signIn("olga").body().contains("id=\"totp-secret\""));
        send("POST", REALM + "/identity-provider/instances", Map.of("alias", "corp", "providerId", "oidc", "enabled", true, "config",
                Map.of("clientId", "flows", "authorizationUrl", "http://idp.test/auth")), 201);
        String redirector = find(get(AUTH + "/flows/my browser/executions"), "providerId", "identity-provider-redirector").get("id").asText();
        send("POST", AUTH + "/executions/" + redirector + "/config", Map.of("alias", "to-corp", "config", Map.of("defaultProvider", "corp")), 201);
        assertTrue(new LoginTest.Browser().get(SIGN_IN).headers().firstValue("Location").orElseThrow().startsWith("http://idp.test/auth?"));

        send("PUT", REALM, Map.of("browserFlow", "browser"), 204);
        assertEquals(302, signIn("olga").statusCode());
        assertEquals("DEFAULT", find(get(REALM + "/ui-ext/authentication-management/flows"), "alias", "browser").get("usedBy").get("type").asText());
    }

    @Test
    void directGrantFollowsTheRealmsFlow() throws Exception {
        String user = user("flows", "uma", null);
        QuarkusTransaction.requiringNew().run(() -> {
            CredentialEntity otp = Models.JSON.convertValue(Map.of("id", "uma-otp", "type", "otp", "secretData", "{\"value\":\"AAAA\"}"),
                    CredentialEntity.class);
            otp.setUser(Models.session().get(UserEntity.class, user));
            Models.session().persist(otp);
        });
        String otp = find(get(AUTH + "/flows/direct grant/executions"), "displayName", "Direct Grant - Conditional OTP").get("id").asText();
        send("PUT", AUTH + "/flows/direct grant/executions", Map.of("id", otp, "requirement", "DISABLED"), 204);
        assertEquals(200, AdminTest.login("flows", "uma", "pw").statusCode());
        send("PUT", AUTH + "/flows/direct grant/executions", Map.of("id", otp, "requirement", "CONDITIONAL"), 204);
        assertEquals(401, AdminTest.login("flows", "uma", "pw").statusCode());
    }

    @Test
    void executionsMoveAndBuiltInFlowsStay() throws Exception {
        send("POST", AUTH + "/flows/browser/copy", Map.of("newName", "ordered"), 201);
        JsonNode before = get(AUTH + "/flows/ordered/executions");
        send("POST", AUTH + "/executions/" + before.get(0).get("id").asText() + "/lower-priority", null, 204);
        assertEquals("auth-cookie", get(AUTH + "/flows/ordered/executions").get(1).get("providerId").asText());
        send("POST", AUTH + "/flows/ordered/executions/execution", Map.of("provider", "nope"), 400);

        send("DELETE", AUTH + "/flows/" + find(get(AUTH + "/flows"), "alias", "browser").get("id").asText(), null, 400);
        send("POST", AUTH + "/executions/" + get(AUTH + "/flows/browser/executions").get(0).get("id").asText() + "/lower-priority", null, 400);
        send("DELETE", AUTH + "/flows/" + find(get(AUTH + "/flows"), "alias", "ordered").get("id").asText(), null, 204);
    }

    @Test
    void disabledRequiredActionIsNoLongerAsked() throws Exception {
        user("flows", "petra", "UPDATE_PROFILE");
        assertTrue(signIn("petra").body().contains("name=\"firstName\""));
        send("PUT", AUTH + "/required-actions/UPDATE_PROFILE", Map.of("enabled", false), 204);
        assertEquals(302, signIn("petra").statusCode());
        send("PUT", AUTH + "/required-actions/UPDATE_PROFILE", Map.of("enabled", true), 204);
    }

    @Test
    void adminConsoleEndpointsAnswerForTheRealm() throws Exception {
        assertTrue(get(REALM + "/ui-ext/realms/names").findValuesAsText("name").contains("flows"));

        String user = user("flows", "quinn", null);
        send("POST", REALM + "/groups", Map.of("name", "staff"), 201);
        String group = find(get(REALM + "/groups"), "name", "staff").get("id").asText();
        send("PUT", REALM + "/users/" + user + "/groups/" + group, null, 204);
        String[] role = QuarkusTransaction.requiringNew().call(() -> {
            String account = Models.client(Models.realm("flows"), "account").getId();
            return new String[] {account, Models.role(null, account, "manage-account").getId()};
        });
        send("POST", REALM + "/groups/" + group + "/role-mappings/clients/" + role[0], List.of(Map.of("id", role[1])), 204);
        JsonNode effective = get(REALM + "/ui-ext/effective-roles/users/" + user + "?search=manage-account");
        assertEquals(List.of("manage-account", "manage-account-links"), effective.findValuesAsText("role"));
        assertFalse(get(REALM + "/ui-ext/available-roles/users/" + user + "?max=100").findValuesAsText("role").contains("manage-account"));

        assertEquals(302, signIn("quinn").statusCode());
        assertEquals("REGULAR", find(get(REALM + "/ui-ext/sessions?search=quinn"), "username", "quinn").get("type").asText());

        user("flows", "rita", null);
        assertEquals(401, AdminTest.login("flows", "rita", "wrong").statusCode());
        assertTrue(get(REALM + "/ui-ext/brute-force-user?username=rita").get(0).get("bruteForceStatus").get("disabled").asBoolean());
    }
}
