/*
 * Stands in for a ClientScopeRoleMappingEntity. Each public accessor of the entity, plus equals,
 * hashCode, toString, clone, writeReplace and getHibernateLazyInitializer, is overridden to hand
 * its reflective Method handle and its arguments to one dispatcher, together with this instance's
 * interceptor, so the interceptor decides what each call does. The Method handles are resolved
 * once, when the class initializes. The entity-entry, managed-entity link and dirty-tracking
 * methods skip the interceptor and call the inherited code directly. $$_hibernate_set_interceptor
 * must run before the intercepted methods are used, since they all read the field it sets.
 */
package org.keycloak.models.jpa.entities;

import java.lang.reflect.Method;

import org.hibernate.bytecode.enhance.spi.CollectionTracker;
import org.hibernate.engine.spi.EntityEntry;
import org.hibernate.engine.spi.ManagedEntity;
import org.hibernate.engine.spi.PersistentAttributeInterceptor;
import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;
import org.hibernate.proxy.ProxyConfiguration.Interceptor;
import org.hibernate.proxy.ProxyConfiguration.InterceptorDispatcher;

public class ClientScopeRoleMappingEntity$HibernateProxy$uoWJfnO4 extends ClientScopeRoleMappingEntity implements HibernateProxy, ProxyConfiguration {
    /**
     * Per-instance interceptor read by every dispatched call; it stays null until
     * $$_hibernate_set_interceptor assigns it, and until then each call passes null to the
     * dispatcher.
     */
    private ProxyConfiguration.Interceptor $$_hibernate_interceptor;
    /**
     * Each static Method field names the member a call came from, so the interceptor can tell
     * setRole from getRole; sharing them across instances avoids a reflective lookup per call.
     */
    private static final Method setRoleMethod;
    private static final Method hibernateLazyInitializerMethod;
    private static final Method equalsMethod;
    private static final Method setClientScopeMethod;
    private static final Method readClientScopeMethod;
    private static final Method cloneMethod;
    private static final Method writeRoleMethod;
    private static final Method toStringMethod;
    private static final Method hashCodeMethod;
    private static final Method readRoleMethod;
    private static final Method writeClientScopeMethod;
    private static final Method getRoleMethod;
    private static final Method writeReplaceMethod;
    private static final Method getClientScopeMethod;

    static {
        try {
            // getMethod matches the exact parameter types, so if setRole or another looked-up
            // entity member changes its signature or vanishes, the lookup throws here.
            setRoleMethod = ClientScopeRoleMappingEntity.class.getMethod("setRole", RoleEntity.class);
            // getHibernateLazyInitializer and writeReplace are declared by HibernateProxy, not by
            // the entity, so they are looked up there.
            hibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
            equalsMethod = ClientScopeRoleMappingEntity.class.getMethod("equals", Object.class);
            setClientScopeMethod = ClientScopeRoleMappingEntity.class.getMethod("setClientScope", ClientScopeEntity.class);
            readClientScopeMethod = ClientScopeRoleMappingEntity.class.getMethod("$$_hibernate_read_clientScope");
            // getDeclaredMethod is needed because Object.clone is protected, and getMethod only
            // returns public members.
            cloneMethod = Object.class.getDeclaredMethod("clone");
            writeRoleMethod = ClientScopeRoleMappingEntity.class.getMethod("$$_hibernate_write_role", RoleEntity.class);
            toStringMethod = Object.class.getMethod("toString");
            hashCodeMethod = ClientScopeRoleMappingEntity.class.getMethod("hashCode");
            readRoleMethod = ClientScopeRoleMappingEntity.class.getMethod("$$_hibernate_read_role");
            writeClientScopeMethod = ClientScopeRoleMappingEntity.class.getMethod("$$_hibernate_write_clientScope", ClientScopeEntity.class);
            getRoleMethod = ClientScopeRoleMappingEntity.class.getMethod("getRole");
            writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
            getClientScopeMethod = ClientScopeRoleMappingEntity.class.getMethod("getClientScope");
        } catch (Throwable throwable) {
            // A failed lookup escapes the static block unchanged and the class fails to
            // initialize; the throw also tells the compiler this path ends, so the final fields
            // count as definitely assigned.
            throw rethrow(throwable);
        }
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        // Even clone goes to the interceptor, with no arguments and a null stub value, so the
        // result is whatever the interceptor returns.
        return ProxyConfiguration.InterceptorDispatcher.intercept(this, cloneMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    @Override
    public String toString() {
        return (String) ProxyConfiguration.InterceptorDispatcher.intercept(this, toStringMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public ClientScopeEntity getClientScope() {
        // The dispatcher's result is cast to the declared type, so an interceptor returning
        // anything other than a ClientScopeEntity or null makes this throw ClassCastException.
        return (ClientScopeEntity) ProxyConfiguration.InterceptorDispatcher.intercept(this, getClientScopeMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setClientScope(ClientScopeEntity clientScope) {
        // The single argument is wrapped in a one-element array; a null clientScope becomes {null}
        // and is still passed on.
        ProxyConfiguration.InterceptorDispatcher.intercept(this, setClientScopeMethod, new Object[] { clientScope }, null, $$_hibernate_interceptor);
    }

    public RoleEntity getRole() {
        return (RoleEntity) ProxyConfiguration.InterceptorDispatcher.intercept(this, getRoleMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setRole(RoleEntity role) {
        ProxyConfiguration.InterceptorDispatcher.intercept(this, setRoleMethod, new Object[] { role }, null, $$_hibernate_interceptor);
    }

    @Override
    public boolean equals(Object other) {
        // The stub is false here, not null, so that if the dispatcher returns the stub, the
        // unboxing cast to boolean does not fail.
        return (Boolean) ProxyConfiguration.InterceptorDispatcher.intercept(this, equalsMethod, new Object[] { other }, false, $$_hibernate_interceptor);
    }

    @Override
    public int hashCode() {
        // Likewise 0 is the stub, so the Integer unboxing always has a value.
        return (Integer) ProxyConfiguration.InterceptorDispatcher.intercept(this, hashCodeMethod, new Object[0], 0, $$_hibernate_interceptor);
    }

    @Override
    public Object $$_hibernate_getEntityInstance() {
        // The $$_hibernate_ bookkeeping methods from here through
        // $$_hibernate_getCollectionTracker run the entity's inherited code with this proxy as
        // receiver, without going through the interceptor.
        return super.$$_hibernate_getEntityInstance();
    }

    @Override
    public EntityEntry $$_hibernate_getEntityEntry() {
        return super.$$_hibernate_getEntityEntry();
    }

    @Override
    public void $$_hibernate_setEntityEntry(EntityEntry entry) {
        super.$$_hibernate_setEntityEntry(entry);
    }

    @Override
    public ManagedEntity $$_hibernate_getPreviousManagedEntity() {
        return super.$$_hibernate_getPreviousManagedEntity();
    }

    @Override
    public void $$_hibernate_setPreviousManagedEntity(ManagedEntity entity) {
        super.$$_hibernate_setPreviousManagedEntity(entity);
    }

    @Override
    public ManagedEntity $$_hibernate_getNextManagedEntity() {
        return super.$$_hibernate_getNextManagedEntity();
    }

    @Override
    public void $$_hibernate_setNextManagedEntity(ManagedEntity entity) {
        super.$$_hibernate_setNextManagedEntity(entity);
    }

    @Override
    public PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
        return super.$$_hibernate_getInterceptor();
    }

    @Override
    public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor interceptor) {
        super.$$_hibernate_setInterceptor(interceptor);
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

    public ClientScopeEntity $$_hibernate_read_clientScope() {
        // The $$_hibernate_read_ and $$_hibernate_write_ methods are intercepted the same way as
        // getClientScope and setClientScope, each with its own Method handle.
        return (ClientScopeEntity) ProxyConfiguration.InterceptorDispatcher.intercept(this, readClientScopeMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_clientScope(ClientScopeEntity clientScope) {
        ProxyConfiguration.InterceptorDispatcher.intercept(this, writeClientScopeMethod, new Object[] { clientScope }, null, $$_hibernate_interceptor);
    }

    public RoleEntity $$_hibernate_read_role() {
        return (RoleEntity) ProxyConfiguration.InterceptorDispatcher.intercept(this, readRoleMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_role(RoleEntity role) {
        ProxyConfiguration.InterceptorDispatcher.intercept(this, writeRoleMethod, new Object[] { role }, null, $$_hibernate_interceptor);
    }

    public Object writeReplace() {
        // Java serialization substitutes the object returned by writeReplace for the proxy, so the
        // interceptor's result is what gets written.
        return ProxyConfiguration.InterceptorDispatcher.intercept(this, writeReplaceMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public LazyInitializer getHibernateLazyInitializer() {
        return (LazyInitializer) ProxyConfiguration.InterceptorDispatcher.intercept(this, hibernateLazyInitializerMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_set_interceptor(ProxyConfiguration.Interceptor interceptor) {
        // Plain assignment with no null check; replacing the interceptor redirects all later calls
        // on this instance.
        $$_hibernate_interceptor = interceptor;
    }

    // Rethrows any throwable unchanged without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased and T is inferred as unchecked, so nothing is declared; the
        // RuntimeException return type is never produced but lets callers write throw rethrow(...)
        // to end a path.
        throw (T) thrown;
    }

    // Hibernate's dispatcher declares Throwable, which generated bytecode never handles: this one
    // hands it on unchecked, unchanged.
    private interface ProxyConfiguration extends org.hibernate.proxy.ProxyConfiguration {
        /**
         * Inside the proxy's body this nested type hides both the imported ProxyConfiguration and
         * its InterceptorDispatcher, so each intercept call above comes here first.
         */
        final class InterceptorDispatcher {
            static Object intercept(Object instance, Method method, Object[] arguments, Object stubValue, Interceptor interceptor) {
                try {
                    return org.hibernate.proxy.ProxyConfiguration.InterceptorDispatcher.intercept(instance, method, arguments, stubValue, interceptor);
                } catch (Throwable thrown) {
                    // Whatever Hibernate's dispatcher or the interceptor throws, checked or not,
                    // reaches the proxy's caller unwrapped, so getRole, for example, can throw a
                    // checked exception it does not declare.
                    throw rethrow(thrown);
                }
            }
        }
    }
}
