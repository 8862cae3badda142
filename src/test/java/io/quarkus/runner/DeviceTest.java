/*
 * Tests the device grant, CIBA backchannel sign-in and pushed authorization requests in realm
 * "device". Setup creates client tv (public, consent, device grant), bank (CIBA) and web (PAR
 * required), sets both polling intervals to one second, and points the CIBA channel at a local
 * port where only the CIBA test runs an external process. pollLater waits past that interval
 * before polling, and device() runs one whole device sign-in through LoginTest's browser and
 * returns the final poll. The CIBA process is always destroyed in a finally block.
 */
package io.quarkus.runner;

import static io.quarkus.runner.OidcTest.assertError;
import static io.quarkus.runner.OidcTest.claims;
import static io.quarkus.runner.OidcTest.json;
import static io.quarkus.runner.OidcTest.post;
import static io.quarkus.runner.Server.HTTP_PORT;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.Passwords;
import org.keycloak.models.jpa.RealmSettings;
import org.keycloak.models.jpa.RealmSetup;
import org.keycloak.models.jpa.entities.RealmEntity;

import com.fasterxml.jackson.databind.JsonNode;

import io.quarkus.narayana.jta.QuarkusTransaction;
import io.quarkus.runner.LoginTest.Browser;

/** The device grant, CIBA with the stand-in device of stubs/, and pushed authorization requests, in the realm "device". */
class DeviceTest {

    static final String OIDC = "/realms/device/protocol/openid-connect";
    /**
     * Callers append the device code to this form prefix.
     */
    static final String DEVICE_GRANT = "grant_type=urn:ietf:params:oauth:grant-type:device_code&client_id=tv&device_code=";
    /**
     * Chosen once; the realm's CIBA channel URI and the process started in cibaGivesTokens... both
     * use it.
     */
    static final int DEVICE_PORT = Server.freePort();

    @BeforeAll
    static void realm() {
        Server.start();
        QuarkusTransaction.requiringNew().run(() -> {
            RealmEntity realm = RealmSetup.create(Map.of("realm", "device", "clients", List.of(
                    Map.of("clientId", "tv", "publicClient", true, "consentRequired", true,
                            "attributes", Map.of("oauth2.device.authorization.grant.enabled", "true")),
                    Map.of("clientId", "bank", "secret", "s3cret", "attributes", Map.of("oidc.ciba.grant.enabled", "true")),
                    Map.of("clientId", "web", "secret", "w3b", "redirectUris", List.of("http://localhost/app/*"),
                            "attributes", Map.of("require.pushed.authorization.requests", "true")))));
            // One-second intervals keep the waits short, and the channel URI sends CIBA requests
            // to the process on DEVICE_PORT.
            RealmSettings.update(realm, Map.of("oauth2DevicePollingInterval", 1, "cibaInterval", 1,
                    "cibaAuthenticationChannelUri", "http://localhost:" + DEVICE_PORT + "/"));
            for (String name : List.of("alice", "bob")) {
                Passwords.set(Models.newUser(realm, name), "secret");
            }
        });
    }

    /** The token endpoint's answer to the form once the polling interval passed. */
    static HttpResponse<String> pollLater(String form) throws Exception {
        // 1100 ms is just past the one-second interval; polling sooner gives slow_down, as
        // device() shows.
        Thread.sleep(1100);
        return post(OIDC + "/token", form);
    }

    /** A device's request, the user at its verification page as that user, consenting or not; the device's poll after it. */
    static HttpResponse<String> device(String user, String answer) throws Exception {
        JsonNode codes = json(post(OIDC + "/auth/device", "client_id=tv&scope=openid"));
        String poll = DEVICE_GRANT + codes.get("device_code").asText();
        // The first poll is pending, and an immediate second poll is inside the interval, so it
        // gets slow_down.
        assertError(post(OIDC + "/token", poll), 400, "authorization_pending");
        assertError(post(OIDC + "/token", poll), 400, "slow_down");
        Browser browser = new Browser();
        assertTrue(browser.get(codes.get("verification_uri").asText()).body().contains("name=\"device_user_code\""));
        // An unknown user code is refused with 400 and leaves the form usable for the next try.
        assertEquals(400, browser.submit("device_user_code", "nope").statusCode());
        // The code is entered in lower case, so the test expects it to match regardless of case.
        browser.submit("device_user_code", codes.get("user_code").asText().toLowerCase());
        assertTrue(browser.submit("username", user, "password", "secret").body().contains("Grant access to tv"), browser.last.body());
        // The consent button named by answer is posted, and the redirect it returns is loaded by
        // hand to reach the status page.
        HttpResponse<String> status = browser.get(browser.submit(answer, "yes").headers().firstValue("Location").orElseThrow());
        assertTrue(status.body().contains(answer.equals("accept") ? "Device login successful" : "Consent denied"), status.body());
        // Polls after the interval, giving tokens for accept and an error for cancel.
        return pollLater(poll);
    }

    @Test
    void deviceGrantGivesTokensOnceTheUserApproves() throws Exception {
        assertEquals(200, device("alice", "accept").statusCode());
        // bob cancels consent, so the device poll gets access_denied.
        assertError(device("bob", "cancel"), 400, "access_denied");
        // bank is not enabled for the device grant.
        assertError(post(OIDC + "/auth/device", "client_id=bank&client_secret=s3cret"), 400, "unauthorized_client");
        assertError(post(OIDC + "/token", DEVICE_GRANT + "nope"), 400, "invalid_grant");
    }

    @Test
    void cibaGivesTokensWhenTheDeviceSucceeds() throws Exception {
        // Starts the device program with its port and the server's CIBA callback URL.
        Process device = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "stubs/CibaDevice.java",
                String.valueOf(DEVICE_PORT), "http://localhost:" + HTTP_PORT + OIDC + "/ext/ciba/auth/callback")
                .redirectErrorStream(true).start();
        try {
            String client = "client_id=bank&client_secret=s3cret";
            // Blocks until the process prints its first line and checks its greeting, so the
            // requests below come after it is running.
            assertTrue(new BufferedReader(new InputStreamReader(device.getInputStream())).readLine().startsWith("CIBA device stand-in"));
            // Two rounds, one approved and one cancelled, each with a new auth_req_id.
            for (String answer : List.of("SUCCEED", "CANCELLED")) {
                HttpResponse<String> request = post(OIDC + "/ext/ciba/auth", "login_hint=alice&scope=openid&binding_message=TV-1&" + client);
                String poll = "grant_type=urn:openid:params:grant-type:ciba&" + client + "&auth_req_id=" + json(request).get("auth_req_id").asText();
                assertError(post(OIDC + "/token", poll), 400, "authorization_pending");
                // The device has received the request together with its binding message.
                assertTrue(Server.get(DEVICE_PORT, "/requests").body().contains("\"binding_message\":\"TV-1\""));
                // Tells the device which status to answer with.
                assertEquals(200, Server.send(Server.request(DEVICE_PORT, "/answer?status=" + answer)
                        .POST(HttpRequest.BodyPublishers.noBody())).statusCode());
                HttpResponse<String> tokens = pollLater(poll);
                if (answer.equals("SUCCEED")) {
                    assertEquals("alice", claims(json(tokens).get("access_token").asText()).get("preferred_username").asText());
                } else {
                    assertError(tokens, 400, "access_denied");
                }
            }
            // An unknown login_hint is refused.
            assertError(post(OIDC + "/ext/ciba/auth", "login_hint=nobody&scope=openid&" + client), 400, "unknown_user_id");
            // tv is not enabled for CIBA.
            assertError(post(OIDC + "/ext/ciba/auth", "login_hint=alice&scope=openid&client_id=tv"), 400, "unauthorized_client");
            // A callback with no Bearer is refused.
            assertError(Server.send(Server.request(HTTP_PORT, OIDC + "/ext/ciba/auth/callback").header("Content-Type", "application/json")
                    .POST(HttpRequest.BodyPublishers.ofString("{\"status\":\"SUCCEED\"}"))), 401, "invalid_token");
        } finally {
            device.destroy();
        }
    }

    @Test
    void pushedRequestServesOnceAtTheAuthorizationEndpoint() throws Exception {
        String redirect = URLEncoder.encode("http://localhost/app/cb", StandardCharsets.UTF_8);
        // Pushes the whole request, state p1 included; the answer holds a request_uri.
        HttpResponse<String> pushed = post(OIDC + "/ext/par/request", "client_id=web&client_secret=w3b&response_type=code&scope=openid&state=p1"
                + "&redirect_uri=" + redirect);
        assertEquals(201, pushed.statusCode(), pushed.body());
        // The authorization request carries only client_id and request_uri, so every other
        // parameter must come from the pushed request.
        String auth = "http://localhost:" + HTTP_PORT + OIDC + "/auth?client_id=web&request_uri="
                + URLEncoder.encode(json(pushed).get("request_uri").asText(), StandardCharsets.UTF_8);
        Browser browser = new Browser();
        browser.get(auth);
        HttpResponse<String> login = browser.submit("username", "alice", "password", "secret");
        // The state of the pushed request comes back on the redirect.
        assertEquals("p1", LoginTest.param(login, "state"));
        assertEquals(200, post(OIDC + "/token", "grant_type=authorization_code&client_id=web&client_secret=w3b&redirect_uri=" + redirect
                + "&code=" + LoginTest.param(login, "code")).statusCode());
        // A second use of the same request_uri is refused, so each pushed request serves once.
        assertTrue(browser.get(auth).body().contains("Invalid parameter: request_uri"));
        // The regex swaps request_uri and all after it for plain parameters, which web's PAR
        // requirement refuses with error invalid_request.
        assertEquals("invalid_request", LoginTest.param(browser.get(auth.replaceAll("request_uri=.*", "response_type=code&redirect_uri=" + redirect)),
                "error"));
        // A redirect URI that is not registered for web is refused at push time.
        assertError(post(OIDC + "/ext/par/request", "client_id=web&client_secret=w3b&response_type=code&redirect_uri=http%3A%2F%2Fother%2F"),
                400, "invalid_request");
    }
}
