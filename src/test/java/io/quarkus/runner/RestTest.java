/*
 * Drives the running server over plain HTTP and checks its public pages: the robots file, the
 * welcome page that creates the first master administrator, the welcome resources, the realm and
 * discovery JSON, and error answers. Using `Server.HTTP_PORT` loads `Server`, which starts the
 * application once per JVM, so every test here shares one database. The administrator test reads
 * that database with `Server.count` and needs the master user count to go from 0 to 1 and then
 * stay at 1.
 */
package io.quarkus.runner;

import static io.quarkus.runner.Server.HTTP_PORT;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URI;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;

class RestTest {

    /**
     * Counts users whose realm is named master; it is read before and after each attempt to create
     * the administrator.
     */
    static final String MASTER_USERS = "SELECT COUNT(*) FROM USER_ENTITY u JOIN REALM r ON u.REALM_ID = r.ID WHERE r.NAME = 'master'";

    /**
     * Posts a form-encoded body to the welcome page at "/", the endpoint that creates the first
     * administrator.
     */
    static HttpResponse<String> post(String form) throws Exception {
        return Server.send(Server.request(HTTP_PORT, "/").header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form)));
    }

    @Test
    void robotsAreKeptOut() throws Exception {
        HttpResponse<String> response = Server.get(HTTP_PORT, "/robots.txt");
        assertEquals(200, response.statusCode());
        assertEquals("User-agent: *\nDisallow: /\n", response.body());
    }

    @Test
    void welcomePageCreatesTheFirstAdministratorOnce() throws Exception {
        assertTrue(Server.get(HTTP_PORT, "/").body().contains("<form"));
        // A confirmation that differs from the password answers 400 and shows the form again.
        HttpResponse<String> mismatch = post("username=admin&password=secret1&passwordConfirmation=secret2");
        assertEquals(400, mismatch.statusCode());
        assertTrue(mismatch.body().contains("<form"));
        // An empty username is refused as well, and neither refused attempt may leave a user
        // behind, so the count stays 0.
        assertEquals(400, post("username=&password=secret1&passwordConfirmation=secret1").statusCode());
        assertEquals(0, Server.count(MASTER_USERS));

        assertEquals(200, post("username=admin&password=secret1&passwordConfirmation=secret1").statusCode());
        assertEquals(1, Server.count(MASTER_USERS));
        // The new user holds exactly one mapping to a role named admin.
        assertEquals(1, Server.count("SELECT COUNT(*) FROM USER_ROLE_MAPPING m JOIN ROLE r ON m.ROLE_ID = r.ID WHERE r.NAME = 'admin'"));
        // No credential row holds the plain password, so it is not stored as given.
        assertEquals(0, Server.count("SELECT COUNT(*) FROM CREDENTIAL WHERE SECRET_DATA LIKE '%secret1%'"));
        // Once an administrator exists, the welcome page no longer offers the form.
        assertFalse(Server.get(HTTP_PORT, "/").body().contains("<form"));
        // A password grant through admin-cli shows the account can sign in, and its token's
        // realm_access must list both admin and create-realm.
        HttpResponse<String> token = OidcTest.post("/realms/master/protocol/openid-connect/token",
                "grant_type=password&client_id=admin-cli&username=admin&password=secret1");
        String roles = OidcTest.claims(OidcTest.json(token).get("access_token").asText()).get("realm_access").toString();
        assertTrue(roles.contains("\"admin\"") && roles.contains("\"create-realm\""), roles);

        // A second creation attempt is forbidden and adds no user.
        assertEquals(403, post("username=other&password=secret1&passwordConfirmation=secret1").statusCode());
        assertEquals(1, Server.count(MASTER_USERS));
    }

    @Test
    void welcomePageResourcesAreServedAndOthersNotFound() throws Exception {
        assertEquals(200, Server.get(HTTP_PORT, "/welcome-content/welcome.css").statusCode());
        assertEquals(404, Server.get(HTTP_PORT, "/welcome-content/missing.css").statusCode());
        // The escaped dot-dot segment tries to leave the welcome-content folder; it must answer
        // 404 like any missing file, not serve the configuration.
        assertEquals(404, Server.get(HTTP_PORT, "/welcome-content/%2e%2e/application.properties").statusCode());
    }

    @Test
    void realmAndItsDiscoveryDocumentAnswerJson() throws Exception {
        HttpResponse<String> realm = Server.get(HTTP_PORT, "/realms/master");
        assertEquals(200, realm.statusCode());
        assertTrue(realm.body().contains("\"realm\":\"master\""), realm.body());
        // An OPTIONS preflight on the realm must advertise only GET and OPTIONS.
        HttpResponse<String> preflight = Server.send(Server.request(HTTP_PORT, "/realms/master").method("OPTIONS", HttpRequest.BodyPublishers.noBody()));
        assertEquals("GET, OPTIONS", preflight.headers().firstValue("Access-Control-Allow-Methods").orElse(null));

        HttpResponse<String> discovery = Server.send(HttpRequest.newBuilder(
                URI.create("http://127.0.0.1:" + HTTP_PORT + "/realms/master/.well-known/openid-configuration")));
        assertEquals(200, discovery.statusCode());
        assertTrue(discovery.body().contains("\"issuer\":\"http://127.0.0.1:" + HTTP_PORT + "/realms/master\""),
                discovery.body());

        assertEquals(404, Server.get(HTTP_PORT, "/realms/nope").statusCode());
        assertEquals(404, Server.get(HTTP_PORT, "/realms/master/.well-known/nope").statusCode());
    }

    @Test
    void unknownPathIsNotFoundAndFailuresHideTheirStackTrace() throws Exception {
        assertEquals(404, Server.get(HTTP_PORT, "/no/such/path").statusCode());
        // The invalid percent escape in the form makes the request fail with 500; the JSON body
        // keeps an empty stack field and names no exception.
        HttpResponse<String> failure = post("username=admin&password=%zz&passwordConfirmation=%zz");
        assertEquals(500, failure.statusCode());
        assertTrue(failure.body().contains("\"stack\":\"\""), failure.body());
        assertFalse(failure.body().contains("Exception"), failure.body());
    }
}
