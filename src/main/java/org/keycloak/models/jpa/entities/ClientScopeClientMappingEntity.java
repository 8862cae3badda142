/*
 * Records one client-to-scope assignment as a row of plain string ids plus a flag, with no JPA
 * relations to the client or the scope. Because the ids are bare columns, loading a row never
 * loads either side, and nothing here checks that they exist.
 */
package org.keycloak.models.jpa.entities;

import java.util.UUID;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/** A client scope given to a client: as a default scope, or as an optional one. */
@Entity
@Table(name = "CLIENT_SCOPE_CLIENT_MAPPING")
public class ClientScopeClientMappingEntity {

    @Id
    private String id;
    @Column(name = "CLIENT_ID")
    private String clientId;
    @Column(name = "SCOPE_ID")
    private String scopeId;
    @Column(name = "DEFAULT_SCOPE")
    private boolean defaultScope;

    public ClientScopeClientMappingEntity() {
    }

    /**
     * Each call draws a fresh random UUID, so calling it twice with the same client and scope
     * yields two rows with different ids; this class does not prevent that.
     */
    public ClientScopeClientMappingEntity(String clientId, String scopeId, boolean defaultScope) {
        this.id = UUID.randomUUID().toString();
        this.clientId = clientId;
        this.scopeId = scopeId;
        this.defaultScope = defaultScope;
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getClientId() { return clientId; }
    public void setClientId(String clientId) { this.clientId = clientId; }
    public String getScopeId() { return scopeId; }
    public void setScopeId(String scopeId) { this.scopeId = scopeId; }
    public boolean isDefaultScope() { return defaultScope; }
    public void setDefaultScope(boolean defaultScope) { this.defaultScope = defaultScope; }
}
