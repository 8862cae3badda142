package org.keycloak.events.jpa;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

@Entity
@Table(name = "ADMIN_EVENT")
public class AdminEventEntity {

    @Id
    private String id;
    @Column(name = "ADMIN_EVENT_TIME")
    private long time;
    @Column(name = "REALM_ID")
    private String realmId;
    @Column(name = "OPERATION_TYPE")
    private String operationType;
    @Column(name = "RESOURCE_PATH")
    private String resourcePath;
}
