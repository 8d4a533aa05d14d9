/* Stand-in for the host's reflection helper: see the class comment. */
package com.solnorix.utils.base.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Stand-in for the host's reflection helper: looks up a declared method, opens it, and invokes it.
 * A failed lookup or call is logged and gives null.
 */
public final class ReflectUtils {

    private ReflectUtils() {
    }

    /** The method declared by the class or one of its superclasses, or null. */
    public static Method getMethod(Class<?> type, String name, Class<?>... parameterTypes) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredMethod(name, parameterTypes);
            } catch (NoSuchMethodException ignored) {
                // look in the superclass
            }
        }
        android.util.Log.w("ReflectUtils", "no method " + name + " in " + type);
        return null;
    }

    public static void setAccessible(Method method) {
        if (method != null) {
            method.setAccessible(true);
        }
    }

    public static Object invoke(Method method, Object receiver, Object... args) {
        if (method == null) {
            return null;
        }
        try {
            return method.invoke(receiver, args);
        } catch (IllegalAccessException | InvocationTargetException e) {
            android.util.Log.w("ReflectUtils", "invoke " + method.getName() + " failed", e);
            return null;
        }
    }
}
