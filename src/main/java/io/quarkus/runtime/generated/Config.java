/*
 * Builds the application's SmallRye configuration for the normal launch mode, with interface
 * mappings for the Vert.x, RESTEasy Reactive, datasource and Agroal JDBC prefixes. It installs
 * that configuration through QuarkusConfigFactory and then fills one object per legacy config root
 * from it. All of this runs during static initialization, in declaration order: CONFIG is built
 * first, and each root field after it hands a fresh object to ConfigInstantiator, which reads
 * CONFIG. ensureInitialized does nothing except trigger that initialization, and mapping looks up
 * a registered mapping in the same CONFIG instance.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.configuration.ConfigInstantiator;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.smallrye.config.FallbackConfigSourceInterceptor;
import io.smallrye.config.SmallRyeConfig;

/**
 * The run-time configuration: builds the SmallRye config with the mappings the recorders read,
 * installs it, and holds the legacy config roots the start-up tasks read.
 */
public class Config {

    /**
     * A "." followed by the parent marker. A name generated for an item that stands for its group
     * contains this text, and the fallback interceptor below removes it, so
     * "quarkus.foo.<<parent>>" is also looked up as "quarkus.foo".
     */
    private static final String PARENT = "." + io.quarkus.runtime.annotations.ConfigItem.PARENT;
    /**
     * Must stay above every root field: static fields initialize from top to bottom, so a root
     * declared earlier would reach ConfigInstantiator while CONFIG is still null.
     */
    public static final SmallRyeConfig CONFIG = readConfig();
    public static final io.quarkus.vertx.http.runtime.HttpBuildTimeConfig HttpBuildTimeConfig = root(new io.quarkus.vertx.http.runtime.HttpBuildTimeConfig());
    public static final io.quarkus.vertx.http.runtime.HttpConfiguration HttpConfiguration = root(new io.quarkus.vertx.http.runtime.HttpConfiguration());
    public static final io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig ManagementInterfaceBuildTimeConfig = root(new io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig());
    public static final io.quarkus.vertx.http.runtime.management.ManagementInterfaceConfiguration ManagementInterfaceConfiguration = root(new io.quarkus.vertx.http.runtime.management.ManagementInterfaceConfiguration());
    public static final io.quarkus.runtime.ThreadPoolConfig ThreadPoolConfig = root(new io.quarkus.runtime.ThreadPoolConfig());
    public static final io.quarkus.runtime.shutdown.ShutdownConfig ShutdownConfig = root(new io.quarkus.runtime.shutdown.ShutdownConfig());
    public static final io.quarkus.runtime.console.ConsoleRuntimeConfig ConsoleRuntimeConfig = root(new io.quarkus.runtime.console.ConsoleRuntimeConfig());
    public static final io.quarkus.runtime.logging.LogConfig LogConfig_2 = root(new io.quarkus.runtime.logging.LogConfig());
    public static final io.quarkus.runtime.logging.LogBuildTimeConfig LogBuildTimeConfig = root(new io.quarkus.runtime.logging.LogBuildTimeConfig());
    public static final io.quarkus.logging.json.runtime.JsonLogConfig JsonLogConfig_2 = root(new io.quarkus.logging.json.runtime.JsonLogConfig());
    public static final io.quarkus.runtime.LiveReloadConfig LiveReloadConfig_2 = root(new io.quarkus.runtime.LiveReloadConfig());
    public static final io.quarkus.hibernate.orm.runtime.HibernateOrmRuntimeConfig HibernateOrmRuntimeConfig = root(new io.quarkus.hibernate.orm.runtime.HibernateOrmRuntimeConfig());
    public static final io.quarkus.runtime.BannerRuntimeConfig BannerRuntimeConfig = root(new io.quarkus.runtime.BannerRuntimeConfig());


    /**
     * Four mappings share the "quarkus.datasource" prefix: the datasource and the Agroal JDBC
     * groups, each for build time and run time. The fallback also rewrites the JSON log names, so
     * "quarkus.log.file-json.enabled" is retried as "quarkus.log.file.json.enabled" when the first
     * name has no value.
     */
    private static SmallRyeConfig readConfig() {
        SmallRyeConfig config = ConfigUtils.configBuilder(true, true, LaunchMode.NORMAL)
                .withMapping(io.quarkus.vertx.core.runtime.config.VertxConfiguration.class, "quarkus.vertx")
                .withMapping(io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveServerRuntimeConfig.class,
                        "quarkus.resteasy-reactive")
                .withMapping(io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig.class, "quarkus.datasource")
                .withMapping(io.quarkus.datasource.runtime.DataSourcesRuntimeConfig.class, "quarkus.datasource")
                .withMapping(io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig.class, "quarkus.datasource")
                .withMapping(io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig.class, "quarkus.datasource")
                // ConfigInstantiator names a group after its field, and an item that stands for its group
                // "<<parent>>": such items are read under the names that the roots declare
                .withInterceptors(new FallbackConfigSourceInterceptor(name -> name.replace(PARENT, "")
                        .replaceFirst("^quarkus\\.log\\.(console|file|syslog)-json", "quarkus.log.$1.json")))
                .build();
        // Installed before returning, so the config is in place before the first root field reads
        // it and before any caller obtains it through the factory.
        QuarkusConfigFactory.setConfig(config);
        return config;
    }

    /**
     * Fills the object's fields in place and returns that same object, which lets each root field
     * be created and filled in a single initializer.
     */
    private static <T> T root(T root) {
        ConfigInstantiator.handleObject(root, CONFIG);
        return root;
    }

    /** The mapping of the given interface under its prefix. */
    public static <T> T mapping(Class<T> type, String prefix) {
        // The type and prefix must match one of the withMapping registrations in readConfig.
        return CONFIG.getConfigMapping(type, prefix);
    }

    /** Loads this class, so that the configuration is installed. */
    public static void ensureInitialized() {
    }
}
