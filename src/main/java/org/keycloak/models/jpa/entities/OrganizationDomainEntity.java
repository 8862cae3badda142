/*
 * Maps one domain name of an organization; the ORGANIZATION_ID column is written from the
 * organization field, which owns the link.
 */
package org.keycloak.models.jpa.entities;

import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;

@Entity
@Table(name = "ORGANIZATION_DOMAIN")
public class OrganizationDomainEntity {

    @Id
    private String id;
    private String name;
    /**
     * A Boolean, so it can be null, and unboxing a null result of isVerified throws
     * NullPointerException.
     */
    private Boolean verified;
    /**
     * Lazy, so the organization row is read on first access.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ORGANIZATION_ID")
    private OrganizationEntity organization;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public Boolean isVerified() { return verified; }
    public void setVerified(Boolean verified) { this.verified = verified; }
    public OrganizationEntity getOrganization() { return organization; }
    public void setOrganization(OrganizationEntity organization) { this.organization = organization; }
}
