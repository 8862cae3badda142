/*
 * Startup task that asks a new KeycloakRecorder for its management handler and puts the result
 * into the shared startup context under proxykey52. deploy sets the build step name on the
 * context, then runs deploy_0 with an empty argument array.
 */
package io.quarkus.deployment.steps;

public class KeycloakProcessor$configureManagementInterface1889426056 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("KeycloakProcessor.configureManagementInterface");
        Object[] args = $quarkus$createArray();
        deploy_0(context, args);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
        context.putValue("proxykey52", new org.keycloak.quarkus.runtime.KeycloakRecorder().getManagementHandler());
    }

    public Object[] $quarkus$createArray() {
        Object[] args = new Object[0];
        return args;
    }

}
