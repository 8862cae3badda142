/*
 * Runs the realm "saml" as a SAML identity provider end to end: sign-in by redirect, POST,
 * IdP-initiated and ECP, logout, artifacts, brokering and refused requests. `realm()` must run
 * before any test, because it fills the shared static fields. It starts the server, creates the
 * users, gets an admin token, registers the SPs from metadata and reads the realm's signing
 * certificate into `idp`. It then builds the brokering realm "saml-sp" from the imported
 * descriptor. The helpers build messages (`metadata`, `authnRequest`, `redirect`, `soap`), and
 * `hidden`, `posted` and `verified` pull SAML messages out of pages and check their signatures
 * against `idp`.
 */
package io.quarkus.runner;

import static io.quarkus.runner.Server.HTTP_PORT;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.cert.X509Certificate;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.Passwords;
import org.keycloak.models.jpa.RealmSetup;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.models.jpa.entities.UserAttributeEntity;
import org.keycloak.models.jpa.entities.UserEntity;
import org.keycloak.protocol.oidc.Tokens;
import org.keycloak.protocol.saml.SamlXml;
import org.w3c.dom.Element;

import io.quarkus.narayana.jta.QuarkusTransaction;

/**
 * The realm "saml" as a SAML identity provider of SPs registered from their metadata: "sp", "signed-sp" (signs its requests),
 * "art-sp" (artifacts); and of realm "saml-sp", which brokers to it (provider "saml-idp").
 */
class SamlTest {

    /**
     * Entity ID of the realm as the IdP; the descriptor must announce exactly this value.
     */
    static final String BASE = "http://localhost:" + HTTP_PORT + "/realms/saml";
    static final String SAML = BASE + "/protocol/saml";
    static final String ACS = "http://localhost/sp/acs";
    static final String SP = "http://localhost:" + HTTP_PORT + "/realms/saml-sp";
    /**
     * RSA key pair of the test SP; its certificate goes into the signed-sp metadata, so the server
     * can check requests signed with the private key.
     */
    static KeyPair spKeys;
    /**
     * The SP private key paired with its certificate, passed to `SamlXml.sign` and `SamlXml.query`
     * to sign requests.
     */
    static SamlXml.Key spKey;
    /**
     * Signing certificate of the saml realm, parsed from its descriptor; each signature check in
     * these tests uses its public key.
     */
    static X509Certificate idp;
    /**
     * Bearer token of saml-admin; `register` and the admin calls read it, so it must be set before
     * the first registration.
     */
    static String admin;

    @BeforeAll
    static void realm() throws Exception {
        // Loads `Server`, which starts the application; the transactions below need its database
        // and container.
        Server.start();
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        spKeys = generator.generateKeyPair();
        // The DER certificate is base64-encoded twice over: once for `spKey` and once for the
        // signed-sp metadata, so the key that signs and the key the server checks with are one
        // pair.
        byte[] der = Tokens.certificate(spKeys, "sp");
        spKey = new SamlXml.Key(spKeys.getPrivate(), SamlXml.certificate(Base64.getEncoder().encodeToString(der)));
        // Each setup step runs in its own new transaction, so it is committed before the HTTP
        // calls that follow look for it.
        QuarkusTransaction.requiringNew().run(() -> {
            RealmEntity realm = RealmSetup.create(Map.of("realm", "saml"));
            UserEntity alice = Models.newUser(realm, "alice");
            alice.setEmail("alice@localhost");
            Passwords.set(alice, "pw");
            UserEntity manager = Models.newUser(realm, "saml-admin");
            Passwords.set(manager, "pw");
            // Granting realm-admin of the realm-management client lets the saml-admin token
            // register clients and call the admin API.
            Models.grant(manager, Models.role(realm.getId(), Models.client(realm, "realm-management").getId(), "realm-admin"));
        });
        admin = OidcTest.json(OidcTest.post("/realms/saml/protocol/openid-connect/token",
                "grant_type=password&client_id=admin-cli&username=saml-admin&password=pw")).get("access_token").asText();
        // Only signed-sp's metadata declares signed requests and carries a certificate; all three
        // registrations must answer 201.
        assertEquals(201, register(metadata("sp", false, null)).statusCode());
        assertEquals(201, register(metadata("signed-sp", true, Base64.getEncoder().encodeToString(der))).statusCode());
        assertEquals(201, register(metadata("art-sp", false, null)).statusCode());
        // Set after registration: art-sp answers with artifacts, and sp can be reached
        // IdP-initiated under the name sp-app.
        QuarkusTransaction.requiringNew().run(() -> {
            org.keycloak.models.jpa.Clients.attribute(Models.client(Models.realm("saml"), "art-sp"), "saml.artifact.binding", "true");
            org.keycloak.models.jpa.Clients.attribute(Models.client(Models.realm("saml"), "sp"), "saml_idp_initiated_sso_url_name", "sp-app");
        });
        String descriptor = Server.get(HTTP_PORT, "/realms/saml/protocol/saml/descriptor").body();
        // The (?s) flag lets the dots span line breaks, so the group captures the certificate text
        // wherever it sits in the descriptor.
        idp = SamlXml.certificate(descriptor.replaceAll("(?s).*<ds:X509Certificate>(.*)</ds:X509Certificate>.*", "$1"));
        String certificate = Base64.getEncoder().encodeToString(idp.getEncoded());
        // Importing a SAML provider from the descriptor URL must yield the same signing
        // certificate the descriptor shows.
        Map<String, String> imported = Models.JSON.readValue(AdminTest.call("POST", "/saml/identity-provider/import-config", admin, Map.of("providerId",
                "saml", "fromUrl", SAML + "/descriptor")).body(), Map.class);
        assertEquals(certificate, imported.get("signingCertificate"));
        // Keeps only these four settings as the broker's provider configuration.
        imported.keySet().retainAll(List.of("singleSignOnServiceUrl", "singleLogoutServiceUrl", "validateSignature", "signingCertificate"));
        // An OIDC import from the discovery document must report the realm's logout endpoint as
        // logoutUrl.
        assertEquals(BASE + "/protocol/openid-connect/logout", Models.JSON.readValue(AdminTest.call("POST", "/saml/identity-provider/import-config", admin,
                Map.of("providerId", "keycloak-oidc", "fromUrl", BASE + "/.well-known/openid-configuration")).body(), Map.class).get("logoutUrl"));
        QuarkusTransaction.requiringNew().run(() -> {
            RealmEntity realm = Models.realm("saml");
            // First and last name give the property mappers added below something to send.
            Models.user(realm, "alice").setFirstName("Alice");
            Models.user(realm, "alice").setLastName("Liddell");
            // The client ID is the saml-sp realm's URL, and it posts assertions to the broker
            // endpoint of provider saml-idp. It carries email, firstName and lastName property
            // mappers, and IdP-initiated sign-in under the name to-sp.
            RealmSetup.addClient(realm, Map.of("clientId", SP, "protocol", "saml", "attributes", Map.of("saml_assertion_consumer_url_post",
                    SP + "/broker/saml-idp/endpoint", "saml_idp_initiated_sso_url_name", "to-sp"), "protocolMappers", List.of("email", "firstName", "lastName").stream().map(name -> Map.of("name",
                    name, "protocol", "saml", "protocolMapper", "saml-user-property-mapper", "config", Map.of("user.attribute", name,
                    "attribute.name", name))).toList()));
            // The brokering realm holds a public OIDC client app and a SAML client sp-app that is
            // reachable IdP-initiated and posts to `ACS`.
            RealmEntity sp = RealmSetup.create(Map.of("realm", "saml-sp", "clients", List.of(Map.of("clientId", "app", "publicClient", true,
                    "redirectUris", List.of(LoginTest.APP + "*")), Map.of("clientId", "sp-app", "protocol", "saml", "attributes", Map.of(
                    "saml_idp_initiated_sso_url_name", "sp-app", "saml_assertion_consumer_url_post", ACS)))));
            BrokerTest.provider(sp, "saml-idp", "saml", imported);
        });
    }

    /**
     * Builds SP metadata with an HTTP-POST logout service, the email NameID format and `ACS` as
     * its consumer service. For example, ("sp", false, null) declares unsigned requests and leaves
     * out the KeyDescriptor, because a null certificate adds no key.
     */
    static String metadata(String entity, boolean signs, String certificate) {
        return "<md:EntityDescriptor xmlns:md=\"urn:oasis:names:tc:SAML:2.0:metadata\" entityID=\"" + entity + "\"><md:SPSSODescriptor"
                + " AuthnRequestsSigned=\"" + signs + "\" protocolSupportEnumeration=\"urn:oasis:names:tc:SAML:2.0:protocol\">"
                + (certificate == null ? "" : "<md:KeyDescriptor use=\"signing\"><ds:KeyInfo xmlns:ds=\"http://www.w3.org/2000/09/xmldsig#\">"
                        + "<ds:X509Data><ds:X509Certificate>" + certificate + "</ds:X509Certificate></ds:X509Data></ds:KeyInfo></md:KeyDescriptor>")
                + "<md:SingleLogoutService Binding=\"urn:oasis:names:tc:SAML:2.0:bindings:HTTP-POST\" Location=\"http://localhost/sp/slo\"/>"
                + "<md:NameIDFormat>urn:oasis:names:tc:SAML:1.1:nameid-format:emailAddress</md:NameIDFormat>"
                + "<md:AssertionConsumerService Binding=\"urn:oasis:names:tc:SAML:2.0:bindings:HTTP-POST\" Location=\"" + ACS + "\" index=\"1\"/>"
                + "</md:SPSSODescriptor></md:EntityDescriptor>";
    }

    /**
     * Registers an SP from its metadata with the admin token; a body that is not metadata answers
     * 400.
     */
    static HttpResponse<String> register(String metadata) throws Exception {
        return Server.send(Server.request(HTTP_PORT, "/realms/saml/clients-registrations/saml2-entity-descriptor")
                .header("Authorization", "Bearer " + admin).header("Content-Type", "application/xml").POST(HttpRequest.BodyPublishers.ofString(metadata)));
    }

    /**
     * Each request carries the ID ID_req1, which tests match against InResponseTo. The issuer
     * picks the client, and the server checks the acs against that client's registered one.
     */
    static String authnRequest(String issuer, String acs) {
        return "<samlp:AuthnRequest xmlns:samlp=\"" + SamlXml.PROTOCOL + "\" xmlns:saml=\"" + SamlXml.ASSERTION + "\" ID=\"ID_req1\" Version=\"2.0\""
                + " IssueInstant=\"2026-01-01T00:00:00Z\" AssertionConsumerServiceURL=\"" + acs + "\"><saml:Issuer>" + issuer + "</saml:Issuer>"
                + "</samlp:AuthnRequest>";
    }

    /** The SAMLResponse of an HTTP-POST form page, its Response's signature verified with the descriptor's certificate. */
    static Element posted(HttpResponse<String> page) {
        // `hidden` takes the form field, and decode gets false as for the POST binding, where
        // `redirect` encodes with true.
        return verified(SamlXml.decode(hidden(page, "SAMLResponse"), false));
    }

    static Element verified(String xml) {
        Element message = SamlXml.parse(xml).getDocumentElement();
        // Fails the test with the XML as message unless the signature checks out with the realm's
        // public key.
        assertTrue(SamlXml.verify(message, idp.getPublicKey()), xml);
        return message;
    }

    /**
     * Wraps the body in a SOAP envelope and posts it to the SAML endpoint plus `path`. The
     * Authorization header is added only when one is given: ECP sends Basic credentials, while
     * artifact resolution sends none.
     */
    static HttpResponse<String> soap(String path, String body, String authorization) throws Exception {
        HttpRequest.Builder request = Server.request(HTTP_PORT, "/realms/saml/protocol/saml" + path).header("Content-Type", "text/xml")
                .POST(HttpRequest.BodyPublishers.ofString(SamlXml.soap(null, body)));
        return Server.send(authorization == null ? request : request.header("Authorization", authorization));
    }

    static String redirect(String xml) {
        // Encodes with the flag true as for the redirect binding, URL-encodes that, and adds
        // RelayState=back, which tests expect echoed back.
        return SAML + "?SAMLRequest=" + URLEncoder.encode(SamlXml.encode(xml, true), StandardCharsets.UTF_8) + "&RelayState=back";
    }

    @Test
    void descriptorCarriesTheRealmCertificate() throws Exception {
        String descriptor = Server.get(HTTP_PORT, "/realms/saml/protocol/saml/descriptor").body();
        assertTrue(descriptor.contains("entityID=\"" + BASE + "\""), descriptor);
        assertTrue(descriptor.contains("Location=\"" + SAML + "/resolve\""), descriptor);
        // The public key stored for the realm must equal the key in the descriptor's certificate.
        assertEquals(QuarkusTransaction.requiringNew().call(() -> Tokens.publicKey(Models.realm("saml"))),
                Base64.getEncoder().encodeToString(idp.getPublicKey().getEncoded()));
    }

    @Test
    void clientFromSpMetadata() throws Exception {
        // The converter turns SP metadata into client JSON, and the ACS of the metadata must
        // become the POST consumer URL.
        HttpResponse<String> converted = Server.send(Server.request(HTTP_PORT, "/admin/realms/saml/client-description-converter")
                .header("Authorization", "Bearer " + admin).header("Content-Type", "text/plain")
                .POST(HttpRequest.BodyPublishers.ofString(metadata("x", true, null))));
        assertTrue(converted.body().contains("\"saml_assertion_consumer_url_post\":\"" + ACS + "\""), converted.body());
        // The AuthnRequestsSigned="true" of signed-sp's metadata was stored as a client that must
        // sign its requests.
        assertEquals("true", QuarkusTransaction.requiringNew().call(() -> Models.attribute(Models.client(Models.realm("saml"), "signed-sp"),
                "saml.client.signature")));
    }

    @Test
    void redirectBindingSignsInThroughTheLoginForm() throws Exception {
        LoginTest.Browser browser = new LoginTest.Browser();
        // An unsigned request from sp is accepted and leads to the login form.
        assertTrue(browser.get(redirect(authnRequest("sp", ACS))).body().contains("name=\"password\""));
        HttpResponse<String> page = browser.submit("username", "alice", "password", "pw");
        // After login the page auto-posts to the ACS and keeps RelayState back.
        assertTrue(page.body().contains("action=\"" + ACS + "\"") && page.body().contains("name=\"RelayState\" value=\"back\""), page.body());
        Element response = posted(page);
        // The answer refers to the request's ID, names alice by email as the metadata's NameID
        // format asks, and is addressed to the issuer.
        assertEquals("ID_req1", response.getAttribute("InResponseTo"));
        assertEquals("alice@localhost", SamlXml.text(response, SamlXml.ASSERTION, "NameID"));
        assertEquals("sp", SamlXml.text(response, SamlXml.ASSERTION, "Audience"));
    }

    @Test
    void postBindingTakesASignedRequest() throws Exception {
        // signed-sp must sign its requests, so the DOM is signed with the SP key and sent by the
        // POST binding, encoded with the flag false.
        Element request = SamlXml.parse(authnRequest("signed-sp", ACS)).getDocumentElement();
        SamlXml.sign(request, spKey);
        LoginTest.Browser browser = new LoginTest.Browser();
        browser.last = browser.client.send(HttpRequest.newBuilder(java.net.URI.create(SAML)).header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(LoginTest.form("SAMLRequest", SamlXml.encode(SamlXml.string(request), false)))).build(),
                HttpResponse.BodyHandlers.ofString());
        assertEquals("signed-sp", SamlXml.text(posted(browser.submit("username", "alice", "password", "pw")), SamlXml.ASSERTION, "Audience"));
    }

    @Test
    void idpInitiatedSignInPostsToTheAcs() throws Exception {
        LoginTest.Browser browser = new LoginTest.Browser();
        // IdP-initiated sign-in through the name sp-app, with no AuthnRequest.
        browser.get(SAML + "/clients/sp-app?RelayState=home");
        HttpResponse<String> page = browser.submit("username", "alice", "password", "pw");
        assertTrue(page.body().contains("name=\"RelayState\" value=\"home\""), page.body());
        // With no request to answer, InResponseTo is empty.
        assertEquals("", posted(page).getAttribute("InResponseTo"));
    }

    @Test
    void logoutRequestEndsTheSession() throws Exception {
        LoginTest.Browser browser = new LoginTest.Browser();
        browser.get(redirect(authnRequest("sp", ACS)));
        // The SessionIndex names the server session that the logout below must end.
        String session = SamlXml.first(posted(browser.submit("username", "alice", "password", "pw")), SamlXml.ASSERTION, "AuthnStatement")
                .getAttribute("SessionIndex");
        // A local JDK HTTP server on a free port hands the body of the first back-channel call to
        // /slo to `told`.
        java.util.concurrent.CompletableFuture<String> told = new java.util.concurrent.CompletableFuture<>();
        com.sun.net.httpserver.HttpServer other = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("localhost", 0), 0);
        other.createContext("/slo", exchange -> {
            told.complete(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(200, -1);
        });
        other.start();
        // other-sp has a SOAP logout URL on that local server, so the server has somewhere to send
        // its back-channel logout.
        QuarkusTransaction.requiringNew().run(() -> RealmSetup.addClient(Models.realm("saml"), Map.of("clientId", "other-sp", "protocol", "saml",
                "attributes", Map.of("saml_idp_initiated_sso_url_name", "other-sp", "saml_assertion_consumer_url_post", ACS,
                        "saml_single_logout_service_url_soap", "http://localhost:" + other.getAddress().getPort() + "/slo"))));
        // Signing in to other-sp with the same browser adds it to alice's session.
        posted(browser.get(SAML + "/clients/other-sp"));
        String logout = "<samlp:LogoutRequest xmlns:samlp=\"" + SamlXml.PROTOCOL + "\" xmlns:saml=\"" + SamlXml.ASSERTION + "\" ID=\"ID_out\""
                + " Version=\"2.0\" IssueInstant=\"2026-01-01T00:00:00Z\"><saml:Issuer>sp</saml:Issuer><saml:NameID>alice@localhost</saml:NameID>"
                + "<samlp:SessionIndex>" + session + "</samlp:SessionIndex></samlp:LogoutRequest>";
        // sp asks for logout by redirect; its answer must be a LogoutResponse to ID_out.
        Element answer = posted(browser.get(SAML + "?SAMLRequest=" + URLEncoder.encode(SamlXml.encode(logout, true), StandardCharsets.UTF_8)));
        assertEquals("LogoutResponse", answer.getLocalName());
        assertEquals("ID_out", answer.getAttribute("InResponseTo"));
        // Waits at most ten seconds for the back-channel request to other-sp.
        Element request = SamlXml.first(SamlXml.parse(told.get(10, java.util.concurrent.TimeUnit.SECONDS)), SamlXml.PROTOCOL, "LogoutRequest");
        other.stop(0);
        // That request is signed by the realm and names the username alice and the same
        // SessionIndex.
        assertTrue(SamlXml.verify(request, idp.getPublicKey()));
        assertEquals("alice", SamlXml.text(request, SamlXml.ASSERTION, "NameID"));
        assertEquals(session, SamlXml.text(request, SamlXml.PROTOCOL, "SessionIndex"));
        // The persisted session is gone, and a new request needs the password again.
        assertEquals(0, Server.count("SELECT COUNT(*) FROM PERSISTENT_USER_SESSION WHERE ID = '" + session + "'"));
        assertTrue(browser.get(redirect(authnRequest("sp", ACS))).body().contains("name=\"password\""));
    }

    @Test
    void ecpAnswersTheResponseInSoap() throws Exception {
        // Gives alice a dept attribute, and the mapper added next on sp copies it into assertions.
        QuarkusTransaction.requiringNew().run(() -> Models.session().persist(new UserAttributeEntity(Models.user(Models.realm("saml"), "alice"),
                "dept", "sales")));
        String sp = QuarkusTransaction.requiringNew().call(() -> Models.client(Models.realm("saml"), "sp").getId());
        assertEquals(201, Server.send(Server.request(HTTP_PORT, "/admin/realms/saml/clients/" + sp + "/protocol-mappers/models").header("Authorization",
                "Bearer " + admin).header("Content-Type", "application/json").POST(HttpRequest.BodyPublishers.ofString("{\"name\":\"dept\","
                + "\"protocolMapper\":\"saml-user-attribute-mapper\",\"config\":{\"user.attribute\":\"dept\"}}"))).statusCode());
        // ECP: the request goes in SOAP with HTTP Basic credentials and no browser or login form.
        HttpResponse<String> answer = soap("", authnRequest("sp", ACS), "Basic " + Base64.getEncoder().encodeToString("alice:pw".getBytes()));
        assertEquals(200, answer.statusCode(), answer.body());
        // The answer carries an ecp:Response header that names the ACS, and a signed SAML
        // Response.
        assertTrue(answer.body().contains("<ecp:Response") && answer.body().contains("AssertionConsumerServiceURL=\"" + ACS + "\""), answer.body());
        Element response = SamlXml.first(SamlXml.parse(answer.body()), SamlXml.PROTOCOL, "Response");
        assertTrue(SamlXml.verify(response, idp.getPublicKey()));
        assertEquals("alice@localhost", SamlXml.text(response, SamlXml.ASSERTION, "NameID"));
        assertEquals("sales", SamlXml.text(response, SamlXml.ASSERTION, "AttributeValue"));
    }

    @Test
    void artifactResolvesToTheResponseOnce() throws Exception {
        LoginTest.Browser browser = new LoginTest.Browser();
        browser.get(redirect(authnRequest("art-sp", ACS)));
        HttpResponse<String> back = browser.submit("username", "alice", "password", "pw");
        // The reply carries SAMLart and RelayState instead of a Response; the artifact is
        // URL-decoded before it goes into the ArtifactResolve.
        String artifact = URLDecoder.decode(LoginTest.param(back, "SAMLart"), StandardCharsets.UTF_8);
        assertEquals("back", LoginTest.param(back, "RelayState"));
        String resolve = "<samlp:ArtifactResolve xmlns:samlp=\"" + SamlXml.PROTOCOL + "\" xmlns:saml=\"" + SamlXml.ASSERTION + "\" ID=\"ID_ar\""
                + " Version=\"2.0\" IssueInstant=\"2026-01-01T00:00:00Z\"><saml:Issuer>art-sp</saml:Issuer><samlp:Artifact>" + artifact
                + "</samlp:Artifact></samlp:ArtifactResolve>";
        // Resolving by SOAP without credentials returns an ArtifactResponse that is signed and
        // wraps a Response that is signed as well.
        Element resolved = SamlXml.first(SamlXml.parse(soap("/resolve", resolve, null).body()), SamlXml.PROTOCOL, "ArtifactResponse");
        assertTrue(SamlXml.verify(resolved, idp.getPublicKey()));
        assertTrue(SamlXml.verify(SamlXml.child(resolved, SamlXml.PROTOCOL, "Response"), idp.getPublicKey()));
        // A second resolve of the same artifact still answers, but with no Response inside, so
        // each artifact yields the Response only once.
        assertNull(SamlXml.child(SamlXml.first(SamlXml.parse(soap("/resolve", resolve, null).body()), SamlXml.PROTOCOL, "ArtifactResponse"),
                SamlXml.PROTOCOL, "Response"));
    }

    @Test
    void aSecondRealmBrokersToThisOneBySaml() throws Exception {
        BrokerTest.Browser browser = new BrokerTest.Browser();
        // With kc_idp_hint=saml-idp, the saml-sp realm sends the browser on to the saml realm's
        // SAML endpoint.
        assertTrue(browser.get(SP + "/protocol/openid-connect/auth?client_id=app&response_type=code&scope=openid&kc_idp_hint=saml-idp&redirect_uri="
                + URLEncoder.encode(LoginTest.APP, StandardCharsets.UTF_8)).uri().toString().startsWith(SAML));
        HttpResponse<String> form = browser.submit("username", "alice", "password", "pw");
        // The session index is read from the assertion that the IdP posts to the broker.
        String session = SamlXml.first(posted(form), SamlXml.ASSERTION, "AuthnStatement").getAttribute("SessionIndex");
        // Posting that SAMLResponse and RelayState to the broker finishes the sign-in with a code
        // for app.
        HttpResponse<String> back = browser.submit("SAMLResponse", hidden(form, "SAMLResponse"), "RelayState", hidden(form, "RelayState"));
        assertTrue(LoginTest.param(back, "code") != null, back.body());
        // Brokering linked alice's federated identity once and opened one session in saml-sp.
        assertEquals(1, Server.count(BrokerTest.fedUser("saml-idp", "alice")));
        String sessions = "SELECT COUNT(*) FROM PERSISTENT_USER_SESSION s JOIN USER_ENTITY u ON s.USER_ID = u.ID JOIN REALM r ON u.REALM_ID = r.ID"
                + " WHERE r.NAME = 'saml-sp' AND u.USERNAME = 'alice'";
        assertEquals(1, Server.count(sessions));

        // The IdP ends the session by sending, with issuer `BASE` and signed with the saml realm's
        // own key, a LogoutRequest to the broker endpoint.
        Element logout = SamlXml.message(BASE, "LogoutRequest", null, null, null, "<saml:NameID>alice</saml:NameID><samlp:SessionIndex>"
                + session + "</samlp:SessionIndex>");
        SamlXml.sign(logout, QuarkusTransaction.requiringNew().call(() -> SamlXml.Key.of(Models.realm("saml"))));
        HttpResponse<String> answer = Server.send(Server.request(HTTP_PORT, "/realms/saml-sp/broker/saml-idp/endpoint").header("Content-Type",
                "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(LoginTest.form("SAMLRequest",
                SamlXml.encode(SamlXml.string(logout), false)))));
        // The broker answers with a form posting back to the IdP's SAML endpoint, and alice's
        // saml-sp session is gone.
        assertTrue(answer.body().contains("action=\"" + SAML + "\""), answer.body());
        assertEquals(0, Server.count(sessions));
    }

    @Test
    void anUnaskedResponseSignsTheBrokeringRealmsClientIn() throws Exception {
        LoginTest.Browser browser = new LoginTest.Browser();
        // IdP-initiated sign-in to the to-sp client yields an assertion that nobody asked for,
        // addressed to the broker.
        browser.get(SAML + "/clients/to-sp");
        HttpResponse<String> form = browser.submit("username", "alice", "password", "pw");
        BrokerTest.Browser sp = new BrokerTest.Browser();
        // A fresh browser posts that response to the broker endpoint under clients/sp-app, the
        // IdP-initiated name of saml-sp's own SAML client.
        HttpResponse<String> page = sp.follow(sp.browser.client.send(HttpRequest.newBuilder(java.net.URI.create(SP + "/broker/saml-idp/endpoint/clients/sp-app"))
                .header("Content-Type", "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(LoginTest.form("SAMLResponse",
                hidden(form, "SAMLResponse")))).build(), HttpResponse.BodyHandlers.ofString()));
        // saml-sp then signs alice in to sp-app and posts to its ACS a response whose Audience is
        // sp-app.
        assertTrue(page.body().contains("action=\"" + ACS + "\""), page.body());
        assertEquals("sp-app", SamlXml.text(SamlXml.parse(SamlXml.decode(hidden(page, "SAMLResponse"), false)), SamlXml.ASSERTION, "Audience"));
    }

    /**
     * Finds the first name="…" value="…" pair in that order and fails the test if there is none.
     * Only &amp; is unescaped; for example, name="RelayState" value="back" gives back.
     */
    static String hidden(HttpResponse<String> page, String name) {
        Matcher value = Pattern.compile("name=\"" + name + "\" value=\"([^\"]*)\"").matcher(page.body());
        assertTrue(value.find(), page.body());
        return value.group(1).replace("&amp;", "&");
    }

    @Test
    void badRequestsAreRefused() throws Exception {
        LoginTest.Browser browser = new LoginTest.Browser();
        // An issuer that no client knows is refused with "Invalid Requester".
        HttpResponse<String> unknown = browser.get(redirect(authnRequest("nobody", ACS)));
        assertEquals(400, unknown.statusCode());
        assertTrue(unknown.body().contains("Invalid Requester"), unknown.body());
        // A consumer URL that differs from the registered one is refused, and so is an unsigned
        // request from signed-sp.
        assertEquals(400, browser.get(redirect(authnRequest("sp", "http://elsewhere/acs"))).statusCode());
        assertEquals(400, browser.get(redirect(authnRequest("signed-sp", ACS))).statusCode());
        // A signed redirect query is accepted; changing its RelayState is refused, so the
        // signature covers RelayState.
        String signed = SamlXml.query("SAMLRequest", authnRequest("signed-sp", ACS), "back", spKey);
        assertEquals(200, browser.get(SAML + "?" + signed).statusCode());
        assertEquals(400, browser.get(SAML + "?" + signed.replace("RelayState=back", "RelayState=evil")).statusCode());
        Element request = SamlXml.parse(authnRequest("signed-sp", ACS)).getDocumentElement();
        SamlXml.sign(request, spKey);
        // The ACS is changed after signing, so the signature no longer matches and the request is
        // refused.
        String tampered = SamlXml.string(request).replace(ACS, ACS + "x");
        assertEquals(400, browser.client.send(HttpRequest.newBuilder(java.net.URI.create(SAML)).header("Content-Type",
                "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(LoginTest.form("SAMLRequest",
                SamlXml.encode(tampered, false)))).build(), HttpResponse.BodyHandlers.ofString()).statusCode());
        // An unknown IdP-initiated name is refused, a wrong Basic password gets 401, a resolve
        // that is not SAML is refused, and so is metadata that is not metadata.
        assertEquals(400, browser.get(SAML + "/clients/nothing").statusCode());
        assertEquals(401, soap("", authnRequest("sp", ACS), "Basic " + Base64.getEncoder().encodeToString("alice:bad".getBytes())).statusCode());
        assertEquals(400, soap("/resolve", "<x/>", null).statusCode());
        assertEquals(400, register("<not-metadata/>").statusCode());
    }
}
