/** Stand-in for the Davinci dynamic-view engine's load callback. */
package io.manbang.davinci.service.load;

/** Told once when a dynamic view has loaded or failed to load. */
public interface DavinciLoadCallback {
    void onLoadResult(ILoadResult result);
}
