/*
 * Maps a MIGRATION_MODEL row of an id, a version string and an update time held as a primitive
 * long.
 */
package org.keycloak.models.jpa.entities;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

@Entity
@Table(name = "MIGRATION_MODEL")
public class MigrationModelEntity {

    @Id
    private String id;
    private String version;
    @Column(name = "UPDATE_TIME")
    private long updateTime;
}
