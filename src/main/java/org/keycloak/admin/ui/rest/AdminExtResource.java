/*
 * Routes each sub-path under a realm's ui-ext to a new resource object that is built per call and
 * carries the same AdminAuth. The sub-resources keep no other state, so nothing is shared between
 * requests except that authorization. The methods are JAX-RS sub-resource locators: they carry no
 * HTTP method annotation and only choose the handler.
 */
package org.keycloak.admin.ui.rest;

import jakarta.ws.rs.Path;

import org.keycloak.services.resources.admin.AdminAuth;

/** The admin console's own endpoints, under a realm's "ui-ext". */
public class AdminExtResource {

    /**
     * The caller's admin authorization; each sub-resource takes its realm and its permission
     * checks from it.
     */
    private final AdminAuth auth;

    public AdminExtResource(AdminAuth auth) {
        this.auth = auth;
    }

    @Path("authentication-management")
    public AuthenticationManagementResource authenticationManagement() {
        return new AuthenticationManagementResource(auth);
    }

    @Path("available-roles")
    public AvailableRoleMappingResource availableRoles() {
        return new AvailableRoleMappingResource(auth);
    }

    @Path("brute-force-user")
    public BruteForceUsersResource bruteForceUsers() {
        return new BruteForceUsersResource(auth);
    }

    @Path("effective-roles")
    public EffectiveRoleMappingResource effectiveRoles() {
        return new EffectiveRoleMappingResource(auth);
    }

    @Path("realm")
    public UIRealmResource realm() {
        return new UIRealmResource(auth);
    }

    @Path("realms")
    public UIRealmsResource realms() {
        return new UIRealmsResource(auth);
    }

    @Path("sessions")
    public SessionsResource sessions() {
        return new SessionsResource(auth);
    }
}
