/*
 * Maps one row of the EVENT table, a user event of a realm, as a plain mutable bean. Nothing here
 * fills in the id or the time. The caller sets every field before persisting, as
 * EventRecorder.record does with a random UUID and the current time.
 */
package org.keycloak.events.jpa;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/** A user event of a realm (LOGIN, LOGIN_ERROR, ...): DETAILS_JSON is a JSON object of its details. */
@Entity
@Table(name = "EVENT")
public class EventEntity {

    @Id
    private String id;
    /**
     * Holds epoch milliseconds, as EventRecorder sets it from System.currentTimeMillis.
     */
    @Column(name = "EVENT_TIME")
    private long time;
    /**
     * Has no column annotation, so it maps to a column named after the field; the same holds for
     * error.
     */
    private String type;
    @Column(name = "REALM_ID")
    private String realmId;
    @Column(name = "CLIENT_ID")
    private String clientId;
    @Column(name = "USER_ID")
    private String userId;
    @Column(name = "SESSION_ID")
    private String sessionId;
    @Column(name = "IP_ADDRESS")
    private String ipAddress;
    /**
     * Null for a successful event, and holds the error for a failed one.
     */
    private String error;
    /**
     * Limited to 4000 characters by the column length; EventRecorder stores null here instead of
     * an empty JSON object when an event has no details.
     */
    @Column(name = "DETAILS_JSON", length = 4000)
    private String detailsJson;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getRealmId() { return realmId; }
    public void setRealmId(String realmId) { this.realmId = realmId; }
    public String getClientId() { return clientId; }
    public void setClientId(String clientId) { this.clientId = clientId; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getSessionId() { return sessionId; }
    public void setSessionId(String sessionId) { this.sessionId = sessionId; }
    public String getIpAddress() { return ipAddress; }
    public void setIpAddress(String ipAddress) { this.ipAddress = ipAddress; }
    public String getError() { return error; }
    public void setError(String error) { this.error = error; }
    public String getDetailsJson() { return detailsJson; }
    public void setDetailsJson(String detailsJson) { this.detailsJson = detailsJson; }
}
