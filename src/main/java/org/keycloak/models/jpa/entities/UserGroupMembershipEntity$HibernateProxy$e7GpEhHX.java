/*
 * A subclass of UserGroupMembershipEntity that routes the entity's accessors, field read/write
 * hooks, equals, hashCode, toString, clone and the proxy calls through one interceptor, each call
 * tagged with a reflected Method handle. The static block resolves those handles once, at class
 * initialization, and $$_hibernate_set_interceptor installs the per-instance interceptor that each
 * routed call reads at call time. The tracking methods instead call super, so they act on this
 * object's own inherited state. Throwables from reflection or the interceptor leave unchecked
 * through rethrow$.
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

public class UserGroupMembershipEntity$HibernateProxy$e7GpEhHX extends UserGroupMembershipEntity implements HibernateProxy, ProxyConfiguration{
   
   /**
    * Read by every routed method on each call, so it must be installed before those calls; until
    * $$_hibernate_set_interceptor runs it is null and null is what gets passed on.
    */
   private ProxyConfiguration.Interceptor $$_hibernate_interceptor;
   /**
    * Each handle tells the interceptor which call is being made; all are assigned exactly once in
    * the static block below.
    */
   private static final Method hashCodeMethod;
   private static final Method getHibernateLazyInitializerMethod;
   private static final Method cloneMethod;
   private static final Method readGroupIdMethod;
   private static final Method writeGroupIdMethod;
   private static final Method getUserMethod;
   private static final Method toStringMethod;
   private static final Method writeUserMethod;
   private static final Method equalsMethod;
   private static final Method writeReplaceMethod;
   private static final Method getGroupIdMethod;
   private static final Method readUserMethod;
   private static final Method setGroupIdMethod;
   private static final Method setUserMethod;

   /**
    * Even copying is decided by the interceptor; the handle is Object's protected clone, not an
    * entity method.
    */
   protected Object clone() throws CloneNotSupportedException {
      return ProxyConfiguration.InterceptorDispatcher.intercept(this, cloneMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public String toString() {
      return (String)ProxyConfiguration.InterceptorDispatcher.intercept(this, toStringMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   /**
    * The result is whatever the interceptor returns, cast to UserEntity; no field of this object
    * is read here.
    */
   public UserEntity getUser() {
      return (UserEntity)ProxyConfiguration.InterceptorDispatcher.intercept(this, getUserMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   /**
    * The argument travels in a one-element array, so the interceptor applies it to whichever
    * object it chooses.
    */
   public void setUser(UserEntity user) {
      ProxyConfiguration.InterceptorDispatcher.intercept(this, setUserMethod, new Object[]{user}, null, this.$$_hibernate_interceptor);
   }

   public String getGroupId() {
      return (String)ProxyConfiguration.InterceptorDispatcher.intercept(this, getGroupIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public void setGroupId(String groupId) {
      ProxyConfiguration.InterceptorDispatcher.intercept(this, setGroupIdMethod, new Object[]{groupId}, null, this.$$_hibernate_interceptor);
   }

   /**
    * Passes false rather than null as the stub value because the Boolean result is unboxed by
    * booleanValue.
    */
   public boolean equals(Object other) {
      return ((Boolean)ProxyConfiguration.InterceptorDispatcher.intercept(this, equalsMethod, new Object[]{other}, false, this.$$_hibernate_interceptor)).booleanValue();
   }

   /**
    * Stub value 0 for the same reason: the Integer result is unboxed by intValue.
    */
   public int hashCode() {
      return ((Integer)ProxyConfiguration.InterceptorDispatcher.intercept(this, hashCodeMethod, new Object[0], 0, this.$$_hibernate_interceptor)).intValue();
   }

   /**
    * From here through getCollectionTracker the calls skip the interceptor and go to super, so
    * entity entry, previous/next links, attribute interceptor and dirty flags are kept on this
    * object itself.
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
    * Records the attribute on this object's own tracker, not on any object the interceptor
    * reaches.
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

   /**
    * The field hooks are routed exactly like getUser and setUser, so direct hook access also
    * reaches the interceptor.
    */
   public UserEntity $$_hibernate_read_user() {
      return (UserEntity)ProxyConfiguration.InterceptorDispatcher.intercept(this, readUserMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public void $$_hibernate_write_user(UserEntity user) {
      ProxyConfiguration.InterceptorDispatcher.intercept(this, writeUserMethod, new Object[]{user}, null, this.$$_hibernate_interceptor);
   }

   public String $$_hibernate_read_groupId() {
      return (String)ProxyConfiguration.InterceptorDispatcher.intercept(this, readGroupIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public void $$_hibernate_write_groupId(String groupId) {
      ProxyConfiguration.InterceptorDispatcher.intercept(this, writeGroupIdMethod, new Object[]{groupId}, null, this.$$_hibernate_interceptor);
   }

   /**
    * Serialization replacement is left to the interceptor too, with null as stub.
    */
   public Object writeReplace() {
      return ProxyConfiguration.InterceptorDispatcher.intercept(this, writeReplaceMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public LazyInitializer getHibernateLazyInitializer() {
      return (LazyInitializer)ProxyConfiguration.InterceptorDispatcher.intercept(this, getHibernateLazyInitializerMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   /**
    * A plain store with no check; calling it again swaps the interceptor for all later calls.
    */
   public void $$_hibernate_set_interceptor(ProxyConfiguration.Interceptor interceptor) {
      this.$$_hibernate_interceptor = interceptor;
   }

   // Throws any throwable unchecked, without declaring it.
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      // T is inferred as RuntimeException at each call site, so no throws clause is needed; the
      // declared return value is never produced, and callers write throw so the compiler sees the
      // path end.
      throw (T) thrown;
   }

   static {
      try {
         // Entity methods, including equals and hashCode, are looked up on the entity class by
         // name and parameter types.
         hashCodeMethod = UserGroupMembershipEntity.class.getMethod("hashCode");
         getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
         // getDeclaredMethod is needed because clone is protected on Object and getMethod finds
         // only public methods.
         cloneMethod = Object.class.getDeclaredMethod("clone");
         readGroupIdMethod = UserGroupMembershipEntity.class.getMethod("$$_hibernate_read_groupId");
         writeGroupIdMethod = UserGroupMembershipEntity.class.getMethod("$$_hibernate_write_groupId", new Class[]{String.class});
         getUserMethod = UserGroupMembershipEntity.class.getMethod("getUser");
         toStringMethod = Object.class.getMethod("toString");
         writeUserMethod = UserGroupMembershipEntity.class.getMethod("$$_hibernate_write_user", new Class[]{UserEntity.class});
         equalsMethod = UserGroupMembershipEntity.class.getMethod("equals", new Class[]{Object.class});
         // writeReplace and getHibernateLazyInitializer are resolved on the HibernateProxy
         // interface instead.
         writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
         getGroupIdMethod = UserGroupMembershipEntity.class.getMethod("getGroupId");
         readUserMethod = UserGroupMembershipEntity.class.getMethod("$$_hibernate_read_user");
         setGroupIdMethod = UserGroupMembershipEntity.class.getMethod("setGroupId", new Class[]{String.class});
         setUserMethod = UserGroupMembershipEntity.class.getMethod("setUser", new Class[]{UserEntity.class});
      } catch (Throwable undeclared) {
         // Any failed lookup leaves the static initializer, so the class fails to initialize; the
         // throw also lets the compiler accept every final handle as assigned.
         throw rethrow$(undeclared);
      }
   }

   // Hibernate's dispatcher declares Throwable, which generated bytecode never handles: this one
   // hands it on unchecked, unchanged.
   private interface ProxyConfiguration extends org.hibernate.proxy.ProxyConfiguration {
      /**
       * In the class body ProxyConfiguration names this nested interface, so every
       * ProxyConfiguration.InterceptorDispatcher.intercept call above lands here, not in
       * Hibernate's class.
       */
      final class InterceptorDispatcher {
         static Object intercept(Object instance, Method method, Object[] arguments, Object stubValue, Interceptor interceptor) {
            try {
               // All five arguments pass through untouched, including the stub value and a
               // possibly null interceptor.
               return org.hibernate.proxy.ProxyConfiguration.InterceptorDispatcher.intercept(instance, method, arguments, stubValue, interceptor);
            } catch (Throwable thrown) {
               throw rethrow$(thrown);
            }
         }
      }
   }
}
