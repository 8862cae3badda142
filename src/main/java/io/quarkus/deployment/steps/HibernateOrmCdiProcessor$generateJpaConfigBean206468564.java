/*
 * Builds a PreGeneratedProxies object whose map gives each entity class a proxy class name and
 * interface set. It passes that object to a HibernateOrmRecorder and stores the supplier from
 * jpaConfigSupplier, given Config.HibernateOrmRuntimeConfig, in the StartupContext. The map is
 * filled in two steps sharing a four-slot array. deploy_0 adds 37 entries, parks an unfinished
 * 38th holder and its set in slots 0 and 1, and puts the map and proxies object in slots 2 and 3.
 * deploy_1 completes that holder, adds 21 more and attaches the 59-entry map before making the
 * recorder.
 */
package io.quarkus.deployment.steps;

import io.quarkus.hibernate.orm.runtime.HibernateOrmRecorder;
import io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

import java.util.HashMap;
import java.util.TreeSet;

/**
 * Holds no fields. The map, the pending holder and the proxies object exist only in the array that
 * a single deploy call creates, so separate deploy calls build separate maps. As a StartupTask,
 * its entry point is deploy(StartupContext).
 */
public class HibernateOrmCdiProcessor$generateJpaConfigBean206468564
        implements
            StartupTask {

    /**
     * Does nothing, so an instance carries no state into deploy.
     */
    public HibernateOrmCdiProcessor$generateJpaConfigBean206468564() {
    }

    /**
     * Runs a fixed sequence: name the step on the context, create the array, run deploy_0, then
     * run deploy_1. deploy_1 takes its map, pending holder and proxies object from slots that
     * deploy_0 wrote. The helper calls therefore cannot be reordered or given different arrays.
     */
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HibernateOrmCdiProcessor.generateJpaConfigBean");
        // A new array per call with every slot null, which is why deploy_1 depends on deploy_0
        // having run first on this same array.
        Object[] resultArray = $quarkus$createArray();
        deploy_0(context, resultArray);
        // Reached only if deploy_0 returns normally. An exception from deploy_0 ends deploy before
        // any value is put on the context.
        deploy_1(context, resultArray);
    }

    /**
     * Builds the same entity keys as generateDataSourceBeans, but in its own map and proxies
     * object, so the two tasks share nothing in this code. It performs 37 complete put calls and
     * one partial build. The holder after OrganizationDomainEntity gets a new interface set that
     * is not attached, and no class name, and it stays out of the map. Those two objects, the map
     * and the proxies object go to deploy_1 through slots 0 to 3.
     */
    public void deploy_0(StartupContext context, Object[] resultArray) {
        // Made empty here; setProxies is called on it only in deploy_1, after the map is complete.
        PreGeneratedProxies proxies = new PreGeneratedProxies();
        HashMap proxyMap;

        // Keyed by the entity's fully qualified class name, so lookups need that exact string. A
        // repeated key would overwrite the previous holder, though no key repeats in this task.
        proxyMap = new HashMap();
        {
            // A single local reassigned for each entry. Every reassignment is to a new holder, so
            // each map value is a separate object, and setting the next holder's fields leaves the
            // stored ones unchanged.
            PreGeneratedProxies.ProxyClassDetailsHolder holder0;

            holder0 = new PreGeneratedProxies.ProxyClassDetailsHolder();
            // A fresh set per holder, so no two map values share an interface set object. The
            // TreeSet keeps its strings sorted, which with one element has no visible effect.
            TreeSet proxyInterfaceSet0 = new TreeSet();
            // The only interface name used anywhere in this task; every holder, the parked one
            // included, gets a set holding just this string.
            proxyInterfaceSet0.add("org.hibernate.proxy.HibernateProxy");
            holder0.setProxyInterfaces(proxyInterfaceSet0);
            // Value class names are the key string with $HibernateProxy$ and a suffix appended.
            // Here the key ends in ScopeEntity and the class name ends in
            // ScopeEntity$HibernateProxy$ followed by its suffix.
            holder0.setClassName("org.keycloak.authorization.jpa.entities.ScopeEntity$HibernateProxy$5JbRDEZn");
            // Each entry is put into the map last, after both setters. Only the parked holder
            // breaks this pattern, because it is put in deploy_1.
            proxyMap.put("org.keycloak.authorization.jpa.entities.ScopeEntity", holder0);
            holder0 = new PreGeneratedProxies.ProxyClassDetailsHolder();
            TreeSet proxyInterfaceSet1 = new TreeSet();
            proxyInterfaceSet1.add("org.hibernate.proxy.HibernateProxy");
            holder0.setProxyInterfaces(proxyInterfaceSet1);
            holder0.setClassName("org.keycloak.models.jpa.entities.ClientScopeAttributeEntity$HibernateProxy$QMpXzAFh");
            proxyMap.put("org.keycloak.models.jpa.entities.ClientScopeAttributeEntity", holder0);
            holder0 = new PreGeneratedProxies.ProxyClassDetailsHolder();
            TreeSet proxyInterfaceSet2 = new TreeSet();
            proxyInterfaceSet2.add("org.hibernate.proxy.HibernateProxy");
            holder0.setProxyInterfaces(proxyInterfaceSet2);
            holder0.setClassName("org.keycloak.models.jpa.entities.GroupEntity$HibernateProxy$WKiMBx9A");
            proxyMap.put("org.keycloak.models.jpa.entities.GroupEntity", holder0);
            holder0 = new PreGeneratedProxies.ProxyClassDetailsHolder();
            TreeSet proxyInterfaceSet3 = new TreeSet();
            proxyInterfaceSet3.add("org.hibernate.proxy.HibernateProxy");
            holder0.setProxyInterfaces(proxyInterfaceSet3);
            holder0.setClassName("org.keycloak.storage.jpa.entity.FederatedUser$HibernateProxy$xY4dQvKw");
            // Keys are used exactly as the classes are named, including ones without an Entity
            // ending such as this one, so no lookup should derive keys from a suffix.
            proxyMap.put("org.keycloak.storage.jpa.entity.FederatedUser", holder0);
            holder0 = new PreGeneratedProxies.ProxyClassDetailsHolder();
            TreeSet proxyInterfaceSet4 = new TreeSet();
            proxyInterfaceSet4.add("org.hibernate.proxy.HibernateProxy");
            holder0.setProxyInterfaces(proxyInterfaceSet4);
            holder0.setClassName("org.keycloak.models.jpa.session.PersistentClientSessionEntity$HibernateProxy$vUCFxJw4");
            // Session-package entries are mixed in among the others. Because the map is a HashMap,
            // the order of these put calls does not affect lookups.
            proxyMap.put("org.keycloak.models.jpa.session.PersistentClientSessionEntity", holder0);
            holder0 = new PreGeneratedProxies.ProxyClassDetailsHolder();
            TreeSet proxyInterfaceSet5 = new TreeSet();
            proxyInterfaceSet5.add("org.hibernate.proxy.HibernateProxy");
            holder0.setProxyInterfaces(proxyInterfaceSet5);
            holder0.setClassName("org.keycloak.models.jpa.entities.AuthenticationFlowEntity$HibernateProxy$nCYB8lM5");
            proxyMap.put("org.keycloak.models.jpa.entities.AuthenticationFlowEntity", holder0);
            holder0 = new PreGeneratedProxies.ProxyClassDetailsHolder();
            TreeSet proxyInterfaceSet6 = new TreeSet();
            proxyInterfaceSet6.add("org.hibernate.proxy.HibernateProxy");
            holder0.setProxyInterfaces(proxyInterfaceSet6);
            holder0.setClassName("org.keycloak.authorization.jpa.entities.ResourceEntity$HibernateProxy$B7EasE6h");
            proxyMap.put("org.keycloak.authorization.jpa.entities.ResourceEntity", holder0);
            holder0 = new PreGeneratedProxies.ProxyClassDetailsHolder();
            TreeSet proxyInterfaceSet7 = new TreeSet();
            proxyInterfaceSet7.add("org.hibernate.proxy.HibernateProxy");
            holder0.setProxyInterfaces(proxyInterfaceSet7);
            holder0.setClassName("org.keycloak.storage.jpa.entity.FederatedUserConsentClientScopeEntity$HibernateProxy$TJZiirPr");
            proxyMap.put("org.keycloak.storage.jpa.entity.FederatedUserConsentClientScopeEntity", holder0);
            holder0 = new PreGeneratedProxies.ProxyClassDetailsHolder();
            TreeSet proxyInterfaceSet8 = new TreeSet();
            proxyInterfaceSet8.add("org.hibernate.proxy.HibernateProxy");
            holder0.setProxyInterfaces(proxyInterfaceSet8);
            holder0.setClassName("org.keycloak.models.jpa.entities.DefaultClientScopeRealmMappingEntity$HibernateProxy$IZuoyiNk");
            proxyMap.put("org.keycloak.models.jpa.entities.DefaultClientScopeRealmMappingEntity", holder0);
            holder0 = new PreGeneratedProxies.ProxyClassDetailsHolder();
            TreeSet proxyInterfaceSet9 = new TreeSet();
            proxyInterfaceSet9.add("org.hibernate.proxy.HibernateProxy");
            holder0.setProxyInterfaces(proxyInterfaceSet9);
            holder0.setClassName("org.keycloak.models.jpa.entities.ClientEntity$HibernateProxy$muSRvPYt");
            proxyMap.put("org.keycloak.models.jpa.entities.ClientEntity", holder0);
            holder0 = new PreGeneratedProxies.ProxyClassDetailsHolder();
            // Numbers in the set variable names only keep the locals distinct inside this block;
            // they are not stored anywhere.
            TreeSet proxyInterfaceSet10 = new TreeSet();
            proxyInterfaceSet10.add("org.hibernate.proxy.HibernateProxy");
            holder0.setProxyInterfaces(proxyInterfaceSet10);
            holder0.setClassName("org.keycloak.models.jpa.entities.IdentityProviderMapperEntity$HibernateProxy$pdGKQ5wL");
            proxyMap.put("org.keycloak.models.jpa.entities.IdentityProviderMapperEntity", holder0);
            holder0 = new PreGeneratedProxies.ProxyClassDetailsHolder();
            TreeSet proxyInterfaceSet11 = new TreeSet();
            proxyInterfaceSet11.add("org.hibernate.proxy.HibernateProxy");
            holder0.setProxyInterfaces(proxyInterfaceSet11);
            holder0.setClassName("org.keycloak.models.jpa.entities.RoleAttributeEntity$HibernateProxy$dLRAKatU");
            proxyMap.put("org.keycloak.models.jpa.entities.RoleAttributeEntity", holder0);
            holder0 = new PreGeneratedProxies.ProxyClassDetailsHolder();
            TreeSet proxyInterfaceSet12 = new TreeSet();
            proxyInterfaceSet12.add("org.hibernate.proxy.HibernateProxy");
            holder0.setProxyInterfaces(proxyInterfaceSet12);
            holder0.setClassName("org.keycloak.models.jpa.entities.RealmAttributeEntity$HibernateProxy$sCkClEUt");
            proxyMap.put("org.keycloak.models.jpa.entities.RealmAttributeEntity", holder0);
            holder0 = new PreGeneratedProxies.ProxyClassDetailsHolder();
            TreeSet proxyInterfaceSet13 = new TreeSet();
            proxyInterfaceSet13.add("org.hibernate.proxy.HibernateProxy");
            holder0.setProxyInterfaces(proxyInterfaceSet13);
            holder0.setClassName("org.keycloak.models.jpa.entities.UserGroupMembershipEntity$HibernateProxy$e7GpEhHX");
            proxyMap.put("org.keycloak.models.jpa.entities.UserGroupMembershipEntity", holder0);
            holder0 = new PreGeneratedProxies.ProxyClassDetailsHolder();
            TreeSet proxyInterfaceSet14 = new TreeSet();
            proxyInterfaceSet14.add("org.hibernate.proxy.HibernateProxy");
            holder0.setProxyInterfaces(proxyInterfaceSet14);
            holder0.setClassName("org.keycloak.storage.jpa.entity.BrokerLinkEntity$HibernateProxy$ZglcHzxT");
            proxyMap.put("org.keycloak.storage.jpa.entity.BrokerLinkEntity", holder0);
            holder0 = new PreGeneratedProxies.ProxyClassDetailsHolder();
            TreeSet proxyInterfaceSet15 = new TreeSet();
            proxyInterfaceSet15.add("org.hibernate.proxy.HibernateProxy");
            holder0.setProxyInterfaces(proxyInterfaceSet15);
            holder0.setClassName("org.keycloak.storage.jpa.entity.FederatedUserCredentialEntity$HibernateProxy$ENtY1zcS");
            proxyMap.put("org.keycloak.storage.jpa.entity.FederatedUserCredentialEntity", holder0);
            holder0 = new PreGeneratedProxies.ProxyClassDetailsHolder();
            TreeSet proxyInterfaceSet16 = new TreeSet();
            proxyInterfaceSet16.add("org.hibernate.proxy.HibernateProxy");
            holder0.setProxyInterfaces(proxyInterfaceSet16);
            holder0.setClassName("org.keycloak.models.jpa.entities.UserEntity$HibernateProxy$uvWxs3bd");
            proxyMap.put("org.keycloak.models.jpa.entities.UserEntity", holder0);
            holder0 = new PreGeneratedProxies.ProxyClassDetailsHolder();
            TreeSet proxyInterfaceSet17 = new TreeSet();
            proxyInterfaceSet17.add("org.hibernate.proxy.HibernateProxy");
            holder0.setProxyInterfaces(proxyInterfaceSet17);
            holder0.setClassName("org.keycloak.storage.jpa.entity.FederatedUserAttributeEntity$HibernateProxy$6YpPfP64");
            proxyMap.put("org.keycloak.storage.jpa.entity.FederatedUserAttributeEntity", holder0);
            holder0 = new PreGeneratedProxies.ProxyClassDetailsHolder();
            TreeSet proxyInterfaceSet18 = new TreeSet();
            proxyInterfaceSet18.add("org.hibernate.proxy.HibernateProxy");
            holder0.setProxyInterfaces(proxyInterfaceSet18);
            holder0.setClassName("org.keycloak.models.jpa.entities.ComponentEntity$HibernateProxy$FFb1ulZb");
            proxyMap.put("org.keycloak.models.jpa.entities.ComponentEntity", holder0);
            holder0 = new PreGeneratedProxies.ProxyClassDetailsHolder();
            TreeSet proxyInterfaceSet19 = new TreeSet();
            proxyInterfaceSet19.add("org.hibernate.proxy.HibernateProxy");
            holder0.setProxyInterfaces(proxyInterfaceSet19);
            // Event classes from a separate package are handled like every other entry: one
            // interface name and a class name built from the key.
            holder0.setClassName("org.keycloak.events.jpa.EventEntity$HibernateProxy$o09MRAcA");
            proxyMap.put("org.keycloak.events.jpa.EventEntity", holder0);
            holder0 = new PreGeneratedProxies.ProxyClassDetailsHolder();
            TreeSet proxyInterfaceSet20 = new TreeSet();
            proxyInterfaceSet20.add("org.hibernate.proxy.HibernateProxy");
            holder0.setProxyInterfaces(proxyInterfaceSet20);
            holder0.setClassName("org.keycloak.authorization.jpa.entities.ResourceAttributeEntity$HibernateProxy$41H1pie1");
            proxyMap.put("org.keycloak.authorization.jpa.entities.ResourceAttributeEntity", holder0);
            holder0 = new PreGeneratedProxies.ProxyClassDetailsHolder();
            TreeSet proxyInterfaceSet21 = new TreeSet();
            proxyInterfaceSet21.add("org.hibernate.proxy.HibernateProxy");
            holder0.setProxyInterfaces(proxyInterfaceSet21);
            holder0.setClassName("org.keycloak.models.jpa.entities.ProtocolMapperEntity$HibernateProxy$RtB6gwfz");
            proxyMap.put("org.keycloak.models.jpa.entities.ProtocolMapperEntity", holder0);
            holder0 = new PreGeneratedProxies.ProxyClassDetailsHolder();
            TreeSet proxyInterfaceSet22 = new TreeSet();
            proxyInterfaceSet22.add("org.hibernate.proxy.HibernateProxy");
            holder0.setProxyInterfaces(proxyInterfaceSet22);
            holder0.setClassName("org.keycloak.models.jpa.entities.UserRequiredActionEntity$HibernateProxy$JZ7dvLKX");
            proxyMap.put("org.keycloak.models.jpa.entities.UserRequiredActionEntity", holder0);
            holder0 = new PreGeneratedProxies.ProxyClassDetailsHolder();
            TreeSet proxyInterfaceSet23 = new TreeSet();
            proxyInterfaceSet23.add("org.hibernate.proxy.HibernateProxy");
            holder0.setProxyInterfaces(proxyInterfaceSet23);
            holder0.setClassName("org.keycloak.models.jpa.entities.RequiredCredentialEntity$HibernateProxy$57mrL5bg");
            proxyMap.put("org.keycloak.models.jpa.entities.RequiredCredentialEntity", holder0);
            holder0 = new PreGeneratedProxies.ProxyClassDetailsHolder();
            TreeSet proxyInterfaceSet24 = new TreeSet();
            proxyInterfaceSet24.add("org.hibernate.proxy.HibernateProxy");
            holder0.setProxyInterfaces(proxyInterfaceSet24);
            holder0.setClassName("org.keycloak.models.jpa.entities.RoleEntity$HibernateProxy$biYeWI4Q");
            proxyMap.put("org.keycloak.models.jpa.entities.RoleEntity", holder0);
            holder0 = new PreGeneratedProxies.ProxyClassDetailsHolder();
            TreeSet proxyInterfaceSet25 = new TreeSet();
            proxyInterfaceSet25.add("org.hibernate.proxy.HibernateProxy");
            holder0.setProxyInterfaces(proxyInterfaceSet25);
            holder0.setClassName("org.keycloak.storage.jpa.entity.FederatedUserGroupMembershipEntity$HibernateProxy$avjXiocx");
            proxyMap.put("org.keycloak.storage.jpa.entity.FederatedUserGroupMembershipEntity", holder0);
            holder0 = new PreGeneratedProxies.ProxyClassDetailsHolder();
            TreeSet proxyInterfaceSet26 = new TreeSet();
            proxyInterfaceSet26.add("org.hibernate.proxy.HibernateProxy");
            holder0.setProxyInterfaces(proxyInterfaceSet26);
            holder0.setClassName("org.keycloak.authorization.jpa.entities.PermissionTicketEntity$HibernateProxy$slzLHXGJ");
            proxyMap.put("org.keycloak.authorization.jpa.entities.PermissionTicketEntity", holder0);
            holder0 = new PreGeneratedProxies.ProxyClassDetailsHolder();
            TreeSet proxyInterfaceSet27 = new TreeSet();
            proxyInterfaceSet27.add("org.hibernate.proxy.HibernateProxy");
            holder0.setProxyInterfaces(proxyInterfaceSet27);
            holder0.setClassName("org.keycloak.models.jpa.entities.ClientScopeEntity$HibernateProxy$rL4gvu0R");
            proxyMap.put("org.keycloak.models.jpa.entities.ClientScopeEntity", holder0);
            holder0 = new PreGeneratedProxies.ProxyClassDetailsHolder();
            TreeSet proxyInterfaceSet28 = new TreeSet();
            proxyInterfaceSet28.add("org.hibernate.proxy.HibernateProxy");
            holder0.setProxyInterfaces(proxyInterfaceSet28);
            holder0.setClassName("org.keycloak.models.jpa.entities.RealmLocalizationTextsEntity$HibernateProxy$kynggVNW");
            proxyMap.put("org.keycloak.models.jpa.entities.RealmLocalizationTextsEntity", holder0);
            holder0 = new PreGeneratedProxies.ProxyClassDetailsHolder();
            TreeSet proxyInterfaceSet29 = new TreeSet();
            proxyInterfaceSet29.add("org.hibernate.proxy.HibernateProxy");
            holder0.setProxyInterfaces(proxyInterfaceSet29);
            holder0.setClassName("org.keycloak.models.jpa.entities.UserRoleMappingEntity$HibernateProxy$lYt6okk3");
            proxyMap.put("org.keycloak.models.jpa.entities.UserRoleMappingEntity", holder0);
            holder0 = new PreGeneratedProxies.ProxyClassDetailsHolder();
            TreeSet proxyInterfaceSet30 = new TreeSet();
            proxyInterfaceSet30.add("org.hibernate.proxy.HibernateProxy");
            holder0.setProxyInterfaces(proxyInterfaceSet30);
            holder0.setClassName("org.keycloak.models.jpa.entities.GroupAttributeEntity$HibernateProxy$tQEXlZkj");
            proxyMap.put("org.keycloak.models.jpa.entities.GroupAttributeEntity", holder0);
            holder0 = new PreGeneratedProxies.ProxyClassDetailsHolder();
            TreeSet proxyInterfaceSet31 = new TreeSet();
            proxyInterfaceSet31.add("org.hibernate.proxy.HibernateProxy");
            holder0.setProxyInterfaces(proxyInterfaceSet31);
            holder0.setClassName("org.keycloak.storage.jpa.entity.FederatedUserConsentEntity$HibernateProxy$76H5DYn9");
            proxyMap.put("org.keycloak.storage.jpa.entity.FederatedUserConsentEntity", holder0);
            holder0 = new PreGeneratedProxies.ProxyClassDetailsHolder();
            TreeSet proxyInterfaceSet32 = new TreeSet();
            proxyInterfaceSet32.add("org.hibernate.proxy.HibernateProxy");
            holder0.setProxyInterfaces(proxyInterfaceSet32);
            holder0.setClassName("org.keycloak.storage.jpa.entity.FederatedUserRoleMappingEntity$HibernateProxy$jbhI6Lc2");
            proxyMap.put("org.keycloak.storage.jpa.entity.FederatedUserRoleMappingEntity", holder0);
            holder0 = new PreGeneratedProxies.ProxyClassDetailsHolder();
            TreeSet proxyInterfaceSet33 = new TreeSet();
            proxyInterfaceSet33.add("org.hibernate.proxy.HibernateProxy");
            holder0.setProxyInterfaces(proxyInterfaceSet33);
            holder0.setClassName("org.keycloak.models.jpa.entities.OrganizationEntity$HibernateProxy$0EvDk0My");
            proxyMap.put("org.keycloak.models.jpa.entities.OrganizationEntity", holder0);
            holder0 = new PreGeneratedProxies.ProxyClassDetailsHolder();
            TreeSet proxyInterfaceSet34 = new TreeSet();
            proxyInterfaceSet34.add("org.hibernate.proxy.HibernateProxy");
            holder0.setProxyInterfaces(proxyInterfaceSet34);
            holder0.setClassName("org.keycloak.models.jpa.entities.IdentityProviderEntity$HibernateProxy$7zW8U3YP");
            proxyMap.put("org.keycloak.models.jpa.entities.IdentityProviderEntity", holder0);
            holder0 = new PreGeneratedProxies.ProxyClassDetailsHolder();
            TreeSet proxyInterfaceSet35 = new TreeSet();
            proxyInterfaceSet35.add("org.hibernate.proxy.HibernateProxy");
            holder0.setProxyInterfaces(proxyInterfaceSet35);
            holder0.setClassName("org.keycloak.authorization.jpa.entities.ResourceServerEntity$HibernateProxy$2yZi2NDl");
            proxyMap.put("org.keycloak.authorization.jpa.entities.ResourceServerEntity", holder0);
            holder0 = new PreGeneratedProxies.ProxyClassDetailsHolder();
            TreeSet proxyInterfaceSet36 = new TreeSet();
            proxyInterfaceSet36.add("org.hibernate.proxy.HibernateProxy");
            holder0.setProxyInterfaces(proxyInterfaceSet36);
            holder0.setClassName("org.keycloak.models.jpa.entities.OrganizationDomainEntity$HibernateProxy$xDV0qW0i");
            // Entry 37, the last one finished here, so deploy_0 hands a map of 37 entries to the
            // next step.
            proxyMap.put("org.keycloak.models.jpa.entities.OrganizationDomainEntity", holder0);
            // This holder is completed in deploy_1
            holder0 = new PreGeneratedProxies.ProxyClassDetailsHolder();
            // This set is attached to its holder in deploy_1 from slot 0. Until then, this code
            // has given the parked holder no interface set.
            TreeSet proxyInterfaceSet37 = new TreeSet();
            proxyInterfaceSet37.add("org.hibernate.proxy.HibernateProxy");
            // Slot 0 takes the set and slot 1 the holder. deploy_1 casts them back to TreeSet and
            // ProxyClassDetailsHolder, so storing anything else in these slots would cause a
            // ClassCastException there.
            resultArray[0] = proxyInterfaceSet37;
            resultArray[1] = holder0;
        }
        // Written after the entry block, so the slot holds the map with all 37 entries. deploy_1
        // adds to this same object, and this code makes no copy.
        resultArray[2] = proxyMap;
        // Passes along the proxies object, which still has no map attached.
        resultArray[3] = proxies;
    }

    /**
     * Picks up where deploy_0 stopped. It completes the parked holder under the
     * RequiredActionProviderEntity key, then adds 21 entries from UserConsentEntity to
     * ClientAttributeEntity. Finally it sets the 59-entry map on the proxies object and registers
     * one supplier on the context.
     */
    public void deploy_1(StartupContext context, Object[] resultArray) {
        HashMap proxyMap;
        // If deploy_0 did not fill the array, this cast of null still succeeds. The failure
        // appears only at the first method call on the holder.
        proxyMap = (HashMap) resultArray[2];
        {
            PreGeneratedProxies.ProxyClassDetailsHolder holder0;

            // Finishes the holder in place: interface set first, class name next, then the put,
            // the same order used for every other entry.
            holder0 = (PreGeneratedProxies.ProxyClassDetailsHolder) resultArray[1];
            holder0.setProxyInterfaces((TreeSet) resultArray[0]);
            holder0.setClassName("org.keycloak.models.jpa.entities.RequiredActionProviderEntity$HibernateProxy$3dfgPQkD");
            // The 38th key in the map; after this put the count is 38.
            proxyMap.put("org.keycloak.models.jpa.entities.RequiredActionProviderEntity", holder0);
            holder0 = new PreGeneratedProxies.ProxyClassDetailsHolder();
            // Not the set read from slot 0. This local lives in a different method, so the name
            // proxyInterfaceSet37 is reused for a new set that belongs to UserConsentEntity.
            TreeSet proxyInterfaceSet37 = new TreeSet();
            proxyInterfaceSet37.add("org.hibernate.proxy.HibernateProxy");
            holder0.setProxyInterfaces(proxyInterfaceSet37);
            holder0.setClassName("org.keycloak.models.jpa.entities.UserConsentEntity$HibernateProxy$cJsSC2ve");
            proxyMap.put("org.keycloak.models.jpa.entities.UserConsentEntity", holder0);
            holder0 = new PreGeneratedProxies.ProxyClassDetailsHolder();
            TreeSet proxyInterfaceSet38 = new TreeSet();
            proxyInterfaceSet38.add("org.hibernate.proxy.HibernateProxy");
            holder0.setProxyInterfaces(proxyInterfaceSet38);
            holder0.setClassName("org.keycloak.models.jpa.entities.AuthenticationExecutionEntity$HibernateProxy$FB97mo6A");
            proxyMap.put("org.keycloak.models.jpa.entities.AuthenticationExecutionEntity", holder0);
            holder0 = new PreGeneratedProxies.ProxyClassDetailsHolder();
            TreeSet proxyInterfaceSet39 = new TreeSet();
            proxyInterfaceSet39.add("org.hibernate.proxy.HibernateProxy");
            holder0.setProxyInterfaces(proxyInterfaceSet39);
            holder0.setClassName("org.keycloak.storage.jpa.entity.FederatedUserRequiredActionEntity$HibernateProxy$woAKPQe8");
            proxyMap.put("org.keycloak.storage.jpa.entity.FederatedUserRequiredActionEntity", holder0);
            holder0 = new PreGeneratedProxies.ProxyClassDetailsHolder();
            TreeSet proxyInterfaceSet40 = new TreeSet();
            proxyInterfaceSet40.add("org.hibernate.proxy.HibernateProxy");
            holder0.setProxyInterfaces(proxyInterfaceSet40);
            holder0.setClassName("org.keycloak.models.jpa.entities.UserFederationMapperEntity$HibernateProxy$moX8Q9aY");
            proxyMap.put("org.keycloak.models.jpa.entities.UserFederationMapperEntity", holder0);
            holder0 = new PreGeneratedProxies.ProxyClassDetailsHolder();
            TreeSet proxyInterfaceSet41 = new TreeSet();
            proxyInterfaceSet41.add("org.hibernate.proxy.HibernateProxy");
            holder0.setProxyInterfaces(proxyInterfaceSet41);
            holder0.setClassName("org.keycloak.models.jpa.entities.UserFederationProviderEntity$HibernateProxy$EXyogOmP");
            proxyMap.put("org.keycloak.models.jpa.entities.UserFederationProviderEntity", holder0);
            holder0 = new PreGeneratedProxies.ProxyClassDetailsHolder();
            TreeSet proxyInterfaceSet42 = new TreeSet();
            proxyInterfaceSet42.add("org.hibernate.proxy.HibernateProxy");
            holder0.setProxyInterfaces(proxyInterfaceSet42);
            holder0.setClassName("org.keycloak.models.jpa.entities.ClientScopeRoleMappingEntity$HibernateProxy$uoWJfnO4");
            proxyMap.put("org.keycloak.models.jpa.entities.ClientScopeRoleMappingEntity", holder0);
            holder0 = new PreGeneratedProxies.ProxyClassDetailsHolder();
            TreeSet proxyInterfaceSet43 = new TreeSet();
            proxyInterfaceSet43.add("org.hibernate.proxy.HibernateProxy");
            holder0.setProxyInterfaces(proxyInterfaceSet43);
            holder0.setClassName("org.keycloak.models.jpa.entities.GroupRoleMappingEntity$HibernateProxy$evspGOEC");
            // Every put in this block uses a key not seen before, so each one grows the map by one
            // entry.
            proxyMap.put("org.keycloak.models.jpa.entities.GroupRoleMappingEntity", holder0);
            holder0 = new PreGeneratedProxies.ProxyClassDetailsHolder();
            TreeSet proxyInterfaceSet44 = new TreeSet();
            proxyInterfaceSet44.add("org.hibernate.proxy.HibernateProxy");
            holder0.setProxyInterfaces(proxyInterfaceSet44);
            holder0.setClassName("org.keycloak.models.jpa.entities.ComponentConfigEntity$HibernateProxy$ogLjQUb2");
            proxyMap.put("org.keycloak.models.jpa.entities.ComponentConfigEntity", holder0);
            holder0 = new PreGeneratedProxies.ProxyClassDetailsHolder();
            TreeSet proxyInterfaceSet45 = new TreeSet();
            proxyInterfaceSet45.add("org.hibernate.proxy.HibernateProxy");
            holder0.setProxyInterfaces(proxyInterfaceSet45);
            holder0.setClassName("org.keycloak.models.jpa.entities.FederatedIdentityEntity$HibernateProxy$YKMX0jP8");
            proxyMap.put("org.keycloak.models.jpa.entities.FederatedIdentityEntity", holder0);
            holder0 = new PreGeneratedProxies.ProxyClassDetailsHolder();
            TreeSet proxyInterfaceSet46 = new TreeSet();
            proxyInterfaceSet46.add("org.hibernate.proxy.HibernateProxy");
            holder0.setProxyInterfaces(proxyInterfaceSet46);
            holder0.setClassName("org.keycloak.models.jpa.session.PersistentUserSessionEntity$HibernateProxy$7m5tvS1Y");
            // A second session-package key; like the first, it is stored under its full name with
            // the same single interface.
            proxyMap.put("org.keycloak.models.jpa.session.PersistentUserSessionEntity", holder0);
            holder0 = new PreGeneratedProxies.ProxyClassDetailsHolder();
            TreeSet proxyInterfaceSet47 = new TreeSet();
            proxyInterfaceSet47.add("org.hibernate.proxy.HibernateProxy");
            holder0.setProxyInterfaces(proxyInterfaceSet47);
            holder0.setClassName("org.keycloak.models.jpa.entities.ClientScopeClientMappingEntity$HibernateProxy$5ysWtCa4");
            proxyMap.put("org.keycloak.models.jpa.entities.ClientScopeClientMappingEntity", holder0);
            holder0 = new PreGeneratedProxies.ProxyClassDetailsHolder();
            TreeSet proxyInterfaceSet48 = new TreeSet();
            proxyInterfaceSet48.add("org.hibernate.proxy.HibernateProxy");
            holder0.setProxyInterfaces(proxyInterfaceSet48);
            holder0.setClassName("org.keycloak.models.jpa.entities.UserAttributeEntity$HibernateProxy$86PmfPA1");
            proxyMap.put("org.keycloak.models.jpa.entities.UserAttributeEntity", holder0);
            holder0 = new PreGeneratedProxies.ProxyClassDetailsHolder();
            TreeSet proxyInterfaceSet49 = new TreeSet();
            proxyInterfaceSet49.add("org.hibernate.proxy.HibernateProxy");
            holder0.setProxyInterfaces(proxyInterfaceSet49);
            holder0.setClassName("org.keycloak.models.jpa.entities.AuthenticatorConfigEntity$HibernateProxy$07S1qofQ");
            proxyMap.put("org.keycloak.models.jpa.entities.AuthenticatorConfigEntity", holder0);
            holder0 = new PreGeneratedProxies.ProxyClassDetailsHolder();
            TreeSet proxyInterfaceSet50 = new TreeSet();
            proxyInterfaceSet50.add("org.hibernate.proxy.HibernateProxy");
            holder0.setProxyInterfaces(proxyInterfaceSet50);
            holder0.setClassName("org.keycloak.models.jpa.entities.MigrationModelEntity$HibernateProxy$j62EE4fE");
            proxyMap.put("org.keycloak.models.jpa.entities.MigrationModelEntity", holder0);
            holder0 = new PreGeneratedProxies.ProxyClassDetailsHolder();
            TreeSet proxyInterfaceSet51 = new TreeSet();
            proxyInterfaceSet51.add("org.hibernate.proxy.HibernateProxy");
            holder0.setProxyInterfaces(proxyInterfaceSet51);
            holder0.setClassName("org.keycloak.models.jpa.entities.ClientInitialAccessEntity$HibernateProxy$TpKVfDHh");
            proxyMap.put("org.keycloak.models.jpa.entities.ClientInitialAccessEntity", holder0);
            holder0 = new PreGeneratedProxies.ProxyClassDetailsHolder();
            TreeSet proxyInterfaceSet52 = new TreeSet();
            proxyInterfaceSet52.add("org.hibernate.proxy.HibernateProxy");
            holder0.setProxyInterfaces(proxyInterfaceSet52);
            holder0.setClassName("org.keycloak.events.jpa.AdminEventEntity$HibernateProxy$pWrF7B0u");
            proxyMap.put("org.keycloak.events.jpa.AdminEventEntity", holder0);
            holder0 = new PreGeneratedProxies.ProxyClassDetailsHolder();
            TreeSet proxyInterfaceSet53 = new TreeSet();
            proxyInterfaceSet53.add("org.hibernate.proxy.HibernateProxy");
            holder0.setProxyInterfaces(proxyInterfaceSet53);
            holder0.setClassName("org.keycloak.models.jpa.entities.CredentialEntity$HibernateProxy$OL30bt9r");
            proxyMap.put("org.keycloak.models.jpa.entities.CredentialEntity", holder0);
            holder0 = new PreGeneratedProxies.ProxyClassDetailsHolder();
            TreeSet proxyInterfaceSet54 = new TreeSet();
            proxyInterfaceSet54.add("org.hibernate.proxy.HibernateProxy");
            holder0.setProxyInterfaces(proxyInterfaceSet54);
            holder0.setClassName("org.keycloak.models.jpa.entities.UserConsentClientScopeEntity$HibernateProxy$gfMGp9om");
            proxyMap.put("org.keycloak.models.jpa.entities.UserConsentClientScopeEntity", holder0);
            holder0 = new PreGeneratedProxies.ProxyClassDetailsHolder();
            TreeSet proxyInterfaceSet55 = new TreeSet();
            proxyInterfaceSet55.add("org.hibernate.proxy.HibernateProxy");
            holder0.setProxyInterfaces(proxyInterfaceSet55);
            holder0.setClassName("org.keycloak.authorization.jpa.entities.PolicyEntity$HibernateProxy$03sfKqB5");
            proxyMap.put("org.keycloak.authorization.jpa.entities.PolicyEntity", holder0);
            holder0 = new PreGeneratedProxies.ProxyClassDetailsHolder();
            TreeSet proxyInterfaceSet56 = new TreeSet();
            proxyInterfaceSet56.add("org.hibernate.proxy.HibernateProxy");
            holder0.setProxyInterfaces(proxyInterfaceSet56);
            holder0.setClassName("org.keycloak.models.jpa.entities.RealmEntity$HibernateProxy$6kUBamsX");
            proxyMap.put("org.keycloak.models.jpa.entities.RealmEntity", holder0);
            holder0 = new PreGeneratedProxies.ProxyClassDetailsHolder();
            TreeSet proxyInterfaceSet57 = new TreeSet();
            proxyInterfaceSet57.add("org.hibernate.proxy.HibernateProxy");
            holder0.setProxyInterfaces(proxyInterfaceSet57);
            holder0.setClassName("org.keycloak.models.jpa.entities.ClientAttributeEntity$HibernateProxy$HYZvQPjg");
            // Final put. The map now has 59 entries: 37 from deploy_0, the completed parked holder
            // and 21 from this block.
            proxyMap.put("org.keycloak.models.jpa.entities.ClientAttributeEntity", holder0);
        }
        PreGeneratedProxies proxies;

        // The same object created at the start of deploy_0, fetched back from slot 3.
        proxies = (PreGeneratedProxies) resultArray[3];
        // Called once, after every put, so the proxies object receives the map in its finished
        // state.
        proxies.setProxies(proxyMap);
        // The recorder is built from the filled proxies object and used for one call; only the
        // supplier it returns is kept, under a context key that readers must use exactly. Unlike
        // generateDataSourceBeans, no name string is passed; the call takes
        // Config.HibernateOrmRuntimeConfig instead.
        context.putValue("proxykey66", new HibernateOrmRecorder(proxies)
                .jpaConfigSupplier(Config.HibernateOrmRuntimeConfig));
    }

    /**
     * Sized for the four slots, 0 to 3, that deploy_0 writes; using a fifth slot would need a
     * larger array here.
     */
    public Object[] $quarkus$createArray() {
        return new Object[4];
    }
}
