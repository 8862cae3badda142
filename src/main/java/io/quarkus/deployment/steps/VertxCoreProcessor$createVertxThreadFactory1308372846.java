/*
 * Startup task that stores under "proxykey32" the thread factory VertxCoreRecorder creates for the
 * NORMAL launch mode.
 */
package io.quarkus.deployment.steps;

public class VertxCoreProcessor$createVertxThreadFactory1308372846 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.createVertxThreadFactory");
        Object[] args = $quarkus$createArray();
        deploy_0(context, args);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
        // valueOf maps the name to the enum constant and would throw IllegalArgumentException for
        // a name with no matching constant.
        context.putValue("proxykey32", new io.quarkus.vertx.core.runtime.VertxCoreRecorder()
                .createThreadFactory(io.quarkus.runtime.LaunchMode.valueOf("NORMAL")));
    }

    public Object[] $quarkus$createArray() {
        Object[] args = new Object[0];
        return args;
    }

}
