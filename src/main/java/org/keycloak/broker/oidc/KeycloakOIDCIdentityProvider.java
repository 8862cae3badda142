/*
 * Adds a back-channel logout route to the OpenID Connect broker endpoint for providers of this
 * server's own kind. The provider posts a form with logout_token to the endpoint's logout path,
 * and the token goes with the realm and alias to IdentityBrokerService.backchannelLogout, whose
 * response is returned.
 */
package org.keycloak.broker.oidc;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.FormParam;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.jpa.Models;
import org.keycloak.services.resources.IdentityBrokerService;

/** OpenID Connect providers of this server's kind, which send back-channel logout tokens. */
public class KeycloakOIDCIdentityProvider extends OIDCIdentityProvider {

    public static class KeycloakEndpoint extends OIDCIdentityProvider.OIDCEndpoint {

        public KeycloakEndpoint(String realmName, String alias) {
            super(realmName, alias);
        }

        @POST
        @Path("logout")
        @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
        public Response backchannelLogout(@FormParam("logout_token") String logoutToken) {
            return IdentityBrokerService.backchannelLogout(Models.realm(realmName), alias, logoutToken);
        }
    }
}
