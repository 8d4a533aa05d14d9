/*
 * Shows a bottom-anchored restriction notice whose icon comes from a type code and whose HTML
 * reason text and background follow a theme code, and closes itself after a ten-second countdown.
 * setData must store the values first. createContentView then binds the views, and setupViews
 * starts the timer, fills in the text and icon, and calls applyTheme. onStart sizes the window
 * from the stored fullWidth flag each time the dialog starts. The stored callback runs when the OK
 * area is tapped or when the countdown ends, and tapping cancels the timer so it does not call
 * back again.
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
import com.mb.lib.shortdistance.nav.listener.CountdownFinishListener;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.solnorix.phantom.library.proxy.PhantomActivityAware;
import com.solnorix.utils.display.DensityUtils;
import com.lorvonix.lib.commonbusiness.merge.ui.html.HtmlHelper;

public class BottomRestrictionDialog extends BaseDialogFragment {

    private LinearLayout rootLayout;
    private LinearLayout okLayout;
    private TextView countdownText;
    private TextView reasonText;
    private ImageView iconView;

    private int type;
    private String reason;
    private int theme;
    private boolean fullWidth;
    /**
     * Notified on each close path, either an OK tap or the countdown expiring.
     */
    private CountdownFinishListener callback;
    /**
     * Kept so the OK tap can cancel the countdown before it calls back on its own.
     */
    private CountDownTimer countDownTimer;

    public boolean canSwipeDismiss() {
        return false;
    }

    @Override
    public void onStart() {
        // AppMethodBeat i and o calls with the same number bracket the method for tracing, so
        // every early return calls o before leaving.
        AppMethodBeat.i(501606);
        super.onStart();

        // With no dialog or window yet there is nothing to size, so the default layout is kept.
        if (getDialog() == null || getDialog().getWindow() == null) {
            AppMethodBeat.o(501606);
            return;
        }

        if (fullWidth) {
            //宽度占满全屏
            Display display = getDialog().getWindow().getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            display.getSize(new Point());
            //水平占满屏幕
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            //高度自适应
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            //对齐底部
            params.gravity = Gravity.BOTTOM;
            getDialog().getWindow().setAttributes(params);
        } else {
            //宽度340dp
            Display display = getDialog().getWindow().getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            display.getSize(new Point());
            // Without an activity the dp value cannot be converted to pixels, so the width falls
            // back to full width.
            Activity activity = ((PhantomActivityAware) this).getPhantomActivity();
            if (activity != null) {
                //水平固定340dp
                params.width = DensityUtils.dpToPx(activity, 340);
            } else {
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
            }

            //高度自适应
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            //对齐底部居左
            params.gravity = Gravity.START | Gravity.BOTTOM;
            getDialog().getWindow().setAttributes(params);

        }

        AppMethodBeat.o(501606);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        AppMethodBeat.i(501607);

        // The views must be bound before setupViews runs, because it writes to all of them.
        View view = inflater.inflate(R.layout.short_nav_push_bottom_dialog, container, false);
        rootLayout = (LinearLayout) view.findViewById(R.id.view_root);
        okLayout = (LinearLayout) view.findViewById(R.id.ll_restriction_dialog_ok);
        countdownText = (TextView) view.findViewById(R.id.tv_restriction_dialog_countdown);
        reasonText = (TextView) view.findViewById(R.id.tv_restriction_dialog_reason);
        iconView = (ImageView) view.findViewById(R.id.iv_restriction_dialog_icon);
        // The countdown starts here, when the content is built, not when the dialog becomes
        // visible.
        setupViews();

        AppMethodBeat.o(501607);
        return view;
    }

    private void setupViews() {
        AppMethodBeat.i(501608);

        okLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppMethodBeat.i(501425);

                // Cancel first so the timer's onFinish cannot call the callback a second time.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                if (callback != null) {
                    callback.onFinish();
                }

                onDismiss(getDialog());

                AppMethodBeat.o(501425);
            }
        });


        // Ten seconds with a tick every second; the started timer is kept in countDownTimer.
        countDownTimer = new CountDownTimer(10000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                AppMethodBeat.i(503072);

                // Integer division shows whole seconds left, e.g. 9400 ms shows 9 and 999 ms shows
                // 0.
                countdownText.setText(String.valueOf(millisUntilFinished / 1000));

                AppMethodBeat.o(503072);
            }

            @Override
            public void onFinish() {
                AppMethodBeat.i(503073);


                if (callback != null) {
                    callback.onFinish();
                }
                // A fragment no longer attached to a manager is not dismissed, but the callback
                // has already run by this point.
                if (getFragmentManager() == null) {
                    AppMethodBeat.o(503073);
                    return;
                }

                // Allowing state loss lets the timer close the dialog even after the host has
                // saved its state.
                dismissAllowingStateLoss();

                AppMethodBeat.o(503073);
            }

        }.start();
        // Sets the default rendering; applyTheme below may replace it with a recoloured copy.
        reasonText.setText(HtmlHelper.toHtmlText(reason));

        // Type codes 1 to 4 pick specific icons; any other value, including 0 when setData was
        // never called, gets the warning icon.
        switch (type) {
            case 1://限号
                iconView.setImageResource(R.drawable.icon_restriction);
                break;
            case 2://禁入
                iconView.setImageResource(R.drawable.icon_bottom_no_entry);
                break;
            case 3://封路
                iconView.setImageResource(R.drawable.icon_bottom_road_close);
                break;
            case 4://路堵
                iconView.setImageResource(R.drawable.icon_bottom_traffic_jam);
                break;
            default:
                iconView.setImageResource(R.drawable.icon_bottom_warning);
                break;
        }

        applyTheme(theme);

        AppMethodBeat.o(501608);
    }

    /**
     * Only stores the values. They take effect when the content view is built and, for fullWidth,
     * at each onStart, so call this before the dialog is shown.
     */
    public void setData(int type, String reason, int theme, boolean fullWidth, CountdownFinishListener callback) {
        this.type = type;
        this.reason = reason;
        this.theme = theme;
        this.fullWidth = fullWidth;
        this.callback = callback;
    }

    /**
     * Needs rootLayout and reasonText bound, so call it only after createContentView; with theme
     * 3, a null reason throws at contains.
     */
    public void applyTheme(int theme) {
        AppMethodBeat.i(501609);

        //夜间主题
        if (theme == 3) {
            rootLayout.setBackgroundResource(R.drawable.short_nav_bg_restriction_dialog_night);
            // Every occurrence of the dark colour in the HTML becomes the light one, e.g. #333333
            // in a font tag renders as #E5E5E5; a reason without it keeps the text set in
            // setupViews.
            if (reason.contains("#333333")) {
                String newReason = reason.replace("#333333", "#E5E5E5");
                reasonText.setText(HtmlHelper.toHtmlText(newReason));
            }
            Context phantomActivity = ((PhantomActivityAware) this).getPhantomActivity();
            // Without an activity the text colour stays unchanged.
            if (null != phantomActivity) {
                reasonText.setTextColor(phantomActivity.getResources().getColor(R.color.short_nav_comm_navi_E5E5E5));

            }
        } else {
            rootLayout.setBackgroundResource(R.drawable.short_nav_bg_restriction_dialog);
            Context phantomActivity = ((PhantomActivityAware) this).getPhantomActivity();
            if (null != phantomActivity) {
                reasonText.setTextColor(phantomActivity.getResources().getColor(R.color.text_333333));
            }
            // Re-render the unmodified reason so that switching back from the night theme drops
            // the light colour substitution.
            reasonText.setText(HtmlHelper.toHtmlText(reason));

        }

        AppMethodBeat.o(501609);
    }
}
