package org.keycloak.authorization.admin;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import jakarta.ws.rs.core.Response.Status;

import org.keycloak.authorization.Authz;
import org.keycloak.services.ErrorResponse;
import org.keycloak.services.resources.admin.AdminAuth;

/** The permissions of a resource server: by resource (or resource type) and by scope. */
public class PermissionService extends PolicyService {

    public PermissionService(AdminAuth auth, String serverId) {
        super(auth, serverId);
    }

    @Override
    List<String> types() {
        return Authz.PERMISSION_TYPES;
    }

    /** A permission type's service: resource permissions need resources or a resource type, scope permissions scopes. */
    @Override
    PolicyTypeService typeService(String type) {
        // Keeps the typed handling and type stamping of PolicyTypeService and adds the per-type
        // checks.
        return new PolicyTypeService(auth, serverId, type) {
            @Override
            void validate(Map<String, Object> rep) {
                // This stamps the type from the path into rep first, so the checks below see that
                // type.
                super.validate(rep);
                // A non-empty resources list or any resourceType counts, but an empty list alone
                // does not. Other types need a non-empty scopes list.
                boolean resources = rep.get("resources") instanceof Collection<?> c && !c.isEmpty() || rep.get("resourceType") != null;
                if (type.equals("resource") ? !resources : !(rep.get("scopes") instanceof Collection<?> c && !c.isEmpty())) {
                    throw ErrorResponse.exception(type.equals("resource") ? "You must provide a resource type or resources"
                            : "You must provide scopes", Status.BAD_REQUEST);
                }
            }
        };
    }
}
