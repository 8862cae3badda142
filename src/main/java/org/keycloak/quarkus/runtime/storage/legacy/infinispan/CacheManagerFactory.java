package org.keycloak.quarkus.runtime.storage.legacy.infinispan;

import java.util.concurrent.TimeUnit;

import org.infinispan.Cache;
import org.infinispan.configuration.cache.ConfigurationBuilder;
import org.infinispan.configuration.global.GlobalConfigurationBuilder;
import org.infinispan.manager.DefaultCacheManager;

import io.quarkus.arc.Arc;

/**
 * The factory of the server's cache managers, a bean the start-up registers. It holds one embedded
 * Infinispan manager of local caches whose entries expire: the short-lived state of sign-ins
 * ({@link #AUTHENTICATION_SESSIONS}, {@link #ACTION_TOKENS}, {@link #LOGIN_FAILURES}) and any other
 * cache a part of the server names.
 */
public class CacheManagerFactory {

    public static final String AUTHENTICATION_SESSIONS = "authenticationSessions";
    public static final String ACTION_TOKENS = "actionTokens";
    public static final String LOGIN_FAILURES = "loginFailures";
    /** The caches the admin API's clear-cache endpoints empty. */
    public static final String REALMS = "realms";
    public static final String USERS = "users";
    public static final String KEYS = "keys";

    private DefaultCacheManager manager;

    /** The cache of that name, made local with expiration on first use. */
    public static <K, V> Cache<K, V> cache(String name) {
        return Arc.container().instance(CacheManagerFactory.class).get().getOrCreate(name);
    }

    /**
     * synchronized: the manager is built once, on first use, and two first callers of one name
     * must not both define it.
     */
    synchronized <K, V> Cache<K, V> getOrCreate(String name) {
        if (manager == null) {
            // The caches live in this process only, with JMX and statistics off.
            GlobalConfigurationBuilder global = new GlobalConfigurationBuilder().nonClusteredDefault();
            global.jmx().disable();
            global.cacheContainer().statistics(false);
            manager = new DefaultCacheManager(global.build());
            // This class stops the manager nowhere else; it is stopped when the JVM exits.
            Runtime.getRuntime().addShutdownHook(new Thread(manager::stop));
        }
        // A name that is already defined keeps its configuration. The expiration reaper of a new
        // cache runs every 5 seconds, and entries expire by the lifespans they are put with.
        if (manager.getCacheConfiguration(name) == null) {
            manager.defineConfiguration(name, new ConfigurationBuilder().expiration().wakeUpInterval(5, TimeUnit.SECONDS).build());
        }
        return manager.getCache(name);
    }
}
