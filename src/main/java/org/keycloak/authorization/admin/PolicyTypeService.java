package org.keycloak.authorization.admin;

import java.util.List;
import java.util.Map;

import jakarta.ws.rs.Path;

import org.keycloak.services.resources.admin.AdminAuth;

/** The policies of one type (".../policy/role"), with typed representations. */
public class PolicyTypeService extends PolicyService {

    private final String type;

    public PolicyTypeService(AdminAuth auth, String serverId, String type) {
        super(auth, serverId);
        this.type = type;
    }

    /** The type's own admin resource (".../policy/role/provider"): this type's policies, provider and evaluation. */
    @Path("/provider")
    public PolicyTypeService getPolicyAdminResourceProvider() {
        // The same service is returned, so every path under it repeats under /provider.
        view();
        return this;
    }

    @Override
    List<String> types() {
        // Listing, creation and the providers list are all limited to this one type.
        return List.of(type);
    }

    @Override
    boolean typed() {
        return true;
    }

    @Override
    void validate(Map<String, Object> rep) {
        // The path's type replaces any type in the body, so create always accepts it.
        rep.put("type", type);
    }
}
