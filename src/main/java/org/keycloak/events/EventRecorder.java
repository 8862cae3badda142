package org.keycloak.events;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.keycloak.events.jpa.EventEntity;
import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.RealmSettings;
import org.keycloak.models.jpa.entities.RealmEntity;

/** Records user events (LOGIN, LOGIN_ERROR, REGISTER...). */
public final class EventRecorder {

    private EventRecorder() {
    }

    /** A row in the event table when the realm stores events of that type (all types when it names none); error null for a success. */
    public static void record(RealmEntity realm, String type, String clientId, String userId, String sessionId, String ipAddress,
            String error, Map<String, String> details) {
        // An empty enabledEventTypes list stores every type; a non-empty one stores only the types
        // it names.
        List<?> types = RealmSettings.get(realm, "enabledEventTypes", List.class);
        // With events off, nothing is stored whatever the type list says.
        if (!realm.isEventsEnabled() || !types.isEmpty() && !types.contains(type)) {
            return;
        }
        EventEntity event = new EventEntity();
        event.setId(UUID.randomUUID().toString());
        event.setTime(System.currentTimeMillis());
        event.setType(type);
        event.setRealmId(realm.getId());
        event.setClientId(clientId);
        event.setUserId(userId);
        event.setSessionId(sessionId);
        event.setIpAddress(ipAddress);
        event.setError(error);
        // Empty details are stored as null rather than "{}"; details itself must not be null.
        event.setDetailsJson(details.isEmpty() ? null : Models.JSON.valueToTree(details).toString());
        Models.session().persist(event);
    }
}
