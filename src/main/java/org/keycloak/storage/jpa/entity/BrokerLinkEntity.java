/*
 * JPA mapping of the BROKER_LINK table: a user's link to an identity provider, keyed by id. The
 * fields have no accessors, so only JPA's field access reaches them.
 */
package org.keycloak.storage.jpa.entity;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

@Entity
@Table(name = "BROKER_LINK")
public class BrokerLinkEntity {

    @Id
    private String id;
    @Column(name = "USER_ID")
    private String userId;
    @Column(name = "REALM_ID")
    private String realmId;
    @Column(name = "IDENTITY_PROVIDER")
    private String identityProvider;
    @Column(name = "BROKER_USER_ID")
    private String brokerUserId;
}
