/*
 * Holds the realm name and resource-server client id that every protection endpoint works within,
 * and hands out sub-resources for resources, permission requests, permission tickets and owner
 * policies. Each sub-resource is built with the copy constructor, so it carries the same two
 * identifiers and looks up the server and realm entities again through the same helpers.
 */
package org.keycloak.authorization.protection;

import jakarta.ws.rs.Path;

import org.keycloak.authorization.Authz;
import org.keycloak.authorization.jpa.entities.ResourceServerEntity;
import org.keycloak.authorization.protection.permission.PermissionService;
import org.keycloak.authorization.protection.permission.PermissionTicketService;
import org.keycloak.authorization.protection.policy.UserManagedPermissionService;
import org.keycloak.authorization.protection.resource.ResourceService;
import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.entities.RealmEntity;

/** The protection API of one resource server, reached with its PAT. */
public class ProtectionService {

    protected final String realm;
    protected final String serverId;

    public ProtectionService(String realm, String serverId) {
        this.realm = realm;
        this.serverId = serverId;
    }

    /**
     * Copy constructor used by the subclasses, so a sub-resource keeps the same realm and server.
     */
    protected ProtectionService(ProtectionService protection) {
        this(protection.realm, protection.serverId);
    }

    /**
     * No field holds the entity; each call asks Authz.server again with serverId.
     */
    protected ResourceServerEntity server() {
        return Authz.server(serverId);
    }

    protected RealmEntity realm() {
        return Models.realm(realm);
    }

    @Path("/resource_set")
    public ResourceService resource() {
        return new ResourceService(this);
    }

    @Path("/permission")
    public PermissionService permission() {
        return new PermissionService(this);
    }

    @Path("/permission/ticket")
    public PermissionTicketService ticket() {
        return new PermissionTicketService(this);
    }

    @Path("/uma-policy")
    public UserManagedPermissionService policy() {
        return new UserManagedPermissionService(this);
    }
}
