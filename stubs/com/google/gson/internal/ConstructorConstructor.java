// Stand-in for Gson's ConstructorConstructor: creates instances of the types JSON is read into, by reflection.
package com.google.gson.internal;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class ConstructorConstructor {
    private ConstructorConstructor() {
    }

    /** A new instance of the type through its no-args constructor. */
    public static Object k(Class<?> type) {
        try {
            return l(type.getDeclaredConstructor());
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("Unable to create instance of " + type + "; it has no no-args constructor", e);
        }
    }

    /** A new instance through the no-args constructor given. */
    public static Object l(Constructor<?> constructor) {
        try {
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (InvocationTargetException e) {
            throw new RuntimeException("Failed to invoke constructor " + constructor, e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to invoke constructor " + constructor, e);
        }
    }
}
