/*
 * Maps the central REALM row, which holds a realm's login, token, session and brute-force
 * settings, plus two side tables: REALM_SMTP_CONFIG for name-value mail settings and
 * REALM_DEFAULT_GROUPS for group ids. The SMTP VAL column sets no length, so the JPA default of
 * 255 applies. Flows, roles, clients and groups are referenced by stored id strings, not by JPA
 * relations, so reading a realm loads none of them. RealmAttributeEntity points back to this row
 * through REALM_ID.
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
import jakarta.persistence.MapKeyColumn;
import jakarta.persistence.Table;

@Entity
@Table(name = "REALM")
public class RealmEntity {

    /**
     * Assigned by the caller, because no generator is declared; rows in other tables refer to this
     * value through their REALM_ID columns.
     */
    @Id
    private String id;
    private String name;
    /**
     * Each of these flags is a primitive boolean, so it can never be null, and a new realm has all
     * of them off.
     */
    @Column(name = "REGISTRATION_ALLOWED")
    private boolean registrationAllowed;
    @Column(name = "RESET_PASSWORD_ALLOWED")
    private boolean resetPasswordAllowed;
    @Column(name = "VERIFY_EMAIL")
    private boolean verifyEmail;
    @Column(name = "EVENTS_ENABLED")
    private boolean eventsEnabled;
    @Column(name = "BRUTE_FORCE_PROTECTED")
    private boolean bruteForceProtected;
    /**
     * The initial values, 30 and 900 seconds (15 minutes), apply only to objects built with new. A
     * row loaded from the database takes its stored values instead.
     */
    @Column(name = "FAILURE_FACTOR")
    private int failureFactor = 30;
    @Column(name = "MAX_FAILURE_WAIT")
    private int maxFailureWaitSeconds = 900;
    /** The realm's browser flow, by id. */
    @Column(name = "BROWSER_FLOW")
    private String browserFlow;
    /** SMTP settings: host, port, from, auth, user, password, ssl, starttls. */
    @ElementCollection
    @CollectionTable(name = "REALM_SMTP_CONFIG", joinColumns = @JoinColumn(name = "REALM_ID"))
    @MapKeyColumn(name = "NAME")
    @Column(name = "VAL")
    private Map<String, String> smtpConfig = new HashMap<>();
    /**
     * A primitive boolean starts false, so a new realm is disabled until setEnabled(true) is
     * called.
     */
    private boolean enabled;
    /**
     * Kept as free text; this class does not check its value.
     */
    @Column(name = "SSL_REQUIRED")
    private String sslRequired;
    /**
     * These durations and the reuse count are primitive ints that start at 0 for a new realm, and
     * the mapping declares no unit for them.
     */
    @Column(name = "ACCESS_TOKEN_LIFESPAN")
    private int accessTokenLifespan;
    @Column(name = "ACCESS_CODE_LIFESPAN")
    private int accessCodeLifespan;
    @Column(name = "SSO_IDLE_TIMEOUT")
    private int ssoSessionIdleTimeout;
    @Column(name = "SSO_MAX_LIFESPAN")
    private int ssoSessionMaxLifespan;
    @Column(name = "OFFLINE_SESSION_IDLE_TIMEOUT")
    private int offlineSessionIdleTimeout;
    @Column(name = "REVOKE_REFRESH_TOKEN")
    private boolean revokeRefreshToken;
    @Column(name = "REFRESH_TOKEN_MAX_REUSE")
    private int refreshTokenMaxReuse;
    /**
     * Holds a client id as a string, so no client row is loaded through this field.
     */
    @Column(name = "MASTER_ADMIN_CLIENT")
    private String masterAdminClient;
    /**
     * Holds the default role's id as a string rather than a RoleEntity link, so no role row is
     * loaded or kept in step here.
     */
    @Column(name = "DEFAULT_ROLE")
    private String defaultRoleId;
    /**
     * A set, so adding a group id twice stores only one REALM_DEFAULT_GROUPS row. There is no
     * setter, so callers change it through the live set that getDefaultGroupIds returns.
     */
    @ElementCollection
    @CollectionTable(name = "REALM_DEFAULT_GROUPS", joinColumns = @JoinColumn(name = "REALM_ID"))
    @Column(name = "GROUP_ID")
    private Set<String> defaultGroupIds = new HashSet<>();

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public boolean isRegistrationAllowed() { return registrationAllowed; }
    public void setRegistrationAllowed(boolean registrationAllowed) { this.registrationAllowed = registrationAllowed; }
    public boolean isResetPasswordAllowed() { return resetPasswordAllowed; }
    public void setResetPasswordAllowed(boolean resetPasswordAllowed) { this.resetPasswordAllowed = resetPasswordAllowed; }
    public boolean isVerifyEmail() { return verifyEmail; }
    public void setVerifyEmail(boolean verifyEmail) { this.verifyEmail = verifyEmail; }
    public boolean isEventsEnabled() { return eventsEnabled; }
    public void setEventsEnabled(boolean eventsEnabled) { this.eventsEnabled = eventsEnabled; }
    public boolean isBruteForceProtected() { return bruteForceProtected; }
    public void setBruteForceProtected(boolean bruteForceProtected) { this.bruteForceProtected = bruteForceProtected; }
    /**
     * Returns the stored count; because of the initializer, a new realm reports 30.
     */
    public int getFailureFactor() { return failureFactor; }
    public void setFailureFactor(int failureFactor) { this.failureFactor = failureFactor; }
    public int getMaxFailureWaitSeconds() { return maxFailureWaitSeconds; }
    public void setMaxFailureWaitSeconds(int maxFailureWaitSeconds) { this.maxFailureWaitSeconds = maxFailureWaitSeconds; }
    public String getBrowserFlow() { return browserFlow; }
    public void setBrowserFlow(String browserFlow) { this.browserFlow = browserFlow; }
    /**
     * Returns the live map, so edits are written with the realm, while setSmtpConfig replaces the
     * tracked collection itself.
     */
    public Map<String, String> getSmtpConfig() { return smtpConfig; }
    public void setSmtpConfig(Map<String, String> smtpConfig) { this.smtpConfig = smtpConfig; }
    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public String getSslRequired() { return sslRequired; }
    public void setSslRequired(String sslRequired) { this.sslRequired = sslRequired; }
    public int getAccessTokenLifespan() { return accessTokenLifespan; }
    public void setAccessTokenLifespan(int accessTokenLifespan) { this.accessTokenLifespan = accessTokenLifespan; }
    public int getAccessCodeLifespan() { return accessCodeLifespan; }
    public void setAccessCodeLifespan(int accessCodeLifespan) { this.accessCodeLifespan = accessCodeLifespan; }
    public int getSsoSessionIdleTimeout() { return ssoSessionIdleTimeout; }
    public void setSsoSessionIdleTimeout(int ssoSessionIdleTimeout) { this.ssoSessionIdleTimeout = ssoSessionIdleTimeout; }
    public int getSsoSessionMaxLifespan() { return ssoSessionMaxLifespan; }
    public void setSsoSessionMaxLifespan(int ssoSessionMaxLifespan) { this.ssoSessionMaxLifespan = ssoSessionMaxLifespan; }
    public int getOfflineSessionIdleTimeout() { return offlineSessionIdleTimeout; }
    public void setOfflineSessionIdleTimeout(int offlineSessionIdleTimeout) { this.offlineSessionIdleTimeout = offlineSessionIdleTimeout; }
    public boolean isRevokeRefreshToken() { return revokeRefreshToken; }
    public void setRevokeRefreshToken(boolean revokeRefreshToken) { this.revokeRefreshToken = revokeRefreshToken; }
    public int getRefreshTokenMaxReuse() { return refreshTokenMaxReuse; }
    public void setRefreshTokenMaxReuse(int refreshTokenMaxReuse) { this.refreshTokenMaxReuse = refreshTokenMaxReuse; }
    public String getMasterAdminClient() { return masterAdminClient; }
    public void setMasterAdminClient(String masterAdminClient) { this.masterAdminClient = masterAdminClient; }
    public String getDefaultRoleId() { return defaultRoleId; }
    public void setDefaultRoleId(String defaultRoleId) { this.defaultRoleId = defaultRoleId; }
    /** The groups every new user of the realm joins. */
    public Set<String> getDefaultGroupIds() { return defaultGroupIds; }
}
