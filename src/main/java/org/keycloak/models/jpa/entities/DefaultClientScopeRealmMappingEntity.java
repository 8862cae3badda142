package org.keycloak.models.jpa.entities;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

@Entity
@Table(name = "DEFAULT_CLIENT_SCOPE_REALM_MAPPING")
public class DefaultClientScopeRealmMappingEntity {

    @Id
    private String id;
    @Column(name = "REALM_ID")
    private String realmId;
    @Column(name = "SCOPE_ID")
    private String scopeId;
    @Column(name = "DEFAULT_SCOPE")
    private boolean defaultScope;
}
