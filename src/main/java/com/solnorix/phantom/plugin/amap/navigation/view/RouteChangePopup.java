/*
 * Shows a short-lived, full-width popup near an anchor view and hides it after about three seconds
 * through a countdown timer. The activity is held weakly. show creates the popup and the timer,
 * and hide and dismissPopup dismiss the popup only while the activity is still usable. release
 * hides the popup and drops the activity reference, after which show does nothing.
 */
package com.solnorix.phantom.plugin.amap.navigation.view;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import com.mb.lib.nav.lib.common.util.CountDownTimer2;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.solnorix.phantom.plugin.amap.R;
import com.solnorix.phantom.plugin.amap.base.ActivationUtils;
import com.solnorix.utils.AppContext;
import com.solnorix.utils.display.DensityUtils;

import java.lang.ref.WeakReference;

public class RouteChangePopup {
    /**
     * Held weakly so the popup does not keep the activity alive; cleared by release.
     */
    private WeakReference<FragmentActivity> activityRef;

    private PopupWindow popupWindow;

    private CountDownTimer2 countDownTimer;

    private ViewGroup anchorView;

    public RouteChangePopup(FragmentActivity activity, ViewGroup anchorView) {
        AppMethodBeat.i(519503);
        this.activityRef = new WeakReference<>(activity);
        this.anchorView = anchorView;
        AppMethodBeat.o(519503);
    }

    public void show() {
        AppMethodBeat.i(519504);
        if (activityRef == null || activityRef.get() == null) {
            AppMethodBeat.o(519504);
            return;
        }
        // Each call first stops the earlier timer and hides the earlier popup, then creates a new
        // popup and timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        hide();
        // Inflated with no parent, so the root layout params in the XML are not applied; the
        // PopupWindow sets the size instead.
        View popupView = LayoutInflater.from(activityRef.get()).inflate(R.layout.popup_route_change, null, false);
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(false);

        int[] location = new int[2];
        anchorView.getLocationInWindow(location);
        // The popup's top aligns with the anchor's top in window coordinates.
        int y = location[1];

        // 3000 ms total with 1000 ms ticks. A tick reporting under a second left, such as 800 ms
        // where 800 / 1000 = 0, hides the popup early, and onFinish hides it again.
        countDownTimer = new CountDownTimer2(3000, 1000) {
            @Override
            public void onTick(long l) {
                AppMethodBeat.i(519039);
                if (l / 1000 < 1) {
                    hide();
                }
                AppMethodBeat.o(519039);
            }

            @Override
            public void onFinish() {
                AppMethodBeat.i(519040);
                hide();
                AppMethodBeat.o(519040);
            }
        };
        countDownTimer.start();

        // The timer is started even when the activity is no longer alive and the popup is not
        // shown; in that case the later hide calls do nothing.
        if (ActivationUtils.ActivationChecker.isActivityAlive(activityRef.get())) {
            popupWindow.showAtLocation(anchorView, Gravity.LEFT | Gravity.TOP,
                    location[0] + DensityUtils.dip2px(AppContext.getContext(), 70), y);
        }
        AppMethodBeat.o(519504);
    }

    public void hide() {
        AppMethodBeat.i(519505);
        dismissPopup();
        AppMethodBeat.o(519505);
    }

    /**
     * Dismisses only while the activity exists, is not finishing and the popup is showing.
     */
    public void dismissPopup() {
        AppMethodBeat.i(519506);
        if (activityRef.get() != null && !activityRef.get().isFinishing()
                && popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        AppMethodBeat.o(519506);
    }

    /**
     * After this, activityRef.get() returns null, so show returns at once and hide does nothing.
     */
    public void release() {
        AppMethodBeat.i(519507);
        hide();
        activityRef.clear();
        AppMethodBeat.o(519507);
    }
}
