/** Stand-in for the host's location service, reached through ApiManager. */
package com.lorvonix.lib.location.service;

import android.content.Context;

/** The host's location service; its locator answers one-off location requests. */
public interface LocationService {

    Locator getLocationManager();

    /** Answers location requests. */
    interface Locator {
        /**
         * Locates once for the business named by bizTag and reports the fix (or null) to the
         * listener on the main thread.
         */
        void locateOnce(Context context, String bizTag, OnLocationResultListener listener);
    }
}
