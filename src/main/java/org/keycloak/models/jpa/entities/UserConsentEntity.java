/*
 * Maps a USER_CONSENT row that ties a user, loaded lazily, to a client named by its stored
 * CLIENT_ID string, with creation and last-update times.
 */
package org.keycloak.models.jpa.entities;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;

/** A user's consent to a client (CLIENT_ID the client's id), with its granted client scopes. */
@Entity
@Table(name = "USER_CONSENT")
public class UserConsentEntity {

    /**
     * Assigned by the caller before persisting, because no generator is declared.
     */
    @Id
    private String id;
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "USER_ID")
    private UserEntity user;
    /**
     * A plain string, so no client row is loaded or checked through it.
     */
    @Column(name = "CLIENT_ID")
    private String clientId;
    /**
     * Both times are boxed Longs, so either may be null when it was never set.
     */
    @Column(name = "CREATED_DATE")
    private Long createdDate;
    @Column(name = "LAST_UPDATED_DATE")
    private Long lastUpdatedDate;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public UserEntity getUser() { return user; }
    public void setUser(UserEntity user) { this.user = user; }
    public String getClientId() { return clientId; }
    public void setClientId(String clientId) { this.clientId = clientId; }
    public Long getCreatedDate() { return createdDate; }
    public void setCreatedDate(Long createdDate) { this.createdDate = createdDate; }
    public void setLastUpdatedDate(Long lastUpdatedDate) { this.lastUpdatedDate = lastUpdatedDate; }
}
