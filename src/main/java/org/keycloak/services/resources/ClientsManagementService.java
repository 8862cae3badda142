package org.keycloak.services.resources;

public class ClientsManagementService {

    private final String realm;

    public ClientsManagementService(String realm) {
        this.realm = realm;
    }
}
