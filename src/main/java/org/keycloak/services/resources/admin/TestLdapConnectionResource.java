/*
 * Tests an LDAP configuration sent as form fields or as JSON; both endpoints build the same string
 * map and go through connect(). connect() checks manage-realm, swaps a masked bind credential for
 * the stored one, and runs the given work inside LdapStorage.call, which other resources can also
 * use with work that returns a value.
 */
package org.keycloak.services.resources.admin;

import static org.keycloak.representations.Representations.map;

import java.util.HashMap;
import java.util.Map;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.FormParam;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.core.MediaType;

import org.keycloak.storage.ldap.LdapStorage;

/** Tries the connection to an LDAP server ("testConnection") or a bind as its bind DN ("testAuthentication"): 204, or 400 with the LDAP error. */
public class TestLdapConnectionResource {

    /**
     * Caller's permissions and realm.
     */
    private final AdminAuth auth;

    public TestLdapConnectionResource(AdminAuth auth) {
        this.auth = auth;
    }

    @POST
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    public void testLDAPConnection(@FormParam("action") String action, @FormParam("connectionUrl") String url, @FormParam("bindDn") String bindDn,
            @FormParam("bindCredential") String credential, @FormParam("connectionTimeout") String timeout, @FormParam("componentId") String componentId) {
        // Gathers the form fields under the same keys the JSON endpoint takes, so both paths
        // behave alike.
        testLDAPConnection(map("action", action, "connectionUrl", url, "bindDn", bindDn, "bindCredential", credential, "connectionTimeout", timeout,
                "componentId", componentId));
    }

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    public void testLDAPConnection(Map<String, Object> rep) {
        // The work returns nothing; only whether the connection or bind succeeds matters.
        connect(auth, rep, ctx -> null);
    }

    /** Runs the work bound as the bind DN (not for "testConnection"); a masked credential is the named component's. */
    static <T> T connect(AdminAuth auth, Map<String, Object> rep, LdapStorage.Work<T> work) {
        auth.requireManage("realm");
        Map<String, String> config = new HashMap<>();
        // Each value is turned into its string form; null values stay null rather than becoming
        // "null".
        rep.forEach((key, value) -> config.put(key, value == null ? null : String.valueOf(value)));
        // When the console sends back the masked placeholder, the real credential is read from the
        // stored config of the component named by componentId.
        if (RealmAdminResource.MASKED.equals(config.get("bindCredential"))) {
            config.put("bindCredential", UserStorageProviderResource.provider(auth, config.get("componentId")).config().get("bindCredential"));
        }
        // Any action other than "testConnection", including none, binds with the bind DN.
        boolean bind = !"testConnection".equals(config.get("action"));
        // For "testConnection" the DN is passed as null, so no bind DN is used.
        return LdapStorage.ldap(() -> LdapStorage.call(config, bind ? config.get("bindDn") : null, config.get("bindCredential"), work));
    }
}
