/*
 * Maps a USER_FEDERATION_PROVIDER row with its realm id, display name and provider name, all held
 * as plain strings.
 */
package org.keycloak.models.jpa.entities;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

@Entity
@Table(name = "USER_FEDERATION_PROVIDER")
public class UserFederationProviderEntity {

    @Id
    private String id;
    @Column(name = "REALM_ID")
    private String realmId;
    @Column(name = "DISPLAY_NAME")
    private String displayName;
    @Column(name = "PROVIDER_NAME")
    private String providerName;
}
