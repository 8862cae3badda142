/*
 * Maps one client scope granted within a user consent, as a USER_CONSENT_CLIENT_SCOPE row that
 * points to its consent by USER_CONSENT_ID.
 */
package org.keycloak.models.jpa.entities;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;

@Entity
@Table(name = "USER_CONSENT_CLIENT_SCOPE")
public class UserConsentClientScopeEntity {

    @Id
    private String id;
    /**
     * Lazy, so the consent row is read only when getUserConsent is used.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "USER_CONSENT_ID")
    private UserConsentEntity userConsent;
    /**
     * The scope is held as an id string, so the scope itself is not loaded or checked here.
     */
    @Column(name = "SCOPE_ID")
    private String scopeId;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public UserConsentEntity getUserConsent() { return userConsent; }
    public void setUserConsent(UserConsentEntity userConsent) { this.userConsent = userConsent; }
    public String getScopeId() { return scopeId; }
    public void setScopeId(String scopeId) { this.scopeId = scopeId; }
}
