/*
 * Static helpers for organization membership. A user's membership is a user attribute named MEMBER
 * whose value is the organization's id, so one user may hold several. join writes one such
 * attribute, of reads them back as organizations, and claim uses the realm switch to return the
 * names of enabled ones. representation builds the map that the admin resources return, with or
 * without domains.
 */
package org.keycloak.organization;

import java.util.List;
import java.util.Map;

import org.keycloak.models.jpa.Db;
import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.RealmSettings;
import org.keycloak.models.jpa.entities.OrganizationEntity;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.models.jpa.entities.UserAttributeEntity;
import org.keycloak.models.jpa.entities.UserEntity;
import org.keycloak.representations.Representations;

/** Organizations (realm setting organizationsEnabled): members and linked identity providers hold MEMBER, the organization's id. */
public final class Organizations {

    /**
     * The same key names user attributes and identity provider config entries, so changing it
     * would leave existing stored memberships and provider links unmatched.
     */
    public static final String MEMBER = "kc.org";

    private Organizations() {
    }

    public static boolean enabled(RealmEntity realm) {
        // Reads the realm's organizationsEnabled setting as a Boolean, which is unboxed into the
        // boolean return value.
        return RealmSettings.get(realm, "organizationsEnabled", Boolean.class);
    }

    public static List<OrganizationEntity> of(UserEntity user) {
        // The subquery collects the values of this user's MEMBER attributes, and the outer query
        // keeps the organizations with those ids, ordered by name; values that match no
        // organization id drop out, and there is no realm filter.
        return Db.list(OrganizationEntity.class, "from OrganizationEntity o where o.id in (select a.value from UserAttributeEntity a"
                + " where a.user.id = :user and a.name = :name) order by o.name", "user", user.getId(), "name", MEMBER);
    }

    /** Adds the user to the organization, if it exists and the user is no member yet. */
    public static void join(String organizationId, UserEntity user) {
        // When the organization does not exist, or the user already holds its id, nothing is
        // written and no error is raised; the second check prevents duplicate attribute rows.
        if (Models.session().get(OrganizationEntity.class, organizationId) != null && !Models.attributes(user, MEMBER).contains(organizationId)) {
            Models.session().persist(new UserAttributeEntity(user, MEMBER, organizationId));
        }
    }

    /** The organization claim: the user's enabled organizations' names. */
    public static List<String> claim(UserEntity user) {
        // The user's realm decides: when organizations are off the result is empty. Otherwise, for
        // a user in A (enabled) and B (disabled) the result is ["A"].
        return enabled(Models.session().get(RealmEntity.class, user.getRealmId()))
                ? of(user).stream().filter(OrganizationEntity::isEnabled).map(OrganizationEntity::getName).toList() : List.of();
    }

    public static Map<String, Object> representation(OrganizationEntity organization, boolean brief) {
        Map<String, Object> rep = Representations.map("id", organization.getId(), "name", organization.getName(), "enabled", organization.isEnabled());
        // A brief representation omits domains; Boolean.TRUE.equals turns a null verified flag
        // into false.
        if (!brief) {
            rep.put("domains", organization.getDomains().stream()
                    .map(d -> Map.of("name", d.getName(), "verified", Boolean.TRUE.equals(d.isVerified()))).toList());
        }
        return rep;
    }
}
