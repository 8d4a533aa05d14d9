/*
 * A form row with a key label, an EditText, an optional right icon and a bottom divider,
 * configured from XML attributes in the constructor through the same public setters used later.
 * Input passes through SpecialCharFilter and a length limit of 80 characters unless the attribute
 * sets another. Taps can be diverted from the EditText in two ways: setInputOnClickListener makes
 * the inner container intercept touches, and setOnClickListener on the row makes this layout
 * intercept them itself.
 */
package com.lorvonix.lib.commonbusiness.ymmbase.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.amh.lib.base.res.R;
import com.lorvonix.lib.commonbusiness.ymmbase.util.SpecialCharFilter;
import com.solnorix.utils.display.DensityUtils;

public class YmmInputItemLayout extends FrameLayout {

    /**
     * Child views are package-private and bound once in the constructor.
     */
    TextView keyView;

    public void setInputKey(CharSequence key) {
        keyView.setText(key);
    }

    public void setInputValue(CharSequence value) {
        editText.setText(value);
    }

    EditText editText;
    ImageView rightIcon;
    View bottomLine;
    InterceptLinearLayout editContainer;
    private boolean clickIntercept = false;

    public YmmInputItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.layout_input_item, this);
        keyView = (TextView) findViewById(R.id.tv_key);
        editText = (EditText) findViewById(R.id.et_value);
        bottomLine = findViewById(R.id.v_bottom_line);
        // Overwritten by setMaxLength below, which installs this filter again together with the
        // length limit.
        editText.setFilters(new InputFilter[]{new SpecialCharFilter()});

        rightIcon = (ImageView) findViewById(R.id.right_icon);
        editContainer = (InterceptLinearLayout) findViewById(R.id.edit_container);

        TypedArray typedArray = context.getResources().obtainAttributes(attrs, R.styleable.YmmInputItemLayout);
        String inputKey = typedArray.getString(R.styleable.YmmInputItemLayout_inputKey);
        String inputHint = typedArray.getString(R.styleable.YmmInputItemLayout_inputHint);
        int inputValueColor = typedArray.getColor(R.styleable.YmmInputItemLayout_inputValueColor,
                ContextCompat.getColor(context, R.color.textColorPrimary));
        // Without the attribute the divider is hidden.
        int bottomLineStyle = typedArray.getInt(R.styleable.YmmInputItemLayout_inputBottomLine, BOTTOM_LINE_GONE);
        int inputMaxLength = typedArray.getInt(R.styleable.YmmInputItemLayout_inputMaxLength, MAX_LENGTH_DEFAULT);
        String inputValue = typedArray.getString(R.styleable.YmmInputItemLayout_inputValue);
        setInputKey(inputKey);
        setInputHint(inputHint);
        // An empty inputValue leaves the EditText's text from the layout untouched.
        if (!TextUtils.isEmpty(inputValue)) {
            setInputValue(inputValue);
        }
        setInputValueColor(inputValueColor);
        setBottomLineStyle(bottomLineStyle);
        setMaxLength(inputMaxLength);

        typedArray.recycle();
    }

    public void setInputHint(String hint) {
        editText.setHint(hint);
    }

    private static final int MAX_LENGTH_DEFAULT = 80;

    public void setInputValueColor(int color) {
        editText.setTextColor(color);
    }

    /**
     * setFilters replaces the whole array, so SpecialCharFilter is added again here and any
     * filters set elsewhere through getEditText are dropped.
     */
    public void setMaxLength(int maxLength) {
        InputFilter filters[] = new InputFilter[]{
                new InputFilter.LengthFilter(maxLength),
                new SpecialCharFilter()};
        editText.setFilters(filters);
    }

    /**
     * Values of the inputBottomLine attribute.
     */
    private static final int BOTTOM_LINE_GONE = 0;
    private static final int BOTTOM_LINE_NORMAL = 1;
    private static final int BOTTOM_LINE_SHORT = 2;

    public void setRightIcon(int resId) {
        // Makes the icon visible, which setRightIconVisibility can undo.
        rightIcon.setVisibility(VISIBLE);
        rightIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), resId));
    }

    public void setRightIconOnClickListener(OnClickListener onClickListener) {
        rightIcon.setOnClickListener(onClickListener);
    }

    public void setRightIconVisibility(int visibility) {
        rightIcon.setVisibility(visibility);
    }

    public int getRightIconVisibility() {
        return rightIcon.getVisibility();
    }

    public void setBottomLineStyle(int bottomLineStyle) {
        // Unknown values fall into the GONE branch through default.
        switch (bottomLineStyle) {
            case BOTTOM_LINE_GONE:
            default:
                bottomLine.setVisibility(GONE);
                break;
            case BOTTOM_LINE_NORMAL:
                bottomLine.setVisibility(VISIBLE);
                break;
            // The short divider is indented 15dp on the left and flush on the right; NORMAL does
            // not reset these margins, so switching from SHORT to NORMAL keeps the indent.
            case BOTTOM_LINE_SHORT:
                bottomLine.setVisibility(VISIBLE);
                // The cast to FrameLayout.LayoutParams requires the divider's params to be of that
                // type.
                LayoutParams layoutParams = (LayoutParams) bottomLine.getLayoutParams();
                layoutParams.leftMargin = DensityUtils.dip2px(getContext(), 15);
                layoutParams.rightMargin = 0;
                bottomLine.setLayoutParams(layoutParams);
                break;
        }
    }

    public EditText getEditText() {
        return editText;
    }

    public void setInputType(int inputType) {
        editText.setInputType(inputType);
    }

    public String getInput() {
        return editText.getText().toString();
    }


    /**
     * A non-null listener makes the container take taps so the EditText does not get them and the
     * listener runs instead; passing null later clears the listener but leaves interception on.
     */
    public void setInputOnClickListener(View.OnClickListener clickListener) {
        editContainer.setOnClickListener(clickListener);
        if (clickListener != null) {
            editContainer.setIntercept(true);
        }
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        super.setOnClickListener(l);
        // Interception follows the listener: on while one is set, off once cleared with null.
        clickIntercept = l != null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When on, every gesture goes to this row's own click handling instead of any child,
        // including the EditText and the right icon.
        return clickIntercept || super.onInterceptTouchEvent(ev);
    }
}
