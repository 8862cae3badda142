/*
 * Collects the handlers and routers that other tasks stored in the StartupContext and passes them,
 * together with the live-reload, shutdown and executor settings, to one finalizeRouter call. It
 * reads proxykey30 from the cors task, proxykey71 from the Vert.x core task, proxykey82 and
 * proxykey83 from the preinitialize task, and proxykey979 from the initialize task, so it must run
 * after all of them. The graceful shutdown handler is created and stored first, then read back
 * under the same key for the final call.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceConfiguration;

/**
 * Final router assembly: installs the filters and the graceful shutdown handler, and wires the
 * main router, the Mutiny router and the management router built by earlier steps.
 */
public class VertxHttpProcessor$finalizeRouter2040953008 implements StartupTask {
    @Override
    public void deploy(final StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(final StartupContext startupContext, final Object[] array) {
        final io.quarkus.vertx.http.runtime.HttpBuildTimeConfig httpBuildTimeConfig = io.quarkus.runtime.generated.Config.HttpBuildTimeConfig;
        final io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig managementInterfaceBuildTimeConfig = io.quarkus.runtime.generated.Config.ManagementInterfaceBuildTimeConfig;
        final HttpConfiguration httpConfiguration = io.quarkus.runtime.generated.Config.HttpConfiguration;
        final ManagementInterfaceConfiguration managementInterfaceConfiguration = io.quarkus.runtime.generated.Config.ManagementInterfaceConfiguration;
        final RuntimeValue runtimeValue = new RuntimeValue(httpConfiguration);
        final RuntimeValue runtimeValue2 = new RuntimeValue(managementInterfaceConfiguration);
        final VertxHttpRecorder vertxHttpRecorder = new VertxHttpRecorder(httpBuildTimeConfig,
                managementInterfaceBuildTimeConfig, runtimeValue, runtimeValue2);
        // Stored before anything else so that the getValue for proxykey981 further down returns
        // this same handler. If this put were moved after that read, the final call would not
        // receive this handler.
        startupContext.putValue("proxykey981", vertxHttpRecorder.createGracefulShutdownHandler());
        // The capacity of 3 matches the three filters added below.
        final java.util.ArrayList filterList = new java.util.ArrayList(3);
        final io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter filter = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
        filter.setFailureHandler(false);
        filter.setHandler((io.vertx.core.Handler) startupContext.getValue("proxykey30"));
        // The recorder receives the priorities 300, 199 and Integer.MIN_VALUE + 1 exactly as
        // written. The last is one above the smallest int, so it is the lowest of the three.
        filter.setPriority(300);
        filterList.add(filter);
        final io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter filter2 = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
        filter2.setFailureHandler(false);
        filter2.setHandler((io.vertx.core.Handler) startupContext.getValue("proxykey59"));
        filter2.setPriority(199);
        filterList.add(filter2);
        final io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter filter3 = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
        // This is the only filter of the three marked as a failure handler. Its handler comes from
        // proxykey975, which another task must have stored.
        filter3.setFailureHandler(true);
        filter3.setHandler((io.vertx.core.Handler) startupContext.getValue("proxykey975"));
        filter3.setPriority(java.lang.Integer.MIN_VALUE + 1);
        filterList.add(filter3);
        final java.util.ArrayList emptyFilterList = new java.util.ArrayList();
        final io.quarkus.runtime.LiveReloadConfig liveReloadConfig = io.quarkus.runtime.generated.Config.LiveReloadConfig_2;
        final java.util.Optional empty = java.util.Optional.empty();
        final io.quarkus.runtime.shutdown.ShutdownConfig shutdownConfig = io.quarkus.runtime.generated.Config.ShutdownConfig;
        final io.quarkus.arc.runtime.BeanContainer beanContainer = (io.quarkus.arc.runtime.BeanContainer) startupContext
                .getValue("proxykey130");
        final java.util.function.Supplier supplier = (java.util.function.Supplier) startupContext.getValue("proxykey71");
        final io.quarkus.runtime.RuntimeValue mainRouter = (io.quarkus.runtime.RuntimeValue) startupContext
                .getValue("proxykey82");
        final io.quarkus.runtime.RuntimeValue mutinyRouter = (io.quarkus.runtime.RuntimeValue) startupContext
                .getValue("proxykey83");
        final io.quarkus.runtime.RuntimeValue managementRouter = (io.quarkus.runtime.RuntimeValue) startupContext
                .getValue("proxykey979");
        // valueOf throws IllegalArgumentException if the name matches no LaunchMode constant.
        // NORMAL is used in every task here that takes a launch mode.
        final io.quarkus.runtime.LaunchMode launchMode = io.quarkus.runtime.LaunchMode.valueOf("NORMAL");
        final io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter gracefulShutdownFilter = (io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter) startupContext
                .getValue("proxykey981");
        final java.util.concurrent.Executor executor = (java.util.concurrent.Executor) startupContext.getValue("proxykey45");
        // Both path arguments are "/" and three positions receive null. The Vert.x supplier and
        // the executor are the same objects the Vert.x core task used or stored.
        vertxHttpRecorder.finalizeRouter(beanContainer, null, filterList, emptyFilterList, supplier,
                liveReloadConfig, empty, mainRouter, mutinyRouter, null, managementRouter, "/", "/", launchMode, false, null,
                gracefulShutdownFilter, shutdownConfig, executor);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
