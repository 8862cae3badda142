/*
 * Maps one row of the ADMIN_EVENT table, which records a single change made through the admin API.
 * The constructor that takes arguments stamps a random UUID id and the current time. The class has
 * getters only, so nothing in it changes those values afterwards. The constructor with no
 * arguments is the one JPA uses when it loads rows.
 */
package org.keycloak.events.jpa;

import java.util.UUID;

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
    /**
     * Marked as a large object and given no column name, so it maps to a column named after the
     * field and can hold long representation text.
     */
    @Lob
    private String representation;

    /**
     * JPA uses this constructor to build the entity before it fills the fields from a row; on its
     * own it leaves id null.
     */
    public AdminEventEntity() {
    }

    /**
     * The parameters take resourceType before resourcePath, the reverse of the field order, so
     * callers must pass them in this order.
     */
    public AdminEventEntity(String realmId, String operationType, String resourceType, String resourcePath, String authRealmId,
            String authClientId, String authUserId, String ipAddress, String representation) {
        this.id = UUID.randomUUID().toString();
        // The time is epoch milliseconds taken when the object is built, not when the row is
        // persisted.
        this.time = System.currentTimeMillis();
        this.realmId = realmId;
        this.operationType = operationType;
        this.resourceType = resourceType;
        this.resourcePath = resourcePath;
        this.authRealmId = authRealmId;
        this.authClientId = authClientId;
        this.authUserId = authUserId;
        this.ipAddress = ipAddress;
        this.representation = representation;
    }

    public String getId() { return id; }
    public long getTime() { return time; }
    public String getRealmId() { return realmId; }
    public String getOperationType() { return operationType; }
    public String getResourcePath() { return resourcePath; }
    public String getResourceType() { return resourceType; }
    public String getAuthRealmId() { return authRealmId; }
    public String getAuthClientId() { return authClientId; }
    public String getAuthUserId() { return authUserId; }
    public String getIpAddress() { return ipAddress; }
    public String getRepresentation() { return representation; }
}
