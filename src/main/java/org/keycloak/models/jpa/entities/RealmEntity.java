package org.keycloak.models.jpa.entities;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

@Entity
@Table(name = "REALM")
public class RealmEntity {

    @Id
    private String id;
    private String name;
    private boolean enabled;
    @Column(name = "SSL_REQUIRED")
    private String sslRequired;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public String getSslRequired() { return sslRequired; }
    public void setSslRequired(String sslRequired) { this.sslRequired = sslRequired; }
}
