/*
 * A subclass of UserRequiredActionEntity whose entity accessors for action and user, field hooks,
 * equals, hashCode, toString, clone, writeReplace and getHibernateLazyInitializer all hand off to
 * one interceptor along with a reflected Method handle naming the call. The handles are fixed once
 * in the static block; the interceptor is set per instance by $$_hibernate_set_interceptor and
 * read afresh on each call. The tracking methods call super instead, so they use this object's
 * inherited state. Throwables escape unchecked via rethrow$.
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

public class UserRequiredActionEntity$HibernateProxy$JZ7dvLKX extends UserRequiredActionEntity implements HibernateProxy, ProxyConfiguration{
   
   /**
    * Every routed call passes this field as found at call time; it is null until
    * $$_hibernate_set_interceptor runs, so install it before any routed call.
    */
   private ProxyConfiguration.Interceptor $$_hibernate_interceptor;
   /**
    * Assigned once in the static block; the interceptor gets one of these to know which method was
    * invoked.
    */
   private static final Method writeUserMethod;
   private static final Method readActionMethod;
   private static final Method getHibernateLazyInitializerMethod;
   private static final Method equalsMethod;
   private static final Method setActionMethod;
   private static final Method cloneMethod;
   private static final Method getUserMethod;
   private static final Method writeActionMethod;
   private static final Method toStringMethod;
   private static final Method hashCodeMethod;
   private static final Method readUserMethod;
   private static final Method writeReplaceMethod;
   private static final Method getActionMethod;
   private static final Method setUserMethod;

   /**
    * Copying goes through the interceptor as well, with Object's protected clone as the handle.
    */
   protected Object clone() throws CloneNotSupportedException {
      return ProxyConfiguration.InterceptorDispatcher.intercept(this, cloneMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public String toString() {
      return (String)ProxyConfiguration.InterceptorDispatcher.intercept(this, toStringMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   /**
    * Returns the interceptor's result cast to String; this object's own field is not read here.
    */
   public String getAction() {
      return (String)ProxyConfiguration.InterceptorDispatcher.intercept(this, getActionMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   /**
    * The value is wrapped in a one-element array; where it ends up depends on the interceptor.
    */
   public void setAction(String action) {
      ProxyConfiguration.InterceptorDispatcher.intercept(this, setActionMethod, new Object[]{action}, null, this.$$_hibernate_interceptor);
   }

   public UserEntity getUser() {
      return (UserEntity)ProxyConfiguration.InterceptorDispatcher.intercept(this, getUserMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public void setUser(UserEntity user) {
      ProxyConfiguration.InterceptorDispatcher.intercept(this, setUserMethod, new Object[]{user}, null, this.$$_hibernate_interceptor);
   }

   /**
    * false is the stub here, not null, since the Boolean is unboxed by booleanValue.
    */
   public boolean equals(Object other) {
      return ((Boolean)ProxyConfiguration.InterceptorDispatcher.intercept(this, equalsMethod, new Object[]{other}, false, this.$$_hibernate_interceptor)).booleanValue();
   }

   /**
    * Stub 0 matches the Integer unboxing by intValue.
    */
   public int hashCode() {
      return ((Integer)ProxyConfiguration.InterceptorDispatcher.intercept(this, hashCodeMethod, new Object[0], 0, this.$$_hibernate_interceptor)).intValue();
   }

   /**
    * This and the other tracking methods through getCollectionTracker call super directly, so
    * entity entry, managed-entity links, attribute interceptor and dirty state belong to this
    * object, not to anything the interceptor reaches.
    */
   public Object $$_hibernate_getEntityInstance() {
      return super.$$_hibernate_getEntityInstance();
   }

   public EntityEntry $$_hibernate_getEntityEntry() {
      return super.$$_hibernate_getEntityEntry();
   }

   public void $$_hibernate_setEntityEntry(EntityEntry entry) {
      super.$$_hibernate_setEntityEntry(entry);
   }

   public ManagedEntity $$_hibernate_getPreviousManagedEntity() {
      return super.$$_hibernate_getPreviousManagedEntity();
   }

   public void $$_hibernate_setPreviousManagedEntity(ManagedEntity previous) {
      super.$$_hibernate_setPreviousManagedEntity(previous);
   }

   public ManagedEntity $$_hibernate_getNextManagedEntity() {
      return super.$$_hibernate_getNextManagedEntity();
   }

   public void $$_hibernate_setNextManagedEntity(ManagedEntity next) {
      super.$$_hibernate_setNextManagedEntity(next);
   }

   public PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
      return super.$$_hibernate_getInterceptor();
   }

   public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor interceptor) {
      super.$$_hibernate_setInterceptor(interceptor);
   }

   /**
    * Marks the attribute dirty on this object's own tracker.
    */
   public void $$_hibernate_trackChange(String attribute) {
      super.$$_hibernate_trackChange(attribute);
   }

   public String[] $$_hibernate_getDirtyAttributes() {
      return super.$$_hibernate_getDirtyAttributes();
   }

   public boolean $$_hibernate_hasDirtyAttributes() {
      return super.$$_hibernate_hasDirtyAttributes();
   }

   public void $$_hibernate_clearDirtyAttributes() {
      super.$$_hibernate_clearDirtyAttributes();
   }

   public void $$_hibernate_suspendDirtyTracking(boolean suspend) {
      super.$$_hibernate_suspendDirtyTracking(suspend);
   }

   public CollectionTracker $$_hibernate_getCollectionTracker() {
      return super.$$_hibernate_getCollectionTracker();
   }

   public UserEntity $$_hibernate_read_user() {
      return (UserEntity)ProxyConfiguration.InterceptorDispatcher.intercept(this, readUserMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public void $$_hibernate_write_user(UserEntity user) {
      ProxyConfiguration.InterceptorDispatcher.intercept(this, writeUserMethod, new Object[]{user}, null, this.$$_hibernate_interceptor);
   }

   /**
    * The action hooks are routed just like getAction and setAction, unlike the super-backed
    * tracking methods.
    */
   public String $$_hibernate_read_action() {
      return (String)ProxyConfiguration.InterceptorDispatcher.intercept(this, readActionMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public void $$_hibernate_write_action(String action) {
      ProxyConfiguration.InterceptorDispatcher.intercept(this, writeActionMethod, new Object[]{action}, null, this.$$_hibernate_interceptor);
   }

   /**
    * What replaces this object during serialization is chosen by the interceptor.
    */
   public Object writeReplace() {
      return ProxyConfiguration.InterceptorDispatcher.intercept(this, writeReplaceMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   /**
    * Also routed with a null stub, so the initializer returned is whatever the interceptor
    * supplies.
    */
   public LazyInitializer getHibernateLazyInitializer() {
      return (LazyInitializer)ProxyConfiguration.InterceptorDispatcher.intercept(this, getHibernateLazyInitializerMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   /**
    * No check or guard; a second call replaces the interceptor for all later calls.
    */
   public void $$_hibernate_set_interceptor(ProxyConfiguration.Interceptor interceptor) {
      this.$$_hibernate_interceptor = interceptor;
   }

   // Throws any throwable unchecked, without declaring it.
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      // Inference makes T RuntimeException at each call site, so no throws clause is needed;
      // nothing is ever returned, and callers use throw so the compiler treats the path as ended.
      throw (T) thrown;
   }

   static {
      try {
         // Entity methods, equals and hashCode included, are found on UserRequiredActionEntity by
         // name and parameter types.
         writeUserMethod = UserRequiredActionEntity.class.getMethod("$$_hibernate_write_user", new Class[]{UserEntity.class});
         readActionMethod = UserRequiredActionEntity.class.getMethod("$$_hibernate_read_action");
         // Proxy-only methods are resolved on the HibernateProxy interface.
         getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
         equalsMethod = UserRequiredActionEntity.class.getMethod("equals", new Class[]{Object.class});
         setActionMethod = UserRequiredActionEntity.class.getMethod("setAction", new Class[]{String.class});
         // getMethod would miss clone because Object declares it protected, hence
         // getDeclaredMethod.
         cloneMethod = Object.class.getDeclaredMethod("clone");
         getUserMethod = UserRequiredActionEntity.class.getMethod("getUser");
         writeActionMethod = UserRequiredActionEntity.class.getMethod("$$_hibernate_write_action", new Class[]{String.class});
         toStringMethod = Object.class.getMethod("toString");
         hashCodeMethod = UserRequiredActionEntity.class.getMethod("hashCode");
         readUserMethod = UserRequiredActionEntity.class.getMethod("$$_hibernate_read_user");
         writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
         getActionMethod = UserRequiredActionEntity.class.getMethod("getAction");
         setUserMethod = UserRequiredActionEntity.class.getMethod("setUser", new Class[]{UserEntity.class});
      } catch (Throwable undeclared) {
         // A lookup failure escapes the static initializer and class initialization fails; the
         // throw also lets the compiler see each final handle as assigned.
         throw rethrow$(undeclared);
      }
   }

   // Hibernate's dispatcher declares Throwable, which generated bytecode never handles: this one
   // hands it on unchecked, unchanged.
   private interface ProxyConfiguration extends org.hibernate.proxy.ProxyConfiguration {
      /**
       * Inside the class body ProxyConfiguration means this nested interface, so each
       * ProxyConfiguration.InterceptorDispatcher call above resolves here.
       */
      final class InterceptorDispatcher {
         static Object intercept(Object instance, Method method, Object[] arguments, Object stubValue, Interceptor interceptor) {
            try {
               // Forwards instance, method, arguments, stub and interceptor unchanged, even when
               // the interceptor is null.
               return org.hibernate.proxy.ProxyConfiguration.InterceptorDispatcher.intercept(instance, method, arguments, stubValue, interceptor);
            } catch (Throwable thrown) {
               throw rethrow$(thrown);
            }
         }
      }
   }
}
