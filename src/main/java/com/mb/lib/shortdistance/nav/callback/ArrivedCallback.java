/*
 * Carries no data, so the caller must already know which order and which place.
 */
package com.mb.lib.shortdistance.nav.callback;

/**
 * Told when an order operation (arrival at the load or unload place) has been sent.
 */
public interface ArrivedCallback {
    void onArrived();
}
