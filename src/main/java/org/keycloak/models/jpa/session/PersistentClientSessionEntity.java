package org.keycloak.models.jpa.session;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

@Entity
@Table(name = "PERSISTENT_CLIENT_SESSION")
public class PersistentClientSessionEntity {

    @Id
    private String id;
    @Column(name = "USER_SESSION_ID")
    private String userSessionId;
    @Column(name = "CLIENT_ID")
    private String clientId;
    private int timestamp;
}
