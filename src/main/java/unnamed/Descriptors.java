/*
 * Field descriptor built from a map of annotation type to property.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

/**
 * A field descriptor: the field's properties by annotation type.
 */
public final class Descriptors {
    public final Map<Class<?>, Object> properties;

    private Descriptors(Map<Class<?>, Object> properties) {
        this.properties = properties;
    }

    public static Descriptors describe(Map<Class<?>, Object> properties) {
        return new Descriptors(properties);
    }

    public static Map<Class<?>, Object> propertyMap(Class<?> type, Object property) {
        // A singleton map, so a map from this helper holds exactly one property and cannot be
        // changed.
        return Collections.singletonMap(type, property);
    }
}
