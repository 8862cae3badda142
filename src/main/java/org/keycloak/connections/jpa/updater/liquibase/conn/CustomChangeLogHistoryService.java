package org.keycloak.connections.jpa.updater.liquibase.conn;

import liquibase.changelog.StandardChangeLogHistoryService;

/**
 * The history service of the changelog table, chosen over the standard one.
 */
public class CustomChangeLogHistoryService extends StandardChangeLogHistoryService {

    @Override
    public int getPriority() {
        // One above the standard priority, so Liquibase picks this service.
        return super.getPriority() + 1;
    }
}
