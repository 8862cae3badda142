/*
 * Exercises authorization services of the running server over HTTP against realm "authz". The
 * one-time setup writes the realm, its users and role grants straight to the database in a new
 * transaction, then builds the resource, role policy and scope permission through the admin REST
 * API as authz-admin. The static admin token and resource-server path rs are filled in by realm(),
 * so every test and helper depends on it having run first. call builds Bearer JSON requests, ok
 * wraps it for admin calls and asserts success, and uma asks the token endpoint for UMA decisions.
 * Tests share and change that one resource server.
 */
package io.quarkus.runner;

import static io.quarkus.runner.OidcTest.claims;
import static io.quarkus.runner.OidcTest.json;
import static io.quarkus.runner.Server.HTTP_PORT;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.Passwords;
import org.keycloak.models.jpa.RealmSetup;
import org.keycloak.models.jpa.entities.RealmEntity;

import com.fasterxml.jackson.databind.JsonNode;

import io.quarkus.narayana.jta.QuarkusTransaction;

/** Authorization services on a realm "authz": client "api" with a resource "doc" (read, write) whose read scope needs the role reader. */
class AuthzTest {

    /**
     * Realm-relative token endpoint, used for both password grants and UMA requests.
     */
    static final String TOKEN = "/realms/authz/protocol/openid-connect/token";
    /**
     * Form prefix for the UMA ticket grant aimed at client api; callers append parameters that
     * begin with "&".
     */
    static final String UMA = "grant_type=urn:ietf:params:oauth:grant-type:uma-ticket&audience=api";
    /**
     * Access token of authz-admin, set once in realm() and sent by every ok call.
     */
    static String admin;
    /**
     * Admin-API path of api's resource server relative to /admin/realms/authz, shaped like
     * "/clients/<internal id>/authz/resource-server".
     */
    static String rs;

    @BeforeAll
    static void realm() throws Exception {
        Server.start();
        // A new transaction that commits when the lambda returns, so the HTTP calls below can see
        // the realm and users.
        QuarkusTransaction.requiringNew().run(() -> {
            RealmEntity realm = RealmSetup.create(Map.of("realm", "authz", "roles", Map.of("realm", List.of(Map.of("name", "reader")))));
            for (String name : List.of("authz-admin", "alice", "bob")) {
                Passwords.set(Models.newUser(realm, name), "pw");
            }
            // Only alice gets reader, which makes bob the denied case in the tests.
            Models.grant(Models.user(realm, "alice"), Models.role(realm.getId(), null, "reader"));
            // realm-admin of the realm-management client is what lets authz-admin use the admin
            // API in this realm.
            Models.grant(Models.user(realm, "authz-admin"), Models.role(realm.getId(), Models.client(realm, "realm-management").getId(), "realm-admin"));
        });
        admin = token("admin-cli", "authz-admin");
        rs = client("api");
        // These three calls must stay in this order: the permission names the resource "doc", its
        // scope "read" and the policy "readers", which must already exist.
        ok("POST", rs + "/resource", Map.of("name", "doc", "scopes", List.of(Map.of("name", "read"), Map.of("name", "write"))));
        ok("POST", rs + "/policy/role", Map.of("name", "readers", "roles", List.of(Map.of("id", "reader"))));
        ok("POST", rs + "/permission/scope", Map.of("name", "read", "resources", List.of("doc"), "scopes", List.of("read"), "policies", List.of("readers")));
    }

    /** Makes the client with authorization on; its resource server's path. */
    static String client(String clientId) throws Exception {
        // The password grant is needed by token("api", user), and the secret matches the one
        // token() always sends.
        ok("POST", "/clients", Map.of("clientId", clientId, "secret", "s3cret", "directAccessGrantsEnabled", true, "authorizationServicesEnabled", true));
        return server(clientId);
    }

    static String server(String clientId) throws Exception {
        // Finds the internal id through a clientId query, taking the first match, and appends the
        // resource-server suffix.
        return "/clients/" + ok("GET", "/clients?clientId=" + clientId, null).get(0).get("id").asText() + "/authz/resource-server";
    }

    static String token(String client, String username) throws Exception {
        // Password grant; if the response has no access_token, Jackson's get returns null and
        // asText throws.
        return json(OidcTest.post(TOKEN, "grant_type=password&client_secret=s3cret&client_id=" + client + "&username=" + username + "&password=pw"))
                .get("access_token").asText();
    }

    static HttpResponse<String> call(String method, String path, String token, Object body) throws Exception {
        // A null body sends no body at all; any other body is serialised as JSON, and the JSON
        // content type is set either way.
        return Server.send(Server.request(HTTP_PORT, path).header("Authorization", "Bearer " + token).header("Content-Type", "application/json")
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(OidcTest.JSON.writeValueAsString(body))));
    }

    static JsonNode ok(String method, String path, Object body) throws Exception {
        // Paths under /realms are sent unchanged; anything else is prefixed with the realm's admin
        // path, e.g. "/clients" becomes "/admin/realms/authz/clients".
        HttpResponse<String> response = call(method, path.startsWith("/realms") ? path : "/admin/realms/authz" + path, admin, body);
        assertTrue(response.statusCode() < 300, response.statusCode() + " " + response.body());
        // Empty bodies, as on 201 or 204 answers, give null rather than a parse error.
        return response.body().isEmpty() ? null : json(response);
    }

    static HttpResponse<String> uma(String user, String form) throws Exception {
        // Each call fetches a new password-grant token of the user issued to api and uses it as
        // the Bearer.
        return Server.send(Server.request(HTTP_PORT, TOKEN).header("Authorization", "Bearer " + token("api", user))
                .header("Content-Type", "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(UMA + form)));
    }

    @Test
    void rptHoldsWhatThePoliciesGrant() throws Exception {
        // No scope is asked for, so the RPT holds only the scopes that alice's policies grant.
        HttpResponse<String> rpt = uma("alice", "&permission=doc");
        assertEquals(200, rpt.statusCode(), rpt.body());
        JsonNode permission = claims(json(rpt).get("access_token").asText()).get("authorization").get("permissions").get(0);
        assertEquals("doc", permission.get("rsname").asText());
        assertEquals("[\"read\"]", permission.get("scopes").toString());
        // %23 is an encoded "#", so this asks for doc#read, and decision mode answers with the
        // result alone.
        assertEquals("{\"result\":true}", uma("alice", "&permission=doc%23read&response_mode=decision").body());
        OidcTest.assertError(uma("bob", "&permission=doc"), 403, "access_denied");
        // An unknown resource name gives a plain 400.
        assertEquals(400, uma("alice", "&permission=nothing").statusCode());
        OidcTest.assertError(uma("alice", "&permission=doc%23no-such-scope"), 400, "invalid_scope");
        // The path starts with /realms, so ok sends it unchanged, still with the admin token.
        assertTrue(ok("GET", "/realms/authz/.well-known/uma2-configuration", null).get("permission_endpoint").asText()
                .endsWith("/realms/authz/authz/protection/permission"));
    }

    @Test
    void evaluationShowsTheDecidingPermission() throws Exception {
        assertEquals("PERMIT", evaluate("alice").get("status").asText());
        // Bob lacks reader, so the first result is a DENY, and the policy that decided it is the
        // scope permission "read".
        JsonNode bob = evaluate("bob").get("results").get(0);
        assertEquals("DENY", bob.get("status").asText());
        assertEquals("read", bob.get("policies").get(0).get("policy").get("name").asText());
        // NEGATIVE turns the readers policy around, so write goes to users without reader, such as
        // bob; the permission stays on the shared resource server for later tests.
        ok("POST", rs + "/permission/scope", Map.of("name", "write-for-others", "resources", List.of("doc"), "scopes", List.of("write"),
                "policies", List.of("readers"), "logic", "NEGATIVE"));
        assertEquals("[{\"name\":\"write\"}]", evaluate("bob").get("results").get(0).get("allowedScopes").toString());
        // A permission with only a name is refused, and call is used because ok would fail on the
        // 400.
        assertEquals(400, call("POST", "/admin/realms/authz" + rs + "/permission/scope", admin, Map.of("name", "x")).statusCode());
    }

    static JsonNode evaluate(String user) throws Exception {
        // Asks for the policy decision of one user against resource doc.
        return ok("POST", rs + "/policy/evaluate", Map.of("userId", user, "resources", List.of(Map.of("name", "doc"))));
    }

    @Test
    void ownerGrantsATicketInTheAccountApi() throws Exception {
        // A client-credentials token of api, used as the protection API token.
        String pat = json(OidcTest.post(TOKEN, "grant_type=client_credentials&client_id=api&client_secret=s3cret")).get("access_token").asText();
        String protection = "/realms/authz/authz/protection";
        // The resource is owned by alice with owner-managed access, so other users need her grant
        // before they get view.
        HttpResponse<String> created = call("POST", protection + "/resource_set", pat, Map.of("name", "album", "owner", "alice",
                "ownerManagedAccess", true, "resource_scopes", List.of("view")));
        assertEquals(201, created.statusCode(), created.body());
        String id = json(created).get("_id").asText();
        String ticket = json(call("POST", protection + "/permission", pat, List.of(Map.of("resource_id", id, "resource_scopes", List.of("view")))))
                .get("ticket").asText();
        // Until alice grants it, bob's ticket exchange records a request and the test expects
        // request_submitted in the error.
        assertEquals("request_submitted", json(uma("bob", "&ticket=" + ticket)).get("error_description").asText());
        String alice = token("api", "alice"), account = "/realms/authz/account/resources/";
        assertEquals("bob", json(call("GET", account + id + "/permission/requests", alice, null)).get(0).get("username").asText());
        // Alice grants bob view through the account API, answered with 204.
        assertEquals(204, call("PUT", account + id + "/permissions", alice, List.of(Map.of("username", "bob",
                "scopes", List.of("view")))).statusCode());
        // After the grant, the same ticket exchange now lists view among bob's permissions.
        assertTrue(uma("bob", "&ticket=" + ticket + "&response_mode=permissions").body().contains("\"scopes\":[\"view\"]"));
        assertEquals("album", json(call("GET", account + "shared-with-me", token("api", "bob"), null)).get(0).get("name").asText());
        // A plain user token is refused by the protection API.
        assertEquals(403, call("GET", protection + "/resource_set", alice, null).statusCode());
    }

    @Test
    void exportedSettingsImportIntoAnotherClient() throws Exception {
        JsonNode settings = ok("GET", rs + "/settings", null);
        String other = client("api-copy");
        // Imports the exported settings of api into the new client api-copy.
        ok("POST", other + "/import", settings);
        JsonNode copy = ok("GET", other + "/settings", null);
        for (String kind : List.of("resources", "scopes", "policies")) {
            // Names are compared sorted, so only the set of names matters and not their order;
            // kind is shown in the failure message.
            assertEquals(names(settings.get(kind)), names(copy.get(kind)), kind);
        }
        // The name filter "read" is expected to match the role policy "readers" first.
        assertEquals("readers", ok("GET", rs + "/policy/role/provider?name=read", null).get(0).get("name").asText());
        assertEquals("scope", ok("GET", rs + "/permission/scope/provider/providers", null).get(0).get("type").asText());
    }

    static List<String> names(JsonNode list) {
        // Every element must have a name field, or get returns null and asText throws.
        return java.util.stream.StreamSupport.stream(list.spliterator(), false).map(n -> n.get("name").asText()).sorted().toList();
    }

    @Test
    void fineGrainedPermissionsLetAUserView() throws Exception {
        // Turns on fine-grained permissions for managing users.
        ok("PUT", "/users-management-permissions", Map.of("enabled", true));
        // management is the resource server of realm-management, and api strips the suffix from rs
        // to get api's admin path, "/clients/<id>".
        String management = server("realm-management"), api = rs.replace("/authz/resource-server", "");
        ok("POST", management + "/policy/user", Map.of("name", "bob-only", "users", List.of("bob")));
        String group = ok("POST", "/groups", Map.of("name", "team")).get("id").asText(), other = ok("POST", "/groups", Map.of("name", "others"))
                .get("id").asText();
        // Puts alice in "team" with a PUT that has no body.
        ok("PUT", "/users/" + ok("GET", "/users?username=alice&exact=true", null).get(0).get("id").asText() + "/groups/" + group, null);
        permit("/groups/" + group + "/management/permissions", "view-members", management);
        permit(api + "/management/permissions", "view", management);
        // Bob holds no admin role, so anything he reaches in the admin API comes from the bob-only
        // permissions.
        String bob = token("admin-cli", "bob"), base = "/admin/realms/authz";
        assertEquals("alice", json(call("GET", base + "/groups/" + group + "/members", bob, null)).get(0).get("username").asText());
        // The "others" group has no permission for bob, so its members are refused.
        assertEquals(403, call("GET", base + "/groups/" + other + "/members", bob, null).statusCode());
        assertEquals(200, call("GET", base + api, bob, null).statusCode());
        // realm-management's own client path has no permission set up, so bob gets 403.
        assertEquals(403, call("GET", base + management.replace("/authz/resource-server", ""), bob, null).statusCode());
        permit("/users-management-permissions", "view", management);
        assertEquals(200, call("GET", base + "/users", bob, null).statusCode());
        // Viewing users is allowed, but creating one is still refused since only view was granted.
        assertEquals(403, call("POST", base + "/users", bob, Map.of("username", "carol")).statusCode());
    }

    /** Turns on the object's fine-grained permissions and puts bob-only on its scope permission. */
    @SuppressWarnings("unchecked")
    static void permit(String permissions, String scope, String management) throws Exception {
        // Enabling the permissions answers with a scopePermissions map from scope name to
        // permission id, which gives the path of that scope's permission.
        String permission = management + "/permission/scope/" + ok("PUT", permissions, Map.of("enabled", true)).get("scopePermissions").get(scope)
                .asText();
        // Read, change and write back, so the other fields of the permission are kept while its
        // policies become only bob-only.
        Map<String, Object> rep = OidcTest.JSON.convertValue(ok("GET", permission, null), Map.class);
        rep.put("policies", List.of("bob-only"));
        ok("PUT", permission, rep);
    }
}
