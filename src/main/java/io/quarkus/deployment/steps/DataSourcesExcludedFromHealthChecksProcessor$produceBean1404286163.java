/*
 * Startup task that stores under "proxykey73" the data-source support that DataSourceRecorder
 * builds from both the build-time and the runtime data-source configuration, each read with the
 * "quarkus.datasource" prefix. In the ApplicationImpl task order it runs after the ArC container
 * is initialised.
 */
package io.quarkus.deployment.steps;

public class DataSourcesExcludedFromHealthChecksProcessor$produceBean1404286163 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("DataSourcesExcludedFromHealthChecksProcessor.produceBean");
        Object[] args = $quarkus$createArray();
        deploy_0(context, args);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
        context.putValue("proxykey73", new io.quarkus.datasource.runtime.DataSourceRecorder().createDataSourceSupport(
                io.quarkus.runtime.generated.Config.mapping(io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig.class, "quarkus.datasource"),
                io.quarkus.runtime.generated.Config.mapping(io.quarkus.datasource.runtime.DataSourcesRuntimeConfig.class, "quarkus.datasource")));
    }

    public Object[] $quarkus$createArray() {
        Object[] args = new Object[0];
        return args;
    }

}
