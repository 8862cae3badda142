/*
 * Startup task that stores under "proxykey38" the execution context handler made by a new
 * VertxCoreRecorder; it runs right after the thread factory task in ApplicationImpl.
 */
package io.quarkus.deployment.steps;

public class VertxCoreProcessor$createVertxContextHandlers1573902513 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.createVertxContextHandlers");
        Object[] args = $quarkus$createArray();
        deploy_0(context, args);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
        context.putValue("proxykey38", new io.quarkus.vertx.core.runtime.VertxCoreRecorder().executionContextHandler());
    }

    public Object[] $quarkus$createArray() {
        Object[] args = new Object[0];
        return args;
    }

}
