package org.keycloak.models.jpa.entities;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

@Entity
@Table(name = "REALM")
public class RealmEntity {

    @Id
    private String id;
    private String name;
    private boolean enabled;
    @Column(name = "SSL_REQUIRED")
    private String sslRequired;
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
    @Column(name = "MASTER_ADMIN_CLIENT")
    private String masterAdminClient;
    @Column(name = "DEFAULT_ROLE")
    private String defaultRoleId;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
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
}
