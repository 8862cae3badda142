/*
 * Stands in for a ResourceEntity row without holding any of its state. Each property accessor,
 * field read/write hook, equals, hashCode, toString, clone and both HibernateProxy methods packs
 * its arguments into an array and forwards them to the Interceptor kept in a single field,
 * together with a Method handle fetched once in the static block. That interceptor arrives only
 * through $$_hibernate_set_interceptor, so calls made before then reach the dispatcher with a null
 * interceptor. The entity-management and dirty-tracking methods are the exception: they skip the
 * interceptor and run the inherited code on this object. A nested dispatcher wraps Hibernate's, so
 * no forwarding method has to declare Throwable.
 */
package org.keycloak.authorization.jpa.entities;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.List;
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

/**
 * Extending ResourceEntity lets the proxy go anywhere a ResourceEntity is expected. Each
 * overridden accessor reroutes to the interceptor and never touches the inherited fields.
 */
public class ResourceEntity$HibernateProxy$B7EasE6h extends ResourceEntity
    implements HibernateProxy, ProxyConfiguration
{

  /**
   * Per-instance target of every forwarded call. It is null until $$_hibernate_set_interceptor
   * runs and is read only as the last argument to intercept.
   */
  private Interceptor $$_hibernate_interceptor;
  /**
   * Resolved once per class, not per call, and shared by every proxy instance. Each handle tells
   * the interceptor which entity member a forwarded call stands for.
   */
  private static final Method getAttributesMethod;
  private static final Method getOwnerMethod;
  private static final Method hibernateWriteNameMethod;
  private static final Method setResourceServerMethod;
  private static final Method isOwnerManagedAccessMethod;
  private static final Method writeReplaceMethod;
  private static final Method hibernateReadIdMethod;
  private static final Method setIconUriMethod;
  private static final Method getDisplayNameMethod;
  private static final Method getScopesMethod;
  private static final Method getResourceServerMethod;
  private static final Method hibernateReadNameMethod;
  private static final Method getHibernateLazyInitializerMethod;
  private static final Method setOwnerManagedAccessMethod;
  private static final Method hibernateWriteTypeMethod;
  private static final Method setDisplayNameMethod;
  private static final Method getTypeMethod;
  private static final Method getUrisMethod;
  private static final Method setIdMethod;
  private static final Method getIconUriMethod;
  private static final Method hibernateWriteScopesMethod;
  private static final Method getNameMethod;
  private static final Method hibernateReadTypeMethod;
  private static final Method hashCodeMethod;
  private static final Method getIdMethod;
  private static final Method hibernateReadScopesMethod;
  private static final Method hibernateWriteIdMethod;
  private static final Method hibernateReadResourceServerMethod;
  private static final Method toStringMethod;
  private static final Method hibernateWriteAttributesMethod;
  private static final Method hibernateReadAttributesMethod;
  private static final Method hibernateReadDisplayNameMethod;
  private static final Method hibernateWriteOwnerManagedAccessMethod;
  private static final Method hibernateReadOwnerManagedAccessMethod;
  private static final Method hibernateWriteResourceServerMethod;
  private static final Method hibernateReadUrisMethod;
  private static final Method setAttributesMethod;
  private static final Method hibernateWriteUrisMethod;
  private static final Method setNameMethod;
  private static final Method cloneMethod;
  private static final Method hibernateReadIconUriMethod;
  private static final Method hibernateWriteOwnerMethod;
  private static final Method setTypeMethod;
  private static final Method hibernateReadOwnerMethod;
  private static final Method hibernateWriteIconUriMethod;
  private static final Method setOwnerMethod;
  private static final Method equalsMethod;
  private static final Method setUrisMethod;
  private static final Method hibernateWriteDisplayNameMethod;

  static{
	 // Each lookup names the exact parameter types. A renamed method or changed signature on
	 // ResourceEntity therefore surfaces here as NoSuchMethodException, which fails class
	 // initialization before any proxy can be built.
	 try {
	  getAttributesMethod = ResourceEntity.class.getMethod("getAttributes");
	  getOwnerMethod = ResourceEntity.class.getMethod("getOwner");
	  // The $$_hibernate_read_ and write_ hooks are looked up on ResourceEntity. Since getMethod
	  // returns only public members, that class must expose them publicly at runtime.
	  hibernateWriteNameMethod = ResourceEntity.class.
			  getMethod("$$_hibernate_write_name",
					  String.class);
	  setResourceServerMethod = ResourceEntity.class.getMethod("setResourceServer", String.class);
	  isOwnerManagedAccessMethod = ResourceEntity.class.getMethod("isOwnerManagedAccess");
	  // writeReplace and getHibernateLazyInitializer come from the HibernateProxy interface rather
	  // than the entity, because they belong to the proxy contract.
	  writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
	  hibernateReadIdMethod = ResourceEntity.class.getMethod("$$_hibernate_read_id");
	  setIconUriMethod = ResourceEntity.class.getMethod("setIconUri", String.class);
	  getDisplayNameMethod = ResourceEntity.class.getMethod("getDisplayName");
	  getScopesMethod = ResourceEntity.class.getMethod("getScopes");
	  getResourceServerMethod = ResourceEntity.class.getMethod("getResourceServer");
	  hibernateReadNameMethod = ResourceEntity.class.
			  getMethod("$$_hibernate_read_name");
	  getHibernateLazyInitializerMethod = HibernateProxy.class.
			  getMethod("getHibernateLazyInitializer");
	  // Boolean.TYPE is the class of primitive boolean. The setter takes boolean, so Boolean.class
	  // would not match and the lookup would throw.
	  setOwnerManagedAccessMethod = ResourceEntity.class.
			  getMethod("setOwnerManagedAccess", Boolean.TYPE);
	  hibernateWriteTypeMethod = ResourceEntity.class.
			  getMethod("$$_hibernate_write_type",
					  String.class);
	  setDisplayNameMethod = ResourceEntity.class.getMethod("setDisplayName", String.class);
	  getTypeMethod = ResourceEntity.class.getMethod("getType");
	  getUrisMethod = ResourceEntity.class.getMethod("getUris");
	  setIdMethod = ResourceEntity.class.getMethod("setId", String.class);
	  getIconUriMethod = ResourceEntity.class.getMethod("getIconUri");
	  // The parameter type must match the hook's erased collection type: List for scopes, Set for
	  // uris, Collection for attributes.
	  hibernateWriteScopesMethod = ResourceEntity.class.
			  getMethod("$$_hibernate_write_scopes",
					  List.class);
	  getNameMethod = ResourceEntity.class.getMethod("getName");
	  hibernateReadTypeMethod = ResourceEntity.class.
			  getMethod("$$_hibernate_read_type");
	  // getMethod on ResourceEntity also returns inherited public members. So this handle, like
	  // the equals handle, is Object's own method unless the entity overrides it.
	  hashCodeMethod = ResourceEntity.class.getMethod("hashCode");
	  getIdMethod = ResourceEntity.class.getMethod("getId");
	  hibernateReadScopesMethod = ResourceEntity.class.
			  getMethod("$$_hibernate_read_scopes");
	  hibernateWriteIdMethod = ResourceEntity.class.
			  getMethod("$$_hibernate_write_id",
					  String.class);
	  hibernateReadResourceServerMethod = ResourceEntity.class.
			  getMethod("$$_hibernate_read_resourceServer");
	  // toString is taken straight from Object.
	  toStringMethod = Object.class.getMethod("toString");
	  hibernateWriteAttributesMethod = ResourceEntity.class.
			  getMethod("$$_hibernate_write_attributes", Collection.class);
	  hibernateReadAttributesMethod = ResourceEntity.class.
			  getMethod("$$_hibernate_read_attributes");
	  hibernateReadDisplayNameMethod = ResourceEntity.class.
			  getMethod("$$_hibernate_read_displayName");
	  hibernateWriteOwnerManagedAccessMethod = ResourceEntity.class.getMethod("$$_hibernate_write_ownerManagedAccess", Boolean.TYPE);
	  hibernateReadOwnerManagedAccessMethod = ResourceEntity.class.getMethod("$$_hibernate_read_ownerManagedAccess");
	  hibernateWriteResourceServerMethod = ResourceEntity.class.getMethod("$$_hibernate_write_resourceServer", String.class);
	  hibernateReadUrisMethod = ResourceEntity.class.getMethod("$$_hibernate_read_uris");
	  setAttributesMethod = ResourceEntity.class.getMethod("setAttributes", Collection.class);
	  hibernateWriteUrisMethod = ResourceEntity.class.getMethod("$$_hibernate_write_uris", Set.class);
	  setNameMethod = ResourceEntity.class.getMethod("setName", String.class);
	  // clone is protected on Object, and getMethod cannot return non-public methods;
	  // getDeclaredMethod on Object.class finds it.
	  cloneMethod = Object.class.getDeclaredMethod("clone");
	  hibernateReadIconUriMethod = ResourceEntity.class.getMethod("$$_hibernate_read_iconUri");
	  hibernateWriteOwnerMethod = ResourceEntity.class.getMethod("$$_hibernate_write_owner", String.class);
	  setTypeMethod = ResourceEntity.class.getMethod("setType", String.class);
	  hibernateReadOwnerMethod = ResourceEntity.class.getMethod("$$_hibernate_read_owner");
	  hibernateWriteIconUriMethod = ResourceEntity.class.getMethod("$$_hibernate_write_iconUri", String.class);
	  setOwnerMethod = ResourceEntity.class.getMethod("setOwner", String.class);
	  equalsMethod = ResourceEntity.class.getMethod("equals", Object.class);
	  setUrisMethod = ResourceEntity.class.getMethod("setUris", Set.class);
	  hibernateWriteDisplayNameMethod = ResourceEntity.class.getMethod("$$_hibernate_write_displayName", String.class);
	}catch(Throwable ex)
	{
 	 // Writing throw rethrow(ex) lets this branch end abruptly, which satisfies Java's
 	 // definite-assignment rule for the final fields. The caught throwable leaves rethrow
 	 // unchanged.
 	 throw rethrow(ex);
	}
  }

  protected Object clone()
	throws CloneNotSupportedException
  {
	// Declares CloneNotSupportedException but never raises it itself. Whatever the interceptor
	// throws passes through the nested dispatcher as is.
	return InterceptorDispatcher.intercept(this, cloneMethod,
			new Object[0], null, $$_hibernate_interceptor);
  }

  public String toString()
  {
	return (String) InterceptorDispatcher.intercept(this, toStringMethod,
			new Object[0], null, $$_hibernate_interceptor);
  }

  public String getId()
  {
	// Getters pass an empty argument array and a null stub, then cast the reply. A reply of
	// another type fails here with ClassCastException.
	return (String) InterceptorDispatcher.intercept(this, getIdMethod,
			new Object[0], null, $$_hibernate_interceptor);
  }

  public void setId(String id)
  {
	// Setters box their single argument into a one-element array; the interceptor's return value
	// is discarded.
	Object[] arrayOfObject = new Object[1];
    arrayOfObject[0] = id;
	InterceptorDispatcher.intercept(this, setIdMethod,
			arrayOfObject, null, $$_hibernate_interceptor);
  }

  public String getName()
  {
	return (String) InterceptorDispatcher.intercept(this, getNameMethod,
			new Object[0], null, $$_hibernate_interceptor);
  }

  public void setName(String name)
  {
	Object[] arrayOfObject = new Object[1];
    arrayOfObject[0] = name;
	InterceptorDispatcher.intercept(this, setNameMethod,
			arrayOfObject, null, $$_hibernate_interceptor);
  }

  public String getDisplayName()
  {
	return (String) InterceptorDispatcher.intercept(this, getDisplayNameMethod,
			new Object[0], null, $$_hibernate_interceptor);
  }

  public void setDisplayName(String displayName)
  {
	Object[] arrayOfObject = new Object[1];
    arrayOfObject[0] = displayName;
	InterceptorDispatcher.intercept(this, setDisplayNameMethod,
			arrayOfObject, null, $$_hibernate_interceptor);
  }

  public Set<String> getUris()
  {
	// The cast to Set<String> is unchecked and element types are not verified. A wrong element
	// type only shows up when an element is read.
	return (Set<String>) InterceptorDispatcher.intercept(this, getUrisMethod,
			new Object[0], null, $$_hibernate_interceptor);
  }

  public void setUris(Set<String> uris)
  {
	Object[] arrayOfObject = new Object[1];
    arrayOfObject[0] = uris;
	InterceptorDispatcher.intercept(this, setUrisMethod,
			arrayOfObject, null, $$_hibernate_interceptor);
  }

  public String getType()
  {
	return (String) InterceptorDispatcher.intercept(this, getTypeMethod,
			new Object[0], null, $$_hibernate_interceptor);
  }

  public void setType(String type)
  {
	Object[] arrayOfObject = new Object[1];
    arrayOfObject[0] = type;
	InterceptorDispatcher.intercept(this, setTypeMethod,
			arrayOfObject, null, $$_hibernate_interceptor);
  }

  public List<ScopeEntity> getScopes()
  {
	return (List<ScopeEntity>) InterceptorDispatcher.intercept(this, getScopesMethod,
			new Object[0], null, $$_hibernate_interceptor);
  }

  public String getIconUri()
  {
	return (String) InterceptorDispatcher.intercept(this, getIconUriMethod,
			new Object[0], null, $$_hibernate_interceptor);
  }

  public void setIconUri(String iconUri)
  {
	Object[] arrayOfObject = new Object[1];
    arrayOfObject[0] = iconUri;
	InterceptorDispatcher.intercept(this, setIconUriMethod,
			arrayOfObject, null, $$_hibernate_interceptor);
  }

  public String getResourceServer()
  {
	return (String) InterceptorDispatcher.intercept(this, getResourceServerMethod,
			new Object[0], null, $$_hibernate_interceptor);
  }

  public void setResourceServer(String resourceServer)
  {
	Object[] arrayOfObject = new Object[1];
    arrayOfObject[0] = resourceServer;
	InterceptorDispatcher.intercept(this, setResourceServerMethod,
			arrayOfObject, null, $$_hibernate_interceptor);
  }

  public String getOwner()
  {
	return (String) InterceptorDispatcher.intercept(this, getOwnerMethod,
			new Object[0], null, $$_hibernate_interceptor);
  }

  public void setOwner(String owner)
  {
	Object[] arrayOfObject = new Object[1];
    arrayOfObject[0] = owner;
	InterceptorDispatcher.intercept(this, setOwnerMethod,
			arrayOfObject, null, $$_hibernate_interceptor);
  }

  public void setOwnerManagedAccess(boolean ownerManagedAccess)
  {
	Object[] arrayOfObject = new Object[1];
    // The primitive flag is boxed so it fits the Object[] argument array.
    arrayOfObject[0] = Boolean.valueOf(ownerManagedAccess);
	InterceptorDispatcher.intercept(this, setOwnerManagedAccessMethod,
			arrayOfObject, null, $$_hibernate_interceptor);
  }

  public boolean isOwnerManagedAccess()
  {
	// Reference getters pass null as the stub, but this one passes a boxed false. A null could not
	// be unboxed, so primitive returns carry a default of their own type.
	return ((Boolean) InterceptorDispatcher.intercept(this, isOwnerManagedAccessMethod,
			new Object[0], Boolean.valueOf(false),
			$$_hibernate_interceptor)).booleanValue();
  }

  public Collection<ResourceAttributeEntity> getAttributes()
  {
	return (Collection<ResourceAttributeEntity>) InterceptorDispatcher.intercept(this, getAttributesMethod,
			new Object[0], null, $$_hibernate_interceptor);
  }

  public void setAttributes(Collection<ResourceAttributeEntity> attributes)
  {
	Object[] arrayOfObject = new Object[1];
    arrayOfObject[0] = attributes;
	InterceptorDispatcher.intercept(this, setAttributesMethod,
			arrayOfObject, null, $$_hibernate_interceptor);
  }

  public boolean equals(Object other)
  {
	Object[] arrayOfObject = new Object[1];
    arrayOfObject[0] = other;
	// The comparison is forwarded even when other is null. The boxed reply is unboxed, so a null
	// reply would throw NullPointerException.
	return ((Boolean) InterceptorDispatcher.intercept(this, equalsMethod,
			arrayOfObject, Boolean.valueOf(false),
			$$_hibernate_interceptor)).booleanValue();
  }

  public int hashCode()
  {
	// Integer 0 is the stub for the int result, following the same boxed-default pattern as the
	// boolean methods.
	return ((Integer) InterceptorDispatcher.intercept(this, hashCodeMethod,
			new Object[0], Integer.valueOf(0),
			$$_hibernate_interceptor)).intValue();
  }

  /**
   * These management methods bypass the interceptor and call the inherited code. Entity entries,
   * previous/next links and the attribute interceptor are therefore kept on this proxy object
   * itself.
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

  /**
   * Dirty tracking also stays local: changes are recorded on this instance and never routed
   * through the interceptor.
   */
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

  public boolean $$_hibernate_areCollectionFieldsDirty()
  {
	return super.$$_hibernate_areCollectionFieldsDirty();
  }

  public void $$_hibernate_getCollectionFieldDirtyNames(DirtyTracker dirtyTracker)
  {
	super.$$_hibernate_getCollectionFieldDirtyNames(dirtyTracker);
  }

  public void $$_hibernate_clearDirtyCollectionNames()
  {
	super.$$_hibernate_clearDirtyCollectionNames();
  }

  public void $$_hibernate_removeDirtyFields(LazyAttributeLoadingInterceptor interceptor)
  {
	super.$$_hibernate_removeDirtyFields(interceptor);
  }

  /**
   * The field read/write hooks are forwarded exactly like the public accessors, each with its own
   * handle. Direct field access through them therefore reaches the interceptor too.
   */
  public String $$_hibernate_read_id()
  {
	return (String) InterceptorDispatcher.intercept(this, hibernateReadIdMethod,
			new Object[0], null, $$_hibernate_interceptor);
  }

  public void $$_hibernate_write_id(String id)
  {
	Object[] arrayOfObject = new Object[1];
    arrayOfObject[0] = id;
	InterceptorDispatcher.intercept(this, hibernateWriteIdMethod,
			arrayOfObject, null, $$_hibernate_interceptor);
  }

  public String $$_hibernate_read_name()
  {
	return (String) InterceptorDispatcher.intercept(this, hibernateReadNameMethod,
			new Object[0], null, $$_hibernate_interceptor);
  }

  public void $$_hibernate_write_name(String name)
  {
	Object[] arrayOfObject = new Object[1];
    arrayOfObject[0] = name;
	InterceptorDispatcher.intercept(this, hibernateWriteNameMethod,
			arrayOfObject, null, $$_hibernate_interceptor);
  }

  public String $$_hibernate_read_displayName()
  {
	return (String) InterceptorDispatcher.intercept(this, hibernateReadDisplayNameMethod,
			new Object[0], null, $$_hibernate_interceptor);
  }

  public void $$_hibernate_write_displayName(String displayName)
  {
	Object[] arrayOfObject = new Object[1];
    arrayOfObject[0] = displayName;
	InterceptorDispatcher.intercept(this, hibernateWriteDisplayNameMethod,
			arrayOfObject, null, $$_hibernate_interceptor);
  }

  /**
   * The raw Set, List and Collection types here match the erased parameter types used in the
   * static lookups.
   */
  public Set $$_hibernate_read_uris()
  {
	return (Set) InterceptorDispatcher.intercept(this, hibernateReadUrisMethod,
			new Object[0], null, $$_hibernate_interceptor);
  }

  public void $$_hibernate_write_uris(Set uris)
  {
	Object[] arrayOfObject = new Object[1];
    arrayOfObject[0] = uris;
	InterceptorDispatcher.intercept(this, hibernateWriteUrisMethod,
			arrayOfObject, null, $$_hibernate_interceptor);
  }

  public String $$_hibernate_read_type()
  {
	return (String) InterceptorDispatcher.intercept(this, hibernateReadTypeMethod,
			new Object[0], null, $$_hibernate_interceptor);
  }

  public void $$_hibernate_write_type(String type)
  {
	Object[] arrayOfObject = new Object[1];
    arrayOfObject[0] = type;
	InterceptorDispatcher.intercept(this, hibernateWriteTypeMethod,
			arrayOfObject, null, $$_hibernate_interceptor);
  }

  public String $$_hibernate_read_iconUri()
  {
	return (String) InterceptorDispatcher.intercept(this, hibernateReadIconUriMethod,
			new Object[0], null, $$_hibernate_interceptor);
  }

  public void $$_hibernate_write_iconUri(String iconUri)
  {
	Object[] arrayOfObject = new Object[1];
    arrayOfObject[0] = iconUri;
	InterceptorDispatcher.intercept(this, hibernateWriteIconUriMethod,
			arrayOfObject, null, $$_hibernate_interceptor);
  }

  public String $$_hibernate_read_owner()
  {
	return (String) InterceptorDispatcher.intercept(this, hibernateReadOwnerMethod,
			new Object[0], null, $$_hibernate_interceptor);
  }

  public void $$_hibernate_write_owner(String owner)
  {
	Object[] arrayOfObject = new Object[1];
    arrayOfObject[0] = owner;
	InterceptorDispatcher.intercept(this, hibernateWriteOwnerMethod,
			arrayOfObject, null, $$_hibernate_interceptor);
  }

  /**
   * Like isOwnerManagedAccess, this passes a boxed false as the stub for its primitive result.
   */
  public boolean $$_hibernate_read_ownerManagedAccess()
  {
	return ((Boolean) InterceptorDispatcher.intercept(this, hibernateReadOwnerManagedAccessMethod,
			new Object[0], Boolean.valueOf(false),
			$$_hibernate_interceptor)).booleanValue();
  }

  public void $$_hibernate_write_ownerManagedAccess(boolean ownerManagedAccess)
  {
	Object[] arrayOfObject = new Object[1];
    arrayOfObject[0] = Boolean.valueOf(ownerManagedAccess);
	InterceptorDispatcher.intercept(this, hibernateWriteOwnerManagedAccessMethod,
			arrayOfObject, null, $$_hibernate_interceptor);
  }

  public String $$_hibernate_read_resourceServer()
  {
	return (String) InterceptorDispatcher.intercept(this, hibernateReadResourceServerMethod,
			new Object[0], null, $$_hibernate_interceptor);
  }

  public void $$_hibernate_write_resourceServer(String resourceServer)
  {
	Object[] arrayOfObject = new Object[1];
    arrayOfObject[0] = resourceServer;
	InterceptorDispatcher.intercept(this, hibernateWriteResourceServerMethod,
			arrayOfObject, null, $$_hibernate_interceptor);
  }

  public List $$_hibernate_read_scopes()
  {
	return (List) InterceptorDispatcher.intercept(this, hibernateReadScopesMethod,
			new Object[0], null, $$_hibernate_interceptor);
  }

  public void $$_hibernate_write_scopes(List scopes)
  {
	Object[] arrayOfObject = new Object[1];
    arrayOfObject[0] = scopes;
	InterceptorDispatcher.intercept(this, hibernateWriteScopesMethod,
			arrayOfObject, null, $$_hibernate_interceptor);
  }

  public Collection $$_hibernate_read_attributes()
  {
	return (Collection) InterceptorDispatcher.intercept(this, hibernateReadAttributesMethod,
			new Object[0], null, $$_hibernate_interceptor);
  }

  public void $$_hibernate_write_attributes(Collection attributes)
  {
	Object[] arrayOfObject = new Object[1];
    arrayOfObject[0] = attributes;
	InterceptorDispatcher.intercept(this, hibernateWriteAttributesMethod,
			arrayOfObject, null, $$_hibernate_interceptor);
  }

  /**
   * Forwarded as well, so the interceptor decides what a serialization stream substitutes for this
   * proxy.
   */
  public Object writeReplace()
  {
	return InterceptorDispatcher.intercept(this, writeReplaceMethod,
			new Object[0], null, $$_hibernate_interceptor);
  }

  /**
   * Even the lazy initializer is obtained through the interceptor; the cast fails if the reply is
   * anything else.
   */
  public LazyInitializer getHibernateLazyInitializer()
  {
	return (LazyInitializer) InterceptorDispatcher.intercept(this, getHibernateLazyInitializerMethod,
			new Object[0], null, $$_hibernate_interceptor);
  }

  /**
   * A plain field store with no null check. Every later call reads the field afresh, so replacing
   * the interceptor redirects all following calls.
   */
  public void $$_hibernate_set_interceptor(Interceptor interceptor)
  {
	$$_hibernate_interceptor = interceptor;
  }

  // Rethrows any throwable without declaring it as checked.
  private static <T extends Throwable> RuntimeException rethrow(Throwable exception)
	throws T
  {
	// At each call site T is inferred as RuntimeException and the cast is erased. The original
	// throwable, checked or not, therefore propagates unchanged. The RuntimeException return type
	// exists only so callers can write throw rethrow(x).
	throw (T) exception;
  }

  // Hibernate's dispatcher declares Throwable, which generated bytecode never handles: this one
  // hands it on unchecked, unchanged.
  private static final class InterceptorDispatcher {
    /**
     * Every intercept call in this class resolves here, because this nested class shadows the
     * imported one of the same simple name. All parameters pass through untouched.
     */
    static Object intercept(Object instance, Method method, Object[] arguments, Object stubValue, Interceptor interceptor) {
      try {
        // The fully qualified name reaches Hibernate's dispatcher rather than this class, so the
        // call does not recurse.
        return ProxyConfiguration.InterceptorDispatcher.intercept(instance, method, arguments, stubValue, interceptor);
      } catch (Throwable thrown) {
        // Errors, runtime exceptions and checked exceptions all leave as they were thrown.
        throw rethrow(thrown);
      }
    }
  }
}
