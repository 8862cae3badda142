package org.keycloak.protocol.saml.profile.ecp;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.UriInfo;

import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.Passwords;
import org.keycloak.models.jpa.entities.ClientEntity;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.models.jpa.entities.UserEntity;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.protocol.saml.SamlService;
import org.keycloak.protocol.saml.SamlXml;
import org.keycloak.services.managers.BruteForceProtector;
import org.w3c.dom.Element;

/**
 * The ECP profile: an AuthnRequest in SOAP, the user by HTTP Basic credentials, answered with the
 * Response in a SOAP envelope whose ecp:Response header names the ACS the client delivers it to.
 */
public class SamlEcpProfileService extends SamlService {

    public SamlEcpProfileService(RealmEntity realm) {
        super(realm);
    }

    public Response authenticate(RealmEntity realm, ClientEntity client, Element request, String authorization, UriInfo uriInfo) {
        String[] credentials = authorization != null && authorization.regionMatches(true, 0, "Basic ", 0, 6)
                ? new String(Base64.getMimeDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8).split(":", 2) : null;
        UserEntity user = credentials == null || credentials.length < 2 ? null : Models.user(realm, credentials[0]);
        if (user == null || !user.isEnabled() || BruteForceProtector.isTemporarilyDisabled(realm, user.getId())
                || !Passwords.verify(user, credentials[1])) {
            return fault(401, "Invalid user credentials");
        }
        String acs = acs(client, request, "post", uriInfo);
        if (acs == null) {
            return fault(400, "Invalid redirect uri");
        }
        String session = TokenManager.startSession(realm, user, client, "", false).getUserSessionId();
        return soap("<ecp:Response xmlns:ecp=\"urn:oasis:names:tc:SAML:2.0:profiles:SSO:ecp\" soap:mustUnderstand=\"1\""
                + " soap:actor=\"http://schemas.xmlsoap.org/soap/actor/next\" AssertionConsumerServiceURL=\"" + SamlXml.escape(acs) + "\"/>",
                sign(client, response(uriInfo, realm, client, user, session, acs, request.getAttribute("ID"))));
    }
}
