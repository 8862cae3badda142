/*
 * Startup task that installs the REST request handlers. It maps the RuntimeConfiguration class to
 * the value stored under proxykey983 and passes that map, along with the deployment runtime value
 * under proxykey971, to ResteasyReactiveRuntimeRecorder.configureHandlers. The
 * runtimeConfiguration task puts proxykey983, so that task must run before this one.
 */
package io.quarkus.deployment.steps;

public class ResteasyReactiveProcessor$configureHandlers184057458 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("ResteasyReactiveProcessor.configureHandlers");
        Object[] args = $quarkus$createArray();
        deploy_0(context, args);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
        try {
            io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRuntimeRecorder recorder = new io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRuntimeRecorder(
                    io.quarkus.runtime.generated.Config.HttpConfiguration);
            java.util.HashMap runtimeConfigurations = new java.util.HashMap<>();
            // The class is loaded by name through the current thread's context class loader and
            // initialized, since the second argument is true. A missing class raises the checked
            // ClassNotFoundException, which the catch below rethrows.
            runtimeConfigurations.put(
                    java.lang.Class.forName("org.jboss.resteasy.reactive.server.spi.RuntimeConfiguration",
                            true, java.lang.Thread.currentThread().getContextClassLoader()),
                    context.getValue("proxykey983"));
            recorder.configureHandlers(
                    (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey971"),
                    runtimeConfigurations);
        } catch (java.lang.Throwable t) {
            // sneakyThrow never returns: it throws t unchanged, so callers see the original
            // exception and not a wrapper.
            throw sneakyThrow(t);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends java.lang.Throwable> java.lang.RuntimeException sneakyThrow(java.lang.Throwable throwable) throws T {
        throw (T) throwable;
    }

}
