/*
 * Wraps a ComponentConfigEntity behind an interceptor. The id, name, value and component getters
 * and setters, their $$_hibernate_read_ and $$_hibernate_write_ counterparts, and equals,
 * hashCode, toString, clone, writeReplace and getHibernateLazyInitializer each pass a reflective
 * Method, an argument array and a stub value to a local dispatcher that forwards to Hibernate's.
 * The interceptor field, set only through $$_hibernate_set_interceptor, is the one piece of
 * per-instance state those calls share. Handles are fetched once in the static initializer.
 * Entity-entry, managed-entity link and dirty-tracking methods call the inherited code directly
 * and never reach the interceptor.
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

public class ComponentConfigEntity$HibernateProxy$ogLjQUb2 extends ComponentConfigEntity implements HibernateProxy, ProxyConfiguration {
    /**
     * Null until $$_hibernate_set_interceptor is called; each intercepted method reads it on every
     * call rather than caching it, so reassigning it takes effect on the next call.
     */
    private ProxyConfiguration.Interceptor $$_hibernate_interceptor;
    /**
     * Twenty-two handles, one per intercepted method, in no particular order; each is assigned by
     * exactly one lookup in the static block below, which final static fields require.
     */
    private static final Method setValueMethod;
    private static final Method hibernateLazyInitializerMethod;
    private static final Method hashCodeMethod;
    private static final Method readNameMethod;
    private static final Method getComponentMethod;
    private static final Method setComponentMethod;
    private static final Method writeNameMethod;
    private static final Method getNameMethod;
    private static final Method getValueMethod;
    private static final Method writeValueMethod;
    private static final Method writeComponentMethod;
    private static final Method cloneMethod;
    private static final Method setIdMethod;
    private static final Method toStringMethod;
    private static final Method readIdMethod;
    private static final Method readComponentMethod;
    private static final Method writeReplaceMethod;
    private static final Method getIdMethod;
    private static final Method equalsMethod;
    private static final Method writeIdMethod;
    private static final Method readValueMethod;
    private static final Method setNameMethod;

    static {
        try {
            // String.class must match setValue's parameter exactly; a setter taking another type
            // would raise NoSuchMethodException here.
            setValueMethod = ComponentConfigEntity.class.getMethod("setValue", String.class);
            hibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
            hashCodeMethod = ComponentConfigEntity.class.getMethod("hashCode");
            readNameMethod = ComponentConfigEntity.class.getMethod("$$_hibernate_read_name");
            getComponentMethod = ComponentConfigEntity.class.getMethod("getComponent");
            setComponentMethod = ComponentConfigEntity.class.getMethod("setComponent", ComponentEntity.class);
            writeNameMethod = ComponentConfigEntity.class.getMethod("$$_hibernate_write_name", String.class);
            getNameMethod = ComponentConfigEntity.class.getMethod("getName");
            getValueMethod = ComponentConfigEntity.class.getMethod("getValue");
            writeValueMethod = ComponentConfigEntity.class.getMethod("$$_hibernate_write_value", String.class);
            writeComponentMethod = ComponentConfigEntity.class.getMethod("$$_hibernate_write_component", ComponentEntity.class);
            // Object.clone is protected, so only getDeclaredMethod on Object finds it.
            cloneMethod = Object.class.getDeclaredMethod("clone");
            setIdMethod = ComponentConfigEntity.class.getMethod("setId", String.class);
            // toString is taken from Object, so the handle is Object's member even if the entity
            // overrides it; equals and hashCode, by contrast, are looked up on the entity class.
            toStringMethod = Object.class.getMethod("toString");
            readIdMethod = ComponentConfigEntity.class.getMethod("$$_hibernate_read_id");
            readComponentMethod = ComponentConfigEntity.class.getMethod("$$_hibernate_read_component");
            writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
            getIdMethod = ComponentConfigEntity.class.getMethod("getId");
            equalsMethod = ComponentConfigEntity.class.getMethod("equals", Object.class);
            writeIdMethod = ComponentConfigEntity.class.getMethod("$$_hibernate_write_id", String.class);
            readValueMethod = ComponentConfigEntity.class.getMethod("$$_hibernate_read_value");
            setNameMethod = ComponentConfigEntity.class.getMethod("setName", String.class);
        } catch (Throwable throwable) {
            // Rethrown unchanged, so a lookup failure surfaces while the class initializes, and no
            // instance can exist with a missing handle.
            throw rethrow(throwable);
        }
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        // Cloning is decided by the interceptor; the proxy never calls Object.clone itself.
        return ProxyConfiguration.InterceptorDispatcher.intercept(this, cloneMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    @Override
    public String toString() {
        return (String) ProxyConfiguration.InterceptorDispatcher.intercept(this, toStringMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public String getId() {
        // Example: getId() sends getIdMethod, an empty array and a null stub; if the dispatcher
        // returns "abc" the cast yields "abc", while a non-String result throws
        // ClassCastException.
        return (String) ProxyConfiguration.InterceptorDispatcher.intercept(this, getIdMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setId(String id) {
        // Example: setId("abc") sends the array {"abc"}; the dispatcher's return value is dropped.
        ProxyConfiguration.InterceptorDispatcher.intercept(this, setIdMethod, new Object[] { id }, null, $$_hibernate_interceptor);
    }

    public String getName() {
        return (String) ProxyConfiguration.InterceptorDispatcher.intercept(this, getNameMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setName(String name) {
        ProxyConfiguration.InterceptorDispatcher.intercept(this, setNameMethod, new Object[] { name }, null, $$_hibernate_interceptor);
    }

    public String getValue() {
        return (String) ProxyConfiguration.InterceptorDispatcher.intercept(this, getValueMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setValue(String value) {
        ProxyConfiguration.InterceptorDispatcher.intercept(this, setValueMethod, new Object[] { value }, null, $$_hibernate_interceptor);
    }

    public ComponentEntity getComponent() {
        return (ComponentEntity) ProxyConfiguration.InterceptorDispatcher.intercept(this, getComponentMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setComponent(ComponentEntity componentEntity) {
        // The component reference goes through the interceptor like the String setters; nothing
        // here checks it for null.
        ProxyConfiguration.InterceptorDispatcher.intercept(this, setComponentMethod, new Object[] { componentEntity }, null, $$_hibernate_interceptor);
    }

    @Override
    public boolean equals(Object other) {
        // false rather than null is the stub so that a stub result unboxes; the cast to Boolean
        // would fail on an interceptor returning anything but a Boolean.
        return (Boolean) ProxyConfiguration.InterceptorDispatcher.intercept(this, equalsMethod, new Object[] { other }, false, $$_hibernate_interceptor);
    }

    @Override
    public int hashCode() {
        // 0 is the stub for the same reason: the Integer cast then unboxes to int without a null.
        return (Integer) ProxyConfiguration.InterceptorDispatcher.intercept(this, hashCodeMethod, new Object[0], 0, $$_hibernate_interceptor);
    }

    @Override
    public Object $$_hibernate_getEntityInstance() {
        // Calls straight to the inherited method with this proxy as receiver; like the other
        // $$_hibernate_ bookkeeping methods through $$_hibernate_getCollectionTracker, it bypasses
        // the interceptor.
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
        // Change tracking runs in the inherited code on this object, so an attribute name recorded
        // here is never passed to the interceptor.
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

    public String $$_hibernate_read_id() {
        // Field-level read and write methods are intercepted too, so code calling
        // $$_hibernate_read_id on the proxy reaches the interceptor instead of the inherited
        // version.
        return (String) ProxyConfiguration.InterceptorDispatcher.intercept(this, readIdMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_id(String id) {
        ProxyConfiguration.InterceptorDispatcher.intercept(this, writeIdMethod, new Object[] { id }, null, $$_hibernate_interceptor);
    }

    public ComponentEntity $$_hibernate_read_component() {
        return (ComponentEntity) ProxyConfiguration.InterceptorDispatcher.intercept(this, readComponentMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_component(ComponentEntity componentEntity) {
        ProxyConfiguration.InterceptorDispatcher.intercept(this, writeComponentMethod, new Object[] { componentEntity }, null, $$_hibernate_interceptor);
    }

    public String $$_hibernate_read_name() {
        return (String) ProxyConfiguration.InterceptorDispatcher.intercept(this, readNameMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_name(String name) {
        ProxyConfiguration.InterceptorDispatcher.intercept(this, writeNameMethod, new Object[] { name }, null, $$_hibernate_interceptor);
    }

    public String $$_hibernate_read_value() {
        return (String) ProxyConfiguration.InterceptorDispatcher.intercept(this, readValueMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_value(String value) {
        ProxyConfiguration.InterceptorDispatcher.intercept(this, writeValueMethod, new Object[] { value }, null, $$_hibernate_interceptor);
    }

    public Object writeReplace() {
        // Serialization replaces the proxy with what writeReplace returns, so the interceptor
        // controls what is written in its place.
        return ProxyConfiguration.InterceptorDispatcher.intercept(this, writeReplaceMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public LazyInitializer getHibernateLazyInitializer() {
        // The handle is HibernateProxy's own method, so the interceptor receives the interface's
        // member rather than one of the entity's.
        return (LazyInitializer) ProxyConfiguration.InterceptorDispatcher.intercept(this, hibernateLazyInitializerMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_set_interceptor(ProxyConfiguration.Interceptor interceptor) {
        // Only writer of the field; there is no check, so passing null puts the proxy back in its
        // initial state.
        $$_hibernate_interceptor = interceptor;
    }

    // Rethrows any throwable unchanged without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At each call site T is inferred as an unchecked type, so no throws clause is needed, and
        // the erased cast never checks the real type; the RuntimeException return type exists only
        // so callers can write throw rethrow(x) and end the path.
        throw (T) thrown;
    }

    // Hibernate's dispatcher declares Throwable, which generated bytecode never handles: this one
    // hands it on unchecked, unchanged.
    private interface ProxyConfiguration extends org.hibernate.proxy.ProxyConfiguration {
        /**
         * This nested class hides Hibernate's InterceptorDispatcher inside the proxy body, so the
         * intercept calls above bind here; it only forwards and rethrows.
         */
        final class InterceptorDispatcher {
            static Object intercept(Object instance, Method method, Object[] arguments, Object stubValue, Interceptor interceptor) {
                try {
                    return org.hibernate.proxy.ProxyConfiguration.InterceptorDispatcher.intercept(instance, method, arguments, stubValue, interceptor);
                } catch (Throwable thrown) {
                    // Any throwable from the dispatcher, including a checked one the called
                    // accessor does not declare, reaches the caller unwrapped and with its
                    // original type.
                    throw rethrow(thrown);
                }
            }
        }
    }
}
