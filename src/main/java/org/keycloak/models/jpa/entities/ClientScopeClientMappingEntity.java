package org.keycloak.models.jpa.entities;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

@Entity
@Table(name = "CLIENT_SCOPE_CLIENT_MAPPING")
public class ClientScopeClientMappingEntity {

    @Id
    private String id;
    @Column(name = "CLIENT_ID")
    private String clientId;
    @Column(name = "SCOPE_ID")
    private String scopeId;
}
