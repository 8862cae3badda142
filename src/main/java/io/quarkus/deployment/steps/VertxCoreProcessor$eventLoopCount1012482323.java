/*
 * Computes the event-loop thread count from the quarkus.vertx config mapping and stores the
 * recorder's result under proxykey26. The open-socket task reads it back as a Supplier when it
 * starts the HTTP server, so this task must run before that one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

public class VertxCoreProcessor$eventLoopCount1012482323 implements StartupTask {
    @Override
    public void deploy(final StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxCoreProcessor.eventLoopCount");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(final StartupContext startupContext, final Object[] array) {
        // A new recorder is created for this single call, and nothing else from it is kept.
        startupContext.putValue("proxykey26", new VertxCoreRecorder()
                .calculateEventLoopThreads(
                        ((SmallRyeConfig) ConfigProvider.getConfig())
                                .getConfigMapping(VertxConfiguration.class, "quarkus.vertx")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
