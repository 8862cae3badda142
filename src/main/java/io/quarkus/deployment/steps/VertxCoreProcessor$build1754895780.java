/*
 * Builds the Vert.x instance at startup and puts it, along with the main and boss suppliers from
 * the same recorder, into the StartupContext under keys that other tasks read. The supplier stored
 * under proxykey71 is read by the HTTP router, server and event-bus tasks, so this task must run
 * before any of them.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

public class VertxCoreProcessor$build1754895780 implements StartupTask {
    @Override
    public void deploy(final StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxCoreProcessor.build");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(final StartupContext startupContext, final Object[] array) {
        final VertxCoreRecorder recorder = new VertxCoreRecorder();
        // Runtime Vert.x settings come from the live MicroProfile config under the quarkus.vertx
        // prefix. The cast assumes the provider returns a SmallRyeConfig and throws
        // ClassCastException if it does not.
        final VertxConfiguration vertxRuntimeConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(VertxConfiguration.class, "quarkus.vertx");
        final io.quarkus.runtime.ThreadPoolConfig threadPoolConfig = io.quarkus.runtime.generated.Config.ThreadPoolConfig;
        // Starts empty and is handed to configureVertx as the mutable list of graceful shutdown
        // tasks.
        final java.util.ArrayList gracefulShutdownTasks = new java.util.ArrayList();
        final io.quarkus.runtime.LaunchMode launchMode = io.quarkus.runtime.LaunchMode.valueOf("NORMAL");
        final io.quarkus.runtime.ShutdownContext shutdownContext = (io.quarkus.runtime.ShutdownContext) startupContext
                .getValue("io.quarkus.runtime.ShutdownContext");
        // Read from the context, so the task that stores proxykey45 must run first; finalizeRouter
        // later passes the same object as its executor.
        final java.util.concurrent.ExecutorService executorService = (java.util.concurrent.ExecutorService) startupContext
                .getValue("proxykey45");
        startupContext.putValue("proxykey71",
                recorder.configureVertx(vertxRuntimeConfig, threadPoolConfig, launchMode, shutdownContext,
                        gracefulShutdownTasks, executorService));
        startupContext.putValue("proxykey76", recorder.mainSupplier());
        startupContext.putValue("proxykey77", recorder.bossSupplier());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
