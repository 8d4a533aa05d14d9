/** Stand-in for the host's component-core service registry (ApiManager): one implementation per service type, registered by whoever provides it and looked up by callers. */
package com.lorvonix.lib.componentcore;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Service registry of the host. {@link #registerImpl} stores the implementation of a service type
 * (a later registration replaces the earlier one, a null one removes it); {@link #getImpl} hands
 * it back, or null when nothing is registered for that type.
 */
public final class ApiManager {

    private static final Map<Class<?>, Object> IMPLS = new ConcurrentHashMap<>();

    private ApiManager() {
    }

    public static <T> T getImpl(Class<T> type) {
        if (type == null) {
            return null;
        }
        return type.cast(IMPLS.get(type));
    }

    public static <T> void registerImpl(Class<T> type, T impl) {
        if (type == null) {
            throw new IllegalArgumentException("service type is null");
        }
        if (impl == null) {
            IMPLS.remove(type);
        } else {
            IMPLS.put(type, type.cast(impl));
        }
    }
}
