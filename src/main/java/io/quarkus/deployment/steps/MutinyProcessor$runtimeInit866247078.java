/*
 * Startup task that configures Mutiny's infrastructure with the executor stored under proxykey45,
 * the shared ShutdownContext and the context handler under proxykey38, and stores nothing back.
 * The ThreadPoolSetup task puts proxykey45, so it has to run first, and the cast throws
 * ClassCastException unless that executor is a ScheduledExecutorService.
 */
package io.quarkus.deployment.steps;

public class MutinyProcessor$runtimeInit866247078 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("MutinyProcessor.runtimeInit");
        Object[] args = $quarkus$createArray();
        deploy_0(context, args);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
        new io.quarkus.mutiny.runtime.MutinyInfrastructure().configureMutinyInfrastructure(
                (java.util.concurrent.ScheduledExecutorService) context.getValue("proxykey45"),
                (io.quarkus.runtime.ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"),
                (org.jboss.threads.ContextHandler) context.getValue("proxykey38"));
    }

    public Object[] $quarkus$createArray() {
        Object[] args = new Object[0];
        return args;
    }

}
