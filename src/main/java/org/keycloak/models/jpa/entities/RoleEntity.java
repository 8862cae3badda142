/*
 * Maps a role of a realm or of a client, together with its composite links to other roles, which
 * are kept in the COMPOSITE_ROLE join table.
 */
package org.keycloak.models.jpa.entities;

import java.util.HashSet;
import java.util.Set;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.JoinTable;
import jakarta.persistence.ManyToMany;
import jakarta.persistence.Table;

@Entity
@Table(name = "ROLE")
public class RoleEntity {

    @Id
    private String id;
    private String name;
    private String description;
    /**
     * Marks whether the role belongs to a client. clientId and realmId are stored as plain
     * strings, and the class does not tie them to this flag.
     */
    @Column(name = "CLIENT_ROLE")
    private boolean clientRole;
    @Column(name = "REALM_ID")
    private String realmId;
    @Column(name = "CLIENT_ID")
    private String clientId;
    /**
     * COMPOSITE holds this role's id and CHILD_ROLE holds the id of each contained role. The set
     * has no setter, so composites are changed through getCompositeRoles. RoleEntity declares no
     * equals, so the HashSet tells roles apart by instance.
     */
    @ManyToMany
    @JoinTable(name = "COMPOSITE_ROLE", joinColumns = @JoinColumn(name = "COMPOSITE"), inverseJoinColumns = @JoinColumn(name = "CHILD_ROLE"))
    private Set<RoleEntity> compositeRoles = new HashSet<>();

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public boolean isClientRole() { return clientRole; }
    public void setClientRole(boolean clientRole) { this.clientRole = clientRole; }
    public String getRealmId() { return realmId; }
    public void setRealmId(String realmId) { this.realmId = realmId; }
    public String getClientId() { return clientId; }
    public void setClientId(String clientId) { this.clientId = clientId; }
    public Set<RoleEntity> getCompositeRoles() { return compositeRoles; }
}
