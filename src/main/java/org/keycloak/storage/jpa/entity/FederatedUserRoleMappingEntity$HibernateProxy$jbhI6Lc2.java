/*
 * Subclasses FederatedUserRoleMappingEntity so an instance can be handed out in its place, with
 * each getter and setter, the field read/write hooks, toString, equals, hashCode, clone,
 * writeReplace and getHibernateLazyInitializer forwarded to a Hibernate interceptor instead of
 * using the inherited fields. Each forwarded call hands the dispatcher the receiver, a Method
 * resolved once in the static initializer, the arguments as an array, a stub value and the
 * interceptor. The interceptor is the only per-instance state and must be installed through
 * $$_hibernate_set_interceptor before any forwarded method runs. The ManagedEntity and
 * dirty-tracking methods skip the interceptor and call the superclass directly.
 */
package org.keycloak.storage.jpa.entity;

import java.lang.reflect.Method;

import org.hibernate.bytecode.enhance.spi.CollectionTracker;
import org.hibernate.engine.spi.EntityEntry;
import org.hibernate.engine.spi.ManagedEntity;
import org.hibernate.engine.spi.PersistentAttributeInterceptor;
import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;

public class FederatedUserRoleMappingEntity$HibernateProxy$jbhI6Lc2
        extends FederatedUserRoleMappingEntity
        implements HibernateProxy, ProxyConfiguration {
    /**
     * Null until $$_hibernate_set_interceptor runs; it is read on every forwarded call and passed
     * last to the dispatcher.
     */
    private Interceptor $$_hibernate_interceptor;

    @Override
    protected Object clone() throws CloneNotSupportedException {
        // clone is forwarded like the public methods, using Object's protected clone as the Method
        // that identifies the call.
        return InterceptorDispatcher.intercept(this, cloneMethod, new Object[0], null,
                this.$$_hibernate_interceptor);
    }

    @Override
    public String toString() {
        // Even toString goes to the interceptor, so the text is whatever the interceptor returns,
        // cast to String, not built from the inherited fields.
        return (String) InterceptorDispatcher.intercept(this, toStringMethod, new Object[0], null,
                this.$$_hibernate_interceptor);
    }

    public String getUserId() {
        // Getters pass an empty argument array and a null stub value, then cast the dispatcher's
        // Object result back to the declared return type.
        return (String) InterceptorDispatcher.intercept(this, getUserIdMethod, new Object[0], null,
                this.$$_hibernate_interceptor);
    }

    public void setUserId(String userId) {
        // Setters wrap the new value in a one-element array and discard the dispatcher's result;
        // nothing here writes the inherited userId field.
        InterceptorDispatcher.intercept(this, setUserIdMethod, new Object[]{userId}, null,
                this.$$_hibernate_interceptor);
    }

    public String getRealmId() {
        return (String) InterceptorDispatcher.intercept(this, getRealmIdMethod, new Object[0], null,
                this.$$_hibernate_interceptor);
    }

    public void setRealmId(String realmId) {
        InterceptorDispatcher.intercept(this, setRealmIdMethod, new Object[]{realmId}, null,
                this.$$_hibernate_interceptor);
    }

    public String getStorageProviderId() {
        return (String) InterceptorDispatcher
                .intercept(this, getStorageProviderIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void setStorageProviderId(String storageProviderId) {
        InterceptorDispatcher.intercept(this, setStorageProviderIdMethod, new Object[]{storageProviderId}, null,
                this.$$_hibernate_interceptor);
    }

    public String getRoleId() {
        return (String) InterceptorDispatcher.intercept(this, getRoleIdMethod, new Object[0], null,
                this.$$_hibernate_interceptor);
    }

    public void setRoleId(String roleId) {
        InterceptorDispatcher.intercept(this, setRoleIdMethod, new Object[]{roleId}, null,
                this.$$_hibernate_interceptor);
    }

    @Override
    public boolean equals(Object object) {
        // The result is unboxed from Boolean, so the interceptor has to answer with a non-null
        // value; the stub passed here is false rather than the null the other methods use.
        return (Boolean) InterceptorDispatcher.intercept(this, equalsMethod, new Object[]{object}, false,
                this.$$_hibernate_interceptor);
    }

    @Override
    public int hashCode() {
        // Like equals, this unboxes the result, here from Integer, and passes 0 as its stub value
        // instead of null.
        return (Integer) InterceptorDispatcher.intercept(this, hashCodeMethod, new Object[0], 0,
                this.$$_hibernate_interceptor);
    }

    /**
     * From here through the collection tracker, each method calls the superclass directly,
     * bypassing the interceptor, so these act on this object itself.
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
        return super.$$_hibernate_getInterceptor();
    }

    @Override
    public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor persistentAttributeInterceptor) {
        super.$$_hibernate_setInterceptor(persistentAttributeInterceptor);
    }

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

    /**
     * The read and write field hooks are forwarded exactly like the getters and setters, each
     * identified by its own Method from the static initializer.
     */
    public String $$_hibernate_read_userId() {
        return (String) InterceptorDispatcher.intercept(this, readUserIdMethod, new Object[0], null,
                this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_userId(String userId) {
        InterceptorDispatcher.intercept(this, writeUserIdMethod, new Object[]{userId}, null,
                this.$$_hibernate_interceptor);
    }

    public String $$_hibernate_read_roleId() {
        return (String) InterceptorDispatcher.intercept(this, readRoleIdMethod, new Object[0], null,
                this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_roleId(String roleId) {
        InterceptorDispatcher.intercept(this, writeRoleIdMethod, new Object[]{roleId}, null,
                this.$$_hibernate_interceptor);
    }

    public String $$_hibernate_read_realmId() {
        return (String) InterceptorDispatcher.intercept(this, readRealmIdMethod, new Object[0], null,
                this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_realmId(String realmId) {
        InterceptorDispatcher.intercept(this, writeRealmIdMethod, new Object[]{realmId}, null,
                this.$$_hibernate_interceptor);
    }

    public String $$_hibernate_read_storageProviderId() {
        return (String) InterceptorDispatcher.intercept(this, readStorageProviderIdMethod, new Object[0], null,
                this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_storageProviderId(String storageProviderId) {
        InterceptorDispatcher.intercept(this, writeStorageProviderIdMethod, new Object[]{storageProviderId}, null,
                this.$$_hibernate_interceptor);
    }

    /**
     * writeReplace, declared by HibernateProxy, is forwarded too, so the object returned in place
     * of this one is whatever the interceptor supplies.
     */
    public Object writeReplace() {
        return InterceptorDispatcher.intercept(this, writeReplaceMethod, new Object[0], null,
                this.$$_hibernate_interceptor);
    }

    /**
     * The lazy initializer also comes from the interceptor; this class keeps no initializer of its
     * own.
     */
    public LazyInitializer getHibernateLazyInitializer() {
        return (LazyInitializer) InterceptorDispatcher
                .intercept(this, getHibernateLazyInitializerMethod, new Object[0], null,
                        this.$$_hibernate_interceptor);
    }

    /**
     * A plain assignment, not forwarded; it must run before any forwarded method, since each of
     * them reads this field, and calling it again swaps the interceptor for all later calls.
     */
    public void $$_hibernate_set_interceptor(Interceptor interceptor) {
        this.$$_hibernate_interceptor = interceptor;
    }

    /**
     * One Method per forwarded call, resolved once when the class initializes and shared by all
     * instances; the interceptor receives it to tell which method was invoked.
     */
    private static final Method cloneMethod;
    private static final Method toStringMethod;
    private static final Method getUserIdMethod;
    private static final Method setUserIdMethod;
    private static final Method getRealmIdMethod;
    private static final Method setRealmIdMethod;
    private static final Method getStorageProviderIdMethod;
    private static final Method setStorageProviderIdMethod;
    private static final Method getRoleIdMethod;
    private static final Method setRoleIdMethod;
    private static final Method equalsMethod;
    private static final Method hashCodeMethod;
    private static final Method readUserIdMethod;
    private static final Method writeUserIdMethod;
    private static final Method readRoleIdMethod;
    private static final Method writeRoleIdMethod;
    private static final Method readRealmIdMethod;
    private static final Method writeRealmIdMethod;
    private static final Method readStorageProviderIdMethod;
    private static final Method writeStorageProviderIdMethod;
    private static final Method writeReplaceMethod;
    private static final Method getHibernateLazyInitializerMethod;
    static {
        try {
            // getDeclaredMethod is needed because clone is protected on Object, and getMethod
            // finds public methods only.
            cloneMethod = Object.class.getDeclaredMethod("clone", new Class[0]);
            toStringMethod = Object.class.getMethod("toString", new Class[0]);
            getUserIdMethod = FederatedUserRoleMappingEntity.class.getMethod("getUserId", new Class[0]);
            setUserIdMethod = FederatedUserRoleMappingEntity.class.getMethod("setUserId", String.class);
            getRealmIdMethod = FederatedUserRoleMappingEntity.class.getMethod("getRealmId", new Class[0]);
            setRealmIdMethod = FederatedUserRoleMappingEntity.class.getMethod("setRealmId", String.class);
            getStorageProviderIdMethod = FederatedUserRoleMappingEntity.class.getMethod("getStorageProviderId",
                    new Class[0]);
            setStorageProviderIdMethod = FederatedUserRoleMappingEntity.class.getMethod("setStorageProviderId",
                    String.class);
            getRoleIdMethod = FederatedUserRoleMappingEntity.class.getMethod("getRoleId", new Class[0]);
            setRoleIdMethod = FederatedUserRoleMappingEntity.class.getMethod("setRoleId", String.class);
            // getMethod also returns inherited public methods, so equals and hashCode resolve on
            // the entity class whether or not it declares them itself.
            equalsMethod = FederatedUserRoleMappingEntity.class.getMethod("equals", Object.class);
            hashCodeMethod = FederatedUserRoleMappingEntity.class.getMethod("hashCode", new Class[0]);
            // The field hooks are looked up by name on the entity class; if one is absent,
            // getMethod throws NoSuchMethodException, which lands in the catch below.
            readUserIdMethod = FederatedUserRoleMappingEntity.class.getMethod("$$_hibernate_read_userId",
                    new Class[0]);
            writeUserIdMethod = FederatedUserRoleMappingEntity.class.getMethod(
                    "$$_hibernate_write_userId", String.class);
            readRoleIdMethod = FederatedUserRoleMappingEntity.class.getMethod("$$_hibernate_read_roleId",
                    new Class[0]);
            writeRoleIdMethod = FederatedUserRoleMappingEntity.class.getMethod(
                    "$$_hibernate_write_roleId", String.class);
            readRealmIdMethod = FederatedUserRoleMappingEntity.class.getMethod(
                    "$$_hibernate_read_realmId", new Class[0]);
            writeRealmIdMethod = FederatedUserRoleMappingEntity.class.getMethod(
                    "$$_hibernate_write_realmId", String.class);
            readStorageProviderIdMethod = FederatedUserRoleMappingEntity.class.getMethod(
                    "$$_hibernate_read_storageProviderId", new Class[0]);
            writeStorageProviderIdMethod = FederatedUserRoleMappingEntity.class.getMethod(
                    "$$_hibernate_write_storageProviderId", String.class);
            // These two belong to HibernateProxy itself, so they are resolved on that interface
            // rather than on the entity class.
            writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace", new Class[0]);
            getHibernateLazyInitializerMethod = HibernateProxy.class
                    .getMethod("getHibernateLazyInitializer", new Class[0]);
        } catch (Throwable throwable) {
            // Any lookup failure escapes the static initializer; the JVM wraps a non-Error
            // throwable in ExceptionInInitializerError, and later uses of the class fail with
            // NoClassDefFoundError.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is erased, the cast checks nothing at run time; callers infer T as
        // RuntimeException, so no throws clause is needed, and the RuntimeException return type
        // lets them write throw rethrow(...).
        throw (T) thrown;
    }

    // Hibernate's dispatcher declares Throwable, which generated bytecode never handles: this one
    // hands it on unchecked, unchanged.
    private static final class InterceptorDispatcher {
        static Object intercept(Object instance, Method method, Object[] arguments, Object stubValue, Interceptor interceptor) {
            try {
                // Arguments pass through in the same order, and the returned value, null included,
                // goes back unchanged for the caller to cast.
                return ProxyConfiguration.InterceptorDispatcher.intercept(instance, method, arguments, stubValue, interceptor);
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }
    }
}
