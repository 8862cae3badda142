package org.keycloak.authorization.admin;

import org.keycloak.services.resources.admin.AdminAuth;

/** One policy reached through its type (".../policy/role/{id}"): typed representation and update. */
public class PolicyTypeResourceService extends PolicyResourceService {

    public PolicyTypeResourceService(AdminAuth auth, String serverId, String id) {
        super(auth, serverId, id);
    }

    /**
     * Reads and updates through a type path use typed fields, not the config map.
     */
    @Override
    boolean typed() {
        return true;
    }
}
