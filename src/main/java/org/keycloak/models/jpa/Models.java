package org.keycloak.models.jpa;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;

import jakarta.ws.rs.NotFoundException;

import org.hibernate.Session;
import org.keycloak.models.jpa.entities.ClientEntity;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.models.jpa.entities.RoleEntity;
import org.keycloak.models.jpa.entities.UserEntity;
import org.keycloak.models.jpa.entities.UserGroupMembershipEntity;
import org.keycloak.models.jpa.entities.UserRoleMappingEntity;
import org.keycloak.storage.ldap.LdapStorage;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.quarkus.arc.Arc;

/**
 * Lookups used across the server. They run in the caller's transaction (every endpoint
 * invocation has one) on the persistence unit's session.
 */
public final class Models {

    /** JSON of the server's own data (realm defaults, session data); unknown fields are skipped. */
    public static final ObjectMapper JSON = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    private Models() {
    }

    public static Session session() {
        // The Session bean is looked up in the Arc container again on each call.
        return Arc.container().instance(Session.class).get();
    }

    /** The realm of that name; 404 when there is none. */
    public static RealmEntity realm(String name) {
        RealmEntity realm = session().createQuery("from RealmEntity where name = :name", RealmEntity.class)
                .setParameter("name", name).uniqueResult();
        if (realm == null) {
            throw new NotFoundException("Realm does not exist");
        }
        return realm;
    }

    /** The realm's row of that type and id (realmId reads a row's realm); 404 when there is none. */
    public static <T> T find(RealmEntity realm, Class<T> type, String id, Function<T, String> realmId) {
        // A null id gives 404 without a lookup. A row of another realm gives the same 404 as a
        // missing row.
        T found = id == null ? null : session().get(type, id);
        if (found == null || !realmId.apply(found).equals(realm.getId())) {
            // The message drops "Entity" from the type name: UserEntity gives "User not found".
            throw new NotFoundException(type.getSimpleName().replace("Entity", "") + " not found");
        }
        return found;
    }

    /** The realm's client with that client_id, or null. */
    public static ClientEntity client(RealmEntity realm, String clientId) {
        return session().createQuery("from ClientEntity where realmId = :realm and clientId = :clientId", ClientEntity.class)
                .setParameter("realm", realm.getId()).setParameter("clientId", clientId).uniqueResult();
    }

    /** The value of a client's attribute, or null. */
    public static String attribute(ClientEntity client, String name) {
        return session().createQuery("select a.value from ClientAttributeEntity a where a.client.id = :client and a.name = :name",
                String.class).setParameter("client", client.getId()).setParameter("name", name).uniqueResult();
    }

    /** The realm's user with that username, or else with that email when the realm signs users in by email; null when none. */
    public static UserEntity user(RealmEntity realm, String usernameOrEmail) {
        // Whether email is tried follows the realm's loginWithEmailAllowed setting, which is true
        // by default.
        return user(realm, usernameOrEmail, RealmSettings.get(realm, "loginWithEmailAllowed", Boolean.class));
    }

    /** The realm's user with that username, or else (byEmail) with that email (both compared in lower case); null when none. */
    public static UserEntity user(RealmEntity realm, String usernameOrEmail, boolean byEmail) {
        // When byEmail is false, email is bound to null, and lower(email) = null is never true in
        // SQL, so only usernames match. The order puts a username match first, so a username wins
        // when the name and the email hit different users.
        List<UserEntity> users = session().createQuery("from UserEntity where realmId = :realm and (lower(username) = :name"
                + " or lower(email) = :email) order by case when lower(username) = :name then 0 else 1 end", UserEntity.class)
                .setParameter("realm", realm.getId()).setParameter("name", usernameOrEmail.toLowerCase())
                .setParameter("email", byEmail ? usernameOrEmail.toLowerCase() : null).setMaxResults(1).list();
        // When no row matches, LdapStorage.lookup gives the answer.
        return users.isEmpty() ? LdapStorage.lookup(realm, usernameOrEmail, false) : users.get(0);
    }

    /** The values of a user's attribute. */
    public static List<String> attributes(UserEntity user, String name) {
        return session().createQuery("select a.value from UserAttributeEntity a where a.user.id = :user and a.name = :name",
                String.class).setParameter("user", user.getId()).setParameter("name", name).list();
    }

    /** A realm role (clientId null) or a client's role (clientId the client's id), or null. */
    public static RoleEntity role(String realmId, String clientId, String name) {
        // Client roles carry a realmId too, so realm roles are matched on realmId with clientRole
        // false. Client roles are matched on clientId alone.
        return session().createQuery(clientId == null ? "from RoleEntity where realmId = :owner and clientRole = false and name = :name"
                : "from RoleEntity where clientId = :owner and name = :name", RoleEntity.class)
                .setParameter("owner", clientId == null ? realmId : clientId).setParameter("name", name).uniqueResult();
    }

    /** Makes an enabled user of the realm, with the realm's default roles and groups. */
    public static UserEntity newUser(RealmEntity realm, String username) {
        UserEntity user = new UserEntity();
        user.setId(UUID.randomUUID().toString());
        // The username is stored trimmed and in lower case: " Alice " becomes "alice".
        user.setUsername(username.trim().toLowerCase());
        user.setEnabled(true);
        user.setCreatedTimestamp(System.currentTimeMillis());
        user.setRealmId(realm.getId());
        // The user is persisted before its role mapping and memberships refer to it.
        session().persist(user);
        if (realm.getDefaultRoleId() != null) {
            grant(user, session().get(RoleEntity.class, realm.getDefaultRoleId()));
        }
        // Default group ids are read from the realm row in this session, not from the object
        // passed in.
        session().get(RealmEntity.class, realm.getId()).getDefaultGroupIds().forEach(group -> join(user, group));
        return user;
    }

    /** Makes the user a member of the group. */
    public static void join(UserEntity user, String groupId) {
        UserGroupMembershipEntity membership = new UserGroupMembershipEntity();
        membership.setUser(user);
        membership.setGroupId(groupId);
        session().persist(membership);
    }

    public static void grant(UserEntity user, RoleEntity role) {
        UserRoleMappingEntity mapping = new UserRoleMappingEntity();
        mapping.setUser(user);
        mapping.setRoleId(role.getId());
        session().persist(mapping);
    }

    /** The user's roles: mapped to the user or to the user's groups and their parents, with their composites. */
    public static Set<RoleEntity> roles(UserEntity user) {
        // Groups are widened to their ancestors, so a role mapped to a parent group reaches the
        // members of its subgroups.
        Set<String> groups = withParents(session().createQuery("select m.groupId from UserGroupMembershipEntity m where m.user.id = :user",
                String.class).setParameter("user", user.getId()).list());
        // An empty group set is bound as a one-element set so the in list is never empty. Direct
        // and group roles are then expanded to their composites.
        return expand(session().createQuery("from RoleEntity r where r.id in (select m.roleId from UserRoleMappingEntity m"
                + " where m.user.id = :user) or r.id in (select g.roleId from GroupRoleMappingEntity g where g.group.id in :groups)",
                RoleEntity.class).setParameter("user", user.getId()).setParameterList("groups", groups.isEmpty() ? Set.of("") : groups).list());
    }

    /** The groups' ids with those of all their parents. */
    public static Set<String> withParents(Collection<String> groupIds) {
        Set<String> groups = new HashSet<>();
        Deque<String> next = new ArrayDeque<>(groupIds);
        while (!next.isEmpty()) {
            String group = next.pop();
            // add returns false for a group already seen. Each group is queried only once, and a
            // cycle of parentIds ends.
            if (groups.add(group)) {
                next.addAll(session().createQuery("select g.parentId from GroupEntity g where g.id = :id and g.parentId is not null", String.class)
                        .setParameter("id", group).list());
            }
        }
        return groups;
    }

    /** The roles with all their composites, to any depth. */
    public static Set<RoleEntity> expand(Iterable<RoleEntity> roles) {
        Set<RoleEntity> all = new HashSet<>();
        Deque<RoleEntity> next = new ArrayDeque<>();
        roles.forEach(next::add);
        while (!next.isEmpty()) {
            RoleEntity role = next.pop();
            // A role already in the set is not expanded again, so shared or cyclic composites end.
            if (all.add(role)) {
                next.addAll(role.getCompositeRoles());
            }
        }
        return all;
    }
}
