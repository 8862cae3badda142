/*
 * Maps one AUTHENTICATION_EXECUTION row to a mutable JPA entity that JPA builds through the
 * implicit no-argument constructor and fills field by field. It holds no logic. It refers to its
 * flow, sub-flow, realm and authenticator config only by string ids, not entity references, so
 * nothing here loads or checks those rows.
 */
package org.keycloak.models.jpa.entities;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A step of a flow (FLOW_ID): an authenticator, or a sub-flow (AUTHENTICATOR_FLOW, AUTH_FLOW_ID), with its
 * authenticator's configuration (AUTH_CONFIG).
 * REQUIREMENT is REQUIRED, ALTERNATIVE, CONDITIONAL or DISABLED; steps run in PRIORITY order.
 */
@Entity
@Table(name = "AUTHENTICATION_EXECUTION")
public class AuthenticationExecutionEntity {

    /**
     * No generator is declared, so the caller must assign the id before persisting.
     */
    @Id
    private String id;
    @Column(name = "FLOW_ID")
    private String flowId;
    private String authenticator;
    private int priority;
    @Column(name = "REALM_ID")
    private String realmId;
    /**
     * A free string: nothing in this class checks it against the four values listed above.
     */
    private String requirement;
    @Column(name = "AUTHENTICATOR_FLOW")
    private boolean authenticatorFlow;
    @Column(name = "AUTH_FLOW_ID")
    private String subFlowId;
    @Column(name = "AUTH_CONFIG")
    private String authenticatorConfig;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getFlowId() { return flowId; }
    public void setFlowId(String flowId) { this.flowId = flowId; }
    public String getAuthenticator() { return authenticator; }
    public void setAuthenticator(String authenticator) { this.authenticator = authenticator; }
    public int getPriority() { return priority; }
    public void setPriority(int priority) { this.priority = priority; }
    public String getRealmId() { return realmId; }
    public void setRealmId(String realmId) { this.realmId = realmId; }
    public String getRequirement() { return requirement; }
    public void setRequirement(String requirement) { this.requirement = requirement; }
    public boolean isAuthenticatorFlow() { return authenticatorFlow; }
    public void setAuthenticatorFlow(boolean authenticatorFlow) { this.authenticatorFlow = authenticatorFlow; }
    public String getSubFlowId() { return subFlowId; }
    public void setSubFlowId(String subFlowId) { this.subFlowId = subFlowId; }
    public String getAuthenticatorConfig() { return authenticatorConfig; }
    public void setAuthenticatorConfig(String authenticatorConfig) { this.authenticatorConfig = authenticatorConfig; }
}
