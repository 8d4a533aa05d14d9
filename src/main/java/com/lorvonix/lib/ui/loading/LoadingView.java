/*
 * A FrameLayout with just the inflation constructor, so it is built from layout XML with its
 * attributes passed on to the frame.
 */
package com.lorvonix.lib.ui.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The loading view that tells its LoadingTarget when it is shown or hidden.
 */
public class LoadingView extends FrameLayout {

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
