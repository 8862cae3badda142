/*
 * Startup task that registers three shutdown listeners with a ShutdownRecorder built from
 * ShutdownConfig: a new ShutdownReadinessListener, the logging setup result under proxykey95 and
 * the value under proxykey981. Both keys are read from the startup context, so the tasks that put
 * them, such as the runtime logging setup, must run first.
 */
package io.quarkus.deployment.steps;

public class ShutdownListenerBuildStep$setupShutdown1209845420 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("ShutdownListenerBuildStep.setupShutdown");
        Object[] args = $quarkus$createArray();
        deploy_0(context, args);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
        io.quarkus.runtime.shutdown.ShutdownRecorder recorder = new io.quarkus.runtime.shutdown.ShutdownRecorder(
                io.quarkus.runtime.generated.Config.ShutdownConfig);
        java.util.ArrayList listeners = new java.util.ArrayList<>(3);
        listeners.add(new io.quarkus.smallrye.health.runtime.ShutdownReadinessListener());
        listeners.add(context.getValue("proxykey95"));
        listeners.add(context.getValue("proxykey981"));
        recorder.setListeners(listeners);
    }

    public Object[] $quarkus$createArray() {
        Object[] args = new Object[0];
        return args;
    }

}
