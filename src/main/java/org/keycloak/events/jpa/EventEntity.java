package org.keycloak.events.jpa;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

@Entity
@Table(name = "EVENT")
public class EventEntity {

    @Id
    private String id;
    @Column(name = "EVENT_TIME")
    private long time;
    private String type;
    @Column(name = "REALM_ID")
    private String realmId;
    @Column(name = "CLIENT_ID")
    private String clientId;
    @Column(name = "USER_ID")
    private String userId;
}
