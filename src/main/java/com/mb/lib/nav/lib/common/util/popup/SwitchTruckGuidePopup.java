/*
 * Shows a guide popup about switching to a truck route a limited number of times, with the count
 * of showings kept in the map_sp_guide preference store. show checks that count, inflates the
 * window once, raises the count and starts a three-second CountDownTimer2. The timer's ticks keep
 * the popup under the anchor, and dismiss cancels the timer and hides it.
 */
package com.mb.lib.nav.lib.common.util.popup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import com.solnorix.utils.io.PreferenceStore;
import com.mb.lib.nav.lib.common.R;
import com.mb.lib.nav.lib.common.util.CountDownTimer2;
import com.solnorix.utils.AppContext;
import com.solnorix.utils.display.DensityUtils;

import java.lang.ref.WeakReference;

public class SwitchTruckGuidePopup {

    private PopupWindow popupWindow;

    private ViewGroup anchor;

    private CountDownTimer2 countdown;

    private boolean timerRunning;

    private final WeakReference<FragmentActivity> activityRef;

    public SwitchTruckGuidePopup(FragmentActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    public void setAnchor(ViewGroup anchor) {
        this.anchor = anchor;
    }

    public void show() {
        if (anchor == null) {
            return;
        }
        int truckGuideCount = PreferenceStore.getInt(AppContext.getContext(), "map_sp_guide", "guide_switch_truck", 0);
        // Counts 0 through 3 pass, so the guide can be shown four times; every call after that
        // returns here.
        if (truckGuideCount > 3) {
            return;
        }
        if (popupWindow == null) {
            if (activityRef.get() != null) {
                View view = LayoutInflater.from(activityRef.get()).inflate(R.layout.popup_click_switch_truck_route, anchor, false);
                popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setOutsideTouchable(false);
            }
        }
        if (popupWindow == null) {
            return;
        }
        // The count is raised as soon as the window exists, before the activity check below, so a
        // call that stops at that check still uses up one showing.
        truckGuideCount = truckGuideCount + 1;
        PreferenceStore.put(AppContext.getContext(), "map_sp_guide", "guide_switch_truck", truckGuideCount);
        if (activityRef.get() == null || activityRef.get().isFinishing()) {
            return;
        }
        if (!timerRunning) {
            timerRunning = true;
            countdown = new CountDownTimer2(3000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (activityRef.get() == null || activityRef.get().isFinishing()) {
                        return;
                    }
                    // With 3000 ms total, a tick with at least 1000 ms left re-shows the popup 20
                    // dp below the anchor, and a tick under 1000 ms dismisses it.
                    long value = millisUntilFinished / 1000;
                    if (value >= 1) {
                        popupWindow.showAsDropDown(anchor, 0, DensityUtils.dpToPx(activityRef.get(), 20));
                    } else {
                        dismiss();
                    }
                }

                @Override
                public void onFinish() {
                    dismiss();
                }
            }.start();
        }
    }

    public void dismiss() {
        timerRunning = false;
        if (countdown != null) {
            countdown.cancel();
        }
        if (activityRef.get() != null && !activityRef.get().isFinishing()) {
            if (popupWindow != null && popupWindow.isShowing()) {
                // Clearing the reference here means any later show on this object raises the count
                // and then returns at the activity check without showing again.
                activityRef.clear();
                popupWindow.dismiss();
            }
        }
    }
}
