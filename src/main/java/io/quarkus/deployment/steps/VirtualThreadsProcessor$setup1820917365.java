/*
 * Startup task that stores under "proxykey12" the supplier VirtualThreadsRecorder returns from
 * getCurrentSupplier. It reads no other key from the context.
 */
package io.quarkus.deployment.steps;

public class VirtualThreadsProcessor$setup1820917365 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VirtualThreadsProcessor.setup");
        Object[] args = $quarkus$createArray();
        deploy_0(context, args);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
        context.putValue("proxykey12", new io.quarkus.virtual.threads.VirtualThreadsRecorder().getCurrentSupplier());
    }

    public Object[] $quarkus$createArray() {
        Object[] args = new Object[0];
        return args;
    }

}
