package org.keycloak.authorization.jpa.entities;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import org.keycloak.representations.idm.authorization.DecisionStrategy;

@Entity
@Table(name = "RESOURCE_SERVER")
public class ResourceServerEntity {

    @Id
    private String id;
    @Column(name = "DECISION_STRATEGY")
    private DecisionStrategy decisionStrategy;
}
