/*
 * Callbacks for the map being shown and being hidden, neither taking arguments.
 */
package com.solnorix.phantom.plugin.amap.main.listener;

public interface MapStateListener {
    void onMapShow();

    void onMapHide();
}
