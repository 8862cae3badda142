/*
 * Tests identity brokering from realm "outer" to realm "upstream" on the same server and to an
 * external Twitter-style service. realms() starts that service as a separate java process on a
 * free port, then writes both realms, users, the two identity providers and a role mapper straight
 * to the database in one new transaction; stop() ends the process. The nested Browser follows
 * redirects until one points at the app, so a sign-in ends on the redirect that carries the code,
 * and tokens() trades that code at outer's token endpoint. SQL counts through Server.count check
 * links, role grants and sessions.
 */
package io.quarkus.runner;

import static io.quarkus.runner.Server.HTTP_PORT;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.URLEncoder;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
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
import org.keycloak.models.jpa.entities.IdentityProviderEntity;
import org.keycloak.models.jpa.entities.IdentityProviderMapperEntity;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.models.jpa.entities.UserEntity;

import com.fasterxml.jackson.databind.JsonNode;

import io.quarkus.narayana.jta.QuarkusTransaction;

/** Realm "outer" brokers to realm "upstream" (provider "up") and to Twitter's stand-in (provider "tw"). */
class BrokerTest {

    static final String OUTER = "http://localhost:" + HTTP_PORT + "/realms/outer";
    static final String UP = "http://localhost:" + HTTP_PORT + "/realms/upstream";
    static final String APP = LoginTest.APP;
    /**
     * Picked once at class load and used both for the process and for the tw provider's apiUrl.
     */
    static final int TWITTER_PORT = Server.freePort();
    /**
     * The process started in realms(), kept so stop() can end it.
     */
    static Process twitter;

    @BeforeAll
    static void realms() throws Exception {
        Server.start();
        // Runs the single-file source program with the java launcher of the running JVM; the path
        // is relative to the working directory. Its arguments are the port and the key and secret
        // that tw is configured with below.
        twitter = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "stubs/TwitterService.java",
                String.valueOf(TWITTER_PORT), "ck", "cs").redirectErrorStream(true).start();
        QuarkusTransaction.requiringNew().run(() -> {
            // The redirect URI is outer's broker endpoint for alias "up", and the backchannel
            // logout URL lets an upstream logout reach outer.
            RealmEntity upstream = RealmSetup.create(Map.of("realm", "upstream", "clients", List.of(Map.of("clientId", "outer-broker", "secret", "s3cret",
                    "redirectUris", List.of(OUTER + "/broker/up/endpoint"), "attributes", Map.of("backchannel.logout.url", OUTER + "/broker/up/endpoint/logout", "post.logout.redirect.uris", OUTER + "/broker/up/endpoint/logout_response")))));
            // ann, bob and dan exist upstream, while only bob also exists in outer, which is the
            // linking case.
            List.of("ann", "bob", "dan").forEach(name -> user(upstream, name));
            RealmEntity outer = RealmSetup.create(Map.of("realm", "outer", "roles", Map.of("realm", List.of(Map.of("name", "brokered"))),
                    "clients", List.of(Map.of("clientId", "app", "publicClient", true, "redirectUris", List.of(APP + "*"), "attributes", Map.of("post.logout.redirect.uris", "+")))));
            // bob in outer gets the same email as upstream's bob through user().
            user(outer, "bob");
            String oidc = UP + "/protocol/openid-connect";
            provider(outer, "up", "keycloak-oidc", Map.of("authorizationUrl", oidc + "/auth", "tokenUrl", oidc + "/token", "userInfoUrl", oidc + "/userinfo",
                    "jwksUrl", oidc + "/certs", "issuer", UP, "validateSignature", "true", "clientId", "outer-broker", "clientSecret", "s3cret",
                    "defaultScope", "profile email", "logoutUrl", oidc + "/logout"));
            provider(outer, "tw", "twitter", Map.of("clientId", "ck", "clientSecret", "cs", "apiUrl", "http://localhost:" + TWITTER_PORT));
            // Built from a map, since the realm id is set separately below.
            IdentityProviderMapperEntity mapper = Models.JSON.convertValue(Map.of("id", "role-mapper", "identityProviderAlias", "up",
                    "identityProviderMapper", "hardcoded-role-idp-mapper", "config", Map.of("role", "brokered")), IdentityProviderMapperEntity.class);
            mapper.setRealmId(outer.getId());
            Models.session().persist(mapper);
        });
    }

    @AfterAll
    static void stop() {
        twitter.destroy();
    }

    static void user(RealmEntity realm, String name) {
        UserEntity user = Models.newUser(realm, name);
        user.setEmail(name + "@mail.test");
        user.setFirstName(name);
        user.setLastName("Tester");
        Passwords.set(user, "pw");
    }

    /** A provider that stores tokens and gives its new users read-token. */
    static void provider(RealmEntity realm, String alias, String providerId, Map<String, String> config) {
        // internalId is the alias joined to the realm id, e.g. "up" followed by outer's id.
        IdentityProviderEntity provider = Models.JSON.convertValue(Map.of("internalId", alias + realm.getId(), "alias", alias, "providerId",
                providerId, "enabled", true, "storeToken", true, "addReadTokenRoleOnCreate", true, "firstBrokerLoginFlowAlias", "first broker login",
                "config", config), IdentityProviderEntity.class);
        provider.setRealmId(realm.getId());
        Models.session().persist(provider);
    }

    /** LoginTest's browser that follows redirects, up to the application's. */
    static final class Browser {
        final LoginTest.Browser browser = new LoginTest.Browser();

        HttpResponse<String> follow(HttpResponse<String> response) throws Exception {
            // A response with no Location is treated as pointing at the app, so non-redirects end
            // the chain. A 3xx elsewhere is resolved against the request URI and followed
            // recursively, and browser.last ends up holding the final response for later submits.
            String location = response.headers().firstValue("Location").orElse(APP);
            return browser.last = response.statusCode() / 100 == 3 && !location.startsWith(APP) ? follow(browser.get(response.uri().resolve(location)
                    .toString())) : response;
        }

        HttpResponse<String> get(String url) throws Exception {
            return follow(browser.get(url));
        }

        HttpResponse<String> submit(String... fields) throws Exception {
            // Submits the form of the last page the inner browser saw, then follows the redirects.
            return follow(browser.submit(fields));
        }

        /** Starts a sign-in of the app client at outer (with more parameters). */
        HttpResponse<String> auth(String params) throws Exception {
            // params is appended raw, so it must start with "&" or be empty.
            return get(OUTER + "/protocol/openid-connect/auth?client_id=app&response_type=code&scope=openid&redirect_uri="
                    + URLEncoder.encode(APP, StandardCharsets.UTF_8) + params);
        }
    }

    /** The code of the redirect to the app exchanged at outer's token endpoint. */
    static JsonNode tokens(HttpResponse<String> redirect) throws Exception {
        // The code is read from the app redirect by LoginTest.param and exchanged as the public
        // client app.
        HttpResponse<String> response = OidcTest.post("/realms/outer/protocol/openid-connect/token", LoginTest.form("grant_type", "authorization_code",
                "client_id", "app", "redirect_uri", APP, "code", LoginTest.param(redirect, "code")));
        assertEquals(200, response.statusCode(), response.body());
        return OidcTest.json(response);
    }

    static String fedUser(String provider, String user) {
        // Counts FEDERATED_IDENTITY rows that link the named user to the provider alias; the tests
        // expect 1 after a link.
        return "SELECT COUNT(*) FROM FEDERATED_IDENTITY f JOIN USER_ENTITY u ON f.USER_ID = u.ID WHERE f.IDENTITY_PROVIDER = '" + provider + "' AND u.USERNAME = '" + user + "'";
    }

    @Test
    void firstLoginCreatesTheLinkedUserWithTheMappedRoleAndTheSecondAsksNothing() throws Exception {
        Browser browser = new Browser();
        // Without a hint, outer's login page offers the broker login link for "up".
        assertTrue(browser.auth("").body().contains("/realms/outer/broker/up/login"));
        // With kc_idp_hint the chain goes straight to upstream's auth page and stops there, since
        // it is not the app.
        assertTrue(browser.auth("&kc_idp_hint=up").uri().toString().startsWith(UP + "/protocol/openid-connect/auth"));
        // ann's first sign-in upstream ends on the app redirect with no extra form, because her
        // profile is already complete.
        String token = tokens(browser.submit("username", "ann", "password", "pw")).get("access_token").asText();
        // The stored upstream token can be read with outer's token, which needs storeToken and the
        // read-token role given on create.
        HttpResponse<String> stored = Server.send(Server.request(HTTP_PORT, "/realms/outer/broker/up/token").header("Authorization", "Bearer " + token));
        assertTrue(stored.body().contains("access_token"), stored.body());
        assertEquals(1, Server.count("SELECT COUNT(*) FROM USER_ROLE_MAPPING m JOIN USER_ENTITY u ON m.USER_ID = u.ID JOIN ROLE r ON m.ROLE_ID = r.ID"
                + " WHERE u.USERNAME = 'ann' AND r.NAME = 'brokered'"));
        Browser again = new Browser();
        // A second browser, so no cookies carry over from the first sign-in.
        again.auth("&kc_idp_hint=up");
        tokens(again.submit("username", "ann", "password", "pw"));
        // The second brokered sign-in reuses the link and does not create another one.
        assertEquals(1, Server.count(fedUser("up", "ann")));
        // The session of this browser is still live, so auth gives a code without any form.
        String idToken = tokens(again.auth("")).get("id_token").asText();
        // The logout redirect back to the app must carry the state "s1" that was passed in.
        assertEquals("s1", LoginTest.param(again.get(OUTER + "/protocol/openid-connect/logout?state=s1&id_token_hint=" + idToken
                + "&post_logout_redirect_uri=" + URLEncoder.encode(APP, StandardCharsets.UTF_8)), "state"));
        // After logout, the hint shows upstream's password form again, so the upstream session
        // ended too.
        assertTrue(again.auth("&kc_idp_hint=up").body().contains("name=\"password\""));
    }

    @Test
    void anExistingUserOfTheSameEmailIsLinkedAfterItsPassword() throws Exception {
        Browser browser = new Browser();
        // Starting at outer first makes an authentication session that the broker login continues.
        browser.auth("");
        browser.get(OUTER + "/broker/up/login");
        // Outer already has a bob with the same email, so the page names that email instead of
        // signing in.
        assertTrue(browser.submit("username", "bob", "password", "pw").body().contains("bob@mail.test"));
        assertTrue(browser.submit("submitAction", "linkAccount").body().contains("name=\"password\""));
        // A wrong outer password keeps the user on the form with an error.
        assertTrue(browser.submit("username", "bob", "password", "wrong").body().contains("Invalid username or password."));
        tokens(browser.submit("username", "bob", "password", "pw"));
        assertEquals(1, Server.count(fedUser("up", "bob")));
    }

    @Test
    void upstreamLogoutEndsTheOuterSession() throws Exception {
        Browser browser = new Browser();
        browser.auth("&kc_idp_hint=up");
        tokens(browser.submit("username", "dan", "password", "pw"));
        String sessions = "SELECT COUNT(*) FROM PERSISTENT_USER_SESSION s JOIN USER_ENTITY u ON s.USER_ID = u.ID JOIN REALM r ON u.REALM_ID = r.ID"
                + " WHERE r.NAME = 'outer' AND u.USERNAME = 'dan'";
        assertEquals(1, Server.count(sessions));
        // Upstream's logout asks for a confirmation whose form holds a session_code; the regex
        // takes its value.
        Matcher code = Pattern.compile("name=\"session_code\" value=\"([^\"]+)\"").matcher(browser.get(UP + "/protocol/openid-connect/logout").body());
        assertTrue(code.find());
        assertEquals(200, browser.submit("session_code", code.group(1)).statusCode());
        // Confirming the upstream logout is expected to remove dan's session in outer as well.
        assertEquals(0, Server.count(sessions));
    }

    @Test
    void twitterSignsInThroughItsStandIn() throws Exception {
        Browser browser = new Browser();
        // The hint leads to the external service's page, which asks for a screen_name.
        assertTrue(browser.auth("&kc_idp_hint=tw").body().contains("screen_name"));
        // The service gives no last name, so outer asks for one before creating the user.
        assertTrue(browser.submit("screen_name", "tweety", "email", "tweety@mail.test").body().contains("name=\"lastName\""));
        tokens(browser.submit("email", "tweety@mail.test", "firstName", "Tweety", "lastName", "Bird"));
        assertEquals(1, Server.count(fedUser("tw", "tweety")));
    }

    @Test
    void badAnswersAndRequestsAreRefused() throws Exception {
        Browser browser = new Browser();
        browser.auth("");
        // Uses the inner browser so the broker redirect is not followed and its state can be read
        // from the Location.
        String state = LoginTest.param(browser.browser.get(OUTER + "/broker/up/login"), "state");
        assertTrue(browser.get(OUTER + "/broker/up/endpoint?error=access_denied&state=" + state).body().contains("Authentication failed."));
        // A made-up code with a real state is expected to give an "Invalid state" page.
        assertTrue(browser.get(OUTER + "/broker/up/endpoint?code=x&state=" + state).body().contains("Invalid state"));
        // A fresh browser has none of the session cookies that go with that state, so the endpoint
        // answers 400.
        assertEquals(400, new Browser().get(OUTER + "/broker/up/endpoint?code=x&state=" + state).statusCode());
        assertEquals(400, browser.get(OUTER + "/broker/nope/login").statusCode());
        // The link endpoint without a signed-in session redirects with error not_logged_in.
        assertEquals("not_logged_in", LoginTest.param(new Browser().get(OUTER + "/broker/up/link?client_id=app&nonce=n&hash=h&redirect_uri="
                + URLEncoder.encode(APP, StandardCharsets.UTF_8)), "error"));
        // Reading the stored token with no Bearer gives 401.
        assertEquals(401, Server.get(HTTP_PORT, "/realms/outer/broker/up/token").statusCode());
        // A logout token that is not a valid JWT is refused.
        assertEquals(400, OidcTest.post("/realms/outer/broker/up/endpoint/logout", "logout_token=x.y.z").statusCode());
    }
}
