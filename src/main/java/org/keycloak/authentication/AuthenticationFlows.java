/*
 * Creates a realm's authentication flows, their executions and the realm's required actions from a
 * representation map, and looks up flows and their ordered steps. create works in two passes. It
 * first persists every flow so that each alias has a generated id, then persists the executions
 * with flowId and subFlowId resolved through those ids, which lets a step name a sub-flow listed
 * after it. Finally browserFlow, which holds an alias on entry, is replaced by that flow's id.
 */
package org.keycloak.authentication;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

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

    /** Makes the representation's authenticationFlows (sub-flows by flowAlias) and requiredActions; binds browserFlow (an alias). */
    @SuppressWarnings("unchecked")
    public static void create(RealmEntity realm, Map<String, Object> rep) {
        Map<String, String> ids = new HashMap<>();
        List<Map<String, Object>> flows = (List<Map<String, Object>>) rep.getOrDefault("authenticationFlows", List.of());
        // Every alias named by some execution's flowAlias is a sub-flow and gets topLevel false.
        // Each flow must carry an authenticationExecutions list, because both passes read it.
        Set<Object> steps = flows.stream().flatMap(f -> ((List<Map<String, Object>>) f.get("authenticationExecutions")).stream())
                .map(e -> e.get("flowAlias")).collect(Collectors.toSet());
        for (Map<String, Object> flow : flows) {
            // providerId, builtIn and topLevel are only defaults; the same keys in the flow's
            // representation override them.
            ids.put((String) flow.get("alias"), persist(AuthenticationFlowEntity.class, realm, flow, "providerId", "basic-flow", "builtIn", true,
                    "topLevel", !steps.contains(flow.get("alias"))));
        }
        for (Map<String, Object> flow : flows) {
            List<Map<String, Object>> executions = (List<Map<String, Object>>) flow.get("authenticationExecutions");
            for (int i = 0; i < executions.size(); i++) {
                // The step map is copied, so flowId and subFlowId are added without changing the
                // caller's representation. subFlowId is null when flowAlias is absent or names no
                // flow.
                Map<String, Object> step = new HashMap<>(executions.get(i));
                step.put("flowId", ids.get(flow.get("alias")));
                step.put("subFlowId", ids.get(step.get("flowAlias")));
                // Priority follows the list position, 10 for the first step and 20 for the second,
                // unless the step carries its own priority.
                persist(AuthenticationExecutionEntity.class, realm, step, "priority", i * 10 + 10);
            }
        }
        List<Map<String, Object>> actions = (List<Map<String, Object>>) rep.getOrDefault("requiredActions", List.of());
        for (int i = 0; i < actions.size(); i++) {
            persist(RequiredActionProviderEntity.class, realm, actions.get(i), "providerId", actions.get(i).get("alias"), "enabled", true,
                    "priority", i * 10 + 10);
        }
        // An alias that matches no flow leaves the realm's browser flow null.
        realm.setBrowserFlow(ids.get(realm.getBrowserFlow()));
    }

    public static AuthenticationFlowEntity flow(String realmId, String alias) {
        return Db.first(AuthenticationFlowEntity.class, "from AuthenticationFlowEntity where realmId = :realm and alias = :alias", "realm", realmId,
                "alias", alias);
    }

    public static List<AuthenticationExecutionEntity> steps(String flowId) {
        return Db.list(AuthenticationExecutionEntity.class, "from AuthenticationExecutionEntity where flowId = :flow order by priority", "flow", flowId);
    }

    /** Stores the representation over the defaults (name, value pairs) as a new entity of the realm; its id. */
    private static String persist(Class<?> type, RealmEntity realm, Map<String, Object> rep, Object... defaults) {
        // The defaults come as name-then-value pairs, so their count must be even. id and realmId
        // are put in last, so the representation cannot override them; the id returned is the
        // generated one.
        Map<String, Object> all = new HashMap<>();
        for (int i = 0; i < defaults.length; i += 2) {
            all.put((String) defaults[i], defaults[i + 1]);
        }
        all.putAll(rep);
        all.putAll(Map.of("id", UUID.randomUUID().toString(), "realmId", realm.getId()));
        Models.session().persist(Models.JSON.convertValue(all, type));
        return (String) all.get("id");
    }
}
