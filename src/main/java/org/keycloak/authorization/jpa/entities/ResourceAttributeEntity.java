/*
 * JPA mapping of one name and value attribute of a resource, stored as one row per pair in
 * RESOURCE_ATTRIBUTE and linked lazily to its resource. It is built whole through the
 * four-argument constructor and exposes only its name and value.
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
@Table(name = "RESOURCE_ATTRIBUTE")
public class ResourceAttributeEntity {

    @Id
    private String id;
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "RESOURCE_ID")
    private ResourceEntity resource;
    private String name;
    @Column(name = "VAL")
    private String value;

    /**
     * JPA needs the no-argument constructor to create instances for loaded rows.
     */
    public ResourceAttributeEntity() {
    }

    public ResourceAttributeEntity(String id, ResourceEntity resource, String name, String value) {
        this.id = id;
        this.resource = resource;
        this.name = name;
        this.value = value;
    }

    public String getName() { return name; }
    public String getValue() { return value; }
}
