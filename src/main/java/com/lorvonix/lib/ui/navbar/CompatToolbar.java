/*
 * Grows the toolbar by the system status bar height on its first layout and pads its top by that
 * amount, so its content sits below the bar. This applies only on API 19 and up when the window's
 * system UI visibility has every bit of 0x500 set; statusBarPadded is set either way, so it runs
 * once.
 */
package com.lorvonix.lib.ui.navbar;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

/**
 * 重写父类的onLayout方法，目的是使status_bar_height自动加入到状态栏下面，达到与沉浸式统一的效果。
 *
 */
public class CompatToolbar extends Toolbar {

    public CompatToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.toolbarStyle);
    }

    public CompatToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private boolean statusBarPadded;

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        if (!statusBarPadded) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                    && (getWindowSystemUiVisibility() & 0x500) == 0x500) {

                int h = getStatusBarHeight();

                // 把状态栏高度加到自身高度上，并作为顶部内边距
                getLayoutParams().height = getHeight() + h;
                // Example: a 56 px toolbar with a 24 px bar is set to 80 px tall with 24 px top
                // padding; side and bottom padding become 0.
                setPadding(0, h, 0, 0);
            }
            statusBarPadded = true;
        }
    }

    private int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        // Looks up the platform's status_bar_height dimen by name; an id of 0 means not found, and
        // 0 is returned.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen","android");
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }
}
