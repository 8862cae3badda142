/*
 * Stores one name/value attribute of a client scope as its own row, linked back to the scope
 * through SCOPE_ID. The class only carries state, and nothing here stops two rows with the same
 * scope and name.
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
@Table(name = "CLIENT_SCOPE_ATTRIBUTE")
public class ClientScopeAttributeEntity {

    @Id
    private String id;
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "SCOPE_ID")
    private ClientScopeEntity clientScope;
    private String name;
    @Column(name = "VAL")
    private String value;

    /**
     * No-argument constructor for the persistence provider; it leaves the id null, so a caller
     * using it must set one before persisting.
     */
    public ClientScopeAttributeEntity() {
    }

    /**
     * Gives each new attribute a random UUID string as its id, so no setId call is needed.
     */
    public ClientScopeAttributeEntity(ClientScopeEntity clientScope, String name, String value) {
        this.id = UUID.randomUUID().toString();
        this.clientScope = clientScope;
        this.name = name;
        this.value = value;
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public ClientScopeEntity getClientScope() { return clientScope; }
    public void setClientScope(ClientScopeEntity clientScope) { this.clientScope = clientScope; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
}
