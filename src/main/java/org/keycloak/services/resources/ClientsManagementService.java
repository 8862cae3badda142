/*
 * Lets a confidential client record or drop one of its cluster nodes. Both endpoints pass the form
 * fields to node(), which authenticates the client from the Authorization header or the form
 * credentials and checks the host. It then updates the client's registeredNodes map, keyed by host
 * with the current time, and records an event. Both answer 204 on success.
 */
package org.keycloak.services.resources;

import java.util.Map;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.FormParam;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.core.HttpHeaders;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.keycloak.events.EventRecorder;
import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.entities.ClientEntity;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.protocol.oidc.TokenManager;

import io.vertx.core.http.HttpServerRequest;

/** The cluster nodes (client_cluster_host) a confidential client's adapter registers and removes, authenticated as the client. */
public class ClientsManagementService {

    /**
     * Realm name, resolved to its entity on each call.
     */
    private final String realm;

    public ClientsManagementService(String realm) {
        this.realm = realm;
    }

    @POST
    @Path("register-node")
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    public Response registerNode(@FormParam("client_cluster_host") String host, @FormParam("client_id") String clientId,
            @FormParam("client_secret") String secret, @Context HttpHeaders headers, @Context HttpServerRequest request) {
        node(host, clientId, secret, headers, request, true);
        return Response.noContent().build();
    }

    @POST
    @Path("unregister-node")
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    public Response unregisterNode(@FormParam("client_cluster_host") String host, @FormParam("client_id") String clientId,
            @FormParam("client_secret") String secret, @Context HttpHeaders headers, @Context HttpServerRequest request) {
        node(host, clientId, secret, headers, request, false);
        return Response.noContent().build();
    }

    /** 401 for a public or unknown client or a wrong secret, 400 without a host. */
    private void node(String host, String clientId, String secret, HttpHeaders headers, HttpServerRequest request, boolean register) {
        RealmEntity entity = Models.realm(realm);
        // Client checks come before the host check, so a public client gets 401 even when no host
        // is sent.
        ClientEntity client = TokenManager.authenticateClient(entity, headers.getHeaderString(HttpHeaders.AUTHORIZATION), clientId, secret);
        if (client.isPublicClient()) {
            throw TokenManager.error(401, "invalid_client", "Public clients not allowed");
        }
        if (host == null || host.isBlank()) {
            throw TokenManager.error(400, "invalid_request", "No client_cluster_host sent");
        }
        if (register) {
            // Registering a known host again overwrites its time. Removing an unknown host changes
            // nothing but is still recorded as an event.
            client.getRegisteredNodes().put(host, TokenManager.now());
        } else {
            client.getRegisteredNodes().remove(host);
        }
        // The event names the client and the caller's IP, with the host as detail.
        EventRecorder.record(entity, register ? "REGISTER_NODE" : "UNREGISTER_NODE", client.getClientId(), null, null,
                request.remoteAddress().hostAddress(), null, Map.of("client_cluster_host", host));
    }
}
