/*
 * Shows a title, message and confirm-button dialog as an overlay window added straight to the
 * WindowManager, so it can appear above other apps when the app holds overlay permission. The
 * setters store the texts and the button listener; show inflates a fresh view from them and adds
 * it, and dismiss removes it. A static queue shared by all instances holds the one view currently
 * added, so showing from any instance first removes whatever is already up.
 */
package com.lorvonix.lib.commonbusiness.ymmbase.ui;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.amh.lib.base.res.R;

import java.util.LinkedList;
import java.util.Queue;

public class AnyWhereDialog {

    /**
     * Holds at most one view: starting empty, show polls then adds one, and dismiss polls.
     */
    private static Queue<View> views = new LinkedList<>();

    private Context context;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;

    private String title;
    private String message;
    private String positiveText;
    private View.OnClickListener positiveListener;

    public AnyWhereDialog(Context context) {
        this.context = context;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.format = PixelFormat.RGBA_8888;
        // Takes effect only because FLAG_DIM_BEHIND is set below.
        layoutParams.dimAmount = 0.5f;
        // From Android O apps must use TYPE_APPLICATION_OVERLAY instead of TYPE_SYSTEM_ALERT, so
        // the overlay type is picked by API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;

    }

    public void show() {
        View v = views.poll();
        if (v != null) {
            windowManager.removeView(v);
        }
        v = LayoutInflater.from(context).inflate(R.layout.layout_anywhere_dialog, null);
        views.add(v);
        ((TextView) v.findViewById(R.id.tv_dialog_title)).setText(title);
        ((TextView) v.findViewById(R.id.tv_dialog_message)).setText(message);
        TextView btnPositive = v.findViewById(R.id.tv_confirm);
        btnPositive.setText(positiveText);
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field is read at click time, so calling setPositiveButton after show changes
                // the action but not the shown text; the button does not dismiss the dialog by
                // itself.
                if (positiveListener != null) {
                    positiveListener.onClick(view);
                }
            }
        });
        windowManager.addView(v, layoutParams);
    }

    public void dismiss() {
        View v = views.poll();
        if (v != null) {
            windowManager.removeView(v);
        }
    }

    public void setPositiveButton(String text, View.OnClickListener listener) {
        this.positiveText = text;
        this.positiveListener = listener;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
