package org.keycloak.representations;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/** JSON representations made from entities, as maps with the documented REST API's field names. */
public final class Representations {

    private Representations() {
    }

    /**
     * The entity's plain properties (strings, numbers, booleans and collections of strings) that it
     * reads and writes, by name: the fields of its representation that it holds as they are. Collections
 * are copied, so that the map outlives the transaction.
     */
    public static Map<String, Object> simple(Object entity) {
        Map<String, Object> properties = new LinkedHashMap<>();
        try {
            // Stopping at Object leaves out getClass.
            for (PropertyDescriptor property : Introspector.getBeanInfo(entity.getClass(), Object.class).getPropertyDescriptors()) {
                Class<?> type = property.getPropertyType();
                // Read-only getters are skipped because both accessors are required. && binds
                // tighter than ||, so the String type-argument test applies only to collections;
                // raw collections and collections of other types are left out.
                if (property.getReadMethod() != null && property.getWriteMethod() != null && (type.isPrimitive() || type == String.class
                        || Number.class.isAssignableFrom(type) || type == Boolean.class || Collection.class.isAssignableFrom(type)
                        && property.getReadMethod().getGenericReturnType() instanceof ParameterizedType p && p.getActualTypeArguments()[0] == String.class)) {
                    Object value = property.getReadMethod().invoke(entity);
                    // The list is a copy, so later changes to the entity's collection do not show
                    // in the map.
                    properties.put(property.getName(), value instanceof Collection<?> c ? new ArrayList<>(c) : value);
                }
            }
        } catch (ReflectiveOperationException | java.beans.IntrospectionException e) {
            throw new IllegalStateException(e);
        }
        return properties;
    }

    /** A map of the name, value pairs in their order; values may be null. */
    public static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        // ("a", 1, "b", null) gives {a=1, b=null}. An odd count throws on the last key, keys must
        // be Strings, and a repeated key keeps its last value.
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }
}
