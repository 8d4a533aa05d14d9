/*
 * Eager singleton that tracks activities through weak references, so its lists do not keep an
 * activity alive. Each added activity goes into two parallel lists that are pruned independently.
 * Only the main list drives the bulk finish methods, which pick activities by package name and can
 * optionally spare the navigation screen.
 */
package com.mb.lib.nav.lib.common.manager;

import android.app.Activity;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.solnorix.utils.collections.CollectionUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public class ActivityStackManager {
    private static final ActivityStackManager instance;
    private final List<WeakReference<Activity>> activityRefs;
    /**
     * Second list, fed by addActivity and pruned only by removeShadowActivity; nothing in this
     * class finishes or clears it.
     */
    private final List<WeakReference<Activity>> shadowActivityRefs;

    static {
        AppMethodBeat.i(516307);
        instance = new ActivityStackManager();
        AppMethodBeat.o(516307);
    }

    private ActivityStackManager() {
        AppMethodBeat.i(516299);
        activityRefs = new ArrayList<>();
        shadowActivityRefs = new ArrayList<>();
        AppMethodBeat.o(516299);
    }

    public static ActivityStackManager getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        AppMethodBeat.i(516300);
        // Null is ignored; the same activity added twice gets two entries, and a single remove
        // drops both.
        if (activity != null) {
            activityRefs.add(new WeakReference<>(activity));
            shadowActivityRefs.add(new WeakReference<>(activity));
        }
        AppMethodBeat.o(516300);
    }

    public synchronized void removeActivity(Activity activity) {
        AppMethodBeat.i(516301);
        // Rebuilds the list keeping only live references to other activities, so cleared
        // references are dropped as a side effect; for example [A, B, cleared] with A removed
        // becomes [B].
        List<WeakReference<Activity>> activities = CollectionsKt.filter(activityRefs, weakReference -> {
            AppMethodBeat.i(516306);
            Boolean keep = weakReference.get() != null && weakReference.get() != activity;
            AppMethodBeat.o(516306);
            return keep;
        });
        activityRefs.clear();
        activityRefs.addAll(activities);
        AppMethodBeat.o(516301);
    }

    public void removeShadowActivity(Activity activity) {
        AppMethodBeat.i(516302);
        // Same pruning as removeActivity, applied to the shadow list.
        List<WeakReference<Activity>> activities = CollectionsKt.filter(shadowActivityRefs, weakReference -> {
            AppMethodBeat.i(516305);
            Boolean keep = weakReference.get() != null && weakReference.get() != activity;
            AppMethodBeat.o(516305);
            return keep;
        });
        shadowActivityRefs.clear();
        shadowActivityRefs.addAll(activities);
        AppMethodBeat.o(516302);
    }

    /**
     * 关闭导航插件所有界面
     */
    public void finishAmapActivities() {
        AppMethodBeat.i(516303);
        if (CollectionUtils.isEmpty(activityRefs)) {
            AppMethodBeat.o(516303);
            return;
        }
        for (WeakReference<Activity> weakReference : activityRefs) {
            Activity activity = weakReference.get();
            if (activity != null && activity.getClass().getPackage() != null
                    && activity.getClass().getPackage().getName().contains("com.solnorix.phantom.plugin.amap")) {
                activity.finish();
            }
        }
        // Every entry is dropped here, including live activities outside the plugin package that
        // were not finished.
        activityRefs.clear();
        AppMethodBeat.o(516303);
    }

    /**
     * 关闭导航插件中除导航页外的界面
     * <p>
     * 判断条件：Activity的Class包名包含"com.solnorix.phantom.plugin.amap",且不为NavigationActivity
     */
    public void finishAmapActivitiesExceptNavigation() {
        AppMethodBeat.i(516304);
        if (CollectionUtils.isEmpty(activityRefs)) {
            AppMethodBeat.o(516304);
            return;
        }
        // An explicit iterator allows each finished entry to be removed during the loop;
        // non-matching and cleared entries stay in the list.
        Iterator<WeakReference<Activity>> weakReferenceIterator = activityRefs.iterator();
        while (weakReferenceIterator.hasNext()) {
            Activity activity = weakReferenceIterator.next().get();
            // getPackage can return null, so it is checked before its name is read.
            if (activity != null && activity.getClass().getPackage() != null
                    && activity.getClass().getPackage().getName().contains("com.solnorix.phantom.plugin.amap")
                    && !activity.getClass().getName().equals("com.mb.lib.nav.biz.nav.NavigationActivity")) {
                activity.finish();
                weakReferenceIterator.remove();
            }
        }
        AppMethodBeat.o(516304);
    }
}
