package org.keycloak.models.jpa;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.hibernate.Session;

/**
 * Deletes rows together with the rows that refer to them, at any depth, through the foreign keys
 * the database's metadata names. Table and column names come from that metadata; the value is a
 * parameter. The session is flushed first and cleared after: entities loaded before are detached.
 */
public final class Cascade {

    private Cascade() {
    }

    /** Deletes the rows of the table whose column holds the value, and the rows that refer to them. */
    public static void delete(String table, String column, String value) {
        work(connection -> delete(connection, table, column, "?", value));
    }

    /** Deletes the realm: the rows of every table with a REALM_ID column that hold it, then the realm. */
    public static void deleteRealm(String realmId) {
        work(connection -> {
            List<String> tables = new ArrayList<>();
            // "%" matches every table in the connection's schema that has a REALM_ID column. They
            // are all emptied of the realm before the REALM row itself.
            try (ResultSet columns = connection.getMetaData().getColumns(null, connection.getSchema(), "%", "REALM_ID")) {
                while (columns.next()) {
                    tables.add(columns.getString("TABLE_NAME"));
                }
            }
            for (String table : tables) {
                delete(connection, table, "REALM_ID", "?", realmId);
            }
            delete(connection, "REALM", "ID", "?", realmId);
        });
    }

    private interface Work {
        void run(Connection connection) throws SQLException;
    }

    private static void work(Work work) {
        Session session = Models.session();
        // Flushing first sends pending entity changes before the JDBC deletes. Clearing afterwards
        // keeps the session from holding entities of deleted rows.
        session.flush();
        session.doWork(work::run);
        session.clear();
    }

    private static void delete(Connection connection, String table, String column, String rows, String value) throws SQLException {
        List<String[]> references = new ArrayList<>();
        // Exported keys are the foreign keys in other tables that point at this table.
        try (ResultSet keys = connection.getMetaData().getExportedKeys(null, connection.getSchema(), table)) {
            while (keys.next()) {
                references.add(new String[] {keys.getString("FKTABLE_NAME"), keys.getString("FKCOLUMN_NAME"), keys.getString("PKCOLUMN_NAME")});
            }
        }
        for (String[] reference : references) {
            // A table that refers to itself is not recursed into, since that would never end. Its
            // rows go only through the final delete.
            if (!reference[0].equals(table)) {
                // Each level nests a subquery while keeping the single "?". Deleting ROLE with
                // CLIENT_ID in (?) turns, for a referrer, into "select ID from ROLE where
                // CLIENT_ID in (?)", so setString(1) binds every depth.
                delete(connection, reference[0], reference[1], "select " + reference[2] + " from " + table + " where " + column + " in (" + rows + ")", value);
            }
        }
        // Referring rows are deleted above before this row, so no foreign key is left pointing at
        // a deleted row.
        try (PreparedStatement statement = connection.prepareStatement("delete from " + table + " where " + column + " in (" + rows + ")")) {
            statement.setString(1, value);
            statement.executeUpdate();
        }
    }
}
