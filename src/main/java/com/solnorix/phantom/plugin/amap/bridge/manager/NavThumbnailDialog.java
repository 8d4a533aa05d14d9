/*
 * Shows a navigation floating view inside a full-screen, non-touch-modal dialog and lets the user
 * drag it around. Every touch the dialog receives is shifted by the window's on-screen offset and
 * re-dispatched to the Activity underneath. DraggableLayout moves the floating view with the
 * finger, keeps it within screen bounds, and on release animates it to the nearer left or right
 * edge. It tells navPresenter when each slide starts and ends. The floating view dismisses the
 * dialog through close(), and back press finishes the host Activity.
 */
package com.solnorix.phantom.plugin.amap.bridge.manager;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.mb.lib.shortdistance.nav.contract.NavFloatCloseCallback;
import com.mb.lib.shortdistance.nav.contract.NavFloatView;
import com.mb.lib.shortdistance.nav.view.NavBackgroundView;
import com.solnorix.phantom.plugin.amap.R;
import com.solnorix.utils.AppContext;
import com.solnorix.utils.display.DensityUtils;
import com.lorvonix.lib.log.statistics.Ymmlog;

public class NavThumbnailDialog extends Dialog implements NavFloatCloseCallback {
    private NavFloatView navPresenter;
    private Activity activity;
    private String orderId;
    private int bizType;

    /**
     * Y offset of the dialog window on screen. Zero means not yet measured; it is read from the
     * decor view on a touch.
     */
    private int screenOffsetY = 0;

    private int getScreenWidth() {
        // Reads the size of the display behind the dialog window's manager, so it needs the window
        // to exist.
        return getWindow().getWindowManager().getDefaultDisplay().getWidth();
    }

    private int getScreenHeight() {
        return getWindow().getWindowManager().getDefaultDisplay().getHeight();
    }

    public NavThumbnailDialog(Context context , String orderId,int bizType) {
        // Resources come from the plugin context, system services from the caller's context
        super(new ContextWrapper(AppContext.getAppContext()) {
            @Override
            public Object getSystemService(String name) {
                return context.getSystemService(name);
            }
        }, R.style.Plane_Dialog);
        // A non-Activity context fails this cast with ClassCastException. The Activity receives
        // forwarded touches and is finished on back press.
        this.activity = (Activity) context;
        this.orderId = orderId;
        this.bizType = bizType;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Ymmlog.i("NavFloatDialog","NavFloatDialog begin");
        // 主要应对点击dialog影响下面的view
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        NavBackgroundView navBackgroundView = new NavBackgroundView(AppContext.getAppContext());
        navPresenter = navBackgroundView;
        // A null or empty order id becomes "" before it reaches the floating view.
        if (TextUtils.isEmpty(orderId)) {
            orderId = "";
        }
        navBackgroundView.init(this, orderId, bizType);
        navBackgroundView.setActivity(activity);
        // The floating view is fixed at 166 x 230 dp, converted to pixels; DraggableLayout uses
        // these sizes for its start position.
        int width = DensityUtils.dip2px(getContext(), 166);
        int height = DensityUtils.dip2px(getContext(), 230);
        navBackgroundView.setLayoutParams(new FrameLayout.LayoutParams(width, height));

        // The layout fills the screen so the floating view can be translated anywhere within it.
        setContentView(new DraggableLayout(navBackgroundView,width,height), new FrameLayout.LayoutParams(getScreenWidth(), getScreenHeight()));
        setCanceledOnTouchOutside(false);
        Ymmlog.i("NavFloatDialog","NavFloatDialog end");
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Measured on demand; a window whose top sits at 0 keeps the value 0 and is measured again
        // on every touch.
        if(screenOffsetY == 0) {
            //获取window的View
            View decorView = getWindow().getDecorView();
            int[] location = new int[2];
            //获得window用户可见区域的左上角的y坐标
            decorView.getLocationOnScreen(location);
            screenOffsetY  = location[1];
        }
        boolean result = super.onTouchEvent(event);
        // Shift the event by the window's on-screen offset and forward it to the activity underneath
        event.setLocation(event.getX(), event.getY() + screenOffsetY);
        // The same MotionEvent, already shifted, goes to the Activity window's callback; the
        // dialog's own result is what gets returned.
        activity.getWindow().getCallback().dispatchTouchEvent(event);
        return result;
    }

    @Override
    public void onBackPressed() {
        // Back press closes the host Activity, not just the dialog.
        activity.finish();
    }

    @Override
    public void close() {
        // Called by the floating view; dismissal fires the listener the caller attached.
        dismiss();
    }

    private class DraggableLayout extends FrameLayout {

        private View content;

        /**
         * Finger position at ACTION_DOWN, in layout-local coordinates.
         */
        private float touchDownX = 0;

        private float touchDownY = 0;

        /**
         * Layout position at ACTION_DOWN, used on release to tell a drag from a tap.
         */
        private float originX;

        private float originY;

        public DraggableLayout(View childView,int width,int height) {
            super(childView.getContext());

            content = childView;
            addView(childView);

            // Clickable so the child consumes touch events
            childView.setClickable(true);

            // Starts at the right edge with the view's bottom at mid-screen. For example, a 1080 x
            // 2340 screen and a 498 x 690 view give a translation of (582, 480).
            setTranslationX(getScreenWidth() - width);
            setTranslationY(getScreenHeight() / 2.0f - height);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {

            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                touchDownX = ev.getX();
                touchDownY = ev.getY();
                originX = getX();
                originY = getY();
            } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
                // The layout follows the finger, so the local x minus touchDownX is the motion
                // since the last move, and that amount is added to the current position.
                moveHorizontal(ev);
                moveVertical(ev);
                Log.e("ZZZZZZ", ev.getX()+"---"+ev.getY());
            } else if (ev.getAction() == MotionEvent.ACTION_UP) {
                snapToEdge();
                // A move above 50 dp on either axis consumes the UP, so the child's click does not
                // fire; shorter moves pass through as a tap.
                if (Math.abs(getX() - originX) > DensityUtils.dip2px(getContext(), 50)||
                        Math.abs(getY() - originY) > DensityUtils.dip2px(getContext(), 50)) {
                    return true;
                }
            }

            return super.dispatchTouchEvent(ev);
        }

        private void moveHorizontal(MotionEvent motionEvent) {
            // Clamped to the screen width. For example, with a 1080 screen and a 498 view, 700
            // becomes 582, and a negative value becomes 0.
            float translationX = getX() + (motionEvent.getX() - touchDownX);
            if (translationX < 0) {
                translationX = 0;
            } else if (content.getWidth() + translationX > getScreenWidth()) {
                translationX = getScreenWidth() - content.getWidth();
            }
            setTranslationX(translationX);
        }

        private void moveVertical(MotionEvent motionEvent) {
            // Clamped the same way against the screen height.
            float translationY = getY() + (motionEvent.getY() - touchDownY);
            if (translationY < 0) {
                translationY = 0;
            } else if (content.getHeight() + translationY > getScreenHeight()) {
                translationY = getScreenHeight() - content.getHeight();
            }
            setTranslationY(translationY);
        }

        private void snapToEdge() {
            // Compares against the middle of the travel range: with a maximum of 582, any
            // translation below 291 slides left.
            if (getTranslationX() < (getScreenWidth() - content.getWidth()) / 2.0) {
                slideToLeft();
            } else {
                slideToRight();
            }
        }

        private void slideToLeft() {
            float translationX = getTranslationX();
            // Passes the direction and whether the view already sits at the target edge, then
            // animates over 300 ms.
            navPresenter.onSlideStart(true, translationX == 0);
            ObjectAnimator xTranslate = ObjectAnimator.ofFloat(this, "translationX", translationX,
                    0).setDuration(300);
            xTranslate.addListener(snapLeftListener);
            xTranslate.start();
        }

        private void slideToRight() {
            float translationX = getTranslationX();
            int maxTranslationX = getScreenWidth() - content.getWidth();
            // The right edge is the maximum translation, screen width minus view width.
            navPresenter.onSlideStart(false, translationX == maxTranslationX);
            ObjectAnimator xTranslate = ObjectAnimator.ofFloat(this, "translationX", translationX,
                    maxTranslationX).setDuration(300);
            xTranslate.addListener(snapRightListener);
            xTranslate.start();
        }

        private final AnimatorListenerAdapter snapLeftListener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Fires when the left slide animation ends, reporting the left edge to the
                // presenter.
                navPresenter.onSlideEnd(true);
            }
        };

        private final AnimatorListenerAdapter snapRightListener = new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Reports the right edge once its animation ends.
                navPresenter.onSlideEnd(false);
            }
        };

    }
}
