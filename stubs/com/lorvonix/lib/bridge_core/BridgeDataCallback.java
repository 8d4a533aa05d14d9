/** Stand-in for the bridge core's reply callback: a bridge method answers its caller through it. */
package com.lorvonix.lib.bridge_core;

public interface BridgeDataCallback<T> {
    void onResponse(BridgeData<T> data);
}
