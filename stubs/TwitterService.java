// STAND-IN, not part of the server: Twitter's OAuth 1.0a service, for trying and testing the Twitter
// identity provider (its "apiUrl" setting points here). Run: java stubs/TwitterService.java <port>
// <consumer key> <consumer secret>. Every call's HMAC-SHA1 signature is checked (401 when wrong).
// POST /oauth/request_token (oauth_callback) gives a request token; GET /oauth/authenticate?oauth_token=
// shows a form where the user types a screen name and an email; its POST signs that user in and goes
// to the callback with oauth_token and oauth_verifier (or denied= when "deny" is pressed);
// POST /oauth/access_token (oauth_token, oauth_verifier) gives the access token, user_id and
// screen_name; GET /1.1/account/verify_credentials.json gives the account of the access token.

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class TwitterService {

    /** A token: its secret, and (request tokens) the callback, the user once authorized and the verifier. */
    static final class Token {
        final String secret = UUID.randomUUID().toString();
        String callback, user, email, verifier;
    }

    public static void main(String[] args) throws IOException {
        Map<String, Token> tokens = new ConcurrentHashMap<>();
        Map<String, String> ids = new ConcurrentHashMap<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> params = fields(exchange.getRequestURI().getRawQuery());
            if (path.equals("/oauth/authenticate")) {
                if (exchange.getRequestMethod().equals("POST")) {
                    params.putAll(fields(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
                }
                Token request = tokens.get(params.getOrDefault("oauth_token", ""));
                if (request == null || request.callback == null) {
                    reply(exchange, 400, "unknown request token");
                } else if (exchange.getRequestMethod().equals("GET")) {
                    reply(exchange, 200, "<form method=\"post\" action=\"http://localhost:" + args[0] + "/oauth/authenticate?oauth_token="
                            + params.get("oauth_token") + "\"><input name=\"screen_name\"><input name=\"email\"><button name=\"allow\">Authorize app</button>"
                            + "<button name=\"deny\">Cancel</button></form>");
                } else {
                    String separator = request.callback.contains("?") ? "&" : "?";
                    if (params.containsKey("deny") || params.getOrDefault("screen_name", "").isBlank()) {
                        tokens.remove(params.get("oauth_token"));
                        redirect(exchange, request.callback + separator + "denied=" + params.get("oauth_token"));
                        return;
                    }
                    request.user = params.get("screen_name");
                    request.email = params.get("email");
                    request.verifier = UUID.randomUUID().toString();
                    redirect(exchange, request.callback + separator + "oauth_token=" + params.get("oauth_token") + "&oauth_verifier=" + request.verifier);
                }
                return;
            }
            Map<String, String> oauth = new TreeMap<>();
            String header = String.valueOf(exchange.getRequestHeaders().getFirst("Authorization"));
            for (String part : header.replaceFirst("^OAuth ", "").split(",\\s*")) {
                String[] pair = part.split("=", 2);
                if (pair.length == 2) {
                    oauth.put(decode(pair[0]), decode(pair[1].replace("\"", "")));
                }
            }
            Token token = tokens.get(oauth.getOrDefault("oauth_token", ""));
            String signature = oauth.remove("oauth_signature");
            oauth.putAll(params);
            String base = exchange.getRequestMethod() + "&" + encode("http://localhost:" + args[0] + path) + "&" + encode(oauth.entrySet().stream()
                    .map(e -> encode(e.getKey()) + "=" + encode(e.getValue())).collect(Collectors.joining("&")));
            if (!args[1].equals(oauth.get("oauth_consumer_key")) || signature == null
                    || !signature.equals(sign(args[2] + "&" + (token == null ? "" : token.secret), base))) {
                reply(exchange, 401, "bad signature");
                return;
            }
            switch (path) {
                case "/oauth/request_token" -> {
                    Token request = new Token();
                    request.callback = oauth.get("oauth_callback");
                    String key = UUID.randomUUID().toString();
                    tokens.put(key, request);
                    reply(exchange, 200, "oauth_token=" + key + "&oauth_token_secret=" + request.secret + "&oauth_callback_confirmed=true");
                }
                case "/oauth/access_token" -> {
                    if (token == null || token.verifier == null || !token.verifier.equals(oauth.get("oauth_verifier"))) {
                        reply(exchange, 401, "bad verifier");
                        return;
                    }
                    tokens.remove(oauth.get("oauth_token"));
                    Token access = new Token();
                    access.user = token.user;
                    access.email = token.email;
                    String key = UUID.randomUUID().toString();
                    tokens.put(key, access);
                    reply(exchange, 200, "oauth_token=" + key + "&oauth_token_secret=" + access.secret + "&user_id="
                            + ids.computeIfAbsent(token.user, u -> String.valueOf(ids.size() + 1000)) + "&screen_name=" + encode(token.user));
                }
                case "/1.1/account/verify_credentials.json" -> {
                    if (token == null || token.callback != null) {
                        reply(exchange, 401, "no access token");
                        return;
                    }
                    reply(exchange, 200, "{\"id_str\":\"" + ids.get(token.user) + "\",\"screen_name\":\"" + token.user + "\",\"name\":\"" + token.user
                            + "\"" + ("true".equals(params.get("include_email")) && token.email != null ? ",\"email\":\"" + token.email + "\"" : "") + "}");
                }
                default -> reply(exchange, 404, "not found");
            }
        });
        server.start();
        System.out.println("Twitter stand-in on port " + args[0]);
    }

    static Map<String, String> fields(String form) {
        Map<String, String> fields = new HashMap<>();
        for (String field : form == null || form.isEmpty() ? new String[0] : form.split("&")) {
            String[] pair = field.split("=", 2);
            fields.put(decode(pair[0]), pair.length == 2 ? decode(pair[1]) : "");
        }
        return fields;
    }

    static String sign(String key, String base) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(base.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String encode(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8).replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
    }

    static String decode(String value) {
        return URLDecoder.decode(value, StandardCharsets.UTF_8);
    }

    static void redirect(HttpExchange exchange, String location) throws IOException {
        exchange.getResponseHeaders().add("Location", location);
        exchange.sendResponseHeaders(302, -1);
        exchange.close();
    }

    static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", body.startsWith("{") ? "application/json" : body.startsWith("<") ? "text/html" : "text/plain");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
