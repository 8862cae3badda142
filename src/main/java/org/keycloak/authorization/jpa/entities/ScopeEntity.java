/*
 * Maps one SCOPE row with its name, display name, icon URI and owning resource server.
 * ResourceEntity reaches scopes through the RESOURCE_SCOPE join table.
 */
package org.keycloak.authorization.jpa.entities;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;

@Entity
@Table(name = "SCOPE")
public class ScopeEntity {

    @Id
    private String id;
    private String name;
    @Column(name = "DISPLAY_NAME")
    private String displayName;
    @Column(name = "ICON_URI")
    private String iconUri;
    /**
     * With LAZY fetch, loading a scope does not load its server. getResourceServer may return an
     * unloaded reference that needs an open persistence context when first used.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "RESOURCE_SERVER_ID")
    private ResourceServerEntity resourceServer;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getDisplayName() { return displayName; }
    public void setDisplayName(String displayName) { this.displayName = displayName; }
    public String getIconUri() { return iconUri; }
    public void setIconUri(String iconUri) { this.iconUri = iconUri; }
    public ResourceServerEntity getResourceServer() { return resourceServer; }
    public void setResourceServer(ResourceServerEntity resourceServer) { this.resourceServer = resourceServer; }
}
