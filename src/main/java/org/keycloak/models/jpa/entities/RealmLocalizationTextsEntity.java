package org.keycloak.models.jpa.entities;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

@Entity
@Table(name = "REALM_LOCALIZATION_TEXTS")
public class RealmLocalizationTextsEntity {

    @Id
    private String id;
    @Column(name = "REALM_ID")
    private String realmId;
    private String locale;
    private String texts;
}
