/*
 * Holds one RESOURCE_SERVER row: an id, two enum settings and a flag. A newly built instance
 * defaults to UNANIMOUS, ENFORCING and false until loaded or set values replace them.
 */
package org.keycloak.authorization.jpa.entities;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import org.keycloak.representations.idm.authorization.DecisionStrategy;
import org.keycloak.representations.idm.authorization.PolicyEnforcementMode;

/** A client's authorization settings; its id is the client's id. */
@Entity
@Table(name = "RESOURCE_SERVER")
public class ResourceServerEntity {

    @Id
    private String id;
    @Column(name = "DECISION_STRATEGY")
    private DecisionStrategy decisionStrategy = DecisionStrategy.UNANIMOUS;
    @Column(name = "POLICY_ENFORCE_MODE")
    private PolicyEnforcementMode policyEnforcementMode = PolicyEnforcementMode.ENFORCING;
    @Column(name = "ALLOW_RS_REMOTE_MGMT")
    private boolean allowRemoteResourceManagement;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public DecisionStrategy getDecisionStrategy() { return decisionStrategy; }
    public void setDecisionStrategy(DecisionStrategy decisionStrategy) { this.decisionStrategy = decisionStrategy; }
    public PolicyEnforcementMode getPolicyEnforcementMode() { return policyEnforcementMode; }
    public void setPolicyEnforcementMode(PolicyEnforcementMode policyEnforcementMode) { this.policyEnforcementMode = policyEnforcementMode; }
    public boolean isAllowRemoteResourceManagement() { return allowRemoteResourceManagement; }
    public void setAllowRemoteResourceManagement(boolean allowRemoteResourceManagement) { this.allowRemoteResourceManagement = allowRemoteResourceManagement; }
}
