/** Stand-in for the host's network library (com.lorvonix.lib.network): hands out the API interfaces. */
package com.lorvonix.lib.network.core;

import com.mb.lib.network.core.ServiceProxy;

/**
 * getService gives the shared instance of a Retrofit-annotated API interface; its requests go to
 * the in-process server.
 */
public final class ServiceManager {

    private ServiceManager() {
    }

    public static <T> T getService(Class<T> service) {
        return ServiceProxy.shared(service);
    }
}
