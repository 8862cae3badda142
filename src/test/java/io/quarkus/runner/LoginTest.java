/*
 * Drives browser sign-in flows in a realm named login over plain HTTP. The Browser helper keeps
 * cookies, remembers the last page, and posts to the first post form on that page. Setup starts
 * the server and, in one new transaction, creates the realm with events, registration, password
 * reset and SMTP to a GreenMail server on a free port. It also adds the public clients app and
 * asks (asks needs consent), a German realm text for doLogIn, and a notUsername password policy.
 * Each test adds its users through user in a separate transaction, with optional required actions.
 * Tests then read redirect parameters with param, trade codes for tokens with exchange, find
 * mailed links with mailedLink, and check stored rows with Server.count.
 */
package io.quarkus.runner;

import static io.quarkus.runner.Server.HTTP_PORT;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.CookieManager;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;
import org.keycloak.authentication.Totp;
import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.Passwords;
import org.keycloak.models.jpa.RealmSettings;
import org.keycloak.models.jpa.RealmSetup;
import org.keycloak.models.jpa.entities.RealmLocalizationTextsEntity;
import org.keycloak.models.jpa.entities.UserEntity;
import org.keycloak.models.jpa.entities.UserRequiredActionEntity;
import org.keycloak.protocol.oidc.Tokens;

import com.icegreen.greenmail.junit5.GreenMailExtension;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

import io.quarkus.narayana.jta.QuarkusTransaction;

/** Browser sign-in in the realm "login" (the public client app; mail to GreenMail). */
class LoginTest {

    /**
     * Realm base URL on the test server's HTTP port. APP is the redirect URI that both clients
     * register with a trailing wildcard.
     */
    static final String BASE = "http://localhost:" + HTTP_PORT + "/realms/login";
    static final String APP = "http://localhost/app/";
    /**
     * Declared before mail, so static initialization picks the port before GreenMail and the
     * realm's smtpConfig use it, and both agree.
     */
    static final int SMTP_PORT = Server.freePort();

    @RegisterExtension
    static GreenMailExtension mail = new GreenMailExtension(new ServerSetup(SMTP_PORT, "localhost", "smtp"));

    @BeforeAll
    static void realm() {
        Server.start();
        QuarkusTransaction.requiringNew().run(() -> {
            RealmSetup.create(Map.of("realm", "login", "eventsEnabled", true, "registrationAllowed", true, "resetPasswordAllowed", true,
                    "smtpConfig", Map.of("host", "localhost", "port", String.valueOf(SMTP_PORT), "from", "server@localhost"),
                    "clients", List.of(Map.of("clientId", "app", "publicClient", true, "redirectUris", List.of(APP + "*"), "directAccessGrantsEnabled",
                    true), Map.of("clientId", "asks", "publicClient", true, "redirectUris", List.of(APP + "*"), "consentRequired", true))));
            // A German localization row that overrides doLogIn; the theme test expects it to win
            // over the theme's own text.
            Models.session().persist(Models.JSON.convertValue(Map.of("id", "texts", "realmId", Models.realm("login").getId(), "locale", "de",
                    "texts", "{\"doLogIn\":\"Los\"}"), RealmLocalizationTextsEntity.class));
            // notUsername rejects a new password equal to the username, which the required-actions
            // test relies on.
            RealmSettings.update(Models.realm("login"), Map.of("passwordPolicy", "notUsername"));
        });
    }

    static final class Browser {
        /**
         * Each Browser has its own cookie store, so a new Browser starts without any SSO cookie.
         */
        final HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();
        /**
         * Holds the latest response, which submit reads its form action from.
         */
        HttpResponse<String> last;

        HttpResponse<String> get(String url) throws Exception {
            return last = client.send(HttpRequest.newBuilder(URI.create(url)).build(), HttpResponse.BodyHandlers.ofString());
        }

        HttpResponse<String> post(String url, String... fields) throws Exception {
            return last = client.send(HttpRequest.newBuilder(URI.create(url)).header("Content-Type", "application/x-www-form-urlencoded")
                    .POST(HttpRequest.BodyPublishers.ofString(form(fields))).build(), HttpResponse.BodyHandlers.ofString());
        }

        HttpResponse<String> submit(String... fields) throws Exception {
            // Matches only the first form written exactly as method post followed by action.
            // HTML-escaped ampersands in the action URL are restored before posting.
            Matcher action = Pattern.compile("<form method=\"post\" action=\"([^\"]+)\"").matcher(last.body());
            assertTrue(action.find(), last.body());
            return post(action.group(1).replace("&amp;", "&"), fields);
        }

        /** A sign-in of the app client at that entry (its parameters win). */
        HttpResponse<String> auth(String entry, String params) throws Exception {
            // The given params come before the fixed ones; for example, auth("auth",
            // "client_id=asks") sends client_id=asks ahead of client_id=app.
            return get(BASE + "/protocol/openid-connect/" + entry + "?" + params + "&client_id=app&response_type=code&scope=openid&redirect_uri="
                    + APP);
        }

        HttpResponse<String> login(String username, String password) throws Exception {
            // Opens a fresh auth page so that submit has a sign-in form to post to.
            auth("auth", "");
            return submit("username", username, "password", password);
        }
    }

    /**
     * fields alternate name and value, and only values are URL-encoded. Each pair adds a leading &
     * that substring(1) removes, so at least one pair is required.
     */
    static String form(String... fields) {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            form.append('&').append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], StandardCharsets.UTF_8));
        }
        return form.substring(1);
    }

    static String param(HttpResponse<String> redirect, String name) {
        assertEquals(302, redirect.statusCode(), redirect.body());
        // Reads a query parameter from the redirect's Location without decoding it, returning null
        // if it is absent; for ...?state=s1&code=abc, state gives s1.
        Matcher m = Pattern.compile("[?&]" + name + "=([^&]*)").matcher(redirect.headers().firstValue("Location").orElseThrow());
        return m.find() ? m.group(1) : null;
    }

    static int exchange(HttpResponse<String> redirect, String... more) throws Exception {
        // Uses a new Browser, so no sign-in cookies go along. Extra pairs such as code_verifier
        // follow the fixed ones, and only the status is returned.
        return new Browser().post(BASE + "/protocol/openid-connect/token", Stream.concat(Stream.of("grant_type", "authorization_code", "client_id",
                "app", "redirect_uri", APP, "code", param(redirect, "code")), Stream.of(more)).toArray(String[]::new)).statusCode();
    }

    static void user(String username, String password, String... actions) {
        // A separate transaction means the user exists before the browser's requests arrive. Each
        // action string becomes one required-action row.
        QuarkusTransaction.requiringNew().run(() -> {
            UserEntity user = Models.newUser(Models.realm("login"), username);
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

    static void shows(HttpResponse<String> page, String text) {
        assertTrue(page.body().contains(text), page.body());
    }

    static String mailedLink() throws Exception {
        // Waits up to 10 seconds for one message, and only the first received message is searched.
        assertTrue(mail.waitForIncomingEmail(10000, 1));
        // Quoted-printable soft line breaks and =3D escapes are undone first, so the action-token
        // link is matched whole.
        Matcher link = Pattern.compile("http\\S+action-token\\?key=[\\w-]+").matcher(GreenMailUtil.getBody(mail.getReceivedMessages()[0])
                .replace("=\r\n", "").replace("=3D", "="));
        assertTrue(link.find());
        return link.group();
    }

    @Test
    void codeFlowWithPkceSignsInOnceAndRecordsEvents() throws Exception {
        user("alice", "secret");
        // 43 characters is the shortest PKCE verifier, and the S256 challenge sent is Tokens.hash
        // of it.
        String verifier = "v".repeat(43);
        Browser browser = new Browser();
        browser.auth("auth", "state=s1&code_challenge=" + Tokens.hash(verifier, false) + "&code_challenge_method=S256");
        shows(browser.submit("username", "alice", "password", "wrong"), "Invalid username or password.");
        HttpResponse<String> redirect = browser.submit("username", "alice", "password", "secret");
        assertEquals("s1", param(redirect, "state"));
        // Without the verifier the exchange fails. With it the exchange succeeds, and then the
        // same code fails, so a code is redeemed once.
        assertEquals(400, exchange(redirect));
        assertEquals(200, exchange(redirect, "code_verifier", verifier));
        assertEquals(400, exchange(redirect, "code_verifier", verifier));
        // Each event type is recorded exactly once for alice: the wrong password, the sign-in, and
        // the code exchange.
        for (String type : List.of("LOGIN_ERROR", "LOGIN", "CODE_TO_TOKEN")) {
            assertEquals(1, Server.count("SELECT COUNT(*) FROM EVENT e JOIN USER_ENTITY u ON e.USER_ID = u.ID WHERE u.USERNAME = 'alice'"
                    + " AND e.TYPE = '" + type + "'"), type);
        }
    }

    @Test
    void ssoCookieSignsInAgainAndBadRequestsAreRefused() throws Exception {
        user("bob", "secret");
        Browser browser = new Browser();
        HttpResponse<String> first = browser.login("bob", "secret");
        // prompt=none with the SSO cookie signs in without a form, giving the same session_state
        // but a new code.
        HttpResponse<String> again = browser.auth("auth", "state=b&prompt=none");
        assertEquals("b", param(again, "state"));
        assertEquals(param(first, "session_state"), param(again, "session_state"));
        assertNotEquals(param(first, "code"), param(again, "code"));
        // prompt=login shows the password form despite the existing session.
        shows(browser.auth("auth", "prompt=login"), "name=\"password\"");

        Browser stranger = new Browser();
        // Without cookies, prompt=none gives login_required. An unknown scope and a missing
        // response_type come back as error redirects, but a malformed redirect_uri gets a 400 page
        // instead of a redirect.
        assertEquals("login_required", param(stranger.auth("auth", "prompt=none"), "error"));
        assertEquals("invalid_scope", param(stranger.auth("auth", "scope=nope"), "error"));
        assertEquals("invalid_request", param(stranger.get(BASE + "/protocol/openid-connect/auth?client_id=app&redirect_uri=" + APP), "error"));
        HttpResponse<String> badRedirect = stranger.get(BASE + "/protocol/openid-connect/auth?client_id=app&response_type=code&redirect_uri=x:/");
        assertEquals(400, badRedirect.statusCode());
        shows(badRedirect, "Invalid parameter: redirect_uri");
        // Calling authenticate with no flow in progress gives 400.
        assertEquals(400, stranger.get(BASE + "/login-actions/authenticate").statusCode());
    }

    @Test
    void registrationCreatesAUserWhoHoldsTokens() throws Exception {
        Browser browser = new Browser();
        browser.auth("registrations", "");
        // password-confirm differs at first, so the form returns with the error and keeps the
        // typed email. Index 11 is the confirm value, set to match before resubmitting.
        String[] fields = {"firstName", "Carol", "lastName", "King", "email", "carol@localhost", "username", "carol", "password", "pw1",
                "password-confirm", "pw2"};
        HttpResponse<String> mismatch = browser.submit(fields);
        shows(mismatch, "Password confirmation doesn&#39;t match.");
        shows(mismatch, "value=\"carol@localhost\"");
        fields[11] = "pw1";
        assertEquals(200, exchange(browser.submit(fields)));
    }

    @Test
    void requiredActionsComeFirstAndOtpIsAskedOnceConfigured() throws Exception {
        user("dave", "old", "UPDATE_PASSWORD", "CONFIGURE_TOTP");
        Browser browser = new Browser();
        // The TOTP setup page comes first, and the secret is read from it so that a current code
        // can be submitted; the new-password page follows.
        Matcher secret = Pattern.compile("id=\"totp-secret\">(\\w+)<").matcher(browser.login("dave", "old").body());
        assertTrue(secret.find(), browser.last.body());
        shows(browser.submit("totp", Totp.code(secret.group(1), System.currentTimeMillis() / 1000)), "name=\"password-new\"");
        // A password equal to the username breaks the notUsername policy.
        shows(browser.submit("password-new", "dave", "password-confirm", "dave"), "Invalid password: must not be equal to the username.");
        assertEquals(200, exchange(browser.submit("password-new", "new", "password-confirm", "new")));

        Browser next = new Browser();
        // With OTP now configured, a new browser is asked for an OTP after the password.
        shows(next.login("dave", "new"), "name=\"otp\"");
        shows(next.submit("otp", "000000"), "Invalid authenticator code.");
        // After a wrong code, restart followed by authenticate goes back to the password form.
        next.get(BASE + "/login-actions/restart");
        shows(next.get(BASE + "/login-actions/authenticate"), "name=\"password\"");
        shows(next.submit("username", "dave", "password", "new"), "name=\"otp\"");
        // The code is computed again from the saved secret at the current time.
        String code = Totp.code(secret.group(1), System.currentTimeMillis() / 1000);
        assertEquals(200, exchange(next.submit("otp", code)));
        String[] grant = {"grant_type", "password", "client_id", "app", "username", "dave", "password", "new", "totp", code};
        // copyOf to 8 drops the totp pair, so the password grant without an OTP gets 401 and with
        // it gets 200.
        assertEquals(401, next.post(BASE + "/protocol/openid-connect/token", Arrays.copyOf(grant, 8)).statusCode());
        assertEquals(200, next.post(BASE + "/protocol/openid-connect/token", grant).statusCode());
    }

    @Test
    void consentToAnAddedScopeStoresEachScopeOnce() throws Exception {
        user("fay", "secret");
        Browser browser = new Browser();
        browser.auth("auth", "client_id=asks");
        browser.submit("username", "fay", "password", "secret");
        // The first consent covers openid only. The second request adds offline_access and must be
        // consented again.
        assertEquals(302, browser.submit("accept", "yes").statusCode());
        browser.auth("auth", "client_id=asks&scope=openid+offline_access");
        assertEquals(302, browser.submit("accept", "yes").statusCode());
        String fay = " FROM USER_CONSENT c JOIN USER_ENTITY u ON c.USER_ID = u.ID JOIN USER_CONSENT_CLIENT_SCOPE g ON g.USER_CONSENT_ID = c.ID"
                + " WHERE u.USERNAME = 'fay'";
        // COUNT(*) minus the count of distinct scopes is 0 only if no scope row repeats across
        // fay's consents.
        assertEquals(0, Server.count("SELECT COUNT(*) - COUNT(DISTINCT g.SCOPE_ID)" + fay));
        // Exactly one consent row, updated after its creation, not a second row.
        assertEquals(1, Server.count("SELECT COUNT(DISTINCT c.ID)" + fay + " AND c.LAST_UPDATED_DATE > c.CREATED_DATE"));
    }

    @Test
    void verifyEmailLinkInAnotherBrowserEndsTheAction() throws Exception {
        user("gus", "secret", "VERIFY_EMAIL");
        // Signing in sends the verification mail, and opening the link in another browser
        // completes it.
        new Browser().login("gus", "secret");
        shows(new Browser().get(mailedLink()), "Your email address has been verified.");
        // The email is marked verified and no required action remains.
        assertEquals(1, Server.count("SELECT COUNT(*) FROM USER_ENTITY u WHERE u.USERNAME = 'gus' AND u.EMAIL_VERIFIED"
                + " AND NOT EXISTS (SELECT 1 FROM USER_REQUIRED_ACTION a WHERE a.USER_ID = u.ID)"));
    }

    @Test
    void resetCredentialsMailsALinkThatSetsANewPassword() throws Exception {
        user("erin", "forgotten");
        Browser browser = new Browser();
        browser.auth("forgot-credentials", "");
        // The username field accepts the email address here.
        shows(browser.submit("username", "erin@localhost"), "You should receive an email shortly");
        String link = mailedLink();
        shows(browser.get(link), "name=\"password-new\"");
        assertEquals(200, exchange(browser.submit("password-new", "remembered", "password-confirm", "remembered")));
        // The link works once: after the password change, opening it again gives 400.
        assertEquals(400, browser.get(link).statusCode());
        assertEquals(200, exchange(new Browser().login("erin", "remembered")));
    }

    @Test
    void themeServesItsFilesAndTextsWithTheRealmsOverThem() throws Exception {
        // Theme files are served with their content type, while a missing file and a path with an
        // encoded .. segment both give 404.
        HttpResponse<String> css = Server.get(HTTP_PORT, "/resources/1/login/base/css/login.css");
        assertEquals("text/css", css.headers().firstValue("Content-Type").orElse(""));
        assertEquals(404, Server.get(HTTP_PORT, "/resources/1/login/base/css/missing.css").statusCode());
        assertEquals(404, Server.get(HTTP_PORT, "/resources/1/login/base/%2e%2e/login.html").statusCode());
        // source=true lists each text with its origin: doLogIn from the realm, and the German
        // password label from the theme.
        List<?> texts = Models.JSON.readValue(Server.get(HTTP_PORT, "/resources/login/login/de?source=true").body(), List.class);
        assertTrue(texts.contains(Map.of("key", "doLogIn", "value", "Los", "source", "realm")));
        assertTrue(texts.contains(Map.of("key", "password", "value", "Passwort", "source", "theme")));
        // ui_locales=de shows the realm's override on the sign-in button.
        shows(new Browser().auth("auth", "ui_locales=de"), ">Los</button>");
        // An OPTIONS preflight from that origin gets the origin echoed back in
        // Access-Control-Allow-Origin.
        HttpResponse<String> preflight = Server.send(Server.request(HTTP_PORT, "/resources/login/login/de")
                .method("OPTIONS", HttpRequest.BodyPublishers.noBody()).header("Origin", "http://allowed.test"));
        assertEquals("http://allowed.test", preflight.headers().firstValue("Access-Control-Allow-Origin").orElse(""));
    }
}
