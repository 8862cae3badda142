package org.keycloak.models.jpa.entities;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

@Entity
@Table(name = "PROTOCOL_MAPPER")
public class ProtocolMapperEntity {

    @Id
    private String id;
    private String name;
    private String protocol;
    @Column(name = "PROTOCOL_MAPPER")
    private String protocolMapper;
}
