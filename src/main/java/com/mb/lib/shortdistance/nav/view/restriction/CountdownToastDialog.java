/*
 * A toast-like dialog that shows one formatted message and closes itself after a set time, then
 * tells a listener. setup has to run before the dialog is shown, because createContentView starts
 * the countdown right away, and the countdown reads message, durationMillis and the listener.
 * onStart resizes the window to wrap its content, and the back key cannot close the dialog.
 */
package com.mb.lib.shortdistance.nav.view.restriction;

import android.graphics.Point;
import android.os.CountDownTimer;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.mb.lib.shortdistance.nav.R;
import com.mb.lib.shortdistance.nav.base.BaseDialogFragment;
import com.mb.lib.shortdistance.nav.listener.CountdownFinishListener;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class CountdownToastDialog extends BaseDialogFragment {

    private String message;
    private int durationMillis;

    private TextView messageView;
    private CountdownFinishListener listener;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        AppMethodBeat.i(501426);
        View root = inflater.inflate(R.layout.short_nav_dialog_toast_text_layout, container, false);
        messageView = root.findViewById(R.id.tv_message);
        // The countdown starts when the content view is built, not when the dialog becomes
        // visible.
        startCountdown();
        AppMethodBeat.o(501426);
        return root;
    }

    @Override
    public void onStart() {
        AppMethodBeat.i(501427);
        super.onStart();

        if (getDialog() == null || getDialog().getWindow() == null) {
            AppMethodBeat.o(501427);
            return;
        }

        Display display = getDialog().getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        Point size = new Point();
        display.getSize(size);
        // -2 is WRAP_CONTENT for both sides, so the window takes the size of the message layout.
        params.width = -2;
        params.height = -2;
        getDialog().getWindow().setAttributes(params);
        AppMethodBeat.o(501427);
    }

    private void startCountdown() {
        AppMethodBeat.i(501428);
        // Ticks come every second, but onTick does nothing, so only onFinish matters; with
        // durationMillis 3000 it fires about three seconds after start.
        CountDownTimer countDownTimer = new CountDownTimer(durationMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                AppMethodBeat.i(503312);
                // Once the fragment has no manager, it neither dismisses nor calls the listener.
                if (getFragmentManager() == null) {
                    AppMethodBeat.o(503312);
                    return;
                }
                dismissAllowingStateLoss();
                if (listener != null) {
                    listener.onFinish();
                }
                AppMethodBeat.o(503312);
            }
        };
        // message is used as a format string with durationMillis as its single argument, so "%d"
        // with 3000 shows "3000", a millisecond count; a null message makes String.format throw.
        messageView.setText(String.format(message, durationMillis));
        countDownTimer.start();
        AppMethodBeat.o(501428);
    }

    /**
     * setup only stores the values; nothing is shown until the caller displays the fragment.
     */
    public void setup(String message, int durationMillis, CountdownFinishListener listener) {
        this.message = message;
        this.durationMillis = durationMillis;
        this.listener = listener;
    }

    @Override
    public boolean allowsDismissOnBack() {
        return false;
    }
}
