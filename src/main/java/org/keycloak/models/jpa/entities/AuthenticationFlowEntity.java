/*
 * Maps one AUTHENTICATION_FLOW row to a mutable JPA entity with plain accessors and no logic. The
 * realm is kept only as the REALM_ID string, and the flow holds no list of its steps; those rows
 * point back to it through their own FLOW_ID.
 */
package org.keycloak.models.jpa.entities;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/** An authentication flow of a realm: "basic-flow" runs its executions, "form-flow" gathers them in one form. */
@Entity
@Table(name = "AUTHENTICATION_FLOW")
public class AuthenticationFlowEntity {

    @Id
    private String id;
    @Column(name = "REALM_ID")
    private String realmId;
    private String alias;
    private String description;
    @Column(name = "PROVIDER_ID")
    private String providerId;
    /**
     * topLevel and builtIn are primitives, so a new entity reads false for both until set.
     */
    @Column(name = "TOP_LEVEL")
    private boolean topLevel;
    @Column(name = "BUILT_IN")
    private boolean builtIn;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getRealmId() { return realmId; }
    public void setRealmId(String realmId) { this.realmId = realmId; }
    public String getAlias() { return alias; }
    public void setAlias(String alias) { this.alias = alias; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getProviderId() { return providerId; }
    public void setProviderId(String providerId) { this.providerId = providerId; }
    public boolean isTopLevel() { return topLevel; }
    public void setTopLevel(boolean topLevel) { this.topLevel = topLevel; }
    public boolean isBuiltIn() { return builtIn; }
    public void setBuiltIn(boolean builtIn) { this.builtIn = builtIn; }
}
