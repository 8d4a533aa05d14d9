/*
 * Builds a reusable list-row view. It inflates a fixed child layout into itself, and the
 * constructor then sets up the left icon, main text, right hint, right image, badge, switch and
 * bottom divider from XML attributes. After that, the public setters change the same child views
 * directly, so XML supplies only the starting state. The one piece of state shared between
 * construction and later calls is bottomLineLeftMargin, which carries the XML margin, or a
 * fallback, into setBottomLine.
 */
package com.lorvonix.lib.commonbusiness.ymmbase.ui;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import com.amh.lib.base.res.R;
import com.fentadex.ymm.widget.NumberBadger;
import com.solnorix.utils.display.DensityUtils;

public class YmmItemLayout extends FrameLayout {

    /**
     * Values of the ymmBottomLine attribute and of the setBottomLine argument: no divider, a
     * divider from edge to edge, or a divider indented from the left.
     */
    public static final int LINE_NONE = 0;
    public static final int LINE_FULL = 1;
    public static final int LINE_MARGIN = 2;

    private ImageView leftImage;
    private ImageView rightImage;
    private TextView itemText;
    private TextView rightHint;
    private NumberBadger rightBadge;
    private View bottomLine;
    /**
     * Left indent in pixels for LINE_MARGIN. The value -1 means it was not set in XML, and it is
     * replaced by 46 the first time the indented style is applied.
     */
    private int bottomLineLeftMargin;
    private SwitchCompat rightSwitch;

    public YmmItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The children must be inflated before the findViewById calls below can find them.
        inflate(context, R.layout.layout_ymm_item_layout, this);

        leftImage = findViewById(R.id.iv_left);
        rightImage = findViewById(R.id.iv_right);
        itemText = findViewById(R.id.tv_text);
        rightHint = findViewById(R.id.tv_right_hint);
        rightBadge = findViewById(R.id.num_badge);
        bottomLine = findViewById(R.id.bottomLine);
        rightSwitch = findViewById(R.id.sw_right);

        final Resources resources = context.getResources();
        final TypedArray typedArray = resources.obtainAttributes(attrs, R.styleable.YmmItemLayout);

        final float density = getResources().getDisplayMetrics().density;
        final int leftImageResId = typedArray.getResourceId(R.styleable.YmmItemLayout_ymmLeftImage, -1);
        final int rightImageResId = typedArray.getResourceId(R.styleable.YmmItemLayout_ymmRightImage, -1);
        final String content = typedArray.getString(R.styleable.YmmItemLayout_ymmItemText);
        // getDimension returns pixels, and dividing by density turns that back into a dp number
        // for setTextSize, which reads a bare float as sp. For example, the 16dp default at
        // density 3 gives 48px, then 16.
        final float contentSize = typedArray.getDimension(R.styleable.YmmItemLayout_ymmItemTextSize, 16 * density) / density;
        final int contentColor = typedArray.getColor(R.styleable.YmmItemLayout_ymmItemTextColor,
                ContextCompat.getColor(context, R.color.textColorPrimary));
        final String hint = typedArray.getString(R.styleable.YmmItemLayout_ymmRightHint);
        final float hintSize = typedArray.getDimension(R.styleable.YmmItemLayout_ymmRightHintTextSize, 14 * density) / density;
        final int hintColor = typedArray.getColor(R.styleable.YmmItemLayout_ymmRightHintTextColor,
                ContextCompat.getColor(context, R.color.textColorThirdary));
        final int lineType = typedArray.getInt(R.styleable.YmmItemLayout_ymmBottomLine, LINE_NONE);
        // Codes handled below: 1 visible (the default), 0 gone, 2 invisible.
        final int rightImageVisible = typedArray.getInt(R.styleable.YmmItemLayout_ymmRightImageVisibility, 1);
        bottomLineLeftMargin = typedArray.getDimensionPixelSize(R.styleable.YmmItemLayout_ymmBottomLineLeftMargin, -1);
        final int rightSwitchVisibility = typedArray.getInt(R.styleable.YmmItemLayout_ymmRightSwitchVisibility, 0);//默认不显示

        // Every attribute is copied into a local first, because the TypedArray must not be read
        // after recycle.
        typedArray.recycle();
        // The left icon keeps its layout-defined visibility unless a resource is given.
        if (leftImageResId != -1) {
            leftImage.setImageResource(leftImageResId);
            leftImage.setVisibility(View.VISIBLE);
        }
        if (rightImageResId != -1) {
            rightImage.setImageResource(rightImageResId);
        }
        // Size and color are applied only together with the text, so setting them in XML without
        // ymmItemText changes nothing.
        if (!TextUtils.isEmpty(content)) {
            itemText.setText(content);
            itemText.setTextSize(contentSize);
            itemText.setTextColor(contentColor);
        }
        // The hint view becomes visible only when hint text exists.
        if (!TextUtils.isEmpty(hint)) {
            rightHint.setVisibility(View.VISIBLE);
            rightHint.setText(hint);
            rightHint.setTextSize(hintSize);
            rightHint.setTextColor(hintColor);
        }
        switch (lineType) {
            case LINE_FULL:
                bottomLine.setVisibility(View.VISIBLE);
                break;
            case LINE_MARGIN:
                bottomLine.setVisibility(View.VISIBLE);
                // LayoutParams here resolves to FrameLayout.LayoutParams, the type the inflated
                // child gets from this FrameLayout parent.
                LayoutParams lineParams = ((LayoutParams) bottomLine.getLayoutParams());
                if (bottomLineLeftMargin == -1) {
                    bottomLineLeftMargin = 46;
                }
                lineParams.leftMargin = bottomLineLeftMargin;
                lineParams.rightMargin = 0;
                bottomLine.setLayoutParams(lineParams);
                break;
            case LINE_NONE:
            default:
                bottomLine.setVisibility(View.GONE);
                break;
        }
        switch (rightImageVisible) {
            case 1:
                rightImage.setVisibility(View.VISIBLE);
                break;
            case 0:
                rightImage.setVisibility(View.GONE);
                break;
            case 2:
                rightImage.setVisibility(View.INVISIBLE);
                break;
            // Unknown codes fall back to visible, which matches the attribute default of 1.
            default:
                rightImage.setVisibility(View.VISIBLE);
                break;
        }
        switch (rightSwitchVisibility) {
            case 1:
                rightSwitch.setVisibility(View.VISIBLE);
                break;
            case 0:
                rightSwitch.setVisibility(View.GONE);
                break;
            case 2:
                rightSwitch.setVisibility(View.INVISIBLE);
                break;
            // Unknown codes fall back to gone, which matches the attribute default of 0.
            default:
                rightSwitch.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Always shows the left icon, even if XML left it hidden.
     */
    public void setLeftImage(@DrawableRes int leftImage) {
        this.leftImage.setImageResource(leftImage);
        this.leftImage.setVisibility(VISIBLE);
    }


    /**
     * Uses the same mapping as the constructor. LINE_FULL only makes the divider visible and keeps
     * any margins set earlier, so moving from LINE_MARGIN to LINE_FULL keeps the indent.
     * setFullBottomLine also clears the margins.
     */
    public void setBottomLine(int lineType) {
        switch (lineType) {
            case LINE_FULL:
                bottomLine.setVisibility(View.VISIBLE);
                break;
            case LINE_MARGIN:
                bottomLine.setVisibility(View.VISIBLE);
                LayoutParams lineParams = ((LayoutParams) bottomLine.getLayoutParams());
                if (bottomLineLeftMargin == -1) {
                    bottomLineLeftMargin = 46;
                }
                lineParams.leftMargin = bottomLineLeftMargin;
                lineParams.rightMargin = 0;
                bottomLine.setLayoutParams(lineParams);
                break;
            case LINE_NONE:
            default:
                bottomLine.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Changes only the image; its visibility stays as set by XML or by the visibility setters.
     */
    public void setRightImage(@DrawableRes int res) {
        rightImage.setImageResource(res);
    }

    public void setRightImageGone() {
        rightImage.setVisibility(View.GONE);
    }

    public void setRightImageVisible() {
        rightImage.setVisibility(VISIBLE);
    }

    /**
     * Sets both margins to 0, undoing an indent left by LINE_MARGIN.
     */
    public void setFullBottomLine() {
        bottomLine.setVisibility(View.VISIBLE);
        LayoutParams lineParams = ((LayoutParams) bottomLine.getLayoutParams());
        lineParams.leftMargin = 0;
        lineParams.rightMargin = 0;
        bottomLine.setLayoutParams(lineParams);
    }

    public void setGoneBottomLine() {
        bottomLine.setVisibility(View.GONE);
    }

    public void setItemText(String text) {
        this.itemText.setText(text);
    }

    public void setItemTextGravity(int gravity) {
        this.itemText.setGravity(gravity);
    }

    /**
     * Null or empty text hides the hint rather than showing an empty view.
     */
    public void setRightHint(String text) {
        if (!TextUtils.isEmpty(text)) {
            rightHint.setVisibility(View.VISIBLE);
            rightHint.setText(text);
        } else {
            rightHint.setVisibility(View.GONE);
        }
    }

    /**
     * Gives the drawable a fixed 14dp square, because setCompoundDrawables draws with the
     * drawable's own bounds. The padding is converted from dp to pixels in the same way.
     */
    public void setRightHintLeftDrawable(int drawable, float paddingDp) {

        Drawable dr = ContextCompat.getDrawable(getContext(), drawable);
        dr.setBounds(0, 0, DensityUtils.dip2px(getContext(), 14), DensityUtils.dip2px(getContext(), 14));
        rightHint.setCompoundDrawables(dr, null, null, null);
        rightHint.setCompoundDrawablePadding(DensityUtils.dip2px(getContext(), paddingDp));
    }

    /**
     * Clears every compound drawable on the hint, not only the left one.
     */
    public void setRightHintLeftDrawableGone() {
        rightHint.setCompoundDrawables(null, null, null, null);
    }

    /**
     * Both showRightDot overloads make the badge visible before setting its content, so a badge
     * hidden by hideRightDot comes back.
     */
    public void showRightDot() {
        rightBadge.setVisibility(View.VISIBLE);
        rightBadge.showRedDot();
    }

    public void showRightDot(int number) {
        rightBadge.setVisibility(View.VISIBLE);
        rightBadge.setBadgerNumber(number);
    }

    public void hideRightDot() {
        rightBadge.setVisibility(View.GONE);
    }

    public ImageView getLeftImageView() {
        return leftImage;
    }

    public void showItemContent(){
        leftImage.setVisibility(VISIBLE);
        itemText.setVisibility(VISIBLE);
    }

    /**
     * INVISIBLE keeps the space of the icon and text in the layout, so the row does not shift when
     * the content is hidden and later shown again.
     */
    public void hideItemContent(){
        leftImage.setVisibility(INVISIBLE);
        itemText.setVisibility(INVISIBLE);
    }

    /**
     * The switch methods act on the switch whatever its visibility, which only the
     * ymmRightSwitchVisibility attribute sets.
     */
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener){
        rightSwitch.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    public void setChecked(boolean on){
        rightSwitch.setChecked(on);
    }

    public boolean isChecked(){
        return rightSwitch.isChecked();
    }
}
