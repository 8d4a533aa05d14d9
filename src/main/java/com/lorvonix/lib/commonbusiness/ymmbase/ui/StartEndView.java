/*
 * Renders an origin and a destination in one bold TextView as "start  →  end". start only stores
 * the first part, while end stores the second and rebuilds the text, so start must be called
 * before end for both to show; start alone changes nothing on screen.
 */
package com.lorvonix.lib.commonbusiness.ymmbase.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.amh.lib.base.res.R;

public class StartEndView extends AppCompatTextView {


    private CharSequence startText = "起始地";
    private CharSequence endText = "目的地";


    public StartEndView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = getResources().obtainAttributes(attrs, R.styleable.StartEndView);
        // -1 marks the attribute as unset, which falls back to 20sp through the unit-less
        // setTextSize.
        int txtSize = typedArray.getDimensionPixelSize(R.styleable.StartEndView_txtSize, -1);
        boolean txtBold = typedArray.getBoolean(R.styleable.StartEndView_txtBold, true);
        if (txtSize == -1) {
            setTextSize(20);
        } else {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, txtSize);
        }
        getPaint().setFakeBoldText(txtBold);
        typedArray.recycle();
        // Sets the bold typeface whatever txtBold says; normalStyle is the way to undo it.
        setTypeface(getTypeface(), Typeface.BOLD);
        setTextColor(ContextCompat.getColor(context, R.color.textColorPrimary));
    }

    public void normalStyle() {
        setTypeface(getTypeface(), Typeface.NORMAL);
    }

    public StartEndView start(CharSequence start) {
        // Null or empty input is replaced by the unknow_place string resource.
        if (!TextUtils.isEmpty(start)) {
            this.startText = start;
        } else {
            this.startText = getContext().getString(R.string.unknow_place);
        }
        return this;
    }

    public StartEndView end(CharSequence end) {
        if (!TextUtils.isEmpty(end)) {
            this.endText = end;
        } else {
            this.endText = getContext().getString(R.string.unknow_place);
        }
        refreshText();
        return this;
    }

    /**
     * Both legacy getters return this view, since start and end share one TextView.
     */
    @Deprecated
    public TextView getStartView() {
        return this;
    }

    private void refreshText() {
        // Puts two spaces on each side of the arrow: "A" and "B" become "A  →  B".
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(startText);
        spannableStringBuilder.append(" ");
        spannableStringBuilder.append(" → ");
        spannableStringBuilder.append(" ");
        spannableStringBuilder.append(endText);
        setText(spannableStringBuilder);
    }

    @Deprecated
    public TextView getEndView() {
        return this;
    }
}
