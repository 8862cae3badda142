/*
 * Maps an AUTHENTICATOR_CONFIG row and its settings to a JPA entity. The settings map lives in a
 * second table, AUTHENTICATOR_CONFIG_ENTRY, whose AUTHENTICATOR_ID column points back to this
 * row's id.
 */
package org.keycloak.models.jpa.entities;

import java.util.HashMap;
import java.util.Map;

import jakarta.persistence.CollectionTable;
import jakarta.persistence.Column;
import jakarta.persistence.ElementCollection;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.MapKeyColumn;
import jakarta.persistence.Table;

/** A named configuration of an execution's authenticator (the execution's AUTH_CONFIG). */
@Entity
@Table(name = "AUTHENTICATOR_CONFIG")
public class AuthenticatorConfigEntity {

    @Id
    private String id;
    @Column(name = "REALM_ID")
    private String realmId;
    private String alias;
    /**
     * One row per map entry, with NAME as the key and VAL as the value (declared length 4000);
     * putting an existing name again replaces its value instead of adding a row.
     */
    @ElementCollection
    @CollectionTable(name = "AUTHENTICATOR_CONFIG_ENTRY", joinColumns = @JoinColumn(name = "AUTHENTICATOR_ID"))
    @MapKeyColumn(name = "NAME")
    @Column(name = "VAL", length = 4000)
    private Map<String, String> config = new HashMap<>();

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getRealmId() { return realmId; }
    public void setRealmId(String realmId) { this.realmId = realmId; }
    public String getAlias() { return alias; }
    public void setAlias(String alias) { this.alias = alias; }
    /**
     * Hands out the field itself, so for a managed entity, edits to the returned map are what gets
     * saved.
     */
    public Map<String, String> getConfig() { return config; }
    public void setConfig(Map<String, String> config) { this.config = config; }
}
