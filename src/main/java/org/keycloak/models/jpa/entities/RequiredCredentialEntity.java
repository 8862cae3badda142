/*
 * Maps a REQUIRED_CREDENTIAL row that pairs a realm id with a credential type, both held as plain
 * strings.
 */
package org.keycloak.models.jpa.entities;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

@Entity
@Table(name = "REQUIRED_CREDENTIAL")
public class RequiredCredentialEntity {

    @Id
    private String id;
    @Column(name = "REALM_ID")
    private String realmId;
    private String type;
}
