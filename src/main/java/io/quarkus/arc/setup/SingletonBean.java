package io.quarkus.arc.setup;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Function;

import jakarta.annotation.PostConstruct;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.spi.BeanManager;
import jakarta.inject.Singleton;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;

/**
 * A bean of one class that the container creates once, on first use, with the given function.
 */
class SingletonBean<T> implements InjectableBean<T> {

    private final String identifier;
    private final Class<?> beanClass;
    private final Function<CreationalContext<T>, Object> creator;
    private volatile T instance;

    SingletonBean(String identifier, String className, Function<CreationalContext<T>, Object> creator) {
        this.identifier = identifier;
        try {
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
        return beanClass == Object.class ? Set.of(beanClass) : Set.of(beanClass, Object.class);
    }

    @Override
    public Class<?> getBeanClass() {
        return beanClass;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T create(CreationalContext<T> creationalContext) {
        return (T) creator.apply(creationalContext);
    }

    @Override
    public T get(CreationalContext<T> creationalContext) {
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

    /** Sets the bean manager where the object injects it, then calls its post-construct methods. */
    static <O> O inject(O object) {
        try {
            for (Field field : object.getClass().getDeclaredFields()) {
                if (field.getType() == BeanManager.class) {
                    field.setAccessible(true);
                    field.set(object, Arc.container().beanManager());
                }
            }
            for (Method method : object.getClass().getMethods()) {
                if (method.isAnnotationPresent(PostConstruct.class)) {
                    method.invoke(object);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return object;
    }
}
