/*
 * Lists, creates, reads, updates and deletes a realm's components, and reports which sub-component
 * types a component's provider offers. Every id is first resolved by component(id), which treats a
 * row from another realm as missing. set writes the entity's own fields, and config writes its
 * name-to-values rows. representation reads those rows back and masks values under SECRETS names,
 * while config skips any entry whose list holds the mask, so a masked value sent back keeps what
 * is stored. Deletion walks the parentId tree and cascades each id.
 */
package org.keycloak.services.resources.admin;

import java.util.ArrayList;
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
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.Response.Status;
import jakarta.ws.rs.core.UriInfo;

import org.keycloak.models.jpa.Cascade;
import org.keycloak.models.jpa.Db;
import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.entities.ComponentConfigEntity;
import org.keycloak.models.jpa.entities.ComponentEntity;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.services.ErrorResponse;
import org.keycloak.storage.ldap.LdapStorage;

/**
 * A realm's components (key providers, user storage, user profile, client registration policies
 * ...): provider id and type, parent, sub type and a config of lists of values. Secret config
 * values are masked in answers and kept when an update sends them masked.
 */
public class ComponentResource {

    /**
     * The config names whose values representation replaces with RealmAdminResource.MASKED, one
     * mask per stored value.
     */
    private static final List<String> SECRETS = List.of("privateKey", "secret", "bindCredential", "clientSecret");
    /** The sub-component types each component provider (by "providerType/providerId") offers for a type, by that type. */
    static final Map<String, Map<String, List<Map<String, Object>>>> SUBCOMPONENT_TYPES = new LinkedHashMap<>(
            Map.of(LdapStorage.PROVIDER_TYPE + "/ldap", LdapStorage.SUBCOMPONENTS));

    private final AdminAuth auth;

    public ComponentResource(AdminAuth auth) {
        this.auth = auth;
    }

    /** The realm's components under the parent (the realm by default) of that type and name, or all when no filter is given. */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public List<Map<String, Object>> getComponents(@QueryParam("parent") String parent, @QueryParam("type") String type,
            @QueryParam("name") String name) {
        auth.requireView("realm");
        RealmEntity realm = auth.realm();
        // parent falls back to the realm id only when a type is given. For example, type set with
        // no parent selects the realm's direct components of that type. With neither given, the
        // parent value passed on is null.
        return new Db.Filter("from ComponentEntity where realmId = :realm", "realm", realm.getId())
                .and("parentId = :parent", "parent", parent == null && type != null ? realm.getId() : parent).and("providerType = :type", "type", type)
                .and("name = :name", "name", name).query(ComponentEntity.class, " order by name").list().stream().map(ComponentResource::representation).toList();
    }

    /** Creates a component under the realm unless it names another parent; 201 with its location. */
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    public Response create(Map<String, Object> rep, @Context UriInfo uriInfo) {
        auth.requireManage("realm");
        RealmEntity realm = auth.realm();
        ComponentEntity component = new ComponentEntity();
        // A string id in the representation is kept. Any other value, or none, gets a random UUID.
        component.setId(rep.get("id") instanceof String id ? id : UUID.randomUUID().toString());
        component.setRealmId(realm.getId());
        // The parent defaults to the realm id. set below assigns it again when parentId is a
        // string.
        component.setParentId(rep.get("parentId") instanceof String parent ? parent : realm.getId());
        set(component, rep);
        // The component is persisted before config adds its rows, and each of those rows holds a
        // reference to it.
        Models.session().persist(component);
        config(component, rep);
        // Each entry LdapStorage.mappers returns is passed back into this same create method with
        // the same uriInfo. Each such call repeats the manage check and records its own CREATE
        // event.
        LdapStorage.mappers(component).forEach(mapper -> create(mapper, uriInfo));
        auth.event(realm, "CREATE", "COMPONENT", "components/" + component.getId(), rep);
        return Response.created(uriInfo.getAbsolutePathBuilder().path(component.getId()).build()).build();
    }

    @GET
    @Path("{id}")
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, Object> getComponent(@PathParam("id") String id) {
        auth.requireView("realm");
        // component(id) gives the 404 for a missing id or one from another realm.
        return representation(component(id));
    }

    @PUT
    @Path("{id}")
    @Consumes(MediaType.APPLICATION_JSON)
    public void updateComponent(@PathParam("id") String id, Map<String, Object> rep) {
        auth.requireManage("realm");
        // The stored entity is changed in place. set and config both fall back to stored values
        // for whatever the representation leaves out.
        ComponentEntity component = component(id);
        set(component, rep);
        config(component, rep);
        auth.event(auth.realm(), "UPDATE", "COMPONENT", "components/" + id, rep);
    }

    /** Deletes the component with its sub-components. */
    @DELETE
    @Path("{id}")
    public void removeComponent(@PathParam("id") String id) {
        auth.requireManage("realm");
        // This is called only for its 404 check. The event is recorded before anything is deleted.
        component(id);
        auth.event(auth.realm(), "DELETE", "COMPONENT", "components/" + id, null);
        // withChildren returns this id first and then each descendant level by level, so
        // Cascade.delete reaches a parent before its children.
        GroupResource.withChildren("ComponentEntity", id).forEach(component -> Cascade.delete("COMPONENT", "ID", component));
    }

    /** The sub-component types the component's provider offers for the type. */
    @GET
    @Path("{id}/sub-component-types")
    @Produces(MediaType.APPLICATION_JSON)
    public List<Map<String, Object>> getSubcomponentConfig(@PathParam("id") String id, @QueryParam("type") String type) {
        auth.requireView("realm");
        ComponentEntity component = component(id);
        // The lookup key is providerType/providerId. An unknown provider, or a type its map lacks,
        // gives an empty list rather than an error.
        return SUBCOMPONENT_TYPES.getOrDefault(component.getProviderType() + "/" + component.getProviderId(), Map.of()).getOrDefault(type, List.of());
    }

    private ComponentEntity component(String id) {
        ComponentEntity component = Models.session().get(ComponentEntity.class, id);
        // A component of another realm gets the same 404 as one that does not exist.
        if (component == null || !component.getRealmId().equals(auth.realm().getId())) {
            throw new NotFoundException("Could not find component");
        }
        return component;
    }

    /** The component's representation; a config entry is a list of values. */
    static Map<String, Object> representation(ComponentEntity component) {
        Map<String, Object> rep = new LinkedHashMap<>();
        rep.put("id", component.getId());
        rep.put("name", component.getName());
        rep.put("providerId", component.getProviderId());
        rep.put("providerType", component.getProviderType());
        rep.put("parentId", component.getParentId());
        rep.put("subType", component.getSubType());
        Map<String, List<String>> config = new LinkedHashMap<>();
        // Rows are ordered by name and then id, so a multi-valued entry keeps its values in id
        // order. Secret values are masked one by one, so a secret with two values shows the mask
        // twice.
        Db.list(ComponentConfigEntity.class, "from ComponentConfigEntity where component.id = :component order by name, id", "component", component.getId())
                .forEach(entry -> config.computeIfAbsent(entry.getName(), n -> new ArrayList<>())
                        .add(SECRETS.contains(entry.getName()) ? RealmAdminResource.MASKED : entry.getValue()));
        rep.put("config", config);
        return rep;
    }

    private static void set(ComponentEntity component, Map<String, Object> rep) {
        // A field missing from the representation falls back to the stored value, so an update may
        // omit both fields. A new entity has neither stored, so a create must send both. A present
        // but non-string value, such as null or a number, also gives 400.
        if (!(rep.getOrDefault("providerId", component.getProviderId()) instanceof String providerId)
                || !(rep.getOrDefault("providerType", component.getProviderType()) instanceof String providerType)) {
            throw ErrorResponse.exception("Component provider id and type are required", Status.BAD_REQUEST);
        }
        component.setProviderId(providerId);
        component.setProviderType(providerType);
        // Unlike the provider fields, name and subType are cast without a check, and an explicit
        // null clears them.
        component.setName((String) rep.getOrDefault("name", component.getName()));
        component.setSubType((String) rep.getOrDefault("subType", component.getSubType()));
        if (rep.get("parentId") instanceof String parent) {
            component.setParentId(parent);
        }
    }

    /** Replaces the config entries the representation gives; a masked secret keeps its stored values. */
    @SuppressWarnings("unchecked")
    private static void config(ComponentEntity component, Map<String, Object> rep) {
        ((Map<String, List<String>>) rep.getOrDefault("config", Map.of())).forEach((name, values) -> {
            // One masked value anywhere in the list skips the whole entry. Its stored values then
            // stay, even if other values in that list were changed.
            if (values != null && values.contains(RealmAdminResource.MASKED)) {
                return;
            }
            // Only names present in the config are replaced, and names left out keep their rows. A
            // null list deletes that entry's rows and adds none.
            Db.execute("delete from ComponentConfigEntity where component.id = :component and name = :name", "component", component.getId(), "name", name);
            for (String value : values == null ? List.<String>of() : values) {
                Models.session().persist(new ComponentConfigEntity(component, name, value));
            }
        });
    }
}
