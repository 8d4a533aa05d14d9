/*
 * Shows an order message, with a title and text rendered through HtmlHelper, in a bottom dialog
 * that has a 15-second countdown and an OK button. setup supplies the message, theme mode, width
 * mode and listener, and it must run before the content view is built. createContentView binds the
 * views and at once calls startCountdown, which wires the button, starts the timer, fills in the
 * texts and applies the theme. Tapping OK or letting the timer run out both call the listener's
 * onFinish and dismiss the dialog. onStart pins the window to the bottom, either at full width or
 * at 340dp anchored to the start edge.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mb.lib.shortdistance.nav.R;
import com.mb.lib.shortdistance.nav.base.BaseDialogFragment;
import com.mb.lib.shortdistance.nav.listener.CountdownFinishListener;
import com.mb.lib.shortdistance.nav.model.response.LCPushResponse;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.solnorix.phantom.library.proxy.PhantomActivityAware;
import com.solnorix.utils.display.DensityUtils;
import com.lorvonix.lib.commonbusiness.merge.ui.html.HtmlHelper;

public class OrderCancelDialog extends BaseDialogFragment {

    private LCPushResponse.OrderMessage message;
    private CountdownFinishListener listener;
    private int themeMode;
    private boolean fullWidth;

    private LinearLayout rootLayout;
    private TextView titleText;
    private TextView contentText;
    private LinearLayout okLayout;
    private TextView countdownText;
    /**
     * Kept as a field so the OK click can cancel it; otherwise the timer's onFinish would call the
     * listener a second time after a click.
     */
    private CountDownTimer countDownTimer;

    @Override
    public void onStart() {
        AppMethodBeat.i(501804);
        super.onStart();

        if (getDialog() == null || getDialog().getWindow() == null) {
            AppMethodBeat.o(501804);
            return;
        }

        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so full-width mode spans the screen, and the
        // other mode uses a fixed width with the height wrapping its content.
        if (fullWidth) {
            Display display = getDialog().getWindow().getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            Point size = new Point();
            display.getSize(size);
            params.width = -1;
            params.height = -2;
            params.gravity = Gravity.BOTTOM;
            getDialog().getWindow().setAttributes(params);
        } else {
            Display display = getDialog().getWindow().getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            Point size = new Point();
            display.getSize(size);
            // The host activity is needed to convert dp to pixels; if it is null, the width falls
            // back to MATCH_PARENT.
            Activity activity = ((PhantomActivityAware) this).getPhantomActivity();
            if (activity != null) {
                // 340dp is converted using the activity's density, for example 1020px at a density
                // of 3.0.
                params.width = DensityUtils.dpToPx(activity, 340);
            } else {
                params.width = -1;
            }
            params.height = -2;
            // START combined with BOTTOM anchors the narrow dialog to the lower leading corner,
            // not to the bottom centre.
            params.gravity = Gravity.START | Gravity.BOTTOM;
            getDialog().getWindow().setAttributes(params);
        }
        AppMethodBeat.o(501804);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        AppMethodBeat.i(501805);
        View root = inflater.inflate(R.layout.short_nav_order_cancel_dialog, container, false);
        rootLayout = root.findViewById(R.id.view_root);
        titleText = root.findViewById(R.id.tv_title);
        contentText = root.findViewById(R.id.tv_bottom_dialog_content);
        okLayout = root.findViewById(R.id.ll_order_cancel_dialog_ok);
        countdownText = root.findViewById(R.id.tv_order_cancel_dialog_countdown);
        startCountdown();
        AppMethodBeat.o(501805);
        return root;
    }

    private void startCountdown() {
        AppMethodBeat.i(501806);
        okLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppMethodBeat.i(503490);
                // The timer is cancelled before the listener is notified, so after a click the
                // listener is called only once.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                if (listener != null) {
                    listener.onFinish();
                }
                dismissAllowingStateLoss();
                AppMethodBeat.o(503490);
            }
        });

        // Runs 15000ms with one-second ticks; onTick shows whole seconds left by integer division,
        // so 9800ms remaining shows "9".
        countDownTimer = new CountDownTimer(15 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                AppMethodBeat.i(501785);
                countdownText.setText(String.valueOf(millisUntilFinished / 1000));
                AppMethodBeat.o(501785);
            }

            @Override
            public void onFinish() {
                AppMethodBeat.i(501786);
                // On timeout the listener is called before the fragment-manager check, so it fires
                // even when the fragment is detached and the dismiss is skipped.
                if (listener != null) {
                    listener.onFinish();
                }
                if (getFragmentManager() == null) {
                    AppMethodBeat.o(501786);
                    return;
                }
                dismissAllowingStateLoss();
                AppMethodBeat.o(501786);
            }
        };
        countDownTimer.start();

        // When message is null, the title and content keep whatever text the layout gives them.
        if (message != null) {
            titleText.setText(HtmlHelper.toHtmlText(message.title));
            contentText.setText(HtmlHelper.toHtmlText(message.text));
        }
        // Uses the themeMode stored by setup; the views it touches were bound just before in
        // createContentView.
        applyTheme(themeMode);
        AppMethodBeat.o(501806);
    }

    public void setup(LCPushResponse.OrderMessage message, int themeMode,
                      boolean fullWidth, CountdownFinishListener confirmListener) {

        this.message = message;
        this.listener = confirmListener;
        this.fullWidth = fullWidth;
        this.themeMode = themeMode;
    }

    /**
     * Public, so it can restyle a dialog already shown, but rootLayout and titleText must already
     * be bound or it throws; only the background and the title colour change, and the content text
     * is left alone.
     */
    public void applyTheme(int themeMode) {
        AppMethodBeat.i(501807);
        // mode 3 selects the night appearance
        if (themeMode != 3) {
            rootLayout.setBackgroundResource(R.drawable.short_nav_bg_order_cancel_dialog);
            Context context = ((PhantomActivityAware) this).getPhantomActivity();
            // Without an activity, the background still switches but the title colour stays as it
            // was.
            if (context != null) {
                titleText.setTextColor(context.getResources()
                        .getColor(R.color.text_333333));
            }
        } else {
            rootLayout.setBackgroundResource(R.drawable.short_nav_bg_order_cancel_dialog_night);
            Context context = ((PhantomActivityAware) this).getPhantomActivity();
            if (context != null) {
                titleText.setTextColor(context.getResources()
                        .getColor(R.color.short_nav_comm_navi_E5E5E5));
            }
        }
        AppMethodBeat.o(501807);
    }

    @Override
    public boolean allowsDismissOnBack() {
        return false;
    }
}
