/*
 * Startup task that passes the context-propagation recorder its static setup. That setup is a list
 * of two thread-context providers, for ArC and for JTA contexts, and a list of one Mutiny
 * context-manager extension, each in the order added. It stores nothing, and ApplicationImpl runs
 * it just before SmallRyeContextPropagationProcessor$build.
 */
package io.quarkus.deployment.steps;

public class SmallRyeContextPropagationProcessor$buildStatic1587962403 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.buildStatic");
        Object[] args = $quarkus$createArray();
        deploy_0(context, args);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
        java.util.ArrayList providers = new java.util.ArrayList<>(2);
        providers.add(new io.quarkus.arc.runtime.context.ArcContextProvider());
        providers.add(new io.smallrye.context.jta.context.propagation.JtaContextProvider());
        java.util.ArrayList extensions = new java.util.ArrayList<>(1);
        extensions.add(new io.smallrye.mutiny.context.MutinyContextManagerExtension());
        new io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder().configureStaticInit(providers, extensions);
    }

    public Object[] $quarkus$createArray() {
        Object[] args = new Object[0];
        return args;
    }

}
