package org.keycloak.events.jpa;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Lob;
import jakarta.persistence.Table;

/** A change made through the admin API: who made it (AUTH_*), on what and how, and its representation when kept. */
@Entity
@Table(name = "ADMIN_EVENT")
public class AdminEventEntity {

    @Id
    private String id;
    @Column(name = "ADMIN_EVENT_TIME")
    private long time;
    @Column(name = "REALM_ID")
    private String realmId;
    @Column(name = "OPERATION_TYPE")
    private String operationType;
    @Column(name = "RESOURCE_PATH")
    private String resourcePath;
    @Column(name = "RESOURCE_TYPE")
    private String resourceType;
    @Column(name = "AUTH_REALM_ID")
    private String authRealmId;
    @Column(name = "AUTH_CLIENT_ID")
    private String authClientId;
    @Column(name = "AUTH_USER_ID")
    private String authUserId;
    @Column(name = "IP_ADDRESS")
    private String ipAddress;
    @Lob
    private String representation;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }
    public String getRealmId() { return realmId; }
    public void setRealmId(String realmId) { this.realmId = realmId; }
    public String getOperationType() { return operationType; }
    public void setOperationType(String operationType) { this.operationType = operationType; }
    public String getResourcePath() { return resourcePath; }
    public void setResourcePath(String resourcePath) { this.resourcePath = resourcePath; }
    public String getResourceType() { return resourceType; }
    public void setResourceType(String resourceType) { this.resourceType = resourceType; }
    public String getAuthRealmId() { return authRealmId; }
    public void setAuthRealmId(String authRealmId) { this.authRealmId = authRealmId; }
    public String getAuthClientId() { return authClientId; }
    public void setAuthClientId(String authClientId) { this.authClientId = authClientId; }
    public String getAuthUserId() { return authUserId; }
    public void setAuthUserId(String authUserId) { this.authUserId = authUserId; }
    public String getIpAddress() { return ipAddress; }
    public void setIpAddress(String ipAddress) { this.ipAddress = ipAddress; }
    public String getRepresentation() { return representation; }
    public void setRepresentation(String representation) { this.representation = representation; }
}
