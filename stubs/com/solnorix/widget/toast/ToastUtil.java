/* Stand-in for the host's toast helpers: see the class comment. */
package com.solnorix.widget.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.solnorix.utils.AppContext;

/**
 * Stand-in for the host's toast helpers (com.solnorix.widget.toast.ToastUtil and the other toast
 * names pointed here, MBToast included): shows android.widget.Toast on the main thread.
 * getInstance() shows at once through show/showRes/showMessage/... with the context held by
 * AppContext; makeText/toast and make(context, text, duration) prepare a toast that shows on
 * show() and can be cancelled; the static showToast forms show with the given context. A string
 * resource id is resolved with the context used to show it. Durations are Toast.LENGTH_SHORT
 * unless make is given another (1 is Toast.LENGTH_LONG).
 */
public final class ToastUtil {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final ToastUtil INSTANCE = new ToastUtil(null, null, 0, Toast.LENGTH_SHORT);

    private final Context context;
    private final CharSequence text;
    private final int textRes;
    private final int duration;
    private Toast shown;

    private ToastUtil(Context context, CharSequence text, int textRes, int duration) {
        this.context = context;
        this.text = text;
        this.textRes = textRes;
        this.duration = duration;
    }

    public static ToastUtil getInstance() {
        return INSTANCE;
    }

    // shown at once

    public void show(CharSequence text) {
        post(null, text, 0, Toast.LENGTH_SHORT, null);
    }

    public void show(int textRes) {
        post(null, null, textRes, Toast.LENGTH_SHORT, null);
    }

    public void showRes(int textRes) {
        show(textRes);
    }

    public void showShortText(CharSequence text) {
        show(text);
    }

    public void showShortText(int textRes) {
        show(textRes);
    }

    public void showMessage(CharSequence text) {
        show(text);
    }

    public void showMessageRes(int textRes) {
        show(textRes);
    }

    public void showTip(int textRes) {
        show(textRes);
    }

    public static void showToast(Context context, CharSequence text) {
        post(context, text, 0, Toast.LENGTH_SHORT, null);
    }

    public static void showToast(Context context, int textRes) {
        post(context, null, textRes, Toast.LENGTH_SHORT, null);
    }

    // prepared, shown on show()

    public ToastUtil makeText(CharSequence text) {
        return new ToastUtil(null, text, 0, Toast.LENGTH_SHORT);
    }

    public ToastUtil makeText(int textRes) {
        return new ToastUtil(null, null, textRes, Toast.LENGTH_SHORT);
    }

    public ToastUtil toast(CharSequence text) {
        return makeText(text);
    }

    public static ToastUtil make(Context context, CharSequence text, int duration) {
        return new ToastUtil(context, text, 0, duration);
    }

    /** Shows the prepared toast; on the shared instance, which holds no text, it does nothing. */
    public void show() {
        if (text == null && textRes == 0) {
            return;
        }
        post(context, text, textRes, duration, this);
    }

    public void cancel() {
        MAIN.post(() -> {
            if (shown != null) {
                shown.cancel();
                shown = null;
            }
        });
    }

    private static void post(Context context, CharSequence text, int textRes, int duration,
                             ToastUtil owner) {
        MAIN.post(() -> {
            Context c = context != null ? context : AppContext.getContext();
            if (c == null) {
                android.util.Log.w("ToastUtil", "no context to show a toast: " + text);
                return;
            }
            CharSequence message = textRes != 0 ? c.getText(textRes) : text;
            Toast toast = Toast.makeText(c, message, duration);
            toast.show();
            if (owner != null) {
                owner.shown = toast;
            }
        });
    }
}
