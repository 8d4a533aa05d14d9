/*
 * Keeps a list of activities from creation to destruction, and a count of started activities that
 * becomes a shown/hidden signal for registered callbacks. The constructor registers the instance
 * with the application. After that, the lifecycle callbacks are the only writers of both the list
 * and the count. Callers read a copy of the list through getAllAliveActivities() and hear of
 * changes through addShowStateCallback().
 */
package com.lorvonix.lib.commonbusiness.ymmbase.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.solnorix.utils.AppContext;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's live activities, oldest first, and whether any of them is shown. It follows the
 * application's activity callbacks from init() at the application's start (or else from the first
 * getInstance()), so AppContext must hold the application by then.
 */
public final class ActivityStack implements Application.ActivityLifecycleCallbacks {
    private static ActivityStack instance;

    /**
     * These are copy-on-write lists, so getAllAliveActivities() and notifyShowState() can iterate
     * while the callbacks add or remove entries.
     */
    private final List<Activity> activities = new CopyOnWriteArrayList<>();
    private final List<ShowStateCallback> showStateCallbacks = new CopyOnWriteArrayList<>();
    /**
     * Counts activities that have started but not yet stopped; the app counts as shown while this
     * is above zero.
     */
    private int startedCount;

    public interface ShowStateCallback {
        void onShowStateChanged(boolean isShowing);
    }

    private ActivityStack() {
        ((Application) AppContext.getContext().getApplicationContext()).registerActivityLifecycleCallbacks(this);
    }

    /** Follows the application's activities from its start on, as the host's base library sets it up there. */
    public static synchronized void init() {
        instance = new ActivityStack();
    }

    public static synchronized ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    public List<Activity> getAllAliveActivities() {
        return new ArrayList<>(activities);
    }

    public void addShowStateCallback(ShowStateCallback callback) {
        showStateCallbacks.add(callback);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Only the change from 0 to 1 notifies. For example, a second activity starting over the
        // first raises the count to 2 with no signal.
        if (startedCount++ == 0) {
            notifyShowState(true);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The guard keeps the count from going below zero when a stop arrives for an activity that
        // started before registration. Only the drop to 0 reports hidden.
        if (startedCount > 0 && --startedCount == 0) {
            notifyShowState(false);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    private void notifyShowState(boolean showing) {
        for (ShowStateCallback callback : showStateCallbacks) {
            callback.onShowStateChanged(showing);
        }
    }
}
