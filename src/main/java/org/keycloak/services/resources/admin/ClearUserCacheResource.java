package org.keycloak.services.resources.admin;

import jakarta.ws.rs.POST;

import org.keycloak.quarkus.runtime.storage.legacy.infinispan.CacheManagerFactory;

/** Empties the users cache (manage-realm). */
public class ClearUserCacheResource {

    private final AdminAuth auth;

    public ClearUserCacheResource(AdminAuth auth) {
        this.auth = auth;
    }

    @POST
    public void clearUserCache() {
        RealmAdminResource.clearCache(auth, CacheManagerFactory.USERS, "clear-user-cache");
    }
}
