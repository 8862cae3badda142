package org.keycloak.services.resources.admin;

import jakarta.ws.rs.POST;

import org.keycloak.quarkus.runtime.storage.legacy.infinispan.CacheManagerFactory;

/** Empties the keys cache (manage-realm). */
public class ClearKeysCacheResource {

    private final AdminAuth auth;

    public ClearKeysCacheResource(AdminAuth auth) {
        this.auth = auth;
    }

    @POST
    public void clearKeysCache() {
        RealmAdminResource.clearCache(auth, CacheManagerFactory.KEYS, "clear-keys-cache");
    }
}
