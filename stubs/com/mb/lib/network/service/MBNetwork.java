/** Stand-in for the maker's network library (com.mb.lib.network): a module's network, handing out its API interfaces. */
package com.mb.lib.network.service;

import com.mb.lib.network.core.ServiceProxy;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The network of one module (MBModule.network()). getService makes the module's instance of a
 * Retrofit-annotated API interface, once per interface; its requests go to the in-process server.
 */
public class MBNetwork {

    private final String moduleName;
    private final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    public MBNetwork(String moduleName) {
        this.moduleName = moduleName;
    }

    @SuppressWarnings("unchecked")
    public <T> T getService(Class<T> service) {
        Object instance = services.get(service);
        if (instance == null) {
            instance = ServiceProxy.create(service, moduleName);
            Object earlier = ((ConcurrentHashMap<Class<?>, Object>) services).putIfAbsent(service, instance);
            if (earlier != null) {
                instance = earlier;
            }
        }
        return (T) instance;
    }
}
