package org.keycloak.services.resources.admin;

import java.util.HashMap;
import java.util.Map;

import javax.naming.NamingException;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.FormParam;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response.Status;

import org.keycloak.services.ErrorResponse;
import org.keycloak.storage.ldap.LdapStorage;

/** Tries the connection to an LDAP server ("testConnection") or a bind as its bind DN ("testAuthentication"): 204, or 400 with the LDAP error. */
public class TestLdapConnectionResource {

    private final AdminAuth auth;

    public TestLdapConnectionResource(AdminAuth auth) {
        this.auth = auth;
    }

    @POST
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    public void testLDAPConnection(@FormParam("action") String action, @FormParam("connectionUrl") String connectionUrl,
            @FormParam("bindDn") String bindDn, @FormParam("bindCredential") String bindCredential, @FormParam("useTruststoreSpi") String truststore,
            @FormParam("connectionTimeout") String connectionTimeout, @FormParam("componentId") String componentId, @FormParam("startTls") String startTls) {
        Map<String, Object> rep = new HashMap<>(Map.of("action", String.valueOf(action), "connectionUrl", String.valueOf(connectionUrl)));
        rep.put("bindDn", bindDn);
        rep.put("bindCredential", bindCredential);
        rep.put("connectionTimeout", connectionTimeout);
        rep.put("componentId", componentId);
        testLDAPConnection(rep);
    }

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    public void testLDAPConnection(Map<String, Object> rep) {
        connect(auth, rep, ctx -> null);
    }

    /**
     * Runs the work on a connection to the representation's server, bound as its bind DN unless the
     * action is "testConnection"; a masked credential is the stored one of the component it names.
     */
    static <T> T connect(AdminAuth auth, Map<String, Object> rep, LdapStorage.Work<T> work) {
        auth.requireManage("realm");
        Map<String, String> config = new HashMap<>();
        rep.forEach((key, value) -> config.put(key, value == null ? null : String.valueOf(value)));
        if (RealmAdminResource.MASKED.equals(config.get("bindCredential"))) {
            LdapStorage.Provider provider = LdapStorage.provider(config.get("componentId"));
            if (provider == null || !provider.component().getRealmId().equals(auth.realm().getId())) {
                throw new NotFoundException("Could not find component");
            }
            config.put("bindCredential", provider.config().get("bindCredential"));
        }
        boolean bind = !"testConnection".equals(config.get("action"));
        try {
            return LdapStorage.call(config, bind ? config.get("bindDn") : null, config.get("bindCredential"), work);
        } catch (NamingException e) {
            throw ErrorResponse.exception("LDAP test error: " + e.getMessage(), Status.BAD_REQUEST);
        } catch (RuntimeException e) {
            throw ErrorResponse.exception("LDAP test error: " + e, Status.BAD_REQUEST);
        }
    }
}
