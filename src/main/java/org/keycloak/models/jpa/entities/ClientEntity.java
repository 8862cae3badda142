/*
 * Maps one CLIENT row to a mutable JPA entity with no logic of its own. Scalar settings sit in
 * CLIENT's own columns. Registered nodes, redirect URIs and web origins each live in their own
 * collection table joined by CLIENT_ID, and scope mappings join to RoleEntity rows through
 * SCOPE_MAPPING. The collections start empty, and their getters return the fields themselves, so
 * callers change them in place.
 */
package org.keycloak.models.jpa.entities;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import jakarta.persistence.CollectionTable;
import jakarta.persistence.Column;
import jakarta.persistence.ElementCollection;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.JoinTable;
import jakarta.persistence.ManyToMany;
import jakarta.persistence.MapKeyColumn;
import jakarta.persistence.Table;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Jackson skips the three listed properties in both directions, so JSON that carries them still
 * reads without error, and their values are neither read nor written.
 */
@Entity
@Table(name = "CLIENT")
@JsonIgnoreProperties({"realmId", "registrationToken", "scopeMappings"})
public class ClientEntity {

    // Primary key with no generator declared, so callers assign it; it is a separate value from
    // clientId.
    @Id
    private String id;
    @Column(name = "REALM_ID")
    private String realmId;
    // Every CLIENT_ID join column below refers, by JPA's default, to this entity's primary key id,
    // not to this clientId field that shares the column name.
    @Column(name = "CLIENT_ID")
    private String clientId;
    // Fields without @Column (name, enabled, description, protocol, secret) take their column
    // names from the field, by JPA's default.
    private String name;
    // Booleans and ints here are primitives, so a new entity reads false or 0 for each until set.
    private boolean enabled;
    private String description;
    private String protocol;
    private String secret;
    @Column(name = "ROOT_URL")
    private String rootUrl;
    @Column(name = "BASE_URL")
    private String baseUrl;
    @Column(name = "PUBLIC_CLIENT")
    private boolean publicClient;
    @Column(name = "BEARER_ONLY")
    private boolean bearerOnly;
    @Column(name = "CONSENT_REQUIRED")
    private boolean consentRequired;
    @Column(name = "STANDARD_FLOW_ENABLED")
    private boolean standardFlowEnabled;
    @Column(name = "IMPLICIT_FLOW_ENABLED")
    private boolean implicitFlowEnabled;
    @Column(name = "DIRECT_ACCESS_GRANTS_ENABLED")
    private boolean directAccessGrantsEnabled;
    @Column(name = "SERVICE_ACCOUNTS_ENABLED")
    private boolean serviceAccountsEnabled;
    @Column(name = "FULL_SCOPE_ALLOWED")
    private boolean fullScopeAllowed;
    @Column(name = "CLIENT_AUTHENTICATOR_TYPE")
    private String clientAuthenticatorType;
    @Column(name = "ADMIN_URL")
    private String adminUrl;
    @Column(name = "NOT_BEFORE")
    private int notBefore;
    @Column(name = "REGISTRATION_TOKEN")
    private String registrationToken;
    // The column name is shortened, but JPQL queries still use the field name
    // nodeReRegistrationTimeout.
    @Column(name = "NODE_REREG_TIMEOUT")
    private int nodeReRegistrationTimeout;
    @Column(name = "FRONTCHANNEL_LOGOUT")
    private boolean frontchannelLogout;
    @Column(name = "ALWAYS_DISPLAY_IN_CONSOLE")
    private boolean alwaysDisplayInConsole;
    // One row per node in CLIENT_NODE_REGISTRATIONS, with NAME holding the key and VAL the
    // Integer; putting an existing name again replaces its value.
    @ElementCollection
    @CollectionTable(name = "CLIENT_NODE_REGISTRATIONS", joinColumns = @JoinColumn(name = "CLIENT_ID"))
    @MapKeyColumn(name = "NAME")
    @Column(name = "VAL")
    private Map<String, Integer> registeredNodes = new HashMap<>();
    // A Set, so the same URI added twice is stored once; each URI is its own REDIRECT_URIS row.
    @ElementCollection
    @CollectionTable(name = "REDIRECT_URIS", joinColumns = @JoinColumn(name = "CLIENT_ID"))
    @Column(name = "VAL")
    private Set<String> redirectUris = new HashSet<>();
    // Same layout as redirectUris, stored in WEB_ORIGINS.
    @ElementCollection
    @CollectionTable(name = "WEB_ORIGINS", joinColumns = @JoinColumn(name = "CLIENT_ID"))
    @Column(name = "VAL")
    private Set<String> webOrigins = new HashSet<>();
    // Owning side of the role link, since no mappedBy is given: each role in this set becomes a
    // SCOPE_MAPPING row that pairs this client's id (CLIENT_ID) with the role's primary key
    // (ROLE_ID).
    @ManyToMany
    @JoinTable(name = "SCOPE_MAPPING", joinColumns = @JoinColumn(name = "CLIENT_ID"), inverseJoinColumns = @JoinColumn(name = "ROLE_ID"))
    private Set<RoleEntity> scopeMappings = new HashSet<>();

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getRealmId() { return realmId; }
    public void setRealmId(String realmId) { this.realmId = realmId; }
    public String getClientId() { return clientId; }
    public void setClientId(String clientId) { this.clientId = clientId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getProtocol() { return protocol; }
    public void setProtocol(String protocol) { this.protocol = protocol; }
    public String getSecret() { return secret; }
    public void setSecret(String secret) { this.secret = secret; }
    public String getRootUrl() { return rootUrl; }
    public void setRootUrl(String rootUrl) { this.rootUrl = rootUrl; }
    public String getBaseUrl() { return baseUrl; }
    public void setBaseUrl(String baseUrl) { this.baseUrl = baseUrl; }
    public boolean isPublicClient() { return publicClient; }
    public void setPublicClient(boolean publicClient) { this.publicClient = publicClient; }
    public boolean isBearerOnly() { return bearerOnly; }
    public void setBearerOnly(boolean bearerOnly) { this.bearerOnly = bearerOnly; }
    public boolean isConsentRequired() { return consentRequired; }
    public void setConsentRequired(boolean consentRequired) { this.consentRequired = consentRequired; }
    public boolean isStandardFlowEnabled() { return standardFlowEnabled; }
    public void setStandardFlowEnabled(boolean standardFlowEnabled) { this.standardFlowEnabled = standardFlowEnabled; }
    public boolean isImplicitFlowEnabled() { return implicitFlowEnabled; }
    public void setImplicitFlowEnabled(boolean implicitFlowEnabled) { this.implicitFlowEnabled = implicitFlowEnabled; }
    public boolean isDirectAccessGrantsEnabled() { return directAccessGrantsEnabled; }
    public void setDirectAccessGrantsEnabled(boolean directAccessGrantsEnabled) { this.directAccessGrantsEnabled = directAccessGrantsEnabled; }
    public boolean isServiceAccountsEnabled() { return serviceAccountsEnabled; }
    public void setServiceAccountsEnabled(boolean serviceAccountsEnabled) { this.serviceAccountsEnabled = serviceAccountsEnabled; }
    public boolean isFullScopeAllowed() { return fullScopeAllowed; }
    public void setFullScopeAllowed(boolean fullScopeAllowed) { this.fullScopeAllowed = fullScopeAllowed; }
    public String getClientAuthenticatorType() { return clientAuthenticatorType; }
    public void setClientAuthenticatorType(String clientAuthenticatorType) { this.clientAuthenticatorType = clientAuthenticatorType; }
    public String getRegistrationToken() { return registrationToken; }
    public void setRegistrationToken(String registrationToken) { this.registrationToken = registrationToken; }
    // getRedirectUris returns the field itself, so edits land in the mapped set, whereas
    // setRedirectUris replaces the whole set.
    public Set<String> getRedirectUris() { return redirectUris; }
    public void setRedirectUris(Set<String> redirectUris) { this.redirectUris = redirectUris; }
    public Set<String> getWebOrigins() { return webOrigins; }
    public void setWebOrigins(Set<String> webOrigins) { this.webOrigins = webOrigins; }
    // There is no setter, so the scope mapping changes only through the returned set.
    public Set<RoleEntity> getScopeMappings() { return scopeMappings; }
    public String getAdminUrl() { return adminUrl; }
    public void setAdminUrl(String adminUrl) { this.adminUrl = adminUrl; }
    public int getNotBefore() { return notBefore; }
    public void setNotBefore(int notBefore) { this.notBefore = notBefore; }
    public int getNodeReRegistrationTimeout() { return nodeReRegistrationTimeout; }
    public void setNodeReRegistrationTimeout(int nodeReRegistrationTimeout) { this.nodeReRegistrationTimeout = nodeReRegistrationTimeout; }
    public boolean isFrontchannelLogout() { return frontchannelLogout; }
    public void setFrontchannelLogout(boolean frontchannelLogout) { this.frontchannelLogout = frontchannelLogout; }
    public boolean isAlwaysDisplayInConsole() { return alwaysDisplayInConsole; }
    public void setAlwaysDisplayInConsole(boolean alwaysDisplayInConsole) { this.alwaysDisplayInConsole = alwaysDisplayInConsole; }
    // Also getter-only, so nodes are added or removed through the returned map.
    public Map<String, Integer> getRegisteredNodes() { return registeredNodes; }
}
