/*
 * Unwraps ContextWrapper layers until it reaches an activity or a context that wraps nothing
 * further, then reports whether that activity is still alive.
 */
package com.lorvonix.lib.commonbusiness.ymmbase.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Whether a context can still show and dismiss windows: it must be (or wrap) an activity that is
 * neither finishing nor destroyed.
 */
public final class LifecycleUtils {

    private LifecycleUtils() {
    }

    public static boolean isActive(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) {
            // A null context, or one such as the application that is not an activity, counts as
            // inactive.
            return false;
        }
        Activity activity = (Activity) context;
        return !activity.isFinishing() && !activity.isDestroyed();
    }
}
