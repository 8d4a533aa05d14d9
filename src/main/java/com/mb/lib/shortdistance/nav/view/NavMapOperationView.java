/*
 * A compound button that inflates an icon-and-title layout into itself. When built from XML, it
 * fills both from the icon_textview attributes iconSrc and textSrc. Later setters change the
 * title, its color or the icon, and background changes go to the inner layout instead of this
 * view.
 */
package com.mb.lib.shortdistance.nav.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mb.lib.shortdistance.nav.R;

/**
 * Description: Navigation map operation button with an icon and a title
 */

public class NavMapOperationView extends LinearLayout {
    private ImageView iconView;
    private TextView titleView;
    private RelativeLayout operationLayout;

    public NavMapOperationView(Context context, AttributeSet attrs) {
        // The two-argument constructor passes CustomizeStyle as the default style resource. It
        // supplies values for attributes that the XML and theme leave unset.
        super(context, attrs, 0, R.style.CustomizeStyle);
        initView(context, attrs);
    }

    public NavMapOperationView(Context context, AttributeSet attrs,
                               int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        // Inflating with this as root attaches the layout as a child and returns this view, so the
        // lookups search this view's children.
        View view = mInflater.inflate(R.layout.view_short_nav_operation_btn, this);

        iconView = (ImageView) view.findViewById(R.id.iv_operation);
        titleView = (TextView) view.findViewById(R.id.tv_operation);
        operationLayout = (RelativeLayout) view
                .findViewById(R.id.rl_operation);

        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.icon_textview);
        // A missing iconSrc gives resource id 0, and a missing textSrc gives a null title.
        int iconResourceId = typedArray.getResourceId(
                R.styleable.icon_textview_iconSrc, 0);
        String title = typedArray.getString(R.styleable.icon_textview_textSrc);

        iconView.setImageResource(iconResourceId);
        titleView.setText(title);
    }

    public void setIconTitle(String title) {
        titleView.setText(title);
    }

    public void setIconTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public void setIcon(int resId) {
        iconView.setImageResource(resId);
    }

    public ImageView getIcon() {
        return iconView;
    }

    @Override
    public void setBackgroundResource(int resId) {
        operationLayout.setBackgroundResource(resId);
    }
}
