/*
 * Startup task that builds the file JSON log formatter from the JsonLogConfig_2 settings and
 * stores it under proxykey68. The runtime logging setup task reads that key as the only entry of
 * its file formatter list, so this task must run before it.
 */
package io.quarkus.deployment.steps;

public class LoggingJsonProcessor$setUpFileFormatter1833737659 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("LoggingJsonProcessor.setUpFileFormatter");
        Object[] args = $quarkus$createArray();
        deploy_0(context, args);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
        context.putValue("proxykey68", new io.quarkus.logging.json.runtime.LoggingJsonRecorder()
                .initializeFileJsonLogging(io.quarkus.runtime.generated.Config.JsonLogConfig_2));
    }

    public Object[] $quarkus$createArray() {
        Object[] args = new Object[0];
        return args;
    }

}
