/*
 * Shows a dialog after a voice search fails, offering cancel or speak-again. onCreate inflates the
 * layout and sizes the window, and initViews wires both buttons to onClick. Speak-again sets the
 * public speakAgain flag and calls the listener's onRetry. show and dismiss act only while the
 * activity is alive.
 */
package com.solnorix.phantom.plugin.amap.navigation.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.solnorix.phantom.plugin.amap.R;
import com.solnorix.phantom.plugin.amap.base.ActivationUtils;
import com.solnorix.utils.AppContext;

/**
 * <p/>
 * 语音搜索失败的弹框
 *
 */
public class VoiceFailedDialog extends Dialog implements View.OnClickListener {

    /**
     * Becomes true when speak-again is tapped and is never reset in this class, so a caller can
     * read it after the dialog is dismissed.
     */
    public boolean speakAgain;
    private Context context;

    private VoiceFailedListener listener;

    public VoiceFailedDialog(Context context, VoiceFailedListener listener) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppMethodBeat.i(518506);
        super.onCreate(savedInstanceState);
        // Inflated from the application context, so the views take theme attributes from that
        // context, not from the dialog's.
        View view = LayoutInflater.from(AppContext.getContext()).inflate(R.layout.dialog_voice_failed, null);
        setContentView(view);
        setCancelable(true);
        // The back key cancels but outside touches do not.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window == null) {
            AppMethodBeat.o(518506);
            return;
        }
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
        initViews();
        AppMethodBeat.o(518506);
    }


    private void initViews() {
        AppMethodBeat.i(518507);
        TextView cancelView = findViewById(R.id.tv_voice_dialog_cancel);
        TextView speakAgainView = findViewById(R.id.tv_voice_dialog_speak_again);
        cancelView.setOnClickListener(this);
        speakAgainView.setOnClickListener(this);
        AppMethodBeat.o(518507);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(518508);
        int id = v.getId();
        // Cancel dismisses only when the activity is alive, the dialog is showing and a listener
        // is set; no callback is made.
        if (id == R.id.tv_voice_dialog_cancel) {
            if (ActivationUtils.ActivationChecker.isActivityAlive(context)) {
                if (isShowing() && listener != null) {
                    dismiss();
                }
            }
        } else if (id == R.id.tv_voice_dialog_speak_again) {
            // The flag is set even without a listener, but onRetry and dismissal both need one, so
            // with no listener the dialog stays open.
            speakAgain = true;
            if (listener != null) {
                listener.onRetry();
                dismiss();
            }
        }
        AppMethodBeat.o(518508);
    }

    @Override
    public void show() {
        AppMethodBeat.i(518509);
        if (ActivationUtils.ActivationChecker.isActivityAlive(context)) {
            super.show();
        }
        AppMethodBeat.o(518509);
    }

    /**
     * Does nothing when the activity is gone or the dialog is not showing; the cancel path checks
     * the same conditions before calling it.
     */
    @Override
    public void dismiss() {
        AppMethodBeat.i(518510);
        if (ActivationUtils.ActivationChecker.isActivityAlive(context)) {
            if (this.isShowing()) {
                super.dismiss();
            }
        }
        AppMethodBeat.o(518510);
    }

    public interface VoiceFailedListener {
        void onRetry();
    }
}
