/*
 * A horizontal row showing a key label, a value and an optional right-hand icon, inflated from a
 * layout and configured from XML attributes in the constructor. Setters then change the text,
 * colors, width and line limits of the key and value views.
 */
package com.lorvonix.lib.commonbusiness.ymmbase.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amh.lib.base.res.R;

public class YMMKeyValueLayout extends LinearLayout {

    private TextView keyView;
    private TextView valueView;
    private ImageView rightIcon;

    public YMMKeyValueLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.layout_keyvalue, this);
        setOrientation(LinearLayout.HORIZONTAL);
        keyView = (TextView) findViewById(R.id.tv_key);
        valueView = (TextView) findViewById(R.id.tv_value);
        rightIcon = (ImageView) findViewById(R.id.iv_right);
        TypedArray typedArray = context.getResources().obtainAttributes(attrs, R.styleable.YMMKeyValueLayout);
        String key = typedArray.getString(R.styleable.YMMKeyValueLayout_keyText);
        String value = typedArray.getString(R.styleable.YMMKeyValueLayout_valueText);
        // Without the attributes, values use textColorPrimary and keys use textColorThirdary.
        int valueColor = typedArray.getColor(R.styleable.YMMKeyValueLayout_valueColor,
                context.getResources().getColor(R.color.textColorPrimary));
        int keyColor = typedArray.getColor(R.styleable.YMMKeyValueLayout_keyColor,
                context.getResources().getColor(R.color.textColorThirdary));
        // When false, the default, a white background is painted; true leaves the background
        // unset, for a parent that already paints one.
        boolean removeOverdraw = typedArray.getBoolean(R.styleable.YMMKeyValueLayout_removeOverdraw, false);
        if(!removeOverdraw){
            setBackgroundColor(Color.WHITE);
        }
        Drawable drawable = typedArray.getDrawable(R.styleable.YMMKeyValueLayout_iconRight);
        // The drawable is taken out before recycling, as the array may not be read afterwards.
        typedArray.recycle();
        keyView.setText(key);
        valueView.setTextColor(valueColor);
        keyView.setTextColor(keyColor);
        // Only a non-empty value replaces the layout's default text, whereas the key is set even
        // when null.
        if (!TextUtils.isEmpty(value)) {
            valueView.setText(value);
        }
        if (drawable != null) {
            rightIcon.setImageDrawable(drawable);
        } else {
            // Without an icon the view is GONE and takes no space; setRightIconClickListener does
            // not make it visible.
            rightIcon.setVisibility(GONE);
        }
    }

    public void setKey(CharSequence key) {
        keyView.setText(key);
    }

    public void setValue(CharSequence value) {
        valueView.setText(value);
    }

    public void setValueColor(int valueColor) {
        valueView.setTextColor(valueColor);
    }

    public void setRightIconClickListener(View.OnClickListener listener) {
        rightIcon.setOnClickListener(listener);
    }

    public void setKeyWidth(int width) {
        // -2 is WRAP_CONTENT; the new params replace any weight or margins the key had in the
        // layout.
        LayoutParams layoutParams = new LayoutParams(width, -2);
        keyView.setLayoutParams(layoutParams);
    }

    public int getKeyWidth() {
        // Returns 0 until the row has been measured.
        return keyView.getMeasuredWidth();
    }

    public void setValueMaxLine(int maxLine) {
        valueView.setMaxLines(maxLine);
    }

    public void setValueSingleLine(boolean singleLine) {
        valueView.setSingleLine(singleLine);
    }

    public void setValueGravity(int gravity) {
        valueView.setGravity(gravity);
    }
}
