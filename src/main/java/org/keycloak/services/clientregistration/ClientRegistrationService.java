package org.keycloak.services.clientregistration;

import java.util.LinkedHashMap;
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

/**
 * /realms/{realm}/clients-registrations/{provider}, and the realm's tokens for it: initial access
 * tokens (a CLIENT_INITIAL_ACCESS row, counted down by each registration) and registration access
 * tokens (the client's REGISTRATION_TOKEN, replaced on each update).
 */
public class ClientRegistrationService {

    public static final String INITIAL_ACCESS = "InitialAccessToken", REGISTRATION_ACCESS = "RegistrationAccessToken";

    private final RealmEntity realm;

    public ClientRegistrationService(RealmEntity realm) {
        this.realm = realm;
    }

    @Path("{provider}")
    public Object provider(@PathParam("provider") String provider) {
        return switch (provider) {
            case "default" -> new DefaultClientRegistrationProvider(realm);
            case "openid-connect" -> new OIDCClientRegistrationProvider(realm);
            case "install" -> new AdapterInstallationClientRegistrationProvider(realm);
            case "oid4vc" -> new OID4VCClientRegistrationProvider(realm);
            default -> throw new NotFoundException();
        };
    }

    /** The token of an initial access row (its id the token's jti), expiring with it; the issuer is the realm's URL. */
    public static String initialAccessToken(RealmEntity realm, ClientInitialAccessEntity access, String issuer) {
        Map<String, Object> claims = claims(access.getId(), INITIAL_ACCESS, issuer);
        if (access.getExpiration() > 0) {
            claims.put("exp", access.getTimestamp() + access.getExpiration());
        }
        return Tokens.sign(realm, claims, "HS512");
    }

    /**
     * A new registration access token of the client; the one it had stops working. The token keeps
     * how the client was registered ("anonymous" or "authenticated"): the policies of that kind
     * apply to its updates.
     */
    public static String registrationAccessToken(RealmEntity realm, ClientEntity client, String auth, UriInfo uriInfo) {
        client.setRegistrationToken(Tokens.id());
        Map<String, Object> claims = claims(client.getRegistrationToken(), REGISTRATION_ACCESS, PublicRealmResource.url(uriInfo, realm));
        claims.put("registration_auth", auth);
        return Tokens.sign(realm, claims, "HS512");
    }

    private static Map<String, Object> claims(String id, String type, String issuer) {
        Map<String, Object> claims = new LinkedHashMap<>();
        claims.put("jti", id);
        claims.put("typ", type);
        claims.put("iat", TokenManager.now());
        claims.put("iss", issuer);
        return claims;
    }
}
