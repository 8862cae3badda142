/*
 * Tests a realm named vc over HTTP in three areas: a docker-v2 auth endpoint that issues signed
 * registry tokens, a credential-offer flow that ends in an issued credential, and the registration
 * of oid4vc clients. The @BeforeAll method starts the server once. In one new transaction it then
 * creates the realm, a user with a password and the manage-clients role, a public password-grant
 * client, a docker-v2 client, and an oid4vc client with two credential configurations. Tests get
 * bearer tokens from aliceToken and check signatures with verified, which fetches the realm's
 * published keys on every call. All tests share the one realm, and the registration test deletes
 * the client it adds.
 */
package io.quarkus.runner;

import static io.quarkus.runner.ClientRegistrationTest.send;
import static io.quarkus.runner.OidcTest.assertError;
import static io.quarkus.runner.OidcTest.claims;
import static io.quarkus.runner.OidcTest.json;
import static io.quarkus.runner.OidcTest.post;
import static io.quarkus.runner.Server.HTTP_PORT;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigInteger;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.RSAPublicKeySpec;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.Passwords;
import org.keycloak.models.jpa.RealmSetup;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.models.jpa.entities.UserEntity;

import com.fasterxml.jackson.databind.JsonNode;

import io.quarkus.narayana.jta.QuarkusTransaction;

/** Docker registry tokens and verifiable credentials in a realm with a user, a docker-v2 client and an oid4vc client. */
class DockerVcTest {

    /**
     * Path prefix of the realm's oid4vc endpoints; tests append credential-offer-uri or credential
     * to it.
     */
    static final String VC = "/realms/vc/protocol/oid4vc/";

    @BeforeAll
    static void realm() {
        Server.start();
        // Setup runs in its own new transaction, so the realm, user and clients exist before any
        // test's HTTP request arrives.
        QuarkusTransaction.requiringNew().run(() -> {
            RealmEntity realm = RealmSetup.create(Map.of("realm", "vc"));
            UserEntity alice = Models.newUser(realm, "alice");
            alice.setEmail("alice@example.test");
            alice.setFirstName("Alice");
            Passwords.set(alice, "pw");
            // The registration test posts to the oid4vc client-registration endpoint with alice's
            // token, and this grant of manage-clients from realm-management is the role alice
            // holds for that.
            Models.grant(alice, Models.role(realm.getId(), Models.client(realm, "realm-management").getId(), "manage-clients"));
            RealmSetup.addClient(realm, Map.of("clientId", "cli", "publicClient", true, "directAccessGrantsEnabled", true));
            RealmSetup.addClient(realm, Map.of("clientId", "registry", "protocol", "docker-v2"));
            // The client id is a DID. Its attributes declare one configuration per vc.<id>.format
            // and vc.<id>.claims pair: IdentityCredential as vc+sd-jwt over two claims, and
            // EmailCredential as jwt_vc_json over email. The offer test loops over exactly these
            // two ids.
            RealmSetup.addClient(realm, Map.of("clientId", "did:web:issuer.test", "protocol", "oid4vc", "publicClient", true,
                    "attributes", Map.of("vc.IdentityCredential.format", "vc+sd-jwt", "vc.IdentityCredential.claims", "email,firstName",
                            "vc.EmailCredential.format", "jwt_vc_json", "vc.EmailCredential.claims", "email")));
        });
    }

    /** Whether the JWT's signature verifies with the realm's published key. */
    static boolean verified(String jwt) throws Exception {
        // Only the first key in the JWKS is used. Its n and e are base64url, and BigInteger(1,
        // ...) reads them as unsigned, so a leading high bit cannot make the modulus negative.
        JsonNode key = json(Server.get(HTTP_PORT, "/realms/vc/protocol/openid-connect/certs")).get("keys").get(0);
        Base64.Decoder b64 = Base64.getUrlDecoder();
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initVerify(KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(
                new BigInteger(1, b64.decode(key.get("n").asText())), new BigInteger(1, b64.decode(key.get("e").asText())))));
        // The signed input is everything before the last dot (header and payload) as ASCII bytes,
        // and the part after the last dot is the raw signature.
        signature.update(jwt.substring(0, jwt.lastIndexOf('.')).getBytes(StandardCharsets.US_ASCII));
        return signature.verify(b64.decode(jwt.substring(jwt.lastIndexOf('.') + 1)));
    }

    /**
     * Every call makes a new password-grant request through the public client cli and returns a
     * fresh access token.
     */
    static String aliceToken() throws Exception {
        return json(post("/realms/vc/protocol/openid-connect/token", "grant_type=password&client_id=cli&username=alice&password=pw"))
                .get("access_token").asText();
    }

    @Test
    void dockerTokenGrantsTheAskedRepositoryActions() throws Exception {
        // The scope names one repository and one action, and the token's first access entry must
        // echo exactly that type, name and action list.
        String auth = "/realms/vc/protocol/docker-v2/auth?service=registry&scope=repository:app:pull";
        // Credentials go as HTTP Basic, Base64 of username:password.
        HttpResponse<String> response = send("GET", auth, "Basic " + Base64.getEncoder().encodeToString("alice:pw".getBytes()), null);
        assertEquals(200, response.statusCode(), response.body());
        String token = json(response).get("token").asText();
        assertTrue(verified(token));
        JsonNode access = claims(token).get("access").get(0);
        // The actions node prints as a JSON array, so the joined string reads repository app
        // ["pull"].
        assertEquals("repository app [\"pull\"]", access.get("type").asText() + " " + access.get("name").asText() + " " + access.get("actions"));
        // A wrong password gives 401, and the next check shows that an unknown service gives 400
        // even with valid credentials.
        assertEquals(401, send("GET", auth, "Basic " + Base64.getEncoder().encodeToString("alice:bad".getBytes()), null).statusCode());
        assertEquals(400, send("GET", auth.replace("=registry", "=nope"), "Basic " + Base64.getEncoder().encodeToString("alice:pw".getBytes()), null)
                .statusCode());
    }

    @Test
    void offerLeadsOnceToAPreAuthorizedCodeAndTheUsersCredential() throws Exception {
        // Each configured type runs the whole chain: offer URI, single-use offer, pre-authorized
        // code, single-use token exchange, and finally the issued credential.
        for (String id : List.of("IdentityCredential", "EmailCredential")) {
            JsonNode uri = json(send("GET", VC + "credential-offer-uri?credential_configuration_id=" + id, aliceToken(), null));
            // The offer URL is the issuer field followed by the nonce. The regex below strips
            // scheme and host so that send gets a path on the test server.
            String offerUrl = uri.get("issuer").asText() + uri.get("nonce").asText();
            JsonNode offer = json(send("GET", offerUrl.replaceAll("^http://[^/]+", ""), null, null));
            assertEquals(id, offer.get("credential_configuration_ids").get(0).asText());
            // A second fetch of the same offer must fail with invalid_request.
            assertError(send("GET", offerUrl.replaceAll("^http://[^/]+", ""), null, null), 400, "invalid_request");
            String code = offer.get("grants").get("urn:ietf:params:oauth:grant-type:pre-authorized_code").get("pre-authorized_code").asText();
            String grant = "grant_type=urn:ietf:params:oauth:grant-type:pre-authorized_code&pre-authorized_code=" + code;
            String access = json(post("/realms/vc/protocol/openid-connect/token", grant)).get("access_token").asText();
            // Redeeming the same pre-authorized code again is refused with invalid_grant.
            assertError(post("/realms/vc/protocol/openid-connect/token", grant), 400, "invalid_grant");
            HttpResponse<String> issued = send("POST", VC + "credential", access, "{\"credential_configuration_id\":\"" + id + "\"}");
            assertEquals(200, issued.statusCode(), issued.body());
            // Splitting on ~ separates an SD-JWT into its signed JWT and its disclosures, while a
            // plain JWT yields one element. Index 0 is therefore the JWT in both formats.
            String[] credential = json(issued).get("credential").asText().split("~");
            assertTrue(verified(credential[0]));
            if (id.equals("EmailCredential")) {
                assertEquals("alice@example.test", claims(credential[0]).get("vc").get("credentialSubject").get("email").asText());
            } else {
                // Both configured claims are hidden, giving two digests in _sd. The disclosure at
                // index 2 decodes to a JSON array of salt, name and value. The regex drops the
                // salt so that the rest reads ["firstName","Alice"].
                assertEquals(2, claims(credential[0]).get("_sd").size());
                assertEquals("[\"firstName\",\"Alice\"]", new String(Base64.getUrlDecoder().decode(credential[2])).replaceAll("^\\[\"[^\"]+\",", "["));
            }
        }
        // After the loop, an empty request body is refused as unsupported_credential_type, and an
        // offer for an unknown configuration id is refused as invalid_credential_request.
        assertError(send("POST", VC + "credential", aliceToken(), "{}"), 400, "unsupported_credential_type");
        assertError(send("GET", VC + "credential-offer-uri?credential_configuration_id=nope", aliceToken(), null), 400, "invalid_credential_request");
    }

    @Test
    void oid4vcClientsAreRegisteredWithTheirCredentialConfigurations() throws Exception {
        String reg = "/realms/vc/clients-registrations/oid4vc";
        // Registers a wallet client by DID with one Badge configuration. The response echoes the
        // claims and carries a registrationAccessToken.
        HttpResponse<String> created = send("POST", reg, aliceToken(), "{\"clientDid\":\"did:web:wallet.test\",\"supportedVCTypes\":"
                + "[{\"id\":\"Badge\",\"format\":\"jwt_vc_json\",\"claims\":[\"email\"]}]}");
        assertEquals(201, created.statusCode(), created.body());
        assertEquals("[\"email\"]", json(created).get("supportedVCTypes").get(0).get("claims").toString());
        String issuer = "/realms/vc/.well-known/openid-credential-issuer";
        assertEquals("jwt_vc_json", json(Server.get(HTTP_PORT, issuer)).get("credential_configurations_supported").get("Badge").get("format").asText());
        // Update and delete authenticate with the registration access token, not alice's token.
        // The update returns a new token, and the delete uses that one.
        HttpResponse<String> updated = send("PUT", reg + "/did:web:wallet.test", json(created).get("registrationAccessToken").asText(),
                "{\"name\":\"Wallet\",\"supportedVCTypes\":[{\"id\":\"Badge\",\"format\":\"vc+sd-jwt\"}]}");
        assertEquals("Wallet", json(updated).get("name").asText(), updated.body());
        // The issuer metadata follows each change: Badge's format becomes vc+sd-jwt after the
        // update and is gone after the delete.
        assertEquals("vc+sd-jwt", json(Server.get(HTTP_PORT, issuer)).get("credential_configurations_supported").get("Badge").get("format").asText());
        assertEquals(204, send("DELETE", reg + "/did:web:wallet.test", json(updated).get("registrationAccessToken").asText(), null).statusCode());
        assertFalse(Server.get(HTTP_PORT, issuer).body().contains("Badge"));
    }
}
