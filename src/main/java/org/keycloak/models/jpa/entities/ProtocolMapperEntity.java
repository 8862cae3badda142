/*
 * Maps a protocol mapper row and its PROTOCOL_MAPPER_CONFIG settings. The owner is named by plain
 * id strings in CLIENT_ID or CLIENT_SCOPE_ID rather than by JPA relations, so the owning row is
 * neither loaded nor checked here.
 */
package org.keycloak.models.jpa.entities;

import java.util.HashMap;
import java.util.Map;

import jakarta.persistence.CollectionTable;
import jakarta.persistence.Column;
import jakarta.persistence.ElementCollection;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.MapKeyColumn;
import jakarta.persistence.Table;

/** A mapper that puts a claim in tokens: of a client (CLIENT_ID) or of a client scope (CLIENT_SCOPE_ID). */
@Entity
@Table(name = "PROTOCOL_MAPPER")
public class ProtocolMapperEntity {

    /**
     * The caller sets this before persisting, because no generator is declared.
     */
    @Id
    private String id;
    private String name;
    private String protocol;
    @Column(name = "PROTOCOL_MAPPER")
    private String protocolMapper;
    /**
     * The two owner ids are independent nullable strings, and this class does not tie one to the
     * other.
     */
    @Column(name = "CLIENT_ID")
    private String clientId;
    @Column(name = "CLIENT_SCOPE_ID")
    private String clientScopeId;
    /**
     * Stored as one PROTOCOL_MAPPER_CONFIG row per entry, keyed by PROTOCOL_MAPPER_ID and NAME,
     * with values up to 4000 characters. Keys are unique because it is a map.
     */
    @ElementCollection
    @CollectionTable(name = "PROTOCOL_MAPPER_CONFIG", joinColumns = @JoinColumn(name = "PROTOCOL_MAPPER_ID"))
    @MapKeyColumn(name = "NAME")
    @Column(name = "VAL", length = 4000)
    private Map<String, String> config = new HashMap<>();

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getProtocol() { return protocol; }
    public void setProtocol(String protocol) { this.protocol = protocol; }
    public String getProtocolMapper() { return protocolMapper; }
    public void setProtocolMapper(String protocolMapper) { this.protocolMapper = protocolMapper; }
    public String getClientId() { return clientId; }
    public void setClientId(String clientId) { this.clientId = clientId; }
    public String getClientScopeId() { return clientScopeId; }
    public void setClientScopeId(String clientScopeId) { this.clientScopeId = clientScopeId; }
    /**
     * Returns the live map, so edits to it are persisted with the entity.
     */
    public Map<String, String> getConfig() { return config; }
    public void setConfig(Map<String, String> config) { this.config = config; }
}
