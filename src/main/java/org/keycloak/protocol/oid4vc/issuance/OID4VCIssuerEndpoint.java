/*
 * Runs a four-step pre-authorized issuance whose only shared state is the JSON data of one client
 * session. getCredentialOfferURI creates that session and stores "offer" and "configuration" in
 * it. getCredentialOffer consumes "offer" and has TokenManager add "code" and "codeExpires";
 * preAuthorized consumes the code for an access token, and requestCredential reads "configuration"
 * back through that token. Nonce and code are both strings "{value}.{client session id}" that
 * session() splits and checks against the stored value, so removing a key makes each step usable
 * once. metadata and requestCredential rebuild the configurations from client attributes on every
 * call.
 */
package org.keycloak.protocol.oid4vc.issuance;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.HeaderParam;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.core.HttpHeaders;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.UriInfo;

import org.hibernate.Session;
import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.entities.ClientAttributeEntity;
import org.keycloak.models.jpa.entities.ClientEntity;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.models.jpa.entities.UserEntity;
import org.keycloak.models.jpa.session.PersistentClientSessionEntity;
import org.keycloak.models.jpa.session.PersistentUserSessionEntity;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.protocol.oidc.Tokens;
import org.keycloak.services.resources.PublicRealmResource;

import static org.keycloak.protocol.oidc.TokenManager.error;

/**
 * OpenID for Verifiable Credential Issuance, under /realms/{realm}/protocol/oid4vc. The credential
 * configurations are the attributes "vc.{id}.{key}" of the realm's clients of protocol oid4vc
 * (format jwt_vc_json or vc+sd-jwt, scope, vct, claims: the user's fields and attributes the
 * credential holds, comma separated). A signed-in user asks for an offer URI; the offer, fetched
 * once, holds a pre-authorized code; the token endpoint turns the code into an access token for the
 * credential endpoint, which answers the user's credential signed with the realm's RS256 key. The
 * offer and the code live in the data of a client session of the offering client.
 */
public class OID4VCIssuerEndpoint {

    /**
     * Grant type name; getCredentialOffer uses it as the key of the offer's grants entry that
     * holds the pre-authorized code.
     */
    public static final String PRE_AUTHORIZED_CODE = "urn:ietf:params:oauth:grant-type:pre-authorized_code";
    /**
     * Base64url without '=' padding, used for the SD-JWT disclosures and their digests.
     */
    private static final Base64.Encoder B64URL = Base64.getUrlEncoder().withoutPadding();

    private final RealmEntity realm;

    public OID4VCIssuerEndpoint(RealmEntity realm) {
        this.realm = realm;
    }

    /** The offer URI of a credential configuration for the user of the bearer token: issuer and nonce, whose concatenation is the offer's URL. */
    @GET
    @Path("credential-offer-uri")
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, Object> getCredentialOfferURI(@QueryParam("credential_configuration_id") String id,
            @HeaderParam(HttpHeaders.AUTHORIZATION) String authorization, @Context UriInfo uriInfo) {
        // Fails with 401 invalid_token before any lookup when the bearer token does not check out;
        // the token's user becomes the user of the new session.
        TokenManager.Checked checked = checked(authorization);
        // A null or unknown id finds nothing, since the map only holds ids read from client
        // attributes.
        Map<String, String> configuration = configurations(realm).get(id);
        if (configuration == null) {
            throw error(400, "invalid_credential_request", "Unknown credential configuration " + id);
        }
        // A fresh user session for the configuration's client, not the token's client, granted the
        // configuration's scope; a missing scope is stored as empty by startSession.
        PersistentClientSessionEntity clientSession = TokenManager.startSession(realm, checked.user(),
                Models.client(realm, configuration.get("client")), configuration.get("scope"), false);
        Map<String, Object> data = TokenManager.data(clientSession);
        // Random offer value; joined with the client session id it forms the nonce, so the nonce
        // alone locates the session and is matched against this stored value.
        String offer = Tokens.id();
        data.put("offer", offer);
        data.put("configuration", id);
        TokenManager.setData(clientSession, data);
        // The offer's URL is issuer plus nonce, e.g. offer o and session s give
        // ".../credential-offer/o.s", the path getCredentialOffer reads.
        return Map.of("issuer", PublicRealmResource.url(uriInfo, realm) + "/protocol/oid4vc/credential-offer/", "nonce", offer + "." + clientSession.getId());
    }

    /** The credential offer of a nonce, once: the configuration offered and a pre-authorized code. */
    @GET
    @Path("credential-offer/{nonce}")
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, Object> getCredentialOffer(@PathParam("nonce") String nonce, @Context UriInfo uriInfo) {
        // Answers 400 invalid_request unless the nonce's value equals the stored "offer", which
        // the first fetch removes.
        PersistentClientSessionEntity clientSession = session(realm, nonce, "offer", "invalid_request");
        Map<String, Object> data = TokenManager.data(clientSession);
        data.remove("offer");
        // Saved before createCode, which reads the data afresh; without it the code would be
        // written over the old data and the offer would stay fetchable.
        TokenManager.setData(clientSession, data);
        // Stores "code" and "codeExpires" in the same session data and returns "{code}.{session
        // id}"; no redirect URI, nonce or PKCE challenge is bound to it.
        String code = TokenManager.createCode(realm, clientSession, null, null, null, null);
        Map<String, Object> offer = new LinkedHashMap<>();
        offer.put("credential_issuer", PublicRealmResource.url(uriInfo, realm));
        // The local data was read before createCode but still holds "configuration", set by
        // getCredentialOfferURI.
        offer.put("credential_configuration_ids", List.of(data.get("configuration")));
        offer.put("grants", Map.of(PRE_AUTHORIZED_CODE, Map.of("pre-authorized_code", code)));
        return offer;
    }

    /** The token endpoint's pre-authorized_code grant: the code, once and in time, for an access token of the offer's session. */
    public static Response preAuthorized(RealmEntity realm, String code, HttpHeaders headers, UriInfo uriInfo) {
        // The code has the form "{code}.{session id}" from createCode; a mismatch with the stored
        // "code", including a second use, answers 400 invalid_grant.
        PersistentClientSessionEntity clientSession = session(realm, code, "code", "invalid_grant");
        Map<String, Object> data = TokenManager.data(clientSession);
        // Expired once codeExpires, stored as now plus the realm's access code lifespan, is before
        // the current second: a stored 1060 still passes at 1060 and fails from 1061 on.
        if (((Number) data.remove("codeExpires")).intValue() < TokenManager.now()) {
            throw error(400, "invalid_grant", "Code not valid");
        }
        // Dropping code and codeExpires and saving makes a second exchange of the same code fail
        // in session().
        data.remove("code");
        TokenManager.setData(clientSession, data);
        Session session = Models.session();
        // The user is the one of the offer's user session, not anyone named in the request.
        UserEntity user = session.get(UserEntity.class, session.get(PersistentUserSessionEntity.class, clientSession.getUserSessionId()).getUserId());
        // With withRefreshToken false the answer holds an access token, plus an ID token only when
        // the scope claim starts with openid, and no refresh token.
        return TokenManager.tokenResponse(uriInfo, headers, realm, session.get(ClientEntity.class, clientSession.getClientId()), user, clientSession, false);
    }

    /** The user's credential of the configuration the token's offer names, as that configuration's format says. */
    @POST
    @Path("credential")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, Object> requestCredential(Map<String, Object> request, @HeaderParam(HttpHeaders.AUTHORIZATION) String authorization,
            @Context UriInfo uriInfo) {
        // The token must carry sid and azp of a live session; its client session is the one
        // created for the offer, whose data names the configuration.
        TokenManager.Checked checked = checked(authorization);
        Object id = TokenManager.data(checked.clientSession()).get("configuration");
        // The request may name the configuration under either key; naming neither falls back to
        // the token's own id, so an empty request passes the check below.
        Object asked = request.getOrDefault("credential_configuration_id", request.getOrDefault("credential_identifier", id));
        Map<String, String> configuration = configurations(realm).get(id);
        // Refused when the token's session names no current configuration or the request names
        // another one.
        if (configuration == null || !id.equals(asked)) {
            throw error(400, "unsupported_credential_type", "The token is for no credential " + asked);
        }
        UserEntity user = checked.user();
        Map<String, Object> subject = new LinkedHashMap<>();
        // The claims setting is a comma list: "email, dept," gives email, dept and a trailing
        // empty entry that is skipped; names other than the four user fields read the first value
        // of the user attribute of that name.
        for (String claim : configuration.getOrDefault("claims", "").split(",")) {
            Object value = switch (claim.trim()) {
                case "" -> null;
                case "username" -> user.getUsername();
                case "email" -> user.getEmail();
                case "firstName" -> user.getFirstName();
                case "lastName" -> user.getLastName();
                default -> Models.attributes(user, claim.trim()).stream().findFirst().orElse(null);
            };
            // Claims without a value are left out of the credential.
            if (value != null) {
                subject.put(claim.trim(), value);
            }
        }
        // One timestamp serves iat, nbf and, for jwt_vc_json, the issuanceDate.
        int now = TokenManager.now();
        Map<String, Object> claims = new LinkedHashMap<>();
        claims.put("iss", PublicRealmResource.url(uriInfo, realm));
        claims.put("sub", user.getId());
        claims.put("iat", now);
        claims.put("nbf", now);
        claims.put("jti", Tokens.id());
        // Only jwt_vc_json gets the W3C data model in a vc claim; any other format, or none,
        // yields an SD-JWT below, matching metadata's default of vc+sd-jwt.
        if ("jwt_vc_json".equals(configuration.get("format"))) {
            // The subject id is added only in this branch, so an SD-JWT credential names the user
            // only through sub.
            subject.put("id", user.getId());
            claims.put("vc", Map.of("@context", List.of("https://www.w3.org/2018/credentials/v1"), "type", List.of("VerifiableCredential", id),
                    "issuer", claims.get("iss"), "issuanceDate", Instant.ofEpochSecond(now).toString(), "credentialSubject", subject));
            return Map.of("credential", Tokens.sign(realm, claims, "RS256"));
        }
        // vct falls back to the configuration id, as in metadata.
        claims.put("vct", configuration.getOrDefault("vct", (String) id));
        claims.put("_sd_alg", "sha-256");
        List<String> digests = new ArrayList<>();
        StringBuilder disclosures = new StringBuilder();
        try {
            for (Map.Entry<String, Object> claim : subject.entrySet()) {
                // Each disclosure is the base64url of the JSON array [salt, name, value] with a
                // fresh random salt, so equal values still give different digests.
                String disclosure = B64URL.encodeToString(Models.JSON.writeValueAsBytes(List.of(Tokens.id(), claim.getKey(), claim.getValue())));
                // The digest covers the ASCII bytes of the encoded disclosure string, the same
                // string appended after a '~' below.
                digests.add(B64URL.encodeToString(MessageDigest.getInstance("SHA-256").digest(disclosure.getBytes(StandardCharsets.US_ASCII))));
                disclosures.append(disclosure).append('~');
            }
        } catch (IOException | NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        // Sorted by value so the digest order says nothing about the order of claims in the
        // subject.
        digests.sort(null);
        claims.put("_sd", digests);
        // Signed JWT followed by each disclosure with a '~' after each: two claims give
        // jwt~d1~d2~, none give jwt~.
        return Map.of("credential", Tokens.sign(realm, claims, "RS256", "vc+sd-jwt") + "~" + disclosures);
    }

    /** The credential issuer metadata (the realm's openid-credential-issuer document). */
    public static Map<String, Object> metadata(RealmEntity realm, UriInfo uriInfo) {
        // Both the issuer and the single authorization server are this realm's public URL.
        String issuer = PublicRealmResource.url(uriInfo, realm);
        Map<String, Object> supported = new LinkedHashMap<>();
        configurations(realm).forEach((id, configuration) -> {
            Map<String, Object> entry = new LinkedHashMap<>();
            // A configuration without format is advertised as vc+sd-jwt, the format
            // requestCredential produces for it.
            String format = configuration.getOrDefault("format", "vc+sd-jwt");
            entry.put("format", format);
            entry.put("scope", configuration.getOrDefault("scope", id));
            entry.put("credential_signing_alg_values_supported", List.of("RS256"));
            if (format.equals("jwt_vc_json")) {
                entry.put("credential_definition", Map.of("type", List.of("VerifiableCredential", id)));
            } else {
                entry.put("vct", configuration.getOrDefault("vct", id));
            }
            supported.put(id, entry);
        });
        Map<String, Object> metadata = new LinkedHashMap<>();
        metadata.put("credential_issuer", issuer);
        metadata.put("credential_endpoint", issuer + "/protocol/oid4vc/credential");
        metadata.put("authorization_servers", List.of(issuer));
        metadata.put("credential_configurations_supported", supported);
        return metadata;
    }

    /** The realm's credential configurations by id: their settings, and "client" the client id that holds them. */
    static Map<String, Map<String, String>> configurations(RealmEntity realm) {
        // Keeps the query's order by attribute name, so ids appear in the order of their first
        // attribute.
        Map<String, Map<String, String>> configurations = new LinkedHashMap<>();
        for (ClientAttributeEntity attribute : Models.session().createQuery("select a from ClientAttributeEntity a join a.client c where c.realmId = :realm"
                + " and c.protocol = 'oid4vc' and a.name like 'vc.%' order by a.name", ClientAttributeEntity.class).setParameter("realm", realm.getId()).list()) {
            String name = attribute.getName();
            // The id lies between "vc." and the last dot, the key after it: "vc.pid.format" gives
            // id pid, "vc.a.b.scope" gives id a.b; "vc.format" and "vc..x" have their last dot at
            // index 3 or less and are ignored.
            int key = name.lastIndexOf('.');
            if (key > 3) {
                Map<String, String> configuration = configurations.computeIfAbsent(name.substring(3, key), id -> new HashMap<>());
                configuration.put(name.substring(key + 1), attribute.getValue());
                // Written after the setting, so a "vc.{id}.client" attribute is replaced by the
                // holding client's client id.
                configuration.put("client", attribute.getClient().getClientId());
            }
        }
        return configurations;
    }

    /**
     * Turns an InvalidTokenException from reading or checking the bearer token into 401
     * invalid_token with its message.
     */
    private TokenManager.Checked checked(String authorization) {
        try {
            return TokenManager.check(realm, Tokens.bearer(authorization));
        } catch (Tokens.InvalidTokenException e) {
            throw error(401, "invalid_token", e.getMessage());
        }
    }

    /** The client session of a "{value}.{session id}" string whose data holds the value under the key; 400 with that error otherwise. */
    private static PersistentClientSessionEntity session(RealmEntity realm, String value, String key, String error) {
        // Splits on the first dot only: "a.b.c" gives value a and session id "b.c"; null or
        // dotless input finds no session.
        String[] parts = value == null ? new String[0] : value.split("\\.", 2);
        PersistentClientSessionEntity clientSession = parts.length == 2 ? Models.session().get(PersistentClientSessionEntity.class, parts[1]) : null;
        // The stored value must equal the given one and the session's client must belong to this
        // realm, so a session id from another realm is refused.
        if (clientSession == null || !parts[0].equals(TokenManager.data(clientSession).get(key))
                || !realm.getId().equals(Models.session().get(ClientEntity.class, clientSession.getClientId()).getRealmId())) {
            throw error(400, error, "Not valid: " + key);
        }
        return clientSession;
    }
}
