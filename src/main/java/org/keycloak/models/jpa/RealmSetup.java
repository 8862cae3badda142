/*
 * Builds a realm from the defaults data file with the given representation merged over it, then
 * creates rows in an order each step relies on: the realm and its keys, realm roles, client
 * scopes, the realm's default scope mappings, clients with their roles, composites, the default
 * role, scope mappings, admin clients and authentication flows. Roles are all created before any
 * composite link, so a composite can name a role that comes later in the lists. Clients, scopes,
 * roles and mappers take their fields from their maps through Jackson, and client scope names are
 * resolved with scope, which throws when one is missing.
 */
package org.keycloak.models.jpa;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.hibernate.Session;
import org.keycloak.models.jpa.entities.ClientAttributeEntity;
import org.keycloak.models.jpa.entities.ClientEntity;
import org.keycloak.models.jpa.entities.ClientScopeAttributeEntity;
import org.keycloak.models.jpa.entities.ClientScopeClientMappingEntity;
import org.keycloak.models.jpa.entities.ClientScopeEntity;
import org.keycloak.models.jpa.entities.ClientScopeRoleMappingEntity;
import org.keycloak.models.jpa.entities.DefaultClientScopeRealmMappingEntity;
import org.keycloak.models.jpa.entities.ProtocolMapperEntity;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.models.jpa.entities.RoleEntity;
import org.keycloak.protocol.oidc.Tokens;

/**
 * Creates realms: the realm-defaults data file (META-INF/realm-defaults.json, "${realm}" standing for
 * the realm's name) with a realm representation laid over it (its clients, client scopes and roles
 * replace the defaults' of the same name). The master realm at the first start, the admin API's new
 * realms and imported realms all come through here, in the caller's transaction.
 */
public final class RealmSetup {

    /**
     * The administering realm: adminClients gives it the admin and create-realm roles and a
     * "<realm>-realm" client for each realm created while it exists.
     */
    public static final String MASTER = "master";

    private RealmSetup() {
    }

    /** Creates the realm that the representation names ("realm"), with what it holds over the defaults. */
    @SuppressWarnings("unchecked")
    public static RealmEntity create(Map<String, Object> representation) {
        // The name also fills "${realm}" in the defaults text.
        String name = (String) representation.get("realm");
        Map<String, Object> rep = defaults(name);
        // Keys only in the representation are added; for keys in both, clients and client scopes
        // are merged by clientId and name and anything else is replaced. Defaults clients
        // [account, admin-cli] with representation clients [admin-cli', app] give [account,
        // admin-cli', app].
        representation.forEach((key, value) -> rep.merge(key, value, (base, over) -> switch (key) {
            case "clients" -> merge((List<Map<String, Object>>) base, (List<Map<String, Object>>) over, "clientId");
            case "clientScopes" -> merge((List<Map<String, Object>>) base, (List<Map<String, Object>>) over, "name");
            case "roles" -> {
                Map<String, Object> roles = new HashMap<>((Map<String, Object>) base);
                Map<String, Object> overRoles = (Map<String, Object>) over;
                // Realm roles are merged by name only when the representation lists them;
                // otherwise the defaults' list stays.
                if (overRoles.containsKey("realm")) {
                    roles.put("realm", merge((List<Map<String, Object>>) roles.get("realm"), (List<Map<String, Object>>) overRoles.get("realm"), "name"));
                }
                Map<String, Object> clientRoles = new HashMap<>((Map<String, Object>) roles.get("client"));
                // Client roles are replaced per client: a client named in the representation gets
                // only its listed roles, other clients keep the defaults'.
                clientRoles.putAll((Map<String, Object>) overRoles.getOrDefault("client", Map.of()));
                roles.put("client", clientRoles);
                yield roles;
            }
            default -> over;
        }));
        Session session = Models.session();
        // Jackson maps the merged representation onto the entity; keys with no matching property
        // are skipped because Models.JSON ignores unknown properties.
        RealmEntity realm = Models.JSON.convertValue(rep, RealmEntity.class);
        // An id in the representation is kept only when it is a string; otherwise the realm gets a
        // random UUID.
        realm.setId(rep.get("id") instanceof String id ? id : UUID.randomUUID().toString());
        realm.setName(name);
        // Persisted first, because every row made below refers to the realm's id.
        session.persist(realm);
        try {
            // The representation's "keys" list is passed as it is, null when absent; a
            // GeneralSecurityException stops creation as IllegalStateException.
            Tokens.generateKeys(realm, (List<Map<String, Object>>) rep.get("keys"));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        Map<String, Object> roles = (Map<String, Object>) rep.getOrDefault("roles", Map.of());
        List<Map<String, Object>> realmRoles = (List<Map<String, Object>>) roles.getOrDefault("realm", List.of());
        // Only names and descriptions here; composites wait until every role exists.
        realmRoles.forEach(role -> role(realm, null, role));
        ((List<Map<String, Object>>) rep.getOrDefault("clientScopes", List.of())).forEach(scope -> addScope(realm, scope));
        // Runs after the scopes exist, since scope throws for an unknown name; the flag is true
        // for the default list and false for the optional one.
        for (String type : List.of("defaultDefaultClientScopes", "defaultOptionalClientScopes")) {
            for (String scope : (List<String>) rep.getOrDefault(type, List.of())) {
                session.persist(new DefaultClientScopeRealmMappingEntity(realm.getId(), scope(realm, scope).getId(), type.equals("defaultDefaultClientScopes")));
            }
        }
        Map<String, Object> clientRoles = (Map<String, Object>) roles.getOrDefault("client", Map.of());
        // Clients come after the realm's default scope mappings, because a client that lists no
        // scopes copies them; each client's roles are made right after it so later lookups by
        // client find them.
        for (Map<String, Object> client : (List<Map<String, Object>>) rep.getOrDefault("clients", List.of())) {
            ClientEntity entity = addClient(realm, client);
            ((List<Map<String, Object>>) clientRoles.getOrDefault(entity.getClientId(), List.of())).forEach(role -> role(realm, entity, role));
        }
        // Composite links are made only now that all realm and client roles exist, so a role may
        // name one listed after it.
        for (Map<String, Object> role : realmRoles) {
            composites(realm, Models.role(realm.getId(), null, (String) role.get("name")), role);
        }
        clientRoles.forEach((clientId, list) -> ((List<Map<String, Object>>) list).forEach(role -> composites(realm,
                Models.role(realm.getId(), Models.client(realm, clientId).getId(), (String) role.get("name")), role)));
        // Set after the clients, so service-account users made by addClient above were created
        // with no default role to grant.
        if (rep.get("defaultRole") instanceof Map<?, ?> defaultRole) {
            realm.setDefaultRoleId(Models.role(realm.getId(), null, (String) defaultRole.get("name")).getId());
        }
        // Each scopeMappings entry gives one client scope realm roles, one row per role name.
        for (Map<String, Object> mapping : (List<Map<String, Object>>) rep.getOrDefault("scopeMappings", List.of())) {
            for (String role : (List<String>) mapping.get("roles")) {
                ClientScopeRoleMappingEntity entity = new ClientScopeRoleMappingEntity();
                entity.setClientScope(scope(realm, (String) mapping.get("clientScope")));
                entity.setRole(Models.role(realm.getId(), null, role));
                session.persist(entity);
            }
        }
        ((Map<String, List<Map<String, Object>>>) rep.getOrDefault("clientScopeMappings", Map.of())).forEach((owner, mappings) -> {
            // Each mapping adds roles of the owner client to the scope mappings of the client
            // named under "client".
            for (Map<String, Object> mapping : mappings) {
                for (String role : (List<String>) mapping.get("roles")) {
                    Models.client(realm, (String) mapping.get("client")).getScopeMappings()
                            .add(Models.role(realm.getId(), Models.client(realm, owner).getId(), role));
                }
            }
        });
        // adminRoles and adminComposites come from the merged representation and apply to both the
        // master-side client and realm-management.
        adminClients(realm, (List<String>) rep.get("adminRoles"), (Map<String, List<String>>) rep.get("adminComposites"));
        // Flows are made last and receive the whole merged representation.
        org.keycloak.authentication.AuthenticationFlows.create(realm, rep);
        return realm;
    }

    /**
     * Adds a client to the realm from its representation (ClientRepresentation fields: clientId,
     * publicClient, redirectUris, attributes, protocolMappers, defaultClientScopes...), with the
     * realm's default client scopes when it names none, a secret when it is confidential and has
     * none, and its service-account user when it has service accounts.
     */
    @SuppressWarnings("unchecked")
    public static ClientEntity addClient(RealmEntity realm, Map<String, Object> representation) {
        Session session = Models.session();
        // Defaults that the representation overrides, since putAll below replaces them.
        Map<String, Object> rep = new HashMap<>(Map.of("enabled", true, "standardFlowEnabled", true, "fullScopeAllowed", true,
                "protocol", "openid-connect", "clientAuthenticatorType", "client-secret"));
        rep.putAll(representation);
        ClientEntity client = Models.JSON.convertValue(rep, ClientEntity.class);
        // Same id rule as for realms: a string id is kept, anything else gets a random UUID.
        client.setId(rep.get("id") instanceof String id ? id : UUID.randomUUID().toString());
        client.setRealmId(realm.getId());
        // A confidential client without a secret gets a random UUID as its secret.
        if (!client.isPublicClient() && client.getSecret() == null) {
            client.setSecret(UUID.randomUUID().toString());
        }
        // Persisted before the attributes, mappers and scope mappings that refer to it.
        session.persist(client);
        ((Map<String, String>) rep.getOrDefault("attributes", Map.of()))
                .forEach((key, value) -> session.persist(new ClientAttributeEntity(client, key, value)));
        mappers(rep, client.getId(), null);
        // Runs once for default scopes and once for optional ones; an absent list copies the
        // realm's matching mappings, while a present list is used as given, so [] gives the client
        // none.
        for (boolean defaultScope : new boolean[] {true, false}) {
            List<String> names = (List<String>) rep.get(defaultScope ? "defaultClientScopes" : "optionalClientScopes");
            List<String> scopeIds = names != null ? names.stream().map(scope -> scope(realm, scope).getId()).toList()
                    : session.createQuery("select m.scopeId from DefaultClientScopeRealmMappingEntity m where m.realmId = :realm"
                            + " and m.defaultScope = :default", String.class)
                            .setParameter("realm", realm.getId()).setParameter("default", defaultScope).list();
            scopeIds.forEach(scope -> session.persist(new ClientScopeClientMappingEntity(client.getId(), scope, defaultScope)));
        }
        // The user's name is "service-account-" plus the clientId, lowercased by newUser, and the
        // user is linked back to the client's id.
        if (client.isServiceAccountsEnabled()) {
            Models.newUser(realm, "service-account-" + client.getClientId()).setServiceAccountClientLink(client.getId());
        }
        return client;
    }

    /** Adds a client scope to the realm from its representation (name, description, protocol, attributes, protocolMappers). */
    @SuppressWarnings("unchecked")
    public static ClientScopeEntity addScope(RealmEntity realm, Map<String, Object> rep) {
        // Same steps as addClient without its defaults; the mappers get the scope's id and no
        // client id.
        ClientScopeEntity scope = Models.JSON.convertValue(rep, ClientScopeEntity.class);
        scope.setId(rep.get("id") instanceof String id ? id : UUID.randomUUID().toString());
        scope.setRealmId(realm.getId());
        Models.session().persist(scope);
        ((Map<String, String>) rep.getOrDefault("attributes", Map.of()))
                .forEach((key, value) -> Models.session().persist(new ClientScopeAttributeEntity(scope, key, value)));
        mappers(rep, null, scope.getId());
        return scope;
    }

    /** The realm's client scope of that name. */
    public static ClientScopeEntity scope(RealmEntity realm, String name) {
        // getSingleResult throws NoResultException when no scope has the name and
        // NonUniqueResultException when several do.
        return Models.session().createQuery("from ClientScopeEntity where realmId = :realm and name = :name", ClientScopeEntity.class)
                .setParameter("realm", realm.getId()).setParameter("name", name).getSingleResult();
    }

    /**
     * The clients through which a realm is administered: its realm-management client (its
     * realm-admin role holding all the others) and, in master, a "<realm>-realm" client whose roles
     * master's admin role holds; master has master-realm and the realm roles admin and create-realm.
     */
    private static void adminClients(RealmEntity realm, List<String> roles, Map<String, List<String>> composites) {
        // For master the realm is its own master; otherwise master is looked up, and when it is
        // absent no admin clients are made.
        RealmEntity master = realm.getName().equals(MASTER) ? realm : Models.session()
                .createQuery("from RealmEntity where name = :name", RealmEntity.class).setParameter("name", MASTER).uniqueResult();
        if (master == null) {
            return;
        }
        // admin and create-realm are made when master has no admin role, as on its own creation;
        // later realms reuse that admin.
        RoleEntity admin = Models.role(master.getId(), null, "admin");
        if (admin == null) {
            admin = role(master, null, Map.of("name", "admin", "description", "${role_admin}"));
            role(master, null, Map.of("name", "create-realm", "description", "${role_create-realm}"));
        }
        // Realm "acme" gets client "acme-realm" in master, and master itself gets "master-realm".
        ClientEntity masterClient = adminClient(master, realm.getName() + "-realm", roles, composites);
        // admin gains every role of that client, so master's admin role holds the new realm's
        // admin roles.
        admin.getCompositeRoles().addAll(Models.session().createQuery("from RoleEntity where clientId = :client", RoleEntity.class)
                .setParameter("client", masterClient.getId()).list());
        // Records the master-side client on the realm, master included.
        realm.setMasterAdminClient(masterClient.getId());
        if (realm != master) {
            // realm-admin is made after adminClient, so it is not among the listed roles; it then
            // holds each listed role of realm-management.
            ClientEntity management = adminClient(realm, "realm-management", roles, composites);
            RoleEntity realmAdmin = role(realm, management, Map.of("name", "realm-admin", "description", "${role_realm-admin}"));
            for (String name : roles) {
                realmAdmin.getCompositeRoles().add(Models.role(realm.getId(), management.getId(), name));
            }
        }
    }

    private static ClientEntity adminClient(RealmEntity realm, String clientId, List<String> roles, Map<String, List<String>> composites) {
        // Goes through addClient, so this bearer-only client also gets the realm's default scope
        // mappings.
        ClientEntity client = addClient(realm, Map.of("clientId", clientId, "name", clientId, "bearerOnly", true));
        // Descriptions are message placeholders: a role named foo gets "${role_foo}".
        roles.forEach(name -> role(realm, client, Map.of("name", name, "description", "${role_" + name + "}")));
        // Both parent and child are looked up by name within this client, so both have to be among
        // the roles made just above.
        composites.forEach((name, children) -> children.forEach(child -> Models.role(realm.getId(), client.getId(), name)
                .getCompositeRoles().add(Models.role(realm.getId(), client.getId(), child))));
        return client;
    }

    /** Makes a realm role (client null) or a client's role from its representation's name and description. */
    public static RoleEntity role(RealmEntity realm, ClientEntity client, Map<String, Object> rep) {
        // Each role gets a random id; realmId is set for client roles too, and clientRole tells
        // whether a client was given.
        RoleEntity role = new RoleEntity();
        role.setId(UUID.randomUUID().toString());
        role.setName((String) rep.get("name"));
        role.setDescription((String) rep.get("description"));
        role.setRealmId(realm.getId());
        role.setClientRole(client != null);
        role.setClientId(client == null ? null : client.getId());
        Models.session().persist(role);
        return role;
    }

    @SuppressWarnings("unchecked")
    private static void composites(RealmEntity realm, RoleEntity role, Map<String, Object> rep) {
        // "realm" lists realm role names; "client" maps a clientId to names of that client's
        // roles.
        Map<String, Object> composites = (Map<String, Object>) rep.getOrDefault("composites", Map.of());
        for (String name : (List<String>) composites.getOrDefault("realm", List.of())) {
            role.getCompositeRoles().add(Models.role(realm.getId(), null, name));
        }
        ((Map<String, List<String>>) composites.getOrDefault("client", Map.of())).forEach((clientId, names) -> names.forEach(name ->
                role.getCompositeRoles().add(Models.role(realm.getId(), Models.client(realm, clientId).getId(), name))));
    }

    @SuppressWarnings("unchecked")
    private static void mappers(Map<String, Object> owner, String clientId, String scopeId) {
        // Each mapper gets a fresh random id whatever the representation holds, and belongs to
        // either the client or the scope, the other id left null.
        for (Map<String, Object> mapper : (List<Map<String, Object>>) owner.getOrDefault("protocolMappers", List.of())) {
            ProtocolMapperEntity entity = Models.JSON.convertValue(mapper, ProtocolMapperEntity.class);
            entity.setId(UUID.randomUUID().toString());
            entity.setClientId(clientId);
            entity.setClientScopeId(scopeId);
            Models.session().persist(entity);
        }
    }

    /**
     * Base order is kept, an item of over replaces the base item with the same key in place, and
     * new items are appended; items lacking the key all share the null key, so only the last of
     * them survives.
     */
    private static List<Map<String, Object>> merge(List<Map<String, Object>> base, List<Map<String, Object>> over, String key) {
        Map<Object, Map<String, Object>> merged = new LinkedHashMap<>();
        base.forEach(item -> merged.put(item.get(key), item));
        over.forEach(item -> merged.put(item.get(key), item));
        return new ArrayList<>(merged.values());
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> defaults(String name) {
        try (InputStream in = RealmSetup.class.getClassLoader().getResourceAsStream("META-INF/realm-defaults.json")) {
            // The file is read on each call and "${realm}" is replaced in the raw text before
            // parsing, so the name lands in every string that uses it.
            return Models.JSON.readValue(new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("${realm}", name), Map.class);
        } catch (IOException e) {
            // An unreadable or malformed defaults file stops realm creation as
            // IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
