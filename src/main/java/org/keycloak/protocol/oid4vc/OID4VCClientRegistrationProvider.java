/*
 * Translates between the OID4VC client JSON and the generic client representation that the base
 * class's create, update and delete work on. representation() maps a request into the generic
 * form, and oid4vc() maps the base class's result back. Each credential type is flattened into
 * "vc.{id}.{key}" attributes, with lists joined by commas. For example {id: deg, claims: [name,
 * dob]} becomes vc.deg.claims = "name,dob" and comes back as a list again.
 */
package org.keycloak.protocol.oid4vc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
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
import org.keycloak.services.clientregistration.AbstractClientRegistrationProvider;

import io.vertx.core.http.HttpServerRequest;

/**
 * The "oid4vc" registration provider: a client of protocol oid4vc, its client id the clientDid, with
 * its credential configurations (supportedVCTypes: id, format, scope, vct, claims) kept as
 * "vc.{id}.{key}" attributes.
 */
public class OID4VCClientRegistrationProvider extends AbstractClientRegistrationProvider {

    public OID4VCClientRegistrationProvider(RealmEntity realm) {
        super(realm);
    }

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response createOID4VCClient(Map<String, Object> client, @Context HttpHeaders headers,
            @Context HttpServerRequest request, @Context UriInfo uriInfo) {
        // The base class returns the generic representation; after conversion its clientDid builds
        // the Location header.
        Map<String, Object> created = oid4vc(create(representation(client), headers, request, uriInfo));
        return Response.created(uriInfo.getAbsolutePathBuilder().path((String) created.get("clientDid")).build()).entity(created).build();
    }

    @PUT
    @Path("{clientId}")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, Object> updateOID4VCClient(@PathParam("clientId") String clientId, Map<String, Object> client,
            @Context HttpHeaders headers, @Context HttpServerRequest request, @Context UriInfo uriInfo) {
        // The path's clientId selects the client; the body is converted the same way as for
        // create.
        return oid4vc(update(clientId, representation(client), headers, request, uriInfo));
    }

    @DELETE
    @Path("{clientId}")
    public Response deleteOID4VCClient(@PathParam("clientId") String clientId, @Context HttpHeaders headers,
            @Context HttpServerRequest request) {
        return delete(clientId, headers, request);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> representation(Map<String, Object> client) {
        Map<String, Object> rep = new HashMap<>();
        // Without clientDid no clientId key is set at all.
        if (client.get("clientDid") != null) {
            rep.put("clientId", client.get("clientDid"));
        }
        // These two are always fixed, whatever the request holds.
        rep.put("protocol", "oid4vc");
        rep.put("publicClient", true);
        rep.put("name", client.get("name"));
        rep.put("description", client.get("description"));
        Map<String, String> attributes = new HashMap<>();
        // Without supportedVCTypes the attributes map stays empty.
        for (Map<String, Object> type : (List<Map<String, Object>>) client.getOrDefault("supportedVCTypes", List.of())) {
            type.forEach((key, value) -> {
                if (!key.equals("id")) {
                    // The id key is skipped because it is part of the attribute name; lists are
                    // joined by commas and other values go through String.valueOf, so format:
                    // jwt_vc gives vc.deg.format = "jwt_vc".
                    attributes.put("vc." + type.get("id") + "." + key, value instanceof List<?> list ? String.join(",", (List<String>) list) : String.valueOf(value));
                }
            });
        }
        rep.put("attributes", attributes);
        return rep;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> oid4vc(Map<String, Object> rep) {
        Map<String, Map<String, Object>> types = new LinkedHashMap<>();
        ((Map<String, String>) rep.get("attributes")).forEach((name, value) -> {
            // lastIndexOf allows dots in the id: "vc.a.b.format" gives id "a.b" and key "format".
            // key > 3 requires a non-empty id, so "vc.x" is skipped.
            int key = name.lastIndexOf('.');
            if (name.startsWith("vc.") && key > 3) {
                String id = name.substring(3, key);
                // The first attribute of an id creates its map seeded with the id; it is copied
                // into a LinkedHashMap because Map.of is immutable. Only ".claims" is split back
                // into a list, so other comma values stay strings.
                types.computeIfAbsent(id, i -> new LinkedHashMap<>(Map.of("id", id)))
                        .put(name.substring(key + 1), name.endsWith(".claims") ? List.of(value.split(",")) : value);
            }
        });
        Map<String, Object> client = new LinkedHashMap<>();
        client.put("clientDid", rep.get("clientId"));
        client.put("name", rep.get("name"));
        client.put("description", rep.get("description"));
        client.put("supportedVCTypes", new ArrayList<>(types.values()));
        // The registration access token from the base class result is passed through unchanged.
        client.put("registrationAccessToken", rep.get("registrationAccessToken"));
        return client;
    }
}
