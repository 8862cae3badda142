/*
 * Maps an identity provider of a realm to the IDENTITY_PROVIDER table and doubles as a Jackson
 * bean, so its getters define both the stored columns and the JSON fields. Scalar settings are
 * columns, while the free-form config map lives in a separate IDENTITY_PROVIDER_CONFIG table
 * joined on the provider id, one row per entry.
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

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

/** A realm's identity provider; its properties are those of its JSON representation (the id as internalId). */
@Entity
@Table(name = "IDENTITY_PROVIDER")
public class IdentityProviderEntity {

    @Id
    private String id;
    @Column(name = "REALM_ID")
    private String realmId;
    private String alias;
    @Column(name = "PROVIDER_ID")
    private String providerId;
    private boolean enabled;
    @Column(name = "DISPLAY_NAME")
    private String displayName;
    @Column(name = "TRUST_EMAIL")
    private boolean trustEmail;
    @Column(name = "STORE_TOKEN")
    private boolean storeToken;
    /**
     * The Java name and JSON field are addReadTokenRoleOnCreate while the column is
     * ADD_TOKEN_ROLE; renaming the field changes the JSON name but not the column.
     */
    @Column(name = "ADD_TOKEN_ROLE")
    private boolean addReadTokenRoleOnCreate;
    @Column(name = "LINK_ONLY")
    private boolean linkOnly;
    @Column(name = "HIDE_ON_LOGIN")
    private boolean hideOnLogin;
    /**
     * Both flows are referenced by alias string, not by an id or relation, so nothing here checks
     * that the flow exists.
     */
    @Column(name = "FIRST_BROKER_LOGIN_FLOW")
    private String firstBrokerLoginFlowAlias;
    @Column(name = "POST_BROKER_LOGIN_FLOW")
    private String postBrokerLoginFlowAlias;
    /**
     * An element collection is lazy by default in JPA, so the map's rows load on first access and
     * need an open persistence context. Each entry becomes a NAME/VAL row, and the map starts
     * empty, so getConfig does not return null on a new instance.
     */
    @ElementCollection
    @CollectionTable(name = "IDENTITY_PROVIDER_CONFIG", joinColumns = @JoinColumn(name = "IDENTITY_PROVIDER_ID"))
    @MapKeyColumn(name = "NAME")
    @Column(name = "VAL", length = 4000)
    private Map<String, String> config = new HashMap<>();

    /**
     * Jackson applies this rename to the whole id property, so setId is also bound to internalId
     * when reading JSON.
     */
    @JsonProperty("internalId")
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    /**
     * Because the getter is ignored and setRealmId carries no annotation, Jackson drops realmId
     * both ways: it is neither written nor read.
     */
    @JsonIgnore
    public String getRealmId() { return realmId; }
    public void setRealmId(String realmId) { this.realmId = realmId; }
    public String getAlias() { return alias; }
    public void setAlias(String alias) { this.alias = alias; }
    public String getProviderId() { return providerId; }
    public void setProviderId(String providerId) { this.providerId = providerId; }
    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public String getDisplayName() { return displayName; }
    public void setDisplayName(String displayName) { this.displayName = displayName; }
    public boolean isTrustEmail() { return trustEmail; }
    public void setTrustEmail(boolean trustEmail) { this.trustEmail = trustEmail; }
    public boolean isStoreToken() { return storeToken; }
    public void setStoreToken(boolean storeToken) { this.storeToken = storeToken; }
    public boolean isAddReadTokenRoleOnCreate() { return addReadTokenRoleOnCreate; }
    public void setAddReadTokenRoleOnCreate(boolean addReadTokenRoleOnCreate) { this.addReadTokenRoleOnCreate = addReadTokenRoleOnCreate; }
    public boolean isLinkOnly() { return linkOnly; }
    public void setLinkOnly(boolean linkOnly) { this.linkOnly = linkOnly; }
    public boolean isHideOnLogin() { return hideOnLogin; }
    public void setHideOnLogin(boolean hideOnLogin) { this.hideOnLogin = hideOnLogin; }
    public String getFirstBrokerLoginFlowAlias() { return firstBrokerLoginFlowAlias; }
    public void setFirstBrokerLoginFlowAlias(String firstBrokerLoginFlowAlias) { this.firstBrokerLoginFlowAlias = firstBrokerLoginFlowAlias; }
    public String getPostBrokerLoginFlowAlias() { return postBrokerLoginFlowAlias; }
    public void setPostBrokerLoginFlowAlias(String postBrokerLoginFlowAlias) { this.postBrokerLoginFlowAlias = postBrokerLoginFlowAlias; }
    /**
     * Returns the live map, not a copy, so changes made to it are the ones persisted for a managed
     * entity.
     */
    public Map<String, String> getConfig() { return config; }
    public void setConfig(Map<String, String> config) { this.config = config; }
}
