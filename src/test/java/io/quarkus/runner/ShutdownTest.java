/*
 * Starts the server in a child JVM with JSON console logging, two free ports, a fresh data
 * directory and the test class path, sends it SIGTERM once its startup line appears, and then
 * checks that it exits within 60 seconds, logs that it stopped and logs no ERROR-level entry.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class ShutdownTest {

    @Test
    void sigtermStopsTheProcessStartedWithJsonLogs() throws Exception {
        Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "-cp", System.getProperty("java.class.path"),
                "-Dquarkus.http.port=" + Server.freePort(), "-Dquarkus.management.port=" + Server.freePort(),
                "-Ddata.dir=" + Files.createTempDirectory("server-data"), "-Dquarkus.log.console.json=true",
                GeneratedMain.class.getName())
                .redirectErrorStream(true).start();
        StringBuilder log = new StringBuilder();
        // Reading goes on after destroy until the stream ends when the process exits, so the
        // stopped message and any shutdown error are captured too; redirectErrorStream merges
        // stderr into this same stream.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            for (String line; (line = reader.readLine()) != null;) {
                log.append(line).append('\n');
                if (line.contains(" started in ")) {
                    process.toHandle().destroy(); // SIGTERM
                    // The started line must itself begin as a JSON object, which shows the console
                    // JSON setting took effect.
                    assertTrue(line.startsWith("{\"timestamp\""), line);
                }
            }
        }
        assertTrue(process.waitFor(60, TimeUnit.SECONDS));
        assertTrue(log.toString().contains(" stopped in "), log.toString());
        assertFalse(log.toString().contains("\"level\":\"ERROR\""), log.toString());
    }
}
