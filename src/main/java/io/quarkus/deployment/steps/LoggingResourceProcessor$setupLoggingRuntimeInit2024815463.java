/*
 * Collects handlers and formatters that other tasks stored in the startup context and passes them,
 * with the log configuration, to LoggingSetupRecorder.initializeLogging; the result is stored
 * under proxykey95. It reads proxykey56, proxykey49, proxykey68, proxykey54 and proxykey43, so
 * every task that puts those keys has to run first, including the two JSON formatter tasks. The
 * shutdown task later adds proxykey95 to its listener list.
 */
package io.quarkus.deployment.steps;

public class LoggingResourceProcessor$setupLoggingRuntimeInit2024815463 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("LoggingResourceProcessor.setupLoggingRuntimeInit");
        Object[] args = $quarkus$createArray();
        deploy_0(context, args);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
        io.quarkus.runtime.logging.LoggingSetupRecorder recorder = new io.quarkus.runtime.logging.LoggingSetupRecorder(
                new io.quarkus.runtime.RuntimeValue<>(io.quarkus.runtime.generated.Config.ConsoleRuntimeConfig));
        io.quarkus.runtime.logging.DiscoveredLogComponents components = new io.quarkus.runtime.logging.DiscoveredLogComponents();
        // No filter classes are registered because the name-to-filter map is empty;
        // categoryDefaults and namedHandlers are also passed empty.
        components.setNameToFilterClass(java.util.Collections.emptyMap());
        java.util.LinkedHashMap categoryDefaults = new java.util.LinkedHashMap<>();
        // Each one-slot list gets exactly one value from the context: the extra handler from
        // proxykey56, and the console, file and syslog formatters from proxykey49, proxykey68 and
        // proxykey54.
        java.util.ArrayList additionalHandlers = new java.util.ArrayList<>(1);
        additionalHandlers.add(context.getValue("proxykey56"));
        java.util.ArrayList namedHandlers = new java.util.ArrayList<>();
        java.util.ArrayList consoleFormatters = new java.util.ArrayList<>(1);
        consoleFormatters.add(context.getValue("proxykey49"));
        java.util.ArrayList fileFormatters = new java.util.ArrayList<>(1);
        fileFormatters.add(context.getValue("proxykey68"));
        java.util.ArrayList syslogFormatters = new java.util.ArrayList<>(1);
        syslogFormatters.add(context.getValue("proxykey54"));
        // LaunchMode.valueOf resolves the NORMAL constant by name and would throw
        // IllegalArgumentException for an unknown name; the cast of proxykey43 throws
        // ClassCastException if that value is not a RuntimeValue.
        context.putValue("proxykey95",
                recorder.initializeLogging(
                        io.quarkus.runtime.generated.Config.LogConfig_2,
                        io.quarkus.runtime.generated.Config.LogBuildTimeConfig,
                        components,
                        categoryDefaults,
                        false, null,
                        additionalHandlers,
                        namedHandlers,
                        consoleFormatters,
                        fileFormatters,
                        syslogFormatters,
                        (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey43"),
                        io.quarkus.runtime.LaunchMode.valueOf("NORMAL"), true));
    }

    public Object[] $quarkus$createArray() {
        Object[] args = new Object[0];
        return args;
    }

}
