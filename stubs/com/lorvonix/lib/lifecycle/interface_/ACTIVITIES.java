/** Stand-in for the host's lifecycle library activity callbacks (ACTIVITIES). */
package com.lorvonix.lib.lifecycle.interface_;

import android.app.Activity;
import android.os.Bundle;

/** Callbacks of one activity's lifecycle. */
public final class ACTIVITIES {

    private ACTIVITIES() {
    }

    /** Every activity lifecycle event. */
    public interface All {
        void onCreate(Activity activity, Bundle savedInstanceState);

        void onStart(Activity activity);

        void onResume(Activity activity);

        void onPause(Activity activity);

        void onStop(Activity activity);

        void onSaveInstanceState(Activity activity, Bundle outState);

        void onDestroy(Activity activity);
    }
}
