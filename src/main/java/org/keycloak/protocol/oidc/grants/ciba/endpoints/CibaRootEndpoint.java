package org.keycloak.protocol.oidc.grants.ciba.endpoints;

import jakarta.ws.rs.Path;

import org.keycloak.models.jpa.entities.RealmEntity;

/** Client initiated backchannel authentication (CIBA, poll mode): /realms/{realm}/protocol/openid-connect/ext/ciba. */
public class CibaRootEndpoint {

    private final RealmEntity realm;

    public CibaRootEndpoint(RealmEntity realm) {
        this.realm = realm;
    }

    /** The client's authentication request. */
    @Path("auth")
    public BackchannelAuthenticationEndpoint authenticate() {
        // Sub-resources take the realm's id and look the realm up again for each request.
        return new BackchannelAuthenticationEndpoint(realm.getId());
    }

    /** The authentication channel's answer. */
    @Path("auth/callback")
    public BackchannelAuthenticationCallbackEndpoint authorize() {
        // The channel's answer, which is checked by the bearer token sent with the request rather
        // than by client authentication.
        return new BackchannelAuthenticationCallbackEndpoint(realm.getId());
    }
}
