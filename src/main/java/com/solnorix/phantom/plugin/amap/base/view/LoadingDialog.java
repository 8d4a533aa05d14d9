/*
 * Non-cancelable-on-outside-touch loading dialog that shows a message in its own layout. The
 * message comes from a string resource when the dialog is constructed. show and dismiss act only
 * while the stored context is a live Activity. ActivityHelper treats a null or non-Activity
 * context, or a finishing or destroyed Activity, as unusable, and in that case both calls do
 * nothing. Exceptions from the base show or dismiss are printed and swallowed.
 */
package com.solnorix.phantom.plugin.amap.base.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.solnorix.phantom.plugin.amap.R;
import com.fentadex.ymm.widget.dialog.BaseDialog;

public class LoadingDialog extends BaseDialog {
    private TextView messageView;
    private String message;
    private Context context;


    public LoadingDialog(Context context) {
        this(context, R.style.YmmLoadingDialog);
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        // message is set only here and is applied to the text view later, in onCreate.
        message = context.getString(R.string.search_dialog_loading);
        this.context = context;
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_loading_dialog_layout);
        // Color 0 is fully transparent, so only the layout itself is drawn.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // A window animation resource of 0 turns off window animations on API level 19 and lower.
        if (Build.VERSION.SDK_INT <= 19) {
            getWindow().setWindowAnimations(0);
        }

        messageView = (TextView) findViewById(R.id.tv_msg);
        messageView.setText(message);
        // An empty message sets the text view to GONE, so it takes no space in the layout.
        if (TextUtils.isEmpty(message)) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setVisibility(View.VISIBLE);
        }

        setDialogName("ymmProgressDialog");
    }

    @Override
    public void show() {
        if (ActivityHelper.isContextUsable(context)) {
            try {
                super.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void dismiss() {
        // Uses the same usability check as show.
        if (ActivityHelper.isContextUsable(context)) {
            try {
                super.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static class ActivityHelper {

        /**
         * 判断activity是否可用
         * 非 null、未结束且未被销毁
         */
        private static boolean isActivityUsable(Activity activity) {
            if (activity == null || activity.isFinishing()) {
                return false;
            }
            // Activity.isDestroyed exists only from API 17, so older versions check just for null
            // and finishing.
            if (Build.VERSION.SDK_INT < 17) {
                return true;
            } else {
                return !activity.isDestroyed();
            }
        }

        /**
         * 判断上下文是否可用
         *
         * @param context 上下文
         * @return 是否可用
         */
        public static boolean isContextUsable(Context context) {
            if (context == null) {
                return false;
            }
            if (context instanceof Activity) {
                return isActivityUsable((Activity) context);
            }
            // A non-Activity context, such as the application context, counts as unusable, so the
            // dialog never shows from it.
            return false;
        }
    }
}
