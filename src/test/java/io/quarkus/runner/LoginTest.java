package io.quarkus.runner;

import static io.quarkus.runner.Server.HTTP_PORT;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.CookieManager;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;
import org.keycloak.authentication.Totp;
import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.Passwords;
import org.keycloak.models.jpa.RealmSetup;
import org.keycloak.models.jpa.entities.UserEntity;
import org.keycloak.models.jpa.entities.UserRequiredActionEntity;
import org.keycloak.protocol.oidc.Tokens;

import com.icegreen.greenmail.junit5.GreenMailExtension;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

import io.quarkus.narayana.jta.QuarkusTransaction;

class LoginTest {

    static final String BASE = "http://localhost:" + HTTP_PORT;
    static final String APP = "http://localhost/app/";
    static final int SMTP_PORT = Server.freePort();

    @RegisterExtension
    static GreenMailExtension mail = new GreenMailExtension(new ServerSetup(SMTP_PORT, "localhost", "smtp"));

    /** A browser: cookies kept, redirects not followed. */
    static final class Browser {
        final HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();
        HttpResponse<String> last;

        HttpResponse<String> get(String url) throws Exception {
            return last = client.send(HttpRequest.newBuilder(URI.create(url)).build(), HttpResponse.BodyHandlers.ofString());
        }

        /** Posts the fields to the form of the last page. */
        HttpResponse<String> submit(String... fields) throws Exception {
            Matcher action = Pattern.compile("<form method=\"post\" action=\"([^\"]+)\"").matcher(last.body());
            assertTrue(action.find(), last.body());
            return last = client.send(HttpRequest.newBuilder(URI.create(action.group(1).replace("&amp;", "&")))
                    .header("Content-Type", "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(form(fields))).build(),
                    HttpResponse.BodyHandlers.ofString());
        }

        /** Starts a sign-in of the app client in the realm, with more parameters (first, so that they win). */
        HttpResponse<String> auth(String realm, String params) throws Exception {
            return get(BASE + "/realms/" + realm + "/protocol/openid-connect/auth?" + params + "&client_id=app&response_type=code&scope=openid"
                    + "&redirect_uri=" + URLEncoder.encode(APP, StandardCharsets.UTF_8));
        }
    }

    static String form(String... fields) {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], StandardCharsets.UTF_8));
        }
        return form.toString();
    }

    static String location(HttpResponse<String> response) {
        assertEquals(302, response.statusCode(), response.body());
        return response.headers().firstValue("Location").orElseThrow();
    }

    static String param(String url, String name) {
        Matcher m = Pattern.compile("[?&#]" + name + "=([^&]*)").matcher(url);
        return m.find() ? m.group(1) : null;
    }

    static HttpResponse<String> token(String realm, String... fields) throws Exception {
        return Server.send(Server.request(HTTP_PORT, "/realms/" + realm + "/protocol/openid-connect/token")
                .header("Content-Type", "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(form(fields))));
    }

    /** The code of the redirect to the app, exchanged for tokens. */
    static HttpResponse<String> exchange(String realm, HttpResponse<String> redirect) throws Exception {
        return token(realm, "grant_type", "authorization_code", "client_id", "app", "redirect_uri", APP, "code", param(location(redirect), "code"));
    }

    /** A realm with the app client (public, redirect URIs under APP), events stored, mail to GreenMail; its settings over these. */
    static void realm(String name, Map<String, Object> settings) {
        Server.start();
        Map<String, Object> rep = new java.util.HashMap<>(Map.of("realm", name, "eventsEnabled", true,
                "smtpConfig", Map.of("host", "localhost", "port", String.valueOf(SMTP_PORT), "from", "server@localhost"),
                "clients", List.of(Map.of("clientId", "app", "publicClient", true, "redirectUris", List.of(APP + "*")))));
        rep.putAll(settings);
        QuarkusTransaction.requiringNew().run(() -> RealmSetup.create(rep));
    }

    /** A user of the realm with that password, email and required actions. */
    static void user(String realm, String username, String password, String... actions) {
        QuarkusTransaction.requiringNew().run(() -> {
            UserEntity user = Models.newUser(Models.realm(realm), username);
            user.setEmail(username + "@localhost");
            Passwords.set(user, password);
            for (String action : actions) {
                UserRequiredActionEntity required = new UserRequiredActionEntity();
                required.setUser(user);
                required.setAction(action);
                Models.session().persist(required);
            }
        });
    }

    static long events(String realm, String type) throws Exception {
        return Server.count("SELECT COUNT(*) FROM EVENT e JOIN REALM r ON e.REALM_ID = r.ID WHERE r.NAME = '" + realm + "' AND e.TYPE = '" + type + "'");
    }

    @Test
    void codeFlowWithPkceSignsInOnceAndRecordsEvents() throws Exception {
        realm("pkce", Map.of());
        user("pkce", "alice", "secret");
        String verifier = "abcdefghijklmnopqrstuvwxyz0123456789abcdefghijk";
        Browser browser = new Browser();
        HttpResponse<String> page = browser.auth("pkce", "&state=s1&code_challenge=" + Tokens.hash(verifier, false) + "&code_challenge_method=S256");
        assertTrue(page.body().contains("name=\"password\""), page.body());
        assertTrue(browser.submit("username", "alice", "password", "wrong").body().contains("Invalid username or password."));
        String redirect = location(browser.submit("username", "alice", "password", "secret"));
        assertTrue(redirect.startsWith(APP + "?code="), redirect);
        assertEquals("s1", param(redirect, "state"));
        assertNotNull(param(redirect, "session_state"));

        List<String> exchange = List.of("grant_type", "authorization_code", "client_id", "app", "redirect_uri", APP, "code", param(redirect, "code"));
        assertEquals(400, token("pkce", exchange.toArray(String[]::new)).statusCode());
        String[] withVerifier = java.util.stream.Stream.concat(exchange.stream(), java.util.stream.Stream.of("code_verifier", verifier)).toArray(String[]::new);
        HttpResponse<String> tokens = token("pkce", withVerifier);
        assertEquals(200, tokens.statusCode(), tokens.body());
        assertTrue(tokens.body().contains("\"id_token\""), tokens.body());
        assertEquals(400, token("pkce", withVerifier).statusCode());
        assertEquals(1, events("pkce", "LOGIN_ERROR"));
        assertEquals(1, events("pkce", "LOGIN"));
        assertEquals(1, events("pkce", "CODE_TO_TOKEN"));
    }

    @Test
    void ssoCookieSignsInAgainAndBadRequestsAreRefused() throws Exception {
        realm("sso", Map.of());
        user("sso", "bob", "secret");
        Browser browser = new Browser();
        browser.auth("sso", "&state=a");
        String first = location(browser.submit("username", "bob", "password", "secret"));
        String again = location(browser.auth("sso", "&state=b&prompt=none"));
        assertEquals("b", param(again, "state"));
        assertEquals(param(first, "session_state"), param(again, "session_state"));
        assertTrue(!param(first, "code").equals(param(again, "code")));
        assertTrue(browser.auth("sso", "&prompt=login").body().contains("name=\"password\""));

        Browser stranger = new Browser();
        assertEquals(APP + "?error=login_required&state=c", location(stranger.auth("sso", "&state=c&prompt=none")));
        assertTrue(location(stranger.auth("sso", "&scope=nope")).contains("error=invalid_scope"));
        HttpResponse<String> badRedirect = stranger.get(BASE + "/realms/sso/protocol/openid-connect/auth?client_id=app&response_type=code"
                + "&redirect_uri=http%3A%2F%2Fother%2F");
        assertEquals(400, badRedirect.statusCode());
        assertTrue(badRedirect.body().contains("Invalid parameter: redirect_uri"));
        assertEquals(400, stranger.get(BASE + "/realms/sso/protocol/openid-connect/auth?client_id=nope").statusCode());
    }

    @Test
    void registrationCreatesAUserWhoHoldsTokens() throws Exception {
        realm("register", Map.of("registrationAllowed", true));
        Browser browser = new Browser();
        browser.get(BASE + "/realms/register/protocol/openid-connect/registrations?client_id=app&response_type=code&scope=openid&redirect_uri="
                + URLEncoder.encode(APP, StandardCharsets.UTF_8));
        String[] fields = {"firstName", "Carol", "lastName", "King", "email", "carol@localhost", "username", "carol", "password", "pw1",
                "password-confirm", "pw2"};
        HttpResponse<String> mismatch = browser.submit(fields);
        assertTrue(mismatch.body().contains("Password confirmation doesn&#39;t match."), mismatch.body());
        assertTrue(mismatch.body().contains("value=\"carol@localhost\""));
        fields[11] = "pw1";
        HttpResponse<String> tokens = exchange("register", browser.submit(fields));
        assertEquals(200, tokens.statusCode(), tokens.body());
        assertEquals(1, events("register", "REGISTER"));
        assertEquals(400, new Browser().get(BASE + "/realms/register/login-actions/registration").statusCode());
    }

    @Test
    void requiredActionsComeFirstAndOtpIsAskedOnceConfigured() throws Exception {
        realm("actions", Map.of());
        user("actions", "dave", "old", "UPDATE_PASSWORD", "CONFIGURE_TOTP");
        Browser browser = new Browser();
        browser.auth("actions", "");
        HttpResponse<String> totp = browser.submit("username", "dave", "password", "old");
        Matcher secret = Pattern.compile("id=\"totp-secret\">(\\w+)<").matcher(totp.body());
        assertTrue(secret.find(), totp.body());
        assertTrue(browser.submit("totp", "000000").body().contains("Invalid authenticator code."));
        String code = Totp.code(secret.group(1), System.currentTimeMillis() / 1000);
        assertTrue(browser.submit("totp", code).body().contains("name=\"password-new\""));
        assertTrue(browser.submit("password-new", "new", "password-confirm", "other").body().contains("doesn&#39;t match"));
        assertEquals(200, exchange("actions", browser.submit("password-new", "new", "password-confirm", "new")).statusCode());

        Browser next = new Browser();
        next.auth("actions", "");
        assertTrue(next.submit("username", "dave", "password", "new").body().contains("name=\"otp\""));
        assertTrue(next.submit("otp", "000000").body().contains("Invalid authenticator code."));
        assertEquals(200, exchange("actions", next.submit("otp", Totp.code(secret.group(1), System.currentTimeMillis() / 1000))).statusCode());
        assertEquals(1, events("actions", "UPDATE_PASSWORD"));
    }

    @Test
    void resetCredentialsMailsALinkThatSetsANewPassword() throws Exception {
        realm("reset", Map.of("resetPasswordAllowed", true));
        user("reset", "erin", "forgotten");
        Browser browser = new Browser();
        browser.auth("reset", "");
        browser.get(BASE + "/realms/reset/login-actions/reset-credentials");
        assertTrue(browser.submit("username", "erin@localhost").body().contains("You should receive an email shortly"));
        assertTrue(mail.waitForIncomingEmail(10000, 1));
        String body = GreenMailUtil.getBody(mail.getReceivedMessages()[0]).replace("=\r\n", "").replace("=3D", "=");
        Matcher link = Pattern.compile("http\\S+action-token\\?key=[\\w-]+").matcher(body);
        assertTrue(link.find(), body);
        assertTrue(browser.get(link.group()).body().contains("name=\"password-new\""));
        assertEquals(200, exchange("reset", browser.submit("password-new", "remembered", "password-confirm", "remembered")).statusCode());
        assertEquals(400, browser.get(link.group()).statusCode());

        Browser next = new Browser();
        next.auth("reset", "");
        assertEquals(200, exchange("reset", next.submit("username", "erin", "password", "remembered")).statusCode());
        assertEquals(1, events("reset", "SEND_RESET_PASSWORD"));
    }

    @Test
    void themeServesItsFilesAndTextsWithTheRealmsOverThem() throws Exception {
        realm("texts", Map.of());
        QuarkusTransaction.requiringNew().run(() -> {
            org.keycloak.models.jpa.entities.RealmLocalizationTextsEntity texts = new org.keycloak.models.jpa.entities.RealmLocalizationTextsEntity();
            texts.setId(java.util.UUID.randomUUID().toString());
            texts.setRealmId(Models.realm("texts").getId());
            texts.setLocale("de");
            texts.setTexts("{\"doLogIn\":\"Los\"}");
            Models.session().persist(texts);
        });
        HttpResponse<String> css = Server.get(HTTP_PORT, "/resources/1/login/base/css/login.css");
        assertEquals(200, css.statusCode());
        assertEquals("text/css", css.headers().firstValue("Content-Type").orElse(""));
        assertEquals(404, Server.get(HTTP_PORT, "/resources/1/login/base/css/missing.css").statusCode());
        assertEquals(404, Server.get(HTTP_PORT, "/resources/1/login/base/%2e%2e/login.html").statusCode());
        HttpResponse<String> texts = Server.get(HTTP_PORT, "/resources/texts/login/de?source=true");
        assertTrue(texts.body().contains("{\"key\":\"doLogIn\",\"value\":\"Los\",\"source\":\"realm\"}"), texts.body());
        assertTrue(texts.body().contains("{\"key\":\"password\",\"value\":\"Passwort\",\"source\":\"theme\"}"), texts.body());
        Browser browser = new Browser();
        assertTrue(browser.auth("texts", "&ui_locales=de").body().contains(">Los</button>"));
        HttpResponse<String> preflight = Server.send(Server.request(HTTP_PORT, "/resources/texts/login/de")
                .method("OPTIONS", HttpRequest.BodyPublishers.noBody()).header("Origin", "http://allowed.test"));
        assertEquals("http://allowed.test", preflight.headers().firstValue("Access-Control-Allow-Origin").orElse(""));
    }
}
