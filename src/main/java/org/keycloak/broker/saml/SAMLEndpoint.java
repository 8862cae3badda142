/*
 * Acts as the realm's service-provider side of a SAML brokered login. Every browser-facing binding
 * funnels into handle, which decodes the message, checks the issuer and, when configured, the
 * signature, then dispatches by element name. A successful Response goes to brokered, or, on the
 * clients/{client_id} path, to unasked, which starts that client's sign-in and comes back into
 * handle with no message. A LogoutRequest ends the matching sessions and answers the provider, and
 * any other message shows a logged-out page. login builds the outgoing AuthnRequest, and
 * getSPDescriptor publishes the metadata.
 */
package org.keycloak.broker.saml;

import java.security.PublicKey;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.FormParam;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.core.HttpHeaders;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.UriBuilder;
import jakarta.ws.rs.core.UriInfo;

import org.keycloak.authentication.LoginFlow;
import org.keycloak.models.jpa.Db;
import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.entities.IdentityProviderEntity;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.protocol.oidc.Tokens;
import org.keycloak.protocol.saml.SamlService;
import org.keycloak.protocol.saml.SamlXml;
import org.keycloak.services.resources.IdentityBrokerService;
import org.keycloak.services.resources.PublicRealmResource;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import io.vertx.core.http.HttpServerRequest;

import static org.keycloak.protocol.saml.SamlXml.ASSERTION;
import static org.keycloak.protocol.saml.SamlXml.PROTOCOL;

/**
 * /realms/{realm}/broker/{alias}/endpoint of a SAML identity provider: the realm as its service
 * provider. The provider's Response (redirect or POST binding), its signature checked with the
 * provider's signingCertificate when validateSignature is on, brings the brokered user into the
 * first-login path; its LogoutRequest ends the sessions of the users it brokered.
 */
public class SAMLEndpoint {

    /**
     * NameID format used when nameIDPolicyFormat is not configured, both in the metadata and in
     * the AuthnRequest.
     */
    static final String UNSPECIFIED = "urn:oasis:names:tc:SAML:1.1:nameid-format:unspecified";

    private final String realmName, alias;

    public SAMLEndpoint(String realmName, String alias) {
        this.realmName = realmName;
        this.alias = alias;
    }

    @POST
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    public Response postBinding(@FormParam("SAMLRequest") String request, @FormParam("SAMLResponse") String response,
            @FormParam("RelayState") String relayState, @Context UriInfo uriInfo) {
        // A request wins over a response when both are posted. A null rawQuery makes handle decode
        // without the redirect-binding treatment and check signatures inside the XML.
        return handle(request != null ? request : response, relayState, null, uriInfo, null, null, null);
    }

    @GET
    @Path("descriptor")
    @Produces(MediaType.APPLICATION_XML)
    public String getSPDescriptor(@Context UriInfo uriInfo) {
        RealmEntity realm = Models.realm(realmName);
        Map<String, String> config = IdentityBrokerService.provider(realm, alias).getConfig();
        String url = SamlXml.escape(endpoint(uriInfo, realm, alias));
        StringBuilder services = new StringBuilder();
        // Emits SingleLogoutService and AssertionConsumerService for both bindings, with consumer
        // index 1 for POST and 2 for redirect. NameIDFormat goes between the two groups, the
        // element order the SAML metadata schema requires.
        for (String service : List.of("SingleLogoutService", "AssertionConsumerService")) {
            for (String binding : List.of("HTTP-POST", "HTTP-Redirect")) {
                services.append("<md:").append(service).append(" Binding=\"").append(SamlXml.BINDING).append(binding).append("\" Location=\"")
                        .append(url).append(service.startsWith("Single") ? "\"/>" : "\" index=\"" + (binding.endsWith("POST") ? 1 : 2) + "\"/>");
            }
            if (service.startsWith("Single")) {
                services.append("<md:NameIDFormat>").append(SamlXml.escape(config.getOrDefault("nameIDPolicyFormat", UNSPECIFIED)))
                        .append("</md:NameIDFormat>");
            }
        }
        // AuthnRequestsSigned and WantAssertionsSigned echo the config flags and are false unless
        // the flag is exactly "true".
        return "<md:EntityDescriptor xmlns:md=\"urn:oasis:names:tc:SAML:2.0:metadata\" entityID=\"" + SamlXml.escape(entityId(uriInfo, realm, config))
                + "\"><md:SPSSODescriptor AuthnRequestsSigned=\"" + "true".equals(config.get("wantAuthnRequestsSigned")) + "\" WantAssertionsSigned=\""
                + "true".equals(config.get("wantAssertionsSigned")) + "\" protocolSupportEnumeration=\"" + PROTOCOL + "\">"
                + SamlXml.keyDescriptor(realm) + services + "</md:SPSSODescriptor></md:EntityDescriptor>";
    }

    @GET
    public Response redirectBinding(@QueryParam("SAMLRequest") String request, @QueryParam("SAMLResponse") String response,
            @QueryParam("RelayState") String relayState, @Context UriInfo uriInfo) {
        // The raw query is passed so the redirect-binding message is decoded for that binding and
        // its signature is checked over the query as it was sent.
        return handle(request != null ? request : response, relayState, uriInfo.getRequestUri().getRawQuery(), uriInfo, null, null, null);
    }

    /** The provider's unsolicited Response for the realm's client of that IdP-initiated name: a sign-in of that client through the provider. */
    @POST
    @Path("clients/{client_id}")
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    public Response postBinding(@FormParam("SAMLResponse") String response, @FormParam("RelayState") String relayState,
            @PathParam("client_id") String client, @Context UriInfo uriInfo, @Context HttpHeaders headers, @Context HttpServerRequest http) {
        // Headers and the client address are passed on to start that client's own sign-in.
        return handle(response, relayState, null, uriInfo, client, headers, http.remoteAddress().hostAddress());
    }

    @GET
    @Path("clients/{client_id}")
    public Response redirectBinding(@QueryParam("SAMLResponse") String response, @QueryParam("RelayState") String relayState,
            @PathParam("client_id") String client, @Context UriInfo uriInfo, @Context HttpHeaders headers, @Context HttpServerRequest http) {
        return handle(response, relayState, uriInfo.getRequestUri().getRawQuery(), uriInfo, client, headers, http.remoteAddress().hostAddress());
    }

    /**
     * The AuthnRequest that sends the browser to the provider's singleSignOnServiceUrl (by POST when
     * postBindingAuthnRequest, else by redirect; signed when wantAuthnRequestsSigned), RelayState the state.
     */
    public static Response.ResponseBuilder login(UriInfo uriInfo, RealmEntity realm, IdentityProviderEntity provider, String acs, String state) {
        Map<String, String> config = provider.getConfig();
        String sso = config.get("singleSignOnServiceUrl");
        // The request names the assertion consumer URL and the binding the provider should answer
        // with: POST unless postBindingResponse is "false".
        Element request = SamlXml.message(entityId(uriInfo, realm, config), "AuthnRequest", sso, null, null, "<samlp:NameIDPolicy Format=\""
                + SamlXml.escape(config.getOrDefault("nameIDPolicyFormat", UNSPECIFIED)) + "\" AllowCreate=\"true\"/>");
        request.setAttribute("AssertionConsumerServiceURL", acs);
        request.setAttribute("ProtocolBinding", SamlXml.BINDING + ("false".equals(config.get("postBindingResponse")) ? "HTTP-Redirect" : "HTTP-POST"));
        // The state travels as RelayState; the realm key signs the request only when
        // wantAuthnRequestsSigned is "true".
        return SamlXml.send("true".equals(config.get("postBindingAuthnRequest")) ? "post" : "redirect", sso, "SAMLRequest", request, state,
                "true".equals(config.get("wantAuthnRequestsSigned")) ? SamlXml.Key.of(realm) : null);
    }

    /**
     * A message from the provider: its Response to our AuthnRequest (or unasked, for the client of that name), its
     * LogoutRequest, or its LogoutResponse; none: the unasked Response kept with the sign-in of that state.
     */
    private Response handle(String encoded, String relayState, String rawQuery, UriInfo uriInfo, String client, HttpHeaders headers, String ip) {
        RealmEntity realm = Models.realm(realmName);
        Map<String, String> config = IdentityBrokerService.provider(realm, alias).getConfig();
        // No message means the return from unasked. The kept Response, already checked when it
        // first arrived, is read from the notes of that state, and its assertion is brokered
        // without further checks.
        if (encoded == null) {
            Map<String, String> notes = IdentityBrokerService.notes(relayState, alias);
            String kept = notes == null ? null : notes.get("broker.response");
            return kept == null ? error("Invalid SAML message") : brokered(SamlXml.child(SamlXml.parse(kept).getDocumentElement(), ASSERTION,
                    "Assertion"), relayState);
        }
        Element message;
        try {
            // Any decoding or parsing failure becomes a 400 page.
            message = SamlXml.parse(SamlXml.decode(encoded, rawQuery != null)).getDocumentElement();
        } catch (RuntimeException e) {
            return error("Invalid SAML message");
        }
        String issuer = SamlXml.text(message, ASSERTION, "Issuer");
        // The issuer is checked only when idpEntityId is set and not empty.
        if (config.get("idpEntityId") != null && !config.get("idpEntityId").isEmpty() && !config.get("idpEntityId").equals(issuer)) {
            return error("Invalid issuer");
        }
        Element assertion = SamlXml.child(message, ASSERTION, "Assertion");
        // With validateSignature on, a configured key must verify either the query signature
        // (redirect binding) or, for POST, the whole message or its assertion. With no readable
        // certificate the stream is empty and every message fails.
        if ("true".equals(config.get("validateSignature")) && !keys(config).anyMatch(key -> rawQuery != null ? SamlXml.verifyQuery(rawQuery, key)
                : SamlXml.verify(message, key) || SamlXml.verify(assertion, key))) {
            return error("Invalid signature");
        }
        switch (message.getLocalName()) {
            case "Response" -> {
                Element status = SamlXml.first(message, PROTOCOL, "StatusCode");
                Element conditions = assertion == null ? null : SamlXml.first(assertion, ASSERTION, "Conditions");
                // A missing assertion, a missing status or any status other than Success fails the
                // login through the broker instead of showing an error page.
                if (assertion == null || status == null || !status.getAttribute("Value").equals(SamlXml.STATUS + "Success")) {
                    return IdentityBrokerService.failed(relayState, alias, "identityProviderUnexpectedErrorMessage");
                }
                String notAfter = conditions == null ? "" : conditions.getAttribute("NotOnOrAfter");
                String audience = SamlXml.text(assertion, ASSERTION, "Audience");
                // NotOnOrAfter is compared in whole seconds with TokenManager.now, and an Audience
                // must equal this realm's entity ID. A missing Conditions or Audience skips that
                // check.
                if (!notAfter.isEmpty() && Instant.parse(notAfter).getEpochSecond() < TokenManager.now()
                        || audience != null && !audience.equals(entityId(uriInfo, realm, config))) {
                    return error("Expired assertion, or not for this realm");
                }
                return client == null ? brokered(assertion, relayState) : unasked(realm, client, message, relayState, uriInfo, headers, ip);
            }
            case "LogoutRequest" -> {
                NodeList indexes = message.getElementsByTagNameNS(PROTOCOL, "SessionIndex");
                for (int i = 0; i < indexes.getLength(); i++) {
                    String index = indexes.item(i).getTextContent().trim();
                    // Each SessionIndex ends every user session whose client sessions recorded
                    // brokerSession alias.index. An index with characters other than letters,
                    // digits, dot and hyphen is replaced by "-" before it goes into the LIKE
                    // pattern.
                    Db.list(String.class, "select distinct c.userSessionId from PersistentClientSessionEntity c where c.data like :broker", "broker",
                            "%\"brokerSession\":\"" + alias + "." + (index.matches("[A-Za-z0-9.-]+") ? index : "-") + "\"%")
                            .forEach(TokenManager::endSession);
                }
                String url = config.getOrDefault("singleLogoutServiceUrl", "");
                // Without a singleLogoutServiceUrl the user just sees a logged-out page. Otherwise
                // a Success LogoutResponse that refers to the request's ID is sent, by POST unless
                // postBindingLogout is "false", and signed under the same flag as AuthnRequests.
                return url.isEmpty() ? SamlXml.page(200, "You are logged out.") : SamlXml.send("false".equals(config.get("postBindingLogout"))
                        ? "redirect" : "post", url, "SAMLResponse", SamlXml.message(entityId(uriInfo, realm, config), "LogoutResponse", url,
                        message.getAttribute("ID"), "Success", ""), relayState, "true".equals(config.get("wantAuthnRequestsSigned"))
                        ? SamlXml.Key.of(realm) : null).build();
            }
            default -> {
                // LogoutResponse and any other message type end here.
                return SamlXml.page(200, "You are logged out.");
            }
        }
    }

    /** The assertion's identity (its subject's NameID, email and names from its attributes, its session index as sid) to the broker. */
    private Response brokered(Element assertion, String state) {
        Map<String, Object> attributes = new HashMap<>();
        // Every Attribute's values are stored under both its Name and its FriendlyName, so either
        // one can be used to look them up.
        NodeList found = assertion.getElementsByTagNameNS(ASSERTION, "Attribute");
        for (int i = 0; i < found.getLength(); i++) {
            Element attribute = (Element) found.item(i);
            NodeList values = attribute.getElementsByTagNameNS(ASSERTION, "AttributeValue");
            List<String> list = new ArrayList<>();
            for (int j = 0; j < values.getLength(); j++) {
                list.add(values.item(j).getTextContent().trim());
            }
            Stream.of(attribute.getAttribute("Name"), attribute.getAttribute("FriendlyName")).filter(name -> !name.isEmpty())
                    .forEach(name -> attributes.put(name, list));
        }
        Element nameId = SamlXml.first(assertion, ASSERTION, "NameID"), statement = SamlXml.first(assertion, ASSERTION, "AuthnStatement");
        String subject = nameId == null ? "" : nameId.getTextContent().trim();
        if (subject.isEmpty()) {
            return error("The assertion names no subject");
        }
        // An absent or empty SessionIndex leaves sid unset.
        if (statement != null && !statement.getAttribute("SessionIndex").isEmpty()) {
            attributes.put("sid", statement.getAttribute("SessionIndex"));
        }
        // The subject is both the id and the username. The email is the subject when the NameID
        // format ends with emailAddress, and otherwise the email attribute or its OID-named form.
        return IdentityBrokerService.authenticated(state, alias, new IdentityBrokerService.BrokeredIdentity(subject, subject,
                nameId.getAttribute("Format").endsWith("emailAddress") ? subject : first(attributes, "email", "urn:oid:0.9.2342.19200300.100.1.3"),
                first(attributes, "firstName", "givenName"), first(attributes, "lastName", "surname"), attributes, null));
    }

    /** Starts the sign-in of the client, the checked Response kept with it, and comes back to this endpoint with its state. */
    private Response unasked(RealmEntity realm, String client, Element response, String relayState, UriInfo uriInfo, HttpHeaders headers, String ip) {
        // A null flow is shown as "Client not found." with status 400.
        LoginFlow flow = SamlService.idpInitiated(realm, client, relayState, uriInfo, headers, ip);
        if (flow == null) {
            return error("Client not found.");
        }
        // A fresh state ties the kept Response to this sign-in. The redirect back carries it as
        // RelayState, which handle, receiving no message, uses to find the notes.
        String state = Tokens.id();
        flow.notes().putAll(Map.of("broker.state", state, "broker.alias", alias, "broker.response", SamlXml.string(response)));
        return flow.keep(Response.status(302).location(UriBuilder.fromUri(endpoint(uriInfo, realm, alias)).queryParam("RelayState", state).build()));
    }

    @SuppressWarnings("unchecked")
    private static String first(Map<String, Object> attributes, String... names) {
        // Gives the first value of the first name that is present: with no firstName and givenName
        // holding [Ann], the result is Ann; with neither, null.
        return Stream.of(names).filter(attributes::containsKey).map(name -> ((List<String>) attributes.get(name)).get(0)).findFirst().orElse(null);
    }

    /** The public keys of the provider's signingCertificate (several may be given, comma separated). */
    private static Stream<PublicKey> keys(Map<String, String> config) {
        // The config value is split on commas, and entries for which SamlXml.certificate returns
        // null are dropped.
        return Stream.of(config.getOrDefault("signingCertificate", "").split(",")).map(SamlXml::certificate)
                .filter(java.util.Objects::nonNull).map(java.security.cert.Certificate::getPublicKey);
    }

    /** The realm's entity ID as the provider's service provider: the entityId config, else the realm's URL. */
    private static String entityId(UriInfo uriInfo, RealmEntity realm, Map<String, String> config) {
        String entityId = config.get("entityId");
        return entityId == null || entityId.isEmpty() ? PublicRealmResource.url(uriInfo, realm) : entityId;
    }

    private static String endpoint(UriInfo uriInfo, RealmEntity realm, String alias) {
        return PublicRealmResource.url(uriInfo, realm) + "/broker/" + alias + "/endpoint";
    }

    private static Response error(String message) {
        return SamlXml.page(400, message);
    }
}
