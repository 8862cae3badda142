package org.keycloak.protocol.saml.clientregistration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.core.HttpHeaders;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.UriInfo;

import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.protocol.saml.SamlXml;
import org.keycloak.services.clientregistration.AbstractClientRegistrationProvider;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import io.vertx.core.http.HttpServerRequest;

import static org.keycloak.protocol.oidc.TokenManager.error;
import static org.keycloak.protocol.saml.SamlXml.METADATA;

/** The "saml2-entity-descriptor" provider: a SAML client made from a service provider's metadata. */
public class EntityDescriptorClientRegistrationProvider extends AbstractClientRegistrationProvider {

    public EntityDescriptorClientRegistrationProvider(RealmEntity realm) {
        super(realm);
    }

    @POST
    @Consumes({MediaType.APPLICATION_XML, MediaType.TEXT_XML})
    @Produces(MediaType.APPLICATION_JSON)
    public Response createSaml(String descriptor, @Context HttpHeaders headers, @Context HttpServerRequest request, @Context UriInfo uriInfo) {
        return Response.status(201).entity(create(fromMetadata(descriptor), headers, request, uriInfo)).build();
    }

    /**
     * A SAML client representation from SP metadata: the entity ID as clientId, its ACS and logout
     * URLs per binding, its signing certificate and signature wishes, its first name ID format.
     */
    public static Map<String, Object> fromMetadata(String descriptor) {
        Element entity, sp;
        try {
            entity = SamlXml.parse(descriptor).getDocumentElement();
            sp = SamlXml.first(entity, METADATA, "SPSSODescriptor");
        } catch (IllegalArgumentException e) {
            sp = entity = null;
        }
        if (sp == null || entity.getAttribute("entityID").isEmpty()) {
            throw error(400, "invalid_client_metadata", "Not a SAML service provider's entity descriptor");
        }
        Map<String, String> attributes = new LinkedHashMap<>();
        List<String> acs = new ArrayList<>();
        for (String service : List.of("AssertionConsumerService", "SingleLogoutService")) {
            NodeList endpoints = sp.getElementsByTagNameNS(METADATA, service);
            for (int i = 0; i < endpoints.getLength(); i++) {
                Element endpoint = (Element) endpoints.item(i);
                String binding = switch (endpoint.getAttribute("Binding").replace(SamlXml.BINDING, "")) {
                    case "HTTP-POST" -> "post";
                    case "HTTP-Redirect" -> "redirect";
                    case "HTTP-Artifact" -> "artifact";
                    default -> "soap";
                };
                String prefix = service.startsWith("Assertion") ? "saml_assertion_consumer_url_" : "saml_single_logout_service_url_";
                attributes.putIfAbsent(prefix + binding, endpoint.getAttribute("Location"));
                if (service.startsWith("Assertion")) {
                    acs.add(endpoint.getAttribute("Location"));
                }
            }
        }
        SamlXml.signingCertificates(sp).stream().findFirst().ifPresent(certificate -> attributes.put("saml.signing.certificate", certificate));
        String format = SamlXml.text(sp, METADATA, "NameIDFormat");
        attributes.put("saml_name_id_format", format == null ? "username" : format.endsWith("emailAddress") ? "email"
                : format.endsWith("transient") ? "transient" : format.endsWith("persistent") ? "persistent" : "username");
        attributes.put("saml.client.signature", String.valueOf("true".equals(sp.getAttribute("AuthnRequestsSigned"))));
        attributes.put("saml.assertion.signature", String.valueOf("true".equals(sp.getAttribute("WantAssertionsSigned"))));
        attributes.put("saml.server.signature", "true");
        attributes.put("saml.force.post.binding", String.valueOf(attributes.containsKey("saml_assertion_consumer_url_post")));
        Map<String, Object> rep = new LinkedHashMap<>();
        rep.put("clientId", entity.getAttribute("entityID"));
        rep.put("protocol", "saml");
        rep.put("frontchannelLogout", true);
        rep.put("redirectUris", acs);
        rep.put("attributes", attributes);
        rep.put("defaultClientScopes", List.of());
        rep.put("optionalClientScopes", List.of());
        return rep;
    }
}
