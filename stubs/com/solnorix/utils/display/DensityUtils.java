/* Stand-in for the host's density and screen helper: see the class comment. */
package com.solnorix.utils.display;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;

import com.solnorix.utils.AppContext;

/**
 * Stand-in for the host's density and screen helper (com.solnorix.utils.display.DensityUtils and
 * the other density/screen helper names pointed here): converts dp to px with the display metrics
 * of the given context (px = dp * density, rounded half up), and reads the screen size and the
 * status bar height from them. The forms without a context use the context held by AppContext, or
 * the system resources while none is held.
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    public static int dip2px(Context context, float dp) {
        return toPx(context, dp);
    }

    public static int dip2px(Context context, int dp) {
        return toPx(context, dp);
    }

    public static int dp2px(Context context, float dp) {
        return toPx(context, dp);
    }

    public static int dp2px(Context context, int dp) {
        return toPx(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return toPx(context, dp);
    }

    public static int dpToPx(Context context, int dp) {
        return toPx(context, dp);
    }

    public static int toPx(Context context, float dp) {
        return convert(metrics(context), dp);
    }

    /** Like a dimension pixel size: rounded, and at least 1 px for any positive size. */
    public static int dpToPxSize(Context context, float dp) {
        int px = convert(metrics(context), dp);
        return dp > 0 && px == 0 ? 1 : px;
    }

    public static int dp2px(float dp) {
        return convert(metrics(AppContext.getContext()), dp);
    }

    public static int dpToPx(float dp) {
        return convert(metrics(AppContext.getContext()), dp);
    }

    /** Width (x) and height (y) of the display in px. */
    public static Point getScreenSize(Context context) {
        DisplayMetrics metrics = metrics(context);
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    public static int getStatusBarHeight(Context context) {
        Resources resources = context != null ? context.getResources() : Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    private static int convert(DisplayMetrics metrics, float dp) {
        return (int) (dp * metrics.density + 0.5f);
    }

    private static DisplayMetrics metrics(Context context) {
        return context != null ? context.getResources().getDisplayMetrics()
                : Resources.getSystem().getDisplayMetrics();
    }
}
