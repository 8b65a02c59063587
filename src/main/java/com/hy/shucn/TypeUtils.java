/*
 * Maps any reflected Type to the Class it erases to, recursing through array components and
 * wildcard bounds; anything else, such as a type variable, falls through to Object.
 */
package com.hy.shucn;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

/**
 * The class behind a generic type.
 */
public final class TypeUtils {
    private TypeUtils() {
    }

    /** A type variable gives Object; a wildcard its upper bound. */
    public static Class<?> getRawType(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        } else if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        } else if (type instanceof GenericArrayType) {
            Type component = ((GenericArrayType) type).getGenericComponentType();
            // Example: for List<String>[] the component erases to List, and a zero-length List
            // array gives the class List[].
            return Array.newInstance(getRawType(component), 0).getClass();
        } else if (type instanceof WildcardType) {
            return getRawType(((WildcardType) type).getUpperBounds()[0]);
        }
        return Object.class;
    }
}
