package org.keycloak.quarkus.runtime.storage.legacy.infinispan;

/**
 * The factory of the server's cache managers, a bean the start-up registers.
 */
public class CacheManagerFactory {
}
