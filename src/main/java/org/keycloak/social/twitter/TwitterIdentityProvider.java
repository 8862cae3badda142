/*
 * Signs users in through Twitter with OAuth 1.0a. login gets a request token, keeps its token and
 * secret in the session notes, and redirects to the authorization page. Endpoint.authResponse,
 * reached on the callback, checks the returned token against those notes, trades it and the
 * verifier for an access token, and reads the account with it. call performs every signed request
 * and parses the answer.
 */
package org.keycloak.social.twitter;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.UriBuilder;

import org.keycloak.broker.oidc.AbstractOAuth2IdentityProvider;
import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.entities.IdentityProviderEntity;
import org.keycloak.protocol.oidc.Tokens;
import org.keycloak.services.resources.IdentityBrokerService;
import org.keycloak.services.resources.IdentityBrokerService.BrokeredIdentity;

/** Twitter through OAuth 1.0a (RFC 5849, HMAC-SHA1), at the provider's "apiUrl" (Twitter's own by default). */
public class TwitterIdentityProvider {

    /** A request token for the callback (with the state), then to Twitter's authorization page. */
    public static Response.ResponseBuilder login(IdentityProviderEntity provider, String callback, String state, Map<String, String> notes) {
        Map<String, String> token = call(provider, "POST", "/oauth/request_token", Map.of("oauth_callback", callback + "?state=" + state), "");
        // Stored as "token secret" with a single space; authResponse splits on that space and
        // needs exactly two parts.
        notes.put("broker.token", token.get("oauth_token") + " " + token.get("oauth_token_secret"));
        return Response.status(302).location(UriBuilder.fromUri(api(provider) + "/oauth/authenticate").queryParam("oauth_token", token.get("oauth_token")).build());
    }

    private static String api(IdentityProviderEntity provider) {
        return provider.getConfig().getOrDefault("apiUrl", "https://api.twitter.com");
    }

    /** A signed call (the parameters sent in the query; oauth_ ones in the header): the answer's form fields, or its JSON under "json". */
    private static Map<String, String> call(IdentityProviderEntity provider, String method, String path, Map<String, String> params, String tokenSecret) {
        Map<String, String> config = provider.getConfig();
        String url = api(provider) + path;
        // A TreeMap keeps the parameters sorted by name, which is the order the signature base
        // string needs.
        TreeMap<String, String> signed = new TreeMap<>(params);
        // The request parameters and the protocol oauth_ values are signed together; the timestamp
        // is in seconds.
        signed.putAll(Map.of("oauth_consumer_key", config.get("clientId"), "oauth_nonce", Tokens.id(), "oauth_signature_method", "HMAC-SHA1",
                "oauth_timestamp", String.valueOf(System.currentTimeMillis() / 1000), "oauth_version", "1.0"));
        // The base string is the method, the encoded URL and the encoded parameter string, joined
        // by &. The parameter string is encoded a second time as a whole.
        String base = method + "&" + encode(url) + "&" + encode(signed.entrySet().stream().map(e -> encode(e.getKey()) + "=" + encode(e.getValue()))
                .collect(Collectors.joining("&")));
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            // The key is the encoded consumer secret and the encoded token secret joined by &.
            // With no token yet, as for the request token, it ends in "&".
            mac.init(new SecretKeySpec((encode(config.getOrDefault("clientSecret", "")) + "&" + encode(tokenSecret)).getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            signed.put("oauth_signature", Base64.getEncoder().encodeToString(mac.doFinal(base.getBytes(StandardCharsets.UTF_8))));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        // Only parameters that do not start with oauth_ go in the query, such as
        // include_email=true. oauth_token, oauth_verifier and the signature travel in the
        // Authorization header.
        String query = params.entrySet().stream().filter(e -> !e.getKey().startsWith("oauth_")).map(e -> encode(e.getKey()) + "=" + encode(e.getValue()))
                .collect(Collectors.joining("&"));
        HttpResponse<String> answer = AbstractOAuth2IdentityProvider.send(HttpRequest.newBuilder(URI.create(url + (query.isEmpty() ? "" : "?" + query)))
                .method(method, HttpRequest.BodyPublishers.noBody()).header("Authorization", "OAuth " + signed.entrySet().stream()
                        .filter(e -> e.getKey().startsWith("oauth_")).map(e -> encode(e.getKey()) + "=\"" + encode(e.getValue()) + "\"")
                        .collect(Collectors.joining(", "))));
        // Any status other than 200 is raised as InvalidTokenException, which authResponse catches
        // and answers as a failure.
        if (answer.statusCode() != 200) {
            throw new Tokens.InvalidTokenException("Twitter answered " + answer.statusCode());
        }
        // The raw body stays under "json" and is also parsed as form fields. putIfAbsent stops a
        // field named json from replacing it and keeps the first of any repeated names.
        Map<String, String> fields = new HashMap<>(Map.of("json", answer.body()));
        for (String field : answer.body().split("&")) {
            String[] pair = field.split("=", 2);
            fields.putIfAbsent(pair[0], pair.length == 2 ? java.net.URLDecoder.decode(pair[1], StandardCharsets.UTF_8) : "");
        }
        return fields;
    }

    private static String encode(String value) {
        // URLEncoder does form encoding; the replacements turn it into percent-encoding, with
        // space as %20, * as %2A, and ~ left as is.
        return URLEncoder.encode(value, StandardCharsets.UTF_8).replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
    }

    /** Back from Twitter: the request token exchanged for the access token, the account read with it. */
    public static class Endpoint {

        private final String realmName;
        private final String alias;

        public Endpoint(String realmName, String alias) {
            this.realmName = realmName;
            this.alias = alias;
        }

        @GET
        public Response authResponse(@QueryParam("state") String state, @QueryParam("oauth_token") String token,
                @QueryParam("oauth_verifier") String verifier, @QueryParam("denied") String denied) {
            // When there are no notes for this state, the stored token is empty, and the check
            // below fails.
            Map<String, String> notes = IdentityBrokerService.notes(state, alias);
            String[] request = notes == null ? new String[0] : notes.getOrDefault("broker.token", "").split(" ");
            // Refused when Twitter reports denied, the verifier is missing, no token pair was
            // stored, or the returned token is not the one issued at login. Only denied gets the
            // authentication-failed message.
            if (denied != null || verifier == null || request.length != 2 || !request[0].equals(token)) {
                return IdentityBrokerService.failed(state, alias, denied != null ? "identityProviderAuthenticationFailedMessage"
                        : "identityProviderUnexpectedErrorMessage");
            }
            IdentityProviderEntity provider = IdentityBrokerService.provider(Models.realm(realmName), alias);
            try {
                // The exchange is signed with the request token's secret that login stored.
                Map<String, String> access = call(provider, "POST", "/oauth/access_token", Map.of("oauth_token", token, "oauth_verifier", verifier), request[1]);
                // The account is read with the new access token and secret; include_email asks for
                // the email as well.
                Map<String, Object> account = AbstractOAuth2IdentityProvider.json(call(provider, "GET", "/1.1/account/verify_credentials.json",
                        Map.of("oauth_token", access.get("oauth_token"), "include_email", "true"), access.get("oauth_token_secret")).get("json"));
                // The display name is split at its first space: "Ada King Lovelace" gives first
                // name "Ada" and last name "King Lovelace", while "Ada" alone gives a null last
                // name.
                String name = String.valueOf(account.getOrDefault("name", "")).trim();
                // The raw body is dropped, so the stored token JSON holds only the parsed access
                // fields.
                access.remove("json");
                return IdentityBrokerService.authenticated(state, alias, new BrokeredIdentity(String.valueOf(account.get("id_str")),
                        (String) account.get("screen_name"), (String) account.get("email"), name.replaceFirst(" .*", ""),
                        name.contains(" ") ? name.replaceFirst("^\\S+ ", "") : null, account, Models.JSON.writeValueAsString(access)));
            } catch (Tokens.InvalidTokenException | java.io.IOException e) {
                return IdentityBrokerService.failed(state, alias, "identityProviderUnexpectedErrorMessage");
            }
        }
    }
}
