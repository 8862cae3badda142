/*
 * Startup task that disables the transaction status manager through the recorder and stores
 * nothing; it is the first task ApplicationImpl runs, ahead of the container setup.
 */
package io.quarkus.deployment.steps;

public class NarayanaJtaProcessor$build1843921606 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("NarayanaJtaProcessor.build");
        Object[] args = $quarkus$createArray();
        deploy_0(context, args);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
        new io.quarkus.narayana.jta.runtime.NarayanaJtaRecorder().disableTransactionStatusManager();
    }

    public Object[] $quarkus$createArray() {
        Object[] args = new Object[0];
        return args;
    }

}
