/*
 * Tests user federation against an in-memory LDAP directory seeded from the ldap-demo.ldif
 * resource, driving everything through the admin REST API under /admin/realms. Setup starts the
 * directory and calls AdminTest.administrator(). Teardown stops the directory and calls
 * AdminTest.removeAdministrator(), and call sends AdminTest.admin as the bearer token on every
 * request. Each test creates its own realm with an ldap component through provider, so realms are
 * not shared, but the directory is, and tests add and delete entries in it. The helpers build on
 * call: status, created, post and get assert status codes and parse bodies, and sync turns sync
 * counts into added/updated/removed/failed.
 */
package io.quarkus.runner;

import static io.quarkus.runner.AdminTest.admin;
import static io.quarkus.runner.AdminTest.login;
import static io.quarkus.runner.Server.HTTP_PORT;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.http.HttpRequest.BodyPublishers;
import java.net.http.HttpResponse;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;
import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;
import com.unboundid.ldap.sdk.Modification;
import com.unboundid.ldap.sdk.ModificationType;
import com.unboundid.ldap.sdk.RootDSE;

/** LDAP user federation against UnboundID's in-memory directory holding alice, bob and the group staff. */
class LdapTest {

    /**
     * Base DNs of the people and groups in the directory, plus the two sync query suffixes that
     * follow user-storage/<provider id>.
     */
    static final String PEOPLE = "ou=people,dc=example,dc=com", GROUPS = "ou=groups,dc=example,dc=com", FULL = "/sync?action=triggerFullSync", CHANGED = "/sync?action=triggerChangedUsersSync";
    static InMemoryDirectoryServer directory;

    @BeforeAll
    static void start() throws Exception {
        InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig("dc=example,dc=com");
        // An extra bind DN and password the directory accepts; connection sends the same pair as
        // bindDn and bindCredential.
        config.addAdditionalBindCredentials("cn=admin", "secret");
        // Port 0 lets the listener pick a free port, and connection and the tests read it back
        // with getListenPort.
        config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap", 0));
        directory = new InMemoryDirectoryServer(config);
        // The true argument clears the directory before the import.
        directory.importFromLDIF(true, new File(LdapTest.class.getResource("/ldap-demo.ldif").toURI()));
        directory.startListening();
        AdminTest.administrator();
    }

    @AfterAll
    static void stop() throws Exception {
        // The true argument also closes existing connections.
        directory.shutDown(true);
        AdminTest.removeAdministrator();
    }

    /**
     * The password is a parameter so that a test can pass a wrong one and expect the bind to fail.
     */
    static Map<String, Object> connection(String password) {
        return Map.of("connectionUrl", "ldap://localhost:" + directory.getListenPort(), "bindDn", "cn=admin", "bindCredential", password);
    }

    /** A new realm with an ldap provider of that edit mode; the provider's id. */
    static String provider(String realm, String editMode) throws Exception {
        // POST with an empty path to /admin/realms creates the realm, and that 201 is required
        // before a component can be added to it.
        assertEquals(201, status("POST", "", Map.of("realm", realm)));
        // Copied into a HashMap because Map.of is immutable and the provider settings must still
        // be added.
        Map<String, Object> config = new java.util.HashMap<>(connection("secret"));
        config.putAll(Map.of("usersDn", PEOPLE, "editMode", editMode, "syncRegistrations", "true", "searchScope", "1"));
        // Component config values are string lists, so each single value is wrapped; for example,
        // editMode WRITABLE becomes [WRITABLE].
        config.replaceAll((key, value) -> List.of(value));
        return created("/" + realm + "/components", Map.of("name", "corp", "providerId", "ldap", "providerType",
                "org.keycloak.storage.UserStorageProvider", "config", config));
    }

    /** The admin API's answer to a JSON body, or a form when the body is a string. */
    static HttpResponse<String> call(String method, String path, Object body) throws Exception {
        // A String body goes as a form, any other non-null body as JSON written by AdminTest.JSON,
        // and null as no body. With null, Content-Type is still set to JSON.
        return Server.send(Server.request(HTTP_PORT, "/admin/realms" + path).header("Authorization", "Bearer " + admin)
                .header("Content-Type", body instanceof String ? "application/x-www-form-urlencoded" : "application/json").method(method, body == null
                        ? BodyPublishers.noBody() : BodyPublishers.ofString(body instanceof String form ? form : AdminTest.JSON.writeValueAsString(body))));
    }

    static int status(String method, String path, Object body) throws Exception {
        return call(method, path, body).statusCode();
    }

    static String created(String path, Object body) throws Exception {
        HttpResponse<String> response = call("POST", path, body);
        assertEquals(201, response.statusCode(), response.body());
        // The new resource's id is the last path segment of Location, and orElseThrow fails the
        // test if the header is absent.
        String location = response.headers().firstValue("Location").orElseThrow();
        return location.substring(location.lastIndexOf('/') + 1);
    }

    static JsonNode post(String path, int status) throws Exception {
        HttpResponse<String> response = call("POST", path, null);
        assertEquals(status, response.statusCode(), response.body());
        // An empty body, as with 204, returns null instead of being parsed.
        return response.body().isEmpty() ? null : AdminTest.JSON.readTree(response.body());
    }

    static JsonNode get(String path) throws Exception {
        HttpResponse<String> response = call("GET", path, null);
        assertEquals(200, response.statusCode(), response.body());
        return AdminTest.JSON.readTree(response.body());
    }

    /** The counts (added/updated/removed/failed) of a sync under the realm's user-storage. */
    static String sync(String realm, String path) throws Exception {
        JsonNode result = post("/" + realm + "/user-storage/" + path, 200);
        // Each count is the JsonNode's text, so a response with added 2 and the rest 0 gives
        // 2/0/0/0.
        return result.get("added") + "/" + result.get("updated") + "/" + result.get("removed") + "/" + result.get("failed");
    }

    /** A group or role mapper of the provider in realm ldapsync, over the directory's groups; its id. */
    static String mapper(String id, String kind) throws Exception {
        // Mappers are always created in realm ldapsync, and only the sync test calls this. The
        // provider id becomes <kind>-ldap-mapper, and the config key becomes <kind>s.dn pointing
        // at GROUPS; for example, group gives group-ldap-mapper and groups.dn.
        return created("/ldapsync/components", Map.of("name", kind, "providerId", kind + "-ldap-mapper", "parentId", id, "providerType",
                "org.keycloak.storage.ldap.mappers.LDAPStorageMapper", "config", Map.of(kind + "s.dn", List.of(GROUPS))));
    }

    static JsonNode user(String realm, String username) throws Exception {
        // exact=true limits the search to that username, and get(0) takes the first match; Jackson
        // returns null if the array is empty.
        return get("/" + realm + "/users?exact=true&username=" + username).get(0);
    }

    @Test
    void connectionTestsAndCapabilities() throws Exception {
        // The form carries bindDn and the ldap URL percent-encoded, and it goes as a form because
        // call sends String bodies that way.
        String form = "action=testAuthentication&bindDn=cn%3Dadmin&bindCredential=secret&connectionUrl=ldap%3A%2F%2Flocalhost%3A" + directory.getListenPort();
        assertEquals(204, status("POST", "/master/testLDAPConnection", form));
        // A JSON body with the wrong password must give 400 with an error text mentioning LDAP.
        HttpResponse<String> wrong = call("POST", "/master/testLDAPConnection", connection("nope"));
        assertEquals(400, wrong.statusCode());
        assertTrue(wrong.body().contains("LDAP"), wrong.body());
        // testConnection with a URL on Server.freePort() instead of the directory's port gives
        // 400.
        assertEquals(400, status("POST", "/master/testLDAPConnection", Map.of("action", "testConnection",
                "connectionUrl", "ldap://localhost:" + Server.freePort())));

        String id = provider("ldapcaps", "READ_ONLY");
        // With componentId set to the new provider and the masked bindCredential shown,
        // authentication still succeeds with 204.
        assertEquals(204, status("POST", "/ldapcaps/testLDAPConnection", Map.of("action", "testAuthentication", "componentId", id,
                "bindCredential", "**********", "bindDn", "cn=admin", "connectionUrl", "ldap://localhost:" + directory.getListenPort())));
        JsonNode capabilities = AdminTest.JSON.readTree(call("POST", "/ldapcaps/ldap-server-capabilities", connection("secret")).body());
        RootDSE dse = directory.getRootDSE();
        // Every extended-operation OID and control OID that the directory's root DSE advertises
        // must appear among the oid values in the capabilities response.
        assertTrue(capabilities.findValuesAsText("oid").containsAll(List.of(dse.getSupportedExtendedOperationOIDs()))
                && capabilities.findValuesAsText("oid").containsAll(List.of(dse.getSupportedControlOIDs())));
    }

    @Test
    void signInImportsDirectoryUsersAndWritableChangesReachTheDirectory() throws Exception {
        String id = provider("ldapsign", "WRITABLE");
        // The first sign-in imports alice from the directory, and the imported user carries the
        // provider id as federationLink along with mapped email and lastName.
        assertEquals(200, login("ldapsign", "alice", "alice-pw").statusCode());
        JsonNode alice = user("ldapsign", "alice");
        assertEquals(id, alice.get("federationLink").asText());
        // password is the only credential type reported as configured through user storage.
        assertEquals("[\"password\"]", get("/ldapsign/users/" + alice.get("id").asText() + "/configured-user-storage-credential-types").toString());
        assertEquals("alice@example.com", alice.get("email").asText());
        assertEquals("Archer", alice.get("lastName").asText());
        assertEquals(401, login("ldapsign", "alice", "wrong").statusCode());
        assertEquals(401, login("ldapsign", "nobody", "x").statusCode());
        // Searching by the fragment bo finds bob, who is also linked to the provider.
        assertEquals(id, get("/ldapsign/users?search=bo").get(0).get("federationLink").asText());
        assertEquals("corp", get("/ldapsign/user-storage/" + id + "/name").get("name").asText());

        // In WRITABLE mode, creating a user through the admin API writes an entry under PEOPLE
        // with sn taken from lastName, and the password set at creation works for sign-in.
        String dave = created("/ldapsign/users", Map.of("username", "dave", "lastName", "Doe", "credentials", List.of(Map.of("value", "pw"))));
        assertEquals("Doe", directory.getEntry("uid=dave," + PEOPLE).getAttributeValue("sn"));
        assertEquals(200, login("ldapsign", "dave", "pw").statusCode());
        assertEquals(204, status("PUT", "/ldapsign/users/" + dave, Map.of("lastName", "Dunn", "email", "dave@example.com")));
        // The update reached the directory, with email stored as mail. The password reset and the
        // delete below reach it too: after delete, getEntry returns null.
        assertEquals("dave@example.com", directory.getEntry("uid=dave," + PEOPLE).getAttributeValue("mail"));
        assertEquals(204, status("PUT", "/ldapsign/users/" + dave + "/reset-password", Map.of("type", "password", "value", "pw2")));
        assertEquals(200, login("ldapsign", "dave", "pw2").statusCode());
        assertEquals(204, status("DELETE", "/ldapsign/users/" + dave, null));
        assertEquals(null, directory.getEntry("uid=dave," + PEOPLE));
    }

    @Test
    void syncImportsUpdatesRemovesAndMapsGroupsAndRoles() throws Exception {
        String id = provider("ldapsync", "READ_ONLY");
        // The directory starts with two people, so the first full sync adds 2.
        assertEquals("2/0/0/0", sync("ldapsync", id + FULL));
        // carol is added and bob's sn replaced directly in the directory, so the changed-users
        // sync reports carol added and bob updated, giving 1/1/0/0.
        directory.add("dn: uid=carol," + PEOPLE, "objectClass: inetOrgPerson", "uid: carol", "cn: Carol", "sn: Cole");
        directory.modify("uid=bob," + PEOPLE, new Modification(ModificationType.REPLACE, "sn", "Brown"));
        assertEquals("1/1/0/0", sync("ldapsync", id + CHANGED));
        assertEquals("Brown", user("ldapsync", "bob").get("lastName").asText());
        // Once carol's entry is gone, the next changed sync reports one removal, leaving the two
        // original users.
        directory.delete("uid=carol," + PEOPLE);
        assertEquals("0/0/1/0", sync("ldapsync", id + CHANGED));
        assertEquals(2, get("/ldapsync/users").size());

        // A directory-to-realm group sync imports the single group staff with alice and bob as
        // members.
        String groups = mapper(id, "group");
        assertEquals("1/0/0/0", sync("ldapsync", id + "/mappers/" + groups + "/sync?direction=fedToKeycloak"));
        JsonNode staff = get("/ldapsync/groups?search=staff").get(0);
        assertEquals(Set.of("alice", "bob"), new HashSet<>(get("/ldapsync/groups/" + staff.get("id").asText() + "/members").findValuesAsText("username")));
        // A realm-only group team containing alice is synced toward the directory. That creates
        // cn=team under GROUPS with alice's DN as member, and the counts are 1/1/0/0.
        String team = created("/ldapsync/groups", Map.of("name", "team"));
        assertEquals(204, status("PUT", "/ldapsync/users/" + user("ldapsync", "alice").get("id").asText() + "/groups/" + team, null));
        assertEquals("1/1/0/0", sync("ldapsync", id + "/mappers/" + groups + "/sync?direction=keycloakToFed"));
        assertEquals("uid=alice," + PEOPLE, directory.getEntry("cn=team," + GROUPS).getAttributeValue("member"));

        // GROUPS now holds staff and team, so the role mapper over it adds 2 roles, and staff is
        // held by alice and bob.
        String roles = mapper(id, "role");
        assertEquals("2/0/0/0", sync("ldapsync", id + "/mappers/" + roles + "/sync?direction=fedToKeycloak"));
        assertEquals(Set.of("alice", "bob"), new HashSet<>(get("/ldapsync/roles/staff/users").findValuesAsText("username")));
    }

    @Test
    void removedAndUnlinkedUsers() throws Exception {
        String id = provider("ldapunlink", "READ_ONLY");
        // The first full sync imports users so that remove-imported-users has something to delete.
        // After that the realm is empty, and the next full sync adds both again.
        post("/ldapunlink/user-storage/" + id + FULL, 200);
        post("/ldapunlink/user-storage/" + id + "/remove-imported-users", 204);
        assertEquals(0, get("/ldapunlink/users").size());
        assertEquals("2/0/0/0", sync("ldapunlink", id + FULL));
        // Unlinking clears federationLink, so the directory password no longer signs alice in,
        // while a locally reset password does. A later full sync reports both unlinked users as
        // failed (0/0/0/2) and leaves them in the realm.
        post("/ldapunlink/user-storage/" + id + "/unlink-users", 204);
        JsonNode alice = user("ldapunlink", "alice");
        assertTrue(alice.get("federationLink").isNull());
        assertEquals(401, login("ldapunlink", "alice", "alice-pw").statusCode());
        assertEquals(204, status("PUT", "/ldapunlink/users/" + alice.get("id").asText() + "/reset-password", Map.of("value", "local")));
        assertEquals(200, login("ldapunlink", "alice", "local").statusCode());
        assertEquals("0/0/0/2", sync("ldapunlink", id + FULL));
        assertEquals(2, get("/ldapunlink/users").size());
    }

    @Test
    void errors() throws Exception {
        String id = provider("ldaperrors", "READ_ONLY");
        // An unknown provider id gives 404, an unknown action 400, and an unknown mapper id 404.
        post("/ldaperrors/user-storage/nope/sync?action=triggerFullSync", 404);
        post("/ldaperrors/user-storage/" + id + "/sync?action=other", 400);
        post("/ldaperrors/user-storage/" + id + "/mappers/nope/sync?direction=fedToKeycloak", 404);
        // The first component listed under the provider is taken as a mapper id, and a
        // fedToKeycloak sync of it is refused with 400.
        String mapper = get("/ldaperrors/components?parent=" + id).findValuesAsText("id").get(0);
        post("/ldaperrors/user-storage/" + id + "/mappers/" + mapper + "/sync?direction=fedToKeycloak", 400);
        // The same unlink made through AdminTest.call with null arguments is refused with 401.
        assertEquals(401, AdminTest.call("POST", "/ldaperrors/user-storage/" + id + "/unlink-users", null, null).statusCode());
        assertEquals(200, login("ldaperrors", "bob", "bob-pw").statusCode());
        String bob = user("ldaperrors", "bob").get("id").asText();
        // In READ_ONLY mode, a password reset for the federated bob is refused with 400.
        assertEquals(400, status("PUT", "/ldaperrors/users/" + bob + "/reset-password", Map.of("value", "x")));
        // Deleting the provider component means bob's directory password no longer signs him in.
        assertEquals(204, status("DELETE", "/ldaperrors/components/" + id, null));
        assertEquals(401, login("ldaperrors", "bob", "bob-pw").statusCode());
    }
}
