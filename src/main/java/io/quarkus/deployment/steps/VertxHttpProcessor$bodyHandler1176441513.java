/*
 * Creates the HTTP request body handler from the HTTP and management-interface configuration and
 * stores it under proxykey85 in the StartupContext.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceConfiguration;

public class VertxHttpProcessor$bodyHandler1176441513 implements StartupTask {
    @Override
    public void deploy(final StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.bodyHandler");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(final StartupContext startupContext, final Object[] array) {
        final io.quarkus.vertx.http.runtime.HttpBuildTimeConfig httpBuildTimeConfig = io.quarkus.runtime.generated.Config.HttpBuildTimeConfig;
        final io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig managementInterfaceBuildTimeConfig = io.quarkus.runtime.generated.Config.ManagementInterfaceBuildTimeConfig;
        final HttpConfiguration httpConfiguration = io.quarkus.runtime.generated.Config.HttpConfiguration;
        final ManagementInterfaceConfiguration managementInterfaceConfiguration = io.quarkus.runtime.generated.Config.ManagementInterfaceConfiguration;
        // The recorder's constructor takes the two runtime configs wrapped in RuntimeValue and the
        // two build-time configs directly, so only the runtime ones are wrapped here.
        final RuntimeValue runtimeValue = new RuntimeValue(httpConfiguration);
        final RuntimeValue runtimeValue2 = new RuntimeValue(managementInterfaceConfiguration);
        // The same four-argument recorder setup appears in every VertxHttpRecorder task here, and
        // each task builds its own instance rather than sharing one.
        startupContext.putValue("proxykey85",
                new VertxHttpRecorder(httpBuildTimeConfig, managementInterfaceBuildTimeConfig, runtimeValue, runtimeValue2)
                        .createBodyHandler());
    }

    /**
     * Returns a new zero-length array on each call; deploy passes it to deploy_0 as the array
     * argument.
     */
    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
