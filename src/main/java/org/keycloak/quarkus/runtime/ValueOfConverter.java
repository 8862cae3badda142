/*
 * Converts a request parameter's text to an endpoint parameter's type by calling that type's
 * public static valueOf(String), found once when the converter is built. The converter serves as
 * its own supplier.
 */
package org.keycloak.quarkus.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.jboss.resteasy.reactive.server.core.parameters.converters.ParameterConverter;
import org.jboss.resteasy.reactive.server.core.parameters.converters.ParameterConverterSupplier;

/**
 * Turns a request parameter's text into the endpoint parameter's type through that type's static
 * {@code valueOf(String)} (numbers, booleans, enums), as the Quarkus build's converters do.
 */
public class ValueOfConverter implements ParameterConverter, ParameterConverterSupplier {

    private final MethodHandle valueOf;

    public ValueOfConverter(Class<?> type) {
        // Boxes a primitive first: int becomes Integer, so the lookup then finds
        // Integer.valueOf(String).
        Class<?> boxed = MethodType.methodType(type).wrap().returnType();
        try {
            // The public lookup finds only public methods. The method must take a String and
            // return the boxed type itself.
            valueOf = MethodHandles.publicLookup().findStatic(boxed, "valueOf", MethodType.methodType(boxed, String.class));
        } catch (ReflectiveOperationException e) {
            // A type without such a method fails here, when the converter is built, not on the
            // first request.
            throw new IllegalArgumentException("No valueOf(String) in " + type, e);
        }
    }

    @Override
    public Object convert(Object parameter) {
        try {
            // The parameter's toString is what gets parsed. For Integer, "42" gives 42.
            return valueOf.invoke(parameter.toString());
        } catch (Throwable e) {
            // Any failure, such as a NumberFormatException for "abc", is rethrown wrapped as an
            // IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public String getClassName() {
        return ValueOfConverter.class.getName();
    }

    @Override
    public ParameterConverter get() {
        // One instance both converts and supplies itself, so it needs no separate supplier.
        return this;
    }
}
