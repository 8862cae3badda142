/*
 * Keeps OpenID Connect sessions in the persistent user- and client-session tables and issues and
 * checks tokens for them. Each client session carries a JSON map in its data column; data parses
 * it into a mutable map and setData writes it back, so a change counts only after setData. That
 * map holds the granted scope, the code with its expiry, nonce and PKCE values, and the
 * refresh-token reuse state. startSession opens sessions, createCode hands out "{code}.{session
 * id}", tokenResponse turns a client session into signed tokens through scopes, roles and protocol
 * mappers, check loads the sessions behind a presented token, and endSession and endClientSession
 * delete them.
 */
package org.keycloak.protocol.oidc;

import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import jakarta.ws.rs.WebApplicationException;
import jakarta.ws.rs.core.HttpHeaders;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.UriInfo;

import org.hibernate.Session;
import org.keycloak.events.EventRecorder;
import org.keycloak.models.jpa.Db;
import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.entities.ClientEntity;
import org.keycloak.models.jpa.entities.ClientScopeEntity;
import org.keycloak.models.jpa.entities.ProtocolMapperEntity;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.models.jpa.entities.RoleEntity;
import org.keycloak.models.jpa.entities.UserEntity;
import org.keycloak.models.jpa.session.PersistentClientSessionEntity;
import org.keycloak.models.jpa.session.PersistentUserSessionEntity;
import org.keycloak.organization.Organizations;
import org.keycloak.services.Cors;
import org.keycloak.services.resources.IdentityBrokerService;
import org.keycloak.services.resources.PublicRealmResource;

/** OpenID Connect sessions (persistent session tables), client authentication, codes and tokens. */
public final class TokenManager {

    /**
     * Mappers whose claim name is fixed: the name here is used and any claim.name in their config
     * is ignored.
     */
    private static final Map<String, String> FIXED_CLAIMS = Map.of("oidc-full-name-mapper", "name", "oidc-allowed-origins-mapper", "allowed-origins",
            "oidc-acr-mapper", "acr", "oidc-sub-mapper", "sub");

    private TokenManager() {
    }

    /** A token that passed {@link #check}. */
    public record Checked(Map<String, Object> claims, ClientEntity client, UserEntity user,
            PersistentUserSessionEntity userSession, PersistentClientSessionEntity clientSession) {
    }

    /** An OAuth error answer to throw. */
    public static WebApplicationException error(int status, String error, String description) {
        // Returned, not thrown, so callers write throw error(...); the body is the OAuth JSON
        // object with error and error_description.
        return new WebApplicationException(Response.status(status).type(MediaType.APPLICATION_JSON)
                .entity(Models.JSON.createObjectNode().put("error", error).put("error_description", description)).build());
    }

    public static int now() {
        // Whole seconds since the epoch, the unit of the timestamps and expiries this class
        // stores.
        return (int) (System.currentTimeMillis() / 1000);
    }

    /** The client that sent the request: by HTTP Basic, by client_id and client_secret, or a public one by client_id. */
    public static ClientEntity authenticateClient(RealmEntity realm, String authorization, String clientId, String secret) {
        // An HTTP Basic header, its scheme matched case-insensitively, overrides the form's
        // client_id and client_secret.
        if (authorization != null && authorization.regionMatches(true, 0, "Basic ", 0, 6)) {
            // Splits at the first colon and URL-decodes both halves: "my%20app:s%3Acret" yields
            // client id "my app" and secret "s:cret"; a header without a colon leaves the secret
            // null.
            String[] pair = new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8).split(":", 2);
            clientId = URLDecoder.decode(pair[0], StandardCharsets.UTF_8);
            secret = pair.length > 1 ? URLDecoder.decode(pair[1], StandardCharsets.UTF_8) : null;
        }
        if (clientId == null || clientId.isEmpty()) {
            throw error(401, "invalid_client", "Missing client_id parameter");
        }
        ClientEntity client = Models.client(realm, clientId);
        // Public clients pass on the client id alone; confidential ones need the exact secret,
        // compared by MessageDigest.isEqual, whose running time does not depend on where the bytes
        // differ. Unknown, disabled and bearer-only clients get the same message as a wrong
        // secret.
        if (client == null || !client.isEnabled() || client.isBearerOnly() || !client.isPublicClient() && (secret == null
                || !MessageDigest.isEqual(secret.getBytes(StandardCharsets.UTF_8), client.getSecret().getBytes(StandardCharsets.UTF_8)))) {
            throw error(401, "invalid_client", "Invalid client or Invalid client credentials");
        }
        return client;
    }

    /** A new user session (offline or not) with the client's session in it, granted that scope. */
    public static PersistentClientSessionEntity startSession(RealmEntity realm, UserEntity user, ClientEntity client, String scope, boolean offline) {
        // The user session is persisted first, since the client session stores its id.
        PersistentUserSessionEntity userSession = new PersistentUserSessionEntity();
        userSession.setId(Tokens.id());
        userSession.setRealmId(realm.getId());
        userSession.setUserId(user.getId());
        userSession.setCreatedOn(now());
        userSession.setLastSessionRefresh(now());
        userSession.setOffline(offline);
        Models.session().persist(userSession);
        PersistentClientSessionEntity clientSession = new PersistentClientSessionEntity();
        clientSession.setId(Tokens.id());
        clientSession.setUserSessionId(userSession.getId());
        clientSession.setClientId(client.getId());
        clientSession.setTimestamp(now());
        clientSession.setOffline(offline);
        // The data starts as the granted scope alone, empty when none was asked.
        setData(clientSession, Map.of("scope", scope == null ? "" : scope));
        Models.session().persist(clientSession);
        return clientSession;
    }

    /** A code for the client session, exchanged once within the access code lifespan. */
    public static String createCode(RealmEntity realm, PersistentClientSessionEntity clientSession, String redirectUri, String nonce,
            String codeChallenge, String codeChallengeMethod) {
        // Reads the current data so other entries stay; a previous code of the same session is
        // replaced and can no longer be exchanged.
        Map<String, Object> data = data(clientSession);
        String code = Tokens.id();
        data.put("code", code);
        // e.g. now 1000 and a 60-second lifespan store 1060.
        data.put("codeExpires", now() + realm.getAccessCodeLifespan());
        data.put("redirectUri", redirectUri);
        data.put("nonce", nonce);
        data.put("codeChallenge", codeChallenge);
        data.put("codeChallengeMethod", codeChallengeMethod);
        setData(clientSession, data);
        // The session id after the dot lets the code alone find its session.
        return code + "." + clientSession.getId();
    }

    @SuppressWarnings("unchecked")
    public static Map<String, Object> data(PersistentClientSessionEntity clientSession) {
        try {
            // A session without data yields a new empty map; JSON numbers come back as Integer or
            // Long, so callers read them through Number.
            return clientSession.getData() == null ? new HashMap<>() : Models.JSON.readValue(clientSession.getData(), Map.class);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void setData(PersistentClientSessionEntity clientSession, Map<String, Object> data) {
        try {
            clientSession.setData(Models.JSON.writeValueAsString(data));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Ends a user session with all its client sessions. */
    public static void endSession(String userSessionId) {
        // For each client session whose client still exists, both the back-channel and the SAML
        // logout senders are called, then a LOGOUT event is recorded for the session's realm.
        PersistentUserSessionEntity ended = Models.session().get(PersistentUserSessionEntity.class, userSessionId);
        if (ended != null) {
            for (PersistentClientSessionEntity session : Db.list(PersistentClientSessionEntity.class,
                    "from PersistentClientSessionEntity where userSessionId = :id", "id", userSessionId)) {
                ClientEntity client = Models.session().get(ClientEntity.class, session.getClientId());
                if (client != null) {
                    IdentityBrokerService.sendLogoutToken(ended, client);
                    org.keycloak.protocol.saml.SamlService.sendLogoutRequest(session, client);
                }
            }
            EventRecorder.record(Models.session().get(RealmEntity.class, ended.getRealmId()), "LOGOUT", null, ended.getUserId(), userSessionId, null, null, Map.of());
        }
        // Runs even when the user session was not found; client rows go before the user session
        // they point to.
        Db.execute("delete from PersistentClientSessionEntity where userSessionId = :id", "id", userSessionId);
        Db.execute("delete from PersistentUserSessionEntity where id = :id", "id", userSessionId);
    }

    /** Ends a client's session; the user session ends with its last client session. */
    public static void endClientSession(PersistentClientSessionEntity clientSession) {
        Models.session().remove(clientSession);
        // When no client session is left for the user session, endSession removes it and records
        // the logout.
        if (Db.count("from PersistentClientSessionEntity where userSessionId = :id", "id", clientSession.getUserSessionId()) == 0) {
            endSession(clientSession.getUserSessionId());
        }
    }

    /** When the user session ends unless refreshed. */
    public static int expiry(RealmEntity realm, PersistentUserSessionEntity userSession) {
        // Offline sessions expire only by idleness; online ones at the earlier of idle timeout and
        // max lifespan: created 0, refreshed 1000, idle 1800, max 36000 gives min(2800, 36000) =
        // 2800.
        return userSession.isOffline() ? userSession.getLastSessionRefresh() + realm.getOfflineSessionIdleTimeout()
                : Math.min(userSession.getLastSessionRefresh() + realm.getSsoSessionIdleTimeout(), userSession.getCreatedOn() + realm.getSsoSessionMaxLifespan());
    }

    /** A token the realm signed with live sessions, user and client; InvalidTokenException otherwise. */
    public static Checked check(RealmEntity realm, String token) {
        // Signature and token checks come first; the claims sid and azp then name the user session
        // and the client.
        Map<String, Object> claims = Tokens.verify(realm, token);
        PersistentUserSessionEntity userSession = claims.get("sid") instanceof String sid ? Models.session().get(PersistentUserSessionEntity.class, sid) : null;
        ClientEntity client = claims.get("azp") instanceof String azp ? Models.client(realm, azp) : null;
        // The client session must pair that user session with that client; any missing link leaves
        // user null.
        PersistentClientSessionEntity clientSession = userSession == null || client == null ? null : Db.first(PersistentClientSessionEntity.class,
                "from PersistentClientSessionEntity where userSessionId = :session and clientId = :client", "session", userSession.getId(), "client", client.getId());
        UserEntity user = clientSession == null ? null : Models.session().get(UserEntity.class, userSession.getUserId());
        // A non-null user implies that user session, client and client session all exist, which
        // lets the later terms dereference them.
        if (user == null || expiry(realm, userSession) < now() || !user.isEnabled() || !client.isEnabled()) {
            throw new Tokens.InvalidTokenException("Session not active");
        }
        return new Checked(claims, client, user, userSession, clientSession);
    }

    /** The client's default scopes and the optional ones asked for. */
    public static List<ClientScopeEntity> scopes(ClientEntity client, String scope) {
        // Optional scopes match by name from the whitespace-split scope string, e.g. "openid
        // email" asks for openid and email; default scopes come whatever was asked.
        return Db.list(ClientScopeEntity.class, "select s from ClientScopeEntity s, ClientScopeClientMappingEntity m where m.scopeId = s.id"
                + " and m.clientId = :client and (m.defaultScope = true or s.name in :asked)", "client", client.getId(),
                "asked", scope == null ? List.of() : List.of(scope.trim().split("\\s+")));
    }

    /** The scope claim: openid when asked, and the scopes included in the token scope. */
    public static String scopeClaim(String asked, List<ClientScopeEntity> scopes) {
        Set<String> names = new LinkedHashSet<>();
        // openid comes from the request and is put first, which the startsWith("openid") check in
        // tokenResponse relies on.
        if (asked != null && List.of(asked.split("\\s+")).contains("openid")) {
            names.add("openid");
        }
        for (ClientScopeEntity scope : scopes) {
            // A scope is left out only when its include.in.token.scope attribute is exactly
            // "false"; a missing attribute counts as included.
            if (!"false".equals(Db.first(String.class, "select a.value from ClientScopeAttributeEntity a where a.clientScope.id = :scope"
                    + " and a.name = 'include.in.token.scope'", "scope", scope.getId()))) {
                names.add(scope.getName());
            }
        }
        // Space-joined in insertion order, with duplicates dropped by the set.
        return String.join(" ", names);
    }

    /** The user's roles the client may see (all with full scope). */
    public static Set<RoleEntity> roles(UserEntity user, ClientEntity client, List<ClientScopeEntity> scopes) {
        Set<RoleEntity> roles = Models.roles(user);
        if (!client.isFullScopeAllowed()) {
            // Without full scope the user keeps only roles in the client's or its scopes' role
            // scope, plus the roles defined by the client itself.
            Set<RoleEntity> allowed = scopeRoles(client, scopes);
            roles.removeIf(role -> !allowed.contains(role) && !client.getId().equals(role.getClientId()));
        }
        return roles;
    }

    /** The roles in the client's and its scopes' role scope, with their composites. */
    public static Set<RoleEntity> scopeRoles(ClientEntity client, List<ClientScopeEntity> scopes) {
        List<RoleEntity> scoped = new ArrayList<>(client.getScopeMappings());
        scoped.addAll(Db.list(RoleEntity.class, "select m.role from ClientScopeRoleMappingEntity m where m.clientScope.id in :scopes",
                "scopes", ids(scopes)));
        return Models.expand(scoped);
    }

    /** The claims the client's and its scopes' mappers put into a token of that kind ("access.token.claim", ...). */
    public static Map<String, Object> mappedClaims(UriInfo uriInfo, ClientEntity client, UserEntity user, PersistentUserSessionEntity userSession,
            List<ClientScopeEntity> scopes, String kind) {
        Map<String, Object> claims = new LinkedHashMap<>();
        Set<RoleEntity> roles = roles(user, client, scopes);
        Session session = Models.session();
        // Mappers of the client and of each granted scope; when several write the same claim, the
        // one met later wins.
        for (ProtocolMapperEntity mapper : Db.list(ProtocolMapperEntity.class, "from ProtocolMapperEntity where clientId = :client or clientScopeId in :scopes",
                "client", client.getId(), "scopes", ids(scopes))) {
            Map<String, String> config = mapper.getConfig();
            String type = mapper.getProtocolMapper();
            // The audience resolver ignores the kind setting and acts only for access tokens: the
            // client owning any of the user's kept client roles, other than this client, joins
            // aud.
            if (type.equals("oidc-audience-resolve-mapper")) {
                if (kind.equals("access.token.claim")) {
                    roles.stream().filter(r -> r.getClientId() != null && !r.getClientId().equals(client.getId()))
                            .forEach(r -> audience(claims, session.get(ClientEntity.class, r.getClientId()).getClientId()));
                }
                continue;
            }
            // Every other mapper acts only when its config sets this token kind to "true".
            if (!"true".equals(config.get(kind))) {
                continue;
            }
            String attribute = config.get("user.attribute");
            Object value = switch (type) {
                // String.valueOf keeps a missing user.attribute from failing the switch; it
                // becomes "null" and maps to nothing.
                case "oidc-usermodel-property-mapper" -> switch (String.valueOf(attribute)) {
                    case "username" -> user.getUsername();
                    case "email" -> user.getEmail();
                    case "firstName" -> user.getFirstName();
                    case "lastName" -> user.getLastName();
                    case "emailVerified" -> user.isEmailVerified();
                    default -> null;
                };
                // Multivalued gives the whole list, otherwise the first value or nothing.
                case "oidc-usermodel-attribute-mapper" -> "true".equals(config.get("multivalued")) ? Models.attributes(user, attribute)
                        : Models.attributes(user, attribute).stream().findFirst().orElse(null);
                case "oidc-organization-membership-mapper" -> orNull(Organizations.claim(user));
                // First and last name joined by a space and trimmed: Ann and no last name give
                // Ann; both missing give empty, so no claim.
                case "oidc-full-name-mapper" -> orNull((Objects.toString(user.getFirstName(), "") + " " + Objects.toString(user.getLastName(), "")).trim());
                case "oidc-usermodel-realm-role-mapper" -> roles.stream().filter(r -> !r.isClientRole()).map(RoleEntity::getName).sorted().toList();
                // Writes one claim per client directly: claim.name
                // resource_access.${client_id}.roles and client app nest under
                // resource_access.app.roles; yields null so the shared put below is skipped.
                case "oidc-usermodel-client-role-mapper" -> {
                    Map<String, List<String>> byClient = new TreeMap<>();
                    roles.stream().filter(RoleEntity::isClientRole).forEach(r -> byClient.computeIfAbsent(
                            session.get(ClientEntity.class, r.getClientId()).getClientId(), c -> new ArrayList<>()).add(r.getName()));
                    byClient.forEach((clientId, names) -> put(claims, config.get("claim.name").replace("${client_id}", clientId),
                            names.stream().sorted().toList()));
                    yield null;
                }
                case "oidc-allowed-origins-mapper" -> orNull(webOrigins(client, uriInfo));
                case "oidc-acr-mapper" -> "1";
                case "oidc-sub-mapper" -> user.getId();
                // Only the AUTH_TIME note is served, as the user session's creation second.
                case "oidc-usersessionmodel-note-mapper" -> "AUTH_TIME".equals(config.get("user.session.note")) ? userSession.getCreatedOn() : null;
                case "oidc-hardcoded-claim-mapper" -> config.get("claim.value");
                case "oidc-audience-mapper" -> {
                    String audience = config.get("included.client.audience");
                    // A client audience takes precedence over a custom one; like the client role
                    // mapper it writes directly and yields null.
                    audience(claims, audience != null && !audience.isEmpty() ? audience : config.get("included.custom.audience"));
                    yield null;
                }
                case "oidc-group-membership-mapper" -> Db.list(String.class, "select m.groupId from UserGroupMembershipEntity m where m.user.id = :user",
                        "user", user.getId()).stream().map(g -> path(g, !"false".equals(config.get("full.path")))).sorted().toList();
                default -> null;
            };
            // Fixed names win over claim.name; with neither, the value is dropped.
            String claim = FIXED_CLAIMS.getOrDefault(type, config.get("claim.name"));
            if (value != null && claim != null) {
                String json = config.getOrDefault("jsonType.label", "");
                // String values convert for jsonType.label long, int or boolean: a hardcoded "42"
                // labelled int becomes the Long 42, "true" labelled boolean becomes true; other
                // values go in unchanged.
                put(claims, claim, value instanceof String s && (json.equals("long") || json.equals("int")) ? Long.valueOf(s)
                        : value instanceof String s && json.equals("boolean") ? Boolean.valueOf(s) : value);
            }
        }
        return claims;
    }

    /** A group's path ("/parent/child"), or its name alone. */
    private static String path(String groupId, boolean full) {
        String path = "", id = groupId;
        do {
            // Walks from the group up its parentId chain, prepending each name.
            Object[] group = Db.first(Object[].class, "select g.name, g.parentId from GroupEntity g where g.id = :id", "id", id);
            path = "/" + group[0] + path;
            id = (String) group[1];
        } while (id != null && full);
        return full ? path : path.substring(1);
    }

    private static List<String> ids(List<ClientScopeEntity> scopes) {
        return scopes.stream().map(ClientScopeEntity::getId).toList();
    }

    private static Object orNull(Object value) {
        // Empty strings and empty collections count as no value, so such claims are left out.
        return value instanceof String s && s.isEmpty() || value instanceof Collection<?> c && c.isEmpty() ? null : value;
    }

    @SuppressWarnings("unchecked")
    private static void audience(Map<String, Object> claims, String audience) {
        if (audience != null && !audience.isEmpty()) {
            ((Set<String>) claims.computeIfAbsent("aud", a -> new TreeSet<>())).add(audience);
        }
    }

    /** Puts a claim under its dotted name ("realm_access.roles" nests). */
    @SuppressWarnings("unchecked")
    private static void put(Map<String, Object> claims, String name, Object value) {
        // "realm_access.roles" gives {realm_access: {roles: value}}, reusing a map an earlier
        // claim already made for realm_access.
        String[] path = name.split("\\.");
        Map<String, Object> map = claims;
        for (int i = 0; i < path.length - 1; i++) {
            map = (Map<String, Object>) map.computeIfAbsent(path[i], key -> new LinkedHashMap<>());
        }
        map.put(path[path.length - 1], value);
    }

    /** The token response of a client session: access, ID (openid asked) and refresh tokens. */
    public static Response tokenResponse(UriInfo uriInfo, HttpHeaders headers, RealmEntity realm, ClientEntity client, UserEntity user,
            PersistentClientSessionEntity clientSession, boolean withRefreshToken) {
        PersistentUserSessionEntity userSession = Models.session().get(PersistentUserSessionEntity.class, clientSession.getUserSessionId());
        Map<String, Object> data = data(clientSession);
        String asked = (String) data.get("scope");
        // Scopes and scope claim come from the scope stored when the session started.
        List<ClientScopeEntity> scopes = scopes(client, asked);
        String scope = scopeClaim(asked, scopes);
        int now = now();
        String issuer = PublicRealmResource.url(uriInfo, realm);
        // The access token lives for the realm's access token lifespan from now, independent of
        // the session's expiry.
        Map<String, Object> access = base(issuer, now, now + realm.getAccessTokenLifespan(), user, client, userSession, "Bearer");
        access.put("scope", scope);
        access.putAll(mappedClaims(uriInfo, client, user, userSession, scopes, "access.token.claim"));
        Map<String, Object> response = new LinkedHashMap<>();
        String accessToken = Tokens.sign(realm, access, "RS256");
        response.put("access_token", accessToken);
        response.put("expires_in", realm.getAccessTokenLifespan());
        if (withRefreshToken) {
            // Offline sessions get 0, which means no exp claim and refresh_expires_in 0; others
            // expire with the user session.
            int expires = userSession.isOffline() ? 0 : expiry(realm, userSession);
            Map<String, Object> refresh = base(issuer, now, expires, user, client, userSession, userSession.isOffline() ? "Offline" : "Refresh");
            // The refresh token's audience is the realm's issuer rather than the client, and it is
            // signed with HS512 below.
            refresh.put("aud", issuer);
            refresh.put("scope", scope);
            if (realm.isRevokeRefreshToken()) {
                // "rt" holds the last refresh jti and rtUses how often it was carried over. With
                // max reuse 1: the first issue stores a new jti with 0; the second computes 1,
                // keeps the old jti and stores 1; the third computes 2, which exceeds 1, resets to
                // 0 and stores a new jti.
                int uses = data.get("rt") == null ? 0 : ((Number) data.getOrDefault("rtUses", 0)).intValue() + 1;
                uses = uses > realm.getRefreshTokenMaxReuse() ? 0 : uses;
                if (uses > 0) {
                    refresh.put("jti", data.get("rt"));
                }
                data.put("rt", refresh.get("jti"));
                data.put("rtUses", uses);
                setData(clientSession, data);
            }
            if (expires == 0) {
                refresh.remove("exp");
            }
            response.put("refresh_expires_in", expires == 0 ? 0 : expires - now);
            response.put("refresh_token", Tokens.sign(realm, refresh, "HS512"));
        }
        response.put("token_type", "Bearer");
        // An ID token only when the scope claim starts with openid, which scopeClaim ensures when
        // openid was asked.
        if (scope.startsWith("openid")) {
            Map<String, Object> id = base(issuer, now, now + realm.getAccessTokenLifespan(), user, client, userSession, "ID");
            id.put("aud", client.getClientId());
            // The nonce stored with the code, echoed only when the authorization request had one.
            if (data.get("nonce") != null) {
                id.put("nonce", data.get("nonce"));
            }
            // at_hash ties this ID token to the access token issued with it.
            id.put("at_hash", Tokens.hash(accessToken, true));
            id.putAll(mappedClaims(uriInfo, client, user, userSession, scopes, "id.token.claim"));
            response.put("id_token", Tokens.sign(realm, id, "RS256"));
        }
        response.put("not-before-policy", 0);
        // session_state is the user session id, the same value the tokens carry as sid.
        response.put("session_state", userSession.getId());
        response.put("scope", scope);
        // CORS admits the client's web origins; no-store and no-cache keep the tokens out of
        // caches.
        return Cors.allow(Response.ok(response, MediaType.APPLICATION_JSON), headers, webOrigins(client, uriInfo))
                .header("Cache-Control", "no-store").header("Pragma", "no-cache").build();
    }

    /** The claims every token of a session has: exp, iat, jti, iss, sub, typ, azp, sid. */
    public static Map<String, Object> base(String issuer, int now, int expires, UserEntity user, ClientEntity client,
            PersistentUserSessionEntity userSession, String type) {
        Map<String, Object> claims = new LinkedHashMap<>();
        claims.put("exp", expires);
        claims.put("iat", now);
        claims.put("jti", Tokens.id());
        claims.put("iss", issuer);
        claims.put("sub", user.getId());
        claims.put("typ", type);
        claims.put("azp", client.getClientId());
        claims.put("sid", userSession.getId());
        return claims;
    }

    /** A URL of the client's settings made absolute (relative ones follow its root URL). */
    public static String absolute(ClientEntity client, String url, UriInfo uriInfo) {
        // Base URI without its trailing slash, so replaced placeholders don't produce a double
        // slash.
        String base = uriInfo.getBaseUri().toString().replaceAll("/$", "");
        // A URL starting with / gets the client's root URL, or nothing when unset, in front;
        // ${authBaseUrl} and ${authAdminUrl} both become the server base, e.g. root R and "/cb"
        // give R/cb.
        return (url.startsWith("/") ? Objects.toString(client.getRootUrl(), "") + url : url).replace("${authBaseUrl}", base).replace("${authAdminUrl}", base);
    }

    /** The client's web origins, "+" standing for the origins of its redirect URIs. */
    public static Set<String> webOrigins(ClientEntity client, UriInfo uriInfo) {
        Set<String> origins = new HashSet<>(client.getWebOrigins());
        if (origins.remove("+")) {
            client.getRedirectUris().stream().map(uri -> absolute(client, uri, uriInfo)).filter(uri -> uri.startsWith("http"))
                    .map(uri -> URI.create(uri.replace("*", ""))).forEach(uri -> origins.add(uri.getScheme() + "://" + uri.getRawAuthority()));
        }
        return origins;
    }

    /** Whether the URI matches one of the patterns ("*" at the end matches any rest). */
    public static boolean matches(ClientEntity client, String uri, Collection<String> patterns, UriInfo uriInfo) {
        // Patterns are made absolute first; one ending in * matches by prefix, any other needs the
        // whole URI equal: "/cb*" under root R accepts R/cb?x=1, while "/cb" accepts only R/cb.
        return patterns.stream().map(pattern -> absolute(client, pattern, uriInfo))
                .anyMatch(full -> full.endsWith("*") ? uri.startsWith(full.substring(0, full.length() - 1)) : uri.equals(full));
    }
}
