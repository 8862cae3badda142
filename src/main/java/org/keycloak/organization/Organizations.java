package org.keycloak.organization;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jakarta.ws.rs.core.Response;

import org.keycloak.models.jpa.Db;
import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.RealmSettings;
import org.keycloak.models.jpa.entities.OrganizationEntity;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.models.jpa.entities.UserAttributeEntity;
import org.keycloak.models.jpa.entities.UserEntity;
import org.keycloak.services.ErrorResponse;

/**
 * The organizations of a realm whose setting organizationsEnabled is on. A member holds the user
 * attribute {@link #MEMBER} with the organization's id, and so does the config of an identity
 * provider of the organization. A member is managed when it came through one of those providers.
 */
public final class Organizations {

    public static final String MEMBER = "kc.org";

    private Organizations() {
    }

    /** 404 unless the realm has organizations on. */
    public static void requireEnabled(RealmEntity realm) {
        if (!RealmSettings.get(realm, "organizationsEnabled", Boolean.class)) {
            throw ErrorResponse.exception("Organizations not enabled for this realm.", Response.Status.NOT_FOUND);
        }
    }

    /** The organizations the user is a member of, by name. */
    public static List<OrganizationEntity> of(UserEntity user) {
        return Db.list(OrganizationEntity.class, "from OrganizationEntity o where o.id in (select a.value from UserAttributeEntity a"
                + " where a.user.id = :user and a.name = :name) order by o.name", "user", user.getId(), "name", MEMBER);
    }

    /** Adds the user to the organization of that id, if it still exists and the user is not a member yet. */
    public static void join(String organizationId, UserEntity user) {
        if (Models.session().get(OrganizationEntity.class, organizationId) != null && !Models.attributes(user, MEMBER).contains(organizationId)) {
            Models.session().persist(new UserAttributeEntity(user, MEMBER, organizationId));
        }
    }

    /** The organization claim of the user's tokens: the names of its enabled organizations, when the realm has them on. */
    public static List<String> claim(UserEntity user) {
        return RealmSettings.get(Models.session().get(RealmEntity.class, user.getRealmId()), "organizationsEnabled", Boolean.class)
                ? of(user).stream().filter(OrganizationEntity::isEnabled).map(OrganizationEntity::getName).toList() : List.of();
    }

    /** The organization's representation; brief: without its domains. */
    public static Map<String, Object> representation(OrganizationEntity organization, boolean brief) {
        Map<String, Object> rep = new LinkedHashMap<>(Map.of("id", organization.getId(), "name", organization.getName(), "enabled", organization.isEnabled()));
        if (!brief) {
            rep.put("domains", organization.getDomains().stream()
                    .map(d -> Map.of("name", d.getName(), "verified", Boolean.TRUE.equals(d.isVerified()))).toList());
        }
        return rep;
    }
}
