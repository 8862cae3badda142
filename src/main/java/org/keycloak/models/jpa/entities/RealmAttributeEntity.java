/*
 * Maps one named attribute value of a realm as its own row, linked to the realm by REALM_ID.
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
@Table(name = "REALM_ATTRIBUTE")
public class RealmAttributeEntity {

    @Id
    private String id;
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "REALM_ID")
    private RealmEntity realm;
    private String name;
    @Column(name = "VAL", length = 4000)
    private String value;

    public RealmAttributeEntity() {
    }

    /**
     * Gives the new row a random UUID id, so it can be persisted at once. The no-argument
     * constructor is for JPA and leaves every field null.
     */
    public RealmAttributeEntity(RealmEntity realm, String name, String value) {
        this.id = UUID.randomUUID().toString();
        this.realm = realm;
        this.name = name;
        this.value = value;
    }

    public String getId() { return id; }
    public RealmEntity getRealm() { return realm; }
    public String getName() { return name; }
    public String getValue() { return value; }
    /**
     * Only the value can change after construction, because id, realm and name have no setters.
     */
    public void setValue(String value) { this.value = value; }
}
