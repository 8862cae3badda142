package org.keycloak.storage.ldap;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Stream;

import javax.naming.AuthenticationException;
import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;
import javax.naming.ldap.InitialLdapContext;
import javax.naming.ldap.Rdn;

import jakarta.ws.rs.core.Response.Status;

import org.jboss.logging.Logger;
import org.keycloak.models.jpa.Db;
import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.entities.ComponentConfigEntity;
import org.keycloak.models.jpa.entities.ComponentEntity;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.models.jpa.entities.UserAttributeEntity;
import org.keycloak.models.jpa.entities.UserEntity;
import org.keycloak.services.ErrorResponse;

/**
 * LDAP user federation through JNDI: "ldap" user-storage components with mapper sub-components. A user
 * the realm lacks is imported from them, linked; a linked user's password is checked by a bind.
 */
public final class LdapStorage {

    public static final String PROVIDER_TYPE = "org.keycloak.storage.UserStorageProvider";
    public static final String MAPPER_TYPE = "org.keycloak.storage.ldap.mappers.LDAPStorageMapper";
    private static final Logger LOG = Logger.getLogger(LdapStorage.class);
    /** The mapper types a provider offers, with their config keys. */
    public static final Map<String, List<Map<String, Object>>> SUBCOMPONENTS = Map.of(MAPPER_TYPE, Arrays.stream(new String[] {
        "user-attribute-ldap-mapper user.model.attribute ldap.attribute read.only", "full-name-ldap-mapper ldap.full.name.attribute read.only",
        "group-ldap-mapper groups.dn group.name.ldap.attribute group.object.classes membership.ldap.attribute groups.ldap.filter",
        "role-ldap-mapper roles.dn role.name.ldap.attribute role.object.classes membership.ldap.attribute roles.ldap.filter"})
            .map(line -> line.split(" ")).map(words -> Map.<String, Object>of("id", words[0], "properties", Arrays.stream(words).skip(1)
                    .map(key -> Map.of("name", key, "label", key)).toList())).toList());

    private LdapStorage() {
    }

    /** Work on a connection, which is closed after. */
    public interface Work<T> {
        T run(DirContext ctx) throws NamingException;
    }

    /** An ldap provider or a mapper: its component and config (first values). */
    public record Provider(ComponentEntity component, Map<String, String> config) {

        Provider(ComponentEntity component) {
            this(component, new HashMap<>());
            // Config rows come in id order and putIfAbsent keeps the first, so a key stored with
            // several values maps to the value with the lowest id.
            Db.list(ComponentConfigEntity.class, "from ComponentConfigEntity where component.id = :id order by id", "id", component.getId())
                    .forEach(entry -> config.putIfAbsent(entry.getName(), entry.getValue()));
        }

        public String get(String key, String fallback) {
            String value = config.get(key);
            // Blank counts as unset and set values are trimmed; direct config.get reads, such as
            // bindDn or enabled, see the raw text.
            return value == null || value.isBlank() ? fallback : value.trim();
        }

        String mode() {
            return get("editMode", "READ_ONLY");
        }

        /** Runs the work bound as the provider's bind DN. */
        public <T> T call(Work<T> work) throws NamingException {
            return LdapStorage.call(config, config.get("bindDn"), config.get("bindCredential"), work);
        }

        public List<Provider> mappers() {
            return Db.list(ComponentEntity.class, "from ComponentEntity where parentId = :id and providerType = :type order by name",
                    "id", component.getId(), "type", MAPPER_TYPE).stream().map(Provider::new).toList();
        }

        String[] classes() {
            return get("userObjectClasses", "inetOrgPerson").split("\\s*,\\s*");
        }

        public String username() {
            return get("usernameLDAPAttribute", "uid");
        }

        /** The entries under the users DN of the user object classes that match the condition (JNDI filter arguments). */
        public List<SearchResult> users(DirContext ctx, String condition, Object... args) throws NamingException {
            // With defaults and condition "(uid={0})" the filter is
            // "(&(objectClass=inetOrgPerson)(uid={0}))". JNDI fills {0} from args with filter
            // escaping. A searchScope of "1" means one level; anything else means subtree.
            return search(ctx, get("usersDn", ""), "(&(objectClass=" + String.join(")(objectClass=", classes()) + ")" + get("customUserSearchFilter", "")
                    + condition + ")", "1".equals(config.get("searchScope")), args);
        }

        /** The entry of the user of that username, or null. */
        public SearchResult user(DirContext ctx, String username) throws NamingException {
            List<SearchResult> found = users(ctx, "(" + username() + "={0})", username);
            return found.isEmpty() ? null : found.get(0);
        }
    }

    /** The realm's enabled ldap providers. */
    public static List<Provider> providers(RealmEntity realm) {
        return Db.list(String.class, "select id from ComponentEntity where realmId = :realm and providerId = 'ldap' order by name", "realm", realm.getId())
                .stream().map(LdapStorage::provider).filter(Objects::nonNull).toList();
    }

    /** The enabled ldap provider of that id, or null when there is none. */
    public static Provider provider(String id) {
        ComponentEntity component = id == null ? null : Models.session().get(ComponentEntity.class, id);
        Provider provider = component == null || !"ldap".equals(component.getProviderId()) || !PROVIDER_TYPE.equals(component.getProviderType()) ? null
                : new Provider(component);
        // Only the exact text "false" disables; a missing or any other value counts as enabled.
        return provider == null || "false".equals(provider.config.get("enabled")) ? null : provider;
    }

    /** The mappers a new ldap provider gets: username, first name, last name and email. */
    public static List<Map<String, Object>> mappers(ComponentEntity component) {
        Provider provider = provider(component.getId());
        // The username mapper reads the provider's username attribute (uid by default); the other
        // three use givenName, sn and mail.
        return provider == null ? List.of() : Stream.of(new String[][] {{"username", "username", provider.username()}, {"first name", "firstName", "givenName"},
            {"last name", "lastName", "sn"}, {"email", "email", "mail"}}).map(m -> Map.of("name", m[0], "parentId", component.getId(), "providerId",
                    "user-attribute-ldap-mapper", "providerType", MAPPER_TYPE, "config", Map.of("user.model.attribute", List.of(m[1]), "ldap.attribute", List.of(m[2]))))
                .toList();
    }

    /** Connects to the config's URL, bound as the DN (anonymously without one), runs the work and closes. */
    public static <T> T call(Map<String, String> config, String dn, String password, Work<T> work) throws NamingException {
        // Map.of rejects null values, hence String.valueOf: a missing URL becomes the text "null",
        // and a missing or non-numeric timeout becomes 10000 ms.
        Hashtable<String, String> env = new Hashtable<>(Map.of(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory",
                Context.PROVIDER_URL, String.valueOf(config.get("connectionUrl")), Context.SECURITY_AUTHENTICATION, "none", "com.sun.jndi.ldap.connect.timeout",
                String.valueOf(config.get("connectionTimeout")).matches("\\d+") ? config.get("connectionTimeout") : "10000"));
        // With authType "none", a configured DN is ignored and the bind is anonymous.
        if (dn != null && !dn.isEmpty() && !"none".equals(config.get("authType"))) {
            // A DN with an empty password is refused before connecting. LDAP treats such a simple
            // bind as unauthenticated, which many servers accept, so verify could pass with an
            // empty password.
            if (password == null || password.isEmpty()) {
                throw new AuthenticationException("No bind credential");
            }
            env.putAll(Map.of(Context.SECURITY_AUTHENTICATION, "simple", Context.SECURITY_PRINCIPAL, dn, Context.SECURITY_CREDENTIALS, password));
        }
        DirContext ctx = new InitialLdapContext(env, null);
        // The context is closed even when the work throws, so results must be read completely
        // inside the work.
        try {
            return work.run(ctx);
        } finally {
            ctx.close();
        }
    }

    /** The entries under the base that match the filter, with their operational attributes. */
    public static List<SearchResult> search(DirContext ctx, String base, String filter, boolean oneLevel, Object... args) throws NamingException {
        // Collections.list reads every result now, so results outlive the context. "*" and "+"
        // request user and operational attributes; the zeros set no count or time limit.
        return Collections.list(ctx.search(base, filter, args, new SearchControls(oneLevel ? SearchControls.ONELEVEL_SCOPE : SearchControls.SUBTREE_SCOPE,
                0, 0, new String[] {"*", "+"}, false, false)));
    }

    /** The attribute's values as strings (none when absent). */
    public static List<String> values(Attributes attributes, String name) {
        Attribute attribute = attributes.get(name);
        return attribute == null ? List.of() : ldap(() -> Collections.list(attribute.getAll())).stream().map(String::valueOf).toList();
    }

    public static String value(Attributes attributes, String name) {
        List<String> values = values(attributes, name);
        return values.isEmpty() ? null : values.get(0);
    }

    /**
     * Imports the realm's directory users of that username (like: whose username holds the term,
     * all for "*"); the first, or null when none (or on an LDAP error, which is logged).
     */
    public static UserEntity lookup(RealmEntity realm, String name, boolean like) {
        UserEntity first = null;
        // For like, stars are dropped: "*jo*" gives "jo", and "*" gives "". An empty term drops
        // the username condition and imports every entry the provider's filter matches.
        String term = name == null ? null : like ? name.replace("*", "").trim() : name;
        for (Provider provider : term == null ? List.<Provider>of() : providers(realm)) {
            try {
                // Example: with uid, like gives "(uid=*{0}*)" and exact gives "(uid={0})".
                String condition = like && term.isEmpty() ? "" : "(" + provider.username() + (like ? "=*{0}*)" : "={0})");
                // Every match is imported, not only the first; the result is the first user
                // imported across all providers.
                for (SearchResult entry : provider.call(ctx -> provider.users(ctx, condition, term))) {
                    UserEntity user = imported(realm, provider, entry.getNameInNamespace(), entry.getAttributes());
                    first = first == null ? user : first;
                }
            } catch (NamingException e) {
                // The error is logged and the next provider is still tried, so partial results can
                // be returned.
                LOG.warnf("LDAP provider %s: %s", provider.component.getName(), e);
            }
        }
        return first;
    }

    /** The realm's user of the entry's username: made and linked to the provider when the realm has none; null without a username. */
    public static UserEntity imported(RealmEntity realm, Provider provider, String dn, Attributes entry) {
        String username = value(entry, provider.username());
        UserEntity user = username == null ? null : Db.first(UserEntity.class, "from UserEntity where realmId = :realm and username = :name",
                "realm", realm.getId(), "name", username.toLowerCase());
        // An existing realm user is returned unchanged: the entry is not applied again and no link
        // is set, even if the user is local or linked elsewhere.
        if (user == null && username != null) {
            user = Models.newUser(realm, username);
            user.setFederationLink(provider.component.getId());
            apply(provider, user, dn, entry);
        }
        return user;
    }

    /** Sets the user's fields and attributes from the entry through the provider's mappers; the user. */
    public static UserEntity apply(Provider provider, UserEntity user, String dn, Attributes entry) {
        for (Provider mapper : provider.mappers()) {
            List<String> values = values(entry, mapper.get("ldap.attribute", mapper.get("ldap.full.name.attribute", "cn")));
            String first = values.isEmpty() ? null : values.get(0), model = mapper.get("user.model.attribute", "username");
            if ("full-name-ldap-mapper".equals(mapper.component.getProviderId()) && first != null) {
                // Splits at the last space: "Ann Marie Lee" gives first name "Ann Marie" and last
                // name "Lee". With no space, the last name is cleared.
                user.setFirstName(first.contains(" ") ? first.substring(0, first.lastIndexOf(' ')) : first);
                user.setLastName(first.contains(" ") ? first.substring(first.lastIndexOf(' ') + 1) : null);
            } else if ("user-attribute-ldap-mapper".equals(mapper.component.getProviderId()) && !model.equals("username")) {
                switch (model) {
                    case "email" -> user.setEmail(first == null ? null : first.toLowerCase());
                    case "firstName" -> user.setFirstName(first);
                    case "lastName" -> user.setLastName(first);
                    default -> attribute(user, model, values);
                }
            }
        }
        // Set after the mappers, so these two names hold the entry's values even if a mapper wrote
        // to them.
        attribute(user, "LDAP_ID", values(entry, provider.get("uuidLDAPAttribute", "entryUUID")));
        attribute(user, "LDAP_ENTRY_DN", List.of(dn));
        return user;
    }

    private static void attribute(UserEntity user, String name, List<String> values) {
        // Delete then insert replaces every value; an empty list leaves the attribute removed.
        Db.execute("delete from UserAttributeEntity where user.id = :user and name = :name", "user", user.getId(), "name", name);
        values.forEach(value -> Models.session().persist(new UserAttributeEntity(user, name, value)));
    }

    /** Whether the password is the user's in the directory of the enabled provider it is linked to. */
    public static boolean verify(UserEntity user, String password) {
        Provider provider = provider(user.getFederationLink());
        try {
            SearchResult entry = provider == null ? null : provider.call(ctx -> provider.user(ctx, user.getUsername()));
            // Binds a second connection as the user's own DN. No entry, an empty password or any
            // LDAP error, bind failure included, gives false.
            return entry != null && call(provider.config, entry.getNameInNamespace(), password, ctx -> true);
        } catch (NamingException e) {
            return false;
        }
    }

    /** Writes a linked user's password to a writable directory (true); refused (400) by a read-only one; false: it stays local. */
    public static boolean password(UserEntity user, String password) {
        Provider provider = provider(user.getFederationLink());
        // Only READ_ONLY refuses. WRITABLE writes, and any other mode makes write return false, so
        // the password stays local.
        if (provider != null && provider.mode().equals("READ_ONLY")) {
            throw ErrorResponse.exception("The user is read only in LDAP", Status.BAD_REQUEST);
        }
        return write(user, provider, DirContext.REPLACE_ATTRIBUTE, new BasicAttributes("userPassword", password));
    }

    /** Sends a linked user's mapped fields to a writable directory. */
    public static void update(UserEntity user) {
        Provider provider = provider(user.getFederationLink());
        write(user, provider, DirContext.REPLACE_ATTRIBUTE, provider == null ? null : attributes(provider, user));
    }

    /** Deletes a linked user's entry from a writable directory. */
    public static void delete(UserEntity user) {
        // -1 is write's own delete marker, not a DirContext operation code.
        write(user, provider(user.getFederationLink()), -1, null);
    }

    /** Creates the new user's entry in the realm's first writable provider that syncs registrations, and links the user to it. */
    public static void register(RealmEntity realm, UserEntity user) {
        for (Provider provider : providers(realm)) {
            // The first qualifying provider in name order wins; only the exact text "true" enables
            // syncing.
            if (provider.mode().equals("WRITABLE") && "true".equals(provider.config.get("syncRegistrations"))) {
                Attributes attributes = attributes(provider, user);
                BasicAttribute classes = new BasicAttribute("objectClass");
                Arrays.stream(provider.classes()).forEach(classes::add);
                String rdn = provider.get("rdnLDAPAttribute", provider.username());
                for (Attribute attribute : List.of(classes, new BasicAttribute(provider.username(), user.getUsername()),
                        new BasicAttribute(rdn, user.getUsername()), new BasicAttribute("cn", user.getUsername()), new BasicAttribute("sn", " "))) {
                    // Mapper values win: each of these is added only when no attribute with that
                    // ID, ignoring case, is present. Because attributes() dropped the RDN and
                    // username attributes, those always take the username. inetOrgPerson requires
                    // cn and sn, hence the single space in sn.
                    attributes.put(attributes.get(attribute.getID()) == null ? attribute : attributes.get(attribute.getID()));
                }
                // DN example: rdn uid, username "a+b" and usersDn "ou=people,dc=x" give
                // "uid=a\+b,ou=people,dc=x". A failure answers 400 and the user stays unlinked.
                ldap(() -> provider.call(ctx -> ctx.createSubcontext(rdn + "=" + Rdn.escapeValue(user.getUsername()) + "," + provider.get("usersDn", ""),
                        attributes)));
                user.setFederationLink(provider.component.getId());
                return;
            }
        }
    }

    /** The user's fields that the provider's writable mappers send, without the entry's RDN and username attributes. */
    private static Attributes attributes(Provider provider, UserEntity user) {
        Attributes attributes = new BasicAttributes(true);
        for (Provider mapper : provider.mappers()) {
            String model = mapper.get("user.model.attribute", "username");
            // Full-name example: first name "Ann" with a null last name gives "Ann"; both null
            // gives "", which the filter below drops.
            List<String> values = "true".equals(mapper.config.get("read.only")) ? List.of()
                    : "full-name-ldap-mapper".equals(mapper.component.getProviderId()) ? List.of((Objects.toString(user.getFirstName(), "") + " "
                            + Objects.toString(user.getLastName(), "")).trim())
                    : switch (model) {
                        case "username" -> List.of();
                        case "email" -> Collections.singletonList(user.getEmail());
                        case "firstName" -> Collections.singletonList(user.getFirstName());
                        case "lastName" -> Collections.singletonList(user.getLastName());
                        default -> Models.attributes(user, model);
                    };
            BasicAttribute attribute = new BasicAttribute(mapper.get("ldap.attribute", mapper.get("ldap.full.name.attribute", "cn")));
            // Null and empty values are dropped, and an attribute left with no values is not sent,
            // so under REPLACE a cleared field keeps its directory value.
            values.stream().filter(v -> v != null && !v.isEmpty()).forEach(attribute::add);
            if (attribute.size() > 0) {
                attributes.put(attribute);
            }
        }
        // The RDN and username attributes are never sent, so update never renames the entry;
        // register adds them back for creation.
        attributes.remove(provider.get("rdnLDAPAttribute", provider.username()));
        attributes.remove(provider.username());
        return attributes;
    }

    /** Changes (operation -1: deletes) the user's entry when the provider is writable; whether it did. */
    private static boolean write(UserEntity user, Provider provider, int operation, Attributes attributes) {
        return provider != null && provider.mode().equals("WRITABLE") && ldap(() -> provider.call(ctx -> {
            SearchResult entry = provider.user(ctx, user.getUsername());
            // The entry is found by the current username; if none is found, nothing changes and
            // the result is false. attributes is null only for delete, which takes the first
            // branch. An empty set skips the modify yet still returns true.
            if (entry != null && operation < 0) {
                ctx.destroySubcontext(entry.getNameInNamespace());
            } else if (entry != null && attributes.size() > 0) {
                ctx.modifyAttributes(entry.getNameInNamespace(), operation, attributes);
            }
            return entry != null;
        }));
    }

    /** A directory call. */
    public interface Call<T> {
        T get() throws NamingException;
    }

    /** The call's value; an LDAP error answers 400 with its message. */
    public static <T> T ldap(Call<T> call) {
        try {
            return call.get();
        } catch (NamingException e) {
            // Only NamingException becomes a 400 carrying its text; other exceptions pass through.
            throw ErrorResponse.exception("LDAP error: " + e, Status.BAD_REQUEST);
        }
    }
}
