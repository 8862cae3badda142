/*
 * A POST endpoint that hands the caller's auth, the REALMS cache name and the event action
 * "clear-realm-cache" to RealmAdminResource.clearCache, which does the clearing.
 */
package org.keycloak.services.resources.admin;

import jakarta.ws.rs.POST;

import org.keycloak.quarkus.runtime.storage.legacy.infinispan.CacheManagerFactory;

/** Empties the realms cache (manage-realm). */
public record ClearRealmCacheResource(AdminAuth auth) {

    @POST
    public void clearRealmCache() {
        RealmAdminResource.clearCache(auth, CacheManagerFactory.REALMS, "clear-realm-cache");
    }
}
