package org.keycloak.services.resources;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.UriInfo;

import org.hibernate.Session;
import org.keycloak.models.jpa.entities.RealmEntity;

import io.quarkus.arc.Arc;
import io.quarkus.narayana.jta.QuarkusTransaction;

@Path("/realms")
public class RealmsResource {

    @Path("{realm}")
    public PublicRealmResource getRealmResource(@PathParam("realm") String name) {
        return new PublicRealmResource(realm(name));
    }

    /** The OpenID Connect discovery document of the realm, with the URLs on the request's host. */
    @GET
    @Path("{realm}/.well-known/{alias}")
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, Object> getWellKnown(@PathParam("realm") String name, @PathParam("alias") String alias,
            @Context UriInfo uriInfo) {
        if (!alias.equals("openid-configuration")) {
            throw new NotFoundException();
        }
        String issuer = PublicRealmResource.url(uriInfo, realm(name));
        String endpoints = issuer + "/protocol/openid-connect";
        Map<String, Object> configuration = new LinkedHashMap<>();
        configuration.put("issuer", issuer);
        configuration.put("authorization_endpoint", endpoints + "/auth");
        configuration.put("token_endpoint", endpoints + "/token");
        configuration.put("userinfo_endpoint", endpoints + "/userinfo");
        configuration.put("end_session_endpoint", endpoints + "/logout");
        configuration.put("jwks_uri", endpoints + "/certs");
        configuration.put("grant_types_supported", List.of("authorization_code", "refresh_token", "password", "client_credentials"));
        configuration.put("response_types_supported", List.of("code", "id_token", "code id_token"));
        configuration.put("subject_types_supported", List.of("public"));
        configuration.put("id_token_signing_alg_values_supported", List.of("RS256"));
        configuration.put("scopes_supported", List.of("openid"));
        return configuration;
    }

    /** The realm of that name; not found when there is none. */
    static RealmEntity realm(String name) {
        RealmEntity realm = QuarkusTransaction.requiringNew().call(() -> Arc.container().instance(Session.class).get()
                .createQuery("from RealmEntity where name = :name", RealmEntity.class).setParameter("name", name).uniqueResult());
        if (realm == null) {
            throw new NotFoundException();
        }
        return realm;
    }
}
