/*
 * Adapts a container CreationalContext to the SyntheticCreationalContext that synthetic bean
 * providers take. push and release go to the wrapped context, while injected references come from
 * Arc.container() at call time rather than from the wrapped context.
 */
package io.quarkus.arc.setup;

import java.lang.annotation.Annotation;
import java.util.Map;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.util.TypeLiteral;

import io.quarkus.arc.Arc;
import io.quarkus.arc.SyntheticCreationalContext;

/** The creational context of a synthetic bean: its injected references are the container's beans. */
class SyntheticContext<T> implements SyntheticCreationalContext<T> {

    private final CreationalContext<T> creationalContext;

    SyntheticContext(CreationalContext<T> creationalContext) {
        this.creationalContext = creationalContext;
    }

    @Override
    public Map<String, Object> getParams() {
        // Always empty, so a provider looking for a parameter finds none.
        return Map.of();
    }

    @Override
    public <R> R getInjectedReference(Class<R> requiredType, Annotation... qualifiers) {
        // Resolved through the container on each call; get fails if no bean or several beans
        // match.
        return Arc.container().select(requiredType, qualifiers).get();
    }

    @Override
    public <R> R getInjectedReference(TypeLiteral<R> requiredType, Annotation... qualifiers) {
        return Arc.container().select(requiredType, qualifiers).get();
    }

    @Override
    public void push(T incompleteInstance) {
        creationalContext.push(incompleteInstance);
    }

    @Override
    public void release() {
        creationalContext.release();
    }
}
