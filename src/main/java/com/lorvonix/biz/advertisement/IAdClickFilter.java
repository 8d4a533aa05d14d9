/*
 * Gets the advertisement view before the default click handling; returning false lets that
 * handling run.
 */
package com.lorvonix.biz.advertisement;

import android.view.View;

/**
 * Looks at a click first; true consumes it (no default report and handling).
 */
public interface IAdClickFilter {
    boolean onClick(View adView);
}
