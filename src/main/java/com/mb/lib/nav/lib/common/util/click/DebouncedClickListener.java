/*
 * Base click listener that forwards a click to onDebouncedClick only when more than 1000 ms have
 * passed since the last forwarded click; the first click passes because lastClickTime starts at 0.
 */
package com.mb.lib.nav.lib.common.util.click;

import android.view.View;

import com.mb.lib.nav.lib.base.log.NavLog;

public abstract class DebouncedClickListener implements View.OnClickListener {

    private long lastClickTime;

    @Override
    public void onClick(View v) {
        long currentTimeMillis = System.currentTimeMillis();
        // Dropped clicks leave lastClickTime unchanged, and a click exactly 1000 ms later is still
        // dropped.
        if (currentTimeMillis - lastClickTime > 1000) {
            NavLog.logDebug("currentTimeMillis - lastClickTime = " + (currentTimeMillis - lastClickTime));
            lastClickTime = currentTimeMillis;
            onDebouncedClick(v);
        }
    }

    protected abstract void onDebouncedClick(View v);
}
