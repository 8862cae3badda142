package org.keycloak.connections.jpa.updater.liquibase.lock;

import liquibase.sqlgenerator.core.LockDatabaseChangeLogGenerator;

/**
 * Generates the SQL that takes the changelog lock, in place of the standard generator.
 */
public class CustomLockDatabaseChangeLogGenerator extends LockDatabaseChangeLogGenerator {

    @Override
    public int getPriority() {
        // Database priority outranks the standard generator, so this one produces the locking SQL.
        return PRIORITY_DATABASE;
    }
}
