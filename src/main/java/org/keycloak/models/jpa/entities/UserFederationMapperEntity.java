/*
 * Maps a USER_FEDERATION_MAPPER row that holds a name, its realm id and its federation provider's
 * id as plain strings.
 */
package org.keycloak.models.jpa.entities;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

@Entity
@Table(name = "USER_FEDERATION_MAPPER")
public class UserFederationMapperEntity {

    @Id
    private String id;
    @Column(name = "REALM_ID")
    private String realmId;
    private String name;
    @Column(name = "FEDERATION_PROVIDER_ID")
    private String federationProviderId;
}
