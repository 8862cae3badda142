package io.quarkus.deployment.steps;

/**
 * In the task list this runs after the container is initialised and just before
 * SyntheticBeansProcessor$initRuntime.
 */
public class KeycloakProcessor$configureCacheManagerFactory1736829514 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("KeycloakProcessor.configureCacheManagerFactory");
        Object[] args = $quarkus$createArray();
        deploy_0(context, args);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
        // Stores the cache manager factory under "proxykey100". Tasks that read that key depend on
        // this task running first.
        context.putValue("proxykey100", new org.keycloak.quarkus.runtime.KeycloakRecorder().createCacheManagerFactory());
    }

    public Object[] $quarkus$createArray() {
        Object[] args = new Object[0];
        return args;
    }

}
