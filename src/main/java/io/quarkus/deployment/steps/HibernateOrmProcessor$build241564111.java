/*
 * Builds the Hibernate ORM setup for one persistence unit at startup, using fixed values, and
 * passes it to a HibernateOrmRecorder. deploy runs deploy_0 through deploy_3 in order. The four
 * methods share a twelve-entry Object array: each stores half-built objects at fixed indices, and
 * the next casts them back. Data flows from a 59-entry table of entity-to-proxy records, through
 * the recorder's feature init and entity enlistment, into one persistence unit definition carrying
 * the entity list, Hibernate properties and recorded config. It ends in a scanner holding 59 class
 * descriptors, and the recorder's metadata result is stored in the StartupContext under a string
 * key.
 */
package io.quarkus.deployment.steps;

import io.quarkus.hibernate.orm.runtime.HibernateOrmRecorder;
import io.quarkus.hibernate.orm.runtime.boot.QuarkusPersistenceUnitDefinition;
import io.quarkus.hibernate.orm.runtime.boot.RuntimePersistenceUnitDescriptor;
import io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner;
import io.quarkus.hibernate.orm.runtime.config.DatabaseOrmCompatibilityVersion;
import io.quarkus.hibernate.orm.runtime.customized.FormatMapperKind;
import io.quarkus.hibernate.orm.runtime.migration.MultiTenancyStrategy;
import io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies;
import io.quarkus.hibernate.orm.runtime.recording.RecordedConfig;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import jakarta.persistence.spi.PersistenceUnitTransactionType;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Properties;

import org.hibernate.boot.archive.scan.spi.ClassDescriptor;

/**
 * Implements StartupTask, so the runtime calls deploy with a StartupContext. The class declares no
 * fields. All state for a run lives in the array that $quarkus$createArray returns inside deploy,
 * so every call of deploy builds a fresh map, fresh lists and a fresh scanner rather than reusing
 * objects from an earlier call.
 */
public class HibernateOrmProcessor$build241564111 implements StartupTask {

    /**
     * The order of the four calls is fixed by data flow. deploy_1 reads indices 0 to 3, which
     * deploy_0 writes. deploy_2 reads 4 to 6, which deploy_1 writes. deploy_3 reads 7 to 10 from
     * deploy_2 and 11 from deploy_1. Run any step early and it reads a null entry: the cast of
     * null passes, but the first method call on it throws NullPointerException.
     */
    @Override
    public void deploy(StartupContext context) {
        // The step name is set before any object is built. It is therefore already in place if a
        // later line throws, such as an IllegalArgumentException from one of the Enum.valueOf
        // lookups on a name that is not a constant of that enum.
        context.setCurrentBuildStepName("HibernateOrmProcessor.build");
        // One array per deploy call. Each of its twelve indices, 0 to 11, is written exactly once:
        // 0 to 3 in deploy_0, 4, 5, 6 and 11 in deploy_1, and 7 to 10 in deploy_2. deploy_3 only
        // reads.
        Object[] slots = $quarkus$createArray();
        // deploy_0 leaves 37 finished proxy entries in the map, plus one holder that is started
        // but not yet linked. deploy_1 must run next so that this 38th holder is completed before
        // anything else touches the map or the PreGeneratedProxies object.
        deploy_0(context, slots);
        deploy_1(context, slots);
        // deploy_2 depends on deploy_1 for the unfinished entity list in index 4, the format
        // mapper Optional in 5 and the definitions list in 6. It completes the list, wraps it in a
        // persistence unit definition, and starts the class descriptor set.
        deploy_2(context, slots);
        // Runs last because it finishes the descriptor set, feeds it to the scanner, and only then
        // asks the recorder, stored in index 11, for metadata built from the definitions list and
        // that scanner.
        deploy_3(context, slots);
    }

    /**
     * Creates the empty PreGeneratedProxies holder and the HashMap that becomes its proxy table,
     * then adds 37 complete entries, each a ProxyClassDetailsHolder keyed by an entity's full
     * class name. At the end it starts a 38th holder and builds its interface set, but leaves the
     * two unlinked. It parks them in indices 0 and 1, with the map in 2 and the
     * PreGeneratedProxies object in 3, for deploy_1 to finish.
     */
    public void deploy_0(StartupContext context, Object[] slots) {
        // Created empty here. It is given its map only in deploy_1, through setProxies, after all
        // 59 entries exist. The same instance is then passed to the HibernateOrmRecorder
        // constructor, so it moves through index 3 untouched until that point.
        PreGeneratedProxies preGeneratedProxies_11 = new PreGeneratedProxies();

        // Raw HashMap from entity class name to proxy details. The 59 puts across deploy_0 and
        // deploy_1 use 59 distinct keys, so the final size is 59. A repeated key would silently
        // replace the earlier holder, because put overwrites. HashMap iteration order is
        // unspecified, so the order of the puts below carries no meaning.
        java.util.Map map1 = new java.util.HashMap();

        // Every entry takes the same steps: new holder, new TreeSet of proxy interface names,
        // setProxyInterfaces, setClassName, then a put into map1 under the entity's name. Worked
        // case for this first entry: the class name is the ScopeEntity full name, then
        // "$HibernateProxy$", then a suffix, and the map key is exactly the part before
        // "$HibernateProxy$".
        io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder preGeneratedProxies$ProxyClassDetailsHolder2 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

        // A fresh TreeSet for each holder rather than one shared set, so no two holders refer to
        // the same set object. TreeSet orders its names by natural String order. With the single
        // name added below, its size is 1.
        java.util.TreeSet treeSet3 = new java.util.TreeSet();

        // The only interface name in every proxy set of this task. The same literal is added in
        // all 59 blocks, including the one split across deploy_0 and deploy_1.
        treeSet3.add("org.hibernate.proxy.HibernateProxy");
        // end of init for treeSet3

        preGeneratedProxies$ProxyClassDetailsHolder2.setProxyInterfaces(treeSet3);
        // The proxy class name is taken as written, not computed from the entity name here. Only
        // its prefix before "$HibernateProxy$" matches the map key, and the trailing suffix
        // differs per entity and must be kept exactly as it is.
        preGeneratedProxies$ProxyClassDetailsHolder2.setClassName("org.keycloak.authorization.jpa.entities.ScopeEntity$HibernateProxy$5JbRDEZn");
        // end of init for preGeneratedProxies$ProxyClassDetailsHolder2

        map1.put("org.keycloak.authorization.jpa.entities.ScopeEntity", preGeneratedProxies$ProxyClassDetailsHolder2);

        // Second entry, same four steps. Holder variable names step by 4 (2, 6, 10, ...) because
        // the interface sets in between take the odd-looking numbers. The numbers are only names:
        // entry k uses holder 4k-2, so holder 146 is entry 37.
        io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder preGeneratedProxies$ProxyClassDetailsHolder6 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

        java.util.TreeSet treeSet7 = new java.util.TreeSet();

        treeSet7.add("org.hibernate.proxy.HibernateProxy");
        // end of init for treeSet7

        preGeneratedProxies$ProxyClassDetailsHolder6.setProxyInterfaces(treeSet7);
        // The key and the class-name prefix agree here as everywhere: the key ends in
        // ClientScopeAttributeEntity, and the class name is that key followed by
        // "$HibernateProxy$" and a suffix.
        preGeneratedProxies$ProxyClassDetailsHolder6.setClassName("org.keycloak.models.jpa.entities.ClientScopeAttributeEntity$HibernateProxy$QMpXzAFh");
        // end of init for preGeneratedProxies$ProxyClassDetailsHolder6

        map1.put("org.keycloak.models.jpa.entities.ClientScopeAttributeEntity", preGeneratedProxies$ProxyClassDetailsHolder6);

        io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder preGeneratedProxies$ProxyClassDetailsHolder10 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

        java.util.TreeSet treeSet11 = new java.util.TreeSet();

        treeSet11.add("org.hibernate.proxy.HibernateProxy");
        // end of init for treeSet11

        preGeneratedProxies$ProxyClassDetailsHolder10.setProxyInterfaces(treeSet11);
        // Entry 3. If the key string and the class-name prefix were ever edited apart, nothing in
        // this task would notice, because both are plain literals with no check between them.
        preGeneratedProxies$ProxyClassDetailsHolder10.setClassName("org.keycloak.models.jpa.entities.GroupEntity$HibernateProxy$WKiMBx9A");
        // end of init for preGeneratedProxies$ProxyClassDetailsHolder10

        map1.put("org.keycloak.models.jpa.entities.GroupEntity", preGeneratedProxies$ProxyClassDetailsHolder10);

        io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder preGeneratedProxies$ProxyClassDetailsHolder14 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

        java.util.TreeSet treeSet15 = new java.util.TreeSet();

        treeSet15.add("org.hibernate.proxy.HibernateProxy");
        // end of init for treeSet15

        preGeneratedProxies$ProxyClassDetailsHolder14.setProxyInterfaces(treeSet15);
        // FederatedUser has no "Entity" ending, but the key rule still holds: key "…FederatedUser"
        // and class name "…FederatedUser$HibernateProxy$…". The key is the prefix up to the first
        // "$HibernateProxy$", not a name with a fixed ending.
        preGeneratedProxies$ProxyClassDetailsHolder14.setClassName("org.keycloak.storage.jpa.entity.FederatedUser$HibernateProxy$xY4dQvKw");
        // end of init for preGeneratedProxies$ProxyClassDetailsHolder14

        map1.put("org.keycloak.storage.jpa.entity.FederatedUser", preGeneratedProxies$ProxyClassDetailsHolder14);

        io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder preGeneratedProxies$ProxyClassDetailsHolder18 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

        java.util.TreeSet treeSet19 = new java.util.TreeSet();

        treeSet19.add("org.hibernate.proxy.HibernateProxy");
        // end of init for treeSet19

        preGeneratedProxies$ProxyClassDetailsHolder18.setProxyInterfaces(treeSet19);
        // Keys come from several packages, including a session package next to the entities
        // package. The map holds full class names, so two entities sharing a simple name in
        // different packages would still get separate entries.
        preGeneratedProxies$ProxyClassDetailsHolder18.setClassName("org.keycloak.models.jpa.session.PersistentClientSessionEntity$HibernateProxy$vUCFxJw4");
        // end of init for preGeneratedProxies$ProxyClassDetailsHolder18

        map1.put("org.keycloak.models.jpa.session.PersistentClientSessionEntity", preGeneratedProxies$ProxyClassDetailsHolder18);

        io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder preGeneratedProxies$ProxyClassDetailsHolder22 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

        java.util.TreeSet treeSet23 = new java.util.TreeSet();

        treeSet23.add("org.hibernate.proxy.HibernateProxy");
        // end of init for treeSet23

        preGeneratedProxies$ProxyClassDetailsHolder22.setProxyInterfaces(treeSet23);
        // Entry 6. After this put the map holds six entries. The running count matters only at the
        // split point, where the map leaves deploy_0 holding 37.
        preGeneratedProxies$ProxyClassDetailsHolder22.setClassName("org.keycloak.models.jpa.entities.AuthenticationFlowEntity$HibernateProxy$nCYB8lM5");
        // end of init for preGeneratedProxies$ProxyClassDetailsHolder22

        map1.put("org.keycloak.models.jpa.entities.AuthenticationFlowEntity", preGeneratedProxies$ProxyClassDetailsHolder22);

        io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder preGeneratedProxies$ProxyClassDetailsHolder26 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

        java.util.TreeSet treeSet27 = new java.util.TreeSet();

        treeSet27.add("org.hibernate.proxy.HibernateProxy");
        // end of init for treeSet27

        preGeneratedProxies$ProxyClassDetailsHolder26.setProxyInterfaces(treeSet27);
        preGeneratedProxies$ProxyClassDetailsHolder26.setClassName("org.keycloak.authorization.jpa.entities.ResourceEntity$HibernateProxy$B7EasE6h");
        // end of init for preGeneratedProxies$ProxyClassDetailsHolder26

        map1.put("org.keycloak.authorization.jpa.entities.ResourceEntity", preGeneratedProxies$ProxyClassDetailsHolder26);

        io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder preGeneratedProxies$ProxyClassDetailsHolder30 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

        java.util.TreeSet treeSet31 = new java.util.TreeSet();

        treeSet31.add("org.hibernate.proxy.HibernateProxy");
        // end of init for treeSet31

        preGeneratedProxies$ProxyClassDetailsHolder30.setProxyInterfaces(treeSet31);
        // A long name changes nothing: the interface set is still the single name, and the holder
        // is keyed only by the entity's full name.
        preGeneratedProxies$ProxyClassDetailsHolder30.setClassName("org.keycloak.storage.jpa.entity.FederatedUserConsentClientScopeEntity$HibernateProxy$TJZiirPr");
        // end of init for preGeneratedProxies$ProxyClassDetailsHolder30

        map1.put("org.keycloak.storage.jpa.entity.FederatedUserConsentClientScopeEntity", preGeneratedProxies$ProxyClassDetailsHolder30);

        io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder preGeneratedProxies$ProxyClassDetailsHolder34 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

        java.util.TreeSet treeSet35 = new java.util.TreeSet();

        treeSet35.add("org.hibernate.proxy.HibernateProxy");
        // end of init for treeSet35

        preGeneratedProxies$ProxyClassDetailsHolder34.setProxyInterfaces(treeSet35);
        preGeneratedProxies$ProxyClassDetailsHolder34.setClassName("org.keycloak.models.jpa.entities.DefaultClientScopeRealmMappingEntity$HibernateProxy$IZuoyiNk");
        // end of init for preGeneratedProxies$ProxyClassDetailsHolder34

        map1.put("org.keycloak.models.jpa.entities.DefaultClientScopeRealmMappingEntity", preGeneratedProxies$ProxyClassDetailsHolder34);

        io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder preGeneratedProxies$ProxyClassDetailsHolder38 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

        java.util.TreeSet treeSet39 = new java.util.TreeSet();

        treeSet39.add("org.hibernate.proxy.HibernateProxy");
        // end of init for treeSet39

        preGeneratedProxies$ProxyClassDetailsHolder38.setProxyInterfaces(treeSet39);
        // Entry 10. ClientEntity is also the first name in the ordered entity list built later in
        // deploy_1 (index 0 of arrayList154). The proxy map itself, being a HashMap, keeps no such
        // order.
        preGeneratedProxies$ProxyClassDetailsHolder38.setClassName("org.keycloak.models.jpa.entities.ClientEntity$HibernateProxy$muSRvPYt");
        // end of init for preGeneratedProxies$ProxyClassDetailsHolder38

        map1.put("org.keycloak.models.jpa.entities.ClientEntity", preGeneratedProxies$ProxyClassDetailsHolder38);

        io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder preGeneratedProxies$ProxyClassDetailsHolder42 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

        java.util.TreeSet treeSet43 = new java.util.TreeSet();

        treeSet43.add("org.hibernate.proxy.HibernateProxy");
        // end of init for treeSet43

        preGeneratedProxies$ProxyClassDetailsHolder42.setProxyInterfaces(treeSet43);
        preGeneratedProxies$ProxyClassDetailsHolder42.setClassName("org.keycloak.models.jpa.entities.IdentityProviderMapperEntity$HibernateProxy$pdGKQ5wL");
        // end of init for preGeneratedProxies$ProxyClassDetailsHolder42

        map1.put("org.keycloak.models.jpa.entities.IdentityProviderMapperEntity", preGeneratedProxies$ProxyClassDetailsHolder42);

        io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder preGeneratedProxies$ProxyClassDetailsHolder46 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

        java.util.TreeSet treeSet47 = new java.util.TreeSet();

        treeSet47.add("org.hibernate.proxy.HibernateProxy");
        // end of init for treeSet47

        preGeneratedProxies$ProxyClassDetailsHolder46.setProxyInterfaces(treeSet47);
        preGeneratedProxies$ProxyClassDetailsHolder46.setClassName("org.keycloak.models.jpa.entities.RoleAttributeEntity$HibernateProxy$dLRAKatU");
        // end of init for preGeneratedProxies$ProxyClassDetailsHolder46

        map1.put("org.keycloak.models.jpa.entities.RoleAttributeEntity", preGeneratedProxies$ProxyClassDetailsHolder46);

        io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder preGeneratedProxies$ProxyClassDetailsHolder50 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

        java.util.TreeSet treeSet51 = new java.util.TreeSet();

        treeSet51.add("org.hibernate.proxy.HibernateProxy");
        // end of init for treeSet51

        preGeneratedProxies$ProxyClassDetailsHolder50.setProxyInterfaces(treeSet51);
        // Entry 13 of the 37 finished in this method. Every put here adds a new key, so map1's
        // size equals the number of puts done so far.
        preGeneratedProxies$ProxyClassDetailsHolder50.setClassName("org.keycloak.models.jpa.entities.RealmAttributeEntity$HibernateProxy$sCkClEUt");
        // end of init for preGeneratedProxies$ProxyClassDetailsHolder50

        map1.put("org.keycloak.models.jpa.entities.RealmAttributeEntity", preGeneratedProxies$ProxyClassDetailsHolder50);

        io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder preGeneratedProxies$ProxyClassDetailsHolder54 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

        java.util.TreeSet treeSet55 = new java.util.TreeSet();

        treeSet55.add("org.hibernate.proxy.HibernateProxy");
        // end of init for treeSet55

        preGeneratedProxies$ProxyClassDetailsHolder54.setProxyInterfaces(treeSet55);
        preGeneratedProxies$ProxyClassDetailsHolder54.setClassName("org.keycloak.models.jpa.entities.UserGroupMembershipEntity$HibernateProxy$e7GpEhHX");
        // end of init for preGeneratedProxies$ProxyClassDetailsHolder54

        map1.put("org.keycloak.models.jpa.entities.UserGroupMembershipEntity", preGeneratedProxies$ProxyClassDetailsHolder54);

        io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder preGeneratedProxies$ProxyClassDetailsHolder58 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

        java.util.TreeSet treeSet59 = new java.util.TreeSet();

        treeSet59.add("org.hibernate.proxy.HibernateProxy");
        // end of init for treeSet59

        preGeneratedProxies$ProxyClassDetailsHolder58.setProxyInterfaces(treeSet59);
        preGeneratedProxies$ProxyClassDetailsHolder58.setClassName("org.keycloak.storage.jpa.entity.BrokerLinkEntity$HibernateProxy$ZglcHzxT");
        // end of init for preGeneratedProxies$ProxyClassDetailsHolder58

        map1.put("org.keycloak.storage.jpa.entity.BrokerLinkEntity", preGeneratedProxies$ProxyClassDetailsHolder58);

        io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder preGeneratedProxies$ProxyClassDetailsHolder62 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

        java.util.TreeSet treeSet63 = new java.util.TreeSet();

        treeSet63.add("org.hibernate.proxy.HibernateProxy");
        // end of init for treeSet63

        preGeneratedProxies$ProxyClassDetailsHolder62.setProxyInterfaces(treeSet63);
        preGeneratedProxies$ProxyClassDetailsHolder62.setClassName("org.keycloak.storage.jpa.entity.FederatedUserCredentialEntity$HibernateProxy$ENtY1zcS");
        // end of init for preGeneratedProxies$ProxyClassDetailsHolder62

        map1.put("org.keycloak.storage.jpa.entity.FederatedUserCredentialEntity", preGeneratedProxies$ProxyClassDetailsHolder62);

        io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder preGeneratedProxies$ProxyClassDetailsHolder66 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

        java.util.TreeSet treeSet67 = new java.util.TreeSet();

        treeSet67.add("org.hibernate.proxy.HibernateProxy");
        // end of init for treeSet67

        preGeneratedProxies$ProxyClassDetailsHolder66.setProxyInterfaces(treeSet67);
        // UserEntity appears four times in this task: as a map key here, in the sorted enlist set,
        // in the ordered entity list, and as a MODEL class descriptor. The same 59 names run
        // through all four.
        preGeneratedProxies$ProxyClassDetailsHolder66.setClassName("org.keycloak.models.jpa.entities.UserEntity$HibernateProxy$uvWxs3bd");
        // end of init for preGeneratedProxies$ProxyClassDetailsHolder66

        map1.put("org.keycloak.models.jpa.entities.UserEntity", preGeneratedProxies$ProxyClassDetailsHolder66);

        io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder preGeneratedProxies$ProxyClassDetailsHolder70 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

        java.util.TreeSet treeSet71 = new java.util.TreeSet();

        treeSet71.add("org.hibernate.proxy.HibernateProxy");
        // end of init for treeSet71

        preGeneratedProxies$ProxyClassDetailsHolder70.setProxyInterfaces(treeSet71);
        preGeneratedProxies$ProxyClassDetailsHolder70.setClassName("org.keycloak.storage.jpa.entity.FederatedUserAttributeEntity$HibernateProxy$6YpPfP64");
        // end of init for preGeneratedProxies$ProxyClassDetailsHolder70

        map1.put("org.keycloak.storage.jpa.entity.FederatedUserAttributeEntity", preGeneratedProxies$ProxyClassDetailsHolder70);

        io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder preGeneratedProxies$ProxyClassDetailsHolder74 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

        java.util.TreeSet treeSet75 = new java.util.TreeSet();

        treeSet75.add("org.hibernate.proxy.HibernateProxy");
        // end of init for treeSet75

        preGeneratedProxies$ProxyClassDetailsHolder74.setProxyInterfaces(treeSet75);
        preGeneratedProxies$ProxyClassDetailsHolder74.setClassName("org.keycloak.models.jpa.entities.ComponentEntity$HibernateProxy$FFb1ulZb");
        // end of init for preGeneratedProxies$ProxyClassDetailsHolder74

        map1.put("org.keycloak.models.jpa.entities.ComponentEntity", preGeneratedProxies$ProxyClassDetailsHolder74);

        io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder preGeneratedProxies$ProxyClassDetailsHolder78 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

        java.util.TreeSet treeSet79 = new java.util.TreeSet();

        treeSet79.add("org.hibernate.proxy.HibernateProxy");
        // end of init for treeSet79

        preGeneratedProxies$ProxyClassDetailsHolder78.setProxyInterfaces(treeSet79);
        // First entry from the events package. The map does not group by package; grouping appears
        // only in the TreeSet built later, which sorts by the full string, package included.
        preGeneratedProxies$ProxyClassDetailsHolder78.setClassName("org.keycloak.events.jpa.EventEntity$HibernateProxy$o09MRAcA");
        // end of init for preGeneratedProxies$ProxyClassDetailsHolder78

        map1.put("org.keycloak.events.jpa.EventEntity", preGeneratedProxies$ProxyClassDetailsHolder78);

        io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder preGeneratedProxies$ProxyClassDetailsHolder82 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

        java.util.TreeSet treeSet83 = new java.util.TreeSet();

        treeSet83.add("org.hibernate.proxy.HibernateProxy");
        // end of init for treeSet83

        preGeneratedProxies$ProxyClassDetailsHolder82.setProxyInterfaces(treeSet83);
        preGeneratedProxies$ProxyClassDetailsHolder82.setClassName("org.keycloak.authorization.jpa.entities.ResourceAttributeEntity$HibernateProxy$41H1pie1");
        // end of init for preGeneratedProxies$ProxyClassDetailsHolder82

        map1.put("org.keycloak.authorization.jpa.entities.ResourceAttributeEntity", preGeneratedProxies$ProxyClassDetailsHolder82);

        io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder preGeneratedProxies$ProxyClassDetailsHolder86 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

        java.util.TreeSet treeSet87 = new java.util.TreeSet();

        treeSet87.add("org.hibernate.proxy.HibernateProxy");
        // end of init for treeSet87

        preGeneratedProxies$ProxyClassDetailsHolder86.setProxyInterfaces(treeSet87);
        preGeneratedProxies$ProxyClassDetailsHolder86.setClassName("org.keycloak.models.jpa.entities.ProtocolMapperEntity$HibernateProxy$RtB6gwfz");
        // end of init for preGeneratedProxies$ProxyClassDetailsHolder86

        map1.put("org.keycloak.models.jpa.entities.ProtocolMapperEntity", preGeneratedProxies$ProxyClassDetailsHolder86);

        io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder preGeneratedProxies$ProxyClassDetailsHolder90 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

        java.util.TreeSet treeSet91 = new java.util.TreeSet();

        treeSet91.add("org.hibernate.proxy.HibernateProxy");
        // end of init for treeSet91

        preGeneratedProxies$ProxyClassDetailsHolder90.setProxyInterfaces(treeSet91);
        preGeneratedProxies$ProxyClassDetailsHolder90.setClassName("org.keycloak.models.jpa.entities.UserRequiredActionEntity$HibernateProxy$JZ7dvLKX");
        // end of init for preGeneratedProxies$ProxyClassDetailsHolder90

        map1.put("org.keycloak.models.jpa.entities.UserRequiredActionEntity", preGeneratedProxies$ProxyClassDetailsHolder90);

        io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder preGeneratedProxies$ProxyClassDetailsHolder94 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

        java.util.TreeSet treeSet95 = new java.util.TreeSet();

        treeSet95.add("org.hibernate.proxy.HibernateProxy");
        // end of init for treeSet95

        preGeneratedProxies$ProxyClassDetailsHolder94.setProxyInterfaces(treeSet95);
        // Entry 24. Each block is independent: it reads no earlier holder or set, so the blocks
        // could be reordered without changing the final map, given that the keys stay distinct.
        preGeneratedProxies$ProxyClassDetailsHolder94.setClassName("org.keycloak.models.jpa.entities.RequiredCredentialEntity$HibernateProxy$57mrL5bg");
        // end of init for preGeneratedProxies$ProxyClassDetailsHolder94

        map1.put("org.keycloak.models.jpa.entities.RequiredCredentialEntity", preGeneratedProxies$ProxyClassDetailsHolder94);

        io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder preGeneratedProxies$ProxyClassDetailsHolder98 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

        java.util.TreeSet treeSet99 = new java.util.TreeSet();

        treeSet99.add("org.hibernate.proxy.HibernateProxy");
        // end of init for treeSet99

        preGeneratedProxies$ProxyClassDetailsHolder98.setProxyInterfaces(treeSet99);
        preGeneratedProxies$ProxyClassDetailsHolder98.setClassName("org.keycloak.models.jpa.entities.RoleEntity$HibernateProxy$biYeWI4Q");
        // end of init for preGeneratedProxies$ProxyClassDetailsHolder98

        map1.put("org.keycloak.models.jpa.entities.RoleEntity", preGeneratedProxies$ProxyClassDetailsHolder98);

        io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder preGeneratedProxies$ProxyClassDetailsHolder102 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

        java.util.TreeSet treeSet103 = new java.util.TreeSet();

        treeSet103.add("org.hibernate.proxy.HibernateProxy");
        // end of init for treeSet103

        preGeneratedProxies$ProxyClassDetailsHolder102.setProxyInterfaces(treeSet103);
        preGeneratedProxies$ProxyClassDetailsHolder102.setClassName("org.keycloak.storage.jpa.entity.FederatedUserGroupMembershipEntity$HibernateProxy$avjXiocx");
        // end of init for preGeneratedProxies$ProxyClassDetailsHolder102

        map1.put("org.keycloak.storage.jpa.entity.FederatedUserGroupMembershipEntity", preGeneratedProxies$ProxyClassDetailsHolder102);

        io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder preGeneratedProxies$ProxyClassDetailsHolder106 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

        java.util.TreeSet treeSet107 = new java.util.TreeSet();

        treeSet107.add("org.hibernate.proxy.HibernateProxy");
        // end of init for treeSet107

        preGeneratedProxies$ProxyClassDetailsHolder106.setProxyInterfaces(treeSet107);
        preGeneratedProxies$ProxyClassDetailsHolder106.setClassName("org.keycloak.authorization.jpa.entities.PermissionTicketEntity$HibernateProxy$slzLHXGJ");
        // end of init for preGeneratedProxies$ProxyClassDetailsHolder106

        map1.put("org.keycloak.authorization.jpa.entities.PermissionTicketEntity", preGeneratedProxies$ProxyClassDetailsHolder106);

        io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder preGeneratedProxies$ProxyClassDetailsHolder110 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

        java.util.TreeSet treeSet111 = new java.util.TreeSet();

        treeSet111.add("org.hibernate.proxy.HibernateProxy");
        // end of init for treeSet111

        preGeneratedProxies$ProxyClassDetailsHolder110.setProxyInterfaces(treeSet111);
        // Entry 28. Any added entity needs a block like this plus matching entries in the enlisted
        // TreeSet, the ordered entity list and the descriptor set. None of the four is derived
        // from another here.
        preGeneratedProxies$ProxyClassDetailsHolder110.setClassName("org.keycloak.models.jpa.entities.ClientScopeEntity$HibernateProxy$rL4gvu0R");
        // end of init for preGeneratedProxies$ProxyClassDetailsHolder110

        map1.put("org.keycloak.models.jpa.entities.ClientScopeEntity", preGeneratedProxies$ProxyClassDetailsHolder110);

        io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder preGeneratedProxies$ProxyClassDetailsHolder114 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

        java.util.TreeSet treeSet115 = new java.util.TreeSet();

        treeSet115.add("org.hibernate.proxy.HibernateProxy");
        // end of init for treeSet115

        preGeneratedProxies$ProxyClassDetailsHolder114.setProxyInterfaces(treeSet115);
        preGeneratedProxies$ProxyClassDetailsHolder114.setClassName("org.keycloak.models.jpa.entities.RealmLocalizationTextsEntity$HibernateProxy$kynggVNW");
        // end of init for preGeneratedProxies$ProxyClassDetailsHolder114

        map1.put("org.keycloak.models.jpa.entities.RealmLocalizationTextsEntity", preGeneratedProxies$ProxyClassDetailsHolder114);

        io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder preGeneratedProxies$ProxyClassDetailsHolder118 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

        java.util.TreeSet treeSet119 = new java.util.TreeSet();

        treeSet119.add("org.hibernate.proxy.HibernateProxy");
        // end of init for treeSet119

        preGeneratedProxies$ProxyClassDetailsHolder118.setProxyInterfaces(treeSet119);
        preGeneratedProxies$ProxyClassDetailsHolder118.setClassName("org.keycloak.models.jpa.entities.UserRoleMappingEntity$HibernateProxy$lYt6okk3");
        // end of init for preGeneratedProxies$ProxyClassDetailsHolder118

        map1.put("org.keycloak.models.jpa.entities.UserRoleMappingEntity", preGeneratedProxies$ProxyClassDetailsHolder118);

        io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder preGeneratedProxies$ProxyClassDetailsHolder122 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

        java.util.TreeSet treeSet123 = new java.util.TreeSet();

        treeSet123.add("org.hibernate.proxy.HibernateProxy");
        // end of init for treeSet123

        preGeneratedProxies$ProxyClassDetailsHolder122.setProxyInterfaces(treeSet123);
        preGeneratedProxies$ProxyClassDetailsHolder122.setClassName("org.keycloak.models.jpa.entities.GroupAttributeEntity$HibernateProxy$tQEXlZkj");
        // end of init for preGeneratedProxies$ProxyClassDetailsHolder122

        map1.put("org.keycloak.models.jpa.entities.GroupAttributeEntity", preGeneratedProxies$ProxyClassDetailsHolder122);

        io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder preGeneratedProxies$ProxyClassDetailsHolder126 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

        java.util.TreeSet treeSet127 = new java.util.TreeSet();

        treeSet127.add("org.hibernate.proxy.HibernateProxy");
        // end of init for treeSet127

        preGeneratedProxies$ProxyClassDetailsHolder126.setProxyInterfaces(treeSet127);
        // Entry 32. The holder takes a new TreeSet even though its content equals all the others,
        // keeping each holder's set a separate object.
        preGeneratedProxies$ProxyClassDetailsHolder126.setClassName("org.keycloak.storage.jpa.entity.FederatedUserConsentEntity$HibernateProxy$76H5DYn9");
        // end of init for preGeneratedProxies$ProxyClassDetailsHolder126

        map1.put("org.keycloak.storage.jpa.entity.FederatedUserConsentEntity", preGeneratedProxies$ProxyClassDetailsHolder126);

        io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder preGeneratedProxies$ProxyClassDetailsHolder130 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

        java.util.TreeSet treeSet131 = new java.util.TreeSet();

        treeSet131.add("org.hibernate.proxy.HibernateProxy");
        // end of init for treeSet131

        preGeneratedProxies$ProxyClassDetailsHolder130.setProxyInterfaces(treeSet131);
        preGeneratedProxies$ProxyClassDetailsHolder130.setClassName("org.keycloak.storage.jpa.entity.FederatedUserRoleMappingEntity$HibernateProxy$jbhI6Lc2");
        // end of init for preGeneratedProxies$ProxyClassDetailsHolder130

        map1.put("org.keycloak.storage.jpa.entity.FederatedUserRoleMappingEntity", preGeneratedProxies$ProxyClassDetailsHolder130);

        io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder preGeneratedProxies$ProxyClassDetailsHolder134 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

        java.util.TreeSet treeSet135 = new java.util.TreeSet();

        treeSet135.add("org.hibernate.proxy.HibernateProxy");
        // end of init for treeSet135

        preGeneratedProxies$ProxyClassDetailsHolder134.setProxyInterfaces(treeSet135);
        preGeneratedProxies$ProxyClassDetailsHolder134.setClassName("org.keycloak.models.jpa.entities.OrganizationEntity$HibernateProxy$0EvDk0My");
        // end of init for preGeneratedProxies$ProxyClassDetailsHolder134

        map1.put("org.keycloak.models.jpa.entities.OrganizationEntity", preGeneratedProxies$ProxyClassDetailsHolder134);

        io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder preGeneratedProxies$ProxyClassDetailsHolder138 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

        java.util.TreeSet treeSet139 = new java.util.TreeSet();

        treeSet139.add("org.hibernate.proxy.HibernateProxy");
        // end of init for treeSet139

        preGeneratedProxies$ProxyClassDetailsHolder138.setProxyInterfaces(treeSet139);
        preGeneratedProxies$ProxyClassDetailsHolder138.setClassName("org.keycloak.models.jpa.entities.IdentityProviderEntity$HibernateProxy$7zW8U3YP");
        // end of init for preGeneratedProxies$ProxyClassDetailsHolder138

        map1.put("org.keycloak.models.jpa.entities.IdentityProviderEntity", preGeneratedProxies$ProxyClassDetailsHolder138);

        io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder preGeneratedProxies$ProxyClassDetailsHolder142 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

        java.util.TreeSet treeSet143 = new java.util.TreeSet();

        treeSet143.add("org.hibernate.proxy.HibernateProxy");
        // end of init for treeSet143

        preGeneratedProxies$ProxyClassDetailsHolder142.setProxyInterfaces(treeSet143);
        // Entry 36, one short of the 37 finished in this method.
        preGeneratedProxies$ProxyClassDetailsHolder142.setClassName("org.keycloak.authorization.jpa.entities.ResourceServerEntity$HibernateProxy$2yZi2NDl");
        // end of init for preGeneratedProxies$ProxyClassDetailsHolder142

        map1.put("org.keycloak.authorization.jpa.entities.ResourceServerEntity", preGeneratedProxies$ProxyClassDetailsHolder142);

        io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder preGeneratedProxies$ProxyClassDetailsHolder146 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

        java.util.TreeSet treeSet147 = new java.util.TreeSet();

        treeSet147.add("org.hibernate.proxy.HibernateProxy");
        // end of init for treeSet147

        preGeneratedProxies$ProxyClassDetailsHolder146.setProxyInterfaces(treeSet147);
        // Entry 37, the last complete one here. After this put map1 holds 37 entries, and that is
        // what deploy_1 reads from index 2.
        preGeneratedProxies$ProxyClassDetailsHolder146.setClassName("org.keycloak.models.jpa.entities.OrganizationDomainEntity$HibernateProxy$xDV0qW0i");
        // end of init for preGeneratedProxies$ProxyClassDetailsHolder146

        map1.put("org.keycloak.models.jpa.entities.OrganizationDomainEntity", preGeneratedProxies$ProxyClassDetailsHolder146);

        // The 38th holder is begun here but finished in deploy_1. When this method returns, the
        // holder has no interface set attached and no class name, and it is not in map1. Code
        // reading map1 between the two methods would find 37 entries and no key for the
        // RequiredActionProviderEntity class.
        io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder preGeneratedProxies$ProxyClassDetailsHolder326 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

        java.util.TreeSet treeSet327 = new java.util.TreeSet();

        // Same single interface name as every other set. This set goes to index 0 unattached, so
        // deploy_1 must attach it to the holder in index 1.
        treeSet327.add("org.hibernate.proxy.HibernateProxy");
        // end of init for treeSet327

        slots[0] = treeSet327;
        slots[1] = preGeneratedProxies$ProxyClassDetailsHolder326;
        slots[2] = map1;
        slots[3] = preGeneratedProxies_11;
    }

    /**
     * Completes the pending holder, adds 21 more entries for 59 in all, installs the map in
     * PreGeneratedProxies and builds the recorder around it. It then runs the recorder's feature
     * init, enlists the 59 entity names in sorted form, and starts the ordered entity list that
     * deploy_2 finishes.
     */
    public void deploy_1(StartupContext context, Object[] slots) {
        // A cast of null succeeds. If deploy_0 had not run, these locals would be null, and the
        // first failure would be a NullPointerException on the setProxyInterfaces call below.
        java.util.TreeSet treeSet327 = (java.util.TreeSet) slots[0];
        io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder preGeneratedProxies$ProxyClassDetailsHolder326 = (io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) slots[1];
        preGeneratedProxies$ProxyClassDetailsHolder326.setProxyInterfaces(treeSet327);
        // Finishes the holder exactly as the complete blocks do, so after this line it matches
        // them: one interface name, a class name of key plus "$HibernateProxy$" plus suffix.
        preGeneratedProxies$ProxyClassDetailsHolder326.setClassName("org.keycloak.models.jpa.entities.RequiredActionProviderEntity$HibernateProxy$3dfgPQkD");
        // end of init for preGeneratedProxies$ProxyClassDetailsHolder326

        java.util.Map map1 = (java.util.HashMap) slots[2];
        // Brings the map to 38 entries: 37 from deploy_0 plus this completed holder.
        map1.put("org.keycloak.models.jpa.entities.RequiredActionProviderEntity", preGeneratedProxies$ProxyClassDetailsHolder326);

        // The second run of complete entries: 21 blocks, holders 330 to 410 in steps of 4. That
        // gives 37 + 1 + 21 = 59 keys, the same count as the enlisted set and the entity list.
        io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder preGeneratedProxies$ProxyClassDetailsHolder330 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

        java.util.TreeSet treeSet331 = new java.util.TreeSet();

        treeSet331.add("org.hibernate.proxy.HibernateProxy");
        // end of init for treeSet331

        preGeneratedProxies$ProxyClassDetailsHolder330.setProxyInterfaces(treeSet331);
        preGeneratedProxies$ProxyClassDetailsHolder330.setClassName("org.keycloak.models.jpa.entities.UserConsentEntity$HibernateProxy$cJsSC2ve");
        // end of init for preGeneratedProxies$ProxyClassDetailsHolder330

        map1.put("org.keycloak.models.jpa.entities.UserConsentEntity", preGeneratedProxies$ProxyClassDetailsHolder330);

        io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder preGeneratedProxies$ProxyClassDetailsHolder334 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

        java.util.TreeSet treeSet335 = new java.util.TreeSet();

        treeSet335.add("org.hibernate.proxy.HibernateProxy");
        // end of init for treeSet335

        preGeneratedProxies$ProxyClassDetailsHolder334.setProxyInterfaces(treeSet335);
        // Entry 41 overall. The holder numbering jumps from 146 to 326 across the split, but that
        // is a gap in names only; the map gains exactly one key per block.
        preGeneratedProxies$ProxyClassDetailsHolder334.setClassName("org.keycloak.models.jpa.entities.AuthenticationExecutionEntity$HibernateProxy$FB97mo6A");
        // end of init for preGeneratedProxies$ProxyClassDetailsHolder334

        map1.put("org.keycloak.models.jpa.entities.AuthenticationExecutionEntity", preGeneratedProxies$ProxyClassDetailsHolder334);

        io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder preGeneratedProxies$ProxyClassDetailsHolder338 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

        java.util.TreeSet treeSet339 = new java.util.TreeSet();

        treeSet339.add("org.hibernate.proxy.HibernateProxy");
        // end of init for treeSet339

        preGeneratedProxies$ProxyClassDetailsHolder338.setProxyInterfaces(treeSet339);
        preGeneratedProxies$ProxyClassDetailsHolder338.setClassName("org.keycloak.storage.jpa.entity.FederatedUserRequiredActionEntity$HibernateProxy$woAKPQe8");
        // end of init for preGeneratedProxies$ProxyClassDetailsHolder338

        map1.put("org.keycloak.storage.jpa.entity.FederatedUserRequiredActionEntity", preGeneratedProxies$ProxyClassDetailsHolder338);

        io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder preGeneratedProxies$ProxyClassDetailsHolder342 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

        java.util.TreeSet treeSet343 = new java.util.TreeSet();

        treeSet343.add("org.hibernate.proxy.HibernateProxy");
        // end of init for treeSet343

        preGeneratedProxies$ProxyClassDetailsHolder342.setProxyInterfaces(treeSet343);
        preGeneratedProxies$ProxyClassDetailsHolder342.setClassName("org.keycloak.models.jpa.entities.UserFederationMapperEntity$HibernateProxy$moX8Q9aY");
        // end of init for preGeneratedProxies$ProxyClassDetailsHolder342

        map1.put("org.keycloak.models.jpa.entities.UserFederationMapperEntity", preGeneratedProxies$ProxyClassDetailsHolder342);

        io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder preGeneratedProxies$ProxyClassDetailsHolder346 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

        java.util.TreeSet treeSet347 = new java.util.TreeSet();

        treeSet347.add("org.hibernate.proxy.HibernateProxy");
        // end of init for treeSet347

        preGeneratedProxies$ProxyClassDetailsHolder346.setProxyInterfaces(treeSet347);
        preGeneratedProxies$ProxyClassDetailsHolder346.setClassName("org.keycloak.models.jpa.entities.UserFederationProviderEntity$HibernateProxy$EXyogOmP");
        // end of init for preGeneratedProxies$ProxyClassDetailsHolder346

        map1.put("org.keycloak.models.jpa.entities.UserFederationProviderEntity", preGeneratedProxies$ProxyClassDetailsHolder346);

        io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder preGeneratedProxies$ProxyClassDetailsHolder350 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

        java.util.TreeSet treeSet351 = new java.util.TreeSet();

        treeSet351.add("org.hibernate.proxy.HibernateProxy");
        // end of init for treeSet351

        preGeneratedProxies$ProxyClassDetailsHolder350.setProxyInterfaces(treeSet351);
        // Mapping entities get proxy entries like every other entity. The table holds one entry
        // per entity name, with no exceptions.
        preGeneratedProxies$ProxyClassDetailsHolder350.setClassName("org.keycloak.models.jpa.entities.ClientScopeRoleMappingEntity$HibernateProxy$uoWJfnO4");
        // end of init for preGeneratedProxies$ProxyClassDetailsHolder350

        map1.put("org.keycloak.models.jpa.entities.ClientScopeRoleMappingEntity", preGeneratedProxies$ProxyClassDetailsHolder350);

        io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder preGeneratedProxies$ProxyClassDetailsHolder354 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

        java.util.TreeSet treeSet355 = new java.util.TreeSet();

        treeSet355.add("org.hibernate.proxy.HibernateProxy");
        // end of init for treeSet355

        preGeneratedProxies$ProxyClassDetailsHolder354.setProxyInterfaces(treeSet355);
        preGeneratedProxies$ProxyClassDetailsHolder354.setClassName("org.keycloak.models.jpa.entities.GroupRoleMappingEntity$HibernateProxy$evspGOEC");
        // end of init for preGeneratedProxies$ProxyClassDetailsHolder354

        map1.put("org.keycloak.models.jpa.entities.GroupRoleMappingEntity", preGeneratedProxies$ProxyClassDetailsHolder354);

        io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder preGeneratedProxies$ProxyClassDetailsHolder358 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

        java.util.TreeSet treeSet359 = new java.util.TreeSet();

        treeSet359.add("org.hibernate.proxy.HibernateProxy");
        // end of init for treeSet359

        preGeneratedProxies$ProxyClassDetailsHolder358.setProxyInterfaces(treeSet359);
        preGeneratedProxies$ProxyClassDetailsHolder358.setClassName("org.keycloak.models.jpa.entities.ComponentConfigEntity$HibernateProxy$ogLjQUb2");
        // end of init for preGeneratedProxies$ProxyClassDetailsHolder358

        map1.put("org.keycloak.models.jpa.entities.ComponentConfigEntity", preGeneratedProxies$ProxyClassDetailsHolder358);

        io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder preGeneratedProxies$ProxyClassDetailsHolder362 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

        java.util.TreeSet treeSet363 = new java.util.TreeSet();

        treeSet363.add("org.hibernate.proxy.HibernateProxy");
        // end of init for treeSet363

        preGeneratedProxies$ProxyClassDetailsHolder362.setProxyInterfaces(treeSet363);
        preGeneratedProxies$ProxyClassDetailsHolder362.setClassName("org.keycloak.models.jpa.entities.FederatedIdentityEntity$HibernateProxy$YKMX0jP8");
        // end of init for preGeneratedProxies$ProxyClassDetailsHolder362

        map1.put("org.keycloak.models.jpa.entities.FederatedIdentityEntity", preGeneratedProxies$ProxyClassDetailsHolder362);

        io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder preGeneratedProxies$ProxyClassDetailsHolder366 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

        java.util.TreeSet treeSet367 = new java.util.TreeSet();

        treeSet367.add("org.hibernate.proxy.HibernateProxy");
        // end of init for treeSet367

        preGeneratedProxies$ProxyClassDetailsHolder366.setProxyInterfaces(treeSet367);
        // The second session-package entity. With PersistentClientSessionEntity from deploy_0,
        // both session classes are now in the map.
        preGeneratedProxies$ProxyClassDetailsHolder366.setClassName("org.keycloak.models.jpa.session.PersistentUserSessionEntity$HibernateProxy$7m5tvS1Y");
        // end of init for preGeneratedProxies$ProxyClassDetailsHolder366

        map1.put("org.keycloak.models.jpa.session.PersistentUserSessionEntity", preGeneratedProxies$ProxyClassDetailsHolder366);

        io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder preGeneratedProxies$ProxyClassDetailsHolder370 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

        java.util.TreeSet treeSet371 = new java.util.TreeSet();

        treeSet371.add("org.hibernate.proxy.HibernateProxy");
        // end of init for treeSet371

        preGeneratedProxies$ProxyClassDetailsHolder370.setProxyInterfaces(treeSet371);
        preGeneratedProxies$ProxyClassDetailsHolder370.setClassName("org.keycloak.models.jpa.entities.ClientScopeClientMappingEntity$HibernateProxy$5ysWtCa4");
        // end of init for preGeneratedProxies$ProxyClassDetailsHolder370

        map1.put("org.keycloak.models.jpa.entities.ClientScopeClientMappingEntity", preGeneratedProxies$ProxyClassDetailsHolder370);

        io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder preGeneratedProxies$ProxyClassDetailsHolder374 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

        java.util.TreeSet treeSet375 = new java.util.TreeSet();

        treeSet375.add("org.hibernate.proxy.HibernateProxy");
        // end of init for treeSet375

        preGeneratedProxies$ProxyClassDetailsHolder374.setProxyInterfaces(treeSet375);
        preGeneratedProxies$ProxyClassDetailsHolder374.setClassName("org.keycloak.models.jpa.entities.UserAttributeEntity$HibernateProxy$86PmfPA1");
        // end of init for preGeneratedProxies$ProxyClassDetailsHolder374

        map1.put("org.keycloak.models.jpa.entities.UserAttributeEntity", preGeneratedProxies$ProxyClassDetailsHolder374);

        io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder preGeneratedProxies$ProxyClassDetailsHolder378 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

        java.util.TreeSet treeSet379 = new java.util.TreeSet();

        treeSet379.add("org.hibernate.proxy.HibernateProxy");
        // end of init for treeSet379

        preGeneratedProxies$ProxyClassDetailsHolder378.setProxyInterfaces(treeSet379);
        preGeneratedProxies$ProxyClassDetailsHolder378.setClassName("org.keycloak.models.jpa.entities.AuthenticatorConfigEntity$HibernateProxy$07S1qofQ");
        // end of init for preGeneratedProxies$ProxyClassDetailsHolder378

        map1.put("org.keycloak.models.jpa.entities.AuthenticatorConfigEntity", preGeneratedProxies$ProxyClassDetailsHolder378);

        io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder preGeneratedProxies$ProxyClassDetailsHolder382 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

        java.util.TreeSet treeSet383 = new java.util.TreeSet();

        treeSet383.add("org.hibernate.proxy.HibernateProxy");
        // end of init for treeSet383

        preGeneratedProxies$ProxyClassDetailsHolder382.setProxyInterfaces(treeSet383);
        // Entry 51 overall. The order of puts has no effect on lookups, since HashMap places keys
        // by hash.
        preGeneratedProxies$ProxyClassDetailsHolder382.setClassName("org.keycloak.models.jpa.entities.MigrationModelEntity$HibernateProxy$j62EE4fE");
        // end of init for preGeneratedProxies$ProxyClassDetailsHolder382

        map1.put("org.keycloak.models.jpa.entities.MigrationModelEntity", preGeneratedProxies$ProxyClassDetailsHolder382);

        io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder preGeneratedProxies$ProxyClassDetailsHolder386 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

        java.util.TreeSet treeSet387 = new java.util.TreeSet();

        treeSet387.add("org.hibernate.proxy.HibernateProxy");
        // end of init for treeSet387

        preGeneratedProxies$ProxyClassDetailsHolder386.setProxyInterfaces(treeSet387);
        preGeneratedProxies$ProxyClassDetailsHolder386.setClassName("org.keycloak.models.jpa.entities.ClientInitialAccessEntity$HibernateProxy$TpKVfDHh");
        // end of init for preGeneratedProxies$ProxyClassDetailsHolder386

        map1.put("org.keycloak.models.jpa.entities.ClientInitialAccessEntity", preGeneratedProxies$ProxyClassDetailsHolder386);

        io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder preGeneratedProxies$ProxyClassDetailsHolder390 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

        java.util.TreeSet treeSet391 = new java.util.TreeSet();

        treeSet391.add("org.hibernate.proxy.HibernateProxy");
        // end of init for treeSet391

        preGeneratedProxies$ProxyClassDetailsHolder390.setProxyInterfaces(treeSet391);
        // The second and last events-package entity, after EventEntity in deploy_0.
        preGeneratedProxies$ProxyClassDetailsHolder390.setClassName("org.keycloak.events.jpa.AdminEventEntity$HibernateProxy$pWrF7B0u");
        // end of init for preGeneratedProxies$ProxyClassDetailsHolder390

        map1.put("org.keycloak.events.jpa.AdminEventEntity", preGeneratedProxies$ProxyClassDetailsHolder390);

        io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder preGeneratedProxies$ProxyClassDetailsHolder394 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

        java.util.TreeSet treeSet395 = new java.util.TreeSet();

        treeSet395.add("org.hibernate.proxy.HibernateProxy");
        // end of init for treeSet395

        preGeneratedProxies$ProxyClassDetailsHolder394.setProxyInterfaces(treeSet395);
        preGeneratedProxies$ProxyClassDetailsHolder394.setClassName("org.keycloak.models.jpa.entities.CredentialEntity$HibernateProxy$OL30bt9r");
        // end of init for preGeneratedProxies$ProxyClassDetailsHolder394

        map1.put("org.keycloak.models.jpa.entities.CredentialEntity", preGeneratedProxies$ProxyClassDetailsHolder394);

        io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder preGeneratedProxies$ProxyClassDetailsHolder398 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

        java.util.TreeSet treeSet399 = new java.util.TreeSet();

        treeSet399.add("org.hibernate.proxy.HibernateProxy");
        // end of init for treeSet399

        preGeneratedProxies$ProxyClassDetailsHolder398.setProxyInterfaces(treeSet399);
        preGeneratedProxies$ProxyClassDetailsHolder398.setClassName("org.keycloak.models.jpa.entities.UserConsentClientScopeEntity$HibernateProxy$gfMGp9om");
        // end of init for preGeneratedProxies$ProxyClassDetailsHolder398

        map1.put("org.keycloak.models.jpa.entities.UserConsentClientScopeEntity", preGeneratedProxies$ProxyClassDetailsHolder398);

        io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder preGeneratedProxies$ProxyClassDetailsHolder402 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

        java.util.TreeSet treeSet403 = new java.util.TreeSet();

        treeSet403.add("org.hibernate.proxy.HibernateProxy");
        // end of init for treeSet403

        preGeneratedProxies$ProxyClassDetailsHolder402.setProxyInterfaces(treeSet403);
        // An authorization-package entity. Six such keys exist across both methods (ScopeEntity,
        // ResourceEntity, ResourceAttributeEntity, PermissionTicketEntity, ResourceServerEntity
        // and this one), matching the six authorization names in the sorted set.
        preGeneratedProxies$ProxyClassDetailsHolder402.setClassName("org.keycloak.authorization.jpa.entities.PolicyEntity$HibernateProxy$03sfKqB5");
        // end of init for preGeneratedProxies$ProxyClassDetailsHolder402

        map1.put("org.keycloak.authorization.jpa.entities.PolicyEntity", preGeneratedProxies$ProxyClassDetailsHolder402);

        io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder preGeneratedProxies$ProxyClassDetailsHolder406 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

        java.util.TreeSet treeSet407 = new java.util.TreeSet();

        treeSet407.add("org.hibernate.proxy.HibernateProxy");
        // end of init for treeSet407

        preGeneratedProxies$ProxyClassDetailsHolder406.setProxyInterfaces(treeSet407);
        // Entry 58 overall. RealmEntity is index 3 in the ordered entity list, but the map keeps
        // no position for it.
        preGeneratedProxies$ProxyClassDetailsHolder406.setClassName("org.keycloak.models.jpa.entities.RealmEntity$HibernateProxy$6kUBamsX");
        // end of init for preGeneratedProxies$ProxyClassDetailsHolder406

        map1.put("org.keycloak.models.jpa.entities.RealmEntity", preGeneratedProxies$ProxyClassDetailsHolder406);

        io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder preGeneratedProxies$ProxyClassDetailsHolder410 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

        java.util.TreeSet treeSet411 = new java.util.TreeSet();

        treeSet411.add("org.hibernate.proxy.HibernateProxy");
        // end of init for treeSet411

        preGeneratedProxies$ProxyClassDetailsHolder410.setProxyInterfaces(treeSet411);
        // The 59th and last put. After this line, map1 is not changed again in this task.
        preGeneratedProxies$ProxyClassDetailsHolder410.setClassName("org.keycloak.models.jpa.entities.ClientAttributeEntity$HibernateProxy$HYZvQPjg");
        // end of init for preGeneratedProxies$ProxyClassDetailsHolder410

        map1.put("org.keycloak.models.jpa.entities.ClientAttributeEntity", preGeneratedProxies$ProxyClassDetailsHolder410);

        // end of init for map1

        PreGeneratedProxies preGeneratedProxies_11 = (PreGeneratedProxies) slots[3];
        // setProxies runs only after every put, so the proxies object gets the full 59-entry table
        // before the recorder is built from it. Moving this line above any put would still hand
        // over the same map object, but the recorder would be constructed while the table was
        // incomplete.
        preGeneratedProxies_11.setProxies(map1);
        // The only recorder in this task. deploy_1 parks it in index 11, and deploy_3 reads it
        // back to call initMetadata, so one instance handles feature init, enlistment and
        // metadata.
        HibernateOrmRecorder hibernateOrmRecorder_14 = new HibernateOrmRecorder(preGeneratedProxies_11);
        // The first of the recorder's calls here, ahead of enlistPersistenceUnit and initMetadata.
        // The argument is the constant true.
        hibernateOrmRecorder_14.callHibernateFeatureInit(true);
        // TreeSet of the 59 entity class names. It orders by natural String order regardless of
        // insertion order, and a name added twice is kept once, so its size is the number of
        // distinct names: 59 here.
        java.util.TreeSet treeSet150 = new java.util.TreeSet();

        // The adds are already in sorted order, which makes plain that the ordering compares the
        // whole string: packages come first, so authorization names precede events, then models,
        // then storage.
        treeSet150.add("org.keycloak.authorization.jpa.entities.PermissionTicketEntity");
        treeSet150.add("org.keycloak.authorization.jpa.entities.PolicyEntity");
        treeSet150.add("org.keycloak.authorization.jpa.entities.ResourceAttributeEntity");
        treeSet150.add("org.keycloak.authorization.jpa.entities.ResourceEntity");
        treeSet150.add("org.keycloak.authorization.jpa.entities.ResourceServerEntity");
        treeSet150.add("org.keycloak.authorization.jpa.entities.ScopeEntity");
        treeSet150.add("org.keycloak.events.jpa.AdminEventEntity");
        treeSet150.add("org.keycloak.events.jpa.EventEntity");
        // Within the models names, "entities" sorts before "session" because 'e' < 's'. The two
        // session classes therefore come after every entities class.
        treeSet150.add("org.keycloak.models.jpa.entities.AuthenticationExecutionEntity");
        treeSet150.add("org.keycloak.models.jpa.entities.AuthenticationFlowEntity");
        treeSet150.add("org.keycloak.models.jpa.entities.AuthenticatorConfigEntity");
        treeSet150.add("org.keycloak.models.jpa.entities.ClientAttributeEntity");
        treeSet150.add("org.keycloak.models.jpa.entities.ClientEntity");
        treeSet150.add("org.keycloak.models.jpa.entities.ClientInitialAccessEntity");
        treeSet150.add("org.keycloak.models.jpa.entities.ClientScopeAttributeEntity");
        treeSet150.add("org.keycloak.models.jpa.entities.ClientScopeClientMappingEntity");
        treeSet150.add("org.keycloak.models.jpa.entities.ClientScopeEntity");
        treeSet150.add("org.keycloak.models.jpa.entities.ClientScopeRoleMappingEntity");
        treeSet150.add("org.keycloak.models.jpa.entities.ComponentConfigEntity");
        treeSet150.add("org.keycloak.models.jpa.entities.ComponentEntity");
        treeSet150.add("org.keycloak.models.jpa.entities.CredentialEntity");
        treeSet150.add("org.keycloak.models.jpa.entities.DefaultClientScopeRealmMappingEntity");
        treeSet150.add("org.keycloak.models.jpa.entities.FederatedIdentityEntity");
        treeSet150.add("org.keycloak.models.jpa.entities.GroupAttributeEntity");
        treeSet150.add("org.keycloak.models.jpa.entities.GroupEntity");
        treeSet150.add("org.keycloak.models.jpa.entities.GroupRoleMappingEntity");
        treeSet150.add("org.keycloak.models.jpa.entities.IdentityProviderEntity");
        treeSet150.add("org.keycloak.models.jpa.entities.IdentityProviderMapperEntity");
        treeSet150.add("org.keycloak.models.jpa.entities.MigrationModelEntity");
        treeSet150.add("org.keycloak.models.jpa.entities.OrganizationDomainEntity");
        treeSet150.add("org.keycloak.models.jpa.entities.OrganizationEntity");
        treeSet150.add("org.keycloak.models.jpa.entities.ProtocolMapperEntity");
        treeSet150.add("org.keycloak.models.jpa.entities.RealmAttributeEntity");
        treeSet150.add("org.keycloak.models.jpa.entities.RealmEntity");
        treeSet150.add("org.keycloak.models.jpa.entities.RealmLocalizationTextsEntity");
        treeSet150.add("org.keycloak.models.jpa.entities.RequiredActionProviderEntity");
        treeSet150.add("org.keycloak.models.jpa.entities.RequiredCredentialEntity");
        treeSet150.add("org.keycloak.models.jpa.entities.RoleAttributeEntity");
        treeSet150.add("org.keycloak.models.jpa.entities.RoleEntity");
        treeSet150.add("org.keycloak.models.jpa.entities.UserAttributeEntity");
        treeSet150.add("org.keycloak.models.jpa.entities.UserConsentClientScopeEntity");
        treeSet150.add("org.keycloak.models.jpa.entities.UserConsentEntity");
        treeSet150.add("org.keycloak.models.jpa.entities.UserEntity");
        treeSet150.add("org.keycloak.models.jpa.entities.UserFederationMapperEntity");
        treeSet150.add("org.keycloak.models.jpa.entities.UserFederationProviderEntity");
        treeSet150.add("org.keycloak.models.jpa.entities.UserGroupMembershipEntity");
        treeSet150.add("org.keycloak.models.jpa.entities.UserRequiredActionEntity");
        treeSet150.add("org.keycloak.models.jpa.entities.UserRoleMappingEntity");
        // The two session entities sit after all the entities-package names, as String comparison
        // of the package part requires.
        treeSet150.add("org.keycloak.models.jpa.session.PersistentClientSessionEntity");
        treeSet150.add("org.keycloak.models.jpa.session.PersistentUserSessionEntity");
        treeSet150.add("org.keycloak.storage.jpa.entity.BrokerLinkEntity");
        // "FederatedUser" sorts before "FederatedUserAttributeEntity" because a string that is a
        // prefix of another compares as smaller.
        treeSet150.add("org.keycloak.storage.jpa.entity.FederatedUser");
        treeSet150.add("org.keycloak.storage.jpa.entity.FederatedUserAttributeEntity");
        treeSet150.add("org.keycloak.storage.jpa.entity.FederatedUserConsentClientScopeEntity");
        treeSet150.add("org.keycloak.storage.jpa.entity.FederatedUserConsentEntity");
        treeSet150.add("org.keycloak.storage.jpa.entity.FederatedUserCredentialEntity");
        treeSet150.add("org.keycloak.storage.jpa.entity.FederatedUserGroupMembershipEntity");
        treeSet150.add("org.keycloak.storage.jpa.entity.FederatedUserRequiredActionEntity");
        treeSet150.add("org.keycloak.storage.jpa.entity.FederatedUserRoleMappingEntity");
        // end of init for treeSet150

        hibernateOrmRecorder_14.enlistPersistenceUnit(treeSet150);
        // A capacity-1 list for the single persistence unit definition that deploy_2 builds. This
        // one list is stored in both index 6 and index 10.
        java.util.ArrayList arrayList152 = new java.util.ArrayList(1);

        // Enum.valueOf never returns null: it returns the JACKSON constant or throws
        // IllegalArgumentException. So ofNullable always gives a present Optional here, which
        // deploy_2 passes to the definition.
        java.util.Optional optional153 = java.util.Optional.ofNullable(FormatMapperKind.valueOf("JACKSON"));
        // Entity names for the unit descriptor, in a fixed order, unlike the sorted set above.
        // Capacity 59 matches the 58 adds in this method plus the one in deploy_2, so the backing
        // array never grows.
        java.util.ArrayList arrayList154 = new java.util.ArrayList(59);

        // ArrayList keeps insertion order, so ClientEntity is index 0, OrganizationEntity index
        // 57, and OrganizationDomainEntity, added in deploy_2, index 58. The order here is not
        // alphabetical.
        arrayList154.add("org.keycloak.models.jpa.entities.ClientEntity");
        arrayList154.add("org.keycloak.models.jpa.entities.ClientAttributeEntity");
        arrayList154.add("org.keycloak.models.jpa.entities.CredentialEntity");
        arrayList154.add("org.keycloak.models.jpa.entities.RealmEntity");
        arrayList154.add("org.keycloak.models.jpa.entities.RealmAttributeEntity");
        arrayList154.add("org.keycloak.models.jpa.entities.RequiredCredentialEntity");
        arrayList154.add("org.keycloak.models.jpa.entities.ComponentConfigEntity");
        arrayList154.add("org.keycloak.models.jpa.entities.ComponentEntity");
        arrayList154.add("org.keycloak.models.jpa.entities.UserFederationProviderEntity");
        arrayList154.add("org.keycloak.models.jpa.entities.UserFederationMapperEntity");
        arrayList154.add("org.keycloak.models.jpa.entities.RoleEntity");
        arrayList154.add("org.keycloak.models.jpa.entities.RoleAttributeEntity");
        arrayList154.add("org.keycloak.models.jpa.entities.FederatedIdentityEntity");
        arrayList154.add("org.keycloak.models.jpa.entities.MigrationModelEntity");
        arrayList154.add("org.keycloak.models.jpa.entities.UserEntity");
        arrayList154.add("org.keycloak.models.jpa.entities.RealmLocalizationTextsEntity");
        arrayList154.add("org.keycloak.models.jpa.entities.UserRequiredActionEntity");
        arrayList154.add("org.keycloak.models.jpa.entities.UserAttributeEntity");
        arrayList154.add("org.keycloak.models.jpa.entities.UserRoleMappingEntity");
        arrayList154.add("org.keycloak.models.jpa.entities.IdentityProviderEntity");
        arrayList154.add("org.keycloak.models.jpa.entities.IdentityProviderMapperEntity");
        arrayList154.add("org.keycloak.models.jpa.entities.ProtocolMapperEntity");
        arrayList154.add("org.keycloak.models.jpa.entities.UserConsentEntity");
        arrayList154.add("org.keycloak.models.jpa.entities.UserConsentClientScopeEntity");
        arrayList154.add("org.keycloak.models.jpa.entities.AuthenticationFlowEntity");
        arrayList154.add("org.keycloak.models.jpa.entities.AuthenticationExecutionEntity");
        arrayList154.add("org.keycloak.models.jpa.entities.AuthenticatorConfigEntity");
        arrayList154.add("org.keycloak.models.jpa.entities.RequiredActionProviderEntity");
        // The session entities sit between the authentication-related names and the group names,
        // unlike in the sorted set. Any code that depends on this list's order sees this sequence.
        arrayList154.add("org.keycloak.models.jpa.session.PersistentUserSessionEntity");
        arrayList154.add("org.keycloak.models.jpa.session.PersistentClientSessionEntity");
        arrayList154.add("org.keycloak.models.jpa.entities.GroupEntity");
        arrayList154.add("org.keycloak.models.jpa.entities.GroupAttributeEntity");
        arrayList154.add("org.keycloak.models.jpa.entities.GroupRoleMappingEntity");
        arrayList154.add("org.keycloak.models.jpa.entities.UserGroupMembershipEntity");
        arrayList154.add("org.keycloak.models.jpa.entities.ClientScopeEntity");
        arrayList154.add("org.keycloak.models.jpa.entities.ClientScopeAttributeEntity");
        arrayList154.add("org.keycloak.models.jpa.entities.ClientScopeRoleMappingEntity");
        arrayList154.add("org.keycloak.models.jpa.entities.ClientScopeClientMappingEntity");
        arrayList154.add("org.keycloak.models.jpa.entities.DefaultClientScopeRealmMappingEntity");
        arrayList154.add("org.keycloak.models.jpa.entities.ClientInitialAccessEntity");
        // The events and authorization names come after all the entities-package names except the
        // two organization names, which are added last.
        arrayList154.add("org.keycloak.events.jpa.EventEntity");
        arrayList154.add("org.keycloak.events.jpa.AdminEventEntity");
        arrayList154.add("org.keycloak.authorization.jpa.entities.ResourceServerEntity");
        arrayList154.add("org.keycloak.authorization.jpa.entities.ResourceEntity");
        arrayList154.add("org.keycloak.authorization.jpa.entities.ScopeEntity");
        arrayList154.add("org.keycloak.authorization.jpa.entities.PolicyEntity");
        arrayList154.add("org.keycloak.authorization.jpa.entities.PermissionTicketEntity");
        arrayList154.add("org.keycloak.authorization.jpa.entities.ResourceAttributeEntity");
        arrayList154.add("org.keycloak.storage.jpa.entity.BrokerLinkEntity");
        arrayList154.add("org.keycloak.storage.jpa.entity.FederatedUser");
        arrayList154.add("org.keycloak.storage.jpa.entity.FederatedUserAttributeEntity");
        arrayList154.add("org.keycloak.storage.jpa.entity.FederatedUserConsentEntity");
        arrayList154.add("org.keycloak.storage.jpa.entity.FederatedUserConsentClientScopeEntity");
        arrayList154.add("org.keycloak.storage.jpa.entity.FederatedUserCredentialEntity");
        arrayList154.add("org.keycloak.storage.jpa.entity.FederatedUserGroupMembershipEntity");
        arrayList154.add("org.keycloak.storage.jpa.entity.FederatedUserRequiredActionEntity");
        arrayList154.add("org.keycloak.storage.jpa.entity.FederatedUserRoleMappingEntity");
        // The 58th element, at index 57. The list is passed on unfinished through index 4.
        arrayList154.add("org.keycloak.models.jpa.entities.OrganizationEntity");
        // Hand-off to deploy_2: index 4 holds the 58-name list, 5 the format mapper Optional, 6
        // the empty definitions list, and 11 the recorder, which only deploy_3 reads back.
        slots[4] = arrayList154;
        slots[5] = optional153;
        slots[6] = arrayList152;
        slots[11] = hibernateOrmRecorder_14;
    }

    /**
     * Completes the entity list and builds the Hibernate properties, the unit descriptor and the
     * recorded config, then combines them into one QuarkusPersistenceUnitDefinition added to the
     * definitions list. It then starts the class descriptor set, adding 54 of its 59 descriptors
     * and leaving the 55th unadded for deploy_3.
     */
    public void deploy_2(StartupContext context, Object[] slots) {
        List arrayList154 = (List) slots[4];
        // The 59th name completes the list. It now holds the same names as the map keys and the
        // enlisted set, in a different order.
        arrayList154.add("org.keycloak.models.jpa.entities.OrganizationDomainEntity");
        // end of init for arrayList154

        Properties properties = new Properties();
        // With padding on, Hibernate pads the number of bind parameters in an IN clause up to the
        // next power of two, repeating the last value. Worked case: IN with 5 values is sent as 8
        // parameters, so 5, 6 and 7 values all share one SQL string.
        properties.put("hibernate.query.in_clause_parameter_padding", "true");
        // The string form of the transaction type. It agrees with the enum value JTA passed to the
        // descriptor below.
        properties.put("jakarta.persistence.transactionType", "JTA");
        properties.put("jboss.as.jpa.managed", "false");
        // JDBC fetch size hint of 64 rows per round trip when reading results. Worked case: a
        // 200-row result needs about four fetches (64 + 64 + 64 + 8).
        properties.put("hibernate.jdbc.fetch_size", "64");
        // The H2 dialect agrees with the database kind "h2" recorded below. Changing one without
        // the other would leave the SQL dialect and the recorded kind out of step.
        properties.put("hibernate.dialect", "org.hibernate.dialect.H2Dialect");
        // Turns off Hibernate's startup check of named queries, so a faulty named query would
        // surface when first used rather than while the unit boots.
        properties.put("hibernate.query.startup_check", "false");
        // Ordering updates lets Hibernate group statements for the same entity type, so more of
        // them fit into one JDBC batch of the size set below.
        properties.put("hibernate.order_updates", "true");
        properties.put("jakarta.persistence.database-product-version", "2.2.224");
        // Lazy proxies and collections are fetched up to 8 identifiers per select. Worked case:
        // touching 20 unloaded proxies of one type can take three selects (8 + 8 + 4) instead of
        // twenty.
        properties.put("hibernate.default_batch_fetch_size", "8");
        // Up to 32 statements per JDBC batch. Worked case: 70 ordered inserts of one entity go out
        // as batches of 32, 32 and 6.
        properties.put("hibernate.jdbc.batch_size", "32");
        // Like update ordering, this groups inserts by entity so the batch size above can take
        // effect across mixed inserts.
        properties.put("hibernate.order_inserts", "true");
        // end of init for properties

        PersistenceUnitTransactionType transactionType = PersistenceUnitTransactionType.valueOf("JTA");
        // The same name string is passed for the first two parameters. The completed 59-name list
        // and the eleven properties are passed by reference, and nothing later in this task
        // changes either one.
        RuntimePersistenceUnitDescriptor persistenceUnitDescriptor = new RuntimePersistenceUnitDescriptor("keycloak-default",
                "keycloak-default", null, false, transactionType, null, null, arrayList154, properties);
        // One empty Optional, reused for a RecordedConfig parameter and a definition parameter,
        // since an empty Optional holds no state.
        Optional emptyOptional = Optional.empty();
        // ofNullable of a non-null literal is always present, so the data source name Optional is
        // never empty here, and the same holds for the database kind on the next line.
        Optional dataSourceName = Optional.ofNullable("<default>");
        Optional dbKind = Optional.ofNullable("h2");
        // valueOf throws if "NONE" is not a constant of MultiTenancyStrategy, which stops the step
        // before any config is recorded.
        MultiTenancyStrategy multiTenancyStrategy = MultiTenancyStrategy.valueOf("NONE");
        // Like the other enum lookups, this throws IllegalArgumentException on an unknown name and
        // never yields null.
        DatabaseOrmCompatibilityVersion compatibilityVersion = DatabaseOrmCompatibilityVersion.valueOf("LATEST");
        // Collections.emptyMap is immutable, so any later put on it throws
        // UnsupportedOperationException.
        Map emptyMap = Collections.emptyMap();
        // Combines the data source name, the database kind "h2", an empty Optional, the tenancy
        // strategy, the compatibility version and the empty map in one config object.
        RecordedConfig recordedConfig = new RecordedConfig(dataSourceName, dbKind, emptyOptional, multiTenancyStrategy,
                compatibilityVersion, emptyMap);
        // Two separate emptyList calls; both lists are immutable and empty, so adding to either
        // throws UnsupportedOperationException.
        List firstEmptyList = Collections.emptyList();
        // The format mapper Optional from deploy_1, always present, as shown where it is built.
        Optional optional153 = (Optional) slots[5];
        List secondEmptyList = Collections.emptyList();
        // Ties descriptor and config together, with the two booleans fixed at false and true, the
        // format mapper Optional, the shared empty Optional and the two empty lists.
        QuarkusPersistenceUnitDefinition persistenceUnitDefinition = new QuarkusPersistenceUnitDefinition(
                persistenceUnitDescriptor, recordedConfig, firstEmptyList, false, true, optional153, emptyOptional,
                secondEmptyList);
        // The same list object as index 10 below. After this add it holds exactly one definition,
        // which fits the capacity of 1 given in deploy_1.
        List arrayList152 = (List) slots[6];
        arrayList152.add(persistenceUnitDefinition);
        // end of init for arrayList152

        QuarkusScanner quarkusScanner_203 = new QuarkusScanner();

        // HashSet of class descriptors. Its iteration order is unspecified and independent of the
        // order of adds, so the sequence of names below carries no meaning. In all, 54 adds happen
        // in this method and 5 in deploy_3.
        java.util.HashSet hashSet205 = new java.util.HashSet();

        // Every descriptor follows the same steps: new ClassDescriptorImpl, categorization MODEL,
        // full entity name, then an add to the set.
        io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl classDescriptorImpl206 = new io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl();

        // Enum constants are single instances, so each valueOf("MODEL") call returns the same
        // object. An unknown name would throw IllegalArgumentException before the descriptor is
        // added.
        classDescriptorImpl206.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
        classDescriptorImpl206.setName("org.keycloak.models.jpa.entities.ClientScopeRoleMappingEntity");
        // end of init for classDescriptorImpl206

        hashSet205.add(classDescriptorImpl206);
        // Descriptor 2. Numbering steps by 2 (206, 208, …), so descriptor n is number (n - 204) /
        // 2, and 314 is the 55th.
        io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl classDescriptorImpl208 = new io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl();

        classDescriptorImpl208.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
        classDescriptorImpl208.setName("org.keycloak.models.jpa.entities.GroupEntity");
        // end of init for classDescriptorImpl208

        hashSet205.add(classDescriptorImpl208);
        io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl classDescriptorImpl210 = new io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl();

        classDescriptorImpl210.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
        classDescriptorImpl210.setName("org.keycloak.storage.jpa.entity.FederatedUserAttributeEntity");
        // end of init for classDescriptorImpl210

        hashSet205.add(classDescriptorImpl210);
        io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl classDescriptorImpl212 = new io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl();

        classDescriptorImpl212.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
        classDescriptorImpl212.setName("org.keycloak.models.jpa.session.PersistentUserSessionEntity");
        // end of init for classDescriptorImpl212

        hashSet205.add(classDescriptorImpl212);
        io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl classDescriptorImpl214 = new io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl();

        classDescriptorImpl214.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
        classDescriptorImpl214.setName("org.keycloak.models.jpa.entities.UserFederationProviderEntity");
        // end of init for classDescriptorImpl214

        hashSet205.add(classDescriptorImpl214);
        io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl classDescriptorImpl216 = new io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl();

        classDescriptorImpl216.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
        // FederatedUser is categorized MODEL like every other name. Each of the 59 descriptors
        // here carries that one category.
        classDescriptorImpl216.setName("org.keycloak.storage.jpa.entity.FederatedUser");
        // end of init for classDescriptorImpl216

        hashSet205.add(classDescriptorImpl216);
        io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl classDescriptorImpl218 = new io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl();

        classDescriptorImpl218.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
        classDescriptorImpl218.setName("org.keycloak.models.jpa.entities.ClientAttributeEntity");
        // end of init for classDescriptorImpl218

        hashSet205.add(classDescriptorImpl218);
        io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl classDescriptorImpl220 = new io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl();

        classDescriptorImpl220.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
        classDescriptorImpl220.setName("org.keycloak.models.jpa.entities.AuthenticationFlowEntity");
        // end of init for classDescriptorImpl220

        hashSet205.add(classDescriptorImpl220);
        io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl classDescriptorImpl222 = new io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl();

        classDescriptorImpl222.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
        classDescriptorImpl222.setName("org.keycloak.models.jpa.entities.CredentialEntity");
        // end of init for classDescriptorImpl222

        hashSet205.add(classDescriptorImpl222);
        io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl classDescriptorImpl224 = new io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl();

        classDescriptorImpl224.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
        classDescriptorImpl224.setName("org.keycloak.models.jpa.entities.DefaultClientScopeRealmMappingEntity");
        // end of init for classDescriptorImpl224

        hashSet205.add(classDescriptorImpl224);
        io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl classDescriptorImpl226 = new io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl();

        classDescriptorImpl226.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
        // The descriptor names match the other three collections. Adding an entity to only some of
        // them leaves those collections disagreeing about which entities exist.
        classDescriptorImpl226.setName("org.keycloak.models.jpa.entities.RoleEntity");
        // end of init for classDescriptorImpl226

        hashSet205.add(classDescriptorImpl226);
        io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl classDescriptorImpl228 = new io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl();

        classDescriptorImpl228.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
        classDescriptorImpl228.setName("org.keycloak.authorization.jpa.entities.ResourceEntity");
        // end of init for classDescriptorImpl228

        hashSet205.add(classDescriptorImpl228);
        io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl classDescriptorImpl230 = new io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl();

        classDescriptorImpl230.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
        classDescriptorImpl230.setName("org.keycloak.models.jpa.entities.ClientInitialAccessEntity");
        // end of init for classDescriptorImpl230

        hashSet205.add(classDescriptorImpl230);
        io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl classDescriptorImpl232 = new io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl();

        classDescriptorImpl232.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
        classDescriptorImpl232.setName("org.keycloak.storage.jpa.entity.FederatedUserRequiredActionEntity");
        // end of init for classDescriptorImpl232

        hashSet205.add(classDescriptorImpl232);
        io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl classDescriptorImpl234 = new io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl();

        classDescriptorImpl234.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
        classDescriptorImpl234.setName("org.keycloak.models.jpa.entities.ProtocolMapperEntity");
        // end of init for classDescriptorImpl234

        hashSet205.add(classDescriptorImpl234);
        io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl classDescriptorImpl236 = new io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl();

        classDescriptorImpl236.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
        classDescriptorImpl236.setName("org.keycloak.models.jpa.entities.RequiredActionProviderEntity");
        // end of init for classDescriptorImpl236

        hashSet205.add(classDescriptorImpl236);
        io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl classDescriptorImpl238 = new io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl();

        classDescriptorImpl238.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
        classDescriptorImpl238.setName("org.keycloak.models.jpa.entities.UserEntity");
        // end of init for classDescriptorImpl238

        hashSet205.add(classDescriptorImpl238);
        io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl classDescriptorImpl240 = new io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl();

        classDescriptorImpl240.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
        // OrganizationDomainEntity is added here even though it was the last name added to the
        // ordered list. The set is not filled in the same order as the list.
        classDescriptorImpl240.setName("org.keycloak.models.jpa.entities.OrganizationDomainEntity");
        // end of init for classDescriptorImpl240

        hashSet205.add(classDescriptorImpl240);
        io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl classDescriptorImpl242 = new io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl();

        classDescriptorImpl242.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
        classDescriptorImpl242.setName("org.keycloak.authorization.jpa.entities.ResourceAttributeEntity");
        // end of init for classDescriptorImpl242

        hashSet205.add(classDescriptorImpl242);
        io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl classDescriptorImpl244 = new io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl();

        classDescriptorImpl244.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
        classDescriptorImpl244.setName("org.keycloak.models.jpa.entities.MigrationModelEntity");
        // end of init for classDescriptorImpl244

        hashSet205.add(classDescriptorImpl244);
        io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl classDescriptorImpl246 = new io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl();

        classDescriptorImpl246.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
        classDescriptorImpl246.setName("org.keycloak.models.jpa.session.PersistentClientSessionEntity");
        // end of init for classDescriptorImpl246

        hashSet205.add(classDescriptorImpl246);
        io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl classDescriptorImpl248 = new io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl();

        classDescriptorImpl248.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
        classDescriptorImpl248.setName("org.keycloak.models.jpa.entities.AuthenticatorConfigEntity");
        // end of init for classDescriptorImpl248

        hashSet205.add(classDescriptorImpl248);
        io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl classDescriptorImpl250 = new io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl();

        classDescriptorImpl250.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
        classDescriptorImpl250.setName("org.keycloak.storage.jpa.entity.FederatedUserConsentClientScopeEntity");
        // end of init for classDescriptorImpl250

        hashSet205.add(classDescriptorImpl250);
        io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl classDescriptorImpl252 = new io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl();

        classDescriptorImpl252.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
        classDescriptorImpl252.setName("org.keycloak.models.jpa.entities.ClientScopeAttributeEntity");
        // end of init for classDescriptorImpl252

        hashSet205.add(classDescriptorImpl252);
        io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl classDescriptorImpl254 = new io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl();

        classDescriptorImpl254.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
        classDescriptorImpl254.setName("org.keycloak.models.jpa.entities.RealmAttributeEntity");
        // end of init for classDescriptorImpl254

        hashSet205.add(classDescriptorImpl254);
        io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl classDescriptorImpl256 = new io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl();

        classDescriptorImpl256.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
        classDescriptorImpl256.setName("org.keycloak.storage.jpa.entity.FederatedUserCredentialEntity");
        // end of init for classDescriptorImpl256

        hashSet205.add(classDescriptorImpl256);
        io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl classDescriptorImpl258 = new io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl();

        classDescriptorImpl258.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
        // Descriptor 27. Each block creates a new object, so no descriptor instance is shared
        // between names.
        classDescriptorImpl258.setName("org.keycloak.models.jpa.entities.OrganizationEntity");
        // end of init for classDescriptorImpl258

        hashSet205.add(classDescriptorImpl258);
        io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl classDescriptorImpl260 = new io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl();

        classDescriptorImpl260.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
        classDescriptorImpl260.setName("org.keycloak.models.jpa.entities.GroupRoleMappingEntity");
        // end of init for classDescriptorImpl260

        hashSet205.add(classDescriptorImpl260);
        io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl classDescriptorImpl262 = new io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl();

        classDescriptorImpl262.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
        classDescriptorImpl262.setName("org.keycloak.models.jpa.entities.ComponentConfigEntity");
        // end of init for classDescriptorImpl262

        hashSet205.add(classDescriptorImpl262);
        io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl classDescriptorImpl264 = new io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl();

        classDescriptorImpl264.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
        classDescriptorImpl264.setName("org.keycloak.models.jpa.entities.UserRoleMappingEntity");
        // end of init for classDescriptorImpl264

        hashSet205.add(classDescriptorImpl264);
        io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl classDescriptorImpl266 = new io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl();

        classDescriptorImpl266.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
        classDescriptorImpl266.setName("org.keycloak.models.jpa.entities.UserConsentEntity");
        // end of init for classDescriptorImpl266

        hashSet205.add(classDescriptorImpl266);
        io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl classDescriptorImpl268 = new io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl();

        classDescriptorImpl268.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
        classDescriptorImpl268.setName("org.keycloak.models.jpa.entities.ClientScopeClientMappingEntity");
        // end of init for classDescriptorImpl268

        hashSet205.add(classDescriptorImpl268);
        io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl classDescriptorImpl270 = new io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl();

        classDescriptorImpl270.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
        classDescriptorImpl270.setName("org.keycloak.models.jpa.entities.ComponentEntity");
        // end of init for classDescriptorImpl270

        hashSet205.add(classDescriptorImpl270);
        io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl classDescriptorImpl272 = new io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl();

        classDescriptorImpl272.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
        classDescriptorImpl272.setName("org.keycloak.models.jpa.entities.AuthenticationExecutionEntity");
        // end of init for classDescriptorImpl272

        hashSet205.add(classDescriptorImpl272);
        io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl classDescriptorImpl274 = new io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl();

        classDescriptorImpl274.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
        classDescriptorImpl274.setName("org.keycloak.storage.jpa.entity.FederatedUserGroupMembershipEntity");
        // end of init for classDescriptorImpl274

        hashSet205.add(classDescriptorImpl274);
        io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl classDescriptorImpl276 = new io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl();

        classDescriptorImpl276.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
        classDescriptorImpl276.setName("org.keycloak.models.jpa.entities.UserFederationMapperEntity");
        // end of init for classDescriptorImpl276

        hashSet205.add(classDescriptorImpl276);
        io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl classDescriptorImpl278 = new io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl();

        classDescriptorImpl278.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
        // Descriptor 28. The block sequence here does not match the proxy map's or the list's
        // order, which is harmless because this collection is a HashSet.
        classDescriptorImpl278.setName("org.keycloak.authorization.jpa.entities.PolicyEntity");
        // end of init for classDescriptorImpl278

        hashSet205.add(classDescriptorImpl278);
        io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl classDescriptorImpl280 = new io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl();

        classDescriptorImpl280.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
        classDescriptorImpl280.setName("org.keycloak.models.jpa.entities.GroupAttributeEntity");
        // end of init for classDescriptorImpl280

        hashSet205.add(classDescriptorImpl280);
        io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl classDescriptorImpl282 = new io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl();

        classDescriptorImpl282.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
        classDescriptorImpl282.setName("org.keycloak.models.jpa.entities.ClientEntity");
        // end of init for classDescriptorImpl282

        hashSet205.add(classDescriptorImpl282);
        io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl classDescriptorImpl284 = new io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl();

        classDescriptorImpl284.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
        classDescriptorImpl284.setName("org.keycloak.models.jpa.entities.RealmLocalizationTextsEntity");
        // end of init for classDescriptorImpl284

        hashSet205.add(classDescriptorImpl284);
        io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl classDescriptorImpl286 = new io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl();

        classDescriptorImpl286.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
        classDescriptorImpl286.setName("org.keycloak.models.jpa.entities.RoleAttributeEntity");
        // end of init for classDescriptorImpl286

        hashSet205.add(classDescriptorImpl286);
        io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl classDescriptorImpl288 = new io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl();

        classDescriptorImpl288.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
        classDescriptorImpl288.setName("org.keycloak.models.jpa.entities.UserAttributeEntity");
        // end of init for classDescriptorImpl288

        hashSet205.add(classDescriptorImpl288);
        io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl classDescriptorImpl290 = new io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl();

        classDescriptorImpl290.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
        classDescriptorImpl290.setName("org.keycloak.storage.jpa.entity.FederatedUserConsentEntity");
        // end of init for classDescriptorImpl290

        hashSet205.add(classDescriptorImpl290);
        io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl classDescriptorImpl292 = new io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl();

        classDescriptorImpl292.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
        // The first events descriptor, EventEntity. AdminEventEntity follows in deploy_3.
        classDescriptorImpl292.setName("org.keycloak.events.jpa.EventEntity");
        // end of init for classDescriptorImpl292

        hashSet205.add(classDescriptorImpl292);
        io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl classDescriptorImpl294 = new io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl();

        classDescriptorImpl294.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
        classDescriptorImpl294.setName("org.keycloak.models.jpa.entities.IdentityProviderEntity");
        // end of init for classDescriptorImpl294

        hashSet205.add(classDescriptorImpl294);
        io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl classDescriptorImpl296 = new io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl();

        classDescriptorImpl296.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
        classDescriptorImpl296.setName("org.keycloak.models.jpa.entities.IdentityProviderMapperEntity");
        // end of init for classDescriptorImpl296

        hashSet205.add(classDescriptorImpl296);
        io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl classDescriptorImpl298 = new io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl();

        classDescriptorImpl298.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
        classDescriptorImpl298.setName("org.keycloak.models.jpa.entities.UserGroupMembershipEntity");
        // end of init for classDescriptorImpl298

        hashSet205.add(classDescriptorImpl298);
        io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl classDescriptorImpl300 = new io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl();

        classDescriptorImpl300.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
        classDescriptorImpl300.setName("org.keycloak.models.jpa.entities.UserRequiredActionEntity");
        // end of init for classDescriptorImpl300

        hashSet205.add(classDescriptorImpl300);
        io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl classDescriptorImpl302 = new io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl();

        classDescriptorImpl302.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
        classDescriptorImpl302.setName("org.keycloak.models.jpa.entities.FederatedIdentityEntity");
        // end of init for classDescriptorImpl302

        hashSet205.add(classDescriptorImpl302);
        io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl classDescriptorImpl304 = new io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl();

        classDescriptorImpl304.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
        // Descriptor 50. Four more are added in this method before the split.
        classDescriptorImpl304.setName("org.keycloak.authorization.jpa.entities.ScopeEntity");
        // end of init for classDescriptorImpl304

        hashSet205.add(classDescriptorImpl304);
        io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl classDescriptorImpl306 = new io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl();

        classDescriptorImpl306.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
        classDescriptorImpl306.setName("org.keycloak.models.jpa.entities.RequiredCredentialEntity");
        // end of init for classDescriptorImpl306

        hashSet205.add(classDescriptorImpl306);
        io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl classDescriptorImpl308 = new io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl();

        classDescriptorImpl308.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
        classDescriptorImpl308.setName("org.keycloak.storage.jpa.entity.BrokerLinkEntity");
        // end of init for classDescriptorImpl308

        hashSet205.add(classDescriptorImpl308);
        io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl classDescriptorImpl310 = new io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl();

        classDescriptorImpl310.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
        classDescriptorImpl310.setName("org.keycloak.storage.jpa.entity.FederatedUserRoleMappingEntity");
        // end of init for classDescriptorImpl310

        hashSet205.add(classDescriptorImpl310);
        io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl classDescriptorImpl312 = new io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl();

        classDescriptorImpl312.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
        // Descriptor 54, the last one added to the set in this method. The set holds 54
        // descriptors when deploy_2 returns.
        classDescriptorImpl312.setName("org.keycloak.authorization.jpa.entities.PermissionTicketEntity");
        // end of init for classDescriptorImpl312

        hashSet205.add(classDescriptorImpl312);
        // The 55th descriptor is built here and given its category and name, but is not added. It
        // is parked in index 7, and deploy_3 adds it as its first step.
        io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl classDescriptorImpl314 = new io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl();

        classDescriptorImpl314.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
        classDescriptorImpl314.setName("org.keycloak.authorization.jpa.entities.ResourceServerEntity");
        // end of init for classDescriptorImpl314

        slots[7] = classDescriptorImpl314;
        slots[8] = hashSet205;
        slots[9] = quarkusScanner_203;
        slots[10] = arrayList152;
    }

    /**
     * Adds the parked descriptor and four more, bringing the set to 59, then installs it and an
     * empty package set in the scanner. It calls initMetadata on the recorder from index 11, with
     * the definitions list, the scanner and an empty LinkedHashSet, and stores the result in the
     * context.
     */
    public void deploy_3(StartupContext context, Object[] slots) {
        // A null slot here means deploy_2 did not run. The add on the next line would then still
        // succeed, putting null into the set, so this descriptor is only useful if deploy_2 stored
        // it.
        io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl classDescriptorImpl314 = (io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl) slots[7];
        HashSet hashSet205 = (HashSet) slots[8];
        // Brings the set to 55 entries before the four adds below raise it to 59.
        hashSet205.add(classDescriptorImpl314);

        io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl classDescriptorImpl316 = new io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl();

        classDescriptorImpl316.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
        // The 56th descriptor. The remaining three are RealmEntity, AdminEventEntity and
        // ClientScopeEntity.
        classDescriptorImpl316.setName("org.keycloak.models.jpa.entities.UserConsentClientScopeEntity");
        // end of init for classDescriptorImpl316

        hashSet205.add(classDescriptorImpl316);
        io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl classDescriptorImpl318 = new io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl();

        classDescriptorImpl318.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
        classDescriptorImpl318.setName("org.keycloak.models.jpa.entities.RealmEntity");
        // end of init for classDescriptorImpl318

        hashSet205.add(classDescriptorImpl318);
        io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl classDescriptorImpl320 = new io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl();

        classDescriptorImpl320.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
        // AdminEventEntity completes the events pair started with EventEntity in deploy_2.
        classDescriptorImpl320.setName("org.keycloak.events.jpa.AdminEventEntity");
        // end of init for classDescriptorImpl320

        hashSet205.add(classDescriptorImpl320);
        io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl classDescriptorImpl322 = new io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl();

        classDescriptorImpl322.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
        // The 59th and last descriptor. From here on the set is not changed in this task.
        classDescriptorImpl322.setName("org.keycloak.models.jpa.entities.ClientScopeEntity");
        // end of init for classDescriptorImpl322

        hashSet205.add(classDescriptorImpl322);
        // end of init for hashSet205

        QuarkusScanner quarkusScanner_203 = (QuarkusScanner) slots[9];
        // The scanner gets the full 59-element set only now, after every add, so it never holds a
        // partly built descriptor set.
        quarkusScanner_203.setClassDescriptors(hashSet205);
        // Package descriptors are a new, empty HashSet: this scanner reports classes only, no
        // packages.
        quarkusScanner_203.setPackageDescriptors(new HashSet<>());
        // An empty LinkedHashSet passed to initMetadata. LinkedHashSet keeps insertion order,
        // should anything be added to it later.
        LinkedHashSet linkedHashSet324 = new LinkedHashSet<>();

        // Index 10 holds the list from deploy_1, now containing the one persistence unit
        // definition.
        List arrayList152 = (List) slots[10];
        // Runs last, after the proxies table, the enlisted names, the definition and the scanner
        // are all complete. The result is stored under the key "proxykey106", and later
        // StartupTasks that read that key from the shared context receive this value.
        context.putValue("proxykey106", ((HibernateOrmRecorder) slots[11]).initMetadata(arrayList152, quarkusScanner_203, linkedHashSet324));
    }

    // shared slots that carry values from one deploy_N step to the next
    public Object[] $quarkus$createArray() {
        // Size 12 is the highest index used, 11, plus one. Storing to a new index 12 would throw
        // ArrayIndexOutOfBoundsException unless this size is raised with it.
        return new Object[12];
    }

}
