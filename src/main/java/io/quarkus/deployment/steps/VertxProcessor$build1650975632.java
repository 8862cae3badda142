/*
 * Configures Vert.x event-bus consumers and codecs through VertxEventBusConsumerRecorder, then
 * calls forceStart and stores its result under proxykey110. Both calls take the Vert.x supplier
 * that the core task stored under proxykey71, so that task must run first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.runtime.VertxEventBusConsumerRecorder;

public class VertxProcessor$build1650975632 implements StartupTask {
    @Override
    public void deploy(final StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxProcessor.build");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(final StartupContext startupContext, final Object[] array) {
        final VertxEventBusConsumerRecorder recorder = new VertxEventBusConsumerRecorder();
        // Both maps and the selector list are empty, so no consumers or codecs are registered by
        // this step.
        final java.util.HashMap messageConsumerConfigurations = new java.util.HashMap();
        final java.util.HashMap codecByClass = new java.util.HashMap();
        final java.util.ArrayList selectorTypes = new java.util.ArrayList();
        // The supplier is read once here for configureVertx; forceStart below fetches the same key
        // again.
        final java.util.function.Supplier supplier = (java.util.function.Supplier) startupContext.getValue("proxykey71");
        final io.quarkus.runtime.LaunchMode launchMode = io.quarkus.runtime.LaunchMode.valueOf("NORMAL");
        final io.quarkus.runtime.ShutdownContext shutdownContext = (io.quarkus.runtime.ShutdownContext) startupContext
                .getValue("io.quarkus.runtime.ShutdownContext");
        // launchMode is NORMAL, and valueOf would throw IllegalArgumentException for a name that
        // matches no constant.
        recorder.configureVertx(supplier, messageConsumerConfigurations, launchMode, shutdownContext,
                codecByClass, selectorTypes);
        // Called only after configureVertx has returned, so the consumer and codec configuration
        // comes before this call.
        startupContext.putValue("proxykey110", recorder.forceStart(
                (java.util.function.Supplier) startupContext.getValue("proxykey71")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
