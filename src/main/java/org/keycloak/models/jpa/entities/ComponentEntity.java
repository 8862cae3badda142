/*
 * Holds one component row: where it sits (realm, parent) and which provider type and id it uses,
 * all as plain strings. ComponentConfigEntity rows point here, but this class keeps no collection
 * of them, so a component's settings must be queried separately.
 */
package org.keycloak.models.jpa.entities;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

@Entity
@Table(name = "COMPONENT")
public class ComponentEntity {

    @Id
    private String id;
    @Column(name = "REALM_ID")
    private String realmId;
    private String name;
    @Column(name = "PROVIDER_ID")
    private String providerId;
    @Column(name = "PROVIDER_TYPE")
    private String providerType;
    /**
     * A bare id string, not a relation, so the parent is never loaded with the child and nothing
     * here checks that it exists.
     */
    @Column(name = "PARENT_ID")
    private String parentId;
    @Column(name = "SUB_TYPE")
    private String subType;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getRealmId() { return realmId; }
    public void setRealmId(String realmId) { this.realmId = realmId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getProviderId() { return providerId; }
    public void setProviderId(String providerId) { this.providerId = providerId; }
    public String getProviderType() { return providerType; }
    public void setProviderType(String providerType) { this.providerType = providerType; }
    public String getParentId() { return parentId; }
    public void setParentId(String parentId) { this.parentId = parentId; }
    public String getSubType() { return subType; }
    public void setSubType(String subType) { this.subType = subType; }
}
