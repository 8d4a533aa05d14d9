/** Stand-in for the host's lifecycle library listener handle (LifecycleListen): starts and stops lifecycle callbacks. */
package com.lorvonix.lib.lifecycle.interface_;

/** A lifecycle listener set up by {@code Lifecycle}: callbacks arrive from {@link #listen()} until {@link #quit()}. */
public interface LifecycleListen {

    /** Starts delivering the callbacks; gives this listener back. */
    LifecycleListen listen();

    /** Stops delivering the callbacks. */
    void quit();
}
