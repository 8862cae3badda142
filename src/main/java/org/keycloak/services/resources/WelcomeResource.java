/*
 * Serves the welcome page and a form post that creates the first administrator of the master
 * realm, plus static files under welcome-content. Each response is built by page, which counts the
 * master realm's users in a new transaction of its own and shows the creation form only while that
 * count is zero. createUser refuses non-loopback callers and incomplete input first. It then opens
 * a transaction that checks the count again and, if it is still zero, creates the user with a
 * password and the admin and create-realm roles. The Hibernate session is taken from the Arc
 * container inside each transaction lambda.
 */
package org.keycloak.services.resources;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.URLConnection;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.FormParam;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.Response.Status;

import org.hibernate.Session;
import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.Passwords;
import org.keycloak.models.jpa.RealmSetup;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.models.jpa.entities.UserEntity;

import io.quarkus.arc.Arc;
import io.quarkus.narayana.jta.QuarkusTransaction;
import io.vertx.core.http.HttpServerRequest;

/**
 * The welcome page. While the master realm has no user, it offers a form that creates the realm's
 * administrator, from the local host only.
 */
@Path("/")
public class WelcomeResource {

    private static final String FORM = """
            <form method="post">
            <label>Username <input name="username"></label>
            <label>Password <input name="password" type="password"></label>
            <label>Password confirmation <input name="passwordConfirmation" type="password"></label>
            <button type="submit">Create</button>
            </form>
            """;

    @GET
    @Produces(MediaType.TEXT_HTML)
    public Response getWelcomePage() {
        // With no message, the page shows only the heading and, while the realm has no user, the
        // form.
        return page(Status.OK, null);
    }

    @POST
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    @Produces(MediaType.TEXT_HTML)
    public Response createUser(@FormParam("username") String username, @FormParam("password") String password,
            @FormParam("passwordConfirmation") String passwordConfirmation, @Context HttpServerRequest request) throws Exception {
        if (!InetAddress.getByName(request.remoteAddress().hostAddress()).isLoopbackAddress()) {
            return page(Status.FORBIDDEN, "The administrator can only be created from the local host.");
        }
        // A blank username is refused, but a password made only of spaces passes, because the
        // password is checked only for emptiness.
        if (username == null || username.isBlank() || password == null || password.isEmpty()) {
            return page(Status.BAD_REQUEST, "Username and password are required.");
        }
        if (!password.equals(passwordConfirmation)) {
            return page(Status.BAD_REQUEST, "The password and its confirmation differ.");
        }
        // The class lock stops two concurrent posts in this JVM from both seeing no user and both
        // creating one. The count is checked again inside the transaction because the form the
        // user posted from may be stale.
        synchronized (WelcomeResource.class) {
            boolean created = QuarkusTransaction.requiringNew().call(() -> {
                Session session = session();
                if (hasUser(session)) {
                    return false;
                }
                // hasUser filters by the literal realm name master, so RealmSetup.MASTER must name
                // the same realm for that check to guard this creation.
                RealmEntity master = Models.realm(RealmSetup.MASTER);
                UserEntity user = Models.newUser(master, username);
                Passwords.set(user, password);
                Models.grant(user, Models.role(master.getId(), null, "admin"));
                Models.grant(user, Models.role(master.getId(), null, "create-realm"));
                return true;
            });
            // false from the transaction means a user already existed; this is reported as 403
            // with the page, not as an error.
            return created ? page(Status.OK, "The administrator was created.")
                    : page(Status.FORBIDDEN, "The administrator exists already.");
        }
    }

    /** A static file the page uses; not found for any other path. */
    @GET
    @Path("welcome-content/{path:.*}")
    public Response getResource(@PathParam("path") String path) throws IOException {
        // Empty paths, paths ending in a slash and any path that contains .. are refused before
        // the class-path lookup, which keeps lookups under theme/welcome/. For example,
        // welcome-content/../x gives 404.
        InputStream in = path.isEmpty() || path.endsWith("/") || path.contains("..") ? null
                : WelcomeResource.class.getClassLoader().getResourceAsStream("theme/welcome/" + path);
        if (in == null) {
            throw new NotFoundException();
        }
        try (in) {
            // The type is guessed from the file name's extension; a name the JDK's table does not
            // know is served as application/octet-stream.
            String type = URLConnection.guessContentTypeFromName(path);
            return Response.ok(in.readAllBytes(), type == null ? MediaType.APPLICATION_OCTET_STREAM : type).build();
        }
    }

    private static Response page(Status status, String message) {
        // The count runs in a new transaction of its own, so a page built after createUser's
        // transaction has committed sees the user just created.
        boolean hasUser = QuarkusTransaction.requiringNew().call(() -> hasUser(session()));
        // The stylesheet href is relative; from the page at / it resolves to
        // welcome-content/welcome.css, which getResource serves.
        String html = "<!DOCTYPE html>\n<html><head><title>Welcome</title><link rel=\"stylesheet\" href=\"welcome-content/welcome.css\"></head>\n"
                + "<body><h1>Welcome</h1>\n" + (message == null ? "" : "<p class=\"message\">" + message + "</p>\n")
                + (hasUser ? "<p>The master realm has its administrator.</p>\n" : "<p>Create the administrator of the master realm.</p>\n" + FORM)
                + "</body></html>\n";
        return Response.status(status).type(MediaType.TEXT_HTML).entity(html).build();
    }

    /**
     * Counts the users joined to the realm named master. Any count above zero hides the form and
     * makes createUser refuse.
     */
    private static boolean hasUser(Session session) {
        return session.createQuery("select count(u) from UserEntity u, RealmEntity re"
                + " where u.realmId = re.id and re.name = :realm", Long.class).setParameter("realm", "master").getSingleResult() > 0;
    }

    /**
     * Looked up through Arc because every caller is static and the resource has no injected
     * fields.
     */
    private static Session session() {
        return Arc.container().instance(Session.class).get();
    }
}
