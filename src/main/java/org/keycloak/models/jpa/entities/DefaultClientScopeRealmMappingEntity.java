/*
 * Records one realm-level scope assignment as bare string ids plus a flag, with no JPA relations
 * to the realm or the scope. Loading a row loads neither side, and nothing here checks that the
 * ids exist.
 */
package org.keycloak.models.jpa.entities;

import java.util.UUID;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/** A client scope given to every new client of a realm: as a default scope, or as an optional one. */
@Entity
@Table(name = "DEFAULT_CLIENT_SCOPE_REALM_MAPPING")
public class DefaultClientScopeRealmMappingEntity {

    @Id
    private String id;
    @Column(name = "REALM_ID")
    private String realmId;
    @Column(name = "SCOPE_ID")
    private String scopeId;
    @Column(name = "DEFAULT_SCOPE")
    private boolean defaultScope;

    public DefaultClientScopeRealmMappingEntity() {
    }

    /**
     * Draws a fresh random UUID per call, so repeating the same realm and scope creates a second
     * row with its own id rather than a conflict here.
     */
    public DefaultClientScopeRealmMappingEntity(String realmId, String scopeId, boolean defaultScope) {
        this.id = UUID.randomUUID().toString();
        this.realmId = realmId;
        this.scopeId = scopeId;
        this.defaultScope = defaultScope;
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getRealmId() { return realmId; }
    public void setRealmId(String realmId) { this.realmId = realmId; }
    public String getScopeId() { return scopeId; }
    public void setScopeId(String scopeId) { this.scopeId = scopeId; }
    public boolean isDefaultScope() { return defaultScope; }
    public void setDefaultScope(boolean defaultScope) { this.defaultScope = defaultScope; }
}
