/*
 * Reads and writes the realm's user profile as one JSON document, kept as the value of a config
 * entry of a declarative-user-profile component and falling back to META-INF/user-profile.json
 * when the realm has none. config() is the single reader; metadata, managed, kept and validate all
 * derive from it, and each call reads it again. validate() walks the configured attributes against
 * a user's values, using required() and the switch in check(), and throws a 400 carrying the field
 * and an error key.
 */
package org.keycloak.services.resources.admin;

import static org.keycloak.models.jpa.Models.session;
import static org.keycloak.representations.Representations.map;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.WebApplicationException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.Response.Status;

import org.keycloak.models.jpa.Db;
import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.RealmSettings;
import org.keycloak.models.jpa.entities.ComponentConfigEntity;
import org.keycloak.models.jpa.entities.ComponentEntity;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.organization.Organizations;
import org.keycloak.services.ErrorResponse;

/** The realm's user profile (attributes, validations, who must give them, unmanaged ones kept or not): a component, else META-INF/user-profile.json. */
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
public record UserProfileResource(AdminAuth auth) {

    /**
     * Provider type of the component that holds the profile; stored() also searches by it.
     */
    static final String PROVIDER_TYPE = "org.keycloak.userprofile.UserProfileProvider";
    /**
     * Name of the config entry whose value is the profile JSON.
     */
    static final String CONFIG = "kc.user.profile.config";
    /**
     * Attributes held as user fields rather than as user attributes; validate and kept treat them
     * apart.
     */
    private static final Set<String> ROOT = Set.of("username", "email", "firstName", "lastName");

    @GET
    public Map<String, Object> getConfiguration() {
        // Reading the configuration needs only some admin permission, not view-realm.
        auth.requireAny();
        return config(auth.realm());
    }

    /** The attributes and groups as an admin sees them. */
    @GET
    @Path("metadata")
    public Map<String, Object> getMetadata() {
        auth.requireQuery("users");
        return metadata(auth.realm());
    }

    /** Sets the realm's user profile (manage-realm); 400 without the username and email attributes. */
    @PUT
    public Map<String, Object> update(Map<String, Object> config) {
        auth.requireManage("realm");
        RealmEntity realm = auth.realm();
        // A missing or non-list attributes entry fails here as well as a list without both names.
        if (!(config.get("attributes") instanceof List<?> attributes) || !names(attributes).containsAll(Set.of("username", "email"))) {
            throw ErrorResponse.exception("Invalid user profile: the username and email attributes are required", Status.BAD_REQUEST);
        }
        ComponentConfigEntity stored = stored(realm);
        // The first save for a realm creates the component, with the realm as its parent, and then
        // its config entry.
        if (stored == null) {
            ComponentEntity component = Models.JSON.convertValue(map("id", UUID.randomUUID().toString(), "realmId", realm.getId(), "parentId",
                    realm.getId(), "name", "declarative-user-profile", "providerId", "declarative-user-profile", "providerType", PROVIDER_TYPE),
                    ComponentEntity.class);
            session().persist(component);
            session().persist(stored = new ComponentConfigEntity(component, CONFIG, null));
        }
        // The whole document is replaced; the request body is stored and echoed back as received.
        stored.setValue(RealmSettings.write(config));
        auth.event(realm, "UPDATE", "USER_PROFILE", "users/profile", config);
        return config;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> config(RealmEntity realm) {
        ComponentConfigEntity stored = stored(realm);
        try {
            // The stored JSON wins; when a realm has never saved one, every read parses the
            // bundled default file.
            return stored != null ? Models.JSON.readValue(stored.getValue(), Map.class)
                    : Models.JSON.readValue(UserProfileResource.class.getClassLoader().getResource("META-INF/user-profile.json"), Map.class);
        } catch (IOException e) {
            // A parse failure of stored or bundled JSON becomes an unchecked
            // IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public static Map<String, Object> metadata(RealmEntity realm) {
        Map<String, Object> config = config(realm);
        // displayName defaults to the name; readOnly is true unless permissions.edit lists
        // "admin", so an attribute with no permissions is read-only; validations are sent as
        // "validators".
        return Map.of("groups", config.getOrDefault("groups", List.of()), "attributes", ((List<Map<String, Object>>) config.get("attributes")).stream()
                .map(attribute -> map("name", attribute.get("name"), "displayName", attribute.getOrDefault("displayName", attribute.get("name")),
                        "required", required(attribute), "readOnly", !((Map<String, List<String>>) attribute.getOrDefault("permissions", Map.of()))
                                .getOrDefault("edit", List.of()).contains("admin"), "annotations", attribute.getOrDefault("annotations", Map.of()),
                        "validators", attribute.getOrDefault("validations", Map.of()), "group", attribute.get("group"),
                        "multivalued", Boolean.TRUE.equals(attribute.get("multivalued")))).toList());
    }

    static Set<String> managed(RealmEntity realm) {
        // Names of every attribute in the profile, root fields included.
        return names((List<?>) config(realm).get("attributes"));
    }

    /** The attributes a user keeps: managed ones (not the user's own fields nor memberships), or all when unmanaged ones are let in. */
    static Map<String, List<String>> kept(RealmEntity realm, Map<String, List<String>> attributes) {
        Set<String> managed = managed(realm);
        // Any non-null unmanagedAttributePolicy value counts, whatever the policy says.
        boolean unmanaged = config(realm).get("unmanagedAttributePolicy") != null;
        // Drops root fields, the organization membership key and null values; the merge function
        // never runs because keys from one map are unique.
        return attributes.entrySet().stream().filter(e -> !ROOT.contains(e.getKey()) && !e.getKey().equals(Organizations.MEMBER)
                && (unmanaged || managed.contains(e.getKey())) && e.getValue() != null)
                .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue, (a, b) -> a, LinkedHashMap::new));
    }

    /** Checks a user's values against the validations and what the admin must give; 400 with the first error. */
    @SuppressWarnings("unchecked")
    static void validate(RealmEntity realm, String username, String email, String firstName, String lastName, Map<String, List<String>> attributes) {
        // Root fields are checked from the passed values, not from the attributes map.
        Map<String, Object> root = map("username", username, "email", email, "firstName", firstName, "lastName", lastName);
        for (Map<String, Object> attribute : (List<Map<String, Object>>) config(realm).get("attributes")) {
            String name = (String) attribute.get("name");
            // A missing root field gives an empty list; for other attributes a null map skips them
            // all, while a missing key gives an empty list and so still meets the required check.
            List<String> values = ROOT.contains(name) ? (root.get(name) == null ? List.of() : List.of((String) root.get(name)))
                    : attributes == null ? null : attributes.getOrDefault(name, List.of());
            if (values == null) {
                continue;
            }
            // All-blank values count as absent: no validators run, and the attribute fails only
            // when it is required for admins.
            if (values.stream().allMatch(v -> v == null || v.isBlank())) {
                // The username is exempt when the realm sets registrationEmailAsUsername.
                if (required(attribute) && !(name.equals("username") && RealmSettings.get(realm, "registrationEmailAsUsername", Boolean.class))) {
                    throw invalid(name, "error-user-attribute-required");
                }
                continue;
            }
            // Every value goes through every validator; the first error found is thrown, so later
            // errors are not reported.
            for (String value : values) {
                ((Map<String, Map<String, Object>>) attribute.getOrDefault("validations", Map.of())).forEach((validator, options) -> {
                    String error = check(validator, options, value);
                    if (error != null) {
                        throw invalid(name, error);
                    }
                });
            }
        }
    }

    /** The validator's error for the value, or null (also for validators unknown here). */
    private static String check(String validator, Map<String, Object> options, String value) {
        return switch (validator) {
            // Example: min 3 and value "ab" give error-invalid-length; a bound that is not a
            // number is ignored.
            case "length" -> options.get("min") instanceof Number min && value.length() < min.intValue()
                    || options.get("max") instanceof Number max && value.length() > max.intValue() ? "error-invalid-length" : null;
            // Exactly one @ with non-blank text on both sides; String.matches tests the whole
            // value.
            case "email" -> value.matches("[^@\\s]+@[^@\\s]+") ? null : "error-invalid-email";
            // The pattern must match the whole value; a configured error-message replaces the
            // default key.
            case "pattern" -> value.matches(String.valueOf(options.get("pattern"))) ? null
                    : String.valueOf(options.getOrDefault("error-message", "error-pattern-no-match"));
            // Without an options list every value passes.
            case "options" -> options.get("options") instanceof List<?> allowed && !allowed.contains(value) ? "error-invalid-option" : null;
            // Optional minus sign and digits only; "1.5" gives error-invalid-number.
            case "integer" -> value.matches("-?\\d+") ? null : "error-invalid-number";
            case "username-prohibited-characters" -> value.matches("[\\p{L}\\p{N}._@+-]+") ? null : "error-username-invalid-character";
            // Rejects markup and shell-like characters and control characters anywhere in the
            // value.
            case "person-name-prohibited-characters" -> value.matches("[^<>&\"$%!#?§;*~/\\\\|^=\\[\\]{}()\\p{Cntrl}]+") ? null
                    : "error-person-name-invalid-character";
            // Unknown validators pass silently.
            default -> null;
        };
    }

    @SuppressWarnings("unchecked")
    private static boolean required(Map<String, Object> attribute) {
        // The required entry must be a map; true or any other value counts as not required.
        if (!(attribute.get("required") instanceof Map<?, ?> required)) {
            return false;
        }
        List<String> roles = (List<String>) required.get("roles");
        // Example: {"roles":["user"]} is not required here, while {} or {"roles":["admin","user"]}
        // is.
        return roles == null || roles.isEmpty() || roles.contains("admin");
    }

    private static WebApplicationException invalid(String field, String error) {
        // 400 body naming the field and the error key, with the field as the only message
        // parameter.
        return new WebApplicationException(Response.status(Status.BAD_REQUEST).type(MediaType.APPLICATION_JSON)
                .entity(Map.of("field", field, "errorMessage", error, "params", List.of(field))).build());
    }

    @SuppressWarnings("unchecked")
    private static Set<String> names(List<?> attributes) {
        // Each entry is taken to be a map; duplicate names collapse into one.
        return attributes.stream().map(a -> (String) ((Map<String, Object>) a).get("name")).collect(Collectors.toSet());
    }

    private static ComponentConfigEntity stored(RealmEntity realm) {
        // Finds the profile entry by realm, provider type and entry name; null when the realm has
        // not saved one.
        return Db.first(ComponentConfigEntity.class, "select c from ComponentConfigEntity c join c.component k where k.realmId = :realm"
                + " and k.providerType = :type and c.name = :name", "realm", realm.getId(), "type", PROVIDER_TYPE, "name", CONFIG);
    }
}
