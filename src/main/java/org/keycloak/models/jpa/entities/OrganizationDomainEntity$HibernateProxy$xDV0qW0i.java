/*
 * Subclasses OrganizationDomainEntity so that its public accessors, its read and write attribute
 * methods, clone, toString, equals, hashCode, writeReplace and getHibernateLazyInitializer do no
 * work of their own but hand a Method handle and their arguments to the interceptor held in one
 * instance field. The handles are resolved once by the static initializer, and the interceptor is
 * installed later through $$_hibernate_set_interceptor, so that field is the one piece of state
 * every forwarded call shares. The dirty-tracking and managed-entity methods bypass the
 * interceptor and call the superclass directly. All forwarding passes through the nested
 * InterceptorDispatcher, which rethrows anything Hibernate's dispatcher throws without declaring
 * it.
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

/**
 * Lazy-loading proxy that routes entity calls through the Hibernate interceptor.
 */
public class OrganizationDomainEntity$HibernateProxy$xDV0qW0i extends OrganizationDomainEntity implements HibernateProxy, ProxyConfiguration {
   /**
    * Set only by $$_hibernate_set_interceptor; before that call it is null, and every forwarded
    * method passes that null along to the dispatcher.
    */
   private Interceptor $$_hibernate_interceptor;
   /**
    * Each Method handle below is assigned exactly once in the static initializer and tells the
    * interceptor which method was invoked; lookups go to OrganizationDomainEntity, Object or
    * HibernateProxy, never to this subclass.
    */
   private static final Method cloneMethod;
   private static final Method toStringMethod;
   private static final Method getIdMethod;
   private static final Method setIdMethod;
   private static final Method getNameMethod;
   private static final Method setNameMethod;
   private static final Method isVerifiedMethod;
   private static final Method setVerifiedMethod;
   private static final Method getOrganizationMethod;
   private static final Method setOrganizationMethod;
   private static final Method equalsMethod;
   private static final Method hashCodeMethod;
   private static final Method readNameMethod;
   private static final Method writeNameMethod;
   private static final Method readIdMethod;
   private static final Method writeIdMethod;
   private static final Method readVerifiedMethod;
   private static final Method writeVerifiedMethod;
   private static final Method readOrganizationMethod;
   private static final Method writeOrganizationMethod;
   private static final Method writeReplaceMethod;
   private static final Method getHibernateLazyInitializerMethod;

   @Override
   protected Object clone() throws CloneNotSupportedException {
      // The empty argument array matches the handle's zero-parameter signature; whatever the
      // interceptor returns is handed back as the clone, with no call to Object.clone here.
      return InterceptorDispatcher.intercept(this, cloneMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   @Override
   public String toString() {
      return (String) InterceptorDispatcher.intercept(this, toStringMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public String getId() {
      // Getters cast the interceptor's Object result, so a value of another type fails here with
      // ClassCastException rather than inside the interceptor.
      return (String) InterceptorDispatcher.intercept(this, getIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public void setId(String id) {
      // Setters wrap their single argument in a one-element array in the handle's parameter order
      // and ignore the returned value.
      InterceptorDispatcher.intercept(this, setIdMethod, new Object[]{id}, null, this.$$_hibernate_interceptor);
   }

   public String getName() {
      return (String) InterceptorDispatcher.intercept(this, getNameMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public void setName(String name) {
      InterceptorDispatcher.intercept(this, setNameMethod, new Object[]{name}, null, this.$$_hibernate_interceptor);
   }

   public Boolean isVerified() {
      return (Boolean)InterceptorDispatcher.intercept(this, isVerifiedMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public void setVerified(Boolean verified) {
      InterceptorDispatcher.intercept(this, setVerifiedMethod, new Object[]{verified}, null, this.$$_hibernate_interceptor);
   }

   public OrganizationEntity getOrganization() {
      return (OrganizationEntity)InterceptorDispatcher.intercept(this, getOrganizationMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public void setOrganization(OrganizationEntity organization) {
      InterceptorDispatcher.intercept(this, setOrganizationMethod, new Object[]{organization}, null, this.$$_hibernate_interceptor);
   }

   @Override
   public boolean equals(Object other) {
      // Unlike the other methods, a non-null stub is passed here because the Boolean result is
      // unboxed to boolean, where a null result would throw NullPointerException.
      return (Boolean)InterceptorDispatcher.intercept(this, equalsMethod, new Object[]{other}, false, this.$$_hibernate_interceptor);
   }

   @Override
   public int hashCode() {
      // Same reasoning as equals, with 0 as the stub: the Integer result is unboxed to int, so the
      // forwarded call must not yield null.
      return (Integer)InterceptorDispatcher.intercept(this, hashCodeMethod, new Object[0], 0, this.$$_hibernate_interceptor);
   }

   @Override
   public Object $$_hibernate_getEntityInstance() {
      // The entity-state bookkeeping from here to $$_hibernate_getCollectionTracker skips the
      // interceptor entirely and reads or writes the inherited state of this proxy object itself.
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
   public void $$_hibernate_trackChange(String attribute) {
      super.$$_hibernate_trackChange(attribute);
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
      // The $$_hibernate_read_ and write_ attribute methods are forwarded like the ordinary
      // getters and setters but with their own handles, so the interceptor can tell
      // attribute-level access apart from the public accessor.
      return (String) InterceptorDispatcher.intercept(this, readIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public void $$_hibernate_write_id(String id) {
      InterceptorDispatcher.intercept(this, writeIdMethod, new Object[]{id}, null, this.$$_hibernate_interceptor);
   }

   public String $$_hibernate_read_name() {
      return (String) InterceptorDispatcher.intercept(this, readNameMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public void $$_hibernate_write_name(String name) {
      InterceptorDispatcher.intercept(this, writeNameMethod, new Object[]{name}, null, this.$$_hibernate_interceptor);
   }

   public Boolean $$_hibernate_read_verified() {
      return (Boolean)InterceptorDispatcher.intercept(this, readVerifiedMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public void $$_hibernate_write_verified(Boolean verified) {
      InterceptorDispatcher.intercept(this, writeVerifiedMethod, new Object[]{verified}, null, this.$$_hibernate_interceptor);
   }

   public OrganizationEntity $$_hibernate_read_organization() {
      return (OrganizationEntity) InterceptorDispatcher.intercept(this, readOrganizationMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public void $$_hibernate_write_organization(OrganizationEntity organization) {
      InterceptorDispatcher.intercept(this, writeOrganizationMethod, new Object[]{organization}, null, this.$$_hibernate_interceptor);
   }

   public Object writeReplace() {
      // Its handle is looked up on HibernateProxy rather than on the entity class, as is the one
      // for getHibernateLazyInitializer.
      return InterceptorDispatcher.intercept(this, writeReplaceMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public LazyInitializer getHibernateLazyInitializer() {
      // A null result passes through this cast unchanged; any other non-LazyInitializer result
      // throws ClassCastException.
      return (LazyInitializer) InterceptorDispatcher.intercept(this, getHibernateLazyInitializerMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public void $$_hibernate_set_interceptor(Interceptor interceptor) {
      // Replaces any earlier interceptor; every forwarded call made afterwards uses the new one.
      this.$$_hibernate_interceptor = interceptor;
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased, so nothing is checked at run time and the original throwable
      // leaves unchanged; callers let T be inferred as RuntimeException so no throws clause is
      // needed, and the RuntimeException return type lets them write throw sneakyThrow(...) so the
      // compiler sees the branch end.
      throw (T) thrown;
   }

   static {
      try {
         // Every lookup except clone uses getMethod, which finds public methods only, including
         // inherited ones; the order of assignments has no effect.
         readNameMethod = OrganizationDomainEntity.class.getMethod("$$_hibernate_read_name");
         getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
         setOrganizationMethod = OrganizationDomainEntity.class.getMethod("setOrganization", OrganizationEntity.class);
         setNameMethod = OrganizationDomainEntity.class.getMethod("setName", String.class);
         isVerifiedMethod = OrganizationDomainEntity.class.getMethod("isVerified");
         // clone is protected on Object, so getDeclaredMethod is needed; getMethod would not find
         // it.
         cloneMethod = Object.class.getDeclaredMethod("clone");
         getIdMethod = OrganizationDomainEntity.class.getMethod("getId");
         writeVerifiedMethod = OrganizationDomainEntity.class.getMethod("$$_hibernate_write_verified", Boolean.class);
         getOrganizationMethod = OrganizationDomainEntity.class.getMethod("getOrganization");
         writeNameMethod = OrganizationDomainEntity.class.getMethod("$$_hibernate_write_name", String.class);
         readVerifiedMethod = OrganizationDomainEntity.class.getMethod("$$_hibernate_read_verified");
         toStringMethod = Object.class.getMethod("toString");
         setIdMethod = OrganizationDomainEntity.class.getMethod("setId", String.class);
         writeOrganizationMethod = OrganizationDomainEntity.class.getMethod("$$_hibernate_write_organization", OrganizationEntity.class);
         writeIdMethod = OrganizationDomainEntity.class.getMethod("$$_hibernate_write_id", String.class);
         hashCodeMethod = OrganizationDomainEntity.class.getMethod("hashCode");
         writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
         setVerifiedMethod = OrganizationDomainEntity.class.getMethod("setVerified", Boolean.class);
         equalsMethod = OrganizationDomainEntity.class.getMethod("equals", Object.class);
         readIdMethod = OrganizationDomainEntity.class.getMethod("$$_hibernate_read_id");
         getNameMethod = OrganizationDomainEntity.class.getMethod("getName");
         readOrganizationMethod = OrganizationDomainEntity.class.getMethod("$$_hibernate_read_organization");
      } catch (Throwable thrown) {
         // A failed lookup, such as NoSuchMethodException, leaves the static initializer through
         // this rethrow; since it is not an Error, the JVM wraps it in ExceptionInInitializerError
         // and class initialization fails.
         throw sneakyThrow(thrown);
      }
   }

   // Hibernate's dispatcher declares Throwable, which generated bytecode never handles: this one
   // hands it on unchecked, unchanged.
   private static final class InterceptorDispatcher {
      static Object intercept(Object instance, Method method, Object[] arguments, Object stubValue, Interceptor interceptor) {
         try {
            // The qualified name is required: inside this class the simple name
            // InterceptorDispatcher means this nested class, so every call above reaches Hibernate
            // only through this method.
            return ProxyConfiguration.InterceptorDispatcher.intercept(instance, method, arguments, stubValue, interceptor);
         } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
         }
      }
   }
}
