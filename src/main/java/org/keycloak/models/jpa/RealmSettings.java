/*
 * Reads and writes a realm's settings by name across three places: the realm entity's properties
 * (from Representations.simple, minus HIDDEN), RealmAttributeEntity rows holding JSON, and
 * DEFAULTS. A property wins over an attribute row of the same name, and a row over the default.
 * update routes values the same way: smtpServer into the entity's SMTP map, properties into one
 * Jackson updateValue on the entity, and names found in DEFAULTS into attribute rows. browserFlow
 * is a flow alias to callers and a flow id on the entity, translated in both directions.
 */
package org.keycloak.models.jpa;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import jakarta.ws.rs.BadRequestException;

import org.keycloak.authentication.AuthenticationFlows;
import org.keycloak.models.jpa.entities.AuthenticationFlowEntity;
import org.keycloak.models.jpa.entities.RealmAttributeEntity;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.representations.Representations;

/**
 * A realm's settings by their representation names (RealmRepresentation): the realm entity's own
 * properties, and the others as realm attributes (REALM_ATTRIBUTE, the value as JSON) with the
 * defaults below. A setting that the entity later holds as a property is read and written there;
 * smtpServer is the entity's SMTP config; browserFlow names the flow by its alias.
 */
public final class RealmSettings {

    /** The settings kept as attributes, with their defaults. */
    public static final Map<String, Object> DEFAULTS = read("""
            {"displayName": null, "displayNameHtml": null, "registrationAllowed": false, "registrationEmailAsUsername": false,
             "rememberMe": false, "verifyEmail": false, "loginWithEmailAllowed": true, "duplicateEmailsAllowed": false,
             "resetPasswordAllowed": false, "editUsernameAllowed": false, "notBefore": 0,
             "bruteForceProtected": false, "permanentLockout": false, "maxTemporaryLockouts": 0, "maxFailureWaitSeconds": 900,
             "minimumQuickLoginWaitSeconds": 60, "waitIncrementSeconds": 60, "quickLoginCheckMilliSeconds": 1000,
             "maxDeltaTimeSeconds": 43200, "failureFactor": 30,
             "organizationsEnabled": false,
             "eventsEnabled": false, "eventsExpiration": null, "eventsListeners": ["jboss-logging"], "enabledEventTypes": [],
             "adminEventsEnabled": false, "adminEventsDetailsEnabled": false,
             "clientPolicies": {"policies": []}, "clientProfiles": {"profiles": []}, "clientTypes": {"client-types": []},
             "loginTheme": null, "accountTheme": null, "adminTheme": null, "emailTheme": null,
             "internationalizationEnabled": false, "supportedLocales": [], "defaultLocale": null, "passwordPolicy": null,
             "oauth2DeviceCodeLifespan": 600, "oauth2DevicePollingInterval": 5, "parRequestUriLifespan": 60,
             "cibaExpiresIn": 120, "cibaInterval": 5, "cibaAuthenticationChannelUri": null}
            """);
    /** Entity properties that are not settings. */
    private static final Set<String> HIDDEN = Set.of("id", "name", "masterAdminClient", "defaultRoleId");

    private RealmSettings() {
    }

    /** The setting's value: the entity's property, the attribute, or the default. */
    public static Object get(RealmEntity realm, String name) {
        // A copy, so a caller changing the returned map leaves the realm's SMTP config as it is.
        if (name.equals("smtpServer")) {
            return new LinkedHashMap<>(realm.getSmtpConfig());
        }
        Map<String, Object> properties = properties(realm);
        // Checked before the attributes, so an attribute row under a name that is also a property
        // is never read.
        if (properties.containsKey(name)) {
            return properties.get(name);
        }
        RealmAttributeEntity attribute = attribute(realm, name);
        // The row's JSON is parsed back into plain values; with no row the default applies, e.g.
        // failureFactor gives 30, and a name in neither place gives null.
        return attribute == null ? DEFAULTS.get(name) : read(attribute.getValue());
    }

    /** The setting's value as that type. */
    public static <T> T get(RealmEntity realm, String name, Class<T> type) {
        // Jackson converts the plain value, e.g. the default true of loginWithEmailAllowed becomes
        // Boolean.TRUE.
        return Models.JSON.convertValue(get(realm, name), type);
    }

    /** All settings, as a representation holds them. */
    public static Map<String, Object> all(RealmEntity realm) {
        Map<String, Object> settings = new LinkedHashMap<>(DEFAULTS);
        for (RealmAttributeEntity attribute : Db.list(RealmAttributeEntity.class, "from RealmAttributeEntity where realm.id = :realm",
                "realm", realm.getId())) {
            // Attribute rows whose names are not in DEFAULTS are left out of the result.
            if (DEFAULTS.containsKey(attribute.getName())) {
                settings.put(attribute.getName(), read(attribute.getValue()));
            }
        }
        // Properties go in after the attributes so they override them, and smtpServer last as a
        // copy of the SMTP config.
        settings.putAll(properties(realm));
        settings.put("smtpServer", get(realm, "smtpServer"));
        return settings;
    }

    /** Sets those of the given values that are settings; others are left out. */
    public static void update(RealmEntity realm, Map<String, ?> values) {
        // Read once, only to learn which names are entity properties.
        Map<String, Object> properties = properties(realm);
        Map<String, Object> changed = new LinkedHashMap<>();
        values.forEach((name, value) -> {
            if (name.equals("smtpServer") && value instanceof Map<?, ?> smtp) {
                // The SMTP config is replaced as a whole: keys missing from the new map are
                // dropped, and each value is stored as its string form, e.g. 587 as "587".
                realm.getSmtpConfig().clear();
                smtp.forEach((key, setting) -> realm.getSmtpConfig().put((String) key, setting == null ? null : String.valueOf(setting)));
            } else if (name.equals("browserFlow")) {
                // The alias is looked up in this realm; an unknown alias fails the whole update
                // with 400, and the flow's id, not its alias, goes to the entity.
                AuthenticationFlowEntity flow = AuthenticationFlows.flow(realm.getId(), String.valueOf(value));
                if (flow == null) {
                    throw new BadRequestException("No flow " + value);
                }
                changed.put(name, flow.getId());
            } else if (properties.containsKey(name)) {
                // Property values are gathered and applied together below; names that are neither
                // properties nor in DEFAULTS are dropped without error.
                changed.put(name, value);
            } else if (DEFAULTS.containsKey(name)) {
                set(realm, name, value);
            }
        });
        try {
            // Jackson sets each named property on the realm entity; an IOException from it becomes
            // IllegalArgumentException.
            Models.JSON.updateValue(realm, changed);
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static void set(RealmEntity realm, String name, Object value) {
        // Updates the existing row or adds one; the value is stored as JSON, so false becomes
        // "false" and a list a JSON array.
        RealmAttributeEntity attribute = attribute(realm, name);
        String json = write(value);
        if (attribute == null) {
            Models.session().persist(new RealmAttributeEntity(realm, name, json));
        } else {
            attribute.setValue(json);
        }
    }

    private static Map<String, Object> properties(RealmEntity realm) {
        Map<String, Object> properties = Representations.simple(realm);
        properties.keySet().removeAll(HIDDEN);
        // Swaps the stored flow id for that flow's alias; computeIfPresent skips an absent or null
        // browserFlow.
        properties.computeIfPresent("browserFlow", (name, id) -> Models.session().get(AuthenticationFlowEntity.class, id).getAlias());
        return properties;
    }

    private static RealmAttributeEntity attribute(RealmEntity realm, String name) {
        return Db.first(RealmAttributeEntity.class, "from RealmAttributeEntity where realm.id = :realm and name = :name",
                "realm", realm.getId(), "name", name);
    }

    /** The value as JSON. */
    public static String write(Object value) {
        try {
            return Models.JSON.writeValueAsString(value);
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T read(String json) {
        try {
            // Parses into maps, lists, strings, numbers, booleans or null; DEFAULTS is built by
            // this when the class loads.
            return (T) Models.JSON.readValue(json, Object.class);
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
