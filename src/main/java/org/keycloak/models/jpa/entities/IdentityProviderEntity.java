package org.keycloak.models.jpa.entities;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

@Entity
@Table(name = "IDENTITY_PROVIDER")
public class IdentityProviderEntity {

    @Id
    private String id;
    @Column(name = "REALM_ID")
    private String realmId;
    private String alias;
    @Column(name = "PROVIDER_ID")
    private String providerId;
    private boolean enabled;
}
