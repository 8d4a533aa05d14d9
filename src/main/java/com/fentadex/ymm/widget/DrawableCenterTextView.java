/*
 * Centres a TextView's text together with a single left or right compound drawable by shifting the
 * canvas before the normal draw. onDraw adds the text width, the drawable's intrinsic width and
 * the drawable padding, pins that group to one side with gravity and then moves it by half of the
 * leftover width.
 */
package com.fentadex.ymm.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 带drawable时居中
 */
public class DrawableCenterTextView extends AppCompatTextView {
    public DrawableCenterTextView(Context context) {
        super(context);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables(); //获取四个位置的图片，没有就是null
        if (drawables != null) {
            Drawable drawableLeft = drawables[0];
            Drawable drawableRight = drawables[2];
            // With drawables on both sides the text is drawn without any shift.
            if (drawableLeft != null && drawableRight != null) {
                super.onDraw(canvas);
                return;
            }
            if (drawableLeft != null) {//左边有图片
                setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);//居左排列
                // measureText takes the whole text as one line, so wrapped text is measured
                // unwrapped.
                float textWidth = getPaint().measureText(getText().toString()); //得到内部字段的长度
                int drawablePadding = getCompoundDrawablePadding();//图片跟内部字段的距离，这个要考虑
                float contentWidth = textWidth
                        + drawableLeft.getIntrinsicWidth()
                        + drawablePadding;//这个是整个内容的实际宽度
                float offsetToLeft = getWidth() - getPaddingLeft() - getPaddingRight() - contentWidth;//计算剩余的空白宽度
                if (offsetToLeft < 0) {
                    offsetToLeft = 0;
                }
                // Example: width 300 with no padding, text 100, icon 24 and drawable padding 8
                // give content 132 and leftover 168, so the group moves 84 right and spans 84 to
                // 216.
                canvas.translate(offsetToLeft / 2, 0);//画布右移
            } else if (drawableRight != null) {//右边有图片
                float textWidth = getPaint().measureText(getText().toString()); //得到内部字段的长度
                int drawablePadding = getCompoundDrawablePadding();//图片跟内部字段的距离，这个要考虑
                float contentWidth = textWidth
                        + drawableRight.getIntrinsicWidth()
                        + drawablePadding;//这个是整个内容的实际宽度
                float offsetToRight = getWidth() - getPaddingLeft() - getPaddingRight() - contentWidth;//计算剩余的空白宽度
                boolean rightOnly = true;
                if (offsetToRight < 0) {//边界：说明内容比控件还要宽
                    rightOnly = false;
                    offsetToRight = 0;
                }
                // When the content is wider than the space, the group is left-aligned and not
                // shifted.
                if (rightOnly) {
                    setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);//居右排列
                } else {
                    setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                }
                // Mirrors the left case: the group sits at the right edge and moves back by half
                // the leftover.
                canvas.translate(-offsetToRight / 2, 0);//画布左移
            }
        }
        super.onDraw(canvas);
    }
}
