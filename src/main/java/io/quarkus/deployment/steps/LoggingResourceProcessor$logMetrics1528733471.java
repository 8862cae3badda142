/*
 * Startup task that initialises the recorder's log counters and then stores that same recorder's
 * log handler under "proxykey56". Both calls go to one recorder instance, counters first.
 */
package io.quarkus.deployment.steps;

public class LoggingResourceProcessor$logMetrics1528733471 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("LoggingResourceProcessor.logMetrics");
        Object[] args = $quarkus$createArray();
        deploy_0(context, args);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
        io.quarkus.runtime.logging.LogMetricsHandlerRecorder recorder = new io.quarkus.runtime.logging.LogMetricsHandlerRecorder();
        recorder.initCounters();
        context.putValue("proxykey56", recorder.getLogHandler());
    }

    public Object[] $quarkus$createArray() {
        Object[] args = new Object[0];
        return args;
    }

}
