/*
 * JPA mapping of FEDERATED_USER rows: an id with its realm and storage provider, reached only
 * through JPA field access.
 */
package org.keycloak.storage.jpa.entity;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

@Entity
@Table(name = "FEDERATED_USER")
public class FederatedUser {

    @Id
    private String id;
    @Column(name = "REALM_ID")
    private String realmId;
    @Column(name = "STORAGE_PROVIDER_ID")
    private String storageProviderId;
}
