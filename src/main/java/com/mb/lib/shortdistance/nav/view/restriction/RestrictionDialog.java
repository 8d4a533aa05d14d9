/*
 * Shows a road-restriction notice in a bottom dialog: a reason, a subtitle and an icon chosen by
 * restriction type, plus a 15-second countdown and an OK button. setup stores every input and must
 * come before the content view is built. createContentView binds the views and calls
 * startCountdown, which registers the click handler, starts the timer, fills in the texts and
 * icon, and applies the day or night theme. A tap on OK calls onConfirm and then onDismiss with
 * the current dialog. When the timer ends, the dialog is dismissed first and onConfirm is called
 * after. onStart places the window at the bottom, at full width or at 340dp anchored to the start
 * edge.
 */
package com.mb.lib.shortdistance.nav.view.restriction;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.CountDownTimer;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mb.lib.shortdistance.nav.R;
import com.mb.lib.shortdistance.nav.base.BaseDialogFragment;
import com.mb.lib.shortdistance.nav.listener.ConfirmListener;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.solnorix.phantom.library.proxy.PhantomActivityAware;
import com.solnorix.utils.display.DensityUtils;

public class RestrictionDialog extends BaseDialogFragment {

    private int restrictionType;
    private String reason;
    private String subTitle;
    private int themeMode;
    private boolean fullWidth;
    /**
     * Called both on a tap of OK and on timeout, so the caller receives the same confirmation
     * whichever happens.
     */
    private ConfirmListener listener;

    private LinearLayout rootLayout;
    private LinearLayout okLayout;
    private TextView countdownText;
    private TextView reasonText;
    private TextView subTitleText;
    private ImageView iconView;

    @Override
    public void onStart() {
        AppMethodBeat.i(502250);
        super.onStart();

        if (getDialog() == null || getDialog().getWindow() == null) {
            AppMethodBeat.o(502250);
            return;
        }

        if (fullWidth) {
            Display display = getDialog().getWindow().getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            Point size = new Point();
            display.getSize(size);
            // MATCH_PARENT (-1) width and WRAP_CONTENT (-2) height, pinned to the bottom edge.
            params.width = -1;
            params.height = -2;
            params.gravity = Gravity.BOTTOM;
            getDialog().getWindow().setAttributes(params);
        } else {
            Display display = getDialog().getWindow().getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            Point size = new Point();
            display.getSize(size);
            // When no host activity is available, the dialog uses full width instead of the 340dp
            // conversion.
            Activity activity = ((PhantomActivityAware) this).getPhantomActivity();
            if (activity != null) {
                params.width = DensityUtils.dpToPx(activity, 340);
            } else {
                params.width = -1;
            }
            params.height = -2;
            params.gravity = Gravity.START | Gravity.BOTTOM;
            getDialog().getWindow().setAttributes(params);
        }
        AppMethodBeat.o(502250);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        AppMethodBeat.i(502251);
        View root = inflater.inflate(R.layout.short_nav_ok_restriction_dialog, container, false);
        rootLayout = root.findViewById(R.id.view_root);
        okLayout = root.findViewById(R.id.ll_restriction_dialog_ok);
        countdownText = root.findViewById(R.id.tv_restriction_dialog_countdown);
        reasonText = root.findViewById(R.id.tv_restriction_dialog_reason);
        subTitleText = root.findViewById(R.id.tv_restriction_dialog_sub_title);
        iconView = root.findViewById(R.id.iv_restriction_dialog_icon);
        startCountdown();
        AppMethodBeat.o(502251);
        return root;
    }

    private void startCountdown() {
        AppMethodBeat.i(502252);
        okLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppMethodBeat.i(503114);
                if (listener != null) {
                    listener.onConfirm();
                }
                // The click path calls onDismiss directly with the current dialog instead of
                // dismissAllowingStateLoss, and it confirms before that.
                onDismiss(getDialog());
                AppMethodBeat.o(503114);
            }
        });

        // 15000ms with one-second ticks; the countdown text shows truncated seconds, for example
        // "14" at 14300ms remaining. The timer is a local variable, so nothing else in the class
        // can cancel it.
        CountDownTimer countDownTimer = new CountDownTimer(15 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                AppMethodBeat.i(501849);
                countdownText.setText(String.valueOf(millisUntilFinished / 1000));
                AppMethodBeat.o(501849);
            }

            @Override
            public void onFinish() {
                AppMethodBeat.i(501850);
                // A detached fragment neither dismisses nor calls onConfirm on timeout.
                if (getFragmentManager() == null) {
                    AppMethodBeat.o(501850);
                    return;
                }
                dismissAllowingStateLoss();
                if (listener != null) {
                    listener.onConfirm();
                }
                AppMethodBeat.o(501850);
            }
        };
        countDownTimer.start();

        subTitleText.setText(subTitle);
        reasonText.setText(reason);
        // Types 1 to 4 map to distinct icons; any other value, such as 0, negative numbers or 5,
        // gets the generic warning icon.
        switch (restrictionType) {
            case 1:
                iconView.setImageResource(R.drawable.icon_restriction);
                break;
            case 2:
                iconView.setImageResource(R.drawable.icon_bottom_no_entry);
                break;
            case 3:
                iconView.setImageResource(R.drawable.icon_bottom_road_close);
                break;
            case 4:
                iconView.setImageResource(R.drawable.icon_bottom_traffic_jam);
                break;
            default:
                iconView.setImageResource(R.drawable.icon_bottom_warning);
                break;
        }
        applyTheme(themeMode);
        AppMethodBeat.o(502252);
    }

    /**
     * setup only assigns fields; the text, icon and theme take effect when the content view is
     * created.
     */
    public void setup(int restrictionType, String reason, String subTitle, int themeMode,
                      boolean fullWidth, ConfirmListener confirmListener) {

        this.restrictionType = restrictionType;
        this.reason = reason;
        this.subTitle = subTitle;
        this.themeMode = themeMode;
        this.fullWidth = fullWidth;
        this.listener = confirmListener;
    }

    /**
     * Only the value 3 selects night; every other value uses the day background. Only the
     * background and the subtitle colour change, and the reason text is not restyled.
     */
    public void applyTheme(int themeMode) {
        AppMethodBeat.i(502253);
        // mode 3 selects the night appearance
        if (themeMode != 3) {
            rootLayout.setBackgroundResource(R.drawable.short_nav_bg_restriction_dialog);
            Context context = ((PhantomActivityAware) this).getPhantomActivity();
            if (context != null) {
                subTitleText.setTextColor(context.getResources()
                        .getColor(R.color.text_333333));
            }
        } else {
            rootLayout.setBackgroundResource(R.drawable.short_nav_bg_restriction_dialog_night);
            Context context = ((PhantomActivityAware) this).getPhantomActivity();
            // Without an activity the subtitle colour is left unchanged, while the background has
            // already switched.
            if (context != null) {
                subTitleText.setTextColor(context.getResources()
                        .getColor(R.color.short_nav_7c7d7e));
            }
        }
        AppMethodBeat.o(502253);
    }

    @Override
    public boolean allowsDismissOnBack() {
        return false;
    }
}
