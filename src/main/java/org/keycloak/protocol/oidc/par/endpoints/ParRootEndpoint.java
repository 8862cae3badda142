/*
 * Routes pushed authorization requests to ParEndpoint under "request". It passes only the realm
 * id, so the endpoint loads the realm itself.
 */
package org.keycloak.protocol.oidc.par.endpoints;

import jakarta.ws.rs.Path;

import org.keycloak.models.jpa.entities.RealmEntity;

/** Pushed authorization requests (RFC 9126): /realms/{realm}/protocol/openid-connect/ext/par. */
public class ParRootEndpoint {

    private final RealmEntity realm;

    public ParRootEndpoint(RealmEntity realm) {
        this.realm = realm;
    }

    @Path("request")
    public ParEndpoint request() {
        return new ParEndpoint(realm.getId());
    }
}
