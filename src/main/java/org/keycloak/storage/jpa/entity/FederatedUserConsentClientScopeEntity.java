/*
 * JPA mapping of FEDERATED_USER_CONSENT_CLIENT_SCOPE: one scope id per row, attached to a consent.
 */
package org.keycloak.storage.jpa.entity;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;

@Entity
@Table(name = "FEDERATED_USER_CONSENT_CLIENT_SCOPE")
public class FederatedUserConsentClientScopeEntity {

    @Id
    private String id;
    /**
     * Fetched lazily through USER_CONSENT_ID, so the consent row need not load with every scope
     * row.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "USER_CONSENT_ID")
    private FederatedUserConsentEntity userConsent;
    @Column(name = "SCOPE_ID")
    private String scopeId;
}
