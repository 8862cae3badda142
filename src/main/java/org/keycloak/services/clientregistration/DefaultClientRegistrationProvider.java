/*
 * Serves the "default" provider's endpoints, which take clients as JSON maps and hand them to the
 * shared steps of AbstractClientRegistrationProvider. POST creates a client, and GET, PUT and
 * DELETE act on the client named in the path.
 */
package org.keycloak.services.clientregistration;

import java.util.Map;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.core.HttpHeaders;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.UriInfo;

import org.keycloak.models.jpa.entities.RealmEntity;

import io.vertx.core.http.HttpServerRequest;

/** The "default" provider: clients as ClientRepresentation JSON. */
@Produces(MediaType.APPLICATION_JSON)
public class DefaultClientRegistrationProvider extends AbstractClientRegistrationProvider {

    public DefaultClientRegistrationProvider(RealmEntity realm) {
        super(realm);
    }

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    public Response createDefault(Map<String, Object> client, @Context HttpHeaders headers,
            @Context HttpServerRequest request, @Context UriInfo uriInfo) {
        // The created map holds the clientId, whether given or generated.
        Map<String, Object> created = create(client, headers, request, uriInfo);
        // Answers 201 with a Location of the request path plus the clientId. For example, creating
        // "app" through .../default gives .../default/app.
        return Response.created(uriInfo.getAbsolutePathBuilder().path((String) created.get("clientId")).build()).entity(created).build();
    }

    @GET
    @Path("{clientId}")
    public Map<String, Object> getDefault(@PathParam("clientId") String clientId, @Context HttpHeaders headers,
            @Context HttpServerRequest request) {
        // The answer repeats the registration access token used, or carries none for an admin.
        return read(clientId, headers, request);
    }

    @PUT
    @Path("{clientId}")
    @Consumes(MediaType.APPLICATION_JSON)
    public Map<String, Object> updateDefault(@PathParam("clientId") String clientId, Map<String, Object> client,
            @Context HttpHeaders headers, @Context HttpServerRequest request, @Context UriInfo uriInfo) {
        // The answer carries a new registration access token; the one sent becomes void.
        return update(clientId, client, headers, request, uriInfo);
    }

    @DELETE
    @Path("{clientId}")
    public Response deleteDefault(@PathParam("clientId") String clientId, @Context HttpHeaders headers,
            @Context HttpServerRequest request) {
        // Answers 204 once the client and what it holds are removed.
        return delete(clientId, headers, request);
    }
}
