/*
 * Builds a two-view title bar in code with no layout file: a square left button and a title of the
 * same height, whose icon, click action, text and colour are set later through the setters.
 */
package com.solnorix.phantom.plugin.amap.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solnorix.utils.display.DensityUtils;

/**
 * 页面标题栏：左侧按钮和居中标题
 */
public class CommonTitleBar extends RelativeLayout {

    private final ImageView leftButton;
    private final TextView titleView;

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 44dp is converted to pixels once and used for both sides of the button and the title's
        // height; at density 3 that is 132px.
        int size = DensityUtils.dip2px(context, 44);
        leftButton = new ImageView(context);
        leftButton.setScaleType(ImageView.ScaleType.CENTER);
        // No rule is added, so the button sits at the bar's top-left corner.
        addView(leftButton, new LayoutParams(size, size));
        titleView = new TextView(context);
        // The single-argument setTextSize takes sp, so the title scales with the user's font size.
        titleView.setTextSize(17);
        titleView.setGravity(Gravity.CENTER);
        // The title wraps its width and gets the shared height, so CENTER_IN_PARENT centres it in
        // the whole bar rather than in the space right of the button.
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, size);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleView, titleParams);
    }

    public void setLeftButton(int iconResId, View.OnClickListener listener) {
        leftButton.setImageResource(iconResId);
        leftButton.setOnClickListener(listener);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitleTextColor(int color) {
        titleView.setTextColor(color);
    }
}
