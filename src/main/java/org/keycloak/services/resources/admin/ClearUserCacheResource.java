/*
 * A POST endpoint that hands the caller's auth, the USERS cache name and the event action
 * "clear-user-cache" to RealmAdminResource.clearCache, which does the clearing.
 */
package org.keycloak.services.resources.admin;

import jakarta.ws.rs.POST;

import org.keycloak.quarkus.runtime.storage.legacy.infinispan.CacheManagerFactory;

/** Empties the users cache (manage-realm). */
public record ClearUserCacheResource(AdminAuth auth) {

    @POST
    public void clearUserCache() {
        RealmAdminResource.clearCache(auth, CacheManagerFactory.USERS, "clear-user-cache");
    }
}
