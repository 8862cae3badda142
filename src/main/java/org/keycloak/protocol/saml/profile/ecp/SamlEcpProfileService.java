package org.keycloak.protocol.saml.profile.ecp;

public class SamlEcpProfileService {
}
