package org.keycloak.models.jpa.entities;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

@Entity
@Table(name = "IDENTITY_PROVIDER_MAPPER")
public class IdentityProviderMapperEntity {

    @Id
    private String id;
    @Column(name = "REALM_ID")
    private String realmId;
    private String name;
    @Column(name = "IDENTITY_PROVIDER_ALIAS")
    private String identityProviderAlias;
}
