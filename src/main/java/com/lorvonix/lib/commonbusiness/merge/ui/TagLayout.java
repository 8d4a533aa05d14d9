/*
 * Lays out a set of text tags as checkable boxes that wrap onto rows, left to right. setTags
 * rebuilds one CheckBox child per string and asks for layout. onMeasure then splits the children
 * into rows in rowMap, may cap the row count with maxRowCount, and sets the height. onLayout
 * places each saved row from those measured sizes. The checked listeners keep single choice when
 * multi-choice is off and report each newly checked tag to the OnItemClickListener.
 */
package com.lorvonix.lib.commonbusiness.merge.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.amh.lib.base.res.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 展示标签的容器控件
 */
public class TagLayout extends ViewGroup {
    /**
     * Used only when the XML gives no tag_background.
     */
    private static final int defaultBackgroundRes = R.drawable.tag_layout_background;

    private boolean tagsChanged;
    /**
     * Used for tag text only while toggleState is off; otherwise colorStateList is applied.
     */
    private int textColor;
    private int textSize;
    private int horizontalMargin;
    private int verticalMargin;
    private Rect tagPadding;
    /**
     * Holds a copy of the caller's strings; the list object itself is never replaced.
     */
    private List<String> tags = new ArrayList<>();
    //标签背景
    private Drawable tagBackground;
    //标签背景资源
    private int tagBackgroundRes;
    /* 可显示的总行数 */
    private int visibleRowCount;
    /* 最大限制行数 */
    private int maxRowCount = -1;
    // true: 开启单选或多选
    private boolean toggleState = false;
    // 选中的标签索引
    private int checkedIndex = -1;
    //设置颜色，改状态 selector
    private ColorStateList colorStateList;
    // 切换开关，默认为单选
    private boolean allowMultiChosen = false;

    /**
     * Called only when a tag becomes checked, never when it is unchecked.
     */
    private OnItemClickListener onItemClickListener;

    // 保存每行的标签控件引用
    private SparseArray<List<TextView>> rowMap = new SparseArray<>();
    // 用于临时保存每行的标签控件引用
    private List<TextView> currentRow = new ArrayList<>();

    public TagLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs, defStyle);
    }

    public List<String> getTags() {
        return tags;
    }

    /**
     * Drops all rows and children and builds new ones, so style setters called earlier take effect
     * here and not on existing tags.
     */
    public void setTags(List<String> tags) {
        this.tags.clear();
        this.tags.addAll(tags);
        // Resetting visibleRowCount to 0 removes any earlier row cap until the next measure finds
        // one again.
        rowMap.clear();
        visibleRowCount = 0;
        removeAllViews();
        tagsChanged = true;
        buildTagViews();
        requestLayout();
    }

    public int getTagBackgroundRes() {
        return tagBackgroundRes;
    }

    public void setTagBackgroundRes(int tagBackgroundRes) {
        this.tagBackgroundRes = tagBackgroundRes;
    }

    public boolean getToggleState() {
        return toggleState;
    }

    public void setToggleState(boolean toggleState) {
        this.toggleState = toggleState;
    }

    public void setAllowMutiChosen(boolean allowMultiChosen) {
        this.allowMultiChosen = allowMultiChosen;
    }

    public ColorStateList getColorStateList() {
        return colorStateList;
    }

    public void setColorStateList(ColorStateList colorStateList) {
        this.colorStateList = colorStateList;
    }

    /**
     * 获取所有被选中的标签。
     * 只在toggleState == true时有效。获取checkbox按钮选中的列表
     */
    public List<String> getSelectedTags() {
        // Reads the checked state from the child views, so the order matches the tags list.
        List<String> selectedTags = new LinkedList<>();
        if (!getToggleState()) {
            return selectedTags;
        }
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child instanceof CheckBox) {
                CheckBox tagBox = (CheckBox) child;
                if (tagBox.isChecked()) {
                    selectedTags.add(tagBox.getText().toString());
                }
            }
        }
        return selectedTags;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 设置最大限制行数,默认不限制
     */
    public void setMaxRowCount(int maxRowCount) {
        // Pass -1 for no limit; rows past the limit are still measured but get no layout call.
        this.maxRowCount = maxRowCount;
    }

    /**
     * 当tags变化时，重新构造子View
     */
    private void buildTagViews() {
        for (int i = 0; i < tags.size(); i++) {
            // Child index i matches tags index i, because each box is added at position i.
            final CheckBox box = new CheckBox(getContext());
            box.setText(tags.get(i));
            //去掉按钮效果
            box.setButtonDrawable(new StateListDrawable());
            box.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            box.setPadding(tagPadding.left,
                    tagPadding.top,
                    tagPadding.right,
                    tagPadding.bottom);
            // tagBackgroundRes stays 0 unless set. While it is 0, each tag gets a copy of the XML
            // or default background.
            if (tagBackgroundRes != 0) {
                box.setBackgroundResource(tagBackgroundRes);
            } else if (tagBackground != null) {
                // A Drawable keeps one callback and one state, so each box gets its own instance
                // from the shared ConstantState when one exists.
                Drawable.ConstantState state = tagBackground.getConstantState();
                box.setBackgroundDrawable(state != null ? state.newDrawable(getResources()) : tagBackground);
            }
            //如果是开启单选或多选则要设置选中颜色切换
            if (getToggleState()) {
                box.setTextColor(colorStateList);
            } else {
                box.setTextColor(textColor);
            }
            MarginLayoutParams param = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            final int position = i;
            box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // In single choice, checking a box unchecks the earlier one through
                    // updateSelection before the listener is told.
                    if (!allowMultiChosen) {
                        if (isChecked) {
                            // The box is already checked here, so setChecked(true) inside does not
                            // fire this listener again.
                            updateSelection(position, box);
                        }
                    }
                    //点击事件传递点击的tag
                    if (onItemClickListener != null && isChecked) {
                        onItemClickListener.onItemClick(position, box);
                    }
                }
            });
            addView(box, i, param);
        }
    }

    /**
     * 更新选中某个View
     */
    private void updateSelection(int position, CheckBox box) {
        if (box == null) {
            return;
        }
        if (!allowMultiChosen) {
            if (checkedIndex != position) {
                // On the first check checkedIndex is -1; getChildAt returns null for it and
                // nothing is unchecked.
                CheckBox checkBox = (CheckBox) getChildAt(checkedIndex);
                if (checkBox != null) {
                    checkBox.setChecked(false);
                }
            }
            checkedIndex = position;
            box.setChecked(true);
        } else {
            box.setChecked(true);
        }
    }

    /**
     * 读取XMl中设置的样式值
     */
    private void readAttributes(Context context, AttributeSet attrs, int defStyle) {
        final TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.TagLayout, defStyle, defStyle);

        // Defaults: black text, 15dp text, 5dp side padding, 5dp margins between tags and rows;
        // top and bottom padding are always 5dp.
        textColor = a.getColor(R.styleable.TagLayout_tag_text_color, Color.BLACK);
        textSize = a.getDimensionPixelSize(R.styleable.TagLayout_tag_text_size, dpToPx(15));
        int hor_padding = a.getDimensionPixelSize(R.styleable.TagLayout_tag_padding, dpToPx(5));
        // 默认是上下5dp的padding
        tagPadding = new Rect(hor_padding, dpToPx(5), hor_padding, dpToPx(5));
        // 如果没指定背景，则用默认背景
        tagBackground = a.getDrawable(R.styleable.TagLayout_tag_background);
        if (tagBackground == null) {
            // The theme-aware getDrawable overload exists from API 21; older versions use the
            // theme-less one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                tagBackground = getResources().getDrawable(defaultBackgroundRes, context.getTheme());
            } else {
                tagBackground = getResources().getDrawable(defaultBackgroundRes);
            }
        }
        horizontalMargin = a.getDimensionPixelSize(R.styleable.TagLayout_tag_hor_margin, dpToPx(5));
        verticalMargin = a.getDimensionPixelSize(R.styleable.TagLayout_tag_ver_margin, dpToPx(5));
        // The TypedArray must be recycled after reading so the system can reuse it.
        a.recycle();
    }

    /**
     * dp值转换成px
     */
    private int dpToPx(int dp) {
        // The result is cut off, not rounded: 5dp at density 1.5 is 7.5, which gives 7px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * 在onMeasure中的测量结果基础上，调整各个子View的位置。onMeasure方法执行在onLayout前面
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // A visibleRowCount of 0 means no cap was hit, so every saved row is placed.
        int rowCount = visibleRowCount == 0 ? rowMap.size() : visibleRowCount;
        int childHeight = 0;
        int left;
        int top;
        for (int i = 1; i <= rowCount; i++) {
            List<TextView> views = rowMap.get(i);
            if (views == null || views.size() == 0) {
                // Rows are numbered from 1 and in sequence, so the first missing row ends layout.
                return;
            }
            left = getPaddingLeft();
            if (childHeight == 0) {
                // All rows share the first tag's height, which also sets the row spacing.
                childHeight = views.get(0).getMeasuredHeight();
            }
            if (i == 1) {
                top = getPaddingTop();
            } else {
                // 这样做是为了计算每一行的top值
                top = getPaddingTop() + (i - 1) * (verticalMargin + childHeight);
            }
            int size = views.size();
            for (int j = 0; j < size; j++) {
                TextView child = views.get(j);
                child.layout(left, top,
                        left + child.getMeasuredWidth(),
                        top + child.getMeasuredHeight());
                left += child.getMeasuredWidth() + horizontalMargin;
            }
        }
    }

    /**
     * 测量自身大小，同时计算出每个子View应处的行数
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Rows are rebuilt from scratch on every measure pass, so onLayout always reads the latest
        // split.
        rowMap.clear();
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        TextView child0 = (TextView) getChildAt(0);
        if (child0 == null) {
            // With no tags, the view takes the size values from the specs whatever their mode.
            setMeasuredDimension(widthSize, heightSize);
            return;
        }
        // 测量每个子控件，计算每一行有几个子控件
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // 控件的绘制区域宽度
        int paintWidth = widthSize - getPaddingLeft() - getPaddingRight();
        // 累计每个控件所占的宽度
        int childWidthSum = 0;
        currentRow.clear();
        visibleRowCount = 0;
        int childCount = getChildCount();
        int rowIndex = 1;
        for (int i = 0; i < childCount; i++) {
            // Every child must be a TextView, because of this cast.
            TextView childView = (TextView) getChildAt(i);
            int childWidth = childView.getMeasuredWidth();
            childWidthSum += childWidth;
            childWidthSum += horizontalMargin;
            // A margin is added after every tag, the last one too. With width 300, margin 10 and
            // tags 100 wide, the sums are 110, 220 and 330, so the third tag wraps. A tag wider
            // than the row still gets its own row, since an empty row always accepts it.
            if (childWidthSum <= paintWidth || currentRow.isEmpty()) {
                currentRow.add(childView);
            } else {
                // 累加的宽度超出容器宽度，保存当前行并换行
                rowMap.put(rowIndex, new ArrayList<>(currentRow));
                rowIndex++;
                // With maxRowCount 2, starting row 3 sets visibleRowCount to 2; the
                // visibleRowCount == 0 check keeps that first value.
                if (maxRowCount != -1 && rowIndex > maxRowCount && visibleRowCount == 0) {
                    visibleRowCount = rowIndex - 1;
                }
                // 累计宽度重置为新一行的第一个子控件的宽度
                childWidthSum = childWidth + horizontalMargin;
                currentRow.clear();
                currentRow.add(childView);
            }
        }
        // The loop saves a row only when the next one starts, so the last row is still in
        // currentRow and is saved here.
        if (rowIndex > rowMap.size()) {
            rowMap.put(rowIndex, new ArrayList<>(currentRow));
        }
        int rowCount = visibleRowCount == 0 ? rowIndex : visibleRowCount;
        // With tag height 40, margin 10, 3 rows and no padding, the height is 40 * 3 + 10 * 2 =
        // 140.
        int heightSum = child0.getMeasuredHeight() * rowCount + verticalMargin * (rowCount - 1)
                + getPaddingBottom() + getPaddingTop();
        // Only an EXACTLY spec overrides the computed height; the width always comes from the
        // spec.
        setMeasuredDimension(widthSize, heightMode == MeasureSpec.EXACTLY ? heightSize : heightSum);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, TextView tagBox);
    }
}
