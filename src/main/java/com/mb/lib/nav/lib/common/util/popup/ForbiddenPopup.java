/*
 * Shows a closable notice below an anchor view when a planned route passes a forbidden or
 * restricted zone. showForRoute picks a message and a type code from its flags and calls
 * showNotice. showNotice builds a fresh PopupWindow, records the shown text, and wires its close
 * and body taps to tracking and a ForbiddenEvent on EventBus; the close tap also writes a
 * preference. setAnchor must be called before showing, and release drops the activity reference so
 * later notices stop.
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

import com.mb.lib.nav.lib.base.log.NavLog;
import com.solnorix.utils.io.PreferenceStore;
import com.mb.lib.nav.lib.common.R;
import com.mb.lib.nav.lib.common.event.ForbiddenEvent;
import com.solnorix.utils.AppContext;
import com.solnorix.phantom.plugin.amap.base.activation.ActivationChecker;
import com.solnorix.phantom.plugin.amap.base.track.EventTracker;
import com.solnorix.utils.display.DensityUtils;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public class ForbiddenPopup {

    private PopupWindow popupWindow;

    private ViewGroup anchor;

    /**
     * Held weakly so the popup does not keep the activity alive; showNotice checks it before
     * building anything.
     */
    private final WeakReference<FragmentActivity> activityRef;

    private String routeId;

    /**
     * 0 means forbidden zone only, 1 restriction only, 2 neither. It stays -1 until the first
     * matching showForRoute call and keeps its last value when a later call matches no case.
     */
    private int type = -1;

    private String noticeText = null;

    public ForbiddenPopup(FragmentActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    public void setAnchor(ViewGroup anchor) {
        this.anchor = anchor;
    }

    /**
     * Any exception while inflating or showing is caught and printed here, so it never reaches
     * showForRoute's caller.
     */
    private void showNotice(String tips) {
        NavLog.logDebug("ForbiddenPopupUtil showNotice");
        try {
            if (activityRef.get() == null) {
                return;
            }
            if (anchor == null) {
                return;
            }
            if (!ActivationChecker.isActivityAlive(activityRef.get())) {
                return;
            }

            View popupLayout = LayoutInflater.from(activityRef.get()).inflate(R.layout.nav_comm_popup_route_notice, anchor, false);

            TextView tvPopupNotice = popupLayout.findViewById(R.id.tv_popup_route_info);
            tvPopupNotice.setText(tips);

            this.noticeText = tips;

            //关闭按钮
            ImageView ivCloseNotice = popupLayout.findViewById(R.id.iv_close_popup_notice);
            LinearLayout llPopupNotice = popupLayout.findViewById(R.id.ll_popup_notice);

            // Closes the popup from an earlier call before the field is replaced, so only one
            // notice window is tracked at a time.
            dismiss();
            popupWindow = new PopupWindow(popupLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setOutsideTouchable(false);
            ivCloseNotice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (type == 2) {
                        EventTracker.trackClick("navigation_guihua", "Line_limit_prompt_off");
                    } else {
                        EventTracker.trackClick("navigation_guihua", "Closed_zone_prompt");
                    }
                    // Stores false under "routeId" plus the route id, for example key "routeId42"
                    // for route 42, in the map_sp_route_new preferences. A close posts only the
                    // route id, while a tap on the body also posts the type.
                    PreferenceStore.put(AppContext.getContext(), "map_sp_route_new", "routeId" + routeId, false);
                    ForbiddenPopup.this.dismiss();
                    EventBus.getDefault().post(new ForbiddenEvent(routeId));
                }
            });
            popupWindow.showAsDropDown(anchor, 0, -DensityUtils.dpToPx(AppContext.getContext(), 4));

            llPopupNotice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (type == 2) {
                        EventTracker.trackClick("navigation_guihua", "Line_limit_prompt_Click");
                    } else {
                        EventTracker.trackClick("navigation_guihua", "forbidden_prompt");
                    }
                    ForbiddenPopup.this.dismiss();
                    EventBus.getDefault().post(new ForbiddenEvent(routeId, type));
                }
            });
            popupWindow.showAsDropDown(anchor, 0, DensityUtils.dpToPx(AppContext.getContext(), 10));

            // Type 2 gets its own exposure event; types 0 and 1 share one.
            if (type == 2) {
                EventTracker.trackExposure("navigation_guihua", "Line_limit_prompt_exposure");
            } else {
                EventTracker.trackExposure("navigation_guihua", "Forbidden_zone_prompt_exposure");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getNoticeText() {
        return noticeText;
    }

    /**
     * When isRestrictionFinePostRelease is false, exactly one flag must be true for a notice to
     * show. When it is true, both flags false also shows the type 2 notice. Both flags true never
     * shows anything. Resetting noticeText first means getNoticeText returns null when no case
     * matched or showNotice returned before setting the text.
     */
    public void showForRoute(boolean isRestrictionFinePostRelease, String routeId, boolean mForbidden, boolean mLimit) {
        this.routeId = routeId;
        this.noticeText = null;
        if (isRestrictionFinePostRelease) {
            if (mForbidden && !mLimit) {
                type = 0;
                showNotice(toStringSafe(AppContext.getContext().getString(R.string.label_popup_forbidden_tip_one)));
            }
            if (!mForbidden && mLimit) {
                type = 1;
                showNotice(toStringSafe(AppContext.getContext().getString(R.string.label_popup_forbidden_tip_five)));
            }
            if (!mForbidden && !mLimit) {
                type = 2;
                showNotice(toStringSafe(AppContext.getContext().getString(R.string.label_popup_forbidden_tip_four)));
            }
        } else {
            if (mForbidden && !mLimit) {
                type = 0;
                showNotice(toStringSafe(AppContext.getContext().getString(R.string.label_popup_forbidden_tip_two)));
            }
            if (!mForbidden && mLimit) {
                type = 1;
                showNotice(toStringSafe(AppContext.getContext().getString(R.string.label_popup_forbidden_tip_six)));
            }
        }
    }

    /**
     * String concatenation turns a null into the text "null" instead of passing null to setText.
     */
    private String toStringSafe(String val) {
        return "" + val;
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public void release() {
        dismiss();
        activityRef.clear();
    }

    /**
     * Returns false once the activity is gone or finishing, even if the window object still
     * reports that it is showing.
     */
    public boolean isShowing() {
        return activityRef.get() != null
                && !activityRef.get().isFinishing()
                && popupWindow != null
                && popupWindow.isShowing();
    }
}
