/*
 * A lazy-loading proxy subclass of FederatedUserAttributeEntity. Each public getter and setter,
 * each field read or write accessor, equals, hashCode, toString, clone and the two HibernateProxy
 * methods becomes one call to a dispatcher. That call passes this, a cached Method, the arguments
 * boxed in an array, a stub value and the interceptor held in the single instance field. The
 * Methods are looked up once in the static initializer, and the interceptor stays null until
 * $$_hibernate_set_interceptor stores one, so that setter must run before the proxy is used. The
 * ManagedEntity bookkeeping and dirty-tracking methods skip the dispatcher and go straight to the
 * superclass, and every throwable from the dispatcher reaches the caller unchanged.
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
import org.hibernate.proxy.ProxyConfiguration.Interceptor;
import org.hibernate.proxy.ProxyConfiguration.InterceptorDispatcher;

/**
 * In this header ProxyConfiguration still means Hibernate's interface, because the private nested
 * interface of the same name is only in scope inside the class body. Inside the body that nested
 * interface shadows the import, so every ProxyConfiguration.InterceptorDispatcher call below
 * reaches the wrapper at the end of the class rather than Hibernate's dispatcher directly.
 */
public class FederatedUserAttributeEntity$HibernateProxy$6YpPfP64 extends FederatedUserAttributeEntity implements HibernateProxy, ProxyConfiguration {
   /**
    * The target of every dispatched call, read fresh on each call. It is null until
    * $$_hibernate_set_interceptor stores one, so calls made earlier hand the dispatcher a null
    * interceptor. The type resolves through the nested interface to Hibernate's Interceptor, the
    * same type the setter takes.
    */
   private ProxyConfiguration.Interceptor $$_hibernate_interceptor;
   /**
    * There is one cached Method per dispatched method, used as the key the interceptor receives.
    * All of them are assigned exactly once in the static initializer, in an order unrelated to the
    * declaration order here.
    */
   private static final Method getUserIdMethod;
   private static final Method getValueMethod;
   private static final Method setStorageProviderIdMethod;
   private static final Method hibernateReadIdMethod;
   private static final Method hibernateReadLongValueMethod;
   private static final Method hibernateReadNameMethod;
   private static final Method hibernateWriteLongValueHashLowerCaseMethod;
   private static final Method hibernateWriteRealmIdMethod;
   private static final Method hibernateWriteNameMethod;
   private static final Method toStringMethod;
   private static final Method hibernateReadStorageProviderIdMethod;
   private static final Method hibernateWriteUserIdMethod;
   private static final Method hashCodeMethod;
   private static final Method hibernateWriteLongValueMethod;
   private static final Method writeReplaceMethod;
   private static final Method getRealmIdMethod;
   private static final Method getNameMethod;
   private static final Method hibernateReadLongValueHashMethod;
   private static final Method equalsMethod;
   private static final Method getHibernateLazyInitializerMethod;
   private static final Method hibernateWriteValueMethod;
   private static final Method hibernateReadUserIdMethod;
   private static final Method getStorageProviderIdMethod;
   private static final Method hibernateReadValueMethod;
   private static final Method hibernateWriteLongValueHashMethod;
   private static final Method getIdMethod;
   private static final Method hibernateReadLongValueHashLowerCaseMethod;
   private static final Method cloneMethod;
   private static final Method hibernateReadRealmIdMethod;
   private static final Method hibernateWriteStorageProviderIdMethod;
   private static final Method setIdMethod;
   private static final Method hibernateWriteIdMethod;
   private static final Method setNameMethod;
   private static final Method setValueMethod;
   private static final Method setUserIdMethod;
   private static final Method setRealmIdMethod;

   /**
    * The signature declares only CloneNotSupportedException, yet anything the interceptor throws,
    * checked or not, comes out unchanged through the wrapping dispatcher. The Method handed over
    * is Object's protected clone.
    */
   protected Object clone() throws CloneNotSupportedException {
      return ProxyConfiguration.InterceptorDispatcher.intercept(this, cloneMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public String toString() {
      return (String)ProxyConfiguration.InterceptorDispatcher.intercept(this, toStringMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   /**
    * Getters cast the dispatcher's Object result to the declared return type. A null result passes
    * the cast, but a result of any other type would raise ClassCastException here rather than
    * inside the interceptor.
    */
   public String getId() {
      return (String)ProxyConfiguration.InterceptorDispatcher.intercept(this, getIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   /**
    * Setters put their one argument into a one-element array that matches the single String
    * parameter of the resolved Method, and they discard whatever the dispatcher returns.
    */
   public void setId(String id) {
      ProxyConfiguration.InterceptorDispatcher.intercept(this, setIdMethod, new Object[]{id}, null, this.$$_hibernate_interceptor);
   }

   public String getName() {
      return (String)ProxyConfiguration.InterceptorDispatcher.intercept(this, getNameMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public void setName(final String name) {
      ProxyConfiguration.InterceptorDispatcher.intercept(this, setNameMethod, new Object[]{name}, null, this.$$_hibernate_interceptor);
   }

   public String getValue() {
      return (String)ProxyConfiguration.InterceptorDispatcher.intercept(this, getValueMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public void setValue(final String value) {
      ProxyConfiguration.InterceptorDispatcher.intercept(this, setValueMethod, new Object[]{value}, null, this.$$_hibernate_interceptor);
   }

   public String getUserId() {
      return (String)ProxyConfiguration.InterceptorDispatcher.intercept(this, getUserIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public void setUserId(final String userId) {
      ProxyConfiguration.InterceptorDispatcher.intercept(this, setUserIdMethod, new Object[]{userId}, null, this.$$_hibernate_interceptor);
   }

   public String getRealmId() {
      return (String)ProxyConfiguration.InterceptorDispatcher.intercept(this, getRealmIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public void setRealmId(final String realmId) {
      ProxyConfiguration.InterceptorDispatcher.intercept(this, setRealmIdMethod, new Object[]{realmId}, null, this.$$_hibernate_interceptor);
   }

   public String getStorageProviderId() {
      return (String)ProxyConfiguration.InterceptorDispatcher.intercept(this, getStorageProviderIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public void setStorageProviderId(final String storageProviderId) {
      ProxyConfiguration.InterceptorDispatcher.intercept(this, setStorageProviderIdMethod, new Object[]{storageProviderId}, null, this.$$_hibernate_interceptor);
   }

   /**
    * The result is cast to Boolean and then unboxed for the primitive return, so a null result
    * would throw NullPointerException here. This call passes false as the stub value where the
    * reference-returning methods pass null.
    */
   public boolean equals(final Object other) {
      return (Boolean)ProxyConfiguration.InterceptorDispatcher.intercept(this, equalsMethod, new Object[]{other}, false, this.$$_hibernate_interceptor);
   }

   /**
    * This has the same unboxing concern as equals, with 0 as the stub. hashCodeMethod is looked up
    * on the entity class, so it is the entity's public override if one exists and Object's
    * otherwise.
    */
   public int hashCode() {
      return (Integer)ProxyConfiguration.InterceptorDispatcher.intercept(this, hashCodeMethod, new Object[0], 0, this.$$_hibernate_interceptor);
   }

   /**
    * From here down to $$_hibernate_getCollectionTracker, each method calls the superclass
    * directly and never reaches the interceptor. This bookkeeping therefore works on the proxy's
    * own inherited state even while no interceptor is set.
    */
   public Object $$_hibernate_getEntityInstance() {
      return super.$$_hibernate_getEntityInstance();
   }

   public EntityEntry $$_hibernate_getEntityEntry() {
      return super.$$_hibernate_getEntityEntry();
   }

   public void $$_hibernate_setEntityEntry(final EntityEntry entry) {
      super.$$_hibernate_setEntityEntry(entry);
   }

   public ManagedEntity $$_hibernate_getPreviousManagedEntity() {
      return super.$$_hibernate_getPreviousManagedEntity();
   }

   public void $$_hibernate_setPreviousManagedEntity(final ManagedEntity entity) {
      super.$$_hibernate_setPreviousManagedEntity(entity);
   }

   public ManagedEntity $$_hibernate_getNextManagedEntity() {
      return super.$$_hibernate_getNextManagedEntity();
   }

   public void $$_hibernate_setNextManagedEntity(final ManagedEntity entity) {
      super.$$_hibernate_setNextManagedEntity(entity);
   }

   public PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
      return super.$$_hibernate_getInterceptor();
   }

   public void $$_hibernate_setInterceptor(final PersistentAttributeInterceptor interceptor) {
      super.$$_hibernate_setInterceptor(interceptor);
   }

   /**
    * Change tracking and the dirty-attribute queries below likewise stay local to this proxy
    * instance instead of being forwarded, so they reflect only what was recorded on the proxy
    * object itself.
    */
   public void $$_hibernate_trackChange(final String attributeName) {
      super.$$_hibernate_trackChange(attributeName);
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

   public void $$_hibernate_suspendDirtyTracking(final boolean suspend) {
      super.$$_hibernate_suspendDirtyTracking(suspend);
   }

   public CollectionTracker $$_hibernate_getCollectionTracker() {
      return super.$$_hibernate_getCollectionTracker();
   }

   /**
    * Unlike the ManagedEntity methods, the field-level read and write accessors are dispatched.
    * Direct attribute access on the proxy therefore goes through the interceptor, just as the
    * public getters and setters do.
    */
   public String $$_hibernate_read_id() {
      return (String)ProxyConfiguration.InterceptorDispatcher.intercept(this, hibernateReadIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public void $$_hibernate_write_id(final String id) {
      ProxyConfiguration.InterceptorDispatcher.intercept(this, hibernateWriteIdMethod, new Object[]{id}, null, this.$$_hibernate_interceptor);
   }

   public String $$_hibernate_read_userId() {
      return (String)ProxyConfiguration.InterceptorDispatcher.intercept(this, hibernateReadUserIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public void $$_hibernate_write_userId(final String userId) {
      ProxyConfiguration.InterceptorDispatcher.intercept(this, hibernateWriteUserIdMethod, new Object[]{userId}, null, this.$$_hibernate_interceptor);
   }

   public String $$_hibernate_read_realmId() {
      return (String)ProxyConfiguration.InterceptorDispatcher.intercept(this, hibernateReadRealmIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public void $$_hibernate_write_realmId(final String realmId) {
      ProxyConfiguration.InterceptorDispatcher.intercept(this, hibernateWriteRealmIdMethod, new Object[]{realmId}, null, this.$$_hibernate_interceptor);
   }

   public String $$_hibernate_read_storageProviderId() {
      return (String)ProxyConfiguration.InterceptorDispatcher.intercept(this, hibernateReadStorageProviderIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public void $$_hibernate_write_storageProviderId(final String storageProviderId) {
      ProxyConfiguration.InterceptorDispatcher.intercept(this, hibernateWriteStorageProviderIdMethod, new Object[]{storageProviderId}, null, this.$$_hibernate_interceptor);
   }

   public String $$_hibernate_read_name() {
      return (String)ProxyConfiguration.InterceptorDispatcher.intercept(this, hibernateReadNameMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public void $$_hibernate_write_name(final String name) {
      ProxyConfiguration.InterceptorDispatcher.intercept(this, hibernateWriteNameMethod, new Object[]{name}, null, this.$$_hibernate_interceptor);
   }

   public String $$_hibernate_read_value() {
      return (String)ProxyConfiguration.InterceptorDispatcher.intercept(this, hibernateReadValueMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public void $$_hibernate_write_value(final String value) {
      ProxyConfiguration.InterceptorDispatcher.intercept(this, hibernateWriteValueMethod, new Object[]{value}, null, this.$$_hibernate_interceptor);
   }

   /**
    * The hash accessors carry byte arrays. Reads cast the result to byte[], and writes place the
    * array itself as the single element of the argument array, so it is not spread into separate
    * arguments.
    */
   public byte[] $$_hibernate_read_longValueHash() {
      return (byte[])ProxyConfiguration.InterceptorDispatcher.intercept(this, hibernateReadLongValueHashMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public void $$_hibernate_write_longValueHash(final byte[] hash) {
      ProxyConfiguration.InterceptorDispatcher.intercept(this, hibernateWriteLongValueHashMethod, new Object[]{hash}, null, this.$$_hibernate_interceptor);
   }

   public byte[] $$_hibernate_read_longValueHashLowerCase() {
      return (byte[])ProxyConfiguration.InterceptorDispatcher.intercept(this, hibernateReadLongValueHashLowerCaseMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public void $$_hibernate_write_longValueHashLowerCase(final byte[] hash) {
      ProxyConfiguration.InterceptorDispatcher.intercept(this, hibernateWriteLongValueHashLowerCaseMethod, new Object[]{hash}, null, this.$$_hibernate_interceptor);
   }

   public String $$_hibernate_read_longValue() {
      return (String)ProxyConfiguration.InterceptorDispatcher.intercept(this, hibernateReadLongValueMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public void $$_hibernate_write_longValue(final String longValue) {
      ProxyConfiguration.InterceptorDispatcher.intercept(this, hibernateWriteLongValueMethod, new Object[]{longValue}, null, this.$$_hibernate_interceptor);
   }

   /**
    * writeReplaceMethod and getHibernateLazyInitializerMethod come from HibernateProxy.class
    * rather than the entity class, so for these two the interceptor sees the interface's Method
    * objects.
    */
   public Object writeReplace() {
      return ProxyConfiguration.InterceptorDispatcher.intercept(this, writeReplaceMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public LazyInitializer getHibernateLazyInitializer() {
      return (LazyInitializer)ProxyConfiguration.InterceptorDispatcher.intercept(this, getHibernateLazyInitializerMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   /**
    * This is plain assignment with no dispatch and no check. A later call replaces the previous
    * interceptor, and passing null brings the proxy back to its initial state.
    */
   public void $$_hibernate_set_interceptor(final ProxyConfiguration.Interceptor interceptor) {
      this.$$_hibernate_interceptor = interceptor;
   }

   // Rethrows any throwable unchanged, checked or not, without declaring it.
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      // At each call site T gets no bound from the arguments and is inferred as RuntimeException,
      // so no throws clause is needed. The cast is unchecked at run time, so the original object
      // is thrown as is. The declared RuntimeException return type lets callers write throw
      // rethrow$(...), which tells the compiler the path ends there; the method itself never
      // returns normally.
      throw (T) thrown;
   }

   // Resolves the proxied methods once so calls can be dispatched to the interceptor.
   static {
      // Each lookup uses getMethod, which finds only public methods, inherited ones included.
      // clone is the exception: Object.clone is protected, so it is fetched with getDeclaredMethod
      // on Object.class.
      try {
         getUserIdMethod = FederatedUserAttributeEntity.class.getMethod("getUserId");
         getValueMethod = FederatedUserAttributeEntity.class.getMethod("getValue");
         setStorageProviderIdMethod = FederatedUserAttributeEntity.class.getMethod("setStorageProviderId", String.class);
         hibernateReadIdMethod = FederatedUserAttributeEntity.class.getMethod("$$_hibernate_read_id");
         hibernateReadLongValueMethod = FederatedUserAttributeEntity.class.getMethod("$$_hibernate_read_longValue");
         hibernateReadNameMethod = FederatedUserAttributeEntity.class.getMethod("$$_hibernate_read_name");
         hibernateWriteLongValueHashLowerCaseMethod = FederatedUserAttributeEntity.class.getMethod("$$_hibernate_write_longValueHashLowerCase", byte[].class);
         hibernateWriteRealmIdMethod = FederatedUserAttributeEntity.class.getMethod("$$_hibernate_write_realmId", String.class);
         hibernateWriteNameMethod = FederatedUserAttributeEntity.class.getMethod("$$_hibernate_write_name", String.class);
         // toString is taken from Object.class, while equals and hashCode are taken from the
         // entity class. The interceptor therefore receives different Method objects depending on
         // which class declared them.
         toStringMethod = Object.class.getMethod("toString");
         hibernateReadStorageProviderIdMethod = FederatedUserAttributeEntity.class.getMethod("$$_hibernate_read_storageProviderId");
         hibernateWriteUserIdMethod = FederatedUserAttributeEntity.class.getMethod("$$_hibernate_write_userId", String.class);
         hashCodeMethod = FederatedUserAttributeEntity.class.getMethod("hashCode");
         hibernateWriteLongValueMethod = FederatedUserAttributeEntity.class.getMethod("$$_hibernate_write_longValue", String.class);
         writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
         getRealmIdMethod = FederatedUserAttributeEntity.class.getMethod("getRealmId");
         getNameMethod = FederatedUserAttributeEntity.class.getMethod("getName");
         hibernateReadLongValueHashMethod = FederatedUserAttributeEntity.class.getMethod("$$_hibernate_read_longValueHash");
         equalsMethod = FederatedUserAttributeEntity.class.getMethod("equals", Object.class);
         getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
         hibernateWriteValueMethod = FederatedUserAttributeEntity.class.getMethod("$$_hibernate_write_value", String.class);
         hibernateReadUserIdMethod = FederatedUserAttributeEntity.class.getMethod("$$_hibernate_read_userId");
         getStorageProviderIdMethod = FederatedUserAttributeEntity.class.getMethod("getStorageProviderId");
         hibernateReadValueMethod = FederatedUserAttributeEntity.class.getMethod("$$_hibernate_read_value");
         hibernateWriteLongValueHashMethod = FederatedUserAttributeEntity.class.getMethod("$$_hibernate_write_longValueHash", byte[].class);
         getIdMethod = FederatedUserAttributeEntity.class.getMethod("getId");
         hibernateReadLongValueHashLowerCaseMethod = FederatedUserAttributeEntity.class.getMethod("$$_hibernate_read_longValueHashLowerCase");
         cloneMethod = Object.class.getDeclaredMethod("clone");
         hibernateReadRealmIdMethod = FederatedUserAttributeEntity.class.getMethod("$$_hibernate_read_realmId");
         hibernateWriteStorageProviderIdMethod = FederatedUserAttributeEntity.class.getMethod("$$_hibernate_write_storageProviderId", String.class);
         setIdMethod = FederatedUserAttributeEntity.class.getMethod("setId", String.class);
         hibernateWriteIdMethod = FederatedUserAttributeEntity.class.getMethod("$$_hibernate_write_id", String.class);
         setNameMethod = FederatedUserAttributeEntity.class.getMethod("setName", String.class);
         setValueMethod = FederatedUserAttributeEntity.class.getMethod("setValue", String.class);
         setUserIdMethod = FederatedUserAttributeEntity.class.getMethod("setUserId", String.class);
         setRealmIdMethod = FederatedUserAttributeEntity.class.getMethod("setRealmId", String.class);
      } catch (Throwable undeclared) {
         // A missing method surfaces as NoSuchMethodException. Thrown out of a static initializer,
         // any non-Error is wrapped by the JVM in ExceptionInInitializerError, so the class fails
         // to initialize and later uses of it fail with NoClassDefFoundError. Ending the catch
         // with throw also keeps every static final field definitely assigned.
         throw rethrow$(undeclared);
      }
   }

   // Hibernate's dispatcher declares Throwable, which generated bytecode never handles: this one
   // hands it on unchecked, unchanged.
   private interface ProxyConfiguration extends org.hibernate.proxy.ProxyConfiguration {
      /**
       * This dispatcher has the same parameters as Hibernate's but lacks its throws Throwable
       * clause, so the proxy methods can call it without declaring anything. Results and stub
       * handling are left entirely to Hibernate's method; this class only forwards to it.
       */
      final class InterceptorDispatcher {
         static Object intercept(Object instance, Method method, Object[] arguments, Object stubValue, Interceptor interceptor) {
            try {
               // The fully qualified name is required here. Inside this nested interface the short
               // name ProxyConfiguration would refer back to itself, so this line would call the
               // method it sits in and recurse without end.
               return org.hibernate.proxy.ProxyConfiguration.InterceptorDispatcher.intercept(instance, method, arguments, stubValue, interceptor);
            } catch (Throwable thrown) {
               // Any Throwable is handed on through rethrow$ without wrapping, and the leading
               // throw completes the method's return path because rethrow$ never returns.
               throw rethrow$(thrown);
            }
         }
      }
   }
}
