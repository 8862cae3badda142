/*
 * Startup task that creates the ArC container, gives it an executor and builds the bean container,
 * storing the result under "proxykey130". It reads the shutdown context and the values under
 * "proxykey45" and "proxykey106", so the tasks that put those keys must run before it in
 * ApplicationImpl.
 */
package io.quarkus.deployment.steps;

public class ArcProcessor$initializeContainer1380936349 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("ArcProcessor.initializeContainer");
        Object[] args = $quarkus$createArray();
        deploy_0(context, args);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
        try {
            io.quarkus.arc.runtime.ArcRecorder recorder = new io.quarkus.arc.runtime.ArcRecorder();
            io.quarkus.arc.ArcContainer container = recorder.initContainer(
                    (io.quarkus.runtime.ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"),
                    new io.quarkus.vertx.runtime.VertxEventBusConsumerRecorder().currentContextFactory(), false);
            // The stored value is cast to ExecutorService, so a value of another type under that
            // key fails here with ClassCastException.
            recorder.initExecutor((java.util.concurrent.ExecutorService) context.getValue("proxykey45"));
            java.util.ArrayList listeners = new java.util.ArrayList<>(1);
            listeners.add(context.getValue("proxykey106"));
            context.putValue("proxykey130", recorder.initBeanContainer(container, listeners));
        } catch (java.lang.Throwable t) {
            // sneakyThrow itself throws, so this outer throw is never reached and exists only for
            // the compiler; any Throwable, checked or not, leaves deploy_0 unwrapped.
            throw sneakyThrow(t);
        }
    }

    public Object[] $quarkus$createArray() {
        Object[] args = new Object[0];
        return args;
    }

    /**
     * T is inferred as RuntimeException at the call site, so the unchecked cast lets a checked
     * exception escape without being declared.
     */
    private static <T extends java.lang.Throwable> java.lang.RuntimeException sneakyThrow(java.lang.Throwable throwable) throws T {
        throw (T) throwable;
    }

}
