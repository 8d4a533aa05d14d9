/*
 * Shows and hides regions of the main map screen for a given StateEntry. onStateChanged first
 * checks that the host activity is still alive. resetViews then returns every region to a
 * baseline: the full container, top, bottom, footer, header and bottom layout are shown, while
 * marker, search and location are hidden. The "MAIN" state then overrides part of that baseline.
 * Views are toggled by resource id in the host activity, and the other regions go through the
 * listener. Host and listener are both held weakly, so once either is gone the calls through it
 * are skipped.
 */
package com.solnorix.phantom.plugin.amap.main.layout;

import android.view.View;

import com.solnorix.phantom.plugin.amap.main.map.MainMapContract;
import com.solnorix.phantom.plugin.amap.main.model.MainLayout;
import com.solnorix.phantom.plugin.amap.main.state.StateEntry;

import java.lang.ref.WeakReference;

public class LayoutControllerImpl implements LayoutController {

  private final WeakReference<MainMapContract.MainView> activityRef;
  private final WeakReference<MainMapContract.MapLayoutListener> listenerRef;
  /**
   * Read once in the constructor, so the activity passed in must be non-null and already able to
   * supply its layout ids.
   */
  private final MainLayout mainLayout;

  public LayoutControllerImpl(MainMapContract.MainView activity,
    MainMapContract.MapLayoutListener listener) {
    activityRef = new WeakReference<>(activity);
    listenerRef = new WeakReference<>(listener);
    mainLayout = activity.getMainLayout();
  }

  /**
   * Baseline applied before every state, so a region hidden by an earlier state does not stay
   * hidden into the next one.
   */
  private void resetViews() {
    setViewVisibility(mainLayout.mainFullContainerLayoutId, View.VISIBLE);
    if (listenerRef != null && listenerRef.get() != null) {
      listenerRef.get().setTopVisible(true);
    }
    if (listenerRef != null && listenerRef.get() != null) {
      listenerRef.get().setBottomVisible(true);
    }
    if (listenerRef != null && listenerRef.get() != null) {
      listenerRef.get().setFooterVisible(true);
    }
    if (listenerRef != null && listenerRef.get() != null) {
      listenerRef.get().setHeaderVisible(true);
    }
    setViewVisibility(mainLayout.bottomLayoutId, View.VISIBLE);
    if (listenerRef != null && listenerRef.get() != null) {
      listenerRef.get().setMarkerVisible(false);
    }
    if (listenerRef != null && listenerRef.get() != null) {
      listenerRef.get().setSearchVisible(false);
    }
    if (listenerRef != null && listenerRef.get() != null) {
      listenerRef.get().setLocationVisible(false);
    }
  }

  @Override
  public synchronized void onStateChanged(StateEntry state) {
    if (activityRef == null || activityRef.get() == null
      || activityRef.get().getActivity() == null || activityRef.get().getActivity().isFinishing()) {
      return;
    }
    if (mainLayout == null) {
      return;
    }
    resetViews();

    // Only "MAIN" is handled; any other prime value leaves the screen at the baseline set by
    // resetViews.
    switch (state.prime) {
      case "MAIN":
        setViewVisibility(mainLayout.mainFullContainerLayoutId, View.GONE);
        if (listenerRef != null && listenerRef.get() != null) {
          // Search is shown in MAIN only when the host reports route mode; otherwise it stays
          // hidden.
          listenerRef.get().setSearchVisible(activityRef.get().isRouteMode());
        }
        if (listenerRef != null && listenerRef.get() != null) {
          listenerRef.get().setMarkerVisible(true);
        }

        if (listenerRef != null && listenerRef.get() != null) {
          listenerRef.get().setTopVisible(false);
        }

        // For any child other than "INITIAL", footer and header are hidden, while INITIAL keeps
        // the baseline where both are visible.
        if (!"INITIAL".equals(state.child)) {
          if (listenerRef != null && listenerRef.get() != null) {
            listenerRef.get().setBottomVisible(true);
          }
          if (listenerRef != null && listenerRef.get() != null) {
            listenerRef.get().setFooterVisible(false);
          }
          if (listenerRef != null && listenerRef.get() != null) {
            listenerRef.get().setHeaderVisible(false);
          }
        }
        break;
    }
  }

  @Override
  public synchronized void release() {
    // After clearing, a later onStateChanged returns at the liveness check and does nothing.
    activityRef.clear();
    listenerRef.clear();
  }

  /**
   * 设置view打可见性
   */
  private synchronized void setViewVisibility(int id, int visibility) {
    if (activityRef != null && activityRef.get() != null) {
      View v = activityRef.get().getActivity().findViewById(id);
      v.setVisibility(visibility);
    }
  }

}
