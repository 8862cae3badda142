/*
 * Maps a CLIENT_ATTRIBUTE row, one name/value pair of a client, to a JPA entity. The
 * three-argument constructor keys a new attribute with a random UUID string, while the empty one
 * lets JPA create instances when it loads rows.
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
@Table(name = "CLIENT_ATTRIBUTE")
public class ClientAttributeEntity {

    @Id
    private String id;
    /**
     * Many attributes point to one client through the CLIENT_ID column, and that client is fetched
     * lazily.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CLIENT_ID")
    private ClientEntity client;
    private String name;
    /**
     * Stored in VAL, which is declared with length 4000.
     */
    @Column(name = "VAL", length = 4000)
    private String value;

    public ClientAttributeEntity() {
    }

    public ClientAttributeEntity(ClientEntity client, String name, String value) {
        this.id = UUID.randomUUID().toString();
        this.client = client;
        this.name = name;
        this.value = value;
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public ClientEntity getClient() { return client; }
    public void setClient(ClientEntity client) { this.client = client; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
}
