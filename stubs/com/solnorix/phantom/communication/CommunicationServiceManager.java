/** Stand-in for the plug-in framework's (Phantom) communication service manager: a registry of @PhantomService objects, called by method name or through an interface. */
package com.solnorix.phantom.communication;

import android.util.Log;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Services registered by name ({@link PhantomService#name()}); a service registered under a
 * name already taken replaces the earlier one unless its version is lower.
 * {@link #getService(String)} gives an {@link IService} that calls the service's
 * {@link RemoteMethod}s by name; {@link #getService(String, Class)} gives the service as the
 * interface asked for: the object itself when it implements it, else a proxy whose methods call
 * the remote methods of the same names. Both give null when nothing is registered under the name.
 */
public final class CommunicationServiceManager {

    private static final String TAG = "CommunicationService";

    private static final Map<String, ServiceEntry> SERVICES = new ConcurrentHashMap<>();

    private CommunicationServiceManager() {
    }

    /** Registers an object whose class is annotated {@link PhantomService}. */
    public static void registerService(Object service) {
        if (service == null) {
            throw new IllegalArgumentException("service is null");
        }
        PhantomService annotation = service.getClass().getAnnotation(PhantomService.class);
        if (annotation == null) {
            throw new IllegalArgumentException(service.getClass().getName() + " is not annotated @PhantomService");
        }
        ServiceEntry entry = new ServiceEntry(annotation.name(), annotation.version(), service);
        synchronized (SERVICES) {
            ServiceEntry old = SERVICES.get(entry.name);
            if (old != null && old.version > entry.version) {
                Log.w(TAG, "kept " + entry.name + " version " + old.version + ", not version " + entry.version);
                return;
            }
            SERVICES.put(entry.name, entry);
        }
        Log.i(TAG, "registered " + entry.name + " version " + entry.version);
    }

    public static IService getService(String name) {
        return name == null ? null : SERVICES.get(name);
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(String name, Class<T> type) {
        final ServiceEntry entry = name == null ? null : SERVICES.get(name);
        if (entry == null) {
            return null;
        }
        if (type.isInstance(entry.target)) {
            return (T) entry.target;
        }
        if (!type.isInterface()) {
            throw new IllegalArgumentException(name + " is not a " + type.getName());
        }
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) {
                if (method.getDeclaringClass() == Object.class) {
                    switch (method.getName()) {
                        case "equals":
                            return proxy == args[0];
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        default:
                            return "proxy of " + entry.name;
                    }
                }
                return entry.call(method.getName(), args == null ? new Object[0] : args);
            }
        });
    }

    private static final class ServiceEntry implements IService {
        final String name;
        final int version;
        final Object target;
        final List<Method> remoteMethods = new ArrayList<>();

        ServiceEntry(String name, int version, Object target) {
            this.name = name;
            this.version = version;
            this.target = target;
            for (Method method : target.getClass().getMethods()) {
                if (method.isAnnotationPresent(RemoteMethod.class)) {
                    remoteMethods.add(method);
                }
            }
        }

        @Override
        public Object call(String methodName, Object[] args) {
            Object[] arguments = args == null ? new Object[0] : args;
            for (Method method : remoteMethods) {
                String remoteName = method.getAnnotation(RemoteMethod.class).name();
                if (remoteName.isEmpty()) {
                    remoteName = method.getName();
                }
                if (remoteName.equals(methodName) && fits(method.getParameterTypes(), arguments)) {
                    try {
                        return method.invoke(target, arguments);
                    } catch (InvocationTargetException e) {
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException) cause;
                        }
                        if (cause instanceof Error) {
                            throw (Error) cause;
                        }
                        throw new IllegalStateException(name + "." + methodName + " failed", cause);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(name + "." + methodName + " can't be called", e);
                    }
                }
            }
            throw new IllegalArgumentException(name + " has no remote method " + methodName
                    + " taking " + arguments.length + " such arguments");
        }

        private static boolean fits(Class<?>[] types, Object[] args) {
            if (types.length != args.length) {
                return false;
            }
            for (int i = 0; i < types.length; i++) {
                Class<?> type = box(types[i]);
                if (args[i] == null) {
                    if (types[i].isPrimitive()) {
                        return false;
                    }
                } else if (!type.isInstance(args[i])) {
                    return false;
                }
            }
            return true;
        }

        private static Class<?> box(Class<?> type) {
            if (!type.isPrimitive()) {
                return type;
            }
            if (type == int.class) return Integer.class;
            if (type == long.class) return Long.class;
            if (type == boolean.class) return Boolean.class;
            if (type == double.class) return Double.class;
            if (type == float.class) return Float.class;
            if (type == short.class) return Short.class;
            if (type == byte.class) return Byte.class;
            if (type == char.class) return Character.class;
            return Void.class;
        }
    }
}
