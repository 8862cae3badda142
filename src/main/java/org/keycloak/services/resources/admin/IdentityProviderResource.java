package org.keycloak.services.resources.admin;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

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

import org.keycloak.models.jpa.Db;
import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.entities.IdentityProviderEntity;
import org.keycloak.models.jpa.entities.IdentityProviderMapperEntity;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.services.ErrorResponse;

import com.fasterxml.jackson.core.type.TypeReference;

/** One identity provider: its settings (the client secret masked), export, keys, and its mappers. */
public class IdentityProviderResource {

    /** The mapper types by id: for every provider type, or only for those listed in "providers". */
    private static final List<Map<String, Object>> MAPPER_TYPES = read("""
            [{"id": "hardcoded-role-idp-mapper", "name": "Hardcoded Role", "category": "Role Importer",
              "helpText": "When user is imported from provider, hardcode a role mapping for it.", "properties": [{"name": "role", "type": "Role"}]},
             {"id": "hardcoded-attribute-idp-mapper", "name": "Hardcoded Attribute", "category": "Attribute Importer",
              "helpText": "When user is imported from provider, hardcode a value for a specific attribute.",
              "properties": [{"name": "attribute", "type": "String"}, {"name": "attribute.value", "type": "String"}]},
             {"id": "hardcoded-user-session-attribute-idp-mapper", "name": "Hardcoded User Session Attribute", "category": "Attribute Importer",
              "helpText": "When user is imported from provider, hardcode a value for a specific user session attribute.",
              "properties": [{"name": "attribute", "type": "String"}, {"name": "attribute.value", "type": "String"}]},
             {"id": "oidc-user-attribute-idp-mapper", "name": "Attribute Importer", "category": "Attribute Importer", "providers": ["oidc"],
              "helpText": "Import declared claim if it exists in ID, access token or the profile JSON into the specified user property or attribute.",
              "properties": [{"name": "claim", "type": "String"}, {"name": "user.attribute", "type": "String"}]},
             {"id": "oidc-role-idp-mapper", "name": "Claim to Role", "category": "Role Importer", "providers": ["oidc"],
              "helpText": "If a claim exists, grant the user the specified realm or client role.",
              "properties": [{"name": "claim", "type": "String"}, {"name": "claim.value", "type": "String"}, {"name": "role", "type": "Role"}]},
             {"id": "oidc-username-idp-mapper", "name": "Username Template Importer", "category": "Preprocessor", "providers": ["oidc"],
              "helpText": "Format the username to import.", "properties": [{"name": "template", "type": "String"}, {"name": "target", "type": "List"}]}]
            """);

    private final AdminAuth auth;
    private final String alias;

    public IdentityProviderResource(AdminAuth auth, String alias) {
        this.auth = auth;
        this.alias = alias;
    }

    private static List<Map<String, Object>> read(String json) {
        try {
            return Models.JSON.readValue(json, new TypeReference<>() { });
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The realm's provider with that alias, or null. */
    public static IdentityProviderEntity find(RealmEntity realm, String alias) {
        return Db.first(IdentityProviderEntity.class, "from IdentityProviderEntity where realmId = :realm and alias = :alias", "realm", realm.getId(),
                "alias", alias);
    }

    /** A provider's representation, its client secret masked. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> representation(IdentityProviderEntity provider) {
        Map<String, Object> rep = Models.JSON.convertValue(provider, Map.class);
        ((Map<String, String>) rep.get("config")).computeIfPresent("clientSecret", (key, value) -> RealmAdminResource.MASKED);
        return rep;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> representation(IdentityProviderMapperEntity mapper) {
        return Models.JSON.convertValue(mapper, Map.class);
    }

    /** Sets the provider's fields from its representation; a masked client secret stays as it was. */
    static void apply(IdentityProviderEntity provider, Map<String, Object> rep) {
        Map<String, Object> fields = new HashMap<>(rep);
        fields.keySet().removeAll(List.of("internalId", "realmId"));
        if (provider.getAlias() != null) {
            fields.remove("alias");
        }
        String secret = provider.getConfig().get("clientSecret");
        try {
            Models.JSON.updateValue(provider, fields);
        } catch (IOException e) {
            throw ErrorResponse.exception("Invalid identity provider", Status.BAD_REQUEST);
        }
        provider.getConfig().computeIfPresent("clientSecret", (key, value) -> value.equals(RealmAdminResource.MASKED) ? secret : value);
    }

    private IdentityProviderEntity provider(boolean manage) {
        if (manage) {
            auth.requireManage("identity-providers");
        } else {
            auth.requireView("identity-providers");
        }
        IdentityProviderEntity provider = find(auth.realm(), alias);
        if (provider == null) {
            throw new NotFoundException("Could not find identity provider");
        }
        return provider;
    }

    private void event(String operation, String type, String path, Object rep) {
        auth.event(auth.realm(), operation, type, "identity-provider/instances/" + alias + path, rep);
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, Object> getIdentityProvider() {
        return representation(provider(false));
    }

    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    public Response update(Map<String, Object> rep) {
        apply(provider(true), rep);
        event("UPDATE", "IDENTITY_PROVIDER", "", rep);
        return Response.noContent().build();
    }

    /** Deletes the provider with its mappers and the users' links to it. */
    @DELETE
    public Response delete() {
        IdentityProviderEntity provider = provider(true);
        for (IdentityProviderMapperEntity mapper : mappers()) {
            Models.session().remove(mapper);
        }
        Db.execute("delete from FederatedIdentityEntity f where f.identityProvider = :alias and f.user.id in"
                + " (select u.id from UserEntity u where u.realmId = :realm)", "alias", alias, "realm", provider.getRealmId());
        Models.session().remove(provider);
        event("DELETE", "IDENTITY_PROVIDER", "", null);
        return Response.noContent().build();
    }

    /** A SAML provider's service provider descriptor; other types export nothing (204). */
    @GET
    @Path("export")
    public Response export(@Context UriInfo uriInfo) {
        IdentityProviderEntity provider = provider(false);
        if (!"saml".equals(provider.getProviderId())) {
            return Response.noContent().build();
        }
        String realm = uriInfo.getBaseUriBuilder().path("realms").path(auth.realmName()).build().toString();
        return Response.ok("<md:EntityDescriptor xmlns:md=\"urn:oasis:names:tc:SAML:2.0:metadata\" entityID=\"" + realm + "\">"
                + "<md:SPSSODescriptor protocolSupportEnumeration=\"urn:oasis:names:tc:SAML:2.0:protocol\">"
                + "<md:AssertionConsumerService Binding=\"urn:oasis:names:tc:SAML:2.0:bindings:HTTP-POST\" Location=\"" + realm + "/broker/"
                + alias + "/endpoint\" index=\"1\" isDefault=\"true\"/></md:SPSSODescriptor></md:EntityDescriptor>", MediaType.APPLICATION_XML).build();
    }

    /** Fetches the provider's keys from its JWKS URL again: whether it has one and they came. */
    @POST
    @Path("reload-keys")
    @Produces(MediaType.APPLICATION_JSON)
    public boolean reloadKeys() {
        Map<String, String> config = provider(true).getConfig();
        if (!"true".equals(config.get("useJwksUrl")) || config.get("jwksUrl") == null) {
            return false;
        }
        try {
            return IdentityProvidersResource.HTTP.send(HttpRequest.newBuilder(URI.create(config.get("jwksUrl"))).build(),
                    HttpResponse.BodyHandlers.discarding()).statusCode() == 200;
        } catch (IOException | IllegalArgumentException e) {
            return false;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }

    /** The mapper types the provider's type supports, by id. */
    @GET
    @Path("mapper-types")
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, Object> getMapperTypes() {
        String type = provider(false).getProviderId();
        Map<String, Object> types = new LinkedHashMap<>();
        MAPPER_TYPES.stream().filter(t -> !(t.get("providers") instanceof List<?> providers) || providers.contains(type)).forEach(t -> {
            Map<String, Object> rep = new LinkedHashMap<>(t);
            rep.remove("providers");
            types.put((String) t.get("id"), rep);
        });
        return types;
    }

    private List<IdentityProviderMapperEntity> mappers() {
        return Db.list(IdentityProviderMapperEntity.class, "from IdentityProviderMapperEntity where realmId = :realm and identityProviderAlias = :alias"
                + " order by name", "realm", auth.realm().getId(), "alias", alias);
    }

    private IdentityProviderMapperEntity mapper(String id, boolean manage) {
        provider(manage);
        return mappers().stream().filter(m -> m.getId().equals(id)).findFirst().orElseThrow(() -> new NotFoundException("Model not found"));
    }

    /** Sets a mapper's name, type and config from its representation; 400 for a type the provider does not support. */
    private void set(IdentityProviderMapperEntity mapper, Map<String, Object> rep) {
        try {
            Models.JSON.updateValue(mapper, Map.of("name", rep.getOrDefault("name", ""), "identityProviderMapper",
                    rep.getOrDefault("identityProviderMapper", ""), "config", rep.getOrDefault("config", Map.of())));
        } catch (IOException e) {
            throw ErrorResponse.exception("Invalid mapper", Status.BAD_REQUEST);
        }
        if (!getMapperTypes().containsKey(mapper.getIdentityProviderMapper())) {
            throw ErrorResponse.exception("Unknown mapper type", Status.BAD_REQUEST);
        }
    }

    @GET
    @Path("mappers")
    @Produces(MediaType.APPLICATION_JSON)
    public List<Map<String, Object>> getMappers() {
        provider(false);
        return mappers().stream().map(IdentityProviderResource::representation).toList();
    }

    @POST
    @Path("mappers")
    @Consumes(MediaType.APPLICATION_JSON)
    public Response addMapper(Map<String, Object> rep, @Context UriInfo uriInfo) {
        provider(true);
        IdentityProviderMapperEntity mapper = new IdentityProviderMapperEntity();
        mapper.setId(UUID.randomUUID().toString());
        mapper.setRealmId(auth.realm().getId());
        mapper.setIdentityProviderAlias(alias);
        set(mapper, rep);
        Models.session().persist(mapper);
        event("CREATE", "IDENTITY_PROVIDER_MAPPER", "/mappers/" + mapper.getId(), rep);
        return Response.created(uriInfo.getAbsolutePathBuilder().path(mapper.getId()).build()).build();
    }

    @GET
    @Path("mappers/{id}")
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, Object> getMapperById(@PathParam("id") String id) {
        return representation(mapper(id, false));
    }

    @PUT
    @Path("mappers/{id}")
    @Consumes(MediaType.APPLICATION_JSON)
    public void update(@PathParam("id") String id, Map<String, Object> rep) {
        set(mapper(id, true), rep);
        event("UPDATE", "IDENTITY_PROVIDER_MAPPER", "/mappers/" + id, rep);
    }

    @DELETE
    @Path("mappers/{id}")
    public void delete(@PathParam("id") String id) {
        Models.session().remove(mapper(id, true));
        event("DELETE", "IDENTITY_PROVIDER_MAPPER", "/mappers/" + id, null);
    }
}
