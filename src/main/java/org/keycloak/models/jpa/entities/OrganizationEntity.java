/*
 * Maps an organization of a realm together with its domains, which it persists and deletes through
 * cascading.
 */
package org.keycloak.models.jpa.entities;

import java.util.ArrayList;
import java.util.List;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.OneToMany;
import jakarta.persistence.Table;

@Entity
@Table(name = "ORGANIZATION")
public class OrganizationEntity {

    @Id
    private String id;
    @Column(name = "REALM_ID")
    private String realmId;
    private String name;
    /**
     * A primitive, so a new organization starts disabled until setEnabled(true) is called.
     */
    private boolean enabled;
    /**
     * The domain side owns ORGANIZATION_ID, so a domain added to this list must also get
     * setOrganization(this), or its ORGANIZATION_ID is written as null. Because orphanRemoval is
     * on, removing a domain from the list deletes its row.
     */
    @OneToMany(mappedBy = "organization", cascade = CascadeType.ALL, orphanRemoval = true)
    private List<OrganizationDomainEntity> domains = new ArrayList<>();

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getRealmId() { return realmId; }
    public void setRealmId(String realmId) { this.realmId = realmId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public List<OrganizationDomainEntity> getDomains() { return domains; }
    public void setDomains(List<OrganizationDomainEntity> domains) { this.domains = domains; }
}
