/*
 * Maps the USER_ENTITY row with a user's name, email, enabled and email-verified flags and
 * creation time. The realm, a service-account client and a federation link are held only as stored
 * strings, so loading a user loads none of them. Attribute, consent, membership, role-mapping and
 * required-action rows point back to the user through their USER_ID columns.
 */
package org.keycloak.models.jpa.entities;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

@Entity
@Table(name = "USER_ENTITY")
public class UserEntity {

    /**
     * Set by the caller before persisting; other tables join on this value through USER_ID.
     */
    @Id
    private String id;
    private String username;
    private String email;
    /**
     * Primitive flags, so a new user starts disabled and with an unverified email until they are
     * set.
     */
    private boolean enabled;
    /**
     * A boxed Long, so it is null until set, and unboxing that null throws NullPointerException.
     */
    @Column(name = "CREATED_TIMESTAMP")
    private Long createdTimestamp;
    @Column(name = "REALM_ID")
    private String realmId;
    /**
     * A plain string that may be null; it is not a JPA link, so no client row is loaded through
     * it.
     */
    @Column(name = "SERVICE_ACCOUNT_CLIENT_LINK")
    private String serviceAccountClientLink;
    @Column(name = "FIRST_NAME")
    private String firstName;
    @Column(name = "LAST_NAME")
    private String lastName;
    @Column(name = "EMAIL_VERIFIED")
    private boolean emailVerified;
    @Column(name = "FEDERATION_LINK")
    private String federationLink;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public Long getCreatedTimestamp() { return createdTimestamp; }
    public void setCreatedTimestamp(Long createdTimestamp) { this.createdTimestamp = createdTimestamp; }
    public String getRealmId() { return realmId; }
    public void setRealmId(String realmId) { this.realmId = realmId; }
    public String getServiceAccountClientLink() { return serviceAccountClientLink; }
    public void setServiceAccountClientLink(String serviceAccountClientLink) { this.serviceAccountClientLink = serviceAccountClientLink; }
    public String getFirstName() { return firstName; }
    public void setFirstName(String firstName) { this.firstName = firstName; }
    public String getLastName() { return lastName; }
    public void setLastName(String lastName) { this.lastName = lastName; }
    public boolean isEmailVerified() { return emailVerified; }
    public void setEmailVerified(boolean emailVerified) { this.emailVerified = emailVerified; }
    public String getFederationLink() { return federationLink; }
    public void setFederationLink(String federationLink) { this.federationLink = federationLink; }
}
