/*
 * Stores one name/value setting of a component as a row in COMPONENT_CONFIG, tied back through
 * COMPONENT_ID. Nothing here stops several rows with the same component and name, so one name can
 * carry more than one value.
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
@Table(name = "COMPONENT_CONFIG")
public class ComponentConfigEntity {

    @Id
    private String id;
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "COMPONENT_ID")
    private ComponentEntity component;
    private String name;
    @Column(name = "VAL")
    private String value;

    public ComponentConfigEntity() {
    }

    /**
     * Assigns a random UUID id; the no-argument constructor above leaves the id null for the
     * persistence provider to fill when loading.
     */
    public ComponentConfigEntity(ComponentEntity component, String name, String value) {
        this.id = UUID.randomUUID().toString();
        this.component = component;
        this.name = name;
        this.value = value;
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public ComponentEntity getComponent() { return component; }
    public void setComponent(ComponentEntity component) { this.component = component; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
}
