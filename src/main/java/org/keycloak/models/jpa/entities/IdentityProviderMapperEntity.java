/*
 * Maps one row of IDENTITY_PROVIDER_MAPPER to an object whose fields JPA reads and writes
 * directly, plus a side table IDP_MAPPER_CONFIG that holds its name-value settings. The provider
 * and the realm are referenced only by stored strings, not by JPA relations, so nothing here loads
 * or checks them.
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

import com.fasterxml.jackson.annotation.JsonIgnore;

/** A mapper of an identity provider; its properties are those of its JSON representation. */
@Entity
@Table(name = "IDENTITY_PROVIDER_MAPPER")
public class IdentityProviderMapperEntity {

    /**
     * No generator is declared, so the caller must set the id before persisting.
     */
    @Id
    private String id;
    @Column(name = "REALM_ID")
    private String realmId;
    private String name;
    @Column(name = "IDENTITY_PROVIDER_ALIAS")
    private String identityProviderAlias;
    @Column(name = "IDP_MAPPER_NAME")
    private String identityProviderMapper;
    /**
     * Each entry becomes one IDP_MAPPER_CONFIG row keyed by this mapper's id and NAME, and VAL
     * holds at most 4000 characters.
     */
    @ElementCollection
    @CollectionTable(name = "IDP_MAPPER_CONFIG", joinColumns = @JoinColumn(name = "IDP_MAPPER_ID"))
    @MapKeyColumn(name = "NAME")
    @Column(name = "VAL", length = 4000)
    private Map<String, String> config = new HashMap<>();

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    /**
     * Jackson leaves realmId out of the JSON form in both directions, because the setter carries
     * no annotation of its own.
     */
    @JsonIgnore
    public String getRealmId() { return realmId; }
    public void setRealmId(String realmId) { this.realmId = realmId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getIdentityProviderAlias() { return identityProviderAlias; }
    public void setIdentityProviderAlias(String identityProviderAlias) { this.identityProviderAlias = identityProviderAlias; }
    public String getIdentityProviderMapper() { return identityProviderMapper; }
    public void setIdentityProviderMapper(String identityProviderMapper) { this.identityProviderMapper = identityProviderMapper; }
    public Map<String, String> getConfig() { return config; }
    public void setConfig(Map<String, String> config) { this.config = config; }
}
