// STAND-IN, not part of the server: a CIBA authentication device, the outside server that asks the
// user and answers the server. Run: java stubs/CibaDevice.java <port> <callback URL>
// Any POST but /answer is an authentication request (the realm's cibaAuthenticationChannelUri points
// here), kept in order. POST /answer?status=SUCCEED (or UNAUTHORIZED, CANCELLED) posts {"status": ...}
// with the oldest request's bearer token to the callback URL
// (.../realms/<realm>/protocol/openid-connect/ext/ciba/auth/callback) and replies with its status; 404
// when none waits. GET /requests lists the waiting requests' bodies.

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ConcurrentLinkedDeque;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class CibaDevice {

    record Request(String token, String body) {
    }

    public static void main(String[] args) throws IOException {
        ConcurrentLinkedDeque<Request> waiting = new ConcurrentLinkedDeque<>();
        HttpClient client = HttpClient.newHttpClient();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath(), query = String.valueOf(exchange.getRequestURI().getQuery());
            if (exchange.getRequestMethod().equals("GET") && path.equals("/requests")) {
                reply(exchange, 200, "[" + String.join(",", waiting.stream().map(Request::body).toList()) + "]");
            } else if (path.equals("/answer")) {
                Request request = waiting.pollFirst();
                if (request == null) {
                    reply(exchange, 404, "no request waits");
                    return;
                }
                try {
                    HttpResponse<String> answer = client.send(HttpRequest.newBuilder(URI.create(args[1]))
                            .header("Authorization", "Bearer " + request.token()).header("Content-Type", "application/json")
                            .POST(HttpRequest.BodyPublishers.ofString("{\"status\":\"" + query.replaceAll(".*status=(\\w+).*", "$1") + "\"}"))
                            .build(), HttpResponse.BodyHandlers.ofString());
                    reply(exchange, answer.statusCode(), answer.body());
                } catch (InterruptedException e) {
                    reply(exchange, 500, e.toString());
                }
            } else {
                String authorization = String.valueOf(exchange.getRequestHeaders().getFirst("Authorization"));
                waiting.add(new Request(authorization.replaceFirst("(?i)^Bearer ", ""),
                        new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
                reply(exchange, 201, "");
            }
        });
        server.start();
        System.out.println("CIBA device stand-in on port " + args[0]);
    }

    static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
