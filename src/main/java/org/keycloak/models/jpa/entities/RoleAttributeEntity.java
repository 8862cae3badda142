/*
 * Maps one named attribute value of a role, linked by ROLE_ID and loaded lazily.
 */
package org.keycloak.models.jpa.entities;

import java.util.UUID;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;

@Entity
@Table(name = "ROLE_ATTRIBUTE")
public class RoleAttributeEntity {

    @Id
    private String id;
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ROLE_ID")
    private RoleEntity role;
    private String name;
    /**
     * VAL sets no length, so the JPA default of 255 characters applies, unlike the 4000 allowed
     * for realm attributes.
     */
    @Column(name = "VAL")
    private String value;

    public RoleAttributeEntity() {
    }

    /**
     * Assigns a random UUID id, so the row is ready to persist; the name and value cannot be
     * changed afterwards.
     */
    public RoleAttributeEntity(RoleEntity role, String name, String value) {
        this.id = UUID.randomUUID().toString();
        this.role = role;
        this.name = name;
        this.value = value;
    }

    public String getName() { return name; }
    public String getValue() { return value; }
}
