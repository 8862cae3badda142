/*
 * Startup task that stores under "proxykey93" what AgroalRecorder returns for the data source
 * named "<default>", given the runtime data-source configuration read under "quarkus.datasource".
 * deploy names the build step, then passes an empty argument array to deploy_0, which does the
 * work.
 */
package io.quarkus.deployment.steps;

public class AgroalProcessor$generateDataSourceBeans1936237120 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("AgroalProcessor.generateDataSourceBeans");
        Object[] args = $quarkus$createArray();
        deploy_0(context, args);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
        context.putValue("proxykey93", new io.quarkus.agroal.runtime.AgroalRecorder().agroalDataSourceSupplier("<default>",
                io.quarkus.runtime.generated.Config.mapping(io.quarkus.datasource.runtime.DataSourcesRuntimeConfig.class, "quarkus.datasource")));
    }

    public Object[] $quarkus$createArray() {
        Object[] args = new Object[0];
        return args;
    }

}
