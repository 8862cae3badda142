/*
 * Startup task that stores under "proxykey91" the supplier JacksonSupportRecorder returns for an
 * empty Optional; ApplicationImpl runs it before SyntheticBeansProcessor$initStatic.
 */
package io.quarkus.deployment.steps;

public class JacksonProcessor$supportBean1599310244 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("JacksonProcessor.supportBean");
        Object[] args = $quarkus$createArray();
        deploy_0(context, args);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
        context.putValue("proxykey91", new io.quarkus.jackson.runtime.JacksonSupportRecorder().supplier(java.util.Optional.empty()));
    }

    public Object[] $quarkus$createArray() {
        Object[] args = new Object[0];
        return args;
    }

}
