/*
 * Drives a realm's OpenID Connect HTTP endpoints end to end against the started server. One
 * @BeforeAll builds realm "oidc" in its own transaction, with refresh-token revocation on, user
 * alice with password pw, a confidential client svc with a secret and a service account, and a
 * public client app with redirect, web-origin and post-logout settings. Every test works against
 * that shared realm. Small helpers post raw form bodies, parse JSON replies, decode a JWT payload
 * and assert OAuth error codes. The tests drive grants, token checks, logout and auxiliary pages
 * through those helpers, and cross-check some results with SQL counts through Server.count.
 */
package io.quarkus.runner;

import static io.quarkus.runner.Server.HTTP_PORT;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigInteger;
import java.net.URLEncoder;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.RSAPublicKeySpec;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.Passwords;
import org.keycloak.models.jpa.RealmSetup;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.protocol.oidc.TokenManager;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.quarkus.narayana.jta.QuarkusTransaction;

/** The OpenID Connect endpoints of a realm made from the realm defaults, with a user and two clients. */
class OidcTest {

    /**
     * Path prefix of the realm's OpenID Connect endpoints; helpers and tests append /token,
     * /userinfo, /logout and so on.
     */
    static final String OIDC = "/realms/oidc/protocol/openid-connect";
    static final ObjectMapper JSON = new ObjectMapper();

    @BeforeAll
    static void realm() {
        Server.start();
        // Setup runs in a new transaction, so the realm, user and clients are committed before any
        // HTTP request reads them.
        QuarkusTransaction.requiringNew().run(() -> {
            // revokeRefreshToken makes each refresh token single use, which
            // refreshUserInfoIntrospectionAndRevocation relies on when it replays an already used
            // token.
            RealmEntity realm = RealmSetup.create(Map.of("realm", "oidc", "revokeRefreshToken", true));
            Passwords.set(Models.newUser(realm, "alice"), "pw");
            RealmSetup.addClient(realm, Map.of("clientId", "svc", "secret", "s3cret", "serviceAccountsEnabled", true,
                    "directAccessGrantsEnabled", true));
            // app has no secret, so its token requests name it by client_id alone; its redirect
            // URIs and post-logout attribute decide which logout redirects logoutEndsTheSession
            // sees accepted or refused.
            RealmSetup.addClient(realm, Map.of("clientId", "app", "publicClient", true, "directAccessGrantsEnabled", true,
                    "redirectUris", List.of("http://app.test/*"), "webOrigins", List.of("http://app.test"),
                    "attributes", Map.of("post.logout.redirect.uris", "+")));
        });
    }

    static HttpResponse<String> post(String path, String form) throws Exception {
        // The form string is sent unchanged, so callers must URL-encode values themselves, as the
        // logout confirmation does for its session code.
        return Server.send(Server.request(HTTP_PORT, path).header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form)));
    }

    static JsonNode json(HttpResponse<String> response) throws Exception {
        return JSON.readTree(response.body());
    }

    static JsonNode claims(String token) throws Exception {
        // Takes the second dot-separated segment of a JWT, its payload, and base64url-decodes it
        // without checking the signature; a string without a dot throws
        // ArrayIndexOutOfBoundsException.
        return JSON.readTree(Base64.getUrlDecoder().decode(token.split("\\.")[1]));
    }

    static HttpResponse<String> token(String form) throws Exception {
        return post(OIDC + "/token", form);
    }

    static HttpResponse<String> get(String path) throws Exception {
        return Server.get(HTTP_PORT, path);
    }

    static JsonNode password(String client, String scope) throws Exception {
        // client is appended raw as the last form fields, for example
        // "client_id=svc&client_secret=s3cret"; scope must already be form-encoded, so
        // "openid+offline_access" asks for two scopes. Any status other than 200 fails the test
        // with the body as message.
        HttpResponse<String> response = token("grant_type=password&username=alice&password=pw&scope=" + scope + "&" + client);
        assertEquals(200, response.statusCode(), response.body());
        return json(response);
    }

    static void assertError(HttpResponse<String> response, int status, String error) throws Exception {
        assertEquals(status, response.statusCode(), response.body());
        // A reply whose body is not JSON, or has no error field, fails here with an exception
        // rather than an assertion message.
        assertEquals(error, json(response).get("error").asText());
    }

    static HttpResponse<String> userInfo(String token) throws Exception {
        return Server.send(Server.request(HTTP_PORT, OIDC + "/userinfo").header("Authorization", "Bearer " + token));
    }

    @Test
    void realmStartsFromTheDefaults() throws Exception {
        // The realm's default-roles composite must contain manage-account.
        assertEquals(1, Server.count("SELECT COUNT(*) FROM COMPOSITE_ROLE c JOIN ROLE r ON c.COMPOSITE = r.ID JOIN ROLE k ON c.CHILD_ROLE = k.ID"
                + " WHERE r.NAME = 'default-roles-oidc' AND k.NAME = 'manage-account'"));
        // All six built-in clients exist in this realm.
        assertEquals(6, Server.count("SELECT COUNT(*) FROM CLIENT c JOIN REALM r ON c.REALM_ID = r.ID WHERE r.NAME = 'oidc' AND c.CLIENT_ID IN"
                + " ('account', 'account-console', 'admin-cli', 'security-admin-console', 'broker', 'realm-management')"));
        // Counted across every realm: exactly one client row has this client id.
        assertEquals(1, Server.count("SELECT COUNT(*) FROM CLIENT WHERE CLIENT_ID = 'oidc-realm'"));
        assertEquals(8, Server.count("SELECT COUNT(*) FROM CLIENT_SCOPE s JOIN REALM r ON s.REALM_ID = r.ID WHERE r.NAME = 'oidc'"));
        assertEquals(2, Server.count("SELECT COUNT(*) FROM COMPONENT k JOIN REALM r ON k.REALM_ID = r.ID WHERE r.NAME = 'oidc'"));
        assertTrue(get("/realms/oidc").body().contains("\"public_key\":\"MII"));
        String discovery = get("/realms/oidc/.well-known/openid-configuration").body();
        assertTrue(discovery.contains(OIDC + "/revoke") && discovery.contains("\"code id_token token\"")
                && discovery.contains("\"backchannel_logout_supported\":true"), discovery);
    }

    @Test
    void passwordGrantGivesTokensSignedWithTheRealmKey() throws Exception {
        JsonNode tokens = password("client_id=app", "openid");
        String access = tokens.get("access_token").asText();
        // Takes the first key of the JWKS, assuming it is the RSA key that signed the token.
        JsonNode key = json(get(OIDC + "/certs")).get("keys").get(0);
        Base64.Decoder b64 = Base64.getUrlDecoder();
        Signature signature = Signature.getInstance("SHA256withRSA");
        // Builds the RSA public key from the JWK modulus n and exponent e; signum 1 keeps both
        // positive even when the leading byte has its high bit set.
        signature.initVerify(KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(
                new BigInteger(1, b64.decode(key.get("n").asText())), new BigInteger(1, b64.decode(key.get("e").asText())))));
        // A JWS signs header.payload as ASCII, so everything before the last dot is the signed
        // input and the part after it the signature.
        int dot = access.lastIndexOf('.');
        signature.update(access.substring(0, dot).getBytes(StandardCharsets.US_ASCII));
        assertTrue(signature.verify(b64.decode(access.substring(dot + 1))));
        JsonNode claims = claims(access);
        assertTrue(claims.get("realm_access").get("roles").toString().contains("default-roles-oidc"), claims.toString());
        assertTrue(claims.get("resource_access").get("account").get("roles").toString().contains("manage-account"));
        assertEquals("alice", claims.get("preferred_username").asText());
        // The ID token's aud is the client that requested it.
        assertEquals("app", claims(tokens.get("id_token").asText()).get("aud").asText());
        assertEquals("Refresh", claims(tokens.get("refresh_token").asText()).get("typ").asText());

        // Adding offline_access yields an offline refresh token, and the session named by the
        // access token's sid is stored with the offline flag.
        JsonNode offline = password("client_id=app", "openid+offline_access");
        assertEquals("Offline", claims(offline.get("refresh_token").asText()).get("typ").asText());
        assertEquals(1, Server.count("SELECT COUNT(*) FROM PERSISTENT_USER_SESSION WHERE OFFLINE_FLAG AND ID = '"
                + claims(offline.get("access_token").asText()).get("sid").asText() + "'"));
    }

    @Test
    void tokenErrors() throws Exception {
        // Each case appends a client id and password to this prefix.
        String alice = "grant_type=password&username=alice&client_id=";
        assertError(token(alice + "app&password=wrong"), 401, "invalid_grant");
        // An empty password fails like a wrong one, with 401 invalid_grant.
        assertError(token(alice + "app&password="), 401, "invalid_grant");
        assertError(token(alice + "nope&password=pw"), 401, "invalid_client");
        assertError(token(alice + "svc&client_secret=bad&password=pw"), 401, "invalid_client");
        // account is a built-in client without direct access grants, so the password grant is
        // refused with 400 instead of 401.
        assertError(token(alice + "account&password=pw"), 400, "unauthorized_client");
        assertError(token("grant_type=magic&client_id=app"), 400, "unsupported_grant_type");
        // A missing grant_type is a malformed request, not an unsupported grant.
        assertError(token("client_id=app"), 400, "invalid_request");
        // app is public and has no service account, so client credentials are refused.
        assertError(token("grant_type=client_credentials&client_id=app"), 400, "unauthorized_client");
    }

    @Test
    void refreshUserInfoIntrospectionAndRevocation() throws Exception {
        // svc is confidential, so every call below repeats its secret in the form.
        String refresh = password("client_id=svc&client_secret=s3cret", "openid").get("refresh_token").asText();
        String grant = "grant_type=refresh_token&client_id=svc&client_secret=s3cret&refresh_token=";
        HttpResponse<String> refreshed = token(grant + refresh);
        assertEquals(200, refreshed.statusCode(), refreshed.body());
        // Only the replay fails, since the first refresh succeeded; error_description tells this
        // case apart from other invalid grants.
        assertEquals("Stale token", json(token(grant + refresh)).get("error_description").asText()); // the realm rotates them
        String access = json(refreshed).get("access_token").asText();
        // From here on the newest refresh token is the live one, and revoking it below must end
        // the session.
        refresh = json(refreshed).get("refresh_token").asText();
        JsonNode info = json(userInfo(access));
        assertEquals(claims(access).get("sub"), info.get("sub"));
        assertEquals("alice", info.get("preferred_username").asText());
        // userinfo also accepts the token as a form field instead of a bearer header.
        assertEquals("alice", json(post(OIDC + "/userinfo", "access_token=" + access)).get("preferred_username").asText());
        String svc = "client_id=svc&client_secret=s3cret&token=";
        // Introspection requires client authentication, which svc gives with its secret.
        HttpResponse<String> active = post(OIDC + "/token/introspect", svc + access);
        assertTrue(json(active).get("active").asBoolean(), active.body());
        assertEquals("alice", json(active).get("username").asText());

        // Revoking the refresh token also invalidates the access token issued with it, as the
        // following checks show.
        assertEquals(200, post(OIDC + "/revoke", svc + refresh).statusCode());
        assertError(token(grant + refresh), 400, "invalid_grant");
        assertEquals("{\"active\":false}", post(OIDC + "/token/introspect", svc + access).body());
        HttpResponse<String> denied = userInfo(access);
        assertEquals(401, denied.statusCode());
        assertTrue(denied.headers().firstValue("WWW-Authenticate").orElse("").contains("error=\"invalid_token\""));
        // The public app client may not introspect and gets 403.
        assertError(post(OIDC + "/token/introspect", "client_id=app&token=" + access), 403, "invalid_request");
    }

    @Test
    void logoutEndsTheSession() throws Exception {
        JsonNode tokens = password("client_id=app", "openid");
        String refresh = "client_id=app&refresh_token=" + tokens.get("refresh_token").asText();
        // A POST logout with a refresh token ends the session with no redirect, hence 204.
        assertEquals(204, post(OIDC + "/logout", refresh).statusCode());
        assertError(token("grant_type=refresh_token&" + refresh), 400, "invalid_grant");
        assertEquals(401, userInfo(tokens.get("access_token").asText()).statusCode());

        tokens = password("client_id=app", "openid");
        // Front-channel logout identifies the session by the ID token hint; each case appends its
        // redirect target.
        String hint = "id_token_hint=" + tokens.get("id_token").asText() + "&post_logout_redirect_uri=";
        // A target outside the client's allowed URIs gets an error page instead of a redirect.
        assertTrue(get(OIDC + "/logout?" + hint + "http://evil.test/").body().contains("Invalid redirect uri"));
        // The state parameter is carried back on the redirect.
        assertEquals("http://app.test/out?state=s1", get(OIDC + "/logout?" + hint + "http://app.test/out&state=s1").headers().firstValue("Location").get());
        assertEquals(401, userInfo(tokens.get("access_token").asText()).statusCode());

        // Without an id_token_hint the server asks for confirmation; the regex pulls the
        // session_code hidden field from that page, and if the field is missing the whole body
        // comes back unchanged.
        String code = get(OIDC + "/logout?client_id=app&post_logout_redirect_uri=http://app.test/&state=s2").body().replaceAll("(?s).*name=\"session_code\" value=\"([^\"]+)\".*", "$1");
        assertTrue(get(OIDC + "/logout/logout-confirm?session_code=" + code).body().contains("Do you want to log out?"));
        // The code is URL-encoded here because post sends its form unchanged.
        assertEquals("http://app.test/?state=s2", post(OIDC + "/logout/logout-confirm", "session_code=" + URLEncoder.encode(code, StandardCharsets.UTF_8))
                .headers().firstValue("Location").get());
    }

    @Test
    void clientCredentialsActAsTheServiceAccount() throws Exception {
        // Client authentication travels in an HTTP Basic header rather than in the form, so the
        // request is built directly instead of through post.
        HttpResponse<String> response = Server.send(Server.request(HTTP_PORT, OIDC + "/token").header("Authorization", "Basic c3ZjOnMzY3JldA==")
                .header("Content-Type", "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString("grant_type=client_credentials")));
        assertEquals(200, response.statusCode(), response.body());
        // The client credentials grant returns no refresh token.
        assertNull(json(response).get("refresh_token"));
        String sub = claims(json(response).get("access_token").asText()).get("sub").asText();
        // sub must be the id of svc's service-account user.
        assertEquals(1, Server.count("SELECT COUNT(*) FROM USER_ENTITY WHERE USERNAME = 'service-account-svc' AND ID = '" + sub + "'"));
    }

    @Test
    void authorizationCodeKeepsItsNonceAndPlainPkce() throws Exception { // S256 and a second exchange: LoginTest's code flow
        String verifier = "v".repeat(43);
        // The code is minted directly in a transaction, skipping the browser login, with nonce n1
        // and a plain PKCE challenge equal to the verifier.
        String code = QuarkusTransaction.requiringNew().call(() -> {
            RealmEntity realm = Models.realm("oidc");
            return TokenManager.createCode(realm, TokenManager.startSession(realm, Models.user(realm, "alice"), Models.client(realm, "app"), "openid", false),
                    "http://app.test/cb", "n1", verifier, "plain");
        });
        String exchange = "grant_type=authorization_code&client_id=app&redirect_uri=http://app.test/cb&code=" + code + "&code_verifier=";
        // A wrong verifier of the same 43-character length, the shortest PKCE allows, is rejected.
        assertError(token(exchange + "w".repeat(43)), 400, "invalid_grant");
        // The code survives the failed attempt: the correct verifier still redeems it, and the ID
        // token echoes the nonce.
        HttpResponse<String> tokens = token(exchange + verifier);
        assertEquals("n1", claims(json(tokens).get("id_token").asText()).get("nonce").asText(), tokens.body());
    }

    @Test
    void pagesPreflightsRedirectsAndUnknownExtensions() throws Exception {
        assertTrue(get(OIDC + "/login-status-iframe.html").body().contains("postMessage"));
        // The iframe init accepts the client's web origin with 204 and refuses any other origin
        // with 403.
        assertEquals(204, get(OIDC + "/login-status-iframe.html/init?client_id=app&origin=http://app.test").statusCode());
        assertEquals(403, get(OIDC + "/login-status-iframe.html/init?client_id=app&origin=http://evil.test").statusCode());
        assertTrue(get(OIDC + "/3p-cookies/step1.html").body().contains("step2.html"));
        assertTrue(get(OIDC + "/3p-cookies/step2.html").body().contains("unsupported"));
        assertTrue(get(OIDC + "/oauth/oob?code=c0de").body().contains("value=\"c0de\""));
        // Unknown extensions, realm paths and protocols all answer 404.
        assertEquals(404, get(OIDC + "/ext/nope").statusCode());
        assertEquals(404, get("/realms/oidc/nope").statusCode());
        assertEquals(404, get("/realms/oidc/protocol/nope/x").statusCode());
        // The client redirect resolves to the account console's absolute URL on the test port.
        assertEquals("http://localhost:" + HTTP_PORT + "/realms/oidc/account/",
                get("/realms/oidc/clients/account/redirect").headers().firstValue("Location").get());
        // A CORS preflight on the token endpoint gets allowed methods back.
        assertTrue(Server.send(Server.request(HTTP_PORT, OIDC + "/token").header("Origin", "http://allowed.test")
                .method("OPTIONS", HttpRequest.BodyPublishers.noBody())).headers().firstValue("Access-Control-Allow-Methods").isPresent());
    }
}
