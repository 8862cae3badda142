package org.keycloak.models.jpa.entities;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

@Entity
@Table(name = "COMPONENT")
public class ComponentEntity {

    @Id
    private String id;
    @Column(name = "REALM_ID")
    private String realmId;
    private String name;
    @Column(name = "PROVIDER_ID")
    private String providerId;
    @Column(name = "PROVIDER_TYPE")
    private String providerType;
}
