/*
 * JPA mapping of FEDERATED_USER_CREDENTIAL: a credential of a given type for a user id within a
 * realm and storage provider.
 */
package org.keycloak.storage.jpa.entity;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

@Entity
@Table(name = "FEDERATED_USER_CREDENTIAL")
public class FederatedUserCredentialEntity {

    @Id
    private String id;
    @Column(name = "USER_ID")
    private String userId;
    @Column(name = "REALM_ID")
    private String realmId;
    @Column(name = "STORAGE_PROVIDER_ID")
    private String storageProviderId;
    private String type;
}
