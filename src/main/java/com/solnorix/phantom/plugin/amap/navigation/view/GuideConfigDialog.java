/*
 * Shows a centered guide dialog whose title, description, picture and button label come from a
 * DialogConfigInfo, and reports taps on the close icon and the button to a ConfigDialogListener.
 * onCreate sizes the window, then initViews sizes the picture from the stored dialog width, then
 * bindData fills or hides each view. This order matters because the picture size depends on the
 * width computed first, and bindData writes to the views that initViews finds. Both click paths
 * end by dismissing behind an activity-alive check, and a positive popupCode turns on page-view
 * and close tracking.
 */
package com.solnorix.phantom.plugin.amap.navigation.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.mb.lib.nav.lib.common.tracking.DialogTracker;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.solnorix.phantom.plugin.amap.R;
import com.solnorix.phantom.plugin.amap.base.ActivationUtils;
import com.solnorix.phantom.plugin.amap.base.track.EventTracker;
import com.solnorix.phantom.plugin.amap.nav_net.model.DialogConfigInfo;
import com.solnorix.utils.display.DensityUtils;
import com.lorvonix.lib.loader.ImageLoader;
import com.lorvonix.lib.loader.ImageRequest;

/**
 * <p/>
 * 导航页面的配置
 */
public class GuideConfigDialog extends Dialog implements View.OnClickListener {
    /**
     * Context the dialog was built with; reused for sizing, image loading and the activity-alive
     * checks before showing and dismissing.
     */
    private Context context;

    /**
     * Pixel width given to the window in onCreate, set before initViews reads it to size the
     * picture.
     */
    private int dialogWidth;


    private TextView titleView;

    private TextView descView;

    //配图
    private ImageView picView;

    private TextView gotoButton;

    //页面tag
    private String pageTag;

    /**
     * Source of all displayed content; may be null, in which case bindData leaves the layout's own
     * content and the popupCode tracking is skipped.
     */
    private DialogConfigInfo configInfo;

    private ConfigDialogListener listener;

    /**
     * Only stores the arguments; no views exist until onCreate runs.
     */
    public GuideConfigDialog(Context context, String pageTag, DialogConfigInfo config, ConfigDialogListener listener) {
        super(context);
        this.context = context;
        this.pageTag = pageTag;
        this.configInfo = config;
        this.listener = listener;
    }

    /**
     * The back key cancels the dialog but outside touches do not; a back-key cancel does not go
     * through onClick, so no tracking or onClose happens for it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppMethodBeat.i(518825);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_guide_config);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        // Without a window the method returns before the views are found or filled.
        Window window = getWindow();
        if (window == null) {
            AppMethodBeat.o(518825);
            return;
        }
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams wl = window.getAttributes();
        // Width is the screen width minus 80dp, a 40dp margin on each side: on a 1080px screen at
        // density 3, 1080 - 240 = 840px.
        wl.width = DensityUtils.getScreenSize(context).x - DensityUtils.dip2px(context, 80);
        dialogWidth = wl.width;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
        // initViews must run after dialogWidth is set, and bindData after initViews, because
        // bindData writes to the fields initViews assigns.
        initViews();
        bindData();
        AppMethodBeat.o(518825);
    }


    /**
     * Finds the views, wires the close icon and the button to onClick, and gives the picture a
     * fixed size.
     */
    private void initViews() {
        AppMethodBeat.i(518826);
        ImageView imageView = findViewById(R.id.iv_close_config_dialog);
        imageView.setOnClickListener(this);

        titleView = findViewById(R.id.tv_config_dialog_title);
        descView = findViewById(R.id.tv_config_dialog_desc);
        picView = findViewById(R.id.iv_config_dialog_pic);
        ViewGroup.LayoutParams layoutParams = picView.getLayoutParams();
        // The picture is 40dp narrower than the dialog with a 1.67 aspect ratio: with the 840px
        // dialog above, 840 - 120 = 720px wide and (int)(720 / 1.67) = 431px tall.
        layoutParams.width = dialogWidth - DensityUtils.dip2px(context, 40);
        layoutParams.height = (int) (layoutParams.width / 1.67);
        picView.setLayoutParams(layoutParams);
        gotoButton = findViewById(R.id.tv_goto_truck_setting);
        gotoButton.setOnClickListener(this);
        AppMethodBeat.o(518826);
    }

    /**
     * Each text or picture field that is null or empty hides its view; otherwise the view is made
     * visible and filled.
     */
    private void bindData() {
        AppMethodBeat.i(518827);
        if (configInfo == null) {
            AppMethodBeat.o(518827);
            return;
        }
        if (TextUtils.isEmpty(configInfo.title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(configInfo.title);
        }
        if (TextUtils.isEmpty(configInfo.info)) {
            descView.setVisibility(View.GONE);
        } else {
            descView.setVisibility(View.VISIBLE);
            descView.setText(configInfo.info);
        }
        if (TextUtils.isEmpty(configInfo.picture)) {
            picView.setVisibility(View.GONE);
        } else {
            picView.setVisibility(View.VISIBLE);
            // Loaded center-cropped into the fixed-size picture view, without disk caching.
            ImageLoader.with(context).centerCrop()
                    .load(configInfo.picture)
                    .diskCacheStrategy(ImageRequest.DiskCacheStrategy.NONE)
                    .into(picView);
        }

        // Labels longer than 10 characters are cut to their first 10 plus an ellipsis, so a
        // 14-character label shows 13 characters. A null, empty or short label is set as it is.
        if (!TextUtils.isEmpty(configInfo.buttonInfo) && configInfo.buttonInfo.length() > 10) {
            StringBuilder info = new StringBuilder();
            info.append(configInfo.buttonInfo.substring(0, 10)).append("...");
            gotoButton.setText(info);
        } else {
            gotoButton.setText(configInfo.buttonInfo);
        }
        AppMethodBeat.o(518827);
    }

    /**
     * Both buttons end by dismissing only when the activity is alive and the dialog is showing;
     * any other id does nothing.
     */
    @Override
    public void onClick(View v) {
        AppMethodBeat.i(518828);
        int id = v.getId();
        if (id == R.id.iv_close_config_dialog) {
            // Click tracking needs a page tag and close tracking needs a positive popupCode;
            // onClose is called before the dialog is dismissed.
            if (!TextUtils.isEmpty(pageTag)) {
                EventTracker.trackClick(pageTag, "newGuide_shutBtn");
            }
            if (configInfo != null && configInfo.popupCode > 0) {
                DialogTracker.trackDialogClose(configInfo.popupCode, 1);
            }
            if (listener != null) {
                listener.onClose();
            }
            if (ActivationUtils.ActivationChecker.isActivityAlive(context)) {
                if (isShowing()) {
                    dismiss();
                }
            }

        } else if (id == R.id.tv_goto_truck_setting) {
            // The URL goes to the listener only when it is non-empty, but the dialog dismisses
            // whether or not it was sent.
            if (configInfo != null && !TextUtils.isEmpty(configInfo.buttonUrl)) {
                if (listener != null) {
                    listener.onGotoUrl(configInfo.buttonUrl);
                }
            }
            if (ActivationUtils.ActivationChecker.isActivityAlive(context)) {
                if (isShowing()) {
                    dismiss();
                }
            }

        }
        AppMethodBeat.o(518828);
    }

    /**
     * The page view is recorded before the activity check, so it is counted even when the dialog
     * is then not shown.
     */
    @Override
    public void show() {
        AppMethodBeat.i(518829);
        if (configInfo != null && configInfo.popupCode > 0) {
            DialogTracker.trackDialogPv(configInfo.popupCode);
        }
        if (ActivationUtils.ActivationChecker.isActivityAlive(context)) {
            super.show();
        }
        AppMethodBeat.o(518829);
    }

    /**
     * Callbacks for the close icon and the button; onGotoUrl receives configInfo.buttonUrl.
     */
    public interface ConfigDialogListener {
        void onClose();

        void onGotoUrl(String url);
    }
}
