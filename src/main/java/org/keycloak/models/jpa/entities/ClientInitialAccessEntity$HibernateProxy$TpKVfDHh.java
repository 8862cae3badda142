/*
 * Stands in for a ClientInitialAccessEntity as a Hibernate proxy: a subclass whose entity
 * accessors, field read and write hooks, equals, hashCode, toString, clone, writeReplace and
 * getHibernateLazyInitializer all forward to a per-instance Interceptor instead of running the
 * inherited code. Each such call hands the dispatcher the cached Method for what was called, its
 * arguments boxed into an Object[], and a stub value for the return type. The Method objects are
 * resolved once in the static block and shared by every instance, while the interceptor is per
 * proxy. The entity-entry, managed-entity, attribute-interceptor and dirty-tracking methods bypass
 * the interceptor and call the superclass directly.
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

public class ClientInitialAccessEntity$HibernateProxy$TpKVfDHh extends ClientInitialAccessEntity implements HibernateProxy, ProxyConfiguration
{
  /**
   * Null until $$_hibernate_set_interceptor runs. Each intercepted call reads the field at call
   * time, so a later set takes effect on the next call.
   */
  private Interceptor $$_hibernate_interceptor;
  /**
   * Static finals shared by all instances and assigned once in the static block; each one tells
   * the interceptor which method was called.
   */
  private static final Method cachedMethodWriteRealm;
  private static final Method cachedMethodWriteId;
  private static final Method cachedMethodSetTimestamp;
  private static final Method cachedMethodWriteRemainingCount;
  private static final Method cachedMethodSetCount;
  private static final Method cachedMethodEquals;
  private static final Method cachedMethodWriteTimestamp;
  private static final Method cachedMethodToString;
  private static final Method cachedMethodGetExpiration;
  private static final Method cachedMethodReadCount;
  private static final Method cachedMethodHashCode;
  private static final Method cachedMethodWriteReplace;
  private static final Method cachedMethodReadTimestamp;
  private static final Method cachedMethodReadExpiration;
  private static final Method cachedMethodSetId;
  private static final Method cachedMethodGetHibernateLazyInitializer;
  private static final Method cachedMethodGetTimestamp;
  private static final Method cachedMethodSetRemainingCount;
  private static final Method cachedMethodWriteExpiration;
  private static final Method cachedMethodGetRemainingCount;
  private static final Method cachedMethodClone;
  private static final Method cachedMethodGetId;
  private static final Method cachedMethodGetRealm;
  private static final Method cachedMethodGetCount;
  private static final Method cachedMethodSetRealm;
  private static final Method cachedMethodReadId;
  private static final Method cachedMethodReadRealm;
  private static final Method cachedMethodReadRemainingCount;
  private static final Method cachedMethodSetExpiration;
  private static final Method cachedMethodWriteCount;

  /**
   * clone goes through the interceptor too. Its Method comes from Object.getDeclaredMethod because
   * clone is protected, and getMethod finds only public methods.
   */
  protected Object clone()
    throws CloneNotSupportedException
  {
    return InterceptorDispatcher.intercept(this, cachedMethodClone, new Object[0], null, this.$$_hibernate_interceptor);
  }

  /**
   * The Method passed for toString is Object's, as looked up in the static block, not one declared
   * on the entity class.
   */
  public String toString()
  {
    return (String)InterceptorDispatcher.intercept(this, cachedMethodToString, new Object[0], null, this.$$_hibernate_interceptor);
  }

  /**
   * Reference returns pass null as the stub value, so when Hibernate's dispatcher finds no
   * interceptor set, getId yields null.
   */
  public String getId()
  {
    return (String)InterceptorDispatcher.intercept(this, cachedMethodGetId, new Object[0], null, this.$$_hibernate_interceptor);
  }

  public void setId(String id)
  {
    InterceptorDispatcher.intercept(this, cachedMethodSetId, new Object[] { id }, null, this.$$_hibernate_interceptor);
  }

  /**
   * The Object result is cast to Integer and unboxed, so the stub must be a boxed value. With no
   * interceptor set, the dispatcher returns Integer 0, and getTimestamp yields 0 rather than
   * throwing NullPointerException on unboxing.
   */
  public int getTimestamp()
  {
    return ((Integer)InterceptorDispatcher.intercept(this, cachedMethodGetTimestamp, new Object[0], Integer.valueOf(0), this.$$_hibernate_interceptor)).intValue();
  }

  /**
   * Primitive arguments are boxed into the Object[] that the interceptor receives, so a timestamp
   * of 5 travels as Integer 5. Setters pass a null stub because they return nothing.
   */
  public void setTimestamp(int timestamp)
  {
    InterceptorDispatcher.intercept(this, cachedMethodSetTimestamp, new Object[] { Integer.valueOf(timestamp) }, null, this.$$_hibernate_interceptor);
  }

  public int getExpiration()
  {
    return ((Integer)InterceptorDispatcher.intercept(this, cachedMethodGetExpiration, new Object[0], Integer.valueOf(0), this.$$_hibernate_interceptor)).intValue();
  }

  public void setExpiration(int expiration)
  {
    InterceptorDispatcher.intercept(this, cachedMethodSetExpiration, new Object[] { Integer.valueOf(expiration) }, null, this.$$_hibernate_interceptor);
  }

  /**
   * getCount and getRemainingCount follow the getTimestamp pattern, each with its own Method and
   * an Integer 0 stub.
   */
  public int getCount()
  {
    return ((Integer)InterceptorDispatcher.intercept(this, cachedMethodGetCount, new Object[0], Integer.valueOf(0), this.$$_hibernate_interceptor)).intValue();
  }

  public void setCount(int count)
  {
    InterceptorDispatcher.intercept(this, cachedMethodSetCount, new Object[] { Integer.valueOf(count) }, null, this.$$_hibernate_interceptor);
  }

  public int getRemainingCount()
  {
    return ((Integer)InterceptorDispatcher.intercept(this, cachedMethodGetRemainingCount, new Object[0], Integer.valueOf(0), this.$$_hibernate_interceptor)).intValue();
  }

  public void setRemainingCount(int remainingCount)
  {
    InterceptorDispatcher.intercept(this, cachedMethodSetRemainingCount, new Object[] { Integer.valueOf(remainingCount) }, null, this.$$_hibernate_interceptor);
  }

  /**
   * The interceptor's result is cast to RealmEntity, so a non-null result of any other type fails
   * here with ClassCastException.
   */
  public RealmEntity getRealm()
  {
    return (RealmEntity)InterceptorDispatcher.intercept(this, cachedMethodGetRealm, new Object[0], null, this.$$_hibernate_interceptor);
  }

  public void setRealm(RealmEntity realm)
  {
    InterceptorDispatcher.intercept(this, cachedMethodSetRealm, new Object[] { realm }, null, this.$$_hibernate_interceptor);
  }

  /**
   * equals and hashCode are intercepted as well, so comparing a proxy or hashing it in a set goes
   * through the interceptor; with none set, they return the stubs false and 0.
   */
  public boolean equals(Object other)
  {
    return ((Boolean)InterceptorDispatcher.intercept(this, cachedMethodEquals, new Object[] { other }, Boolean.valueOf(false), this.$$_hibernate_interceptor)).booleanValue();
  }

  public int hashCode()
  {
    return ((Integer)InterceptorDispatcher.intercept(this, cachedMethodHashCode, new Object[0], Integer.valueOf(0), this.$$_hibernate_interceptor)).intValue();
  }

  /**
   * From here to $$_hibernate_getCollectionTracker, each method calls the inherited implementation
   * directly on this object and never the interceptor, so entity-entry links, managed-entity
   * neighbours and dirty tracking act on this proxy object.
   */
  public Object $$_hibernate_getEntityInstance()
  {
    return super.$$_hibernate_getEntityInstance();
  }

  public EntityEntry $$_hibernate_getEntityEntry()
  {
    return super.$$_hibernate_getEntityEntry();
  }

  public void $$_hibernate_setEntityEntry(EntityEntry entityEntry)
  {
    super.$$_hibernate_setEntityEntry(entityEntry);
  }

  public ManagedEntity $$_hibernate_getPreviousManagedEntity()
  {
    return super.$$_hibernate_getPreviousManagedEntity();
  }

  public void $$_hibernate_setPreviousManagedEntity(ManagedEntity previous)
  {
    super.$$_hibernate_setPreviousManagedEntity(previous);
  }

  public ManagedEntity $$_hibernate_getNextManagedEntity()
  {
    return super.$$_hibernate_getNextManagedEntity();
  }

  public void $$_hibernate_setNextManagedEntity(ManagedEntity next)
  {
    super.$$_hibernate_setNextManagedEntity(next);
  }

  public PersistentAttributeInterceptor $$_hibernate_getInterceptor()
  {
    return super.$$_hibernate_getInterceptor();
  }

  public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor interceptor)
  {
    super.$$_hibernate_setInterceptor(interceptor);
  }

  public void $$_hibernate_trackChange(String attributeName)
  {
    super.$$_hibernate_trackChange(attributeName);
  }

  public String[] $$_hibernate_getDirtyAttributes()
  {
    return super.$$_hibernate_getDirtyAttributes();
  }

  public boolean $$_hibernate_hasDirtyAttributes()
  {
    return super.$$_hibernate_hasDirtyAttributes();
  }

  public void $$_hibernate_clearDirtyAttributes()
  {
    super.$$_hibernate_clearDirtyAttributes();
  }

  public void $$_hibernate_suspendDirtyTracking(boolean suspend)
  {
    super.$$_hibernate_suspendDirtyTracking(suspend);
  }

  public CollectionTracker $$_hibernate_getCollectionTracker()
  {
    return super.$$_hibernate_getCollectionTracker();
  }

  /**
   * Unlike the tracking methods above, the $$_hibernate_read_ and write_ hooks are intercepted,
   * each with its own cached Method, so a field hook on the proxy is served just like the matching
   * getter or setter.
   */
  public String $$_hibernate_read_id()
  {
    return (String)InterceptorDispatcher.intercept(this, cachedMethodReadId, new Object[0], null, this.$$_hibernate_interceptor);
  }

  public void $$_hibernate_write_id(String id)
  {
    InterceptorDispatcher.intercept(this, cachedMethodWriteId, new Object[] { id }, null, this.$$_hibernate_interceptor);
  }

  /**
   * The int hooks use the same Integer 0 stub as the int getters, for the same unboxing reason.
   */
  public int $$_hibernate_read_timestamp()
  {
    return ((Integer)InterceptorDispatcher.intercept(this, cachedMethodReadTimestamp, new Object[0], Integer.valueOf(0), this.$$_hibernate_interceptor)).intValue();
  }

  public void $$_hibernate_write_timestamp(int timestamp)
  {
    InterceptorDispatcher.intercept(this, cachedMethodWriteTimestamp, new Object[] { Integer.valueOf(timestamp) }, null, this.$$_hibernate_interceptor);
  }

  public int $$_hibernate_read_expiration()
  {
    return ((Integer)InterceptorDispatcher.intercept(this, cachedMethodReadExpiration, new Object[0], Integer.valueOf(0), this.$$_hibernate_interceptor)).intValue();
  }

  public void $$_hibernate_write_expiration(int expiration)
  {
    InterceptorDispatcher.intercept(this, cachedMethodWriteExpiration, new Object[] { Integer.valueOf(expiration) }, null, this.$$_hibernate_interceptor);
  }

  public int $$_hibernate_read_count()
  {
    return ((Integer)InterceptorDispatcher.intercept(this, cachedMethodReadCount, new Object[0], Integer.valueOf(0), this.$$_hibernate_interceptor)).intValue();
  }

  public void $$_hibernate_write_count(int count)
  {
    InterceptorDispatcher.intercept(this, cachedMethodWriteCount, new Object[] { Integer.valueOf(count) }, null, this.$$_hibernate_interceptor);
  }

  public int $$_hibernate_read_remainingCount()
  {
    return ((Integer)InterceptorDispatcher.intercept(this, cachedMethodReadRemainingCount, new Object[0], Integer.valueOf(0), this.$$_hibernate_interceptor)).intValue();
  }

  public void $$_hibernate_write_remainingCount(int remainingCount)
  {
    InterceptorDispatcher.intercept(this, cachedMethodWriteRemainingCount, new Object[] { Integer.valueOf(remainingCount) }, null, this.$$_hibernate_interceptor);
  }

  public RealmEntity $$_hibernate_read_realm()
  {
    return (RealmEntity)InterceptorDispatcher.intercept(this, cachedMethodReadRealm, new Object[0], null, this.$$_hibernate_interceptor);
  }

  public void $$_hibernate_write_realm(RealmEntity realm)
  {
    InterceptorDispatcher.intercept(this, cachedMethodWriteRealm, new Object[] { realm }, null, this.$$_hibernate_interceptor);
  }

  /**
   * Looked up on HibernateProxy rather than on the entity. Java serialization calls writeReplace,
   * so serializing the proxy writes whatever object the interceptor returns in its place.
   */
  public Object writeReplace()
  {
    return InterceptorDispatcher.intercept(this, cachedMethodWriteReplace, new Object[0], null, this.$$_hibernate_interceptor);
  }

  public LazyInitializer getHibernateLazyInitializer()
  {
    return (LazyInitializer)InterceptorDispatcher.intercept(this, cachedMethodGetHibernateLazyInitializer, new Object[0], null, this.$$_hibernate_interceptor);
  }

  /**
   * The only write to $$_hibernate_interceptor, and it is not intercepted itself; a second call
   * replaces the interceptor for every later call on this proxy.
   */
  public void $$_hibernate_set_interceptor(Interceptor interceptor)
  {
    this.$$_hibernate_interceptor = interceptor;
  }

  /**
   * Runs once when the class initializes, before any proxy method can be called, so every cached
   * Method is ready by first use.
   */
  static
  {
    try
    {
      // Each lookup names a method and its exact parameter types. getMethod finds only public
      // methods, so a name or parameter list that matches no public method makes it throw
      // NoSuchMethodException.
      cachedMethodWriteRealm = ClientInitialAccessEntity.class.getMethod("$$_hibernate_write_realm", new Class[] { RealmEntity.class });
      cachedMethodWriteId = ClientInitialAccessEntity.class.getMethod("$$_hibernate_write_id", new Class[] { String.class });
      // int parameters are looked up with Integer.TYPE, the int class, because setTimestamp(int)
      // would not match Integer.class; equals is looked up with Object.class to match
      // equals(Object).
      cachedMethodSetTimestamp = ClientInitialAccessEntity.class.getMethod("setTimestamp", new Class[] { Integer.TYPE }); cachedMethodWriteRemainingCount = ClientInitialAccessEntity.class.getMethod("$$_hibernate_write_remainingCount", new Class[] { Integer.TYPE }); cachedMethodSetCount = ClientInitialAccessEntity.class.getMethod("setCount", new Class[] { Integer.TYPE }); cachedMethodEquals = ClientInitialAccessEntity.class.getMethod("equals", new Class[] { Object.class }); cachedMethodWriteTimestamp = ClientInitialAccessEntity.class.getMethod("$$_hibernate_write_timestamp", new Class[] { Integer.TYPE }); cachedMethodToString = Object.class.getMethod("toString", new Class[0]); cachedMethodGetExpiration = ClientInitialAccessEntity.class.getMethod("getExpiration", new Class[0]); cachedMethodReadCount = ClientInitialAccessEntity.class.getMethod("$$_hibernate_read_count", new Class[0]); cachedMethodHashCode = ClientInitialAccessEntity.class.getMethod("hashCode", new Class[0]); cachedMethodWriteReplace = HibernateProxy.class.getMethod("writeReplace", new Class[0]); cachedMethodReadTimestamp = ClientInitialAccessEntity.class.getMethod("$$_hibernate_read_timestamp", new Class[0]); cachedMethodReadExpiration = ClientInitialAccessEntity.class.getMethod("$$_hibernate_read_expiration", new Class[0]); cachedMethodSetId = ClientInitialAccessEntity.class.getMethod("setId", new Class[] { String.class }); cachedMethodGetHibernateLazyInitializer = HibernateProxy.class.getMethod("getHibernateLazyInitializer", new Class[0]); cachedMethodGetTimestamp = ClientInitialAccessEntity.class.getMethod("getTimestamp", new Class[0]); cachedMethodSetRemainingCount = ClientInitialAccessEntity.class.getMethod("setRemainingCount", new Class[] { Integer.TYPE }); cachedMethodWriteExpiration = ClientInitialAccessEntity.class.getMethod("$$_hibernate_write_expiration", new Class[] { Integer.TYPE }); cachedMethodGetRemainingCount = ClientInitialAccessEntity.class.getMethod("getRemainingCount", new Class[0]); cachedMethodClone = Object.class.getDeclaredMethod("clone", new Class[0]); cachedMethodGetId = ClientInitialAccessEntity.class.getMethod("getId", new Class[0]); cachedMethodGetRealm = ClientInitialAccessEntity.class.getMethod("getRealm", new Class[0]); cachedMethodGetCount = ClientInitialAccessEntity.class.getMethod("getCount", new Class[0]); cachedMethodSetRealm = ClientInitialAccessEntity.class.getMethod("setRealm", new Class[] { RealmEntity.class }); cachedMethodReadId = ClientInitialAccessEntity.class.getMethod("$$_hibernate_read_id", new Class[0]); cachedMethodReadRealm = ClientInitialAccessEntity.class.getMethod("$$_hibernate_read_realm", new Class[0]); cachedMethodReadRemainingCount = ClientInitialAccessEntity.class.getMethod("$$_hibernate_read_remainingCount", new Class[0]); cachedMethodSetExpiration = ClientInitialAccessEntity.class.getMethod("setExpiration", new Class[] { Integer.TYPE }); cachedMethodWriteCount = ClientInitialAccessEntity.class.getMethod("$$_hibernate_write_count", new Class[] { Integer.TYPE });
    }
    catch (Throwable t)
    {
      // rethrow never returns; the throw keyword marks this path as ending, which lets the final
      // fields count as assigned. When a throwable escapes a static initializer, the JVM wraps it
      // in ExceptionInInitializerError unless it is already an Error, and later uses of the class
      // fail with NoClassDefFoundError.
      throw rethrow(t);
    }
  }

  // Rethrows any throwable unchecked, so the static initializer needs no checked handling
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown)
    throws T
  {
    // The cast to T is erased, so the original throwable is thrown unchanged. At a call such as
    // throw rethrow(t), the compiler infers T as RuntimeException and demands no throws clause.
    throw (T)thrown;
  }

  // Hibernate's dispatcher declares Throwable, which generated bytecode never handles: this one
  // hands it on unchecked, unchanged.
  private static final class InterceptorDispatcher {
    /**
     * Takes the same arguments, in the same order, as Hibernate's method, so each call site reads
     * as a direct call to it.
     */
    static Object intercept(Object instance, Method method, Object[] arguments, Object stubValue, Interceptor interceptor) {
      try {
        // Fully qualified because inside this class the simple name InterceptorDispatcher means
        // this nested class, which shadows the import; left unqualified, the call would invoke
        // itself without end.
        return ProxyConfiguration.InterceptorDispatcher.intercept(instance, method, arguments, stubValue, interceptor);
      } catch (Throwable thrown) {
        // A RuntimeException or Error from the interceptor, or a checked exception it passes on,
        // reaches the caller as is, even from proxy methods that declare no throws clause.
        throw rethrow(thrown);
      }
    }
  }
}
