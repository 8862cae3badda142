/*
 * Holds a client scope row: its id, the owning realm as a bare REALM_ID string, and name,
 * description and protocol columns named after their fields.
 */
package org.keycloak.models.jpa.entities;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

@Entity
@Table(name = "CLIENT_SCOPE")
public class ClientScopeEntity {

    /**
     * No generator is declared, so the id must be set through setId before the entity is
     * persisted.
     */
    @Id
    private String id;
    @Column(name = "REALM_ID")
    private String realmId;
    private String name;
    private String description;
    private String protocol;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getRealmId() { return realmId; }
    public void setRealmId(String realmId) { this.realmId = realmId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getProtocol() { return protocol; }
    public void setProtocol(String protocol) { this.protocol = protocol; }
}
