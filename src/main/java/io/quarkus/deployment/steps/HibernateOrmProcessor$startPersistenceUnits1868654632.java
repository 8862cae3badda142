/*
 * Builds a table at application startup that pairs each persistent entity class name with the name
 * of a ready-made proxy class and the set of interfaces that proxy implements, then starts every
 * persistence unit with that table. deploy allocates a four-slot array and runs deploy_0 and then
 * deploy_1, and that array is the only state the two halves share. deploy_0 creates the
 * PreGeneratedProxies instance and the HashMap, fills most entries and leaves one entry half
 * built. deploy_1 finishes that entry, adds the rest, attaches the map with setProxies, and hands
 * the instance to a HibernateOrmRecorder. The recorder starts the units with a BeanContainer taken
 * from the startup context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.hibernate.orm.runtime.HibernateOrmRecorder;
import io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.TreeSet;

/**
 * Runs as a StartupTask and keeps no fields, so everything it builds lives in locals and in the
 * slot array created for one deploy call. A second call would build a new map and start the units
 * again.
 */
public class HibernateOrmProcessor$startPersistenceUnits1868654632 implements StartupTask {

    /**
     * Entry point. The step name is set on the context before any work, so it is already current
     * while both halves run. deploy_0 must run before deploy_1. deploy_1 reads every slot of the array
     * and casts it without checks. If deploy_0 has not filled the array, deploy_1 gets nulls and
     * fails with a NullPointerException on its first use of the finished holder.
     */
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HibernateOrmProcessor.startPersistenceUnits");
        // A fresh array is made for every call, so two calls never share slots and nothing left
        // over from an earlier run can leak into deploy_1.
        Object[] slots = $quarkus$createArray();
        // Once deploy_0 returns, its locals are gone, and the array is the only route by which
        // deploy_1 reaches the objects it built.
        deploy_0(context, slots);
        deploy_1(context, slots);
    }

    /**
     * First half of the step. It creates the PreGeneratedProxies instance and the definitions map,
     * then registers one holder per entity. It stops partway through the last holder. That holder
     * has its interface set filled but has neither the set attached nor a class name. The holder,
     * its set, the map and the proxies instance are left in slots for deploy_1.
     */
    public void deploy_0(StartupContext context, Object[] slots) {
        // The instance stays untouched in this half and only travels through slot 3. It receives
        // the map in deploy_1 after every entry is in place.
        PreGeneratedProxies proxies = new PreGeneratedProxies();

        // Raw HashMap keyed by the fully qualified entity class name, with that entity's holder as
        // the value. Every key put in the two halves is distinct, so no put replaces an earlier
        // holder. The map ends with 59 entries: 37 completed here, 1 split across the halves and
        // 21 added in deploy_1.
        HashMap proxyDefinitions = new HashMap();

// Every entry follows the same steps. Create a holder, create a one-element TreeSet of interface
// names, attach the set, set the proxy class name, then put the holder under the entity name. The
// blocks differ only in the two strings, so adding an entity means copying a block and changing
// both.
PreGeneratedProxies.ProxyClassDetailsHolder proxyclassHolder__111 = new  PreGeneratedProxies.ProxyClassDetailsHolder();

            // A TreeSet keeps names in natural String order and drops repeats. With the single
            // name added here the order has no effect, but a second interface name would be kept
            // sorted. Adding null would throw NullPointerException.
            TreeSet aCasts__111 = new TreeSet();
            // org.hibernate.proxy.HibernateProxy is the one interface name placed in every
            // holder's set in both halves, including the split holder.
            aCasts__111.add("org.hibernate.proxy.HibernateProxy");
            proxyclassHolder__111 .setProxyInterfaces(aCasts__111);
            // The proxy class name is the entity name, then $HibernateProxy$, then a suffix. Here
            // key ScopeEntity maps to the same name followed by $HibernateProxy$5JbRDEZn. Only the
            // string is stored; this method does not check that a class of that name exists.
            proxyclassHolder__111.setClassName("org.keycloak.authorization.jpa.entities.ScopeEntity$HibernateProxy$5JbRDEZn");

            // The key is the full class name, so two entities with the same simple name in
            // different packages would still get separate entries.
            proxyDefinitions.put("org.keycloak.authorization.jpa.entities.ScopeEntity", proxyclassHolder__111);

PreGeneratedProxies.ProxyClassDetailsHolder proxyclassHolder__222 = new  PreGeneratedProxies.ProxyClassDetailsHolder();

            TreeSet aCasts__222 = new TreeSet();
            aCasts__222.add("org.hibernate.proxy.HibernateProxy");
            proxyclassHolder__222 .setProxyInterfaces(aCasts__222);
            // Traced example: looking up ClientScopeAttributeEntity gives this holder, whose class
            // name ends in $HibernateProxy$QMpXzAFh and whose interface set holds only the
            // HibernateProxy name.
            proxyclassHolder__222.setClassName("org.keycloak.models.jpa.entities.ClientScopeAttributeEntity$HibernateProxy$QMpXzAFh");

            proxyDefinitions.put("org.keycloak.models.jpa.entities.ClientScopeAttributeEntity", proxyclassHolder__222);

PreGeneratedProxies.ProxyClassDetailsHolder proxyclassHolder__333 = new  PreGeneratedProxies.ProxyClassDetailsHolder();

            TreeSet aCasts__333 = new TreeSet();
            aCasts__333.add("org.hibernate.proxy.HibernateProxy");
            proxyclassHolder__333 .setProxyInterfaces(aCasts__333);
            proxyclassHolder__333.setClassName("org.keycloak.models.jpa.entities.GroupEntity$HibernateProxy$WKiMBx9A");

            proxyDefinitions.put("org.keycloak.models.jpa.entities.GroupEntity", proxyclassHolder__333);

PreGeneratedProxies.ProxyClassDetailsHolder proxyclassHolder__444 = new  PreGeneratedProxies.ProxyClassDetailsHolder();

            TreeSet aCasts__444 = new TreeSet();
            aCasts__444.add("org.hibernate.proxy.HibernateProxy");
            proxyclassHolder__444 .setProxyInterfaces(aCasts__444);
            // The proxy name is built from the exact key string, so an entity whose name lacks the
            // usual ending gets its suffix appended to that name unchanged.
            proxyclassHolder__444.setClassName("org.keycloak.storage.jpa.entity.FederatedUser$HibernateProxy$xY4dQvKw");

            // Unlike most keys, this one does not end in Entity. The key is the exact class name
            // string, so no naming pattern can be assumed when entries are looked up.
            proxyDefinitions.put("org.keycloak.storage.jpa.entity.FederatedUser", proxyclassHolder__444);

PreGeneratedProxies.ProxyClassDetailsHolder proxyclassHolder__555 = new  PreGeneratedProxies.ProxyClassDetailsHolder();

            TreeSet aCasts__555 = new TreeSet();
            aCasts__555.add("org.hibernate.proxy.HibernateProxy");
            proxyclassHolder__555 .setProxyInterfaces(aCasts__555);
            proxyclassHolder__555.setClassName("org.keycloak.models.jpa.session.PersistentClientSessionEntity$HibernateProxy$vUCFxJw4");

            // Entities from the session package go into the same single map as those from the
            // entity, storage, authorization and events packages.
            proxyDefinitions.put("org.keycloak.models.jpa.session.PersistentClientSessionEntity", proxyclassHolder__555);

PreGeneratedProxies.ProxyClassDetailsHolder proxyclassHolder__666 = new  PreGeneratedProxies.ProxyClassDetailsHolder();

            TreeSet aCasts__666 = new TreeSet();
            aCasts__666.add("org.hibernate.proxy.HibernateProxy");
            proxyclassHolder__666 .setProxyInterfaces(aCasts__666);
            proxyclassHolder__666.setClassName("org.keycloak.models.jpa.entities.AuthenticationFlowEntity$HibernateProxy$nCYB8lM5");

            proxyDefinitions.put("org.keycloak.models.jpa.entities.AuthenticationFlowEntity", proxyclassHolder__666);

PreGeneratedProxies.ProxyClassDetailsHolder proxyclassHolder__777 = new  PreGeneratedProxies.ProxyClassDetailsHolder();

            TreeSet aCasts__777 = new TreeSet();
            aCasts__777.add("org.hibernate.proxy.HibernateProxy");
            proxyclassHolder__777 .setProxyInterfaces(aCasts__777);
            proxyclassHolder__777.setClassName("org.keycloak.authorization.jpa.entities.ResourceEntity$HibernateProxy$B7EasE6h");

            // The order of these blocks has no effect on lookups by key, and a HashMap's iteration
            // order does not follow insertion order either.
            proxyDefinitions.put("org.keycloak.authorization.jpa.entities.ResourceEntity", proxyclassHolder__777);

PreGeneratedProxies.ProxyClassDetailsHolder proxyclassHolder__888 = new  PreGeneratedProxies.ProxyClassDetailsHolder();

            TreeSet aCasts__888 = new TreeSet();
            aCasts__888.add("org.hibernate.proxy.HibernateProxy");
            proxyclassHolder__888 .setProxyInterfaces(aCasts__888);
            proxyclassHolder__888.setClassName("org.keycloak.storage.jpa.entity.FederatedUserConsentClientScopeEntity$HibernateProxy$TJZiirPr");

            // If a key were put twice, HashMap.put would keep only the later holder and the
            // earlier one would be lost without any error. Every new key therefore has to be
            // unique across both halves.
            proxyDefinitions.put("org.keycloak.storage.jpa.entity.FederatedUserConsentClientScopeEntity", proxyclassHolder__888);

PreGeneratedProxies.ProxyClassDetailsHolder proxyclassHolder__999 = new  PreGeneratedProxies.ProxyClassDetailsHolder();

            TreeSet aCasts__999 = new TreeSet();
            aCasts__999.add("org.hibernate.proxy.HibernateProxy");
            proxyclassHolder__999 .setProxyInterfaces(aCasts__999);
            proxyclassHolder__999.setClassName("org.keycloak.models.jpa.entities.DefaultClientScopeRealmMappingEntity$HibernateProxy$IZuoyiNk");

            proxyDefinitions.put("org.keycloak.models.jpa.entities.DefaultClientScopeRealmMappingEntity", proxyclassHolder__999);

PreGeneratedProxies.ProxyClassDetailsHolder proxyclassHolder__010 = new  PreGeneratedProxies.ProxyClassDetailsHolder();

            TreeSet aCasts__010 = new TreeSet();
            aCasts__010.add("org.hibernate.proxy.HibernateProxy");
            proxyclassHolder__010 .setProxyInterfaces(aCasts__010);
            proxyclassHolder__010.setClassName("org.keycloak.models.jpa.entities.ClientEntity$HibernateProxy$muSRvPYt");

            // ClientEntity and ClientAttributeEntity, added at the end of deploy_1, are separate
            // keys, because the map compares whole strings.
            proxyDefinitions.put("org.keycloak.models.jpa.entities.ClientEntity", proxyclassHolder__010);

PreGeneratedProxies.ProxyClassDetailsHolder proxyclassHolder__110 = new  PreGeneratedProxies.ProxyClassDetailsHolder();

            TreeSet aCasts__110 = new TreeSet();
            aCasts__110.add("org.hibernate.proxy.HibernateProxy");
            proxyclassHolder__110 .setProxyInterfaces(aCasts__110);
            proxyclassHolder__110.setClassName("org.keycloak.models.jpa.entities.IdentityProviderMapperEntity$HibernateProxy$pdGKQ5wL");

            // IdentityProviderMapperEntity and IdentityProviderEntity, added later, share a prefix
            // but remain two entries with two different proxy class names.
            proxyDefinitions.put("org.keycloak.models.jpa.entities.IdentityProviderMapperEntity", proxyclassHolder__110);

PreGeneratedProxies.ProxyClassDetailsHolder proxyclassHolder__120 = new  PreGeneratedProxies.ProxyClassDetailsHolder();

            TreeSet aCasts__120 = new TreeSet();
            aCasts__120.add("org.hibernate.proxy.HibernateProxy");
            proxyclassHolder__120 .setProxyInterfaces(aCasts__120);
            proxyclassHolder__120.setClassName("org.keycloak.models.jpa.entities.RoleAttributeEntity$HibernateProxy$dLRAKatU");

            proxyDefinitions.put("org.keycloak.models.jpa.entities.RoleAttributeEntity", proxyclassHolder__120);

PreGeneratedProxies.ProxyClassDetailsHolder proxyclassHolder__130 = new  PreGeneratedProxies.ProxyClassDetailsHolder();

            TreeSet aCasts__130 = new TreeSet();
            aCasts__130.add("org.hibernate.proxy.HibernateProxy");
            proxyclassHolder__130 .setProxyInterfaces(aCasts__130);
            proxyclassHolder__130.setClassName("org.keycloak.models.jpa.entities.RealmAttributeEntity$HibernateProxy$sCkClEUt");

            proxyDefinitions.put("org.keycloak.models.jpa.entities.RealmAttributeEntity", proxyclassHolder__130);

PreGeneratedProxies.ProxyClassDetailsHolder proxyclassHolder__140 = new  PreGeneratedProxies.ProxyClassDetailsHolder();

            TreeSet aCasts__140 = new TreeSet();
            aCasts__140.add("org.hibernate.proxy.HibernateProxy");
            proxyclassHolder__140 .setProxyInterfaces(aCasts__140);
            proxyclassHolder__140.setClassName("org.keycloak.models.jpa.entities.UserGroupMembershipEntity$HibernateProxy$e7GpEhHX");

            // UserGroupMembershipEntity here and FederatedUserGroupMembershipEntity later sit in
            // different packages and have different names, so each keeps its own holder.
            proxyDefinitions.put("org.keycloak.models.jpa.entities.UserGroupMembershipEntity", proxyclassHolder__140);

PreGeneratedProxies.ProxyClassDetailsHolder proxyclassHolder__150 = new  PreGeneratedProxies.ProxyClassDetailsHolder();

            TreeSet aCasts__150 = new TreeSet();
            aCasts__150.add("org.hibernate.proxy.HibernateProxy");
            proxyclassHolder__150 .setProxyInterfaces(aCasts__150);
            proxyclassHolder__150.setClassName("org.keycloak.storage.jpa.entity.BrokerLinkEntity$HibernateProxy$ZglcHzxT");

            proxyDefinitions.put("org.keycloak.storage.jpa.entity.BrokerLinkEntity", proxyclassHolder__150);

PreGeneratedProxies.ProxyClassDetailsHolder proxyclassHolder__160 = new  PreGeneratedProxies.ProxyClassDetailsHolder();

            TreeSet aCasts__160 = new TreeSet();
            aCasts__160.add("org.hibernate.proxy.HibernateProxy");
            proxyclassHolder__160 .setProxyInterfaces(aCasts__160);
            proxyclassHolder__160.setClassName("org.keycloak.storage.jpa.entity.FederatedUserCredentialEntity$HibernateProxy$ENtY1zcS");

            proxyDefinitions.put("org.keycloak.storage.jpa.entity.FederatedUserCredentialEntity", proxyclassHolder__160);

PreGeneratedProxies.ProxyClassDetailsHolder proxyclassHolder__170 = new  PreGeneratedProxies.ProxyClassDetailsHolder();

            TreeSet aCasts__170 = new TreeSet();
            aCasts__170.add("org.hibernate.proxy.HibernateProxy");
            proxyclassHolder__170 .setProxyInterfaces(aCasts__170);
            proxyclassHolder__170.setClassName("org.keycloak.models.jpa.entities.UserEntity$HibernateProxy$uvWxs3bd");

            // UserEntity and FederatedUser are unrelated keys; neither entry refers to the other.
            proxyDefinitions.put("org.keycloak.models.jpa.entities.UserEntity", proxyclassHolder__170);

PreGeneratedProxies.ProxyClassDetailsHolder proxyclassHolder__180 = new  PreGeneratedProxies.ProxyClassDetailsHolder();

            TreeSet aCasts__180 = new TreeSet();
            aCasts__180.add("org.hibernate.proxy.HibernateProxy");
            proxyclassHolder__180 .setProxyInterfaces(aCasts__180);
            proxyclassHolder__180.setClassName("org.keycloak.storage.jpa.entity.FederatedUserAttributeEntity$HibernateProxy$6YpPfP64");

            proxyDefinitions.put("org.keycloak.storage.jpa.entity.FederatedUserAttributeEntity", proxyclassHolder__180);

PreGeneratedProxies.ProxyClassDetailsHolder proxyclassHolder__190 = new  PreGeneratedProxies.ProxyClassDetailsHolder();

            TreeSet aCasts__190 = new TreeSet();
            aCasts__190.add("org.hibernate.proxy.HibernateProxy");
            proxyclassHolder__190 .setProxyInterfaces(aCasts__190);
            proxyclassHolder__190.setClassName("org.keycloak.models.jpa.entities.ComponentEntity$HibernateProxy$FFb1ulZb");

            // ComponentEntity and ComponentConfigEntity, added in deploy_1, each get their own
            // holder and their own interface set.
            proxyDefinitions.put("org.keycloak.models.jpa.entities.ComponentEntity", proxyclassHolder__190);

PreGeneratedProxies.ProxyClassDetailsHolder proxyclassHolder__200 = new  PreGeneratedProxies.ProxyClassDetailsHolder();

            TreeSet aCasts__200 = new TreeSet();
            aCasts__200.add("org.hibernate.proxy.HibernateProxy");
            proxyclassHolder__200 .setProxyInterfaces(aCasts__200);
            proxyclassHolder__200.setClassName("org.keycloak.events.jpa.EventEntity$HibernateProxy$o09MRAcA");

            // An entity from the events package goes into the same map; AdminEventEntity from that
            // package joins it in deploy_1.
            proxyDefinitions.put("org.keycloak.events.jpa.EventEntity", proxyclassHolder__200);

PreGeneratedProxies.ProxyClassDetailsHolder proxyclassHolder__210 = new  PreGeneratedProxies.ProxyClassDetailsHolder();

            TreeSet aCasts__210 = new TreeSet();
            aCasts__210.add("org.hibernate.proxy.HibernateProxy");
            proxyclassHolder__210 .setProxyInterfaces(aCasts__210);
            proxyclassHolder__210.setClassName("org.keycloak.authorization.jpa.entities.ResourceAttributeEntity$HibernateProxy$41H1pie1");

            // ResourceAttributeEntity, ResourceEntity and ResourceServerEntity are three distinct
            // keys from the authorization package.
            proxyDefinitions.put("org.keycloak.authorization.jpa.entities.ResourceAttributeEntity", proxyclassHolder__210);

PreGeneratedProxies.ProxyClassDetailsHolder proxyclassHolder__220 = new  PreGeneratedProxies.ProxyClassDetailsHolder();

            TreeSet aCasts__220 = new TreeSet();
            aCasts__220.add("org.hibernate.proxy.HibernateProxy");
            proxyclassHolder__220 .setProxyInterfaces(aCasts__220);
            proxyclassHolder__220.setClassName("org.keycloak.models.jpa.entities.ProtocolMapperEntity$HibernateProxy$RtB6gwfz");

            proxyDefinitions.put("org.keycloak.models.jpa.entities.ProtocolMapperEntity", proxyclassHolder__220);

PreGeneratedProxies.ProxyClassDetailsHolder proxyclassHolder__230 = new  PreGeneratedProxies.ProxyClassDetailsHolder();

            TreeSet aCasts__230 = new TreeSet();
            aCasts__230.add("org.hibernate.proxy.HibernateProxy");
            proxyclassHolder__230 .setProxyInterfaces(aCasts__230);
            proxyclassHolder__230.setClassName("org.keycloak.models.jpa.entities.UserRequiredActionEntity$HibernateProxy$JZ7dvLKX");

            // UserRequiredActionEntity, FederatedUserRequiredActionEntity and
            // RequiredActionProviderEntity are three separate entries, and the last of them is the
            // one split across the halves.
            proxyDefinitions.put("org.keycloak.models.jpa.entities.UserRequiredActionEntity", proxyclassHolder__230);

PreGeneratedProxies.ProxyClassDetailsHolder proxyclassHolder__240 = new  PreGeneratedProxies.ProxyClassDetailsHolder();

            TreeSet aCasts__240 = new TreeSet();
            aCasts__240.add("org.hibernate.proxy.HibernateProxy");
            proxyclassHolder__240 .setProxyInterfaces(aCasts__240);
            proxyclassHolder__240.setClassName("org.keycloak.models.jpa.entities.RequiredCredentialEntity$HibernateProxy$57mrL5bg");

            proxyDefinitions.put("org.keycloak.models.jpa.entities.RequiredCredentialEntity", proxyclassHolder__240);

PreGeneratedProxies.ProxyClassDetailsHolder proxyclassHolder__250 = new  PreGeneratedProxies.ProxyClassDetailsHolder();

            TreeSet aCasts__250 = new TreeSet();
            aCasts__250.add("org.hibernate.proxy.HibernateProxy");
            proxyclassHolder__250 .setProxyInterfaces(aCasts__250);
            proxyclassHolder__250.setClassName("org.keycloak.models.jpa.entities.RoleEntity$HibernateProxy$biYeWI4Q");

            // RoleEntity and RoleAttributeEntity, added earlier, share a prefix but are looked up
            // by full name, so they never clash.
            proxyDefinitions.put("org.keycloak.models.jpa.entities.RoleEntity", proxyclassHolder__250);

PreGeneratedProxies.ProxyClassDetailsHolder proxyclassHolder__260 = new  PreGeneratedProxies.ProxyClassDetailsHolder();

            TreeSet aCasts__260 = new TreeSet();
            aCasts__260.add("org.hibernate.proxy.HibernateProxy");
            proxyclassHolder__260 .setProxyInterfaces(aCasts__260);
            proxyclassHolder__260.setClassName("org.keycloak.storage.jpa.entity.FederatedUserGroupMembershipEntity$HibernateProxy$avjXiocx");

            proxyDefinitions.put("org.keycloak.storage.jpa.entity.FederatedUserGroupMembershipEntity", proxyclassHolder__260);

PreGeneratedProxies.ProxyClassDetailsHolder proxyclassHolder__270 = new  PreGeneratedProxies.ProxyClassDetailsHolder();

            TreeSet aCasts__270 = new TreeSet();
            aCasts__270.add("org.hibernate.proxy.HibernateProxy");
            proxyclassHolder__270 .setProxyInterfaces(aCasts__270);
            proxyclassHolder__270.setClassName("org.keycloak.authorization.jpa.entities.PermissionTicketEntity$HibernateProxy$slzLHXGJ");

            proxyDefinitions.put("org.keycloak.authorization.jpa.entities.PermissionTicketEntity", proxyclassHolder__270);

PreGeneratedProxies.ProxyClassDetailsHolder proxyclassHolder__280 = new  PreGeneratedProxies.ProxyClassDetailsHolder();

            TreeSet aCasts__280 = new TreeSet();
            aCasts__280.add("org.hibernate.proxy.HibernateProxy");
            proxyclassHolder__280 .setProxyInterfaces(aCasts__280);
            proxyclassHolder__280.setClassName("org.keycloak.models.jpa.entities.ClientScopeEntity$HibernateProxy$rL4gvu0R");

            // ClientScopeEntity and the earlier ClientScopeAttributeEntity are separate keys, and
            // a shared prefix causes no clash in a HashMap.
            proxyDefinitions.put("org.keycloak.models.jpa.entities.ClientScopeEntity", proxyclassHolder__280);

PreGeneratedProxies.ProxyClassDetailsHolder proxyclassHolder__290 = new  PreGeneratedProxies.ProxyClassDetailsHolder();

            TreeSet aCasts__290 = new TreeSet();
            aCasts__290.add("org.hibernate.proxy.HibernateProxy");
            proxyclassHolder__290 .setProxyInterfaces(aCasts__290);
            proxyclassHolder__290.setClassName("org.keycloak.models.jpa.entities.RealmLocalizationTextsEntity$HibernateProxy$kynggVNW");

            proxyDefinitions.put("org.keycloak.models.jpa.entities.RealmLocalizationTextsEntity", proxyclassHolder__290);

PreGeneratedProxies.ProxyClassDetailsHolder proxyclassHolder__300 = new  PreGeneratedProxies.ProxyClassDetailsHolder();

            TreeSet aCasts__300 = new TreeSet();
            aCasts__300.add("org.hibernate.proxy.HibernateProxy");
            proxyclassHolder__300 .setProxyInterfaces(aCasts__300);
            proxyclassHolder__300.setClassName("org.keycloak.models.jpa.entities.UserRoleMappingEntity$HibernateProxy$lYt6okk3");

            proxyDefinitions.put("org.keycloak.models.jpa.entities.UserRoleMappingEntity", proxyclassHolder__300);

PreGeneratedProxies.ProxyClassDetailsHolder proxyclassHolder__310 = new  PreGeneratedProxies.ProxyClassDetailsHolder();

            TreeSet aCasts__310 = new TreeSet();
            aCasts__310.add("org.hibernate.proxy.HibernateProxy");
            proxyclassHolder__310 .setProxyInterfaces(aCasts__310);
            proxyclassHolder__310.setClassName("org.keycloak.models.jpa.entities.GroupAttributeEntity$HibernateProxy$tQEXlZkj");

            proxyDefinitions.put("org.keycloak.models.jpa.entities.GroupAttributeEntity", proxyclassHolder__310);

PreGeneratedProxies.ProxyClassDetailsHolder proxyclassHolder__320 = new  PreGeneratedProxies.ProxyClassDetailsHolder();

            TreeSet aCasts__320 = new TreeSet();
            aCasts__320.add("org.hibernate.proxy.HibernateProxy");
            proxyclassHolder__320 .setProxyInterfaces(aCasts__320);
            proxyclassHolder__320.setClassName("org.keycloak.storage.jpa.entity.FederatedUserConsentEntity$HibernateProxy$76H5DYn9");

            proxyDefinitions.put("org.keycloak.storage.jpa.entity.FederatedUserConsentEntity", proxyclassHolder__320);

PreGeneratedProxies.ProxyClassDetailsHolder proxyclassHolder__330 = new  PreGeneratedProxies.ProxyClassDetailsHolder();

            TreeSet aCasts__330 = new TreeSet();
            aCasts__330.add("org.hibernate.proxy.HibernateProxy");
            proxyclassHolder__330 .setProxyInterfaces(aCasts__330);
            proxyclassHolder__330.setClassName("org.keycloak.storage.jpa.entity.FederatedUserRoleMappingEntity$HibernateProxy$jbhI6Lc2");

            proxyDefinitions.put("org.keycloak.storage.jpa.entity.FederatedUserRoleMappingEntity", proxyclassHolder__330);

PreGeneratedProxies.ProxyClassDetailsHolder proxyclassHolder__340 = new  PreGeneratedProxies.ProxyClassDetailsHolder();

            TreeSet aCasts__340 = new TreeSet();
            aCasts__340.add("org.hibernate.proxy.HibernateProxy");
            proxyclassHolder__340 .setProxyInterfaces(aCasts__340);
            proxyclassHolder__340.setClassName("org.keycloak.models.jpa.entities.OrganizationEntity$HibernateProxy$0EvDk0My");

            // OrganizationEntity and OrganizationDomainEntity, added a few blocks further on, are
            // separate entries.
            proxyDefinitions.put("org.keycloak.models.jpa.entities.OrganizationEntity", proxyclassHolder__340);

PreGeneratedProxies.ProxyClassDetailsHolder proxyclassHolder__350 = new  PreGeneratedProxies.ProxyClassDetailsHolder();

            TreeSet aCasts__350 = new TreeSet();
            aCasts__350.add("org.hibernate.proxy.HibernateProxy");
            proxyclassHolder__350 .setProxyInterfaces(aCasts__350);
            proxyclassHolder__350.setClassName("org.keycloak.models.jpa.entities.IdentityProviderEntity$HibernateProxy$7zW8U3YP");

            proxyDefinitions.put("org.keycloak.models.jpa.entities.IdentityProviderEntity", proxyclassHolder__350);

PreGeneratedProxies.ProxyClassDetailsHolder proxyclassHolder__360 = new  PreGeneratedProxies.ProxyClassDetailsHolder();

            TreeSet aCasts__360 = new TreeSet();
            aCasts__360.add("org.hibernate.proxy.HibernateProxy");
            proxyclassHolder__360 .setProxyInterfaces(aCasts__360);
            proxyclassHolder__360.setClassName("org.keycloak.authorization.jpa.entities.ResourceServerEntity$HibernateProxy$2yZi2NDl");

            // The authorization package contributes several keys in both halves, and all of them
            // land in the one map.
            proxyDefinitions.put("org.keycloak.authorization.jpa.entities.ResourceServerEntity", proxyclassHolder__360);

PreGeneratedProxies.ProxyClassDetailsHolder proxyclassHolder__370 = new  PreGeneratedProxies.ProxyClassDetailsHolder();

            TreeSet aCasts__370 = new TreeSet();
            aCasts__370.add("org.hibernate.proxy.HibernateProxy");
            proxyclassHolder__370 .setProxyInterfaces(aCasts__370);
            proxyclassHolder__370.setClassName("org.keycloak.models.jpa.entities.OrganizationDomainEntity$HibernateProxy$xDV0qW0i");

            // Last entry that deploy_0 completes in full, the 37th.
            proxyDefinitions.put("org.keycloak.models.jpa.entities.OrganizationDomainEntity", proxyclassHolder__370);

// Between deploy_0 returning and deploy_1 running, this holder has no interface set attached and
// no class name, and the map does not contain it yet. Anything that read the map in between would
// miss this entity.
PreGeneratedProxies.ProxyClassDetailsHolder proxyclassHolder__380 = new  PreGeneratedProxies.ProxyClassDetailsHolder();

            TreeSet aCasts__380 = new TreeSet();
            aCasts__380.add("org.hibernate.proxy.HibernateProxy");

 // the last holder is finished in deploy_1
 slots[0] = aCasts__380;
 // Together with slot 0 above, the indices are a contract with deploy_1: 0 is the interface set, 1
 // the holder, 2 the map and 3 the proxies instance. deploy_1 casts each slot to the type stored
 // here, so reordering one side without the other throws ClassCastException.
 slots[1] = proxyclassHolder__380;
 slots[2] = proxyDefinitions;
 // The proxies instance is stored last and read last. It has no map attached at this point.
 slots[3] = proxies;
    }
    /**
     * Reads slots 0 to 2 first to complete the pending holder, then adds the remaining entries to
     * the same map. It reads slot 3 only at the end, attaches the map and starts the units. It
     * must receive the array that deploy_0 filled during the same call.
     */
    public void deploy_1(StartupContext context, Object[] slots) {
        // aCasts__351 here and aCasts__380 in deploy_0 are the same TreeSet object, passed through
        // slot 0, and the holder in slot 1 likewise. The different local names have no effect.
        TreeSet aCasts__351 = (TreeSet)slots[0];
        PreGeneratedProxies.ProxyClassDetailsHolder proxyclassHolder__371 = (PreGeneratedProxies.ProxyClassDetailsHolder)slots[1];
        // Attaching the set completes what deploy_0 began; the set already holds the
        // HibernateProxy name added there.
        proxyclassHolder__371 .setProxyInterfaces(aCasts__351);
        proxyclassHolder__371.setClassName("org.keycloak.models.jpa.entities.RequiredActionProviderEntity$HibernateProxy$3dfgPQkD");
        // This is the same map deploy_0 filled, so the puts below add to its 37 complete entries
        // rather than starting a new table.
        HashMap proxyDefinitions = (HashMap)slots[2];
        // Only after this put is the split entity present in the map, giving 38 entries.
        proxyDefinitions.put("org.keycloak.models.jpa.entities.RequiredActionProviderEntity", proxyclassHolder__371);
// Local names ending in _1 reuse numbers from deploy_0, but locals are scoped per method, so these
// are new objects and not deploy_0's holders.
PreGeneratedProxies.ProxyClassDetailsHolder proxyclassHolder__140_1 = new  PreGeneratedProxies.ProxyClassDetailsHolder();

            TreeSet aCasts__140_1 = new TreeSet();
            aCasts__140_1.add("org.hibernate.proxy.HibernateProxy");
            proxyclassHolder__140_1 .setProxyInterfaces(aCasts__140_1);
            proxyclassHolder__140_1.setClassName("org.keycloak.models.jpa.entities.UserConsentEntity$HibernateProxy$cJsSC2ve");

            proxyDefinitions.put("org.keycloak.models.jpa.entities.UserConsentEntity", proxyclassHolder__140_1);

PreGeneratedProxies.ProxyClassDetailsHolder proxyclassHolder__230_1 = new  PreGeneratedProxies.ProxyClassDetailsHolder();

            TreeSet aCasts__230_1 = new TreeSet();
            aCasts__230_1.add("org.hibernate.proxy.HibernateProxy");
            proxyclassHolder__230_1 .setProxyInterfaces(aCasts__230_1);
            // Each block in this half builds its holder and set from scratch; only the split
            // holder carries state over from deploy_0.
            proxyclassHolder__230_1.setClassName("org.keycloak.models.jpa.entities.AuthenticationExecutionEntity$HibernateProxy$FB97mo6A");

            proxyDefinitions.put("org.keycloak.models.jpa.entities.AuthenticationExecutionEntity", proxyclassHolder__230_1);

PreGeneratedProxies.ProxyClassDetailsHolder proxyclassHolder__320_1 = new  PreGeneratedProxies.ProxyClassDetailsHolder();

            TreeSet aCasts__320_1 = new TreeSet();
            aCasts__320_1.add("org.hibernate.proxy.HibernateProxy");
            proxyclassHolder__320_1 .setProxyInterfaces(aCasts__320_1);
            proxyclassHolder__320_1.setClassName("org.keycloak.storage.jpa.entity.FederatedUserRequiredActionEntity$HibernateProxy$woAKPQe8");

            // This key and UserRequiredActionEntity from deploy_0 live in different packages, so
            // both are kept.
            proxyDefinitions.put("org.keycloak.storage.jpa.entity.FederatedUserRequiredActionEntity", proxyclassHolder__320_1);

PreGeneratedProxies.ProxyClassDetailsHolder proxyclassHolder__180_1 = new  PreGeneratedProxies.ProxyClassDetailsHolder();

            TreeSet aCasts__180_1 = new TreeSet();
            aCasts__180_1.add("org.hibernate.proxy.HibernateProxy");
            proxyclassHolder__180_1 .setProxyInterfaces(aCasts__180_1);
            proxyclassHolder__180_1.setClassName("org.keycloak.models.jpa.entities.UserFederationMapperEntity$HibernateProxy$moX8Q9aY");

            proxyDefinitions.put("org.keycloak.models.jpa.entities.UserFederationMapperEntity", proxyclassHolder__180_1);

PreGeneratedProxies.ProxyClassDetailsHolder proxyclassHolder__190_1 = new  PreGeneratedProxies.ProxyClassDetailsHolder();

            TreeSet aCasts__190_1 = new TreeSet();
            aCasts__190_1.add("org.hibernate.proxy.HibernateProxy");
            proxyclassHolder__190_1 .setProxyInterfaces(aCasts__190_1);
            proxyclassHolder__190_1.setClassName("org.keycloak.models.jpa.entities.UserFederationProviderEntity$HibernateProxy$EXyogOmP");

            // UserFederationMapperEntity and UserFederationProviderEntity are two distinct keys
            // that were added one after the other.
            proxyDefinitions.put("org.keycloak.models.jpa.entities.UserFederationProviderEntity", proxyclassHolder__190_1);

PreGeneratedProxies.ProxyClassDetailsHolder proxyclassHolder__010_1 = new  PreGeneratedProxies.ProxyClassDetailsHolder();

            TreeSet aCasts__010_1 = new TreeSet();
            aCasts__010_1.add("org.hibernate.proxy.HibernateProxy");
            proxyclassHolder__010_1 .setProxyInterfaces(aCasts__010_1);
            proxyclassHolder__010_1.setClassName("org.keycloak.models.jpa.entities.ClientScopeRoleMappingEntity$HibernateProxy$uoWJfnO4");

            proxyDefinitions.put("org.keycloak.models.jpa.entities.ClientScopeRoleMappingEntity", proxyclassHolder__010_1);

PreGeneratedProxies.ProxyClassDetailsHolder proxyclassHolder__160_1 = new  PreGeneratedProxies.ProxyClassDetailsHolder();

            TreeSet aCasts__160_1 = new TreeSet();
            aCasts__160_1.add("org.hibernate.proxy.HibernateProxy");
            proxyclassHolder__160_1 .setProxyInterfaces(aCasts__160_1);
            proxyclassHolder__160_1.setClassName("org.keycloak.models.jpa.entities.GroupRoleMappingEntity$HibernateProxy$evspGOEC");

            proxyDefinitions.put("org.keycloak.models.jpa.entities.GroupRoleMappingEntity", proxyclassHolder__160_1);

PreGeneratedProxies.ProxyClassDetailsHolder proxyclassHolder__170_1 = new  PreGeneratedProxies.ProxyClassDetailsHolder();

            TreeSet aCasts__170_1 = new TreeSet();
            aCasts__170_1.add("org.hibernate.proxy.HibernateProxy");
            proxyclassHolder__170_1 .setProxyInterfaces(aCasts__170_1);
            proxyclassHolder__170_1.setClassName("org.keycloak.models.jpa.entities.ComponentConfigEntity$HibernateProxy$ogLjQUb2");

            // ComponentConfigEntity sits beside ComponentEntity from deploy_0 as its own entry.
            proxyDefinitions.put("org.keycloak.models.jpa.entities.ComponentConfigEntity", proxyclassHolder__170_1);

PreGeneratedProxies.ProxyClassDetailsHolder proxyclassHolder__305 = new  PreGeneratedProxies.ProxyClassDetailsHolder();

            TreeSet aCasts__305 = new TreeSet();
            aCasts__305.add("org.hibernate.proxy.HibernateProxy");
            proxyclassHolder__305 .setProxyInterfaces(aCasts__305);
            proxyclassHolder__305.setClassName("org.keycloak.models.jpa.entities.FederatedIdentityEntity$HibernateProxy$YKMX0jP8");

            // The local name proxyclassHolder__305 does not follow the _1 pattern of the blocks
            // above; names carry no meaning for the map, only the strings do.
            proxyDefinitions.put("org.keycloak.models.jpa.entities.FederatedIdentityEntity", proxyclassHolder__305);

PreGeneratedProxies.ProxyClassDetailsHolder proxyclassHolder__001 = new  PreGeneratedProxies.ProxyClassDetailsHolder();

            TreeSet aCasts__001 = new TreeSet();
            aCasts__001.add("org.hibernate.proxy.HibernateProxy");
            proxyclassHolder__001 .setProxyInterfaces(aCasts__001);
            proxyclassHolder__001.setClassName("org.keycloak.models.jpa.session.PersistentUserSessionEntity$HibernateProxy$7m5tvS1Y");

            // PersistentUserSessionEntity joins PersistentClientSessionEntity from deploy_0 in the
            // same map.
            proxyDefinitions.put("org.keycloak.models.jpa.session.PersistentUserSessionEntity", proxyclassHolder__001);

PreGeneratedProxies.ProxyClassDetailsHolder proxyclassHolder__011 = new  PreGeneratedProxies.ProxyClassDetailsHolder();

            TreeSet aCasts__011 = new TreeSet();
            aCasts__011.add("org.hibernate.proxy.HibernateProxy");
            proxyclassHolder__011 .setProxyInterfaces(aCasts__011);
            proxyclassHolder__011.setClassName("org.keycloak.models.jpa.entities.ClientScopeClientMappingEntity$HibernateProxy$5ysWtCa4");

            proxyDefinitions.put("org.keycloak.models.jpa.entities.ClientScopeClientMappingEntity", proxyclassHolder__011);

PreGeneratedProxies.ProxyClassDetailsHolder proxyclassHolder__021 = new  PreGeneratedProxies.ProxyClassDetailsHolder();

            TreeSet aCasts__021 = new TreeSet();
            aCasts__021.add("org.hibernate.proxy.HibernateProxy");
            proxyclassHolder__021 .setProxyInterfaces(aCasts__021);
            proxyclassHolder__021.setClassName("org.keycloak.models.jpa.entities.UserAttributeEntity$HibernateProxy$86PmfPA1");

            // UserAttributeEntity is distinct from UserEntity and from
            // FederatedUserAttributeEntity added in deploy_0.
            proxyDefinitions.put("org.keycloak.models.jpa.entities.UserAttributeEntity", proxyclassHolder__021);

PreGeneratedProxies.ProxyClassDetailsHolder proxyclassHolder__031 = new  PreGeneratedProxies.ProxyClassDetailsHolder();

            TreeSet aCasts__031 = new TreeSet();
            aCasts__031.add("org.hibernate.proxy.HibernateProxy");
            proxyclassHolder__031 .setProxyInterfaces(aCasts__031);
            proxyclassHolder__031.setClassName("org.keycloak.models.jpa.entities.AuthenticatorConfigEntity$HibernateProxy$07S1qofQ");

            proxyDefinitions.put("org.keycloak.models.jpa.entities.AuthenticatorConfigEntity", proxyclassHolder__031);

PreGeneratedProxies.ProxyClassDetailsHolder proxyclassHolder__041 = new  PreGeneratedProxies.ProxyClassDetailsHolder();

            TreeSet aCasts__041 = new TreeSet();
            aCasts__041.add("org.hibernate.proxy.HibernateProxy");
            proxyclassHolder__041 .setProxyInterfaces(aCasts__041);
            proxyclassHolder__041.setClassName("org.keycloak.models.jpa.entities.MigrationModelEntity$HibernateProxy$j62EE4fE");

            proxyDefinitions.put("org.keycloak.models.jpa.entities.MigrationModelEntity", proxyclassHolder__041);

PreGeneratedProxies.ProxyClassDetailsHolder proxyclassHolder__051 = new  PreGeneratedProxies.ProxyClassDetailsHolder();

            TreeSet aCasts__051 = new TreeSet();
            aCasts__051.add("org.hibernate.proxy.HibernateProxy");
            proxyclassHolder__051 .setProxyInterfaces(aCasts__051);
            proxyclassHolder__051.setClassName("org.keycloak.models.jpa.entities.ClientInitialAccessEntity$HibernateProxy$TpKVfDHh");

            proxyDefinitions.put("org.keycloak.models.jpa.entities.ClientInitialAccessEntity", proxyclassHolder__051);

PreGeneratedProxies.ProxyClassDetailsHolder proxyclassHolder__061 = new  PreGeneratedProxies.ProxyClassDetailsHolder();

            TreeSet aCasts__061 = new TreeSet();
            aCasts__061.add("org.hibernate.proxy.HibernateProxy");
            proxyclassHolder__061 .setProxyInterfaces(aCasts__061);
            proxyclassHolder__061.setClassName("org.keycloak.events.jpa.AdminEventEntity$HibernateProxy$pWrF7B0u");

            // AdminEventEntity sits beside EventEntity from deploy_0 as a separate key.
            proxyDefinitions.put("org.keycloak.events.jpa.AdminEventEntity", proxyclassHolder__061);

PreGeneratedProxies.ProxyClassDetailsHolder proxyclassHolder__071 = new  PreGeneratedProxies.ProxyClassDetailsHolder();

            TreeSet aCasts__071 = new TreeSet();
            aCasts__071.add("org.hibernate.proxy.HibernateProxy");
            proxyclassHolder__071 .setProxyInterfaces(aCasts__071);
            proxyclassHolder__071.setClassName("org.keycloak.models.jpa.entities.CredentialEntity$HibernateProxy$OL30bt9r");

            proxyDefinitions.put("org.keycloak.models.jpa.entities.CredentialEntity", proxyclassHolder__071);

PreGeneratedProxies.ProxyClassDetailsHolder proxyclassHolder__081 = new  PreGeneratedProxies.ProxyClassDetailsHolder();

            TreeSet aCasts__081 = new TreeSet();
            aCasts__081.add("org.hibernate.proxy.HibernateProxy");
            proxyclassHolder__081 .setProxyInterfaces(aCasts__081);
            proxyclassHolder__081.setClassName("org.keycloak.models.jpa.entities.UserConsentClientScopeEntity$HibernateProxy$gfMGp9om");

            proxyDefinitions.put("org.keycloak.models.jpa.entities.UserConsentClientScopeEntity", proxyclassHolder__081);

PreGeneratedProxies.ProxyClassDetailsHolder proxyclassHolder__091 = new  PreGeneratedProxies.ProxyClassDetailsHolder();

            TreeSet aCasts__091 = new TreeSet();
            aCasts__091.add("org.hibernate.proxy.HibernateProxy");
            proxyclassHolder__091 .setProxyInterfaces(aCasts__091);
            proxyclassHolder__091.setClassName("org.keycloak.authorization.jpa.entities.PolicyEntity$HibernateProxy$03sfKqB5");

            // PolicyEntity completes the set of authorization package keys that appear across both
            // halves.
            proxyDefinitions.put("org.keycloak.authorization.jpa.entities.PolicyEntity", proxyclassHolder__091);

PreGeneratedProxies.ProxyClassDetailsHolder proxyclassHolder__101 = new  PreGeneratedProxies.ProxyClassDetailsHolder();

            TreeSet aCasts__101 = new TreeSet();
            aCasts__101.add("org.hibernate.proxy.HibernateProxy");
            proxyclassHolder__101 .setProxyInterfaces(aCasts__101);
            proxyclassHolder__101.setClassName("org.keycloak.models.jpa.entities.RealmEntity$HibernateProxy$6kUBamsX");

            // RealmEntity and RealmAttributeEntity from deploy_0 are two entries; lookup by the
            // full name returns the right one.
            proxyDefinitions.put("org.keycloak.models.jpa.entities.RealmEntity", proxyclassHolder__101);

PreGeneratedProxies.ProxyClassDetailsHolder proxyclassHolder__111_1 = new  PreGeneratedProxies.ProxyClassDetailsHolder();

            TreeSet aCasts__111_1 = new TreeSet();
            aCasts__111_1.add("org.hibernate.proxy.HibernateProxy");
            proxyclassHolder__111_1 .setProxyInterfaces(aCasts__111_1);
            proxyclassHolder__111_1.setClassName("org.keycloak.models.jpa.entities.ClientAttributeEntity$HibernateProxy$HYZvQPjg");

            // Last put, after which the map holds all 59 entries. New entries belong above
            // setProxies, so the map is complete at the moment it is attached.
            proxyDefinitions.put("org.keycloak.models.jpa.entities.ClientAttributeEntity", proxyclassHolder__111_1);
 // Slot 3 is read only here, after every put, so the proxies instance stays untouched until the
 // map is finished.
 PreGeneratedProxies proxies = (PreGeneratedProxies)slots[3];
        // setProxies runs before the recorder is built, so the instance handed to the recorder
        // already has the map attached.
        proxies.setProxies(proxyDefinitions);

        // The recorder receives the proxies instance through its constructor and is a local used
        // for one call.
        HibernateOrmRecorder recorder = new HibernateOrmRecorder(proxies);
        // The BeanContainer is looked up in the startup context under the key proxykey130, which
        // an earlier task must have stored. A value of another type makes the cast throw
        // ClassCastException. This call is the step's final action and runs only after the whole
        // map is in place.
        recorder.startAllPersistenceUnits(((BeanContainer)context.getValue("proxykey130")));
    }

    /**
     * Supplies the array the two halves share. Size 4 covers indices 0 to 3 written in deploy_0,
     * and writing a fifth slot without raising the size would throw
     * ArrayIndexOutOfBoundsException.
     */
    public Object[] $quarkus$createArray() {
        return new Object[4];
    }

}
