package org.keycloak.services.resources.admin;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response.Status;

import org.keycloak.models.jpa.RealmSettings;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.services.ErrorResponse;

/** The realm's client policies ({"policies": [{name, conditions: [{condition, configuration}], profiles: [names]}]}). */
public class ClientPoliciesResource {

    private final AdminAuth auth;

    public ClientPoliciesResource(AdminAuth auth) {
        this.auth = auth;
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, Object> getPolicies() {
        return get(auth, "clientPolicies");
    }

    /** Replaces the policies; 400 when they are not of that shape or name a profile the realm lacks. */
    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    public void updatePolicies(Map<String, Object> rep) {
        // Policies need distinct names, and each condition needs a text condition field.
        check(rep, "policies", "name", "conditions", "condition");
        // Reading the stored profiles also requires view-realm. Malformed stored profiles give 400
        // here.
        Set<String> profiles = check(get(auth, "clientProfiles"), "profiles", "name", null, null);
        for (Map<String, Object> policy : items(rep, "policies")) {
            // A policy without profiles is valid. Every name it lists must be an existing profile.
            if (!(policy.getOrDefault("profiles", List.of()) instanceof List<?> names) || !profiles.containsAll(names)) {
                throw invalid("profiles");
            }
        }
        // Runs only after every check has passed, so a 400 writes nothing.
        update(auth, "clientPolicies", rep);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> get(AdminAuth auth, String setting) {
        auth.requireView("realm");
        return RealmSettings.get(auth.realm(), setting, Map.class);
    }

    static void update(AdminAuth auth, String setting, Map<String, Object> rep) {
        // The event carries the whole new representation.
        auth.requireManage("realm");
        RealmEntity realm = auth.realm();
        RealmSettings.update(realm, Map.of(setting, rep));
        auth.event(realm, "UPDATE", "REALM", setting, rep);
    }

    /**
     * 400 unless rep[key] is a list of objects, each with a text field type (distinct names) and,
     * when nested is given, a list under nested of objects with a text field nestedType; the type fields.
     */
    static Set<String> check(Map<String, Object> rep, String key, String type, String nested, String nestedType) {
        Set<String> values = new HashSet<>();
        for (Map<String, Object> item : items(rep, key)) {
            // Duplicates are rejected only for the name field; && binds tighter than ||. For
            // example, two conditions of the same kind pass.
            if (!(item.get(type) instanceof String value) || !values.add(value) && type.equals("name")) {
                throw invalid(key);
            }
            if (nested != null) {
                // Only the shape of the nested list is checked; its values are discarded.
                check(item, nested, nestedType, null, null);
            }
        }
        return values;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> items(Map<String, Object> rep, String key) {
        // A missing key counts as an empty list, so {} passes.
        Object items = rep.getOrDefault(key, List.of());
        // Every element must be a JSON object.
        if (!(items instanceof List<?> list) || !list.stream().allMatch(Map.class::isInstance)) {
            throw invalid(key);
        }
        return (List<Map<String, Object>>) items;
    }

    private static RuntimeException invalid(String key) {
        return ErrorResponse.exception("Invalid " + key, Status.BAD_REQUEST);
    }
}
