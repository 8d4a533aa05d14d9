/*
 * Builds a three-part title bar of TextViews (left button, title, right button) and styles them
 * from XML attributes. The three views come from the createLeftView, createTitleView and
 * createRightView overrides, and these must have run before the constructor body reaches
 * applyStyles, because the setup methods dereference the fields they set. The constructor reads
 * the TitleBarWidget styleable into fields and then applies them. The public setters change the
 * views directly and leave those fields untouched, so the fields describe only the state at
 * construction.
 */
package com.solnorix.plugincommons.widget.titlebar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.solnorix.plugincommons.R;

/**
 * 通用标题栏widget
 */
public class TitleBarWidget extends AbstractTitleBar {

    private Drawable titleBarBackground;

    private ColorStateList leftBtnTextColor;
    private ColorStateList titleTextColor;
    private ColorStateList rightBtnTextColor;
    private Drawable leftBtnBackground;
    private Drawable titleBackground;
    private Drawable rightBtnBackground;
    private Drawable bottomDividerBackground;

    private CharSequence leftBtnText;
    private CharSequence titleText;
    private CharSequence rightBtnText;

    /**
     * These values are used only when the widget is built without an AttributeSet. When one is
     * given, all three are replaced by the attribute value or by the title_text_size dimension, in
     * pixels.
     */
    private int leftBtnTextSize = 30;
    private int titleTextSize = 30;
    private int rightBtnTextSize = 30;

    // 左侧按钮drawables
    private Drawable leftBtnDrawableLeft;
    private Drawable leftBtnDrawableTop;
    private Drawable leftBtnDrawableRight;
    private Drawable leftBtnDrawableBottom;
    private int leftBtnDrawablePadding;

    private Drawable titleDrawableLeft;
    private Drawable titleDrawableTop;
    private Drawable titleDrawableRight;
    private Drawable titleDrawableBottom;
    private int titleDrawablePadding;

    // 右侧按钮drawables
    private Drawable rightBtnDrawableLeft;
    private Drawable rightBtnDrawableTop;
    private Drawable rightBtnDrawableRight;
    private Drawable rightBtnDrawableBottom;
    private int rightBtnDrawablePadding;

    /**
     * These fields are assigned by the create*View overrides, not by the constructor body. Java
     * runs field initializers only after super returns, so an initializer such as = null here
     * would wipe a view that was assigned during the parent constructor.
     */
    private TextView leftBtn;
    private TextView titleView;
    private TextView rightBtn;

    private boolean titleTextBold;

    public TitleBarWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBarWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        // This call must come after super because applyStyles writes to the three views. With
        // attrs null it still runs and gives empty text, cleared child backgrounds, white text and
        // 30 px sizes.
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        readStyledAttributes(context, attrs);
        applyStyles();
    }

    private void readStyledAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        // Every read from the array must happen before recycle at the end of this block.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBarWidget);

        if (typedArray != null) {
            titleBarBackground = typedArray.getDrawable(R.styleable.TitleBarWidget_titleBarBackground);
            leftBtnText = typedArray.getText(R.styleable.TitleBarWidget_leftBtnText);
            titleText = typedArray.getText(R.styleable.TitleBarWidget_titleText);
            rightBtnText = typedArray.getText(R.styleable.TitleBarWidget_rightBtnText);
            leftBtnTextColor = typedArray.getColorStateList(R.styleable.TitleBarWidget_leftBtnTextColor);
            titleTextColor = typedArray.getColorStateList(R.styleable.TitleBarWidget_titleBarTextColor);
            rightBtnTextColor = typedArray.getColorStateList(R.styleable.TitleBarWidget_rightBtnTextColor);
            // Worked example: if title_text_size resolves to 36 px and the layout sets only
            // titleTextSize to 20sp, the title gets 20sp rounded to whole pixels, and both buttons
            // get 36 px.
            final int defaultSize = getResources().getDimensionPixelSize(R.dimen.title_text_size);
            leftBtnTextSize = typedArray.getDimensionPixelSize(R.styleable.TitleBarWidget_leftBtnTextSize, defaultSize);
            titleTextSize = typedArray.getDimensionPixelSize(R.styleable.TitleBarWidget_titleTextSize, defaultSize);
            rightBtnTextSize = typedArray.getDimensionPixelSize(R.styleable.TitleBarWidget_rightBtnTextSize, defaultSize);
            leftBtnBackground = typedArray.getDrawable(R.styleable.TitleBarWidget_leftBtnBackground);
            titleBackground = typedArray.getDrawable(R.styleable.TitleBarWidget_titleBackground);
            rightBtnBackground = typedArray.getDrawable(R.styleable.TitleBarWidget_rightBtnBackground);
            leftBtnDrawableLeft = typedArray.getDrawable(R.styleable.TitleBarWidget_leftBtnDrawableLeft);
            leftBtnDrawableTop = typedArray.getDrawable(R.styleable.TitleBarWidget_leftBtnDrawableTop);
            leftBtnDrawableRight = typedArray.getDrawable(R.styleable.TitleBarWidget_leftBtnDrawableRight);
            leftBtnDrawableBottom = typedArray.getDrawable(R.styleable.TitleBarWidget_leftBtnDrawableBottom);
            // The padding defaults to 0 and is applied only when at least one of that view's
            // compound drawables is set; see setupLeftBtn.
            leftBtnDrawablePadding = typedArray.getDimensionPixelSize(R.styleable.TitleBarWidget_leftBtnDrawablePadding, 0);
            titleDrawableLeft = typedArray.getDrawable(R.styleable.TitleBarWidget_titleDrawableLeft);
            titleDrawableTop = typedArray.getDrawable(R.styleable.TitleBarWidget_titleDrawableTop);
            titleDrawableRight = typedArray.getDrawable(R.styleable.TitleBarWidget_titleDrawableRight);
            titleDrawableBottom = typedArray.getDrawable(R.styleable.TitleBarWidget_titleDrawableBottom);
            titleDrawablePadding = typedArray.getDimensionPixelSize(R.styleable.TitleBarWidget_titleDrawablePadding, 0);
            rightBtnDrawableLeft = typedArray.getDrawable(R.styleable.TitleBarWidget_rightBtnDrawableLeft);
            rightBtnDrawableTop = typedArray.getDrawable(R.styleable.TitleBarWidget_rightBtnDrawableTop);
            rightBtnDrawableRight = typedArray.getDrawable(R.styleable.TitleBarWidget_rightBtnDrawableRight);
            rightBtnDrawableBottom = typedArray.getDrawable(R.styleable.TitleBarWidget_rightBtnDrawableBottom);
            rightBtnDrawablePadding = typedArray.getDimensionPixelSize(R.styleable.TitleBarWidget_rightBtnDrawablePadding, 0);
            titleTextBold = typedArray.getBoolean(R.styleable.TitleBarWidget_titleTextBold, false);
            bottomDividerBackground = typedArray.getDrawable(R.styleable.TitleBarWidget_bottomDividerBackground);
            typedArray.recycle();
        }
    }

    private void applyStyles() {
        // A missing titleBarBackground keeps whatever background the bar already has. The three
        // child views are handled differently: their background is set every time, and becomes
        // null when the attribute is absent.
        if (titleBarBackground != null) {
            setViewBackground(this, titleBarBackground);
        }
        if (bottomDividerBackground != null) {
            setViewBackground(bottomDivider, bottomDividerBackground);
        }
        setupLeftBtn();
        setupTitle();
        setupRightBtn();
    }

    private void setupLeftBtn() {
        leftBtn.setText(leftBtnText);
        setViewBackground(leftBtn, leftBtnBackground);
        // Without the attribute, the colour falls back to a plain white list. A ColorStateList
        // from XML can carry pressed colours, which follow the bar's state through
        // setDuplicateParentStateEnabled.
        leftBtn.setTextColor(leftBtnTextColor == null ?
                ColorStateList.valueOf(getResources().getColor(R.color.white)) : leftBtnTextColor);
        leftBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftBtnTextSize);
        // Padding and drawables are set only when at least one of the four is given, so a view
        // with none keeps its default padding.
        if (leftBtnDrawableLeft != null
                || leftBtnDrawableTop != null
                || leftBtnDrawableRight != null
                || leftBtnDrawableBottom != null) {

            leftBtn.setCompoundDrawablePadding(leftBtnDrawablePadding);
            leftBtn.setCompoundDrawablesWithIntrinsicBounds(
                    leftBtnDrawableLeft,
                    leftBtnDrawableTop,
                    leftBtnDrawableRight,
                    leftBtnDrawableBottom);
        }
    }

    private void setupTitle() {
        titleView.setText(titleText);
        setViewBackground(titleView, titleBackground);
        titleView.setTextColor(titleTextColor == null ?
                ColorStateList.valueOf(getResources().getColor(R.color.white)) : titleTextColor);
        // Bold is only switched on here. Without the attribute, the typeface from createTextView
        // stays in place.
        if (titleTextBold) {
            titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        if (titleDrawableLeft != null
                || titleDrawableTop != null
                || titleDrawableRight != null
                || titleDrawableBottom != null) {
            titleView.setCompoundDrawablePadding(titleDrawablePadding);
            titleView.setCompoundDrawablesWithIntrinsicBounds(
                    titleDrawableLeft,
                    titleDrawableTop,
                    titleDrawableRight,
                    titleDrawableBottom);
        }
    }

    private void setupRightBtn() {
        rightBtn.setText(rightBtnText);
        setViewBackground(rightBtn, rightBtnBackground);
        rightBtn.setTextColor(rightBtnTextColor == null ?
                ColorStateList.valueOf(getResources().getColor(R.color.white)) : rightBtnTextColor);
        rightBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightBtnTextSize);
        if (rightBtnDrawableLeft != null
                || rightBtnDrawableTop != null
                || rightBtnDrawableRight != null
                || rightBtnDrawableBottom != null) {
            rightBtn.setCompoundDrawablePadding(rightBtnDrawablePadding);
            rightBtn.setCompoundDrawablesWithIntrinsicBounds(
                    rightBtnDrawableLeft,
                    rightBtnDrawableTop,
                    rightBtnDrawableRight,
                    rightBtnDrawableBottom);
        }
    }

    @Override
    protected View createLeftView(Context context) {
        leftBtn = createTextView(context);
        return leftBtn;
    }

    @Override
    protected View createTitleView(Context context) {
        titleView = createTextView(context);
        return titleView;
    }

    @Override
    protected View createRightView(Context context) {
        rightBtn = createTextView(context);
        return rightBtn;
    }

    private TextView createTextView(Context context) {
        // These are the shared starting values for all three views: white, wlqq_first_text_size in
        // pixels, and a centred single line that replaces the middle of long text with an
        // ellipsis. applyStyles later overrides the colour and size.
        TextView textView = new TextView(getContext());
        textView.setTextColor(getResources().getColor(R.color.white));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.wlqq_first_text_size));
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        // The child takes its drawable state from this bar, so state lists in its background or
        // text colour react when the bar is pressed.
        textView.setDuplicateParentStateEnabled(true);
        return textView;
    }

    @SuppressWarnings("deprecation") // use compatible API
    private void setViewBackground(View view, Drawable background) {
        if (view == null) {
            return;
        }
        // setBackground exists from API 16, and older devices use the deprecated
        // setBackgroundDrawable instead. A null view is ignored, while a null drawable clears the
        // background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(background);
        } else {
            view.setBackgroundDrawable(background);
        }
    }

    /**
     * These setters act on the views only. The fields read from XML stay as they were.
     */
    public void setTitleBarBackground(Drawable drawable) {
        setViewBackground(this, drawable);
    }

    public void setLeftBtnBackground(Drawable drawable) {
        setViewBackground(leftBtn, drawable);
    }

    public void setRightBtnBackground(Drawable drawable) {
        setViewBackground(rightBtn, drawable);
    }

    public void setBottomDividerBackground(Drawable drawable) {
        setViewBackground(bottomDivider, drawable);
    }

    public void setLeftBtnText(CharSequence text) {
        leftBtn.setText(text);
    }

    public void setTitleText(CharSequence text) {
        titleView.setText(text);
    }

    public void setRightBtnText(CharSequence text) {
        rightBtn.setText(text);
    }

    /**
     * A plain colour int replaces any ColorStateList from XML, so the pressed-state colours are
     * lost after this call.
     */
    public void setLeftBtnTextColor(int textColor) {
        leftBtn.setTextColor(textColor);
    }

    public void setTitleTextColor(int textColor) {
        titleView.setTextColor(textColor);
    }

    public void setRightBtnTextColor(int textColor) {
        rightBtn.setTextColor(textColor);
    }

    /**
     * Sizes are raw pixels, not sp: setLeftBtnTextSize(36) gives 36 px whatever the density or
     * font scale.
     */
    public void setLeftBtnTextSize(int textSize) {
        leftBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    public void setTitleTextSize(int textSize) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    public void setRightBtnTextSize(int textSize) {
        rightBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    public void setLeftBtnCompoundDrawables(Drawable left,
                                            Drawable top,
                                            Drawable right,
                                            Drawable bottom) {
        // Unlike the XML path, this sets all four sides, so passing null clears that side's
        // drawable.
        leftBtn.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

    public void setLeftBtnCompoundDrawablePadding(int padding) {
        leftBtn.setCompoundDrawablePadding(padding);
    }

    public void setTitleCompoundDrawablePadding(int padding) {
        titleView.setCompoundDrawablePadding(padding);
    }

    public void setRightBtnCompoundDrawablePadding(int padding) {
        rightBtn.setCompoundDrawablePadding(padding);
    }

    public void setRightBtnMaxLength(int length) {
        // This replaces any filters already on the right button. The LengthFilter cuts text passed
        // to setText afterwards to its first length characters: with 4,
        // setRightBtnText("Settings") shows "Sett".
        rightBtn.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }
}
