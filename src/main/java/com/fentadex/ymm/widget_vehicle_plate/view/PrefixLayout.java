/*
 * Inflates a key panel and stacks it vertically. At construction it makes each tagged TextView or
 * ImageView leaf under its first child report its tag through the TagCallback when clicked.
 */
package com.fentadex.ymm.widget_vehicle_plate.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentadex.ymm.widget_vehicle_plate.R;
import com.fentadex.ymm.widget_vehicle_plate.callback.TagCallback;

/**
 * @Description 车牌前缀
 */
public class PrefixLayout extends LinearLayout {

    private TagCallback clickListener;

    public PrefixLayout(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.widget_input_truck_plate_prefix_layout, this);
        setOrientation(VERTICAL);
        // Only the subtree of the first child is walked, and only once, so keys added later get no
        // listener.
        attachClickListeners(getChildAt(0));
    }

    public void setOnClickBack(TagCallback callback) {
        // Read on every click, so it may be set after construction; with null, clicks are ignored.
        this.clickListener = callback;
    }

    private void attachClickListeners(View view) {
        // If the first child is a single leaf rather than a group, nothing gets a listener; groups
        // themselves never get one, only leaves.
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);
                if (child instanceof ViewGroup) {
                    attachClickListeners(child);
                } else {
                    setTextOrImageOnClickListener(child);
                }
            }
        }
    }

    private void setTextOrImageOnClickListener(View child) {
        if (child instanceof TextView || child instanceof ImageView) {
            // Untagged views get no listener, since the tag is what gets reported.
            if (child.getTag() != null) {
                child.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickListener != null) {
                            clickListener.onTagClick(v.getTag().toString());
                        }
                    }
                });
            }
        }
    }
}
