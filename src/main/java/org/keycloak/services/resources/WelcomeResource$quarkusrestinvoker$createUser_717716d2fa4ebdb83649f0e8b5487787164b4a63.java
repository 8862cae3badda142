package org.keycloak.services.resources;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

import io.vertx.core.http.HttpServerRequest;

public class WelcomeResource$quarkusrestinvoker$createUser_717716d2fa4ebdb83649f0e8b5487787164b4a63 implements EndpointInvoker {

    @Override
    public Object invoke(Object instance, Object[] parameters) throws Exception {
        return ((WelcomeResource) instance).createUser((String) parameters[0], (String) parameters[1], (String) parameters[2], (HttpServerRequest) parameters[3]);
    }
}
