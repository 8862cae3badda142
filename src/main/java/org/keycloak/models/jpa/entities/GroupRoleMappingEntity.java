/*
 * Grants a role to a group: the group is a lazy JPA relation through GROUP_ID, while the role is
 * only its ROLE_ID string, so the role entity is never loaded from here. Each row gets a random
 * UUID id, and with no setters the pair is fixed once built.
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
@Table(name = "GROUP_ROLE_MAPPING")
public class GroupRoleMappingEntity {

    @Id
    private String id;
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "GROUP_ID")
    private GroupEntity group;
    @Column(name = "ROLE_ID")
    private String roleId;

    public GroupRoleMappingEntity() {
    }

    public GroupRoleMappingEntity(GroupEntity group, String roleId) {
        this.id = UUID.randomUUID().toString();
        this.group = group;
        this.roleId = roleId;
    }

    public GroupEntity getGroup() { return group; }
    public String getRoleId() { return roleId; }
}
