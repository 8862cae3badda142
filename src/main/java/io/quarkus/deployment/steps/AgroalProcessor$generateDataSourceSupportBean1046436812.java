/*
 * Startup task that stores under "proxykey75" the data-source support supplier from
 * AgroalRecorder. The supplier is built from a map holding a single entry for the data source
 * "<default>", which uses the H2 driver class org.h2.Driver.
 */
package io.quarkus.deployment.steps;

public class AgroalProcessor$generateDataSourceSupportBean1046436812 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("AgroalProcessor.generateDataSourceSupportBean");
        Object[] args = $quarkus$createArray();
        deploy_0(context, args);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
        java.util.HashMap entries = new java.util.HashMap<>();
        // The map key repeats the name the entry itself carries, "<default>". The remaining
        // arguments are passed as literal values.
        entries.put("<default>", new io.quarkus.agroal.runtime.AgroalDataSourceSupport.Entry("<default>", "h2",
                java.util.Optional.empty(), "org.h2.Driver", true));
        context.putValue("proxykey75", new io.quarkus.agroal.runtime.AgroalRecorder()
                .dataSourceSupportSupplier(new io.quarkus.agroal.runtime.AgroalDataSourceSupport(false, false, entries)));
    }

    public Object[] $quarkus$createArray() {
        Object[] args = new Object[0];
        return args;
    }

}
