/*
 * Removes a popup view from its parent after an exit animation plays on its content view.
 * dismissWithAnimation sets dismissing so repeat calls are ignored while the animation runs, then
 * starts the animation, whose end posts removePopup to the parent. removePopup may also be called
 * directly; it removes the view, clears both flags and notifies dismissListener with this popup
 * when the listener is non-null.
 */
package com.lorvonix.lib.ui.pickerview.d;

import android.view.ViewGroup;
import android.view.animation.Animation;

import com.lorvonix.lib.ui.pickerview.b.OnSelectListener;

public class AnimatedPopup {

    protected ViewGroup contentView;
    private ViewGroup parentLayout;
    private ViewGroup popupView;
    private Animation exitAnimation;
    private boolean dismissing;

    private boolean shown;

    //隐藏弹窗时回调
    private OnSelectListener dismissListener;

    /**
     * The popup view is a child of parentLayout, contentView the part that plays exitAnimation.
     */
    public AnimatedPopup(ViewGroup parentLayout, ViewGroup popupView, ViewGroup contentView, Animation exitAnimation) {
        this.parentLayout = parentLayout;
        this.popupView = popupView;
        this.contentView = contentView;
        this.exitAnimation = exitAnimation;
    }

    /**
     * 以动画方式隐藏此弹窗。
     */
    public void dismissWithAnimation() {

        if (dismissing) {
            return;
        }

        dismissing = true;

        // The listener is set on each dismissal, replacing any earlier listener on the same
        // Animation object.
        exitAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // 动画结束后通过post移除弹窗
                parentLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        removePopup();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        contentView.startAnimation(exitAnimation);

    }

    /**
     * 移除弹窗。
     */
    public void removePopup() {
        parentLayout.removeView(popupView);

        shown = false;
        // Clearing this lets a later dismissWithAnimation run again.
        dismissing = false;
        if (dismissListener != null)
            dismissListener.onSelect(this);
    }
}
