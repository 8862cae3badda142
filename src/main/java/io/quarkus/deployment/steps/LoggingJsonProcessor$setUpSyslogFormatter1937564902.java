/*
 * Startup task that stores under "proxykey54" what LoggingJsonRecorder returns when it initialises
 * syslog JSON logging from the JsonLogConfig_2 configuration. The console and file formatter tasks
 * run just before it in ApplicationImpl.
 */
package io.quarkus.deployment.steps;

public class LoggingJsonProcessor$setUpSyslogFormatter1937564902 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("LoggingJsonProcessor.setUpSyslogFormatter");
        Object[] args = $quarkus$createArray();
        deploy_0(context, args);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
        context.putValue("proxykey54", new io.quarkus.logging.json.runtime.LoggingJsonRecorder()
                .initializeSyslogJsonLogging(io.quarkus.runtime.generated.Config.JsonLogConfig_2));
    }

    public Object[] $quarkus$createArray() {
        Object[] args = new Object[0];
        return args;
    }

}
