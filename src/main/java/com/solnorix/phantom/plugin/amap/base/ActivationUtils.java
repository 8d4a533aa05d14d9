/*
 * Requires the context to be an Activity itself before asking the activation checker whether it is
 * finishing or destroyed.
 */
package com.solnorix.phantom.plugin.amap.base;

import android.app.Activity;
import android.content.Context;

/**
 * Checks on the page a dialog, popup or callback belongs to.
 */
public class ActivationUtils {

    public static class ActivationChecker {
        /**
         * True only for an Activity that is neither finishing nor destroyed; any other context,
         * null included, gives false.
         */
        public static boolean isActivityAlive(Context context) {
            // A ContextWrapper around an Activity fails the instanceof test, so it gives false
            // here even though the checker would unwrap it.
            return context instanceof Activity
                    && com.solnorix.phantom.plugin.amap.base.activation.ActivationChecker.isActivityAlive(context);
        }
    }
}
