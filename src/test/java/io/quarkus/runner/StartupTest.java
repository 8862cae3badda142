/*
 * Checks a running server through Server's request helpers. Each health path must answer 200 with
 * status UP on the management port, while /health on the HTTP port is 404. The management root
 * must list the health endpoints. A CORS preflight to /realms/master must be accepted for one
 * origin and refused for another.
 */
package io.quarkus.runner;

import static io.quarkus.runner.Server.HTTP_PORT;
import static io.quarkus.runner.Server.MANAGEMENT_PORT;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;

class StartupTest {

    @Test
    void healthEndpointsAnswerUpOnTheManagementPort() throws Exception {
        for (String path : new String[] { "/health", "/health/live", "/health/ready", "/health/started", "/health/well",
                "/health/group" }) {
            HttpResponse<String> response = Server.get(MANAGEMENT_PORT, path);
            assertEquals(200, response.statusCode(), path);
            // Spaces are removed before matching, so both compact and pretty-printed JSON pass.
            assertTrue(response.body().replace(" ", "").contains("\"status\":\"UP\""), path + ": " + response.body());
        }
        // Health answers only on the management port, so the same path on the main HTTP port must
        // not be found.
        assertEquals(404, Server.get(HTTP_PORT, "/health").statusCode());
    }

    @Test
    void managementRootAnswersFromTheManagementHandler() throws Exception {
        HttpResponse<String> response = Server.get(MANAGEMENT_PORT, "/");
        assertEquals(200, response.statusCode());
        assertTrue(response.body().contains("/health/ready"), response.body());
    }

    @Test
    void corsPreflightIsAnsweredByTheInstalledFilter() throws Exception {
        HttpRequest.Builder allowed = Server.request(HTTP_PORT, "/realms/master")
                .method("OPTIONS", HttpRequest.BodyPublishers.noBody())
                .header("Origin", "http://allowed.test").header("Access-Control-Request-Method", "GET");
        HttpResponse<String> response = Server.send(allowed);
        assertEquals(200, response.statusCode());
        assertEquals("http://allowed.test", response.headers().firstValue("Access-Control-Allow-Origin").orElse(null));

        // The same preflight from an origin that is not accepted must be refused with 403 rather
        // than merely lacking CORS headers.
        HttpRequest.Builder other = Server.request(HTTP_PORT, "/realms/master")
                .method("OPTIONS", HttpRequest.BodyPublishers.noBody())
                .header("Origin", "http://other.test").header("Access-Control-Request-Method", "GET");
        assertEquals(403, Server.send(other).statusCode());
    }
}
