/*
 * Tests organizations in realm "orgs" through AdminTest's REST helpers, with GreenMail on a free
 * port receiving the realm's mail. @BeforeAll calls AdminTest.administrator and creates the realm
 * with admin events and that SMTP server. It checks that organizations answer 404 until enabled,
 * then enables them and adds acme with domain acme.test; @AfterAll removes the administrator. All
 * tests share that realm and look organizations up by exact name through org. The invitation test
 * follows the link from the captured mail with a LoginTest browser.
 */
package io.quarkus.runner;

import static io.quarkus.runner.AdminTest.admin;
import static io.quarkus.runner.AdminTest.get;
import static io.quarkus.runner.AdminTest.status;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpRequest;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

import com.icegreen.greenmail.junit5.GreenMailExtension;
import com.icegreen.greenmail.util.ServerSetup;

/** Organizations of the realm "orgs"; its mail goes to GreenMail. */
class OrganizationTest {

    /**
     * The port is chosen before the extension is built, so the realm's smtpServer and GreenMail
     * use the same one.
     */
    static final int SMTP_PORT = Server.freePort();
    static final String ORGS = "/orgs/organizations";

    @RegisterExtension
    static GreenMailExtension mail = new GreenMailExtension(new ServerSetup(SMTP_PORT, "localhost", "smtp"));

    /** The realm (registration off), refusing organizations until they are on; acme with the domain acme.test. */
    @BeforeAll
    static void realm() throws Exception {
        AdminTest.administrator();
        assertEquals(201, status("POST", "", Map.of("realm", "orgs", "adminEventsEnabled", true, "smtpServer", Map.of("host", "localhost", "port", String.valueOf(SMTP_PORT),
                "from", "server@localhost"))));
        // Organizations are off by default, so their endpoint is not found until the PUT enables
        // them.
        assertEquals(404, status("GET", ORGS, null));
        assertEquals(204, status("PUT", "/orgs", Map.of("organizationsEnabled", true)));
        assertEquals(201, status("POST", ORGS, Map.of("name", "acme", "domains", List.of(Map.of("name", "acme.test")))));
    }

    @AfterAll
    static void removeAdministrator() throws Exception {
        AdminTest.removeAdministrator();
    }

    static String org(String name) throws Exception {
        // Exact search should give the single match, and the path is ORGS plus its id; with no
        // match get(0) returns null and the next get throws NullPointerException.
        return ORGS + "/" + get(ORGS + "?exact=true&search=" + name, admin).get(0).get("id").asText();
    }

    @Test
    void namesAndDomainsAreUniqueAndSearched() throws Exception {
        // Domains clash regardless of case: ACME.test conflicts with acme.test.
        assertEquals(409, status("POST", ORGS, Map.of("name", "other", "domains", List.of(Map.of("name", "ACME.test")))));
        assertEquals(409, status("POST", ORGS, Map.of("name", "acme")));
        assertEquals(List.of("acme"), get(ORGS + "?search=acm", admin).findValuesAsText("name"));
        assertEquals("acme.test", get(org("acme"), admin).get("domains").get(0).get("name").asText());
        // substring(6) drops the leading "/orgs/", so resourcePath is relative to the realm.
        assertEquals(1, get("/orgs/admin-events?operationTypes=CREATE&resourceTypes=ORGANIZATION&resourcePath=" + org("acme").substring(6), admin).size());
    }

    @Test
    void membersListAndCarryTheOrganizationClaim() throws Exception {
        // user holds the new user's id, used both in paths and as the body that adds the member.
        String user = AdminTest.user("orgs", "member", Map.of()), members = org("acme") + "/members";
        assertEquals(201, status("POST", members, user));
        // Adding the same member twice is a conflict.
        assertEquals(409, status("POST", members, user));
        // Writing the user back unchanged must still succeed while the membership exists.
        assertEquals(204, status("PUT", "/orgs/users/" + user, get("/orgs/users/" + user, admin)));
        assertEquals(List.of("member"), get(members, admin).findValuesAsText("username"));
        assertEquals(List.of("acme"), get(members + "/" + user + "/organizations", admin).findValuesAsText("name"));
        // Passing "pw&scope=organization" puts the organization scope into the same form as the
        // password; the claim lists acme by name.
        String claims = new String(Base64.getUrlDecoder().decode(AdminTest.token("orgs", "member", "pw&scope=organization").split("\\.")[1]));
        assertTrue(claims.contains("\"organization\":[\"acme\"]"), claims);
        assertEquals(204, status("DELETE", members + "/" + user, null));
        assertEquals(0, get(members, admin).size());
        // Admin events come newest first, so DELETE precedes CREATE.
        assertEquals(List.of("DELETE", "CREATE"), get("/orgs/admin-events?resourceTypes=ORGANIZATION_MEMBERSHIP", admin).findValuesAsText("operationType"));
    }

    @Test
    void anInvitedNewUserRegistersAndJoins() throws Exception {
        String members = org("acme") + "/members";
        // The invitation takes a form body, not JSON, so the request is built directly; the mail
        // it sends lands in GreenMail.
        assertEquals(204, Server.send(Server.request(Server.HTTP_PORT, "/admin/realms" + members + "/invite-user")
                .header("Authorization", "Bearer " + admin).header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString("email=new@acme.test"))).statusCode());
        LoginTest.Browser browser = new LoginTest.Browser();
        // AdminTest.link takes the link from the received mail, and the registration page comes
        // pre-filled with the invited address.
        assertTrue(browser.get(AdminTest.link(mail)).body().contains("value=\"new@acme.test\""), browser.last.body());
        assertEquals(200, browser.submit("firstName", "New", "lastName", "User", "email", "new@acme.test", "username", "newbie",
                "password", "pw", "password-confirm", "pw").statusCode());
        // Registering through the invitation makes newbie a member of acme.
        assertEquals(List.of("newbie"), get(members + "?search=newbie", admin).findValuesAsText("username"));
    }

    @Test
    void identityProvidersBelongToOneOrganization() throws Exception {
        assertEquals(201, status("POST", "/orgs/identity-provider/instances", Map.of("alias", "corp", "providerId", "oidc")));
        assertEquals(201, status("POST", ORGS, Map.of("name", "beta")));
        String providers = org("acme") + "/identity-providers";
        // The body is the provider alias alone.
        assertEquals(204, status("POST", providers, "corp"));
        assertEquals(List.of("corp"), get(providers, admin).findValuesAsText("alias"));
        // A provider linked to acme cannot also be linked to beta.
        assertEquals(409, status("POST", org("beta") + "/identity-providers", "corp"));
        assertEquals(404, status("POST", providers, "nope"));
        assertEquals(204, status("DELETE", org("beta"), null));
        assertEquals(204, status("DELETE", providers + "/corp", null));
        // Once unlinked, the provider is no longer reachable through acme.
        assertEquals(404, status("GET", providers + "/corp", null));
    }
}
