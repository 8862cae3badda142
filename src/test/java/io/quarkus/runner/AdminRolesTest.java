/*
 * Exercises the role, group, identity-provider, component and localization endpoints of one realm,
 * rolesdemo, with the master administrator's bearer token. Setup calls AdminTest.administrator
 * directly, copies its token and then creates the realm; teardown removes only the administrator.
 * Every request goes through call, which adds the token and a JSON content type. get, create and
 * send prefix REALM and assert the expected status, and create returns the new id taken from the
 * Location header. All tests share the realm, so each one uses its own role, group and user names,
 * and effects are checked both in admin responses and in password-grant tokens read through
 * claims.
 */
package io.quarkus.runner;

import static io.quarkus.runner.Server.HTTP_PORT;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.keycloak.models.jpa.Models;

import com.fasterxml.jackson.databind.JsonNode;

import io.quarkus.narayana.jta.QuarkusTransaction;

/** Roles, role mappings, groups, identity providers, components and localization texts through the admin API, as the master admin. */
class AdminRolesTest {

    /**
     * Prefix added by get, create and send; call itself takes full paths, which is how the
     * realm-creating request in admin() reaches /admin/realms.
     */
    static final String REALM = "/admin/realms/rolesdemo";
    /**
     * Set once in admin() and shared by every test; call reads it, so it must be filled before any
     * request is sent.
     */
    static String token;

    @BeforeAll
    static void admin() throws Exception {
        // Runs another class's @BeforeAll by hand so that the server starts and AdminTest.admin is
        // filled before it is copied on the next line.
        AdminTest.administrator();
        token = AdminTest.admin;
        assertEquals(201, call("POST", "/admin/realms", "{\"realm\": \"rolesdemo\"}").statusCode());
    }

    @AfterAll
    static void removeAdmin() throws Exception {
        // Only the administrator is deleted; the rolesdemo realm and everything the tests created
        // in it are left in place.
        AdminTest.removeAdministrator();
    }

    /**
     * A null json sends no body, which the DELETE, GET and PUT calls without a payload rely on.
     */
    static HttpResponse<String> call(String method, String path, String json) throws Exception {
        return Server.send(Server.request(HTTP_PORT, path).header("Authorization", "Bearer " + token).header("Content-Type", "application/json")
                .method(method, json == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(json)));
    }

    static JsonNode get(String path) throws Exception {
        HttpResponse<String> response = call("GET", REALM + path, null);
        assertEquals(200, response.statusCode(), response.body());
        return OidcTest.json(response);
    }

    /**
     * Keeps the text after the last slash of Location, so a Location ending in /groups/abc yields
     * abc; orElseThrow fails the test if the header is absent.
     */
    static String create(String path, String json) throws Exception {
        HttpResponse<String> response = call("POST", REALM + path, json);
        assertEquals(201, response.statusCode(), response.body());
        String location = response.headers().firstValue("Location").orElseThrow();
        return location.substring(location.lastIndexOf('/') + 1);
    }

    static void send(String method, String path, String json, int status) throws Exception {
        HttpResponse<String> response = call(method, REALM + path, json);
        assertEquals(status, response.statusCode(), response.body());
    }

    static String id(String path) throws Exception {
        return get(path).get("id").asText();
    }

    /**
     * Wraps one id in a one-element JSON array, the shape the composite and role-mapping endpoints
     * take; the id is inserted without escaping.
     */
    static String ref(String id) {
        return "[{\"id\": \"" + id + "\"}]";
    }

    /** A new user of the realm with a password; its id. */
    static String user(String name) throws Exception {
        // create's returned id is ignored; the id is looked up again by exact username, taking the
        // first match.
        create("/users", "{\"username\": \"" + name + "\", \"enabled\": true, \"credentials\": [{\"type\": \"password\", \"value\": \"pw\"}]}");
        return get("/users?exact=true&username=" + name).get(0).get("id").asText();
    }

    /** The realm roles of a password-grant access token of the user. */
    static String roles(String username) throws Exception {
        // Returns the roles array as JSON text, so callers test quoted names such as "\"manager\""
        // to avoid matching a name that merely contains another.
        return claims(username).get("realm_access").get("roles").toString();
    }

    static JsonNode claims(String username) throws Exception {
        // The password is always pw, matching the credential that user() sets.
        HttpResponse<String> response = OidcTest.post("/realms/rolesdemo/protocol/openid-connect/token",
                "grant_type=password&client_id=admin-cli&password=pw&username=" + username);
        assertEquals(200, response.statusCode(), response.body());
        return OidcTest.claims(OidcTest.json(response).get("access_token").asText());
    }

    static List<String> names(JsonNode roles) {
        // findValuesAsText collects every "name" field anywhere in the tree, in document order,
        // nested objects included; for a flat list it gives one name per element.
        return roles.findValuesAsText("name");
    }

    @Test
    void groupRolesReachTheTokensOfTheirMembers() throws Exception {
        create("/roles", "{\"name\": \"viewer\"}");
        create("/roles", "{\"name\": \"manager\", \"description\": \"Manages\"}");
        // A second role with an existing name is rejected with 409.
        send("POST", "/roles", "{\"name\": \"manager\"}", 409);
        // Makes viewer a composite of manager, so holding manager implies viewer.
        send("POST", "/roles/manager/composites", ref(id("/roles/viewer")), 204);
        assertEquals(List.of("viewer"), names(get("/roles/manager/composites")));
        String staff = create("/groups", "{\"name\": \"staff\"}");
        String team = create("/groups/" + staff + "/children", "{\"name\": \"team\"}");
        // The role is mapped on the parent group staff, while bob joins only the child team below;
        // the token check then shows roles inherited from the parent group and expanded through
        // the composite.
        send("POST", "/groups/" + staff + "/role-mappings/realm", ref(id("/roles/manager")), 204);
        String user = user("bob");
        send("PUT", "/users/" + user + "/groups/" + team, null, 204);
        // Each roles call fetches a fresh token, so both calls reflect the current mappings.
        assertTrue(roles("bob").contains("\"manager\"") && roles("bob").contains("\"viewer\""));
        assertEquals(List.of("staff"), names(get("/roles/manager/groups")));

        send("DELETE", "/users/" + user + "/groups/" + team, null, 204);
        assertTrue(!roles("bob").contains("\"manager\"") && !roles("bob").contains("\"viewer\""));
        // Deleting viewer also drops it from manager's composites, which the next line checks as
        // an empty list.
        send("DELETE", "/roles/viewer", null, 204);
        assertEquals(0, get("/roles/manager/composites").size());
        // The realm's default role is looked up by name, then deleted by id; the server refuses
        // with 400.
        send("DELETE", "/roles-by-id/" + id("/roles/default-roles-rolesdemo"), null, 400);
    }

    @Test
    void availableAndEffectiveMappings() throws Exception {
        create("/roles", "{\"name\": \"auditor\"}");
        create("/roles", "{\"name\": \"chief\"}");
        send("POST", "/roles/chief/composites", ref(id("/roles/auditor")), 204);
        String user = user("carl");
        send("POST", "/users/" + user + "/role-mappings/realm", ref(id("/roles/chief")), 204);
        // Direct mappings are exactly chief and the default role, in that order; auditor is absent
        // because it comes only through the composite.
        assertEquals(List.of("chief", "default-roles-rolesdemo"), names(get("/users/" + user + "/role-mappings/realm")));
        // The composite view expands chief to auditor and the default role to offline_access.
        assertTrue(names(get("/users/" + user + "/role-mappings/realm/composite")).containsAll(List.of("chief", "auditor", "offline_access")));
        // Roles already held, directly or through a composite, are not offered as available.
        assertTrue(names(get("/users/" + user + "/role-mappings/realm/available")).stream().noneMatch(List.of("chief", "auditor")::contains));

        // The client-mapping paths take the client's internal id, so it is read from the database
        // in a new transaction instead of using the clientId realm-management.
        String client = QuarkusTransaction.requiringNew().call(() -> Models.client(Models.realm("rolesdemo"), "realm-management").getId());
        String mappings = "/users/" + user + "/role-mappings/clients/" + client;
        JsonNode available = get(mappings + "/available");
        // The position returned by names lines up with the array index because each available role
        // is one flat element with one name.
        String viewUsers = available.get(names(available).indexOf("view-users")).get("id").asText();
        send("POST", mappings, ref(viewUsers), 204);
        assertEquals(List.of("view-users"), names(get(mappings)));
        // view-users is itself a composite and expands to query-users and query-groups.
        assertTrue(names(get(mappings + "/composite")).containsAll(List.of("view-users", "query-users", "query-groups")));
        // The combined mappings view keys client mappings by clientId rather than by internal id.
        assertEquals(List.of("view-users"), names(get("/users/" + user + "/role-mappings").get("clientMappings").get("realm-management").get("mappings")));
        assertTrue(claims("carl").get("resource_access").get("realm-management").get("roles").toString().contains("view-users"));
        send("DELETE", mappings, ref(viewUsers), 204);
        assertEquals(0, get(mappings).size());
        // An unknown client id in the path gives 404.
        send("GET", "/users/" + user + "/role-mappings/clients/nope", null, 404);
    }

    @Test
    void groupPathsSiblingsAndDefaultGroups() throws Exception {
        String top = create("/groups", "{\"name\": \"office\", \"attributes\": {\"floor\": [\"3\"]}}");
        String sub = create("/groups/" + top + "/children", "{\"name\": \"desk\"}");
        // group-by-path resolves the slash-separated path office/desk to the child's id.
        assertEquals(sub, id("/group-by-path/office/desk"));
        assertEquals("/office/desk", get("/groups/" + sub).get("path").asText());
        // Names must be unique among siblings: a second top-level office and a second desk under
        // office both get 409.
        send("POST", "/groups", "{\"name\": \"office\"}", 409);
        send("POST", "/groups/" + top + "/children", "{\"name\": \"desk\"}", 409);
        send("GET", "/group-by-path/office/nope", null, 404);
        // q filters by attribute key:value, here floor 3 set at creation.
        assertEquals(List.of("office"), names(get("/groups?q=floor:3")));
        // The search for des matches desk, but the result is the parent office with desk nested
        // inside, and names collects both.
        assertEquals(List.of("office", "desk"), names(get("/groups?search=des")));

        // Marks desk as a default group, so dora is placed in it when she is created below.
        send("PUT", "/default-groups/" + sub, null, 204);
        assertEquals(List.of("desk"), names(get("/default-groups")));
        String user = user("dora");
        assertEquals(List.of("desk"), names(get("/users/" + user + "/groups")));
        assertEquals(List.of("dora"), get("/groups/" + sub + "/members").findValuesAsText("username"));

        // POSTing only an existing id to /groups moves that group to the top level, so its path
        // becomes /desk.
        send("POST", "/groups", "{\"id\": \"" + sub + "\"}", 204);
        assertEquals("/desk", get("/groups/" + sub).get("path").asText());
        // Moves office under desk; deleting desk then removes office with it, hence the 404 that
        // follows.
        send("POST", "/groups/" + sub + "/children", "{\"id\": \"" + top + "\"}", 204);
        send("DELETE", "/groups/" + sub, null, 204);
        send("GET", "/groups/" + top, null, 404);
        // Removing desk also clears it from the default groups and from dora's memberships.
        assertEquals(0, get("/default-groups").size());
        assertEquals(0, get("/users/" + user + "/groups").size());
    }

    @Test
    void identityProviderFromADiscoveryDocument() throws Exception {
        // The server fetches the master realm's own discovery document over HTTP on the test port.
        HttpResponse<String> imported = call("POST", REALM + "/identity-provider/import-config", "{\"providerId\": \"oidc\", \"fromUrl\":"
                + " \"http://localhost:" + HTTP_PORT + "/realms/master/.well-known/openid-configuration\"}");
        assertEquals(200, imported.statusCode(), imported.body());
        Map<?, ?> config = Models.JSON.readValue(imported.body(), Map.class);
        assertEquals("http://localhost:" + HTTP_PORT + "/realms/master/protocol/openid-connect/token", config.get("tokenUrl"));
        // Map.of rejects null values, so this line throws if the imported config lacks
        // authorizationUrl or tokenUrl.
        String rep = Models.JSON.writeValueAsString(Map.of("alias", "upstream", "providerId", "oidc", "enabled", true,
                "config", Map.of("clientId", "c", "clientSecret", "s", "authorizationUrl", config.get("authorizationUrl"), "tokenUrl", config.get("tokenUrl"))));
        create("/identity-provider/instances", rep);
        send("POST", "/identity-provider/instances", rep, 409);
        JsonNode provider = get("/identity-provider/instances/upstream");
        assertEquals(config.get("authorizationUrl"), provider.get("config").get("authorizationUrl").asText());
        // The stored client secret is returned masked, not as s.
        assertEquals("**********", provider.get("config").get("clientSecret").asText());

        String mapper = create("/identity-provider/instances/upstream/mappers",
                "{\"name\": \"role\", \"identityProviderMapper\": \"hardcoded-role-idp-mapper\", \"config\": {\"role\": \"x\"}}");
        // An unknown mapper type is rejected with 400.
        send("POST", "/identity-provider/instances/upstream/mappers", "{\"name\": \"bad\", \"identityProviderMapper\": \"nope\"}", 400);
        assertEquals("x", get("/identity-provider/instances/upstream/mappers/" + mapper).get("config").get("role").asText());
        send("DELETE", "/identity-provider/instances/upstream", null, 204);
        send("GET", "/identity-provider/instances/upstream", null, 404);
        // Deleting the provider also deletes its mappers, checked directly in the database by the
        // mapper's id.
        assertEquals(0, Server.count("SELECT COUNT(*) FROM IDENTITY_PROVIDER_MAPPER WHERE ID = '" + mapper + "'"));
    }

    @Test
    void componentsKeepTheirConfigAndMaskSecrets() throws Exception {
        String id = create("/components", "{\"name\": \"store\", \"providerId\": \"p\", \"providerType\": \"t\", \"config\": {\"a\": [\"1\", \"2\"],"
                + " \"secret\": [\"s\"]}}");
        create("/components", "{\"name\": \"child\", \"providerId\": \"q\", \"providerType\": \"u\", \"parentId\": \"" + id + "\"}");
        // The update sends the mask as the secret; the database check below shows the stored
        // secret is still s, while the list value a is replaced by ["3"].
        send("PUT", "/components/" + id, "{\"name\": \"store2\", \"config\": {\"a\": [\"3\"], \"secret\": [\"**********\"]}}", 204);
        JsonNode component = get("/components?type=t").get(0);
        assertEquals("store2", component.get("name").asText());
        assertEquals("[\"3\"]", component.get("config").get("a").toString());
        assertEquals(1, Server.count("SELECT COUNT(*) FROM COMPONENT_CONFIG WHERE NAME = 'secret' AND VAL = 's'"));
        send("DELETE", "/components/" + id, null, 204);
        // The child created with parentId is removed along with its parent.
        assertEquals(0, get("/components?parent=" + id).size());
    }

    @Test
    void localizationTextsShowOnTheLoginPage() throws Exception {
        send("POST", "/localization/en", "{\"doLogIn\": \"Enter the demo\"}", 204);
        // Sets a single key with a text/plain UTF-8 body, so it bypasses call and its JSON content
        // type.
        HttpResponse<String> put = Server.send(Server.request(HTTP_PORT, REALM + "/localization/de/doLogIn").header("Authorization", "Bearer " + token)
                .header("Content-Type", "text/plain").PUT(HttpRequest.BodyPublishers.ofString("Hinein", StandardCharsets.UTF_8)));
        assertEquals(204, put.statusCode());
        // Both locales that now have overrides are listed.
        assertEquals("[\"de\",\"en\"]", get("/localization").toString());
        assertEquals("Enter the demo", get("/localization/en").get("doLogIn").asText());
        // Requests the login page through the authorization endpoint with PKCE parameters; the
        // English override has to appear there.
        String page = Server.get(HTTP_PORT, "/realms/rolesdemo/protocol/openid-connect/auth?client_id=account-console&response_type=code"
                + "&redirect_uri=http://localhost:" + HTTP_PORT + "/realms/rolesdemo/account/&code_challenge_method=S256"
                + "&scope=openid&code_challenge=E9Melhoa2OwvFrEMTJguCHaoeK1t8URWbuGJSstw-cM").body();
        assertTrue(page.contains("Enter the demo"), page);
        send("DELETE", "/localization/de/doLogIn", null, 204);
        // After the German key is deleted, reading it gives 404.
        send("GET", "/localization/de/doLogIn", null, 404);
    }
}
