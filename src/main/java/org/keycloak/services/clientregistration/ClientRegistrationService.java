/*
 * Picks the registration provider named in the path for a realm, and signs the two token kinds the
 * providers check. An initial access token carries the id of its row as jti. A registration access
 * token carries a new id that is also stored on the client, plus the registration mode. Both are
 * signed with HS512 by the realm, and their typ tells them apart.
 */
package org.keycloak.services.clientregistration;

import static org.keycloak.representations.Representations.map;

import java.util.Map;

import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.core.UriInfo;

import org.keycloak.models.jpa.entities.ClientEntity;
import org.keycloak.models.jpa.entities.ClientInitialAccessEntity;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.protocol.oid4vc.OID4VCClientRegistrationProvider;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.protocol.oidc.Tokens;
import org.keycloak.services.clientregistration.oidc.OIDCClientRegistrationProvider;
import org.keycloak.services.resources.PublicRealmResource;

/** /realms/{realm}/clients-registrations/{provider}, and its initial and registration access tokens (HS512, typ naming the kind). */
public class ClientRegistrationService {

    /**
     * The typ claims the providers compare to tell the two token kinds apart.
     */
    public static final String INITIAL_ACCESS = "InitialAccessToken", REGISTRATION_ACCESS = "RegistrationAccessToken";

    private final RealmEntity realm;

    public ClientRegistrationService(RealmEntity realm) {
        this.realm = realm;
    }

    /**
     * A new provider is built for each request, so the auth and token fields that
     * AbstractClientRegistrationProvider sets never carry over between requests. Unknown names
     * answer 404.
     */
    @Path("{provider}")
    public Object provider(@PathParam("provider") String provider) {
        return switch (provider) {
            case "default" -> new DefaultClientRegistrationProvider(realm);
            case "openid-connect" -> new OIDCClientRegistrationProvider(realm);
            case "install" -> new AdapterInstallationClientRegistrationProvider(realm);
            case "oid4vc" -> new OID4VCClientRegistrationProvider(realm);
            case "saml2-entity-descriptor" -> new org.keycloak.protocol.saml.clientregistration.EntityDescriptorClientRegistrationProvider(realm);
            default -> throw new NotFoundException();
        };
    }

    /** The token of a CLIENT_INITIAL_ACCESS row (its id the jti), expiring with it; the issuer is the realm's URL. */
    public static String initialAccessToken(RealmEntity realm, ClientInitialAccessEntity access, String issuer) {
        Map<String, Object> claims = claims(access.getId(), INITIAL_ACCESS, issuer);
        // A zero expiration adds no exp claim. A timestamp of 1000 with an expiration of 3600
        // gives an exp of 4600.
        if (access.getExpiration() > 0) {
            claims.put("exp", access.getTimestamp() + access.getExpiration());
        }
        return Tokens.sign(realm, claims, "HS512");
    }

    /** A new registration access token of the client, the old one void; it keeps how the client was registered ("anonymous" or "authenticated"). */
    public static String registrationAccessToken(RealmEntity realm, ClientEntity client, String auth, UriInfo uriInfo) {
        // Storing the new id is what voids the previous token, since authorize compares the jti
        // with the stored value.
        client.setRegistrationToken(Tokens.id());
        Map<String, Object> claims = claims(client.getRegistrationToken(), REGISTRATION_ACCESS, PublicRealmResource.url(uriInfo, realm));
        // authorize reads this claim back to choose the policies for later updates.
        claims.put("registration_auth", auth);
        return Tokens.sign(realm, claims, "HS512");
    }

    private static Map<String, Object> claims(String id, String type, String issuer) {
        // The map is mutable, so callers can add exp or registration_auth.
        return map("jti", id, "typ", type, "iat", TokenManager.now(), "iss", issuer);
    }
}
