package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceConfiguration;

public class VertxHttpProcessor$initializeRouter938601780 implements StartupTask {
    @Override
    public void deploy(final StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(final StartupContext startupContext, final Object[] array) {
        final io.quarkus.vertx.http.runtime.HttpBuildTimeConfig httpBuildTimeConfig = io.quarkus.runtime.generated.Config.HttpBuildTimeConfig;
        final io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig managementInterfaceBuildTimeConfig = io.quarkus.runtime.generated.Config.ManagementInterfaceBuildTimeConfig;
        final HttpConfiguration httpConfiguration = io.quarkus.runtime.generated.Config.HttpConfiguration;
        final ManagementInterfaceConfiguration managementInterfaceConfiguration = io.quarkus.runtime.generated.Config.ManagementInterfaceConfiguration;
        final RuntimeValue runtimeValue = new RuntimeValue(httpConfiguration);
        final RuntimeValue runtimeValue2 = new RuntimeValue(managementInterfaceConfiguration);
        final VertxHttpRecorder vertxHttpRecorder = new VertxHttpRecorder(httpBuildTimeConfig,
                managementInterfaceBuildTimeConfig, runtimeValue, runtimeValue2);
        // The router must be stored before the addRoute calls, because each call fetches it back
        // from the context by key instead of using a local variable.
        startupContext.putValue("proxykey979", vertxHttpRecorder.initializeRouter((java.util.function.Supplier) startupContext
                .getValue("proxykey71")));
        // Only the path is set on this route, so it keeps the default order of BasicRoute, unlike
        // the two main-router routes at the end, which set 20500.
        final io.quarkus.vertx.http.runtime.BasicRoute basicRoute = new io.quarkus.vertx.http.runtime.BasicRoute();
        basicRoute.setPath("/");
        // Every route in this task uses HandlerType NORMAL; valueOf throws
        // IllegalArgumentException for a name that matches no constant.
        vertxHttpRecorder.addRoute(
                (io.quarkus.runtime.RuntimeValue<io.vertx.ext.web.Router>) startupContext.getValue("proxykey979"), basicRoute,
                (io.vertx.core.Handler) startupContext.getValue("proxykey52"),
                io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL"));
        final io.quarkus.vertx.http.runtime.BasicRoute basicRoute2 = new io.quarkus.vertx.http.runtime.BasicRoute();
        basicRoute2.setPath("/health");
        // Each health route gets a newly constructed handler, whereas the root route on this
        // router takes its handler from the context.
        vertxHttpRecorder.addRoute(
                (io.quarkus.runtime.RuntimeValue<io.vertx.ext.web.Router>) startupContext.getValue("proxykey979"), basicRoute2,
                new io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler(),
                io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL"));
        final io.quarkus.vertx.http.runtime.BasicRoute basicRoute3 = new io.quarkus.vertx.http.runtime.BasicRoute();
        basicRoute3.setPath("/health/live");
        vertxHttpRecorder.addRoute(
                (io.quarkus.runtime.RuntimeValue<io.vertx.ext.web.Router>) startupContext.getValue("proxykey979"), basicRoute3,
                new io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler(),
                io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL"));
        final io.quarkus.vertx.http.runtime.BasicRoute basicRoute4 = new io.quarkus.vertx.http.runtime.BasicRoute();
        basicRoute4.setPath("/health/ready");
        vertxHttpRecorder.addRoute(
                (io.quarkus.runtime.RuntimeValue<io.vertx.ext.web.Router>) startupContext.getValue("proxykey979"), basicRoute4,
                new io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler(),
                io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL"));
        final io.quarkus.vertx.http.runtime.BasicRoute basicRoute5 = new io.quarkus.vertx.http.runtime.BasicRoute();
        basicRoute5.setPath("/health/group");
        vertxHttpRecorder.addRoute(
                (io.quarkus.runtime.RuntimeValue<io.vertx.ext.web.Router>) startupContext.getValue("proxykey979"), basicRoute5,
                new io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler(),
                io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL"));
        final io.quarkus.vertx.http.runtime.BasicRoute basicRoute6 = new io.quarkus.vertx.http.runtime.BasicRoute();
        // The trailing * makes this a Vert.x prefix route, so a path such as /health/group/db
        // reaches the individual-group handler.
        basicRoute6.setPath("/health/group/*");
        vertxHttpRecorder.addRoute(
                (io.quarkus.runtime.RuntimeValue<io.vertx.ext.web.Router>) startupContext.getValue("proxykey979"), basicRoute6,
                new io.quarkus.smallrye.health.runtime.SmallRyeIndividualHealthGroupHandler(),
                io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL"));
        final io.quarkus.vertx.http.runtime.BasicRoute basicRoute7 = new io.quarkus.vertx.http.runtime.BasicRoute();
        basicRoute7.setPath("/health/well");
        vertxHttpRecorder.addRoute(
                (io.quarkus.runtime.RuntimeValue<io.vertx.ext.web.Router>) startupContext.getValue("proxykey979"), basicRoute7,
                new io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler(),
                io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL"));
        final io.quarkus.vertx.http.runtime.BasicRoute basicRoute8 = new io.quarkus.vertx.http.runtime.BasicRoute();
        basicRoute8.setPath("/health/started");
        vertxHttpRecorder.addRoute(
                (io.quarkus.runtime.RuntimeValue<io.vertx.ext.web.Router>) startupContext.getValue("proxykey979"), basicRoute8,
                new io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler(),
                io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL"));
        final io.quarkus.vertx.http.runtime.BasicRoute basicRoute9 = new io.quarkus.vertx.http.runtime.BasicRoute();
        basicRoute9.setPath("/");
        // Both main-router routes set order 20500 explicitly and share the single handler stored
        // under proxykey974.
        basicRoute9.setOrder(20500);
        vertxHttpRecorder.addRoute((io.quarkus.runtime.RuntimeValue<io.vertx.ext.web.Router>) startupContext
                .getValue("proxykey82"), basicRoute9,
                (io.vertx.core.Handler) startupContext.getValue("proxykey974"),
                io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL"));
        final io.quarkus.vertx.http.runtime.BasicRoute basicRoute10 = new io.quarkus.vertx.http.runtime.BasicRoute();
        basicRoute10.setPath("/*");
        basicRoute10.setOrder(20500);
        vertxHttpRecorder.addRoute((io.quarkus.runtime.RuntimeValue<io.vertx.ext.web.Router>) startupContext
                .getValue("proxykey82"), basicRoute10,
                (io.vertx.core.Handler) startupContext.getValue("proxykey974"),
                io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL"));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
