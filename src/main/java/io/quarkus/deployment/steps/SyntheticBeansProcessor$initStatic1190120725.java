/*
 * Startup task for the static-init synthetic beans. It wraps the suppliers under proxykey75 and
 * proxykey91 with ArcRecorder.createFunction, stores them as proxykey122 and proxykey124, and
 * registers them through initStaticSupplierBeans as creators for the AgroalDataSourceSupport and
 * JacksonSupport beans.
 */
package io.quarkus.deployment.steps;

public class SyntheticBeansProcessor$initStatic1190120725 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
        Object[] args = $quarkus$createArray();
        deploy_0(context, args);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
        io.quarkus.arc.runtime.ArcRecorder recorder = new io.quarkus.arc.runtime.ArcRecorder();
        context.putValue("proxykey122", recorder.createFunction((java.util.function.Supplier) context.getValue("proxykey75")));
        context.putValue("proxykey124", recorder.createFunction((java.util.function.Supplier) context.getValue("proxykey91")));
        // The map is filled after both puts because it reads the wrappers back by key, and its
        // keys must match the bean identifier strings exactly.
        java.util.HashMap beanCreators = new java.util.HashMap<>();
        beanCreators.put("io_quarkus_agroal_runtime_AgroalDataSourceSupport_347068e313f91775d62fdb7a08244b466149d415",
                context.getValue("proxykey122"));
        beanCreators.put("io_quarkus_jackson_runtime_JacksonSupport_56c398dc3fd5ab91aef6017dac718758e82b45da",
                context.getValue("proxykey124"));
        recorder.initStaticSupplierBeans(beanCreators);
    }

    public Object[] $quarkus$createArray() {
        Object[] args = new Object[0];
        return args;
    }

}
