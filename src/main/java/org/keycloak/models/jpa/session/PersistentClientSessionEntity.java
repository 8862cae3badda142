package org.keycloak.models.jpa.session;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A client's part of a user session (CLIENT_ID is the client's id). DATA is a JSON object: the granted
 * scope, the current refresh token, and while it is not exchanged the authorization code.
 */
@Entity
@Table(name = "PERSISTENT_CLIENT_SESSION")
public class PersistentClientSessionEntity {

    /**
     * Only id is the key; USER_SESSION_ID and OFFLINE_FLAG are plain columns, so one id maps to
     * one row whether the session is offline or not.
     */
    @Id
    private String id;
    @Column(name = "USER_SESSION_ID")
    private String userSessionId;
    @Column(name = "CLIENT_ID")
    private String clientId;
    private int timestamp;
    @Column(name = "OFFLINE_FLAG")
    private boolean offline;
    /**
     * At most 4000 characters, so the JSON with its scope, refresh token and any authorization
     * code must fit that length.
     */
    @Column(name = "DATA", length = 4000)
    private String data;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getUserSessionId() { return userSessionId; }
    public void setUserSessionId(String userSessionId) { this.userSessionId = userSessionId; }
    public String getClientId() { return clientId; }
    public void setClientId(String clientId) { this.clientId = clientId; }
    public int getTimestamp() { return timestamp; }
    public void setTimestamp(int timestamp) { this.timestamp = timestamp; }
    public boolean isOffline() { return offline; }
    public void setOffline(boolean offline) { this.offline = offline; }
    public String getData() { return data; }
    public void setData(String data) { this.data = data; }
}
