package io.quarkus.deployment.steps;

public class ResteasyReactiveProcessor$runtimeConfiguration1462480334 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("ResteasyReactiveProcessor.runtimeConfiguration");
        Object[] args = $quarkus$createArray();
        deploy_0(context, args);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
        // Reads the deployment from "proxykey971" and the config mapping under the
        // "quarkus.resteasy-reactive" prefix. Stores the result under "proxykey983", which
        // configureHandlers then reads.
        context.putValue("proxykey983",
                new io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRuntimeRecorder(
                        io.quarkus.runtime.generated.Config.HttpConfiguration).runtimeConfiguration(
                                (io.quarkus.runtime.RuntimeValue<org.jboss.resteasy.reactive.server.core.Deployment>) context
                                        .getValue("proxykey971"),
                                (io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveServerRuntimeConfig) (java.lang.Object) ((io.smallrye.config.SmallRyeConfig) (java.lang.Object) org.eclipse.microprofile.config.ConfigProvider
                                        .getConfig())
                                        .getConfigMapping(
                                                io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveServerRuntimeConfig.class,
                                                "quarkus.resteasy-reactive")));
    }

    public Object[] $quarkus$createArray() {
        Object[] args = new Object[0];
        return args;
    }

}
