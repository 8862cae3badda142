package io.quarkus.runner;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.ResultSet;

import io.agroal.api.AgroalDataSource;
import io.quarkus.arc.Arc;

/** The real program, started once for the tests of this JVM on free ports. */
final class Server {

    /**
     * Port 0 lets the OS choose a free port. The socket is closed again so the server can bind the
     * port.
     */
    static final int HTTP_PORT = freePort();
    static final int MANAGEMENT_PORT = freePort();
    /** HTTP/1.1: once the tests made many realms, the master admin's token outgrows HTTP/2's header list limit. */
    static final HttpClient CLIENT = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).build();

    static {
        // Set before start, since the application reads its configuration when it starts.
        try {
            System.setProperty("quarkus.http.port", String.valueOf(HTTP_PORT));
            System.setProperty("quarkus.management.port", String.valueOf(MANAGEMENT_PORT));
            System.setProperty("quarkus.http.cors", "true");
            System.setProperty("quarkus.http.cors.origins", "http://allowed.test");
            // A new temporary directory each run, so the server starts without data left from
            // earlier runs.
            System.setProperty("data.dir", Files.createTempDirectory("server-data").toString());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // Runs once, when the class is first loaded by any test.
        new ApplicationImpl().start(new String[0]);
    }

    /** Does nothing: loading this class starts the server. */
    static void start() {
    }

    static int freePort() {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The number the query counts, read from the server's database. */
    static long count(String sql) throws Exception {
        // Reads the server's database through its own data source, with no HTTP call.
        try (Connection connection = Arc.container().instance(AgroalDataSource.class).get().getConnection();
                ResultSet result = connection.createStatement().executeQuery(sql)) {
            // The query must return a row. Only the first column of that row is read.
            result.next();
            return result.getLong(1);
        }
    }

    static HttpRequest.Builder request(int port, String path) {
        // Always "localhost". A test that needs another host builds its own request.
        return HttpRequest.newBuilder(URI.create("http://localhost:" + port + path));
    }

    static HttpResponse<String> send(HttpRequest.Builder request) throws Exception {
        return CLIENT.send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    static HttpResponse<String> get(int port, String path) throws Exception {
        return send(request(port, path));
    }
}
