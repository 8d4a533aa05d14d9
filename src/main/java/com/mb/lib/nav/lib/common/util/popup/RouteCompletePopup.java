/*
 * Shows a prompt below an anchor for up to 30 seconds, driven by a CountDownTimer2 with one-second
 * ticks. show inflates the window once and starts a single countdown. Its ticks keep the popup
 * displayed until the remaining time drops under one second or the timer finishes. Then dismiss
 * cancels the timer and hides the window. The activity is held weakly, and release drops it.
 */
package com.mb.lib.nav.lib.common.util.popup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import com.mb.lib.nav.lib.common.R;
import com.mb.lib.nav.lib.common.util.CountDownTimer2;

import java.lang.ref.WeakReference;

public class RouteCompletePopup {

    private CountDownTimer2 countdown;

    private PopupWindow popupWindow;

    private ViewGroup anchor;

    /**
     * Stops a second countdown from starting while one is active; dismiss resets it so a later
     * show can start again.
     */
    private boolean timerRunning;

    private final WeakReference<FragmentActivity> activityRef;

    public RouteCompletePopup(FragmentActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    /**
     * 设置显示锚的位置
     */
    public void setAnchor(ViewGroup anchorView) {
        anchor = anchorView;
    }

    public void show() {
        if (anchor == null) {
            return;
        }
        if (popupWindow == null) {
            if (activityRef.get() != null) {
                View view = LayoutInflater.from(activityRef.get()).inflate(R.layout.popup_route_needcomplete, anchor, false);
                popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setOutsideTouchable(false);
            }
        }
        if (popupWindow == null) {
            return;
        }

        if (activityRef != null && activityRef.get() != null && !activityRef.get().isFinishing()) {
            if (!timerRunning) {
                timerRunning = true;
                countdown = new CountDownTimer2(30000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Integer division: 1500 ms left gives 1 and keeps the popup, 999 ms gives
                        // 0 and dismisses it.
                        long value = millisUntilFinished / 1000;
                        if (activityRef == null || activityRef.get() == null || activityRef.get().isFinishing()) {
                            return;
                        }
                        if (value >= 1) {
                            //位置往上移一点
                            popupWindow.showAsDropDown(anchor, 0, -35);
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
    }

    /**
     * 关闭
     */
    public void dismiss() {
        if (countdown != null) {
            countdown.cancel();
        }
        timerRunning = false;
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void release() {
        dismiss();
        activityRef.clear();
    }
}
