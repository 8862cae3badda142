/*
 * Serves the REST endpoints that list, create, update and delete protocol mappers belonging either
 * to a client or to a client scope. The owner is the client when clientId is non-null and the
 * scope otherwise. Every endpoint reaches owner, directly or through mapper or add, so the
 * caller's view or manage role on clients is checked before any entity is read or written. mapper
 * additionally returns 404 for a mapper that belongs to another owner. add checks the type against
 * TYPES, which is loaded once from server-info.json, rejects duplicate names, fills the id,
 * protocol and owner fields, then persists the mapper and records an admin event whose path comes
 * from path.
 */
package org.keycloak.services.resources.admin;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.Response.Status;
import jakarta.ws.rs.core.UriInfo;

import org.keycloak.models.jpa.Clients;
import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.entities.ProtocolMapperEntity;
import org.keycloak.protocol.oidc.Tokens;
import org.keycloak.services.ErrorResponse;

/** The protocol mappers of a client or of a client scope (view-clients to read, manage-clients to change). */
public class ProtocolMappersResource {

    /** The mapper types the server applies: the protocolMapperTypes of META-INF/server-info.json. */
    static final Set<String> TYPES = types();

    private final AdminAuth auth;
    /**
     * When non-null, the mappers belong to this client; owner, mapper and path all test it first,
     * so scopeId only decides the owner while this is null.
     */
    private final String clientId;
    private final String scopeId;

    /** The mappers of the client with that id, or (clientId null) of the client scope. */
    public ProtocolMappersResource(AdminAuth auth, String clientId, String scopeId) {
        this.auth = auth;
        this.clientId = clientId;
        this.scopeId = scopeId;
    }

    /** Creates a mapper: 201 with its location; an unknown type: 400; a name the owner has: 409. */
    @POST
    @Path("models")
    @Consumes(MediaType.APPLICATION_JSON)
    public Response createMapper(Map<String, Object> rep, @Context UriInfo uriInfo) {
        // add returns the new mapper's id, which is appended to the request's absolute path to
        // form the Location header, for example .../models plus id m1 gives .../models/m1.
        return Response.created(uriInfo.getAbsolutePathBuilder().path(add(rep)).build()).build();
    }

    /**
     * Adds each representation in list order through add, so each one gets the same checks. The
     * first failing one throws and stops the loop, after the earlier ones have already been passed
     * to persist.
     */
    @POST
    @Path("add-models")
    @Consumes(MediaType.APPLICATION_JSON)
    public void createMapper(List<Map<String, Object>> reps) {
        reps.forEach(this::add);
    }

    @GET
    @Path("models")
    @Produces(MediaType.APPLICATION_JSON)
    public List<Map<String, Object>> getMappers() {
        // Only view-clients is needed here; the returned list is whatever Clients.mappers yields
        // for this owner.
        owner(false);
        return Clients.mappers(clientId, scopeId);
    }

    @GET
    @Path("protocol/{protocol}")
    @Produces(MediaType.APPLICATION_JSON)
    public List<Map<String, Object>> getMappersPerProtocol(@PathParam("protocol") String protocol) {
        // Matches the mapper's "protocol" entry exactly; a mapper whose protocol entry is missing
        // never matches, because protocol.equals(null) is false.
        return getMappers().stream().filter(mapper -> protocol.equals(mapper.get("protocol"))).toList();
    }

    @GET
    @Path("models/{id}")
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, Object> getMapperById(@PathParam("id") String id) {
        // mapper answers 404 both for an unknown id and for a mapper owned by another client or
        // scope.
        return Clients.mapper(mapper(id, false));
    }

    /** Sets the mapper's config (and name) from the representation. */
    @PUT
    @Path("models/{id}")
    @Consumes(MediaType.APPLICATION_JSON)
    @SuppressWarnings("unchecked")
    public void update(@PathParam("id") String id, Map<String, Object> rep) {
        // Passing true requires manage-clients before any field is changed.
        ProtocolMapperEntity mapper = mapper(id, true);
        // Only a String name is applied; an absent or non-string name leaves the old name in
        // place.
        if (rep.get("name") instanceof String name) {
            mapper.setName(name);
        }
        if (rep.get("config") instanceof Map<?, ?> config) {
            // The config is replaced wholesale by a copy, not merged, so keys missing from the
            // request's config are dropped; a config that is absent or not a map leaves the old
            // one.
            mapper.setConfig(new HashMap<>((Map<String, String>) config));
        }
        auth.event(auth.realm(), "UPDATE", "PROTOCOL_MAPPER", path(id), rep);
    }

    @DELETE
    @Path("models/{id}")
    public void delete(@PathParam("id") String id) {
        Models.session().remove(mapper(id, true));
        auth.event(auth.realm(), "DELETE", "PROTOCOL_MAPPER", path(id), null);
    }

    /** Checks the caller and that the owner exists; its protocol. */
    private String owner(boolean manage) {
        if (manage) {
            auth.requireManage("clients");
        } else {
            auth.requireView("clients");
        }
        // The owner's protocol is returned so that add can use it as the default for a mapper that
        // names none.
        return clientId != null ? Clients.byId(auth.realm(), clientId).getProtocol() : Clients.scope(auth.realm(), scopeId).getProtocol();
    }

    private ProtocolMapperEntity mapper(String id, boolean manage) {
        owner(manage);
        ProtocolMapperEntity mapper = Models.session().get(ProtocolMapperEntity.class, id);
        // Ownership is compared against the same field owner used: for a client resource, a mapper
        // stored with a different clientId, or only a clientScopeId, gives 404.
        if (mapper == null || !(clientId != null ? clientId.equals(mapper.getClientId()) : scopeId.equals(mapper.getClientScopeId()))) {
            throw new NotFoundException("Model not found");
        }
        return mapper;
    }

    private String add(Map<String, Object> rep) {
        String protocol = owner(true);
        // JSON keys of the representation are bound onto the entity's properties by the shared
        // mapper.
        ProtocolMapperEntity mapper = Models.JSON.convertValue(rep, ProtocolMapperEntity.class);
        // An unknown mapper type and a missing name both produce the same 400 message.
        if (!TYPES.contains(mapper.getProtocolMapper()) || mapper.getName() == null) {
            throw ErrorResponse.exception("ProtocolMapper provider not found", Status.BAD_REQUEST);
        }
        // The name is compared against each existing mapper of this owner; for example, adding a
        // second mapper named "email" to a client that already has one gives 409.
        if (Clients.mappers(clientId, scopeId).stream().anyMatch(m -> m.get("name").equals(mapper.getName()))) {
            throw ErrorResponse.exception("Protocol mapper exists with same name", Status.CONFLICT);
        }
        // A fresh id always replaces any id sent in the body.
        mapper.setId(Tokens.id());
        mapper.setProtocol(mapper.getProtocol() == null ? protocol : mapper.getProtocol());
        // The owner fields are set from this resource, so the body cannot attach the mapper to a
        // different client or scope.
        mapper.setClientId(clientId);
        mapper.setClientScopeId(scopeId);
        Models.session().persist(mapper);
        auth.event(auth.realm(), "CREATE", "PROTOCOL_MAPPER", path(mapper.getId()), rep);
        return mapper.getId();
    }

    private String path(String id) {
        // For example, clientId "abc" and id "m1" give "clients/abc/protocol-mappers/models/m1".
        return (clientId != null ? "clients/" + clientId : "client-scopes/" + scopeId) + "/protocol-mappers/models/" + id;
    }

    @SuppressWarnings("unchecked")
    private static Set<String> types() {
        // Runs once, during static initialisation of TYPES; an IOException becomes an
        // IllegalStateException, which makes class initialisation fail.
        try (InputStream in = ProtocolMappersResource.class.getClassLoader().getResourceAsStream("META-INF/server-info.json")) {
            Map<String, List<Map<String, Object>>> types = (Map<String, List<Map<String, Object>>>) Models.JSON.readValue(in, Map.class)
                    .get("protocolMapperTypes");
            // protocolMapperTypes maps each protocol to a list of type descriptors; all the lists
            // are flattened into one set of their "id" values, so a type id is accepted whichever
            // protocol's list contains it.
            return types.values().stream().flatMap(List::stream).map(type -> (String) type.get("id")).collect(Collectors.toSet());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
