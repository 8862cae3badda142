package org.keycloak.authentication;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.function.Function;

import org.hibernate.Session;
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
     * Makes the representation's authenticationFlows (with their authenticationExecutions, a
     * sub-flow named by flowAlias) and requiredActions, and binds the realm's flows, which the
     * representation names by alias (browserFlow, registrationFlow...), by their ids.
     */
    @SuppressWarnings("unchecked")
    public static void create(RealmEntity realm, Map<String, Object> rep) {
        Session session = Models.session();
        Map<String, String> ids = new HashMap<>();
        List<Map<String, Object>> flows = (List<Map<String, Object>>) rep.getOrDefault("authenticationFlows", List.of());
        for (Map<String, Object> flow : flows) {
            AuthenticationFlowEntity entity = Models.JSON.convertValue(flow, AuthenticationFlowEntity.class);
            entity.setId(UUID.randomUUID().toString());
            entity.setRealmId(realm.getId());
            session.persist(entity);
            ids.put(entity.getAlias(), entity.getId());
        }
        for (Map<String, Object> flow : flows) {
            for (Map<String, Object> execution : (List<Map<String, Object>>) flow.getOrDefault("authenticationExecutions", List.of())) {
                AuthenticationExecutionEntity entity = Models.JSON.convertValue(execution, AuthenticationExecutionEntity.class);
                entity.setId(UUID.randomUUID().toString());
                entity.setRealmId(realm.getId());
                entity.setFlowId(ids.get((String) flow.get("alias")));
                entity.setSubFlowId(ids.get((String) execution.get("flowAlias")));
                session.persist(entity);
            }
        }
        for (Map<String, Object> action : (List<Map<String, Object>>) rep.getOrDefault("requiredActions", List.of())) {
            RequiredActionProviderEntity entity = Models.JSON.convertValue(action, RequiredActionProviderEntity.class);
            entity.setId(UUID.randomUUID().toString());
            entity.setRealmId(realm.getId());
            session.persist(entity);
        }
        bind(realm::getBrowserFlow, realm::setBrowserFlow, ids::get);
        bind(realm::getRegistrationFlow, realm::setRegistrationFlow, ids::get);
        bind(realm::getDirectGrantFlow, realm::setDirectGrantFlow, ids::get);
        bind(realm::getResetCredentialsFlow, realm::setResetCredentialsFlow, ids::get);
        bind(realm::getClientAuthenticationFlow, realm::setClientAuthenticationFlow, ids::get);
        bind(realm::getDockerAuthenticationFlow, realm::setDockerAuthenticationFlow, ids::get);
        bind(realm::getFirstBrokerLoginFlow, realm::setFirstBrokerLoginFlow, ids::get);
    }

    private static void bind(java.util.function.Supplier<String> alias, Consumer<String> set, Function<String, String> id) {
        set.accept(alias.get() == null ? null : id.apply(alias.get()));
    }
}
