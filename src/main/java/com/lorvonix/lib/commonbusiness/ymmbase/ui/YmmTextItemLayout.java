/*
 * Shows a single row of three text views (key, value and operate label) plus an optional bottom
 * divider, all inflated from one layout into this FrameLayout. The XML constructor reads texts,
 * colors and a divider mode from the view's attributes and applies them once. After that, the
 * setters replace texts, click listeners and the divider mode at runtime. The divider modes are
 * the three LINE_ constants, which are shared by the attribute and by setBottomLineMargin.
 */
package com.lorvonix.lib.commonbusiness.ymmbase.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.amh.lib.base.res.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class YmmTextItemLayout extends FrameLayout {
    /**
     * Divider modes: none hides the line, full shows it edge to edge, and margin shows it indented
     * 45 pixels from the left. Any other value is treated as none.
     */
    public final static int LINE_NONE = 0;
    public final static int LINE_FULL = 1;
    public final static int LINE_MARGIN = 2;

    private TextView keyTextView;
    private TextView valueTextView;
    private TextView operateTextView;
    private View bottomLineView;

    public YmmTextItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(503880);
        // Children are inflated directly under this view, so the findViewById calls below must
        // come after it.
        inflate(context, R.layout.layout_text_item, this);
        keyTextView = findViewById(R.id.tv_key);
        valueTextView = findViewById(R.id.tv_value);
        operateTextView = findViewById(R.id.tv_operate);
        bottomLineView = findViewById(R.id.line_bottom);

        // Attributes absent from the XML give null texts and fall back to the default colors, and
        // the bottom line defaults to LINE_NONE.
        TypedArray typedArray = context.getResources().obtainAttributes(attrs, R.styleable.YmmTextItemLayout);
        String keyText = typedArray.getString(R.styleable.YmmTextItemLayout_ymmTextItemKeyText);
        String valueText = typedArray.getString(R.styleable.YmmTextItemLayout_ymmTextItemValueText);
        String operateText = typedArray.getString(R.styleable.YmmTextItemLayout_ymmTextItemOperateText);
        int keyTextColor = typedArray.getColor(R.styleable.YmmTextItemLayout_ymmTextItemKeyColor, ContextCompat.getColor(context, R.color.text_333333));
        int valueTextColor = typedArray.getColor(R.styleable.YmmTextItemLayout_ymmTextItemValueColor, ContextCompat.getColor(context, R.color.text_666666));
        int operateTextColor = typedArray.getColor(R.styleable.YmmTextItemLayout_ymmTextItemOperateColor, ContextCompat.getColor(context, R.color.text_666666));
        int lineType = typedArray.getInt(R.styleable.YmmTextItemLayout_ymmTextItemBottomLine, LINE_NONE);

        keyTextView.setText(keyText);
        valueTextView.setText(valueText);
        operateTextView.setText(operateText);
        keyTextView.setTextColor(keyTextColor);
        valueTextView.setTextColor(valueTextColor);
        operateTextView.setTextColor(operateTextColor);

        switch (lineType) {
            case LINE_FULL:
                bottomLineView.setVisibility(VISIBLE);
                break;
            case LINE_MARGIN:
                bottomLineView.setVisibility(VISIBLE);
                // The cast expects the divider to carry FrameLayout parameters. The margin is set
                // in raw pixels, not scaled by screen density.
                LayoutParams lp = (LayoutParams) bottomLineView.getLayoutParams();
                lp.leftMargin = 45;
                bottomLineView.setLayoutParams(lp);
                break;
            case LINE_NONE:
            default:
                bottomLineView.setVisibility(GONE);
                break;
        }

        // Released only after every value has been read from it, and it must not be read again
        // afterwards.
        typedArray.recycle();
        AppMethodBeat.o(503880);
    }

    public void setKeyText(String key) {
        AppMethodBeat.i(503881);
        keyTextView.setText(key);
        AppMethodBeat.o(503881);
    }

    public void setValueText(String value) {
        AppMethodBeat.i(503882);
        valueTextView.setText(value);
        AppMethodBeat.o(503882);
    }

    public void setOperateText(String operate) {
        AppMethodBeat.i(503883);
        operateTextView.setText(operate);
        AppMethodBeat.o(503883);
    }

    /**
     * Unlike the constructor, LINE_FULL resets the left margin to 0 here, so a row first shown
     * with LINE_MARGIN can return to a full-width line. LINE_NONE only hides the line and leaves
     * the margin as it was.
     */
    public void setBottomLineMargin(int lineType) {
        AppMethodBeat.i(503884);
        LayoutParams lp = (LayoutParams) bottomLineView.getLayoutParams();
        switch (lineType) {
            case LINE_FULL:
                bottomLineView.setVisibility(VISIBLE);
                lp.leftMargin = 0;
                bottomLineView.setLayoutParams(lp);
                break;
            case LINE_MARGIN:
                bottomLineView.setVisibility(VISIBLE);
                lp.leftMargin = 45;
                bottomLineView.setLayoutParams(lp);
                break;
            case LINE_NONE:
            default:
                bottomLineView.setVisibility(GONE);
                break;
        }
        AppMethodBeat.o(503884);
    }

    /**
     * Registering a listener also makes the operate view clickable.
     */
    public void setOperateListener(OnClickListener onClickListener) {
        AppMethodBeat.i(503885);
        operateTextView.setOnClickListener(onClickListener);
        AppMethodBeat.o(503885);
    }

    /**
     * Registering a listener also makes the value view clickable.
     */
    public void setValueListener(OnClickListener onClickListener) {
        AppMethodBeat.i(503886);
        valueTextView.setOnClickListener(onClickListener);
        AppMethodBeat.o(503886);
    }
}
