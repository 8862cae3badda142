package org.keycloak.models.jpa.entities;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/** A realm's texts for one locale, overriding the theme's messages: TEXTS is a JSON object of key to text. */
@Entity
@Table(name = "REALM_LOCALIZATION_TEXTS")
public class RealmLocalizationTextsEntity {

    @Id
    private String id;
    /**
     * Realm is a plain id string. Nothing in this mapping ties a locale to a single row.
     */
    @Column(name = "REALM_ID")
    private String realmId;
    private String locale;
    /**
     * The whole JSON object for one locale must fit in 100000 characters. There is one value per
     * row, not one per key.
     */
    @Column(length = 100000)
    private String texts;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getRealmId() { return realmId; }
    public void setRealmId(String realmId) { this.realmId = realmId; }
    public String getLocale() { return locale; }
    public void setLocale(String locale) { this.locale = locale; }
    public String getTexts() { return texts; }
    public void setTexts(String texts) { this.texts = texts; }
}
