package org.keycloak.authentication;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import org.hibernate.Session;
import org.keycloak.models.jpa.Db;
import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.entities.AuthenticationExecutionEntity;
import org.keycloak.models.jpa.entities.AuthenticationFlowEntity;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.models.jpa.entities.RequiredActionProviderEntity;

/** A realm's authentication flows and required actions, made from its representation. */
public final class AuthenticationFlows {

    private AuthenticationFlows() {
    }

    /**
     * Makes the representation's authenticationFlows (executions name sub-flows by flowAlias) and requiredActions, and binds
     * browserFlow (an alias) by id. Defaults: built-in basic-flow, top level unless a step names it; priorities in order.
     */
    @SuppressWarnings("unchecked")
    public static void create(RealmEntity realm, Map<String, Object> rep) {
        Session session = Models.session();
        Map<String, String> ids = new HashMap<>();
        List<Map<String, Object>> flows = (List<Map<String, Object>>) rep.getOrDefault("authenticationFlows", List.of());
        Set<Object> steps = flows.stream().flatMap(f -> ((List<Map<String, Object>>) f.get("authenticationExecutions")).stream())
                .map(e -> e.get("flowAlias")).collect(Collectors.toSet());
        for (Map<String, Object> flow : flows) {
            AuthenticationFlowEntity entity = Models.JSON.convertValue(with(flow, "providerId", "basic-flow", "builtIn", true,
                    "topLevel", !steps.contains(flow.get("alias"))), AuthenticationFlowEntity.class);
            entity.setId(UUID.randomUUID().toString());
            entity.setRealmId(realm.getId());
            session.persist(entity);
            ids.put(entity.getAlias(), entity.getId());
        }
        for (Map<String, Object> flow : flows) {
            List<Map<String, Object>> executions = (List<Map<String, Object>>) flow.get("authenticationExecutions");
            for (int i = 0; i < executions.size(); i++) {
                AuthenticationExecutionEntity entity = Models.JSON.convertValue(with(executions.get(i), "priority", i * 10 + 10),
                        AuthenticationExecutionEntity.class);
                entity.setId(UUID.randomUUID().toString());
                entity.setRealmId(realm.getId());
                entity.setFlowId(ids.get((String) flow.get("alias")));
                entity.setSubFlowId(ids.get((String) executions.get(i).get("flowAlias")));
                session.persist(entity);
            }
        }
        List<Map<String, Object>> actions = (List<Map<String, Object>>) rep.getOrDefault("requiredActions", List.of());
        for (int i = 0; i < actions.size(); i++) {
            RequiredActionProviderEntity entity = Models.JSON.convertValue(with(actions.get(i), "providerId", actions.get(i).get("alias"),
                    "enabled", true, "priority", i * 10 + 10), RequiredActionProviderEntity.class);
            entity.setId(UUID.randomUUID().toString());
            entity.setRealmId(realm.getId());
            session.persist(entity);
        }
        realm.setBrowserFlow(ids.get(realm.getBrowserFlow()));
    }

    public static AuthenticationFlowEntity flow(String realmId, String alias) {
        return Db.first(AuthenticationFlowEntity.class, "from AuthenticationFlowEntity where realmId = :realm and alias = :alias", "realm", realmId,
                "alias", alias);
    }

    /** The flow's executions in priority order. */
    public static List<AuthenticationExecutionEntity> steps(String flowId) {
        return Db.list(AuthenticationExecutionEntity.class, "from AuthenticationExecutionEntity where flowId = :flow order by priority", "flow", flowId);
    }

    /** The representation over the defaults (name, value pairs). */
    private static Map<String, Object> with(Map<String, Object> rep, Object... defaults) {
        Map<String, Object> all = new HashMap<>();
        for (int i = 0; i < defaults.length; i += 2) {
            all.put((String) defaults[i], defaults[i + 1]);
        }
        all.putAll(rep);
        return all;
    }
}
