/** Stand-in for the host's voice input widget: no recogniser; it reports the words that DeviceSettings holds. */
package com.lorvonix.lib.voice.widget;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solnorix.host.DeviceSettings;

/**
 * The voice input dialog. There is no speech recogniser on this device: while the dialog shows
 * its hint, the words set with {@link DeviceSettings#setVoiceText} are reported to
 * {@link ResultCallBack#onResult} (posted to the main thread). With no words set, the dialog
 * listens until the longest listening time is over and then reports "" (nothing heard); without
 * the RECORD_AUDIO permission nothing can be heard and "" is reported at once. Closing the dialog
 * with the back key before a result reports {@link ResultCallBack#onPreCanceled}. The dialog stays
 * open after a result until {@link #dismissDialog()}.
 */
public final class VoiceWidgetManager {
    private static final VoiceWidgetManager INSTANCE = new VoiceWidgetManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Dialog dialog;
    private Runnable pendingResult;

    private VoiceWidgetManager() {
    }

    public static VoiceWidgetManager getInstance() {
        return INSTANCE;
    }

    /** Prepares the recogniser; there is no engine to load here. */
    public void initAsync(Context context) {
    }

    /**
     * Shows the voice dialog for an address search.
     *
     * @param hint           text shown while listening
     * @param retryHint      text shown when listening again
     * @param maxListenMillis longest listening time
     * @param silenceMillis  silence that ends an utterance
     */
    public void showFindCargoDialog(Context context, final ResultCallBack callback, String hint, String retryHint,
                                    int maxListenMillis, int silenceMillis) {
        dismissDialog();
        final Dialog shown = new Dialog(context);
        shown.requestWindowFeature(Window.FEATURE_NO_TITLE);
        TextView hintView = new TextView(context);
        hintView.setText(hint);
        hintView.setGravity(Gravity.CENTER);
        hintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int pad = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                context.getResources().getDisplayMetrics()));
        hintView.setPadding(pad, pad, pad, pad);
        shown.setContentView(hintView);
        shown.setCancelable(true);
        shown.setCanceledOnTouchOutside(false);
        shown.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                if (pendingResult != null) {
                    mainHandler.removeCallbacks(pendingResult);
                    pendingResult = null;
                    if (callback != null) {
                        callback.onPreCanceled();
                    }
                }
            }
        });
        dialog = shown;
        shown.show();

        final String words;
        long delay;
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            words = "";
            delay = 0;
        } else if (TextUtils.isEmpty(DeviceSettings.getVoiceText())) {
            words = "";
            delay = Math.max(0, maxListenMillis);
        } else {
            words = DeviceSettings.getVoiceText();
            delay = 0;
        }
        pendingResult = new Runnable() {
            @Override
            public void run() {
                pendingResult = null;
                if (callback != null) {
                    callback.onResult(words);
                }
            }
        };
        mainHandler.postDelayed(pendingResult, delay);
    }

    /** Closes the voice dialog; a result not yet reported is dropped. */
    public void dismissDialog() {
        if (pendingResult != null) {
            mainHandler.removeCallbacks(pendingResult);
            pendingResult = null;
        }
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }

    /** Closes the dialog and releases the widget. */
    public void close() {
        dismissDialog();
    }
}
