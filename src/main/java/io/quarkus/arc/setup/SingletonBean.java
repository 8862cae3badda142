/*
 * Wraps a creation function as a singleton bean. The constructor loads the bean class without
 * initialising it, and get stores the first non-null result of create under a lock. injected
 * supplies a subclass whose create builds the object reflectively and fills its @Inject fields
 * through reference. The advertised types are the bean class and Object.
 */
package io.quarkus.arc.setup;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Set;
import java.util.function.Function;

import jakarta.annotation.PostConstruct;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Instance;
import jakarta.enterprise.inject.spi.BeanManager;
import jakarta.inject.Inject;
import jakarta.inject.Qualifier;
import jakarta.inject.Singleton;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableInstance;

/**
 * A bean of one class that the container creates once, on first use, with the given function.
 */
class SingletonBean<T> implements InjectableBean<T> {

    private final String identifier;
    private final Class<?> beanClass;
    private final Function<CreationalContext<T>, Object> creator;
    /**
     * Null until the first successful create; volatile so that a thread reading it outside the
     * lock in get sees a fully published object.
     */
    private volatile T instance;

    SingletonBean(String identifier, String className, Function<CreationalContext<T>, Object> creator) {
        this.identifier = identifier;
        try {
            // Uses the thread's context class loader with initialize set to false, so static
            // initialisers wait until the class is first used; an unknown name becomes
            // IllegalStateException.
            this.beanClass = Class.forName(className, false, Thread.currentThread().getContextClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        this.creator = creator;
    }

    @Override
    public String getIdentifier() {
        return identifier;
    }

    @Override
    public Class<? extends Annotation> getScope() {
        return Singleton.class;
    }

    @Override
    public Set<Type> getTypes() {
        // An Object bean class gets the one-element set because Set.of would reject Object listed
        // twice; any other class gets two types.
        return beanClass == Object.class ? Set.of(beanClass) : Set.of(beanClass, Object.class);
    }

    @Override
    public Class<?> getBeanClass() {
        return beanClass;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T create(CreationalContext<T> creationalContext) {
        // Runs the creator on every call; only get caches. The cast is unchecked, so a creator
        // returning the wrong type fails later, at the caller.
        return (T) creator.apply(creationalContext);
    }

    @Override
    public T get(CreationalContext<T> creationalContext) {
        // Double-checked locking: after the first creation the unlocked read answers every call,
        // and re-reading the field inside the lock stops two threads racing on first use from
        // creating two instances. A null from create is not stored, so the next get tries again.
        T result = instance;
        if (result == null) {
            synchronized (this) {
                if ((result = instance) == null) {
                    instance = result = create(creationalContext);
                }
            }
        }
        return result;
    }

    /**
     * A bean of a class that the container makes: its constructor, then the container's beans in its
     * injected fields, then its post-construct methods.
     */
    static <T> SingletonBean<T> injected(String identifier, String className) {
        // The cc -> null creator is never run, because create is overridden.
        return new SingletonBean<>(identifier, className, cc -> null) {
            @SuppressWarnings("unchecked")
            @Override
            public T create(CreationalContext<T> creationalContext) {
                try {
                    // Requires a no-argument constructor, which may have any visibility.
                    Constructor<?> constructor = getBeanClass().getDeclaredConstructor();
                    constructor.setAccessible(true);
                    Object object = constructor.newInstance();
                    // Scans only fields declared on the bean class itself, not inherited ones;
                    // every injected field is set before any post-construct method runs.
                    for (Field field : getBeanClass().getDeclaredFields()) {
                        if (field.isAnnotationPresent(Inject.class)) {
                            Object value = reference(field);
                            field.setAccessible(true);
                            field.set(object, value);
                        }
                    }
                    // getMethods lists public methods, inherited ones included, in no fixed order,
                    // so several @PostConstruct methods run in an unspecified order; each is
                    // invoked with no arguments.
                    for (Method method : getBeanClass().getMethods()) {
                        if (method.isAnnotationPresent(PostConstruct.class)) {
                            method.invoke(object);
                        }
                    }
                    return (T) object;
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        };
    }

    private static Object reference(Field field) {
        ArcContainer container = Arc.container();
        if (field.getType() == BeanManager.class) {
            return container.beanManager();
        }
        Annotation[] qualifiers = Arrays.stream(field.getAnnotations())
                .filter(a -> a.annotationType().isAnnotationPresent(Qualifier.class)).toArray(Annotation[]::new);
        if (field.getType() == Instance.class) {
            // For Instance<X>, the handle for X is returned unresolved, so lookup happens when the
            // bean uses it; the single type argument is taken as a class.
            Type element = ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
            return container.select((Class<?>) element, qualifiers);
        }
        InjectableInstance<?> instance = container.select(field.getType(), qualifiers);
        // A plain field receives a bean only when exactly one matches; with none or several, the
        // field is left null rather than failing.
        return instance.isResolvable() ? instance.get() : null;
    }
}
