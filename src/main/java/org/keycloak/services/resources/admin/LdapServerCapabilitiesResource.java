/*
 * Asks an LDAP server, over a connection that TestLdapConnectionResource.connect opens from the
 * representation, which controls, extensions and features its root DSE lists, and returns each as
 * an OID with its kind.
 */
package org.keycloak.services.resources.admin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.naming.directory.Attributes;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;

import org.keycloak.storage.ldap.LdapStorage;

/** The controls, extensions and features that an LDAP server's root DSE names, for the connection the representation describes. */
public class LdapServerCapabilitiesResource {

    /**
     * Maps each root DSE attribute to the type label given to its values.
     */
    private static final Map<String, String> TYPES = Map.of("supportedControl", "CONTROL", "supportedExtension", "EXTENSION",
            "supportedFeatures", "FEATURE");

    private final AdminAuth auth;

    public LdapServerCapabilitiesResource(AdminAuth auth) {
        this.auth = auth;
    }

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public List<Map<String, String>> ldapServerCapabilities(Map<String, Object> rep) {
        return TestLdapConnectionResource.connect(auth, rep, ctx -> {
            // The empty name addresses the root DSE, and only the three capability attributes are
            // requested.
            Attributes dse = ctx.getAttributes("", TYPES.keySet().toArray(new String[0]));
            List<Map<String, String>> capabilities = new ArrayList<>();
            // Each value becomes one {oid, type} entry, for example {oid:
            // "1.2.840.113556.1.4.319", type: "CONTROL"}; an attribute the server omits adds
            // nothing.
            for (Map.Entry<String, String> type : TYPES.entrySet()) {
                LdapStorage.values(dse, type.getKey()).forEach(oid -> capabilities.add(Map.of("oid", oid, "type", type.getValue())));
            }
            return capabilities;
        });
    }
}
