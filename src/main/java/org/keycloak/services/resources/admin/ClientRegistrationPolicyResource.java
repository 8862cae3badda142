/*
 * Publishes a fixed catalogue of client registration policy kinds and the settings each takes. The
 * catalogue is JSON text parsed once, when the class is initialised. The same list is returned to
 * every caller that holds realm view permission.
 */
package org.keycloak.services.resources.admin;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;

import org.keycloak.models.jpa.Models;

/**
 * The kinds of client registration policy a realm may have (as components of PROVIDER_TYPE, sub-type
 * "anonymous" or "authenticated"), with the settings each takes.
 */
public class ClientRegistrationPolicyResource {

    /**
     * Public so that code outside this class can match policy components by this provider type.
     */
    public static final String PROVIDER_TYPE = "org.keycloak.services.clientregistration.policy.ClientRegistrationPolicy";
    /** Each kind: id, helpText and properties (name, label, type, helpText). */
    public static final List<Map<String, Object>> PROVIDERS = read("""
            [{"id": "trusted-hosts", "helpText": "Allowed hosts and domains that may register clients, and whose redirect URIs they may use",
              "properties": [{"name": "trusted-hosts", "label": "Trusted Hosts", "type": "MultivaluedString"},
                             {"name": "host-sending-registration-request-must-match", "label": "Host Sending Client Registration Request Must Match", "type": "boolean"},
                             {"name": "client-uris-must-match", "label": "Client URIs Must Match", "type": "boolean"}]},
             {"id": "consent-required", "helpText": "Registered clients have consent required", "properties": []},
             {"id": "scope", "helpText": "Registered clients have full scope allowed off", "properties": []},
             {"id": "max-clients", "helpText": "The realm may hold at most this many clients",
              "properties": [{"name": "max-clients", "label": "Max Clients Per Realm", "type": "int"}]},
             {"id": "allowed-protocol-mappers", "helpText": "The protocol mapper types a registered client may have",
              "properties": [{"name": "allowed-protocol-mapper-types", "label": "Allowed Protocol Mapper Types", "type": "MultivaluedList"}]},
             {"id": "allowed-client-templates", "helpText": "The client scopes a registered client may have",
              "properties": [{"name": "allowed-client-scopes", "label": "Allowed Client Scopes", "type": "MultivaluedList"},
                             {"name": "allow-default-scopes", "label": "Allow Default Scopes", "type": "boolean"}]},
             {"id": "client-disabled", "helpText": "Registered clients are disabled until an administrator enables them", "properties": []}]
            """);

    private final AdminAuth auth;

    public ClientRegistrationPolicyResource(AdminAuth auth) {
        this.auth = auth;
    }

    @GET
    @Path("providers")
    @Produces(MediaType.APPLICATION_JSON)
    public List<Map<String, Object>> getProviders() {
        auth.requireView("realm");
        // The shared parsed list is returned as is on every call; it is not copied.
        return PROVIDERS;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> read(String json) {
        try {
            // read runs in a static initialiser. A parse failure here, wrapped as
            // IllegalStateException, makes class initialisation fail and leaves the class
            // unusable.
            return Models.JSON.readValue(json, List.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
