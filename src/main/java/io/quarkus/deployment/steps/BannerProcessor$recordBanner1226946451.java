/*
 * Startup task that stores under "proxykey43" the banner supplier the recorder makes for the text
 * "server\n", where the recorder holds the banner runtime configuration wrapped in a RuntimeValue.
 */
package io.quarkus.deployment.steps;

public class BannerProcessor$recordBanner1226946451 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("BannerProcessor.recordBanner");
        Object[] args = $quarkus$createArray();
        deploy_0(context, args);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
        context.putValue("proxykey43", new io.quarkus.runtime.BannerRecorder(
                new io.quarkus.runtime.RuntimeValue<>(io.quarkus.runtime.generated.Config.BannerRuntimeConfig))
                .provideBannerSupplier("server\n"));
    }

    public Object[] $quarkus$createArray() {
        Object[] args = new Object[0];
        return args;
    }

}
