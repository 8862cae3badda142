/*
 * Supplies Liquibase's varchar type for MySQL servers of major version 8 or later, ranked at
 * database priority so it wins over the generic varchar type there.
 */
package org.keycloak.connections.jpa.updater.liquibase;

import liquibase.database.Database;
import liquibase.database.core.MySQLDatabase;
import liquibase.datatype.core.VarcharType;
import liquibase.exception.DatabaseException;

/**
 * The varchar type on MySQL 8 and later.
 */
public class MySQL8VarcharType extends VarcharType {

    @Override
    public int getPriority() {
        return PRIORITY_DATABASE;
    }

    @Override
    public boolean supports(Database database) {
        try {
            return database instanceof MySQLDatabase && database.getDatabaseMajorVersion() >= 8;
        } catch (DatabaseException e) {
            // When the server version cannot be read, the type counts as unsupported and another
            // varchar type is chosen instead.
            return false;
        }
    }
}
