/*
 * Stores one name/value attribute of a group as its own row, linked to the group through GROUP_ID.
 * Apart from the constructor there are no setters, so through this class a value can only be
 * changed by replacing the row; the id gets a random UUID and has no getter.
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
@Table(name = "GROUP_ATTRIBUTE")
public class GroupAttributeEntity {

    @Id
    private String id;
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "GROUP_ID")
    private GroupEntity group;
    private String name;
    @Column(name = "VAL")
    private String value;

    public GroupAttributeEntity() {
    }

    public GroupAttributeEntity(GroupEntity group, String name, String value) {
        this.id = UUID.randomUUID().toString();
        this.group = group;
        this.name = name;
        this.value = value;
    }

    public GroupEntity getGroup() { return group; }
    public String getName() { return name; }
    public String getValue() { return value; }
}
