/*
 * A POST endpoint that hands the caller's auth, the KEYS cache name and the event action
 * "clear-keys-cache" to RealmAdminResource.clearCache, which does the clearing.
 */
package org.keycloak.services.resources.admin;

import jakarta.ws.rs.POST;

import org.keycloak.quarkus.runtime.storage.legacy.infinispan.CacheManagerFactory;

/** Empties the keys cache (manage-realm). */
public record ClearKeysCacheResource(AdminAuth auth) {

    @POST
    public void clearKeysCache() {
        RealmAdminResource.clearCache(auth, CacheManagerFactory.KEYS, "clear-keys-cache");
    }
}
