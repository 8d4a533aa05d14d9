/**
 * Part of the stand-in for the map plug-in ({@link MapServiceStandIn}): the route progress bar of
 * guidance, a plain View that keeps the travelled share of the route. Created inside a holder
 * layout, as the callers detach it from its parent before adding it to theirs.
 */
package com.solnorix.phantom.plugin.amap.service.standin;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.solnorix.phantom.plugin.amap.service.interfaces.ITrafficProgressBar;

public final class TrafficProgressBarStandIn implements ITrafficProgressBar {
    private final View view;
    private float progress;

    TrafficProgressBarStandIn(Context context) {
        view = new View(context);
        FrameLayout holder = new FrameLayout(context);
        holder.addView(view);
    }

    @Override
    public View getView() {
        return view;
    }

    /** Travelled share of the route, 0 to 1. */
    public synchronized float getProgress() {
        return progress;
    }

    synchronized void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(1f, progress));
        view.setContentDescription(Math.round(this.progress * 100) + "%");
    }
}
