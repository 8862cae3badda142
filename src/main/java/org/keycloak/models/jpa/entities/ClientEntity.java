package org.keycloak.models.jpa.entities;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

@Entity
@Table(name = "CLIENT")
public class ClientEntity {

    @Id
    private String id;
    @Column(name = "REALM_ID")
    private String realmId;
    @Column(name = "CLIENT_ID")
    private String clientId;
    private String name;
    private boolean enabled;
}
