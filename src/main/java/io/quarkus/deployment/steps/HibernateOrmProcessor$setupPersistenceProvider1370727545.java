/*
 * Builds, at application startup, a table of pre-built Hibernate proxy classes for the persistence
 * layer's entity types. It then hands that table to the Hibernate ORM recorder to set up the
 * persistence provider. deploy runs deploy_0 and then deploy_1, and the two share a four-slot
 * Object array. deploy_0 creates the proxy registry and the map, fills most entries, starts one
 * more holder and leaves the holder, its interface set, the map and the registry in slots 0 to 3.
 * deploy_1 reads them back, finishes that holder, adds the remaining entries, attaches the map to
 * the registry and calls setupPersistenceProvider, so the calls must happen in that order on the
 * same array.
 */
package io.quarkus.deployment.steps;

import io.quarkus.hibernate.orm.runtime.HibernateOrmRecorder;
import io.quarkus.hibernate.orm.runtime.HibernateOrmRuntimeConfig;
import io.quarkus.hibernate.orm.runtime.integration.HibernateOrmIntegrationRuntimeDescriptor;
import io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Startup task that registers the pre-generated Hibernate proxies and sets up the persistence provider.
 */
public class HibernateOrmProcessor$setupPersistenceProvider1370727545 implements StartupTask {
    
    /**
     * Entry point called by the startup runner with the shared context. It returns nothing and has
     * no try/catch, so any exception from either helper propagates to the caller and stops the
     * task part way.
     */
    @Override
    public void deploy(final StartupContext context) {
        // The step name is set on the context before any other work. Whatever reads the context's
        // current step while the two helpers run therefore sees this step's name.
        context.setCurrentBuildStepName("HibernateOrmProcessor.setupPersistenceProvider");
        // One fresh array per call, with four null slots. deploy_0 writes all four and deploy_1
        // reads them, so the array carries the partly built state from one helper to the other and
        // is not kept after deploy returns.
        final Object[] data = $quarkus$createArray();
        // deploy_0 must run first. If deploy_1 received the array with its slots still null, the
        // method call on the holder taken from slot 1 would throw NullPointerException before any
        // setup happened.
        deploy_0(context, data);
        // deploy_1 casts slot 0 to TreeSet, slot 1 to the holder type, slot 2 to HashMap and slot
        // 3 to PreGeneratedProxies. It relies on deploy_0 having stored exactly those types there.
        deploy_1(context, data);
    }
    
    /**
     * Creates the proxy registry and the map from entity class name to proxy details, then fills
     * the map. It leaves the unfinished last holder, its set, the map and the registry in the
     * shared array for deploy_1. Nothing is attached to the registry here; the map reaches it only
     * near the end of deploy_1.
     */
    public void deploy_0(final StartupContext context, final Object[] data) {
        
        // The registry object that deploy_1 later takes from slot 3 and passes to the recorder's
        // constructor.
        PreGeneratedProxies proxies;
        // Raw map keyed by entity class name, with a proxy details holder as the value. Being a
        // HashMap, a key put twice keeps only the later holder, and iteration order is not
        // insertion order.
        Map proxyDefinitions;
        
        // Created empty here; its proxies are set only after deploy_1 has added every entry to the
        // map.
        proxies = new PreGeneratedProxies();
        proxyDefinitions = new HashMap();
        
        {
            // Each entry is built in its own braces. The local names details and interfaces are
            // redeclared per block, so one entry's objects cannot be reached, or changed by
            // mistake, from the next block.
            PreGeneratedProxies.ProxyClassDetailsHolder details;
            Set interfaces;
            
            // A new holder per entry matters. If one holder were put under several keys and then
            // given another class name, every one of those keys would point at whichever class
            // name was set last.
            details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            // A TreeSet keeps the interface names sorted, giving a stable order if more names are
            // ever added. In every block here the set holds the single HibernateProxy interface
            // name.
            interfaces = new TreeSet();
            interfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(interfaces);
            // The proxy class name is the entity's fully qualified name followed by
            // $HibernateProxy$ and a suffix. For example, the key
            // org.keycloak.authorization.jpa.entities.ScopeEntity maps to that same string plus
            // $HibernateProxy$5JbRDEZn. The map only links names; nothing here checks that a class
            // with either name exists.
            details.setClassName("org.keycloak.authorization.jpa.entities.ScopeEntity$HibernateProxy$5JbRDEZn");
            
            // The key is the entity's fully qualified class name, the same string that starts the
            // proxy class name set just above.
            proxyDefinitions.put("org.keycloak.authorization.jpa.entities.ScopeEntity", details);
        }
        
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details;
            Set interfaces;
            
            details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            interfaces = new TreeSet();
            interfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(interfaces);
            details.setClassName("org.keycloak.models.jpa.entities.ClientScopeAttributeEntity$HibernateProxy$QMpXzAFh");
            
            proxyDefinitions.put("org.keycloak.models.jpa.entities.ClientScopeAttributeEntity", details);
        }
        
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details;
            Set interfaces;
            
            details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            interfaces = new TreeSet();
            interfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(interfaces);
            details.setClassName("org.keycloak.models.jpa.entities.GroupEntity$HibernateProxy$WKiMBx9A");
            
            proxyDefinitions.put("org.keycloak.models.jpa.entities.GroupEntity", details);
        }
        
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details;
            Set interfaces;
            
            details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            interfaces = new TreeSet();
            interfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(interfaces);
            // Entities from several packages share this one map. Keys from the storage and session
            // packages sit beside those from the models and authorization packages, and only the
            // full name tells them apart.
            details.setClassName("org.keycloak.storage.jpa.entity.FederatedUser$HibernateProxy$xY4dQvKw");
            
            proxyDefinitions.put("org.keycloak.storage.jpa.entity.FederatedUser", details);
        }
        
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details;
            Set interfaces;
            
            details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            interfaces = new TreeSet();
            interfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(interfaces);
            details.setClassName("org.keycloak.models.jpa.session.PersistentClientSessionEntity$HibernateProxy$vUCFxJw4");
            
            proxyDefinitions.put("org.keycloak.models.jpa.session.PersistentClientSessionEntity", details);
        }
        
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details;
            Set interfaces;
            
            details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            interfaces = new TreeSet();
            interfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(interfaces);
            details.setClassName("org.keycloak.models.jpa.entities.AuthenticationFlowEntity$HibernateProxy$nCYB8lM5");
            
            proxyDefinitions.put("org.keycloak.models.jpa.entities.AuthenticationFlowEntity", details);
        }
        
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details;
            Set interfaces;
            
            details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            interfaces = new TreeSet();
            interfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(interfaces);
            details.setClassName("org.keycloak.authorization.jpa.entities.ResourceEntity$HibernateProxy$B7EasE6h");
            
            proxyDefinitions.put("org.keycloak.authorization.jpa.entities.ResourceEntity", details);
        }
        
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details;
            Set interfaces;
            
            details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            interfaces = new TreeSet();
            interfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(interfaces);
            details.setClassName("org.keycloak.storage.jpa.entity.FederatedUserConsentClientScopeEntity$HibernateProxy$TJZiirPr");
            
            proxyDefinitions.put("org.keycloak.storage.jpa.entity.FederatedUserConsentClientScopeEntity", details);
        }
        
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details;
            Set interfaces;
            
            details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            interfaces = new TreeSet();
            interfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(interfaces);
            // Keys and class names are plain strings, so the compiler does not catch a typo. A
            // mistyped name simply becomes a map entry under that mistyped string.
            details.setClassName("org.keycloak.models.jpa.entities.DefaultClientScopeRealmMappingEntity$HibernateProxy$IZuoyiNk");
            
            proxyDefinitions.put("org.keycloak.models.jpa.entities.DefaultClientScopeRealmMappingEntity", details);
        }
        
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details;
            Set interfaces;
            
            details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            interfaces = new TreeSet();
            interfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(interfaces);
            details.setClassName("org.keycloak.models.jpa.entities.ClientEntity$HibernateProxy$muSRvPYt");
            
            proxyDefinitions.put("org.keycloak.models.jpa.entities.ClientEntity", details);
        }
        
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details;
            Set interfaces;
            
            details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            interfaces = new TreeSet();
            interfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(interfaces);
            details.setClassName("org.keycloak.models.jpa.entities.IdentityProviderMapperEntity$HibernateProxy$pdGKQ5wL");
            
            proxyDefinitions.put("org.keycloak.models.jpa.entities.IdentityProviderMapperEntity", details);
        }
        
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details;
            Set interfaces;
            
            details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            interfaces = new TreeSet();
            interfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(interfaces);
            details.setClassName("org.keycloak.models.jpa.entities.RoleAttributeEntity$HibernateProxy$dLRAKatU");
            
            proxyDefinitions.put("org.keycloak.models.jpa.entities.RoleAttributeEntity", details);
        }
        
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details;
            Set interfaces;
            
            details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            interfaces = new TreeSet();
            interfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(interfaces);
            details.setClassName("org.keycloak.models.jpa.entities.RealmAttributeEntity$HibernateProxy$sCkClEUt");
            
            proxyDefinitions.put("org.keycloak.models.jpa.entities.RealmAttributeEntity", details);
        }
        
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details;
            Set interfaces;
            
            details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            interfaces = new TreeSet();
            interfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(interfaces);
            details.setClassName("org.keycloak.models.jpa.entities.UserGroupMembershipEntity$HibernateProxy$e7GpEhHX");
            
            proxyDefinitions.put("org.keycloak.models.jpa.entities.UserGroupMembershipEntity", details);
        }
        
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details;
            Set interfaces;
            
            details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            interfaces = new TreeSet();
            interfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(interfaces);
            details.setClassName("org.keycloak.storage.jpa.entity.BrokerLinkEntity$HibernateProxy$ZglcHzxT");
            
            proxyDefinitions.put("org.keycloak.storage.jpa.entity.BrokerLinkEntity", details);
        }
        
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details;
            Set interfaces;
            
            details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            interfaces = new TreeSet();
            interfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(interfaces);
            details.setClassName("org.keycloak.storage.jpa.entity.FederatedUserCredentialEntity$HibernateProxy$ENtY1zcS");
            
            proxyDefinitions.put("org.keycloak.storage.jpa.entity.FederatedUserCredentialEntity", details);
        }
        
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details;
            Set interfaces;
            
            details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            interfaces = new TreeSet();
            interfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(interfaces);
            details.setClassName("org.keycloak.models.jpa.entities.UserEntity$HibernateProxy$uvWxs3bd");
            
            // Adding or removing an entity means adding or removing one whole block like this. The
            // block can go in either helper, as long as its put targets the same map before
            // deploy_1 hands that map to the registry.
            proxyDefinitions.put("org.keycloak.models.jpa.entities.UserEntity", details);
        }
        
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details;
            Set interfaces;
            
            details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            interfaces = new TreeSet();
            interfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(interfaces);
            details.setClassName("org.keycloak.storage.jpa.entity.FederatedUserAttributeEntity$HibernateProxy$6YpPfP64");
            
            proxyDefinitions.put("org.keycloak.storage.jpa.entity.FederatedUserAttributeEntity", details);
        }
        
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details;
            Set interfaces;
            
            details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            interfaces = new TreeSet();
            interfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(interfaces);
            details.setClassName("org.keycloak.models.jpa.entities.ComponentEntity$HibernateProxy$FFb1ulZb");
            
            proxyDefinitions.put("org.keycloak.models.jpa.entities.ComponentEntity", details);
        }
        
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details;
            Set interfaces;
            
            details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            interfaces = new TreeSet();
            interfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(interfaces);
            details.setClassName("org.keycloak.events.jpa.EventEntity$HibernateProxy$o09MRAcA");
            
            proxyDefinitions.put("org.keycloak.events.jpa.EventEntity", details);
        }
        
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details;
            Set interfaces;
            
            details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            interfaces = new TreeSet();
            interfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(interfaces);
            details.setClassName("org.keycloak.authorization.jpa.entities.ResourceAttributeEntity$HibernateProxy$41H1pie1");
            
            proxyDefinitions.put("org.keycloak.authorization.jpa.entities.ResourceAttributeEntity", details);
        }
        
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details;
            Set interfaces;
            
            details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            interfaces = new TreeSet();
            interfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(interfaces);
            details.setClassName("org.keycloak.models.jpa.entities.ProtocolMapperEntity$HibernateProxy$RtB6gwfz");
            
            proxyDefinitions.put("org.keycloak.models.jpa.entities.ProtocolMapperEntity", details);
        }
        
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details;
            Set interfaces;
            
            details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            interfaces = new TreeSet();
            interfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(interfaces);
            details.setClassName("org.keycloak.models.jpa.entities.UserRequiredActionEntity$HibernateProxy$JZ7dvLKX");
            
            proxyDefinitions.put("org.keycloak.models.jpa.entities.UserRequiredActionEntity", details);
        }
        
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details;
            Set interfaces;
            
            details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            interfaces = new TreeSet();
            interfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(interfaces);
            details.setClassName("org.keycloak.models.jpa.entities.RequiredCredentialEntity$HibernateProxy$57mrL5bg");
            
            proxyDefinitions.put("org.keycloak.models.jpa.entities.RequiredCredentialEntity", details);
        }
        
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details;
            Set interfaces;
            
            details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            interfaces = new TreeSet();
            interfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(interfaces);
            details.setClassName("org.keycloak.models.jpa.entities.RoleEntity$HibernateProxy$biYeWI4Q");
            
            proxyDefinitions.put("org.keycloak.models.jpa.entities.RoleEntity", details);
        }
        
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details;
            Set interfaces;
            
            details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            interfaces = new TreeSet();
            interfaces.add("org.hibernate.proxy.HibernateProxy");
            // The order of the blocks does not change the result, because the map is keyed by
            // name. What must stay consistent is the hand-over at the end of this method: the four
            // slots and the types deploy_1 casts them to.
            details.setProxyInterfaces(interfaces);
            details.setClassName("org.keycloak.storage.jpa.entity.FederatedUserGroupMembershipEntity$HibernateProxy$avjXiocx");
            
            proxyDefinitions.put("org.keycloak.storage.jpa.entity.FederatedUserGroupMembershipEntity", details);
        }
        
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details;
            Set interfaces;
            
            details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            interfaces = new TreeSet();
            interfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(interfaces);
            details.setClassName("org.keycloak.authorization.jpa.entities.PermissionTicketEntity$HibernateProxy$slzLHXGJ");
            
            proxyDefinitions.put("org.keycloak.authorization.jpa.entities.PermissionTicketEntity", details);
        }
        
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details;
            Set interfaces;
            
            details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            interfaces = new TreeSet();
            interfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(interfaces);
            details.setClassName("org.keycloak.models.jpa.entities.ClientScopeEntity$HibernateProxy$rL4gvu0R");
            
            proxyDefinitions.put("org.keycloak.models.jpa.entities.ClientScopeEntity", details);
        }
        
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details;
            Set interfaces;
            
            details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            interfaces = new TreeSet();
            interfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(interfaces);
            details.setClassName("org.keycloak.models.jpa.entities.RealmLocalizationTextsEntity$HibernateProxy$kynggVNW");
            
            proxyDefinitions.put("org.keycloak.models.jpa.entities.RealmLocalizationTextsEntity", details);
        }
        
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details;
            Set interfaces;
            
            details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            interfaces = new TreeSet();
            interfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(interfaces);
            details.setClassName("org.keycloak.models.jpa.entities.UserRoleMappingEntity$HibernateProxy$lYt6okk3");
            
            proxyDefinitions.put("org.keycloak.models.jpa.entities.UserRoleMappingEntity", details);
        }
        
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details;
            Set interfaces;
            
            details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            interfaces = new TreeSet();
            interfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(interfaces);
            details.setClassName("org.keycloak.models.jpa.entities.GroupAttributeEntity$HibernateProxy$tQEXlZkj");
            
            proxyDefinitions.put("org.keycloak.models.jpa.entities.GroupAttributeEntity", details);
        }
        
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details;
            Set interfaces;
            
            details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            interfaces = new TreeSet();
            interfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(interfaces);
            details.setClassName("org.keycloak.storage.jpa.entity.FederatedUserConsentEntity$HibernateProxy$76H5DYn9");
            
            proxyDefinitions.put("org.keycloak.storage.jpa.entity.FederatedUserConsentEntity", details);
        }
        
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details;
            Set interfaces;
            
            details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            interfaces = new TreeSet();
            interfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(interfaces);
            details.setClassName("org.keycloak.storage.jpa.entity.FederatedUserRoleMappingEntity$HibernateProxy$jbhI6Lc2");
            
            proxyDefinitions.put("org.keycloak.storage.jpa.entity.FederatedUserRoleMappingEntity", details);
        }
        
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details;
            Set interfaces;
            
            details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            interfaces = new TreeSet();
            interfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(interfaces);
            details.setClassName("org.keycloak.models.jpa.entities.OrganizationEntity$HibernateProxy$0EvDk0My");
            
            proxyDefinitions.put("org.keycloak.models.jpa.entities.OrganizationEntity", details);
        }
        
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details;
            Set interfaces;
            
            details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            interfaces = new TreeSet();
            interfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(interfaces);
            details.setClassName("org.keycloak.models.jpa.entities.IdentityProviderEntity$HibernateProxy$7zW8U3YP");
            
            proxyDefinitions.put("org.keycloak.models.jpa.entities.IdentityProviderEntity", details);
        }
        
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details;
            Set interfaces;
            
            details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            interfaces = new TreeSet();
            interfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(interfaces);
            details.setClassName("org.keycloak.authorization.jpa.entities.ResourceServerEntity$HibernateProxy$2yZi2NDl");
            
            proxyDefinitions.put("org.keycloak.authorization.jpa.entities.ResourceServerEntity", details);
        }
        
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details;
            Set interfaces;
            
            details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            interfaces = new TreeSet();
            interfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(interfaces);
            details.setClassName("org.keycloak.models.jpa.entities.OrganizationDomainEntity$HibernateProxy$xDV0qW0i");
            
            // Last complete entry in deploy_0; the block that follows stops part way through.
            proxyDefinitions.put("org.keycloak.models.jpa.entities.OrganizationDomainEntity", details);
        }
        
        // The next holder is only started here and finished by deploy_1 through the shared array.
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details;
            Set interfaces;
            
            // Only the holder's creation and the set's single element happen here. Attaching the
            // set and setting the class name wait for deploy_1, so the holder sits in slot 1 with
            // neither one set.
            details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            interfaces = new TreeSet();
            interfaces.add("org.hibernate.proxy.HibernateProxy");
            
            // Slot 0 takes the set, which deploy_1 casts back to TreeSet. Storing any other Set
            // implementation here would make that cast throw ClassCastException.
            data[0] = interfaces;
            // Slot 1 holds the half-built holder that deploy_1 completes and then puts into the
            // map.
            data[1] = details;
            // Slot 2 carries the map object itself, so the entries deploy_1 adds land in the same
            // HashMap filled above. deploy_1 casts it to HashMap, so the declared type here must
            // stay a HashMap.
            data[2] = proxyDefinitions;
            // Slot 3 carries the still empty registry to deploy_1, which sets the map on it and
            // builds the recorder from it.
            data[3] = proxies;
        }
    }
    
    /**
     * Finishes the holder deploy_0 left behind, adds the remaining entries to the same map, gives
     * the map to the registry and then sets up the persistence provider through the recorder. It
     * depends entirely on the four slots written by deploy_0. On a fresh array it throws
     * NullPointerException at the first call on the holder, before touching the registry.
     */
    public void deploy_1(final StartupContext context, final Object[] data) {
        
        // Both locals are bound only from the array. proxyDefinitions is assigned inside the first
        // block below. The later blocks may use it because that block always runs first, which
        // satisfies Java's definite-assignment rule.
        PreGeneratedProxies proxies;
        Map proxyDefinitions;
        
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details;
            Set interfaces;
            
            // These casts reverse what deploy_0 stored: slot 0 back to TreeSet and slot 1 back to
            // the holder type. A value of another type in either slot raises ClassCastException
            // here.
            interfaces = (TreeSet)data[0];
            details = (PreGeneratedProxies.ProxyClassDetailsHolder)data[1];
            // Only now does the held-over holder get its interface set and proxy class name, the
            // two steps left out at the end of deploy_0.
            details.setProxyInterfaces(interfaces);
            details.setClassName("org.keycloak.models.jpa.entities.RequiredActionProviderEntity$HibernateProxy$3dfgPQkD");
            
            // The map is fetched from slot 2 here, once. Every later put in this method therefore
            // targets the same HashMap that deploy_0 filled.
            proxyDefinitions = (HashMap)data[2];
            // With this put, the holder started in deploy_0 finally enters the map under the
            // RequiredActionProviderEntity name.
            proxyDefinitions.put("org.keycloak.models.jpa.entities.RequiredActionProviderEntity", details);
            
        }
        
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details;
            Set interfaces;
            
            // From here on, each entry is built entirely within this method, with a fresh holder
            // and set, following the same steps as in deploy_0.
            details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            interfaces = new TreeSet();
            interfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(interfaces);
            details.setClassName("org.keycloak.models.jpa.entities.UserConsentEntity$HibernateProxy$cJsSC2ve");
            
            proxyDefinitions.put("org.keycloak.models.jpa.entities.UserConsentEntity", details);
            
        }
        
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details;
            Set interfaces;
            
            details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            interfaces = new TreeSet();
            interfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(interfaces);
            details.setClassName("org.keycloak.models.jpa.entities.AuthenticationExecutionEntity$HibernateProxy$FB97mo6A");
            
            proxyDefinitions.put("org.keycloak.models.jpa.entities.AuthenticationExecutionEntity", details);
            
        }
        
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details;
            Set interfaces;
            
            details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            interfaces = new TreeSet();
            interfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(interfaces);
            details.setClassName("org.keycloak.storage.jpa.entity.FederatedUserRequiredActionEntity$HibernateProxy$woAKPQe8");
            
            proxyDefinitions.put("org.keycloak.storage.jpa.entity.FederatedUserRequiredActionEntity", details);
            
        }
        
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details;
            Set interfaces;
            
            details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            interfaces = new TreeSet();
            interfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(interfaces);
            details.setClassName("org.keycloak.models.jpa.entities.UserFederationMapperEntity$HibernateProxy$moX8Q9aY");
            
            proxyDefinitions.put("org.keycloak.models.jpa.entities.UserFederationMapperEntity", details);
            
        }
        
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details;
            Set interfaces;
            
            details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            interfaces = new TreeSet();
            interfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(interfaces);
            details.setClassName("org.keycloak.models.jpa.entities.UserFederationProviderEntity$HibernateProxy$EXyogOmP");
            
            proxyDefinitions.put("org.keycloak.models.jpa.entities.UserFederationProviderEntity", details);
            
        }
        
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details;
            Set interfaces;
            
            details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            interfaces = new TreeSet();
            interfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(interfaces);
            details.setClassName("org.keycloak.models.jpa.entities.ClientScopeRoleMappingEntity$HibernateProxy$uoWJfnO4");
            
            proxyDefinitions.put("org.keycloak.models.jpa.entities.ClientScopeRoleMappingEntity", details);
            
        }
        
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details;
            Set interfaces;
            
            details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            interfaces = new TreeSet();
            interfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(interfaces);
            details.setClassName("org.keycloak.models.jpa.entities.GroupRoleMappingEntity$HibernateProxy$evspGOEC");
            
            proxyDefinitions.put("org.keycloak.models.jpa.entities.GroupRoleMappingEntity", details);
            
        }
        
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details;
            Set interfaces;
            
            details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            interfaces = new TreeSet();
            interfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(interfaces);
            details.setClassName("org.keycloak.models.jpa.entities.ComponentConfigEntity$HibernateProxy$ogLjQUb2");
            
            proxyDefinitions.put("org.keycloak.models.jpa.entities.ComponentConfigEntity", details);
            
        }
        
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details;
            Set interfaces;
            
            details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            interfaces = new TreeSet();
            interfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(interfaces);
            details.setClassName("org.keycloak.models.jpa.entities.FederatedIdentityEntity$HibernateProxy$YKMX0jP8");
            
            proxyDefinitions.put("org.keycloak.models.jpa.entities.FederatedIdentityEntity", details);
            
        }
        
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details;
            Set interfaces;
            
            details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            interfaces = new TreeSet();
            interfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(interfaces);
            details.setClassName("org.keycloak.models.jpa.session.PersistentUserSessionEntity$HibernateProxy$7m5tvS1Y");
            
            proxyDefinitions.put("org.keycloak.models.jpa.session.PersistentUserSessionEntity", details);
            
        }
        
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details;
            Set interfaces;
            
            details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            interfaces = new TreeSet();
            interfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(interfaces);
            details.setClassName("org.keycloak.models.jpa.entities.ClientScopeClientMappingEntity$HibernateProxy$5ysWtCa4");
            
            proxyDefinitions.put("org.keycloak.models.jpa.entities.ClientScopeClientMappingEntity", details);
            
        }
        
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details;
            Set interfaces;
            
            details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            interfaces = new TreeSet();
            interfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(interfaces);
            details.setClassName("org.keycloak.models.jpa.entities.UserAttributeEntity$HibernateProxy$86PmfPA1");
            
            proxyDefinitions.put("org.keycloak.models.jpa.entities.UserAttributeEntity", details);
            
        }
        
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details;
            Set interfaces;
            
            details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            interfaces = new TreeSet();
            interfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(interfaces);
            details.setClassName("org.keycloak.models.jpa.entities.AuthenticatorConfigEntity$HibernateProxy$07S1qofQ");
            
            proxyDefinitions.put("org.keycloak.models.jpa.entities.AuthenticatorConfigEntity", details);
            
        }
        
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details;
            Set interfaces;
            
            details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            interfaces = new TreeSet();
            interfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(interfaces);
            details.setClassName("org.keycloak.models.jpa.entities.MigrationModelEntity$HibernateProxy$j62EE4fE");
            
            proxyDefinitions.put("org.keycloak.models.jpa.entities.MigrationModelEntity", details);
            
        }
        
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details;
            Set interfaces;
            
            details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            interfaces = new TreeSet();
            interfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(interfaces);
            details.setClassName("org.keycloak.models.jpa.entities.ClientInitialAccessEntity$HibernateProxy$TpKVfDHh");
            
            proxyDefinitions.put("org.keycloak.models.jpa.entities.ClientInitialAccessEntity", details);
            
        }
        
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details;
            Set interfaces;
            
            details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            interfaces = new TreeSet();
            interfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(interfaces);
            details.setClassName("org.keycloak.events.jpa.AdminEventEntity$HibernateProxy$pWrF7B0u");
            
            proxyDefinitions.put("org.keycloak.events.jpa.AdminEventEntity", details);
            
        }
        
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details;
            Set interfaces;
            
            details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            interfaces = new TreeSet();
            interfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(interfaces);
            details.setClassName("org.keycloak.models.jpa.entities.CredentialEntity$HibernateProxy$OL30bt9r");
            
            proxyDefinitions.put("org.keycloak.models.jpa.entities.CredentialEntity", details);
            
        }
        
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details;
            Set interfaces;
            
            details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            interfaces = new TreeSet();
            interfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(interfaces);
            details.setClassName("org.keycloak.models.jpa.entities.UserConsentClientScopeEntity$HibernateProxy$gfMGp9om");
            
            proxyDefinitions.put("org.keycloak.models.jpa.entities.UserConsentClientScopeEntity", details);
            
        }
        
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details;
            Set interfaces;
            
            details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            interfaces = new TreeSet();
            interfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(interfaces);
            details.setClassName("org.keycloak.authorization.jpa.entities.PolicyEntity$HibernateProxy$03sfKqB5");
            
            proxyDefinitions.put("org.keycloak.authorization.jpa.entities.PolicyEntity", details);
            
        }
        
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details;
            Set interfaces;
            
            details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            interfaces = new TreeSet();
            interfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(interfaces);
            details.setClassName("org.keycloak.models.jpa.entities.RealmEntity$HibernateProxy$6kUBamsX");
            
            proxyDefinitions.put("org.keycloak.models.jpa.entities.RealmEntity", details);
            
        }
        
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details;
            Set interfaces;
            
            details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            interfaces = new TreeSet();
            interfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(interfaces);
            // Last entry. New entries belong before the setProxies call below; this code does not
            // show whether the registry keeps the map itself or a copy, so later puts might never
            // reach it.
            details.setClassName("org.keycloak.models.jpa.entities.ClientAttributeEntity$HibernateProxy$HYZvQPjg");
            
            proxyDefinitions.put("org.keycloak.models.jpa.entities.ClientAttributeEntity", details);
            
        }
        
        // Slot 3 returns the registry created in deploy_0, which has had no proxies set until this
        // point.
        proxies = (PreGeneratedProxies)data[3];
        // Attaches the completed map. Every entry put in either helper is included, because both
        // helpers used the one map object passed through slot 2.
        proxies.setProxies(proxyDefinitions);
        
        // The recorder receives the registry only after the map has been set on it, so at
        // construction the registry already holds every entry.
        final HibernateOrmRecorder recorder = new HibernateOrmRecorder(proxies);
        // The runtime Hibernate ORM settings come from the static field on the Config class, not
        // from the startup context.
        final HibernateOrmRuntimeConfig config = Config.HibernateOrmRuntimeConfig;
        // Raw map from persistence unit key to that unit's list of integration descriptors. Here
        // it gets one key whose list has one element.
        final Map map = new HashMap();
        final List list = new ArrayList();
        
        // The descriptor pairs an integration name with an optional init listener looked up in the
        // startup context under the given key. Optional.ofNullable turns a missing value into an
        // empty Optional instead of failing. A present value of another type fails the cast with
        // ClassCastException before the descriptor is built.
        list.add(new HibernateOrmIntegrationRuntimeDescriptor("keycloak", java.util.Optional.ofNullable((io.quarkus.hibernate.orm.runtime.integration.HibernateOrmIntegrationRuntimeInitListener) context.getValue("proxykey97"))));
        
        // The single map entry ties the one-element descriptor list to the default persistence
        // unit key.
        map.put("keycloak-default", list);
        // Final step: the recorder sets up the persistence provider from the runtime config and
        // the per-unit descriptor map. It is reached only if everything above succeeded, since any
        // exception earlier in either helper stops deploy before this line.
        recorder.setupPersistenceProvider(config, map);
    }
    
    /**
     * Supplies the shared array. Its length of 4 matches the slots 0 to 3 that deploy_0 writes. A
     * shorter array makes those writes throw ArrayIndexOutOfBoundsException, and any extra slot
     * would stay null and unused.
     */
    public Object[] $quarkus$createArray() {
        return new Object[4];
    }
}
