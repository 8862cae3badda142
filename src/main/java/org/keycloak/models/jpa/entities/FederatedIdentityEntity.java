/*
 * Links a local user to an account at an external identity provider: the provider name, the user's
 * id and username there, and an optional token. The constructor fixes the link, and only the token
 * can change afterwards through a setter.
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
@Table(name = "FEDERATED_IDENTITY")
public class FederatedIdentityEntity {

    @Id
    private String id;
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "USER_ID")
    private UserEntity user;
    @Column(name = "IDENTITY_PROVIDER")
    private String identityProvider;
    @Column(name = "FEDERATED_USER_ID")
    private String federatedUserId;
    @Column(name = "FEDERATED_USERNAME")
    private String federatedUsername;
    @Column(name = "TOKEN")
    private String token;

    /**
     * For the persistence provider, which writes the annotated fields directly; an instance built
     * this way has a null id until loading fills it.
     */
    public FederatedIdentityEntity() {
    }

    public FederatedIdentityEntity(UserEntity user, String identityProvider, String federatedUserId, String federatedUsername) {
        this.id = UUID.randomUUID().toString();
        this.user = user;
        this.identityProvider = identityProvider;
        this.federatedUserId = federatedUserId;
        this.federatedUsername = federatedUsername;
    }

    public UserEntity getUser() { return user; }
    public String getIdentityProvider() { return identityProvider; }
    public String getFederatedUserId() { return federatedUserId; }
    public String getFederatedUsername() { return federatedUsername; }
    public String getToken() { return token; }
    /**
     * The token stays null until set here; the constructor never fills it.
     */
    public void setToken(String token) { this.token = token; }
}
