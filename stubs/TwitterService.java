// STAND-IN, not part of the server: Twitter's OAuth 1.0a service (the Twitter provider's "apiUrl" points here).
// Run: java stubs/TwitterService.java <port> <consumer key> <consumer secret>. Signatures are checked; at
// /oauth/authenticate the user types a screen name (none: denied) and an email.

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

    /** A request token (its callback, then the user and verifier) or an access token (its user). */
    static final class Token {
        final String secret = UUID.randomUUID().toString();
        String callback, user, email, verifier;
    }

    public static void main(String[] args) throws Exception {
        Map<String, Token> tokens = new ConcurrentHashMap<>();
        Map<String, String> ids = new ConcurrentHashMap<>();
        String base = "http://localhost:" + args[0];
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> params = fields(exchange.getRequestURI().getRawQuery());
            params.putAll(fields(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            if (path.equals("/oauth/authenticate")) {
                String key = params.getOrDefault("oauth_token", "");
                Token request = tokens.get(key);
                if (request == null || request.callback == null) {
                    reply(exchange, 400, "unknown request token");
                } else if (exchange.getRequestMethod().equals("GET")) {
                    // The stub shows a bare form that takes any screen name and email, unlike
                    // Twitter, which signs in a real account.
                    reply(exchange, 200, "<form method=\"post\" action=\"" + base + path + "?oauth_token=" + key + "\"><input name=\"screen_name\">"
                            + "<input name=\"email\"><button>Authorize app</button></form>");
                } else {
                    boolean denied = params.getOrDefault("screen_name", "").isBlank();
                    request.user = params.get("screen_name");
                    request.email = params.get("email");
                    request.verifier = denied ? null : UUID.randomUUID().toString();
                    exchange.getResponseHeaders().add("Location", request.callback + (request.callback.contains("?") ? "&" : "?")
                            + (denied ? "denied=" + key : "oauth_token=" + key + "&oauth_verifier=" + request.verifier));
                    reply(exchange, 302, "");
                }
                return;
            }
            Map<String, String> oauth = new TreeMap<>(params);
            for (String part : String.valueOf(exchange.getRequestHeaders().getFirst("Authorization")).replaceFirst("^OAuth ", "").split(",\\s*")) {
                String[] pair = part.split("=", 2);
                oauth.put(decode(pair[0]), pair.length == 2 ? decode(pair[1].replace("\"", "")) : "");
            }
            Token token = tokens.get(oauth.getOrDefault("oauth_token", ""));
            String signature = oauth.remove("oauth_signature");
            Mac mac;
            try {
                mac = Mac.getInstance("HmacSHA1");
                mac.init(new SecretKeySpec((args[2] + "&" + (token == null ? "" : token.secret)).getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            } catch (Exception e) {
                throw new IOException(e);
            }
            String signed = exchange.getRequestMethod() + "&" + encode(base + path) + "&" + encode(oauth.entrySet().stream()
                    .map(e -> encode(e.getKey()) + "=" + encode(e.getValue())).collect(Collectors.joining("&")));
            // Only the consumer key and the HMAC-SHA1 signature are checked; oauth_timestamp and
            // oauth_nonce are signed but never checked here, unlike Twitter, which rejects
            // out-of-range timestamps.
            if (!args[1].equals(oauth.get("oauth_consumer_key"))
                    || !Base64.getEncoder().encodeToString(mac.doFinal(signed.getBytes(StandardCharsets.UTF_8))).equals(signature)) {
                reply(exchange, 401, "bad signature");
            } else if (path.equals("/oauth/request_token")) {
                Token request = new Token();
                request.callback = oauth.get("oauth_callback");
                String key = UUID.randomUUID().toString();
                tokens.put(key, request);
                reply(exchange, 200, "oauth_token=" + key + "&oauth_token_secret=" + request.secret + "&oauth_callback_confirmed=true");
            } else if (path.equals("/oauth/access_token") && token != null && token.verifier != null && token.verifier.equals(oauth.get("oauth_verifier"))) {
                tokens.remove(oauth.get("oauth_token"));
                Token access = new Token();
                access.user = token.user;
                access.email = token.email;
                String key = UUID.randomUUID().toString();
                tokens.put(key, access);
                // user_id is a counter starting at 1000 and kept per screen name while the stub
                // runs, so the first user gets 1000 and a repeated name gets its old id; it is not
                // a Twitter account id.
                reply(exchange, 200, "oauth_token=" + key + "&oauth_token_secret=" + access.secret + "&user_id="
                        + ids.computeIfAbsent(token.user, u -> String.valueOf(ids.size() + 1000)) + "&screen_name=" + encode(token.user));
            } else if (path.equals("/1.1/account/verify_credentials.json") && token != null && token.callback == null) {
                // Only id_str, screen_name, name and, when include_email is true and an email was
                // typed, email are returned, whereas Twitter's response carries many more user
                // fields.
                reply(exchange, 200, "{\"id_str\":\"" + ids.get(token.user) + "\",\"screen_name\":\"" + token.user + "\",\"name\":\"" + token.user
                        + "\"" + ("true".equals(params.get("include_email")) && token.email != null ? ",\"email\":\"" + token.email + "\"" : "") + "}");
            } else {
                reply(exchange, 401, "no such token or verifier");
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

    static String encode(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8).replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
    }

    static String decode(String value) {
        return URLDecoder.decode(value, StandardCharsets.UTF_8);
    }

    static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", body.startsWith("{") ? "application/json" : body.startsWith("<") ? "text/html" : "text/plain");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
