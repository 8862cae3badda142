package org.keycloak.connections.jpa.updater.liquibase.lock;

import liquibase.lockservice.StandardLockService;

/**
 * A lock service that takes no lock and keeps no lock table.
 */
public class DummyLockService extends StandardLockService {

    @Override
    public void init() {
    }

    @Override
    public void waitForLock() {
    }

    @Override
    public boolean acquireLock() {
        // Always reports the lock as taken, so callers go on at once and concurrent updaters are
        // not kept apart.
        return true;
    }

    @Override
    public void releaseLock() {
    }
}
