/*
 * Holds a group row: id, realm and parent as bare string columns plus a name, so the group tree is
 * kept by ids and never walked through JPA relations. The id has no generator and must be set
 * before persisting.
 */
package org.keycloak.models.jpa.entities;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

@Entity
@Table(name = "GROUP_ENTITY")
public class GroupEntity {

    @Id
    private String id;
    @Column(name = "REALM_ID")
    private String realmId;
    private String name;
    @Column(name = "PARENT_ID")
    private String parentId;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getRealmId() { return realmId; }
    public void setRealmId(String realmId) { this.realmId = realmId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getParentId() { return parentId; }
    public void setParentId(String parentId) { this.parentId = parentId; }
}
