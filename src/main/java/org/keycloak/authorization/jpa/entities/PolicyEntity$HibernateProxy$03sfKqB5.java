/*
 * Stands in for a PolicyEntity that is not loaded yet. Each entity accessor and each field
 * read/write hook is passed, with its reflective Method and its arguments, to the
 * ProxyConfiguration.Interceptor held in one instance field. The static initializer resolves all
 * Method handles once for the class. $$_hibernate_set_interceptor must run on a proxy before its
 * forwarded calls reach an interceptor, because each call reads the field afresh and hands
 * Hibernate's dispatcher whatever is there. Hooks for entity-entry linking, attribute interception
 * and dirty tracking are not forwarded; they run PolicyEntity's own code on the proxy object.
 */
package org.keycloak.authorization.jpa.entities;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.Set;

import org.hibernate.bytecode.enhance.internal.tracker.DirtyTracker;
import org.hibernate.bytecode.enhance.spi.CollectionTracker;
import org.hibernate.bytecode.enhance.spi.interceptor.LazyAttributeLoadingInterceptor;
import org.hibernate.engine.spi.EntityEntry;
import org.hibernate.engine.spi.ManagedEntity;
import org.hibernate.engine.spi.PersistentAttributeInterceptor;
import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;
import org.hibernate.proxy.ProxyConfiguration.Interceptor;
import org.hibernate.proxy.ProxyConfiguration.InterceptorDispatcher;
import org.keycloak.representations.idm.authorization.DecisionStrategy;
import org.keycloak.representations.idm.authorization.Logic;

/**
 * Subclassing PolicyEntity lets the proxy be used wherever a PolicyEntity is expected. The
 * implements clause lies outside the class body, so here ProxyConfiguration still means
 * Hibernate's interface, which requires $$_hibernate_set_interceptor. Inside the body the same
 * name means the private nested interface.
 */
public class PolicyEntity$HibernateProxy$03sfKqB5 extends PolicyEntity implements HibernateProxy, ProxyConfiguration {
    /**
     * The target of every forwarded call on this proxy. It is null until
     * $$_hibernate_set_interceptor runs and is read again on each call, so a later install or
     * replacement affects the next call without touching the shared Method handles.
     */
    private ProxyConfiguration.Interceptor $$_hibernate_interceptor;
    /**
     * These reflective handles are shared by all proxies of this class and passed to the
     * interceptor so it can tell which operation was called. Each is final and assigned once in
     * the static block below, so a new forwarded method needs both a field here and a lookup
     * there.
     */
    private static final Method setResourcesMethod;
    private static final Method readDescriptionMethod;
    private static final Method readOwnerMethod;
    private static final Method readResourceServerMethod;
    private static final Method getNameMethod;
    private static final Method readConfigMethod;
    private static final Method writeResourcesMethod;
    private static final Method writeReplaceMethod;
    private static final Method writeScopesMethod;
    private static final Method setTypeMethod;
    private static final Method getOwnerMethod;
    private static final Method getHibernateLazyInitializerMethod;
    private static final Method equalsMethod;
    private static final Method writeLogicMethod;
    private static final Method setOwnerMethod;
    private static final Method readAssociatedPoliciesMethod;
    private static final Method setConfigMethod;
    private static final Method readResourcesMethod;
    private static final Method setResourceServerMethod;
    private static final Method getLogicMethod;
    private static final Method writeOwnerMethod;
    private static final Method getIdMethod;
    private static final Method readScopesMethod;
    private static final Method readTypeMethod;
    private static final Method getAssociatedPoliciesMethod;
    private static final Method writeAssociatedPoliciesMethod;
    private static final Method setLogicMethod;
    private static final Method setDecisionStrategyMethod;
    private static final Method hashCodeMethod;
    private static final Method readLogicMethod;
    private static final Method toStringMethod;
    private static final Method writeDecisionStrategyMethod;
    private static final Method writeConfigMethod;
    private static final Method setIdMethod;
    private static final Method getConfigMethod;
    private static final Method getResourceServerMethod;
    private static final Method writeIdMethod;
    private static final Method readNameMethod;
    private static final Method readIdMethod;
    private static final Method getTypeMethod;
    private static final Method writeDescriptionMethod;
    private static final Method writeResourceServerMethod;
    private static final Method getScopesMethod;
    private static final Method writeTypeMethod;
    private static final Method setNameMethod;
    private static final Method setScopesMethod;
    private static final Method cloneMethod;
    private static final Method readDecisionStrategyMethod;
    private static final Method getDecisionStrategyMethod;
    private static final Method setDescriptionMethod;
    private static final Method setAssociatedPoliciesMethod;
    private static final Method getResourcesMethod;
    private static final Method writeNameMethod;
    private static final Method getDescriptionMethod;

    static {
        // If any lookup fails, for example because PolicyEntity loses setName(String) or changes
        // its parameter type, class initialization aborts. No proxy of this class can then be
        // created until the signatures and the entity agree again.
        try {
            // Lookups match exact parameter types. setResources is found by Set.class, the erased
            // type of Set<ResourceEntity>, not by its generic form.
            setResourcesMethod = PolicyEntity.class.getMethod("setResources", Set.class);
            // The $$_hibernate_read_/write_ hooks must be public on PolicyEntity, because
            // getMethod finds only public members, inherited ones included.
            readDescriptionMethod = PolicyEntity.class.getMethod("$$_hibernate_read_description", new Class[0]);
            readOwnerMethod = PolicyEntity.class.getMethod("$$_hibernate_read_owner", new Class[0]);
            readResourceServerMethod = PolicyEntity.class.getMethod("$$_hibernate_read_resourceServer", new Class[0]);
            getNameMethod = PolicyEntity.class.getMethod("getName", new Class[0]);
            readConfigMethod = PolicyEntity.class.getMethod("$$_hibernate_read_config", new Class[0]);
            writeResourcesMethod = PolicyEntity.class.getMethod("$$_hibernate_write_resources", Set.class);
            // writeReplace and getHibernateLazyInitializer are resolved on HibernateProxy rather
            // than PolicyEntity, so the interceptor receives the interface's Method objects for
            // these two calls.
            writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace", new Class[0]);
            writeScopesMethod = PolicyEntity.class.getMethod("$$_hibernate_write_scopes", Set.class);
            setTypeMethod = PolicyEntity.class.getMethod("setType", String.class);
            getOwnerMethod = PolicyEntity.class.getMethod("getOwner", new Class[0]);
            getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer", new Class[0]);
            // equals and hashCode are resolved on PolicyEntity. getMethod returns PolicyEntity's
            // own override if it declares one, otherwise the Object method it inherits.
            equalsMethod = PolicyEntity.class.getMethod("equals", Object.class);
            writeLogicMethod = PolicyEntity.class.getMethod("$$_hibernate_write_logic", Logic.class);
            setOwnerMethod = PolicyEntity.class.getMethod("setOwner", String.class);
            readAssociatedPoliciesMethod = PolicyEntity.class.getMethod("$$_hibernate_read_associatedPolicies", new Class[0]);
            setConfigMethod = PolicyEntity.class.getMethod("setConfig", Map.class);
            readResourcesMethod = PolicyEntity.class.getMethod("$$_hibernate_read_resources", new Class[0]);
            setResourceServerMethod = PolicyEntity.class.getMethod("setResourceServer", ResourceServerEntity.class);
            getLogicMethod = PolicyEntity.class.getMethod("getLogic", new Class[0]);
            writeOwnerMethod = PolicyEntity.class.getMethod("$$_hibernate_write_owner", String.class);
            getIdMethod = PolicyEntity.class.getMethod("getId", new Class[0]);
            readScopesMethod = PolicyEntity.class.getMethod("$$_hibernate_read_scopes", new Class[0]);
            readTypeMethod = PolicyEntity.class.getMethod("$$_hibernate_read_type", new Class[0]);
            getAssociatedPoliciesMethod = PolicyEntity.class.getMethod("getAssociatedPolicies", new Class[0]);
            writeAssociatedPoliciesMethod = PolicyEntity.class.getMethod("$$_hibernate_write_associatedPolicies", Set.class);
            setLogicMethod = PolicyEntity.class.getMethod("setLogic", Logic.class);
            setDecisionStrategyMethod = PolicyEntity.class.getMethod("setDecisionStrategy", new Class[]{DecisionStrategy.class});
            hashCodeMethod = PolicyEntity.class.getMethod("hashCode", new Class[0]);
            readLogicMethod = PolicyEntity.class.getMethod("$$_hibernate_read_logic", new Class[0]);
            // toString is taken from Object, so the interceptor sees Object.toString whether or
            // not PolicyEntity overrides it.
            toStringMethod = Object.class.getMethod("toString", new Class[0]);
            writeDecisionStrategyMethod = PolicyEntity.class.getMethod("$$_hibernate_write_decisionStrategy", new Class[]{DecisionStrategy.class});
            writeConfigMethod = PolicyEntity.class.getMethod("$$_hibernate_write_config", Map.class);
            setIdMethod = PolicyEntity.class.getMethod("setId", String.class);
            getConfigMethod = PolicyEntity.class.getMethod("getConfig", new Class[0]);
            getResourceServerMethod = PolicyEntity.class.getMethod("getResourceServer", new Class[0]);
            writeIdMethod = PolicyEntity.class.getMethod("$$_hibernate_write_id", String.class);
            readNameMethod = PolicyEntity.class.getMethod("$$_hibernate_read_name", new Class[0]);
            readIdMethod = PolicyEntity.class.getMethod("$$_hibernate_read_id", new Class[0]);
            getTypeMethod = PolicyEntity.class.getMethod("getType", new Class[0]);
            writeDescriptionMethod = PolicyEntity.class.getMethod("$$_hibernate_write_description", String.class);
            writeResourceServerMethod = PolicyEntity.class.getMethod("$$_hibernate_write_resourceServer", ResourceServerEntity.class);
            getScopesMethod = PolicyEntity.class.getMethod("getScopes", new Class[0]);
            writeTypeMethod = PolicyEntity.class.getMethod("$$_hibernate_write_type", String.class);
            setNameMethod = PolicyEntity.class.getMethod("setName", String.class);
            setScopesMethod = PolicyEntity.class.getMethod("setScopes", Set.class);
            // clone is protected on Object, which getMethod cannot find. getDeclaredMethod
            // searches only Object's own declarations and includes non-public ones.
            cloneMethod = Object.class.getDeclaredMethod("clone", new Class[0]);
            readDecisionStrategyMethod = PolicyEntity.class.getMethod("$$_hibernate_read_decisionStrategy", new Class[0]);
            getDecisionStrategyMethod = PolicyEntity.class.getMethod("getDecisionStrategy", new Class[0]);
            setDescriptionMethod = PolicyEntity.class.getMethod("setDescription", String.class);
            setAssociatedPoliciesMethod = PolicyEntity.class.getMethod("setAssociatedPolicies", Set.class);
            getResourcesMethod = PolicyEntity.class.getMethod("getResources", new Class[0]);
            writeNameMethod = PolicyEntity.class.getMethod("$$_hibernate_write_name", String.class);
            getDescriptionMethod = PolicyEntity.class.getMethod("getDescription", new Class[0]);
        } catch (Throwable exception) {
            // rethrow is declared to return RuntimeException only so this line can use throw. That
            // convinces the compiler the block ends abruptly, which the final static fields need
            // for definite assignment; the call throws before it could return.
            throw rethrow(exception);
        }
    }

    /**
     * Unlike Object.clone, this copies no fields of the proxy. The call goes to the interceptor
     * with no arguments and a null stub.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return ProxyConfiguration.InterceptorDispatcher.intercept(this, cloneMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    /**
     * The cast accepts a String or null from the interceptor; any other type fails here with
     * ClassCastException.
     */
    @Override
    public String toString() {
        return (String) ProxyConfiguration.InterceptorDispatcher.intercept(this, toStringMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    /**
     * Getters pass an empty argument array and a null stub. The cast narrows whatever Object comes
     * back, so a null result stays null.
     */
    public String getId() {
        return (String) ProxyConfiguration.InterceptorDispatcher.intercept(this, getIdMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    /**
     * Setters wrap their one argument in a one-element array: setId("p1") forwards setIdMethod
     * with {"p1"}. The interceptor's return value is discarded.
     */
    public void setId(String id) {
        ProxyConfiguration.InterceptorDispatcher.intercept(this, setIdMethod, new Object[]{id}, null, $$_hibernate_interceptor);
    }

    public String getType() {
        return (String) ProxyConfiguration.InterceptorDispatcher.intercept(this, getTypeMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setType(String type) {
        ProxyConfiguration.InterceptorDispatcher.intercept(this, setTypeMethod, new Object[]{type}, null, $$_hibernate_interceptor);
    }

    /**
     * The result is cast with no conversion, so the interceptor must hand back a DecisionStrategy
     * instance itself; the same holds for Logic below.
     */
    public DecisionStrategy getDecisionStrategy() {
        return (DecisionStrategy) ProxyConfiguration.InterceptorDispatcher.intercept(this, getDecisionStrategyMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setDecisionStrategy(DecisionStrategy decisionStrategy) {
        ProxyConfiguration.InterceptorDispatcher.intercept(this, setDecisionStrategyMethod, new Object[]{decisionStrategy}, null, $$_hibernate_interceptor);
    }

    public Logic getLogic() {
        return (Logic) ProxyConfiguration.InterceptorDispatcher.intercept(this, getLogicMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setLogic(Logic logic) {
        ProxyConfiguration.InterceptorDispatcher.intercept(this, setLogicMethod, new Object[]{logic}, null, $$_hibernate_interceptor);
    }

    /**
     * The raw Map cast drops type arguments, so nothing checks that the map holds String keys and
     * values. A mismatch surfaces only later, when an entry is read as a String.
     */
    public Map<String, String> getConfig() {
        return (Map) ProxyConfiguration.InterceptorDispatcher.intercept(this, getConfigMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setConfig(Map<String, String> map) {
        ProxyConfiguration.InterceptorDispatcher.intercept(this, setConfigMethod, new Object[]{map}, null, $$_hibernate_interceptor);
    }

    public String getName() {
        return (String) ProxyConfiguration.InterceptorDispatcher.intercept(this, getNameMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setName(String name) {
        ProxyConfiguration.InterceptorDispatcher.intercept(this, setNameMethod, new Object[]{name}, null, $$_hibernate_interceptor);
    }

    public String getDescription() {
        return (String) ProxyConfiguration.InterceptorDispatcher.intercept(this, getDescriptionMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setDescription(String description) {
        ProxyConfiguration.InterceptorDispatcher.intercept(this, setDescriptionMethod, new Object[]{description}, null, $$_hibernate_interceptor);
    }

    public ResourceServerEntity getResourceServer() {
        return (ResourceServerEntity) ProxyConfiguration.InterceptorDispatcher.intercept(this, getResourceServerMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setResourceServer(ResourceServerEntity resourceServerEntity) {
        ProxyConfiguration.InterceptorDispatcher.intercept(this, setResourceServerMethod, new Object[]{resourceServerEntity}, null, $$_hibernate_interceptor);
    }

    /**
     * As with getConfig, the raw Set cast leaves element types unchecked. A set holding
     * non-ResourceEntity elements fails only when an element is used as one.
     */
    public Set<ResourceEntity> getResources() {
        return (Set) ProxyConfiguration.InterceptorDispatcher.intercept(this, getResourcesMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setResources(Set<ResourceEntity> set) {
        ProxyConfiguration.InterceptorDispatcher.intercept(this, setResourcesMethod, new Object[]{set}, null, $$_hibernate_interceptor);
    }

    public Set<ScopeEntity> getScopes() {
        return (Set) ProxyConfiguration.InterceptorDispatcher.intercept(this, getScopesMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setScopes(Set<ScopeEntity> set) {
        ProxyConfiguration.InterceptorDispatcher.intercept(this, setScopesMethod, new Object[]{set}, null, $$_hibernate_interceptor);
    }

    public Set<PolicyEntity> getAssociatedPolicies() {
        return (Set) ProxyConfiguration.InterceptorDispatcher.intercept(this, getAssociatedPoliciesMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    /**
     * The caller's set travels by reference inside the argument array; this method makes no copy
     * of it.
     */
    public void setAssociatedPolicies(Set<PolicyEntity> set) {
        ProxyConfiguration.InterceptorDispatcher.intercept(this, setAssociatedPoliciesMethod, new Object[]{set}, null, $$_hibernate_interceptor);
    }

    public String getOwner() {
        return (String) ProxyConfiguration.InterceptorDispatcher.intercept(this, getOwnerMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setOwner(String owner) {
        ProxyConfiguration.InterceptorDispatcher.intercept(this, setOwnerMethod, new Object[]{owner}, null, $$_hibernate_interceptor);
    }

    /**
     * The stub is false rather than null because the result is unboxed from Boolean. A null stub
     * would make this line throw NullPointerException whenever the dispatcher falls back to the
     * stub.
     */
    @Override
    public boolean equals(Object object) {
        return (Boolean) ProxyConfiguration.InterceptorDispatcher.intercept(this, equalsMethod, new Object[]{object}, false, $$_hibernate_interceptor);
    }

    /**
     * Likewise, the stub 0 keeps the Integer unboxing from ever meeting null, so a fallback yields
     * a hash code of 0.
     */
    @Override
    public int hashCode() {
        return (Integer) ProxyConfiguration.InterceptorDispatcher.intercept(this, hashCodeMethod, new Object[0], 0, $$_hibernate_interceptor);
    }

    /**
     * None of the enhancement hooks from here through $$_hibernate_removeDirtyFields go through
     * the interceptor. They run PolicyEntity's implementations against this proxy object, so
     * Hibernate's bookkeeping calls on the proxy never reach the interceptor.
     */
    @Override
    public Object $$_hibernate_getEntityInstance() {
        return super.$$_hibernate_getEntityInstance();
    }

    @Override
    public EntityEntry $$_hibernate_getEntityEntry() {
        return super.$$_hibernate_getEntityEntry();
    }

    @Override
    public void $$_hibernate_setEntityEntry(EntityEntry entityEntry) {
        super.$$_hibernate_setEntityEntry(entityEntry);
    }

    @Override
    public ManagedEntity $$_hibernate_getPreviousManagedEntity() {
        return super.$$_hibernate_getPreviousManagedEntity();
    }

    @Override
    public void $$_hibernate_setPreviousManagedEntity(ManagedEntity managedEntity) {
        super.$$_hibernate_setPreviousManagedEntity(managedEntity);
    }

    @Override
    public ManagedEntity $$_hibernate_getNextManagedEntity() {
        return super.$$_hibernate_getNextManagedEntity();
    }

    @Override
    public void $$_hibernate_setNextManagedEntity(ManagedEntity managedEntity) {
        super.$$_hibernate_setNextManagedEntity(managedEntity);
    }

    @Override
    public PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
        // This PersistentAttributeInterceptor belongs to field enhancement and is a different
        // object from the $$_hibernate_interceptor field. Each is installed by its own setter, and
        // neither setter affects the other.
        return super.$$_hibernate_getInterceptor();
    }

    @Override
    public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor persistentAttributeInterceptor) {
        super.$$_hibernate_setInterceptor(persistentAttributeInterceptor);
    }

    /**
     * The forwarding setters above never call this themselves, so a change made through them is
     * recorded here only if code behind the interceptor does so.
     */
    @Override
    public void $$_hibernate_trackChange(String attributeName) {
        super.$$_hibernate_trackChange(attributeName);
    }

    @Override
    public String[] $$_hibernate_getDirtyAttributes() {
        return super.$$_hibernate_getDirtyAttributes();
    }

    @Override
    public boolean $$_hibernate_hasDirtyAttributes() {
        return super.$$_hibernate_hasDirtyAttributes();
    }

    @Override
    public void $$_hibernate_clearDirtyAttributes() {
        super.$$_hibernate_clearDirtyAttributes();
    }

    @Override
    public void $$_hibernate_suspendDirtyTracking(boolean suspend) {
        super.$$_hibernate_suspendDirtyTracking(suspend);
    }

    @Override
    public CollectionTracker $$_hibernate_getCollectionTracker() {
        return super.$$_hibernate_getCollectionTracker();
    }

    @Override
    public boolean $$_hibernate_areCollectionFieldsDirty() {
        return super.$$_hibernate_areCollectionFieldsDirty();
    }

    @Override
    public void $$_hibernate_getCollectionFieldDirtyNames(DirtyTracker dirtyTracker) {
        super.$$_hibernate_getCollectionFieldDirtyNames(dirtyTracker);
    }

    @Override
    public void $$_hibernate_clearDirtyCollectionNames() {
        super.$$_hibernate_clearDirtyCollectionNames();
    }

    @Override
    public void $$_hibernate_removeDirtyFields(LazyAttributeLoadingInterceptor lazyAttributeLoadingInterceptor) {
        super.$$_hibernate_removeDirtyFields(lazyAttributeLoadingInterceptor);
    }

    /**
     * Field hooks are forwarded like the public accessors. A hook call on the proxy reaches the
     * interceptor rather than the fields this proxy inherits from PolicyEntity.
     */
    public String $$_hibernate_read_id() {
        return (String) ProxyConfiguration.InterceptorDispatcher.intercept(this, readIdMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_id(String id) {
        ProxyConfiguration.InterceptorDispatcher.intercept(this, writeIdMethod, new Object[]{id}, null, $$_hibernate_interceptor);
    }

    public String $$_hibernate_read_name() {
        return (String) ProxyConfiguration.InterceptorDispatcher.intercept(this, readNameMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_name(String name) {
        ProxyConfiguration.InterceptorDispatcher.intercept(this, writeNameMethod, new Object[]{name}, null, $$_hibernate_interceptor);
    }

    public String $$_hibernate_read_description() {
        return (String) ProxyConfiguration.InterceptorDispatcher.intercept(this, readDescriptionMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_description(String description) {
        ProxyConfiguration.InterceptorDispatcher.intercept(this, writeDescriptionMethod, new Object[]{description}, null, $$_hibernate_interceptor);
    }

    public String $$_hibernate_read_type() {
        return (String) ProxyConfiguration.InterceptorDispatcher.intercept(this, readTypeMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_type(String type) {
        ProxyConfiguration.InterceptorDispatcher.intercept(this, writeTypeMethod, new Object[]{type}, null, $$_hibernate_interceptor);
    }

    /**
     * Each read hook's cast matches the type its write hook was looked up with;
     * $$_hibernate_write_decisionStrategy was resolved with DecisionStrategy.class.
     */
    public DecisionStrategy $$_hibernate_read_decisionStrategy() {
        return (DecisionStrategy) ProxyConfiguration.InterceptorDispatcher.intercept(this, readDecisionStrategyMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_decisionStrategy(DecisionStrategy decisionStrategy) {
        ProxyConfiguration.InterceptorDispatcher.intercept(this, writeDecisionStrategyMethod, new Object[]{decisionStrategy}, null, $$_hibernate_interceptor);
    }

    public Logic $$_hibernate_read_logic() {
        return (Logic) ProxyConfiguration.InterceptorDispatcher.intercept(this, readLogicMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_logic(Logic logic) {
        ProxyConfiguration.InterceptorDispatcher.intercept(this, writeLogicMethod, new Object[]{logic}, null, $$_hibernate_interceptor);
    }

    /**
     * The raw Map here, and the raw Set in the collection hooks below, match the erased signatures
     * looked up in the static block; $$_hibernate_write_config is found by Map.class.
     */
    public Map $$_hibernate_read_config() {
        return (Map) ProxyConfiguration.InterceptorDispatcher.intercept(this, readConfigMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_config(Map map) {
        ProxyConfiguration.InterceptorDispatcher.intercept(this, writeConfigMethod, new Object[]{map}, null, $$_hibernate_interceptor);
    }

    public ResourceServerEntity $$_hibernate_read_resourceServer() {
        return (ResourceServerEntity) ProxyConfiguration.InterceptorDispatcher.intercept(this, readResourceServerMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_resourceServer(ResourceServerEntity resourceServerEntity) {
        ProxyConfiguration.InterceptorDispatcher.intercept(this, writeResourceServerMethod, new Object[]{resourceServerEntity}, null, $$_hibernate_interceptor);
    }

    public Set $$_hibernate_read_associatedPolicies() {
        return (Set) ProxyConfiguration.InterceptorDispatcher.intercept(this, readAssociatedPoliciesMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_associatedPolicies(Set set) {
        ProxyConfiguration.InterceptorDispatcher.intercept(this, writeAssociatedPoliciesMethod, new Object[]{set}, null, $$_hibernate_interceptor);
    }

    public Set $$_hibernate_read_resources() {
        return (Set) ProxyConfiguration.InterceptorDispatcher.intercept(this, readResourcesMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_resources(Set set) {
        ProxyConfiguration.InterceptorDispatcher.intercept(this, writeResourcesMethod, new Object[]{set}, null, $$_hibernate_interceptor);
    }

    public Set $$_hibernate_read_scopes() {
        return (Set) ProxyConfiguration.InterceptorDispatcher.intercept(this, readScopesMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_scopes(Set set) {
        ProxyConfiguration.InterceptorDispatcher.intercept(this, writeScopesMethod, new Object[]{set}, null, $$_hibernate_interceptor);
    }

    public String $$_hibernate_read_owner() {
        return (String) ProxyConfiguration.InterceptorDispatcher.intercept(this, readOwnerMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    /**
     * Each read/write hook pair here has a matching pair of handles above. A new field hook on
     * PolicyEntity is not forwarded until both parts are added.
     */
    public void $$_hibernate_write_owner(String owner) {
        ProxyConfiguration.InterceptorDispatcher.intercept(this, writeOwnerMethod, new Object[]{owner}, null, $$_hibernate_interceptor);
    }

    /**
     * Serialization consults writeReplace, so serializing this proxy writes whatever object the
     * interceptor returns here in place of the proxy.
     */
    public Object writeReplace() {
        return ProxyConfiguration.InterceptorDispatcher.intercept(this, writeReplaceMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    /**
     * The interceptor decides which lazy initializer is returned. The cast fails with
     * ClassCastException if it hands back anything else.
     */
    public LazyInitializer getHibernateLazyInitializer() {
        return (LazyInitializer) ProxyConfiguration.InterceptorDispatcher.intercept(this, getHibernateLazyInitializerMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    /**
     * This is the only writer of the interceptor field. It must run once per proxy before use,
     * because any forwarded call made earlier sees null.
     */
    public void $$_hibernate_set_interceptor(ProxyConfiguration.Interceptor interceptor) {
        $$_hibernate_interceptor = interceptor;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The cast to T is erased, so nothing is checked at runtime and the original throwable
        // leaves unchanged. Callers let T infer as RuntimeException, which keeps checked types out
        // of their own throws clauses.
        throw (T)throwable;
    }

    // Hibernate's dispatcher declares Throwable, which generated bytecode never handles: this one
    // hands it on unchecked, unchanged.
    private interface ProxyConfiguration extends org.hibernate.proxy.ProxyConfiguration {
        /**
         * Inside this class, this nested class hides Hibernate's InterceptorDispatcher, so every
         * ProxyConfiguration.InterceptorDispatcher.intercept call above lands here first.
         */
        final class InterceptorDispatcher {
            /**
             * The parameters mirror Hibernate's dispatcher one for one and are passed on as given,
             * including a null interceptor and the caller's stub value.
             */
            static Object intercept(Object instance, Method method, Object[] arguments, Object stubValue, Interceptor interceptor) {
                try {
                    return org.hibernate.proxy.ProxyConfiguration.InterceptorDispatcher.intercept(instance, method, arguments, stubValue, interceptor);
                } catch (Throwable thrown) {
                    // Errors and runtime exceptions pass through as themselves, and checked
                    // exceptions leave the accessors undeclared. javac then refuses a catch clause
                    // naming a specific checked type around these calls, since none is declared.
                    throw rethrow(thrown);
                }
            }
        }
    }
}
