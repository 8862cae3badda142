/*
 * Startup task that registers the detector from VertxCoreRecorder as the only entry in the list of
 * blocking-operation detectors. It reads nothing from the context and stores nothing in it; the
 * whole list is handed to BlockingOperationRecorder.control in one call.
 */
package io.quarkus.deployment.steps;

public class BlockingOperationControlBuildStep$blockingOP558538270 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("BlockingOperationControlBuildStep.blockingOP");
        Object[] args = $quarkus$createArray();
        deploy_0(context, args);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
        // Blocking is allowed only off the Vert.x event loop threads.
        java.util.ArrayList detectors = new java.util.ArrayList(1);
        detectors.add(new io.quarkus.vertx.core.runtime.VertxCoreRecorder().detector());
        new io.quarkus.runtime.BlockingOperationRecorder().control(detectors);
    }

    public Object[] $quarkus$createArray() {
        Object[] args = new Object[0];
        return args;
    }

}
