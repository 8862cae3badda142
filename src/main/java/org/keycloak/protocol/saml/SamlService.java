/*
 * Serves a realm as a SAML 2.0 identity provider. Browser messages arrive in browser(), which
 * parses them and finds the client by Issuer. It then checks the client's required signature and
 * dispatches on the element name. An AuthnRequest becomes a LoginFlow whose "saml" note packs the
 * binding, request ID and relay state. loggedIn unpacks that note, builds the Response with
 * response() and delivers it with send(). With the artifact binding, send() keeps the signed XML
 * for 60 seconds in the authentication sessions cache, and artifactResolutionService() removes it.
 * response() stores the issuer, NameID format and NameID on the client session, and
 * sendLogoutRequest() later rebuilds the NameID from them.
 */
package org.keycloak.protocol.saml;

import java.net.URI;
import java.net.http.HttpRequest;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.FormParam;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.HeaderParam;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.core.Cookie;
import jakarta.ws.rs.core.HttpHeaders;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.NewCookie;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.UriInfo;

import org.keycloak.authentication.LoginFlow;
import org.keycloak.broker.oidc.AbstractOAuth2IdentityProvider;
import org.keycloak.models.jpa.Db;
import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.entities.ClientEntity;
import org.keycloak.models.jpa.entities.ClientScopeEntity;
import org.keycloak.models.jpa.entities.ProtocolMapperEntity;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.models.jpa.entities.RoleEntity;
import org.keycloak.models.jpa.entities.UserEntity;
import org.keycloak.models.jpa.session.PersistentClientSessionEntity;
import org.keycloak.models.jpa.session.PersistentUserSessionEntity;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.protocol.oidc.Tokens;
import org.keycloak.protocol.oidc.endpoints.LogoutEndpoint;
import org.keycloak.protocol.saml.profile.ecp.SamlEcpProfileService;
import org.keycloak.quarkus.runtime.storage.legacy.infinispan.CacheManagerFactory;
import org.keycloak.services.resources.PublicRealmResource;
import org.w3c.dom.Element;

import io.vertx.core.http.HttpServerRequest;

import static org.keycloak.protocol.saml.SamlXml.ASSERTION;
import static org.keycloak.protocol.saml.SamlXml.PROTOCOL;
import static org.keycloak.protocol.saml.SamlXml.escape;

/**
 * /realms/{realm}/protocol/saml: the realm as a SAML 2.0 identity provider. An AuthnRequest of a
 * SAML client (by the redirect or POST binding) signs the user in through the browser flow, which
 * ends in {@link #loggedIn}: the signed Response to the client's assertion consumer service by the
 * POST, redirect or artifact binding. Also the IdP metadata, IdP-initiated sign-in, single logout,
 * the ECP profile (SOAP) and artifact resolution. A SAML client's settings are its attributes.
 */
public class SamlService {

    /**
     * NAME_ID is the common prefix that FORMATS values are joined to. ARTIFACT prefixes the cache
     * keys of stored artifacts.
     */
    static final String NAME_ID = "urn:oasis:names:tc:SAML:", ARTIFACT = "saml-artifact.";
    /** The name ID formats by the names a client's saml_name_id_format takes. */
    static final Map<String, String> FORMATS = Map.of("username", "1.1:nameid-format:unspecified", "email", "1.1:nameid-format:emailAddress",
            "transient", "2.0:nameid-format:transient", "persistent", "2.0:nameid-format:persistent");
    /**
     * Source of the random handle in each artifact.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * Subclasses reach the realm through realm(), which reloads it by this id.
     */
    protected final String realmId;

    public SamlService(RealmEntity realm) {
        this.realmId = realm.getId();
    }

    protected RealmEntity realm() {
        return Models.session().get(RealmEntity.class, realmId);
    }

    @GET
    public Response redirectBinding(@QueryParam("SAMLRequest") String request, @QueryParam("SAMLResponse") String response,
            @QueryParam("RelayState") String relayState, @Context UriInfo uriInfo, @Context HttpHeaders headers, @Context HttpServerRequest http) {
        // A non-null raw query marks the redirect binding. The message is decoded with that flag
        // set, and its signature is checked over the query string instead of inside the XML.
        return browser(request != null ? request : response, relayState, uriInfo.getRequestUri().getRawQuery(), uriInfo, headers, http);
    }

    @POST
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    public Response postBinding(@FormParam("SAMLRequest") String request, @FormParam("SAMLResponse") String response,
            @FormParam("RelayState") String relayState, @Context UriInfo uriInfo, @Context HttpHeaders headers, @Context HttpServerRequest http) {
        // The POST binding passes no query, so any required signature must be inside the XML.
        return browser(request != null ? request : response, relayState, null, uriInfo, headers, http);
    }

    /** SOAP: an ECP AuthnRequest (the user by HTTP Basic credentials) or a back-channel LogoutRequest. */
    @POST
    @Consumes({MediaType.TEXT_XML, "application/soap+xml"})
    @Produces(MediaType.TEXT_XML)
    public Response soapBinding(String envelope, @HeaderParam(HttpHeaders.AUTHORIZATION) String authorization, @Context UriInfo uriInfo) {
        // A body that is not a SOAP envelope yields null and, like an unknown or unsigned client,
        // gets the same fault.
        Element message = body(envelope);
        RealmEntity realm = realm();
        ClientEntity client = message == null ? null : client(realm, message);
        if (client == null || !signed(client, message, null)) {
            return fault(400, "Invalid requester");
        }
        if (message.getLocalName().equals("AuthnRequest")) {
            // An ECP sign-in is handed over whole, including the Authorization header that carries
            // the user's credentials.
            return new SamlEcpProfileService(realm).authenticate(realm, client, message, authorization, uriInfo);
        }
        if (!message.getLocalName().equals("LogoutRequest")) {
            return fault(400, "Unsupported message");
        }
        endSessions(realm, client, message);
        // The LogoutResponse answers the request's ID with Success and an empty body, after the
        // named sessions have ended.
        return soap(null, sign(client, SamlXml.message(PublicRealmResource.url(uriInfo, realm), "LogoutResponse", null, message.getAttribute("ID"),
                "Success", "")));
    }

    @GET
    @Path("descriptor")
    @Produces(MediaType.APPLICATION_XML)
    public String getDescriptor(@Context UriInfo uriInfo) {
        return descriptor(uriInfo, realm());
    }

    /** IdP-initiated sign-in of the client whose saml_idp_initiated_sso_url_name is that name: the Response goes to its ACS unasked. */
    @GET
    @Path("clients/{client}")
    public Response idpInitiatedSSO(@PathParam("client") String name, @QueryParam("RelayState") String relayState, @Context UriInfo uriInfo,
            @Context HttpHeaders headers, @Context HttpServerRequest http) {
        LoginFlow flow = idpInitiated(realm(), name, relayState, uriInfo, headers, http.remoteAddress().hostAddress());
        // An unknown, disabled or ACS-less client gets an error page instead of a sign-in.
        return flow == null ? error("Client not found.") : flow.authenticate(null, null);
    }

    /** The sign-in of the client whose saml_idp_initiated_sso_url_name is that name, its Response to go to its ACS unasked; null when none. */
    public static LoginFlow idpInitiated(RealmEntity realm, String name, String relayState, UriInfo uriInfo, HttpHeaders headers, String ip) {
        // The client is found by the attribute's value within this realm.
        ClientEntity client = Db.first(ClientEntity.class, "select a.client from ClientAttributeEntity a where a.name = 'saml_idp_initiated_sso_url_name'"
                + " and a.value = :name and a.client.realmId = :realm", "name", name, "realm", realm.getId());
        // No asked binding is passed, so IdP-initiated sign-in never uses redirect: it uses
        // artifact when the client enables it, otherwise post.
        String binding = client == null ? null : binding(client, null);
        String acs = client == null || !client.isEnabled() ? null : acs(client, binding);
        // There is no request ID here, so the Response carries no InResponseTo. The client's
        // configured relay state is used only when the query gives none.
        return acs == null ? null : start(realm, client, acs, binding, null, relayState != null ? relayState
                : attribute(client, "saml_idp_initiated_sso_relay_state"), null, uriInfo, headers, ip);
    }

    /** An ArtifactResolve (SOAP) of the client the artifact was issued to: the Response it stands for, once. */
    @POST
    @Path("resolve")
    @Consumes({MediaType.TEXT_XML, "application/soap+xml"})
    @Produces(MediaType.TEXT_XML)
    public Response artifactResolutionService(String envelope, @Context UriInfo uriInfo) {
        Element message = body(envelope);
        RealmEntity realm = realm();
        // Only an ArtifactResolve is looked at, so any other SOAP message gets the fault.
        ClientEntity client = message == null || !message.getLocalName().equals("ArtifactResolve") ? null : client(realm, message);
        if (client == null || !signed(client, message, null)) {
            return fault(400, "Invalid requester");
        }
        // remove makes each artifact resolvable once, and only within the 60 seconds send() keeps
        // it.
        Map<String, String> stored = CacheManagerFactory.<String, HashMap<String, String>>cache(CacheManagerFactory.AUTHENTICATION_SESSIONS)
                .remove(ARTIFACT + SamlXml.text(message, PROTOCOL, "Artifact"));
        // An artifact that is unknown, expired or issued to another client resolves to empty
        // content, still with Success status.
        String resolved = stored != null && client.getId().equals(stored.get("client")) ? stored.get("xml") : "";
        return soap(null, sign(client, SamlXml.message(PublicRealmResource.url(uriInfo, realm), "ArtifactResponse", null, message.getAttribute("ID"),
                "Success", resolved)));
    }

    /** A message of the browser bindings: an AuthnRequest, or a LogoutRequest or LogoutResponse; an error page when bad. */
    private Response browser(String encoded, String relayState, String rawQuery, UriInfo uriInfo, HttpHeaders headers, HttpServerRequest http) {
        RealmEntity realm = realm();
        Element message;
        try {
            // Any runtime failure while decoding or parsing becomes the same error page.
            message = SamlXml.parse(SamlXml.decode(encoded, rawQuery != null)).getDocumentElement();
        } catch (RuntimeException e) {
            return error("Invalid Request");
        }
        ClientEntity client = client(realm, message);
        if (client == null || !client.isEnabled()) {
            return error("Invalid Requester");
        }
        if (!signed(client, message, rawQuery)) {
            return error("Invalid Request: bad signature");
        }
        // This binding stays in use only for logout answers; an AuthnRequest replaces it below.
        String binding = rawQuery != null ? "redirect" : "post";
        switch (message.getLocalName()) {
            case "AuthnRequest" -> {
                binding = binding(client, message.getAttribute("ProtocolBinding"));
                String acs = acs(client, message, binding, uriInfo);
                if (acs == null) {
                    return error("Invalid redirect uri");
                }
                // IsPassive wins over ForceAuthn: both set gives prompt none.
                String prompt = "true".equals(message.getAttribute("IsPassive")) ? "none" : "true".equals(message.getAttribute("ForceAuthn")) ? "login" : null;
                return start(realm, client, acs, binding, message.getAttribute("ID"), relayState, prompt, uriInfo, headers,
                        http.remoteAddress().hostAddress()).authenticate(null, null);
            }
            case "LogoutRequest" -> {
                endSessions(realm, client, message);
                Cookie identity = headers.getCookies().get(LogoutEndpoint.IDENTITY_COOKIE);
                try {
                    // The browser session from the identity cookie ends for this client too. An
                    // invalid or missing token just skips this step.
                    end((String) Tokens.verify(realm, identity == null ? null : identity.getValue()).get("sid"), client);
                } catch (Tokens.InvalidTokenException e) {
                    // no browser session to end
                }
                // The answer prefers the incoming binding, then post, then redirect, whichever
                // first has a non-empty logout URL. For example, a redirect request from a client
                // with only a post URL is answered by post.
                binding = java.util.stream.Stream.of(binding, "post", "redirect").filter(b -> !blank(logoutUrl(client, b))).findFirst().orElse(null);
                String url = binding == null ? null : logoutUrl(client, binding);
                // A client without any logout URL gets a plain logged-out page instead of a
                // LogoutResponse.
                Response.ResponseBuilder answer = url == null ? Response.fromResponse(SamlXml.page(200, "You are logged out."))
                        : send(realm, client, binding, url, "SAMLResponse", SamlXml.message(PublicRealmResource.url(uriInfo, realm), "LogoutResponse",
                                url, message.getAttribute("ID"), "Success", ""), relayState);
                // The identity cookie is cleared under the realm's path with a zero max age,
                // whichever answer is sent.
                return answer.cookie(new NewCookie.Builder(LogoutEndpoint.IDENTITY_COOKIE).value("").path("/realms/" + realm.getName() + "/")
                        .maxAge(0).httpOnly(true).build()).build();
            }
            case "LogoutResponse" -> {
                return SamlXml.page(200, "You are logged out.");
            }
            default -> {
                return error("Invalid Request");
            }
        }
    }

    /** Starts the browser sign-in for the client; it ends in {@link #loggedIn}. */
    private static LoginFlow start(RealmEntity realm, ClientEntity client, String acs, String binding, String requestId, String relayState,
            String prompt, UriInfo uriInfo, HttpHeaders headers, String ip) {
        // The "saml" note joins binding, request ID and relay state with single spaces, using
        // empty strings for null. For example, binding post, ID "_a1" and no relay state give
        // "post _a1 ". The relay state comes last so that spaces inside it survive the three-way
        // split in loggedIn.
        Map<String, String> asked = new HashMap<>(Map.of("client_id", client.getClientId(), "redirect_uri", acs, "response_type", "none",
                "saml", binding + " " + (requestId == null ? "" : requestId) + " " + (relayState == null ? "" : relayState)));
        if (prompt != null) {
            asked.put("prompt", prompt);
        }
        return LoginFlow.start(realm, asked, uriInfo, headers, ip);
    }

    /**
     * The end of a SAML client's browser sign-in (LoginFlow's notes hold its "saml" request): the
     * Response for the user session (params' session_state) or, with params' error, a failure.
     */
    public static Response.ResponseBuilder loggedIn(UriInfo uriInfo, RealmEntity realm, Map<String, String> notes, UserEntity user,
            Map<String, String> params) {
        // Split with limit 3: "post _a1 " gives ["post", "_a1", ""], and "redirect  x y" gives
        // ["redirect", "", "x y"].
        String[] saml = notes.get("saml").split(" ", 3);
        ClientEntity client = Models.client(realm, notes.get("client_id"));
        String acs = notes.get("redirect_uri"), error = params.get("error");
        // An error ending in _required, such as one from prompt none, maps to NoPassive; any other
        // error maps to RequestDenied. The failure carries no assertion.
        Element response = error != null ? SamlXml.message(PublicRealmResource.url(uriInfo, realm), "Response", acs, saml[1], "Responder "
                + (error.endsWith("_required") ? "NoPassive" : "RequestDenied"), "")
                : response(uriInfo, realm, client, user, params.get("session_state"), acs, saml[1]);
        // An empty third part means no relay state was sent, so none is returned.
        return send(realm, client, saml[0], acs, "SAMLResponse", response, saml[2].isEmpty() ? null : saml[2]);
    }

    /** A Response holding the assertion about the user for the client, the assertion signed when the client asks. */
    public static Element response(UriInfo uriInfo, RealmEntity realm, ClientEntity client, UserEntity user, String sessionId, String acs,
            String inResponseTo) {
        int now = TokenManager.now();
        PersistentUserSessionEntity session = Models.session().get(PersistentUserSessionEntity.class, sessionId);
        // A missing or unrecognised saml_name_id_format falls back to username.
        String asked = attribute(client, "saml_name_id_format"), format = asked == null || !FORMATS.containsKey(asked) ? "username" : asked;
        String nameId = switch (format) {
            case "email" -> user.getEmail();
            // A transient NameID is new on every Response.
            case "transient" -> "G-" + Tokens.id();
            case "persistent" -> user.getId();
            default -> user.getUsername();
        };
        // Every client session of this user session and client records issuer, format and NameID,
        // space-separated. sendLogoutRequest splits them back with limit 3, so the NameID may
        // contain spaces.
        Db.list(PersistentClientSessionEntity.class, "from PersistentClientSessionEntity where userSessionId = :session and clientId = :client",
                "session", sessionId, "client", client.getId()).forEach(s -> {
                    Map<String, Object> data = TokenManager.data(s);
                    data.put("saml", PublicRealmResource.url(uriInfo, realm) + " " + format + " " + nameId);
                    TokenManager.setData(s, data);
                });
        // InResponseTo is omitted when there was no request ID, as with IdP-initiated sign-in.
        String in = inResponseTo == null || inResponseTo.isEmpty() ? "" : " InResponseTo=\"" + escape(inResponseTo) + "\"";
        // Validity is counted in seconds from now. With now 1000 and an access code lifespan of
        // 60, NotBefore is 999 and NotOnOrAfter is 1060 for both the confirmation data and the
        // conditions.
        String assertion = "<saml:Assertion xmlns:saml=\"" + ASSERTION + "\" ID=\"" + SamlXml.id() + "\" Version=\"2.0\" IssueInstant=\""
                + SamlXml.instant(now) + "\"><saml:Issuer>" + escape(PublicRealmResource.url(uriInfo, realm)) + "</saml:Issuer><saml:Subject>"
                + "<saml:NameID Format=\"" + NAME_ID + FORMATS.get(format) + "\">" + escape(nameId) + "</saml:NameID><saml:SubjectConfirmation"
                + " Method=\"urn:oasis:names:tc:SAML:2.0:cm:bearer\"><saml:SubjectConfirmationData" + in + " NotOnOrAfter=\""
                + SamlXml.instant(now + realm.getAccessCodeLifespan()) + "\" Recipient=\"" + escape(acs) + "\"/></saml:SubjectConfirmation>"
                + "</saml:Subject><saml:Conditions NotBefore=\"" + SamlXml.instant(now - 1) + "\" NotOnOrAfter=\"" + SamlXml.instant(now
                + realm.getAccessCodeLifespan()) + "\"><saml:AudienceRestriction><saml:Audience>" + escape(client.getClientId())
                + "</saml:Audience></saml:AudienceRestriction></saml:Conditions><saml:AuthnStatement AuthnInstant=\"" + SamlXml.instant(
                session.getCreatedOn()) + "\" SessionIndex=\"" + sessionId + "\" SessionNotOnOrAfter=\"" + SamlXml.instant(TokenManager.expiry(realm,
                session)) + "\"><saml:AuthnContext><saml:AuthnContextClassRef>urn:oasis:names:tc:SAML:2.0:ac:classes:unspecified"
                + "</saml:AuthnContextClassRef></saml:AuthnContext></saml:AuthnStatement>" + attributes(client, user) + "</saml:Assertion>";
        Element response = SamlXml.message(PublicRealmResource.url(uriInfo, realm), "Response", acs, inResponseTo, "Success", assertion);
        if ("true".equals(attribute(client, "saml.assertion.signature"))) {
            // Only the assertion inside the Response is signed here. The Response itself is signed
            // later by send() unless saml.server.signature is "false".
            SamlXml.sign(SamlXml.child(response, ASSERTION, "Assertion"), SamlXml.Key.of(realm));
        }
        return response;
    }

    /** The AttributeStatement of the client's SAML mappers (and its scopes'): user properties and attributes, roles, fixed values. */
    private static String attributes(ClientEntity client, UserEntity user) {
        // Mapper owners are the client's scopes plus the client itself; the same scopes also feed
        // the role list.
        List<ClientScopeEntity> scopes = TokenManager.scopes(client, null);
        List<String> owners = new ArrayList<>(scopes.stream().map(ClientScopeEntity::getId).toList());
        owners.add(client.getId());
        StringBuilder xml = new StringBuilder();
        // Ordering by mapper name fixes the order of the attributes in the statement.
        for (ProtocolMapperEntity mapper : Db.list(ProtocolMapperEntity.class, "from ProtocolMapperEntity where (clientId in :owners"
                + " or clientScopeId in :owners) and protocol = 'saml' order by name", "owners", owners)) {
            Map<String, String> config = mapper.getConfig();
            String property = config.getOrDefault("user.attribute", "");
            List<String> values = switch (mapper.getProtocolMapper()) {
                case "saml-user-property-mapper" -> java.util.stream.Stream.of(switch (property) {
                    case "username" -> user.getUsername();
                    case "email" -> user.getEmail();
                    case "firstName" -> user.getFirstName();
                    case "lastName" -> user.getLastName();
                    default -> null;
                }).filter(java.util.Objects::nonNull).toList();
                case "saml-user-attribute-mapper" -> Models.attributes(user, property);
                case "saml-role-list-mapper" -> TokenManager.roles(user, client, scopes).stream().map(RoleEntity::getName).sorted().toList();
                case "saml-hardcode-attribute-mapper" -> List.of(config.getOrDefault("attribute.value", ""));
                default -> List.of();
            };
            // A mapper with no values adds no Attribute element.
            if (!values.isEmpty()) {
                // Without an attribute.name, a role list is named "Role" and other mappers take
                // the mapper's own name.
                String name = config.getOrDefault("attribute.name", mapper.getProtocolMapper().equals("saml-role-list-mapper") ? "Role" : mapper.getName());
                // Only "Basic" and "URI Reference" map to their URNs; any other value maps to
                // unspecified.
                String nameFormat = switch (config.getOrDefault("attribute.nameformat", "")) {
                    case "Basic" -> "basic";
                    case "URI Reference" -> "uri";
                    default -> "unspecified";
                };
                xml.append("<saml:Attribute Name=\"").append(escape(name)).append("\" NameFormat=\"urn:oasis:names:tc:SAML:2.0:attrname-format:")
                        .append(nameFormat).append('"').append(config.get("friendly.name") == null ? "" : " FriendlyName=\""
                        + escape(config.get("friendly.name")) + "\"").append('>').append(values.stream().map(v -> "<saml:AttributeValue>"
                        + escape(v) + "</saml:AttributeValue>").collect(Collectors.joining())).append("</saml:Attribute>");
            }
        }
        // When no mapper produced values, no empty AttributeStatement is emitted.
        return xml.isEmpty() ? "" : "<saml:AttributeStatement>" + xml + "</saml:AttributeStatement>";
    }

    /**
     * Sends a message to the client's URL by the binding, signed unless the client's saml.server.signature
     * is false: by redirect or POST, or as an artifact (the message kept a minute for its ArtifactResolve).
     */
    public static Response.ResponseBuilder send(RealmEntity realm, ClientEntity client, String binding, String url, String parameter, Element message,
            String relayState) {
        if (!binding.equals("artifact")) {
            // Redirect and POST messages are signed by SamlXml.send with the realm key, or left
            // unsigned when that key is passed as null.
            return SamlXml.send(binding, url, parameter, message, relayState, "false".equals(attribute(client, "saml.server.signature")) ? null
                    : SamlXml.Key.of(realm));
        }
        // Twenty random bytes make the artifact's message handle.
        byte[] handle = new byte[20];
        RANDOM.nextBytes(handle);
        String artifact;
        try {
            // The 44 bytes are a type code of 4 (2 bytes), endpoint index 0 (2 bytes), the SHA-1
            // of the message's Issuer (20 bytes) and the handle (20 bytes). They encode to a
            // 60-character Base64 string.
            artifact = Base64.getEncoder().encodeToString(ByteBuffer.allocate(44).putShort((short) 4).putShort((short) 0)
                    .put(MessageDigest.getInstance("SHA-1").digest(SamlXml.text(message, ASSERTION, "Issuer").getBytes())).put(handle).array());
        } catch (java.security.NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-1, so this exception is not expected at run
            // time.
            throw new IllegalStateException(e);
        }
        // The signed XML is kept with the client's id for 60 seconds, so artifactResolutionService
        // serves it only to the client it was issued to.
        CacheManagerFactory.<String, HashMap<String, String>>cache(CacheManagerFactory.AUTHENTICATION_SESSIONS).put(ARTIFACT + artifact,
                new HashMap<>(Map.of("xml", SamlXml.string(sign(client, message)), "client", client.getId())), 60, TimeUnit.SECONDS);
        // The client gets a 302 to its URL with SAMLart. An empty varargs array leaves RelayState
        // out when there is none.
        return Response.status(302).location(jakarta.ws.rs.core.UriBuilder.fromUri(url).queryParam("SAMLart", artifact)
                .queryParam("RelayState", relayState == null ? new Object[0] : new Object[] {relayState}).build());
    }

    /** The message signed with the realm's key unless the client turned saml.server.signature off. */
    protected static Element sign(ClientEntity client, Element message) {
        // Signing is on by default; only the exact value "false" turns it off. The key is that of
        // the client's own realm.
        if (!"false".equals(attribute(client, "saml.server.signature"))) {
            SamlXml.sign(message, SamlXml.Key.of(Models.session().get(RealmEntity.class, client.getRealmId())));
        }
        return message;
    }

    /** The realm's IdP metadata: its signing certificate, and its endpoints per binding. */
    public static String descriptor(UriInfo uriInfo, RealmEntity realm) {
        // The entity ID is the realm URL, and every binding shares the single protocol/saml
        // location.
        String entity = PublicRealmResource.url(uriInfo, realm), url = escape(entity + "/protocol/saml");
        StringBuilder services = new StringBuilder();
        // Each of the two services is listed under all four bindings, giving eight endpoint
        // elements.
        for (String service : List.of("SingleLogoutService", "SingleSignOnService")) {
            for (String binding : List.of("HTTP-POST", "HTTP-Redirect", "HTTP-Artifact", "SOAP")) {
                services.append("<md:").append(service).append(" Binding=\"").append(SamlXml.BINDING).append(binding).append("\" Location=\"")
                        .append(url).append("\"/>");
            }
            // The NameIDFormat elements go after the logout services and before the sign-on
            // services, the order the SAML metadata schema requires.
            if (service.equals("SingleLogoutService")) {
                services.append(FORMATS.values().stream().map(f -> "<md:NameIDFormat>" + NAME_ID + f + "</md:NameIDFormat>").collect(Collectors.joining()));
            }
        }
        // Artifact resolution is advertised separately at /resolve with index 0.
        return "<md:EntityDescriptor xmlns:md=\"urn:oasis:names:tc:SAML:2.0:metadata\" entityID=\""
                + escape(entity) + "\"><md:IDPSSODescriptor WantAuthnRequestsSigned=\"false\" protocolSupportEnumeration=\"" + PROTOCOL + "\">"
                + SamlXml.keyDescriptor(realm) + "<md:ArtifactResolutionService Binding=\"" + SamlXml.BINDING
                + "SOAP\" Location=\"" + url + "/resolve\" index=\"0\"/>" + services + "</md:IDPSSODescriptor></md:EntityDescriptor>";
    }

    /** The realm's SAML client named by the message's Issuer, or null. */
    protected static ClientEntity client(RealmEntity realm, Element message) {
        Element issuer = SamlXml.child(message, ASSERTION, "Issuer");
        ClientEntity client = issuer == null ? null : Models.client(realm, issuer.getTextContent().trim());
        // A client of another protocol is treated as unknown.
        return client != null && "saml".equals(client.getProtocol()) ? client : null;
    }

    /** Whether the message is signed as the client requires (saml.client.signature): by the query of the redirect binding, else in the XML. */
    private static boolean signed(ClientEntity client, Element message, String rawQuery) {
        // A signature is required only when saml.client.signature is exactly "true"; any other
        // value accepts unsigned messages.
        if (!"true".equals(attribute(client, "saml.client.signature"))) {
            return true;
        }
        X509Certificate certificate = SamlXml.certificate(attribute(client, "saml.signing.certificate"));
        PublicKey key = certificate == null ? null : certificate.getPublicKey();
        // A redirect-binding message is checked over its raw query string; any other message is
        // checked by its XML signature.
        return rawQuery != null ? SamlXml.verifyQuery(rawQuery, key) : SamlXml.verify(message, key);
    }

    /** Ends the user sessions of the realm that the client's LogoutRequest names by SessionIndex. */
    private static void endSessions(RealmEntity realm, ClientEntity client, Element request) {
        // Each SessionIndex is looked up as a user session id.
        for (int i = 0; i < request.getElementsByTagNameNS(PROTOCOL, "SessionIndex").getLength(); i++) {
            PersistentUserSessionEntity session = Models.session().get(PersistentUserSessionEntity.class,
                    request.getElementsByTagNameNS(PROTOCOL, "SessionIndex").item(i).getTextContent().trim());
            // Sessions that belong to another realm, or that no longer exist, are skipped.
            if (session != null && session.getRealmId().equals(realm.getId())) {
                end(session.getId(), client);
            }
        }
    }

    /** Ends the user session that the client logs out of, its other SAML clients told by {@link #sendLogoutRequest}. */
    private static void end(String sessionId, ClientEntity client) {
        // The client's own session row is removed first, so only the session's other clients
        // remain to be told when it ends.
        Db.execute("delete from PersistentClientSessionEntity where userSessionId = :id and clientId = :client", "id", sessionId, "client", client.getId());
        TokenManager.endSession(sessionId);
    }

    /** A signed LogoutRequest (back-channel, SOAP) to a SAML client of the ending session with a SOAP logout URL; failures ignored. */
    public static void sendLogoutRequest(PersistentClientSessionEntity session, ClientEntity client) {
        // A session without saml data gives String.valueOf(null), that is "null". Splitting it
        // yields one part, so no URL is chosen and nothing is sent.
        String[] sent = String.valueOf(TokenManager.data(session).get("saml")).split(" ", 3);
        // Only a SOAP logout URL gets the back-channel LogoutRequest.
        String url = sent.length < 3 ? null : logoutUrl(client, "soap");
        if (!blank(url)) {
            try {
                // The stored issuer becomes the request's issuer, and the stored format and NameID
                // rebuild the subject. The SessionIndex names the user session that is ending.
                AbstractOAuth2IdentityProvider.send(HttpRequest.newBuilder(URI.create(url)).header("Content-Type", MediaType.TEXT_XML).POST(HttpRequest
                        .BodyPublishers.ofString(SamlXml.soap(null, SamlXml.string(sign(client, SamlXml.message(sent[0], "LogoutRequest", url, null,
                        null, "<saml:NameID Format=\"" + NAME_ID + FORMATS.get(sent[1]) + "\">" + escape(sent[2]) + "</saml:NameID><samlp:SessionIndex>"
                        + session.getUserSessionId() + "</samlp:SessionIndex>")))))));
            } catch (RuntimeException e) {
                // the client is not told
            }
        }
    }

    /** How the client gets its Response: artifact when it asks so, redirect when the request asks it and the client does not force POST. */
    static String binding(ClientEntity client, String asked) {
        // The artifact setting wins over everything else. Redirect needs both a redirect request
        // and force-post not set; otherwise the binding is post. For example, a redirect request
        // with saml.force.post.binding "true" gets post.
        return "true".equals(attribute(client, "saml.artifact.binding")) ? "artifact" : (SamlXml.BINDING + "HTTP-Redirect").equals(asked)
                && !"true".equals(attribute(client, "saml.force.post.binding")) ? "redirect" : "post";
    }

    /** The client's assertion consumer URL for the binding, else any of its ACS URLs, else its admin URL; null when none. */
    static String acs(ClientEntity client, String binding) {
        List<String> urls = acsUrls(client);
        // The artifact binding reads the post URL attribute as well.
        String own = attribute(client, "saml_assertion_consumer_url_" + (binding.equals("redirect") ? "redirect" : "post"));
        // The fallback runs from the binding's own URL, to the first stored ACS URL, to the admin
        // URL, which may itself be null.
        return !blank(own) ? own : !urls.isEmpty() ? urls.get(0) : client.getAdminUrl();
    }

    /** The ACS URL of an AuthnRequest: the asked one when the client has it (or a redirect URI matches), else the client's; null when bad. */
    protected static String acs(ClientEntity client, Element request, String binding, UriInfo uriInfo) {
        String asked = request.getAttribute("AssertionConsumerServiceURL");
        // DOM returns an empty string for an absent attribute, which means "use the client's own
        // ACS". An asked URL must be one of the client's ACS URLs or match a redirect URI;
        // otherwise the result is null.
        return asked.isEmpty() ? acs(client, binding)
                : acsUrls(client).contains(asked) || TokenManager.matches(client, asked, client.getRedirectUris(), uriInfo) ? asked : null;
    }

    private static List<String> acsUrls(ClientEntity client) {
        // The URLs are ordered by attribute name, and empty values are excluded, so the first one
        // is stable across calls.
        return Db.list(String.class, "select a.value from ClientAttributeEntity a where a.client.id = :client and a.name like"
                + " 'saml_assertion_consumer_url_%' and a.value <> '' order by a.name", "client", client.getId());
    }

    private static String logoutUrl(ClientEntity client, String binding) {
        // The binding is used as a name suffix: post, redirect or soap.
        return attribute(client, "saml_single_logout_service_url_" + binding);
    }

    private static boolean blank(String value) {
        return value == null || value.isEmpty();
    }

    static String attribute(ClientEntity client, String name) {
        return Models.attribute(client, name);
    }

    /** The first element of a SOAP envelope's body; null when it is not one. */
    protected static Element body(String envelope) {
        try {
            // Any runtime failure while parsing, or while walking a missing Body, falls through to
            // null.
            Element body = SamlXml.child(SamlXml.parse(envelope).getDocumentElement(), SamlXml.SOAP, "Body");
            for (org.w3c.dom.Node n = body.getFirstChild(); n != null; n = n.getNextSibling()) {
                // Text and whitespace nodes before the message are skipped, and the first element
                // is returned.
                if (n instanceof Element e) {
                    return e;
                }
            }
        } catch (RuntimeException e) {
            // not a SOAP envelope
        }
        return null;
    }

    protected static Response soap(String header, Element body) {
        return Response.ok(SamlXml.soap(header, SamlXml.string(body)), MediaType.TEXT_XML).build();
    }

    protected static Response fault(int status, String reason) {
        // Every fault is reported as a client fault, with the reason XML-escaped.
        return Response.status(status).type(MediaType.TEXT_XML).entity(SamlXml.soap(null, "<soap:Fault><faultcode>soap:Client</faultcode><faultstring>" + escape(reason) + "</faultstring></soap:Fault>")).build();
    }

    private static Response error(String message) {
        // Browser-binding errors are shown as an HTML page with status 400.
        return SamlXml.page(400, message);
    }
}
