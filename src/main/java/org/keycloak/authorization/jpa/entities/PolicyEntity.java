/*
 * JPA mapping of a policy or permission. It carries name, description, type, decision strategy,
 * logic, a string config map in POLICY_CONFIG, and the owning resource server. It also links to
 * associated policies, resources and scopes through join tables. New instances start with
 * UNANIMOUS and POSITIVE and with empty collections. Getters return the mapped collections
 * themselves, so changing them changes the entity.
 */
package org.keycloak.authorization.jpa.entities;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import jakarta.persistence.CollectionTable;
import jakarta.persistence.Column;
import jakarta.persistence.ElementCollection;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.JoinTable;
import jakarta.persistence.ManyToMany;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.MapKeyColumn;
import jakarta.persistence.Table;

import org.keycloak.representations.idm.authorization.DecisionStrategy;
import org.keycloak.representations.idm.authorization.Logic;

/**
 * Plain policies and permissions share this entity; the type string decides which admin collection
 * lists them.
 */
@Entity
@Table(name = "POLICY")
public class PolicyEntity {

    @Id
    private String id;
    private String name;
    private String description;
    private String type;
    @Column(name = "DECISION_STRATEGY")
    private DecisionStrategy decisionStrategy = DecisionStrategy.UNANIMOUS;
    private Logic logic = Logic.POSITIVE;
    /**
     * The map is stored as one POLICY_CONFIG row per entry, with the key in NAME and the value in
     * VAL.
     */
    @ElementCollection
    @CollectionTable(name = "POLICY_CONFIG", joinColumns = @JoinColumn(name = "POLICY_ID"))
    @MapKeyColumn(name = "NAME")
    @Column(name = "VAL")
    private Map<String, String> config = new HashMap<>();
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "RESOURCE_SERVER_ID")
    private ResourceServerEntity resourceServer;
    /**
     * This side holds the policies this one aggregates. The reverse direction, its dependents, has
     * no field and is found by query.
     */
    @ManyToMany
    @JoinTable(name = "POLICY_ASSOCIATED_POLICY", joinColumns = @JoinColumn(name = "POLICY_ID"), inverseJoinColumns = @JoinColumn(name = "ASSOCIATED_POLICY_ID"))
    private Set<PolicyEntity> associatedPolicies = new HashSet<>();
    /**
     * The policy-to-resource links live in POLICY_RESOURCE and the policy-to-scope links in
     * POLICY_SCOPE. The admin permission lookups join through both tables.
     */
    @ManyToMany
    @JoinTable(name = "POLICY_RESOURCE", joinColumns = @JoinColumn(name = "POLICY_ID"), inverseJoinColumns = @JoinColumn(name = "RESOURCE_ID"))
    private Set<ResourceEntity> resources = new HashSet<>();
    @ManyToMany
    @JoinTable(name = "POLICY_SCOPE", joinColumns = @JoinColumn(name = "POLICY_ID"), inverseJoinColumns = @JoinColumn(name = "SCOPE_ID"))
    private Set<ScopeEntity> scopes = new HashSet<>();
    /**
     * The admin policy listing shows only policies whose owner is null.
     */
    private String owner;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public DecisionStrategy getDecisionStrategy() { return decisionStrategy; }
    public void setDecisionStrategy(DecisionStrategy decisionStrategy) { this.decisionStrategy = decisionStrategy; }
    public Logic getLogic() { return logic; }
    public void setLogic(Logic logic) { this.logic = logic; }
    public Map<String, String> getConfig() { return config; }
    public void setConfig(Map<String, String> config) { this.config = config; }
    public ResourceServerEntity getResourceServer() { return resourceServer; }
    public void setResourceServer(ResourceServerEntity resourceServer) { this.resourceServer = resourceServer; }
    public Set<PolicyEntity> getAssociatedPolicies() { return associatedPolicies; }
    public void setAssociatedPolicies(Set<PolicyEntity> associatedPolicies) { this.associatedPolicies = associatedPolicies; }
    public Set<ResourceEntity> getResources() { return resources; }
    public void setResources(Set<ResourceEntity> resources) { this.resources = resources; }
    public Set<ScopeEntity> getScopes() { return scopes; }
    public void setScopes(Set<ScopeEntity> scopes) { this.scopes = scopes; }
    public String getOwner() { return owner; }
    public void setOwner(String owner) { this.owner = owner; }
}
