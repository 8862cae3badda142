/*
 * Startup task that sets up context propagation on the executor stored under proxykey45.
 * configureRuntime receives that executor and the ShutdownContext, then initializeManagedExecutor
 * wraps the same executor and its result goes under proxykey61. The runtime synthetic bean task
 * turns proxykey61 into the creator for the SmallRyeManagedExecutor bean, and ThreadPoolSetup must
 * have stored proxykey45 before this runs.
 */
package io.quarkus.deployment.steps;

public class SmallRyeContextPropagationProcessor$build1300494616 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.build");
        Object[] args = $quarkus$createArray();
        deploy_0(context, args);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
        io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder recorder = new io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder();
        recorder.configureRuntime(
                (java.util.concurrent.ExecutorService) context.getValue("proxykey45"),
                (io.quarkus.runtime.ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"));
        context.putValue("proxykey61", recorder
                .initializeManagedExecutor((java.util.concurrent.ExecutorService) context.getValue("proxykey45")));
    }

    public Object[] $quarkus$createArray() {
        Object[] args = new Object[0];
        return args;
    }

}
