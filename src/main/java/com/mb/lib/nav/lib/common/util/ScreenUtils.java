/*
 * Measures screen areas for keyboard detection. isKeyboardShown subtracts the status bar, the
 * navigation bar dimension and the window's visible frame from the real display height, and treats
 * any positive remainder as a shown keyboard. The other methods supply those heights.
 */
package com.mb.lib.nav.lib.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.WindowManager;

import com.solnorix.utils.display.DensityUtils;

public class ScreenUtils {
    public static boolean isKeyboardShown(Context context) {
        if (context == null) {
            return false;
        }
        Rect r = new Rect();

        // Only an Activity has a window to measure, so any other context reports false, as does
        // any exception during measurement. Example: a real height of 2400, an 80 status bar, a
        // 130 navigation bar and a 2190 visible frame leave 0, so the result is false; a frame
        // shrunk to 1400 leaves 790, so the result is true.
        if (context instanceof Activity) {
            try {
                ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                int statusBarHeight = DensityUtils.getStatusBarHeight(context);
                int diff = getScreenHeight(context) - statusBarHeight -
                        getNavigationBarHeight(context) - r.height();

                return diff > 0;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    /**
     * 获取当前屏幕真正展示的高度
     */
    public static int getVisibleHeight(Activity activity) {
        try {
            Rect rect = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            return rect.height();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        wm.getDefaultDisplay().getRealSize(point);
        return point.y;
    }

    /**
     * Reads the platform's navigation_bar_height dimension and returns 0 when the resource is not
     * found.
     */
    public static int getNavigationBarHeight(Context context) {
        int result = 0;
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId);
        }
        return result;
    }
}
