/*
 * Inflates view_option_picker once, wires its three NumberPicker wheels to the builder's
 * listeners, and keeps the panel detached until show adds it to the builder's decorView. setPicker
 * sets each wheel's range and labels, and a wheel's value is an index into the list it was given.
 * isShowing only checks whether the panel has a parent, so show and dismiss can each be called
 * repeatedly without harm.
 */
package com.solnorix.phantom.plugin.amap.widget.picker.view;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.solnorix.phantom.plugin.amap.R;
import com.solnorix.phantom.plugin.amap.widget.picker.builder.OptionPickerBuilder;

import java.util.List;

/**
 * 最多三列的选项选择器，显示在 builder 给出的容器底部：滚动时回调当前下标，确定时回调选中的下标并收起
 */
public class OptionPickerDialog {

    private final OptionPickerBuilder builder;
    private final View panel;
    private final TextView titleView;
    private final NumberPicker[] wheels = new NumberPicker[3];

    public OptionPickerDialog(OptionPickerBuilder builder) {
        this.builder = builder;
        // Passing decorView with attachToRoot false lets the layout's root params be resolved for
        // that parent without adding the panel yet; a null decorView is also accepted here.
        panel = LayoutInflater.from(builder.context).inflate(R.layout.view_option_picker, builder.decorView, false);
        titleView = panel.findViewById(R.id.tv_option_picker_title);
        titleView.setText(builder.titleText);
        TextView exampleText = panel.findViewById(R.id.tv_option_picker_example);
        ImageView exampleImage = panel.findViewById(R.id.iv_option_picker_example);
        // Only null hides the example text; an empty string still leaves the view visible.
        exampleText.setVisibility(builder.exampleText == null ? View.GONE : View.VISIBLE);
        exampleText.setText(builder.exampleText);
        // Image id 0 means no image, so the view is hidden and no resource is loaded.
        exampleImage.setVisibility(builder.exampleImage == 0 ? View.GONE : View.VISIBLE);
        if (builder.exampleImage != 0) {
            exampleImage.setImageResource(builder.exampleImage);
        }
        int[] ids = {R.id.np_option_first, R.id.np_option_second, R.id.np_option_third};
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = panel.findViewById(ids[i]);
            // Blocking focus for the wheel's inner text field keeps a tap from opening text
            // editing on it.
            wheels[i].setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            // All three wheels are read at change time, not only the one that moved, and hidden
            // wheels report 0. The listener is looked up on the builder at each change, not
            // captured once.
            wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> {
                if (builder.changeListener != null) {
                    builder.changeListener.onOptionsSelectChanged(wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue());
                }
            });
        }
        // Cancel only hides the panel; no listener is told.
        panel.findViewById(R.id.tv_option_picker_cancel).setOnClickListener(v -> dismiss());
        panel.findViewById(R.id.tv_option_picker_confirm).setOnClickListener(v -> {
            // Dismissed first, so the panel has already left decorView when the select listener
            // runs.
            dismiss();
            if (builder.selectListener != null) {
                builder.selectListener.onOptionsSelect(wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue(), v);
            }
        });
    }

    /**
     * 每列一个列表；为空的列和超出 type 的列不显示
     */
    public void setPicker(List<String> first, List<String> second, List<String> third) {
        // Example: with type 3 and the lists ["a","b"], [] and null, only the first wheel shows,
        // with values 0 to 1, and the other two are hidden at 0.
        List<?>[] columns = {first, second, third};
        for (int i = 0; i < wheels.length; i++) {
            List<?> column = columns[i];
            // A wheel shows only if its list is non-null, non-empty and its index is below
            // builder.type.
            boolean shown = column != null && !column.isEmpty() && i < builder.type;
            wheels[i].setVisibility(shown ? View.VISIBLE : View.GONE);
            // The labels are cleared before the range changes, so an older, shorter label array is
            // never paired with the new range.
            wheels[i].setDisplayedValues(null);
            wheels[i].setMinValue(0);
            // A hidden wheel gets the range 0 to 0, so its value is 0 when confirmed.
            wheels[i].setMaxValue(shown ? column.size() - 1 : 0);
            if (shown) {
                // The labels are set after the range they must cover.
                wheels[i].setDisplayedValues(column.toArray(new String[0]));
            }
        }
    }

    /**
     * Only the first two wheels are set, so call this after setPicker; NumberPicker brings a value
     * outside a wheel's range back into it.
     */
    public void setSelectOptions(int first, int second) {
        wheels[0].setValue(first);
        wheels[1].setValue(second);
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    public void show() {
        // The panel is added only while it is detached and decorView exists, so repeated calls
        // never add it twice.
        if (panel.getParent() == null && builder.decorView != null) {
            // Gravity.BOTTOM takes effect only in a parent that reads FrameLayout params.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            builder.decorView.addView(panel, params);
        }
    }

    public boolean isShowing() {
        return panel.getParent() != null;
    }

    /**
     * Does nothing when the panel has no parent, so cancel, confirm and callers may all call it.
     */
    public void dismiss() {
        if (panel.getParent() != null) {
            ((ViewGroup) panel.getParent()).removeView(panel);
        }
    }
}
