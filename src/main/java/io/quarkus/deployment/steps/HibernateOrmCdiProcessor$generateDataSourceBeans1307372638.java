/*
 * Builds a map from entity class names to proxy class details, hands it to a HibernateOrmRecorder
 * and stores three suppliers from that recorder in the StartupContext. deploy splits the work
 * between deploy_0 and deploy_1, which share one four-slot Object array: slot 0 holds a pending
 * interface set, slot 1 a pending holder, slot 2 the map and slot 3 the PreGeneratedProxies
 * object. deploy_0 fills most of the map and leaves one holder half built. deploy_1 finishes that
 * holder, adds the rest and only then builds the recorder, so both must run, in that order, on the
 * same array.
 */
package io.quarkus.deployment.steps;

import io.quarkus.hibernate.orm.runtime.HibernateOrmRecorder;
import io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.TreeSet;

/**
 * Keeps no fields. Every intermediate value lives in the array that deploy creates on each call,
 * so each deploy run starts from an empty map and two runs on one instance never see each other's
 * holders.
 */
public class HibernateOrmCdiProcessor$generateDataSourceBeans1307372638
        implements
            StartupTask {

    /**
     * Takes no arguments and sets nothing, so constructing an instance has no effect on what a
     * later deploy call builds.
     */
    public HibernateOrmCdiProcessor$generateDataSourceBeans1307372638() {
    }

    /**
     * Fixes the call order: the step name goes on the context first, then a fresh array is created
     * and passed to deploy_0 and deploy_1 in turn. Swapping the two helper calls would make
     * deploy_1 read null slots. It would then throw a NullPointerException when it calls
     * setProxyInterfaces on the missing holder.
     */
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HibernateOrmCdiProcessor.generateDataSourceBeans");
        // The array length of 4 matches the highest slot index the helpers use, 3. Writing a new
        // slot in either helper means growing $quarkus$createArray to match, or the store throws
        // ArrayIndexOutOfBoundsException.
        Object[] resultArray = $quarkus$createArray();
        // Writes slots 0 through 3 and nothing else in the array.
        deploy_0(context, resultArray);
        // Reads all four slots back, so it relies on deploy_0 having returned normally. If
        // deploy_0 throws, that exception leaves deploy and deploy_1 never runs, so nothing
        // reaches the context.
        deploy_1(context, resultArray);
    }

    /**
     * Creates the proxies object and the map, then adds 37 complete entries, from ScopeEntity
     * through OrganizationDomainEntity. The 38th holder is only started here. Its interface set
     * and the holder itself go to slots 0 and 1, with no class name set, no set attached and no
     * put, so the map leaving this method has 37 entries.
     */
    public void deploy_0(StartupContext context, Object[] resultArray) {
        // Created empty and left untouched until deploy_1 attaches the finished map; it reaches
        // deploy_1 only through slot 3.
        PreGeneratedProxies proxies = new PreGeneratedProxies();
        HashMap proxyMap;

        // A plain HashMap keyed by the fully qualified entity class name, with a
        // ProxyClassDetailsHolder as value. Its iteration order is unspecified, and a second put
        // for the same key would replace the earlier holder rather than add one.
        proxyMap = new HashMap();
        {
            // One variable is reused for every entry, but each entry first assigns a freshly
            // constructed holder, so the objects already stored in the map are never changed by
            // later steps. Reusing a single holder object instead would leave every key pointing
            // at whichever class name was set last.
            PreGeneratedProxies.ProxyClassDetailsHolder holder0;

            holder0 = new PreGeneratedProxies.ProxyClassDetailsHolder();
            // Each holder gets its own TreeSet rather than a shared one, so a later change to one
            // entry's interface set cannot leak into another entry. The set keeps its strings
            // sorted, and here it holds exactly one name.
            TreeSet proxyInterfaceSet0 = new TreeSet();
            // Every entry in both helpers lists only this interface name; the entries differ
            // solely in key and class name.
            proxyInterfaceSet0.add("org.hibernate.proxy.HibernateProxy");
            holder0.setProxyInterfaces(proxyInterfaceSet0);
            // Each class name is the map key followed by $HibernateProxy$ and a suffix. For
            // example, the key on the next line, ending in ScopeEntity, gets a class name ending
            // in ScopeEntity$HibernateProxy$ plus its suffix.
            holder0.setClassName("org.keycloak.authorization.jpa.entities.ScopeEntity$HibernateProxy$5JbRDEZn");
            // Keys include the package, so classes from the authorization, models, storage, events
            // and session packages cannot collide even if two shared a simple name. All 59 keys
            // across both helpers are distinct, so the final map holds 59 entries.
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
            // This key has no Entity ending. Keys are taken exactly as each class is named, so any
            // lookup must use the same full name rather than one built from a naming pattern.
            holder0.setClassName("org.keycloak.storage.jpa.entity.FederatedUser$HibernateProxy$xY4dQvKw");
            proxyMap.put("org.keycloak.storage.jpa.entity.FederatedUser", holder0);
            holder0 = new PreGeneratedProxies.ProxyClassDetailsHolder();
            TreeSet proxyInterfaceSet4 = new TreeSet();
            proxyInterfaceSet4.add("org.hibernate.proxy.HibernateProxy");
            holder0.setProxyInterfaces(proxyInterfaceSet4);
            // Entries are not grouped by package: this session class sits between classes from
            // other packages. The order of puts does not matter to the result because the map is a
            // HashMap.
            holder0.setClassName("org.keycloak.models.jpa.session.PersistentClientSessionEntity$HibernateProxy$vUCFxJw4");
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
            // The number in each set's variable name only keeps the locals distinct inside this
            // block; it is stored nowhere and has no meaning at run time.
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
            // Last complete entry in this helper, the 37th; after this put the map leaves deploy_0
            // with 37 entries.
            proxyMap.put("org.keycloak.models.jpa.entities.OrganizationDomainEntity", holder0);
            // This holder is completed in deploy_1
            holder0 = new PreGeneratedProxies.ProxyClassDetailsHolder();
            // Created here but attached to its holder only in deploy_1, through slot 0. This set
            // object is distinct from the local of the same name that deploy_1 creates for its
            // next entry.
            TreeSet proxyInterfaceSet37 = new TreeSet();
            proxyInterfaceSet37.add("org.hibernate.proxy.HibernateProxy");
            // Slots 0 and 1 carry the unfinished entry across the method boundary. deploy_1 must
            // read them back and put the holder itself, or the RequiredActionProviderEntity key
            // would be missing from the map.
            resultArray[0] = proxyInterfaceSet37;
            resultArray[1] = holder0;
        }
        // Stored after the entry block, so slot 2 holds the same map object that deploy_1 extends;
        // this code adds to it in place and makes no copy.
        resultArray[2] = proxyMap;
        // Slot 3 carries the still empty proxies object; deploy_1 fills it and builds the recorder
        // from it.
        resultArray[3] = proxies;
    }

    /**
     * Resumes from the array. It finishes the pending holder from slots 0 and 1, adds 21 more
     * complete entries and attaches the map, now 59 entries, to the proxies object from slot 3.
     * Last, it registers three suppliers on the context.
     */
    public void deploy_1(StartupContext context, Object[] resultArray) {
        HashMap proxyMap;
        // A cast of null succeeds, so running this without deploy_0 does not fail here but at the
        // first call on the holder below.
        proxyMap = (HashMap) resultArray[2];
        {
            PreGeneratedProxies.ProxyClassDetailsHolder holder0;

            // This is the same holder object deploy_0 created, so setting its fields here
            // completes it in place.
            holder0 = (PreGeneratedProxies.ProxyClassDetailsHolder) resultArray[1];
            // The set from slot 0 is attached only now. Until this call, this code has given the
            // holder no interface set.
            holder0.setProxyInterfaces((TreeSet) resultArray[0]);
            holder0.setClassName("org.keycloak.models.jpa.entities.RequiredActionProviderEntity$HibernateProxy$3dfgPQkD");
            // With this put the map has 38 entries: the 37 from deploy_0 plus this completed one.
            proxyMap.put("org.keycloak.models.jpa.entities.RequiredActionProviderEntity", holder0);
            holder0 = new PreGeneratedProxies.ProxyClassDetailsHolder();
            // Declared in a different method, so this proxyInterfaceSet37 is a new set, not the
            // one read from slot 0. Numbering in this method runs from 37 to 57.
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
            // As in deploy_0, each put here uses a key not seen before, so every put grows the map
            // by exactly one entry.
            proxyMap.put("org.keycloak.models.jpa.entities.ClientScopeRoleMappingEntity", holder0);
            holder0 = new PreGeneratedProxies.ProxyClassDetailsHolder();
            TreeSet proxyInterfaceSet43 = new TreeSet();
            proxyInterfaceSet43.add("org.hibernate.proxy.HibernateProxy");
            holder0.setProxyInterfaces(proxyInterfaceSet43);
            holder0.setClassName("org.keycloak.models.jpa.entities.GroupRoleMappingEntity$HibernateProxy$evspGOEC");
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
            // Like PersistentClientSessionEntity, this key comes from the session package; it is
            // stored under its own full name like any other entry.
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
            // Last entry: the map now holds 59 entries, 37 from deploy_0, the completed pending
            // one and 21 from this block.
            proxyMap.put("org.keycloak.models.jpa.entities.ClientAttributeEntity", holder0);
        }
        PreGeneratedProxies proxies;

        // Fetched from slot 3 as the same object created at the start of deploy_0.
        proxies = (PreGeneratedProxies) resultArray[3];
        // The map is attached once, after all 59 puts, so this code never hands the proxies object
        // a partly filled map.
        proxies.setProxies(proxyMap);
        // Constructed after setProxies, so the recorder receives a proxies object whose map is
        // already complete.
        HibernateOrmRecorder recorder = new HibernateOrmRecorder(proxies);
        // All three suppliers are requested with the same name argument and stored under different
        // context keys. Code reading them from the context must use these exact key strings.
        context.putValue("proxykey102", recorder.sessionFactorySupplier("keycloak-default"));
        // Same recorder and same name argument; only the method called and the context key differ
        // from the line above.
        context.putValue("proxykey104", recorder.sessionSupplier("keycloak-default"));
        // Third and last value stored. The step puts exactly three values on the context, all
        // after the map is finished.
        context.putValue("proxykey105", recorder.statelessSessionSupplier("keycloak-default"));
    }

    /**
     * Sized for slots 0 to 3 used by the two helpers. deploy calls it once per run, so each run
     * gets a new array whose slots start null.
     */
    public Object[] $quarkus$createArray() {
        return new Object[4];
    }
}
