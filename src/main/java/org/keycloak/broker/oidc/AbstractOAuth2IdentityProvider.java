/*
 * Implements brokered sign-in against an external OAuth 2 or OpenID Connect provider. login
 * redirects the browser with a fresh nonce kept in the sign-in notes. The nested Endpoint takes
 * the returned code, posts it to the token URL, checks the ID token with verify when one comes
 * back, and reads the UserInfo URL when there is no ID token or the provider kind is oauth2. The
 * merged claims become a BrokeredIdentity handed to IdentityBrokerService. Transport, JSON and
 * token problems are all raised as InvalidTokenException, which the endpoint turns into a failed
 * login.
 */
package org.keycloak.broker.oidc;

import java.io.IOException;
import java.math.BigInteger;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.RSAPublicKeySpec;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.UriBuilder;
import jakarta.ws.rs.core.UriInfo;

import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.entities.IdentityProviderEntity;
import org.keycloak.protocol.oidc.Tokens;
import org.keycloak.services.resources.IdentityBrokerService;
import org.keycloak.services.resources.IdentityBrokerService.BrokeredIdentity;
import org.keycloak.services.resources.PublicRealmResource;

/** OAuth 2 providers (OpenID Connect ones extend them): the code flow, the user from the ID token or else the UserInfo URL. */
public class AbstractOAuth2IdentityProvider {

    /**
     * One client is shared by all calls; java.net.http.HttpClient is built to be used from many
     * threads.
     */
    private static final HttpClient HTTP = HttpClient.newHttpClient();

    /** To the provider's authorization URL: the code flow, with a nonce. */
    public static Response.ResponseBuilder login(IdentityProviderEntity provider, String callback, String state, Map<String, String> notes) {
        Map<String, String> config = provider.getConfig();
        // Every provider kind except oauth2 gets openid in its scope: a defaultScope of "profile
        // email" becomes "openid profile email", and an empty one becomes just "openid".
        String scope = config.getOrDefault("defaultScope", "");
        if (!provider.getProviderId().equals("oauth2") && !List.of(scope.split(" ")).contains("openid")) {
            scope = ("openid " + scope).trim();
        }
        // The nonce is stored before the redirect so the endpoint can later compare it with the ID
        // token's nonce claim.
        notes.put("broker.nonce", Tokens.id());
        return Response.status(302).location(UriBuilder.fromUri(config.get("authorizationUrl")).queryParam("response_type", "code")
                .queryParam("client_id", config.get("clientId")).queryParam("redirect_uri", callback).queryParam("state", state)
                .queryParam("scope", scope).queryParam("nonce", notes.get("broker.nonce")).build());
    }

    public static HttpResponse<String> post(String url, Map<String, String> form) {
        // Builds the form body by URL-encoding each value in UTF-8; keys are joined as given,
        // without encoding.
        return send(HttpRequest.newBuilder(URI.create(url)).header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form.entrySet().stream().map(e -> e.getKey() + "=" + URLEncoder.encode(e.getValue(),
                        StandardCharsets.UTF_8)).collect(Collectors.joining("&")))));
    }

    public static HttpResponse<String> send(HttpRequest.Builder request) {
        try {
            // Any status code is returned as is; callers check it themselves.
            return HTTP.send(request.build(), HttpResponse.BodyHandlers.ofString());
        } catch (IOException | InterruptedException e) {
            throw new Tokens.InvalidTokenException(e.toString());
        }
    }

    /** A JSON object, or InvalidTokenException. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> json(String text) {
        try {
            // A top-level JSON array cannot be mapped to a Map and is reported as "Not JSON" too.
            return Models.JSON.readValue(text, Map.class);
        } catch (IOException e) {
            throw new Tokens.InvalidTokenException("Not JSON");
        }
    }

    /** The claims of a compact JWT, unverified. */
    public static Map<String, Object> claims(String token) {
        return part(token, 1);
    }

    private static Map<String, Object> part(String token, int index) {
        try {
            // Index 0 is the header and 1 the payload. A null token becomes the string "null",
            // which has a single part, so asking for part 1 fails as "Malformed token", just like
            // bad Base64.
            return json(new String(Base64.getUrlDecoder().decode(String.valueOf(token).split("\\.")[index]), StandardCharsets.UTF_8));
        } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
            throw new Tokens.InvalidTokenException("Malformed token");
        }
    }

    /** The claims of the provider's token: RS256 signed by a key of its jwksUrl (when validateSignature or required), its issuer, not expired. */
    public static Map<String, Object> verify(IdentityProviderEntity provider, String token, boolean required) {
        Map<String, String> config = provider.getConfig();
        Map<String, Object> claims = claims(token);
        // The signature is checked only when the caller requires it or validateSignature is
        // "true"; issuer and expiry are checked in every case.
        if (required || "true".equals(config.get("validateSignature"))) {
            String[] parts = token.split("\\.");
            Object kid = part(token, 0).get("kid");
            boolean valid = false;
            try {
                // The JWKS is fetched on every call. Only RSA keys are tried, and when the header
                // names a kid, only the key with that kid. valid is ORed, so one key that verifies
                // is enough.
                for (Object key : (List<?>) json(send(HttpRequest.newBuilder(URI.create(String.valueOf(config.get("jwksUrl"))))).body()).get("keys")) {
                    Map<?, ?> jwk = (Map<?, ?>) key;
                    if ("RSA".equals(jwk.get("kty")) && (kid == null || kid.equals(jwk.get("kid")))) {
                        Signature verifier = Signature.getInstance("SHA256withRSA");
                        // n and e are unsigned big-endian Base64url numbers; signum 1 stops a high
                        // leading bit from making them negative.
                        verifier.initVerify(KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(number(jwk.get("n")), number(jwk.get("e")))));
                        // The signed input is the header and payload exactly as they were sent,
                        // not re-encoded.
                        verifier.update((parts[0] + "." + parts[1]).getBytes(StandardCharsets.US_ASCII));
                        valid |= verifier.verify(Base64.getUrlDecoder().decode(parts[2]));
                    }
                }
            } catch (GeneralSecurityException | RuntimeException e) {
                // Any failure while fetching keys or verifying, including a missing keys array,
                // counts as an invalid signature.
                valid = false;
            }
            if (!valid) {
                throw new Tokens.InvalidTokenException("Invalid token signature");
            }
        }
        // The issuer is compared only when one is configured. exp is in seconds, so it is compared
        // with the current milliseconds divided by 1000, and a token without a numeric exp is not
        // treated as expired.
        if (config.get("issuer") != null && !config.get("issuer").equals(claims.get("iss"))
                || claims.get("exp") instanceof Number exp && exp.longValue() < System.currentTimeMillis() / 1000) {
            throw new Tokens.InvalidTokenException("Wrong issuer or expired token");
        }
        return claims;
    }

    private static BigInteger number(Object base64) {
        return new BigInteger(1, Base64.getUrlDecoder().decode(String.valueOf(base64)));
    }

    /** Where the provider sends the browser back: /realms/{realm}/broker/{alias}/endpoint. */
    public static class Endpoint {

        protected final String realmName;
        protected final String alias;

        public Endpoint(String realmName, String alias) {
            this.realmName = realmName;
            this.alias = alias;
        }

        /** The provider's answer: its code exchanged for tokens, the user read from them; an error goes back to the login page. */
        @GET
        public Response authResponse(@QueryParam("state") String state, @QueryParam("code") String code, @QueryParam("error") String error,
                @Context UriInfo uriInfo) {
            // The notes found by state and alias hold the nonce. No notes, an error, or no code
            // fails the login: access_denied shows as an authentication failure, and anything else
            // as an unexpected error.
            Map<String, String> notes = IdentityBrokerService.notes(state, alias);
            if (notes == null || error != null || code == null) {
                return IdentityBrokerService.failed(state, alias, "access_denied".equals(error) ? "identityProviderAuthenticationFailedMessage"
                        : "identityProviderUnexpectedErrorMessage");
            }
            IdentityProviderEntity provider = IdentityBrokerService.provider(Models.realm(realmName), alias);
            Map<String, String> config = provider.getConfig();
            try {
                // redirect_uri is rebuilt as the realm URL plus /broker/{alias}/endpoint to match
                // the one the login sent; a missing clientSecret is sent as an empty string.
                HttpResponse<String> answer = post(config.get("tokenUrl"), Map.of("grant_type", "authorization_code", "code", code, "redirect_uri",
                        PublicRealmResource.url(uriInfo, Models.realm(realmName)) + "/broker/" + alias + "/endpoint", "client_id", config.get("clientId"),
                        "client_secret", config.getOrDefault("clientSecret", "")));
                Map<String, Object> tokens = json(answer.body());
                if (answer.statusCode() != 200 || tokens.get("access_token") == null) {
                    throw new Tokens.InvalidTokenException("No token: " + answer.body());
                }
                Map<String, Object> claims = new HashMap<>();
                if (tokens.get("id_token") != null) {
                    // Called with required false, so the signature is checked only when
                    // validateSignature is on. The nonce must equal the one stored at login, and
                    // aud may be a string equal to the client id or a list that contains it.
                    claims.putAll(verify(provider, (String) tokens.get("id_token"), false));
                    if (!notes.get("broker.nonce").equals(claims.get("nonce")) || !claims.get("aud").equals(config.get("clientId"))
                            && !(claims.get("aud") instanceof List<?> audience && audience.contains(config.get("clientId")))) {
                        throw new Tokens.InvalidTokenException("Wrong nonce or audience");
                    }
                }
                // UserInfo claims are added after the ID token's claims, so for a key present in
                // both the UserInfo value wins.
                if (tokens.get("id_token") == null || provider.getProviderId().equals("oauth2")) {
                    claims.putAll(json(send(HttpRequest.newBuilder(URI.create(config.get("userInfoUrl")))
                            .header("Authorization", "Bearer " + tokens.get("access_token"))).body()));
                }
                // id is used only when there is no sub key at all.
                Object id = claims.getOrDefault("sub", claims.get("id"));
                if (id == null) {
                    throw new Tokens.InvalidTokenException("No subject");
                }
                String email = (String) claims.get("email");
                // The username is preferred_username, else login, else email, else the subject:
                // claims holding only sub 42 give the username "42". The raw token response body
                // goes along with the identity.
                return IdentityBrokerService.authenticated(state, alias, new BrokeredIdentity(String.valueOf(id), (String) claims.getOrDefault(
                        "preferred_username", claims.getOrDefault("login", email == null ? String.valueOf(id) : email)), email,
                        (String) claims.get("given_name"), (String) claims.get("family_name"), claims, answer.body()));
            } catch (Tokens.InvalidTokenException | ClassCastException e) {
                return IdentityBrokerService.failed(state, alias, "identityProviderUnexpectedErrorMessage");
            }
        }
    }
}
