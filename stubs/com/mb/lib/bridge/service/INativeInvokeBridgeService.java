/** Stand-in for the bridge service that lets native code call a registered bridge (got through ApiManager). */
package com.mb.lib.bridge.service;

import android.content.Context;

import java.util.Map;

/**
 * {@code request} holds "module", "business" and "method" (names of the bridge) and, optionally,
 * "params" (the request object: a map, a JSON string or a bean). Every reply of the bridge method
 * reaches {@code listener}; a call that finds no bridge is answered with a failure.
 * Default implementation: {@link NativeInvokeBridgeServiceStandIn}.
 */
public interface INativeInvokeBridgeService {
    void invoke(Context context, Map<String, ?> request, OnInvokeListener listener);
}
