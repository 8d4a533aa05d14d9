/*
 * An EditText that shows a clear icon in its right drawable slot and empties the text when the
 * icon area is tapped. It listens to its own focus and text changes: onFocusChange records focus
 * and sets the icon from the text length, onTextChanged updates the icon only while focused, and
 * onTouchEvent clears the text only while the icon is in the slot. Every text change is also
 * forwarded to an optional afterTextChanged listener.
 */
package com.fentadex.ymm.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * 带有清除按钮的EditText
 */

public class DeleteEditText extends AppCompatEditText implements TextWatcher, View.OnFocusChangeListener {

    private Drawable clearIcon;
    private OnAfterTextChangedListener afterTextChangedListener;
    private boolean focused;

    public DeleteEditText(Context context) {
        this(context, null);
    }

    public DeleteEditText(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, R.attr.editTextStyle);
    }

    public DeleteEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DeleteEditText);
        // Both sizes default to half the text size, so 48 px text gives a 24x24 icon.
        float maxWidth = typedArray.getDimension(R.styleable.DeleteEditText_deleteIconWidth,
                getTextSize() / 2);
        float maxHeight = typedArray.getDimension(R.styleable.DeleteEditText_deleteIconHeight,
                getTextSize() / 2);
        setupClearIcon(maxWidth, maxHeight);
        typedArray.recycle();
    }

    private void setupClearIcon(float maxWidth, float maxHeight) {
        // A right drawable set in the layout is reused as the clear icon; without one btn_delete
        // is loaded.
        clearIcon = getCompoundDrawables()[2];

        if (clearIcon == null) {
            clearIcon = ContextCompat.getDrawable(getContext(), R.drawable.btn_delete);
        }
        // Bounds are needed because setCompoundDrawables draws with the drawable's own bounds.
        clearIcon.setBounds(0, 0, (int) maxWidth, (int) maxHeight);
        // The view is its own focus listener; another OnFocusChangeListener set from outside
        // replaces this one, and the icon then stops following focus.
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }


    private void setClearIconVisible(boolean visible) {
        Drawable left = getCompoundDrawables()[0];
        Drawable top = getCompoundDrawables()[1];
        Drawable bottom = getCompoundDrawables()[3];

        // Only the right slot changes; the left, top and bottom drawables are kept.
        Drawable right = visible ? clearIcon : null;
        setCompoundDrawables(left, top, right, bottom);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (clearIcon != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                int x = (int) event.getX();
                int y = (int) event.getY();
                // The hit area is a fixed 120 px strip left of the right padding, not the icon's
                // width. It is only acted on while the icon is showing.
                boolean touchable = x > getWidth() - 120 - getPaddingRight() &&
                        x < getWidth() - getPaddingRight();
                boolean touchDelete = y > 0 && y < getHeight();

                // The identity check ignores taps while the icon is hidden. Example: width 600 and
                // right padding 20 give a hit range of x from 460 to 580.
                if (touchable && touchDelete && getCompoundDrawables()[2] == clearIcon) {
                    // Emptying the text while focused hides the icon through onTextChanged before
                    // focus is dropped.
                    setText("");
                    clearFocus();
                }
            }
        }
        // The event always reaches the base class, even after a hit.
        return super.onTouchEvent(event);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // While unfocused, text set in code leaves the icon as it is.
        if (focused) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (afterTextChangedListener != null) {
            // Runs for every edit, including the clear caused by a tap.
            afterTextChangedListener.afterTextChanged(s);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        focused = hasFocus;
        setClearIconVisible(getText().length() > 0);
    }


    public void setOnAfterTextChangedListener(OnAfterTextChangedListener afterTextChangedListener) {
        this.afterTextChangedListener = afterTextChangedListener;
    }

    public interface OnAfterTextChangedListener {
        void afterTextChanged(Editable s);
    }

}
