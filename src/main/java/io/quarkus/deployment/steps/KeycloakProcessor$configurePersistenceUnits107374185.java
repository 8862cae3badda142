/*
 * Startup task that has a new KeycloakRecorder create the default unit listener and stores it in
 * the startup context under proxykey97. deploy names the current build step before deploy_0 does
 * the work, and the argument array is always empty.
 */
package io.quarkus.deployment.steps;

public class KeycloakProcessor$configurePersistenceUnits107374185 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("KeycloakProcessor.configurePersistenceUnits");
        Object[] args = $quarkus$createArray();
        deploy_0(context, args);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
        context.putValue("proxykey97", new org.keycloak.quarkus.runtime.KeycloakRecorder().createDefaultUnitListener());
    }

    public Object[] $quarkus$createArray() {
        Object[] args = new Object[0];
        return args;
    }

}
