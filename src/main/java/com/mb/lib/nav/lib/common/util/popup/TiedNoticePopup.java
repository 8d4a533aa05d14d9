/*
 * Shows a dismissible notice popup below an anchor view, at most a caller-given number of times
 * per calendar day. show() checks the activity, the message, today's count and the anchor. It then
 * inflates the notice layout and drops it under the anchor at an offset from calculateYOffset().
 * Finally it stores the new count as JSON keyed by today's date in NavStorage. getShowTimesToday()
 * reads that record back and treats any other date as zero, and updatePosition() moves a visible
 * popup using the same offset rule.
 */
package com.mb.lib.nav.lib.common.util.popup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.mb.lib.nav.lib.base.storage.NavStorage;
import com.mb.lib.nav.lib.base.util.ext.CalendarExtKt;
import com.mb.lib.shortdistance.nav.util.json.JsonUtil2;
import com.mb.lib.nav.lib.common.R;
import com.mb.lib.nav.lib.common.api.rsp.PgcSettingResponse;
import com.mb.lib.nav.lib.common.bean.TiedNoticeShowTimesBean;
import com.solnorix.utils.AppContext;
import com.solnorix.phantom.plugin.amap.base.activation.ActivationChecker;
import com.solnorix.phantom.plugin.amap.base.track.EventTracker;
import com.solnorix.utils.display.DensityUtils;
import com.solnorix.utils.text.StringUtil;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Locale;

public class TiedNoticePopup {
    /**
     * Held weakly so the popup does not by itself keep the activity reachable after it is gone.
     */
    private final WeakReference<FragmentActivity> activityRef;
    private PopupWindow popupWindow;
    private ViewGroup anchorView;
    /**
     * Reset to null at the start of every show() call and set only once all checks pass, so a call
     * that returns early leaves getContent() returning null.
     */
    private String noticeContent = null;
    private WeakReference<TiedNoticeListener> listenerRef;

    public interface TiedNoticeListener {
        void onTiedNoticeViewClick(PgcSettingResponse.MessageTemplate tiedNoticeMessage);
    }

    public TiedNoticePopup(FragmentActivity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    public void setListener(TiedNoticeListener listener) {
        this.listenerRef = new WeakReference<>(listener);
    }

    public void setAnchorView(ViewGroup anchorView) {
        this.anchorView = anchorView;
    }

    /**
     * Does nothing unless an anchor is set and the popup is currently showing; the offset follows
     * the same flags rule as show().
     */
    public void updatePosition(boolean noTrespass, boolean noWeatherNotice) {
        if (anchorView != null && isShowing()) {
            int yOffset = calculateYOffset(noTrespass, noWeatherNotice);
            popupWindow.update(anchorView, 0, yOffset, -1, -2);
        }
    }

    public void show(PgcSettingResponse.MessageTemplate tiedNoticeMessage, boolean noTrespass, boolean noWeatherNotice, int showTimesToday) {
        noticeContent = null;
        try {
            // A popup that was only dismissed is still referenced here, so it is dismissed again
            // and dropped before a new one is built.
            if (popupWindow != null) {
                popupWindow.dismiss();
                popupWindow = null;
            }
            FragmentActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            if (!ActivationChecker.isActivityAlive(activity)) {
                return;
            }

            if (tiedNoticeMessage == null || StringUtil.isEmpty(tiedNoticeMessage.tips)) {
                return;
            }
            // Only shown a limited number of times per day
            if (getShowTimesToday() >= showTimesToday) {
                return;
            }
            if (anchorView == null) {
                return;
            }
            View view = LayoutInflater.from(activityRef.get()).inflate(R.layout.nav_comm_popup_route_notice, anchorView, false);
            TextView tvPopupRouteInfo = view.findViewById(R.id.tv_popup_route_info);
            LinearLayout ll_popup_notice = view.findViewById(R.id.ll_popup_notice);
            tvPopupRouteInfo.setText(tiedNoticeMessage.tips);
            noticeContent = tiedNoticeMessage.content;
            ImageView iv_close_popup_notice = view.findViewById(R.id.iv_close_popup_notice);

            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setOutsideTouchable(false);
            // A tap on the body hands the message to the listener; a tap on the close icon only
            // tracks the click and dismisses.
            ll_popup_notice.setOnClickListener(v -> onDetailClick(tiedNoticeMessage, v));
            iv_close_popup_notice.setOnClickListener(this::onCloseClick);
            int yOffset = calculateYOffset(noTrespass, noWeatherNotice);
            popupWindow.showAsDropDown(anchorView, 0, yOffset);
            EventTracker.trackExposure("navigation_guihua", "Anti_fatigue_prompt_exposure");
            // The count is written only after showAsDropDown(), so a failure earlier leaves it
            // unchanged; a stored count of 1 for today becomes 2.
            Calendar calendar = Calendar.getInstance();
            String today = CalendarExtKt.formatTime(calendar, "yyyy-MM-dd", Locale.CHINA);
            NavStorage.putString("CALCULATE_TIED_NOTICE_SHOW_TIMES", JsonUtil2.toJson(new TiedNoticeShowTimesBean(today, getShowTimesToday() + 1)));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Without a live listener the tap is ignored entirely: no click is tracked and the popup stays
     * open.
     */
    private void onDetailClick(PgcSettingResponse.MessageTemplate tiedNoticeMessage, View v) {
        if (listenerRef == null || listenerRef.get() == null) {
            return;
        }
        EventTracker.trackClick("navigation_guihua", "prompt_anti_fatigue_prompt");
        listenerRef.get().onTiedNoticeViewClick(tiedNoticeMessage);
        dismiss();
    }

    private void onCloseClick(View v) {
        EventTracker.trackClick("navigation_guihua", "Anti_fatigue_prompt_off");
        dismiss();
    }

    public String getContent() {
        return noticeContent;
    }

    private int getShowTimesToday() {
        String json = NavStorage.getTyped("CALCULATE_TIED_NOTICE_SHOW_TIMES", String.class);
        TiedNoticeShowTimesBean showTimesBean = JsonUtil2.fromJson(json, TiedNoticeShowTimesBean.class);
        // Nothing stored, or JSON that yields no bean, counts as zero shows.
        if (showTimesBean == null) {
            return 0;
        }
        Calendar calendar = Calendar.getInstance();
        String today = CalendarExtKt.formatTime(calendar, "yyyy-MM-dd", Locale.CHINA);
        // A count stored on another day no longer applies
        if (!today.equals(showTimesBean.getTime())) {
            return 0;
        }

        return showTimesBean.getShowTimes();
    }

    /**
     * Starts 4 dp above the anchor's bottom and adds 70 dp for each true flag: both false gives -4
     * dp, one true gives 66 dp, both true gives 136 dp, then converted to pixels.
     */
    private int calculateYOffset(boolean noTrespass, boolean noWeatherNotice) {
        int baseYOffset = -DensityUtils.dpToPx(AppContext.getContext(), 4);
        int offsetWithTrespass = noTrespass ? baseYOffset + DensityUtils.dpToPx(AppContext.getContext(), 70) : baseYOffset;
        return noWeatherNotice ? offsetWithTrespass + DensityUtils.dpToPx(AppContext.getContext(), 70) : offsetWithTrespass;
    }

    /**
     * The field stays set, so isShowing() then reads false through PopupWindow.isShowing() and the
     * next show() discards it.
     */
    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public void destroy() {
        dismiss();
        // After clearing, show() returns early and isShowing() is false, so this object cannot
        // show again.
        activityRef.clear();
    }

    /**
     * Also false once the activity is finishing, even if the window is still attached.
     */
    public boolean isShowing() {
        return activityRef.get() != null
                && !activityRef.get().isFinishing()
                && popupWindow != null
                && popupWindow.isShowing();

    }
}
