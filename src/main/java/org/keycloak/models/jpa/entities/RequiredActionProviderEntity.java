/*
 * Maps one required action configured for a realm, with its flags, its priority and a
 * REQUIRED_ACTION_CONFIG side table of name-value settings. The realm is referenced by a REALM_ID
 * string and the provider by PROVIDER_ID, neither of them a JPA relation.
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

/** A required action a realm offers (ALIAS as UPDATE_PASSWORD); a default action is given to new users. */
@Entity
@Table(name = "REQUIRED_ACTION_PROVIDER")
public class RequiredActionProviderEntity {

    /**
     * Must be set by the caller before persisting, because no generator is declared.
     */
    @Id
    private String id;
    @Column(name = "REALM_ID")
    private String realmId;
    private String alias;
    private String name;
    /**
     * Primitive flags, so a new instance is disabled and is not a default action until they are
     * set.
     */
    private boolean enabled;
    @Column(name = "DEFAULT_ACTION")
    private boolean defaultAction;
    @Column(name = "PROVIDER_ID")
    private String providerId;
    /**
     * A plain int that starts at 0 for a new instance; this class attaches no ordering rule to it.
     */
    private int priority;
    /**
     * One REQUIRED_ACTION_CONFIG row per key, joined by REQUIRED_ACTION_ID, with values up to 4000
     * characters; keys are unique.
     */
    @ElementCollection
    @CollectionTable(name = "REQUIRED_ACTION_CONFIG", joinColumns = @JoinColumn(name = "REQUIRED_ACTION_ID"))
    @MapKeyColumn(name = "NAME")
    @Column(name = "VAL", length = 4000)
    private Map<String, String> config = new HashMap<>();

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getRealmId() { return realmId; }
    public void setRealmId(String realmId) { this.realmId = realmId; }
    public String getAlias() { return alias; }
    public void setAlias(String alias) { this.alias = alias; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public boolean isDefaultAction() { return defaultAction; }
    public void setDefaultAction(boolean defaultAction) { this.defaultAction = defaultAction; }
    public String getProviderId() { return providerId; }
    public void setProviderId(String providerId) { this.providerId = providerId; }
    public int getPriority() { return priority; }
    public void setPriority(int priority) { this.priority = priority; }
    /**
     * Returns the live map, so changes to it are persisted with the entity.
     */
    public Map<String, String> getConfig() { return config; }
    public void setConfig(Map<String, String> config) { this.config = config; }
}
