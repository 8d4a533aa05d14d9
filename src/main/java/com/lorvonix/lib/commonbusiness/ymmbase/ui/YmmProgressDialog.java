/*
 * Shows a modal progress dialog with an optional message line, and runs show and dismiss only
 * while LifecycleUtils reports the context active. The message is kept in a field until onCreate
 * builds the view; after that, changeMessage updates both the field and the view.
 */
package com.lorvonix.lib.commonbusiness.ymmbase.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.amh.lib.base.res.R;
import com.fentadex.ymm.widget.dialog.BaseDialog;
import com.lorvonix.lib.commonbusiness.ymmbase.util.LifecycleUtils;

@Deprecated
public class YmmProgressDialog extends BaseDialog {
    /**
     * Null until onCreate runs, so changeMessage may be called only after the dialog has been
     * created, for example after show.
     */
    private TextView messageView;
    private String message;
    private Context context;

    public YmmProgressDialog(Context context) {
        this(context, R.style.YmmProgressDialog);
    }

    public YmmProgressDialog(Context context, String message) {
        this(context);
        this.message = message;
        setCanceledOnTouchOutside(false);
    }
    /**
     * Starts with the default progress text from resources. The constructor that takes a String
     * replaces that text after this one runs.
     */
    public YmmProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
        message = context.getString(R.string.text_dialog_ymm_progress);
        this.context = context;
        setCanceledOnTouchOutside(false);
    }
    /**
     * Only stores the text, which reaches the screen in onCreate. Once the dialog has been
     * created, use changeMessage to update the view.
     */
    public void setMessage(String message) {
        this.message = message;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ymm_progress);
        // A ColorDrawable of 0 is fully transparent, so only the inflated layout's own background
        // shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Window animations are turned off on API level 19 and below.
        if (Build.VERSION.SDK_INT <= 19) {
            getWindow().setWindowAnimations(0);
        }
        messageView = (TextView) findViewById(R.id.tv_msg);
        messageView.setText(message);
        if (TextUtils.isEmpty(message)) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setVisibility(View.VISIBLE);
        }
        setDialogName("ymmProgressDialog");
    }

    public void changeMessage(String message) {
        this.message = message;
        this.messageView.setText(message);
        if (TextUtils.isEmpty(this.message)) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void show() {
        // Shows only while LifecycleUtils reports the context active. An exception thrown while
        // showing is printed and swallowed, so the caller does not receive it.
        if (LifecycleUtils.isActive(context)) {
            try {
                super.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void dismiss() {
        // Uses the same guard as show, so when the context is not active the dialog is left as it
        // is.
        if (LifecycleUtils.isActive(context)) {
            try {
                super.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
