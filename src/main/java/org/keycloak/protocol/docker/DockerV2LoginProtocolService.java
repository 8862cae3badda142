/*
 * JAX-RS locator for a realm's Docker v2 protocol: the auth path returns a new DockerEndpoint
 * bound to this realm.
 */
package org.keycloak.protocol.docker;

import jakarta.ws.rs.Path;

import org.keycloak.models.jpa.entities.RealmEntity;

/** The Docker v2 endpoints of a realm: /realms/{realm}/protocol/docker-v2. */
public class DockerV2LoginProtocolService {

    private final RealmEntity realm;

    public DockerV2LoginProtocolService(RealmEntity realm) {
        this.realm = realm;
    }

    @Path("auth")
    public DockerEndpoint auth() {
        return new DockerEndpoint(realm);
    }
}
