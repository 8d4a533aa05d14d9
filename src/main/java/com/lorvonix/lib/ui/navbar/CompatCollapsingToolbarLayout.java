/*
 * Clears the material collapsing toolbar layout's private lastInsets field by reflection before
 * its first layout. The clearing happens only above API 20 and when the window's system UI
 * visibility has every bit of 0x500 set. insetsFixed is set either way, so later layouts skip the
 * check and go straight to the parent's layout.
 */
package com.lorvonix.lib.ui.navbar;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.lang.reflect.Field;

/**
 * 修复CollapsingToolbarLayout在状态栏透明时的处理
 *
 */
public class CompatCollapsingToolbarLayout extends CollapsingToolbarLayout {

    public CompatCollapsingToolbarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompatCollapsingToolbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private boolean insetsFixed;

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        // 在SDK>20并且状态栏透明时，通过反射把父类的lastInsets属性设置为null。
        // 只在第一次布局时处理一次。
        if (!insetsFixed) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH
                    && (getWindowSystemUiVisibility() & 0x500) == 0x500) {
                try {
                    // A missing field or a failed access is caught and printed, and layout
                    // continues normally.
                    Field f = CollapsingToolbarLayout.class.getDeclaredField("lastInsets");
                    f.setAccessible(true);
                    f.set(this, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            insetsFixed = true;
        }

        super.onLayout(changed, l, t, r, b);
    }

}
