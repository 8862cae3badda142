package org.keycloak.connections.jpa.updater.liquibase.lock;

import liquibase.sqlgenerator.core.InitializeDatabaseChangeLogLockTableGenerator;

/**
 * Generates the SQL that inserts the lock record, in place of the standard generator.
 */
public class CustomInsertLockRecordGenerator extends InitializeDatabaseChangeLogLockTableGenerator {

    @Override
    public int getPriority() {
        // Database priority outranks the standard generator, so this one produces the insert of
        // the lock record.
        return PRIORITY_DATABASE;
    }
}
