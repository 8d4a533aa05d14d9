/*
 * Shows a full-screen popup where the user toggles two options, restriction areas and height/width
 * limits, and reports the outcome when the popup is closed. The fields hideRestriction and
 * hideLimit hold the state: show seeds them, the row click handlers flip them, and
 * updateRestrictionStyle and updateLimitStyle redraw each row from them. Tapping the dark area
 * dismisses the window, passes both flags to Callback2 and shows a toast chosen by the flags. Call
 * setSource before show, because source decides whether the policy link appears and is the key for
 * the exposure and click events.
 */
package com.mb.lib.nav.lib.common.widget.comm.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mb.lib.nav.lib.base.util.ResUtils;
import com.mb.lib.nav.lib.common.R;
import com.solnorix.utils.AppContext;
import com.solnorix.phantom.plugin.amap.base.track.EventTracker;
import com.solnorix.widget.toast.ToastUtil;

public class ForbiddenAreaPopup {

    /**
     * Taken from AppContext, not from the context passed to show, and used only for strings and
     * colors.
     */
    private final Context context;
    /**
     * Holds the most recent window so that dismiss and a new show can close it; stays null until
     * show runs.
     */
    private PopupWindow popupWindow;

    private final Callback2 callback;

    /**
     * Null until setSource is called, and it is passed to EventTracker as it stands.
     */
    private String source;

    private boolean hideRestriction;
    private boolean hideLimit;

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * A null callback is allowed: the dark-area and policy handlers check for it and skip their
     * notifications.
     */
    public ForbiddenAreaPopup(Callback2 callback) {
        this.context = AppContext.getContext();
        this.callback = callback;
    }

    /**
     * Safe to call before show, since it does nothing while no window exists.
     */
    public void dismiss(){
        if(this.popupWindow!=null){
            this.popupWindow.dismiss();
        }
    }

    /**
     * 显示禁行区设置弹窗
     */
    public void show(Context context, View view, boolean hideRestriction, boolean hideLimit, int marginTop) {
        // These overwrite any state from an earlier show, so each opening starts from the caller's
        // values rather than the last toggles.
        this.hideRestriction = hideRestriction;
        this.hideLimit = hideLimit;

        // Inflated with the caller's context and no parent, so the size comes from the
        // PopupWindow's MATCH_PARENT arguments.
        View layout = LayoutInflater.from(context).inflate(R.layout.nav_comm_popup_forbidden_area, null, false);
        RelativeLayout vBlack = layout.findViewById(R.id.v_black);

        RelativeLayout rlForbiddenArea = layout.findViewById(R.id.rl_forbidden_area);
        TextView tvNationalRestrictionPolicy = layout.findViewById(R.id.tv_national_restriction_policy);
        // The policy link is visible only when source equals this exact string; a null source
        // hides it.
        tvNationalRestrictionPolicy.setVisibility("navigation_shouye".equals(source)?View.VISIBLE:View.GONE);

        // The cast works only if rl_forbidden_area is a direct child of a RelativeLayout in the
        // inflated layout; marginTop pushes the panel down in pixels.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlForbiddenArea.getLayoutParams();
        params.topMargin = marginTop;
        rlForbiddenArea.setLayoutParams(params);

        RelativeLayout rlRestrictionArea = layout.findViewById(R.id.rl_restriction_area);
        ImageView ivSelectRestriction = layout.findViewById(R.id.iv_select_restriction);
        ImageView ivRestrictionArea = layout.findViewById(R.id.iv_restriction_area);
        TextView tvRestrictionArea = layout.findViewById(R.id.tv_restriction_area);
        // Styles are applied before the window is shown so the rows open in their seeded state.
        updateRestrictionStyle(rlRestrictionArea, ivSelectRestriction, ivRestrictionArea, tvRestrictionArea);

        RelativeLayout rlLimitHeightWidth = layout.findViewById(R.id.rl_limit_height_width);
        ImageView ivSelectLimit = layout.findViewById(R.id.iv_select_limit);
        ImageView ivLimitHeightWidth = layout.findViewById(R.id.iv_limit_height_width);
        TextView tvLimitHeightWidth = layout.findViewById(R.id.tv_limit_height_width);
        updateLimitStyle(rlLimitHeightWidth, ivSelectLimit, ivLimitHeightWidth, tvLimitHeightWidth);

        // Closes any window from an earlier show, so that window does not stay open once this
        // field points to the new one.
        dismiss();
        this.popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Placed at offset 0,0 in the window of the anchor view, covering it fully.
        this.popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);

        EventTracker.trackExposure(source,"forbiddenZoneSetBall");

        // Listeners capture this call's views, so each toggle restyles only the rows of the window
        // it belongs to.
        vBlack.setOnClickListener(this::onBlackAreaClick);
        rlRestrictionArea.setOnClickListener(v -> onRestrictionClick(rlRestrictionArea, ivSelectRestriction, ivRestrictionArea, tvRestrictionArea, v));
        rlLimitHeightWidth.setOnClickListener(v -> onLimitClick(rlLimitHeightWidth, ivSelectLimit, ivLimitHeightWidth, tvLimitHeightWidth, v));
        tvNationalRestrictionPolicy.setOnClickListener(this::onPolicyClick);

    }



    private void onBlackAreaClick(View v) {
        // The window closes before the null check, so a popup without a callback still closes.
        popupWindow.dismiss();
        if (callback == null) {
            return;
        }

        // Visibility is true when either flag is set. For example, hideRestriction=true and
        // hideLimit=false gives visibility true, state (true, false), and the
        // nav_comm_popup_forbidden_hide_limit toast.
        callback.onForbiddenVisibilityChanged(hideRestriction || hideLimit);
        callback.onForbiddenStateChanged(hideRestriction, hideLimit);

        // The four flag combinations map one to one onto four string resources. Both flags true
        // picks the show_both string, both false picks hide_both.
        if (hideRestriction && hideLimit) {
            ToastUtil.getInstance().show(context.getString(R.string.nav_comm_popup_forbidden_show_both));
        } else if (hideRestriction) {
            ToastUtil.getInstance().show(context.getString(R.string.nav_comm_popup_forbidden_hide_limit));
        } else if (hideLimit) {
            ToastUtil.getInstance().show(context.getString(R.string.nav_comm_popup_forbidden_hide_restriction));
        } else {
            ToastUtil.getInstance().show(context.getString(R.string.nav_comm_popup_forbidden_hide_both));
        }
    }

    private void onRestrictionClick(RelativeLayout rlRestrictionArea, ImageView ivSelectRestriction, ImageView ivRestrictionArea, TextView tvRestrictionArea, View v) {
        EventTracker.trackClick(source,"forbiddenZone_trafficControl");
        // Only the flag and its row change; nothing reaches the callback until the dark area is
        // tapped.
        hideRestriction = !hideRestriction;

        updateRestrictionStyle(rlRestrictionArea, ivSelectRestriction, ivRestrictionArea, tvRestrictionArea);
    }

    private void onLimitClick(RelativeLayout rlLimitHeightWidth, ImageView ivSelectLimit, ImageView ivLimitHeightWidth, TextView tvLimitHeightWidth, View v) {
        EventTracker.trackClick(source,"forbiddenZone_MaxHW");
        hideLimit = !hideLimit;
        updateLimitStyle(rlLimitHeightWidth, ivSelectLimit, ivLimitHeightWidth, tvLimitHeightWidth);
    }

    private void onPolicyClick(View v) {
        if (callback == null) return;

        callback.onPolicyClicked();
    }

    /**
     * The row, the check icon, the row icon and the text color all follow hideRestriction, using
     * the selected set when it is true.
     */
    private void updateRestrictionStyle(RelativeLayout rlRestrictionArea, ImageView ivSelectRestriction, ImageView ivRestrictionArea, TextView tvRestrictionArea) {
        if (hideRestriction) {
            rlRestrictionArea.setBackground(ResUtils.getDrawable(R.drawable.nav_comm_bg_item_selected));
            ivSelectRestriction.setImageResource(R.drawable.nav_comm_selected_popup_forbidden_area);
            ivRestrictionArea.setImageResource(R.drawable.nav_comm_selected_restriction_popup_forbidden_area);
            tvRestrictionArea.setTextColor(context.getResources().getColor(R.color.nav_comm_color_FF5B00));
        } else {
            rlRestrictionArea.setBackground(ResUtils.getDrawable(R.drawable.nav_comm_bg_main_search_bt));
            ivSelectRestriction.setImageResource(R.drawable.nav_comm_unselected_popup_forbidden_area);
            ivRestrictionArea.setImageResource(R.drawable.nav_comm_unselected_restriction_popup_forbidden_area);
            tvRestrictionArea.setTextColor(context.getResources().getColor(R.color.color_66));
        }
    }

    /**
     * Same styling as updateRestrictionStyle, driven by hideLimit and using the limit icons.
     */
    private void updateLimitStyle(RelativeLayout rlLimitHeightWidth, ImageView ivSelectLimit, ImageView ivLimitHeightWidth, TextView tvLimitHeightWidth) {
        if (hideLimit) {
            rlLimitHeightWidth.setBackground(ResUtils.getDrawable(R.drawable.nav_comm_bg_item_selected));
            ivSelectLimit.setImageResource(R.drawable.nav_comm_selected_popup_forbidden_area);
            ivLimitHeightWidth.setImageResource(R.drawable.nav_comm_selected_limit_popup_forbidden_area);
            tvLimitHeightWidth.setTextColor(context.getResources().getColor(R.color.nav_comm_color_FF5B00));
        } else {
            rlLimitHeightWidth.setBackground(ResUtils.getDrawable(R.drawable.nav_comm_bg_main_search_bt));
            ivSelectLimit.setImageResource(R.drawable.nav_comm_unselected_popup_forbidden_area);
            ivLimitHeightWidth.setImageResource(R.drawable.nav_comm_unselected_limit_popup_forbidden_area);
            tvLimitHeightWidth.setTextColor(context.getResources().getColor(R.color.color_66));
        }
    }

    /**
     * The popup calls onForbiddenVisibilityChanged and then onForbiddenStateChanged from the
     * dark-area tap, and calls onPolicyClicked from the link.
     */
    public interface Callback2 {

        /**
         * 禁行区选项状态的回调
         *
         * @param isBlifted
         */
        void onForbiddenStateChanged(boolean isBlifted, boolean isHelifted);

        /**
         * 当禁行区可视性发生变化时调用
         */
        void onForbiddenVisibilityChanged(boolean visible);

        /**
         * 政策链接点击了
         */
        void onPolicyClicked();
    }

}
