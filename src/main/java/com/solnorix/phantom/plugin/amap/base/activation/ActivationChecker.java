/*
 * Unwraps a context to an Activity, if it holds one, and tests that activity's finishing and
 * destroyed flags.
 */
package com.solnorix.phantom.plugin.amap.base.activation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/** Whether a page may still show something: its activity is neither finishing nor destroyed. */
public final class ActivationChecker {

    private ActivationChecker() {
    }

    /**
     * False for null, and for an activity (also one a context wraps) that is finishing or
     * destroyed; true for any other context.
     */
    public static boolean isActivityAlive(Context context) {
        Context c = context;
        // Stops at an Activity, at a null base, or at a base equal to the wrapper, so a
        // self-wrapping chain can't loop.
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            Context base = ((ContextWrapper) c).getBaseContext();
            if (base == null || base == c) {
                break;
            }
            c = base;
        }
        if (c instanceof Activity) {
            Activity activity = (Activity) c;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        // For example, an Application context unwraps to a base that is not an Activity, so the
        // answer is true.
        return context != null;
    }
}
