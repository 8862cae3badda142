/*
 * Startup task that creates the executor through ExecutorRecorder.setupRunTime, using
 * ThreadPoolConfig, the shared ShutdownContext, the NORMAL launch mode, the thread factory under
 * proxykey32 and the context handler under proxykey38. The result is stored under proxykey45,
 * which the Mutiny, context propagation and runtime synthetic bean tasks read, so this task must
 * run before them.
 */
package io.quarkus.deployment.steps;

public class ThreadPoolSetup$createExecutor2117483448 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
        Object[] args = $quarkus$createArray();
        deploy_0(context, args);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
        context.putValue("proxykey45",
                new io.quarkus.runtime.ExecutorRecorder(io.quarkus.runtime.generated.Config.ThreadPoolConfig).setupRunTime(
                        (io.quarkus.runtime.ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"),
                        io.quarkus.runtime.LaunchMode.valueOf("NORMAL"),
                        (java.util.concurrent.ThreadFactory) context.getValue("proxykey32"),
                        (org.jboss.threads.ContextHandler) context.getValue("proxykey38")));
    }

    public Object[] $quarkus$createArray() {
        Object[] args = new Object[0];
        return args;
    }

}
