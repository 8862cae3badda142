/*
 * Maps one named attribute value of a user as its own USER_ATTRIBUTE row, linked to the user by
 * USER_ID and loaded lazily.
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
@Table(name = "USER_ATTRIBUTE")
public class UserAttributeEntity {

    @Id
    private String id;
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "USER_ID")
    private UserEntity user;
    private String name;
    /**
     * No length is given, so the JPA default of 255 characters limits the value.
     */
    @Column(name = "VAL")
    private String value;

    public UserAttributeEntity() {
    }

    /**
     * Fills in a random UUID id. With the no-argument constructor, setId must be called before
     * persisting, because no generator is declared.
     */
    public UserAttributeEntity(UserEntity user, String name, String value) {
        this.id = UUID.randomUUID().toString();
        this.user = user;
        this.name = name;
        this.value = value;
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public UserEntity getUser() { return user; }
    public void setUser(UserEntity user) { this.user = user; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
}
