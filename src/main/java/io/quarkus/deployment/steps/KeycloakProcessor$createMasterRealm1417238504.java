/*
 * Startup task that asks the recorder to create the master realm and stores nothing;
 * ApplicationImpl places it after the runtime synthetic beans are set up and the persistence units
 * are started.
 */
package io.quarkus.deployment.steps;

public class KeycloakProcessor$createMasterRealm1417238504 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("KeycloakProcessor.createMasterRealm");
        Object[] args = $quarkus$createArray();
        deploy_0(context, args);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
        new org.keycloak.quarkus.runtime.KeycloakRecorder().createMasterRealm();
    }

    public Object[] $quarkus$createArray() {
        Object[] args = new Object[0];
        return args;
    }

}
