/*
 * JPA entity mapped to the PERSISTENT_USER_SESSION table, holding a session's id, its realm and
 * user ids, two int time values and the offline flag. It has no logic of its own: each field is
 * read and written as is through its getter and setter, and no check ties the fields together.
 */
package org.keycloak.models.jpa.session;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/** A user's session (OFFLINE_FLAG: an offline grant), with the times it started and was last refreshed. */
@Entity
@Table(name = "PERSISTENT_USER_SESSION")
public class PersistentUserSessionEntity {

    @Id
    private String id;
    @Column(name = "REALM_ID")
    private String realmId;
    @Column(name = "USER_ID")
    private String userId;
    /**
     * Both time fields are plain ints with no conversion here, so they hold whatever unit callers
     * store; nothing here keeps lastSessionRefresh at or after createdOn.
     */
    @Column(name = "LAST_SESSION_REFRESH")
    private int lastSessionRefresh;
    @Column(name = "CREATED_ON")
    private int createdOn;
    /**
     * A primitive boolean, so a new entity starts with false (not offline) until setOffline is
     * called.
     */
    @Column(name = "OFFLINE_FLAG")
    private boolean offline;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getRealmId() { return realmId; }
    public void setRealmId(String realmId) { this.realmId = realmId; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public int getLastSessionRefresh() { return lastSessionRefresh; }
    public void setLastSessionRefresh(int lastSessionRefresh) { this.lastSessionRefresh = lastSessionRefresh; }
    public int getCreatedOn() { return createdOn; }
    public void setCreatedOn(int createdOn) { this.createdOn = createdOn; }
    public boolean isOffline() { return offline; }
    public void setOffline(boolean offline) { this.offline = offline; }
}
