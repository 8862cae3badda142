/*
 * Maps one RESOURCE row: scalar columns plus three collections. The URI set lives in its own
 * RESOURCE_URIS table, scopes go through the RESOURCE_SCOPE join table, and attributes are owned
 * by ResourceAttributeEntity. Collections start empty rather than null. The getters hand out the
 * live collections, so callers change entity state directly.
 */
package org.keycloak.authorization.jpa.entities;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import jakarta.persistence.CollectionTable;
import jakarta.persistence.Column;
import jakarta.persistence.ElementCollection;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.JoinTable;
import jakarta.persistence.ManyToMany;
import jakarta.persistence.OneToMany;
import jakarta.persistence.Table;

@Entity
@Table(name = "RESOURCE")
public class ResourceEntity {

    @Id
    private String id;
    private String name;
    @Column(name = "DISPLAY_NAME")
    private String displayName;
    @ElementCollection
    @CollectionTable(name = "RESOURCE_URIS", joinColumns = @JoinColumn(name = "RESOURCE_ID"))
    @Column(name = "VAL")
    private Set<String> uris = new HashSet<>();
    private String type;
    @Column(name = "ICON_URI")
    private String iconUri;
    private String owner;
    @Column(name = "OWNER_MANAGED_ACCESS")
    private boolean ownerManagedAccess;
    /**
     * Holds the server's id as a plain string, unlike ScopeEntity's ResourceServerEntity
     * reference, so no join or lazy load follows it.
     */
    @Column(name = "RESOURCE_SERVER_ID")
    private String resourceServer;
    @ManyToMany
    @JoinTable(name = "RESOURCE_SCOPE", joinColumns = @JoinColumn(name = "RESOURCE_ID"), inverseJoinColumns = @JoinColumn(name = "SCOPE_ID"))
    private List<ScopeEntity> scopes = new ArrayList<>();
    /**
     * mappedBy makes this the inverse side. The link is stored through ResourceAttributeEntity's
     * resource field, so adding an attribute here alone writes nothing.
     */
    @OneToMany(mappedBy = "resource")
    private Collection<ResourceAttributeEntity> attributes = new ArrayList<>();

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getDisplayName() { return displayName; }
    public void setDisplayName(String displayName) { this.displayName = displayName; }
    public Set<String> getUris() { return uris; }
    public void setUris(Set<String> uris) { this.uris = uris; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getIconUri() { return iconUri; }
    public void setIconUri(String iconUri) { this.iconUri = iconUri; }
    public String getOwner() { return owner; }
    public void setOwner(String owner) { this.owner = owner; }
    public boolean isOwnerManagedAccess() { return ownerManagedAccess; }
    public void setOwnerManagedAccess(boolean ownerManagedAccess) { this.ownerManagedAccess = ownerManagedAccess; }
    public String getResourceServer() { return resourceServer; }
    public void setResourceServer(String resourceServer) { this.resourceServer = resourceServer; }
    /**
     * Within this class, scopes change only through the list returned here.
     */
    public List<ScopeEntity> getScopes() { return scopes; }
    public Collection<ResourceAttributeEntity> getAttributes() { return attributes; }
    public void setAttributes(Collection<ResourceAttributeEntity> attributes) { this.attributes = attributes; }
}
