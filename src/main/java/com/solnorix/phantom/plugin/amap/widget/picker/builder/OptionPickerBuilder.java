/*
 * Collects the settings of an OptionPickerDialog through chained setters that each return this
 * builder. build hands the whole builder to the dialog, which reads the public fields directly.
 * The context and select listener are fixed at construction, and the rest may stay unset.
 */
package com.solnorix.phantom.plugin.amap.widget.picker.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.solnorix.phantom.plugin.amap.widget.picker.listener.OnOptionChangeListener;
import com.solnorix.phantom.plugin.amap.widget.picker.listener.OnOptionSelectListener;
import com.solnorix.phantom.plugin.amap.widget.picker.view.OptionPickerDialog;

/**
 * 选项选择器的参数：标题、示例、最多显示的列数（type）和显示它的容器
 */
public class OptionPickerBuilder {

    public final Context context;
    public final OnOptionSelectListener selectListener;
    /**
     * Read by the dialog at each wheel change, so it can still be set after build.
     */
    public OnOptionChangeListener changeListener;
    /**
     * Caps how many wheels show, by index: 3 allows all three, 2 hides the third even if a list is
     * given, and 0 or less shows none. setPicker reads it.
     */
    public int type = 3;
    public String titleText;
    public String exampleText;
    /**
     * A drawable resource id; 0, the default, hides the example image.
     */
    public int exampleImage;
    /**
     * The panel is inflated against this view and added to it by show. While it is null, show adds
     * nothing.
     */
    public ViewGroup decorView;

    public OptionPickerBuilder(Context context, OnOptionSelectListener selectListener) {
        this.context = context;
        this.selectListener = selectListener;
    }

    public OptionPickerBuilder setOnOptionChangeListener(OnOptionChangeListener changeListener) {
        this.changeListener = changeListener;
        return this;
    }

    public OptionPickerBuilder setType(int type) {
        this.type = type;
        return this;
    }

    public OptionPickerBuilder setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public OptionPickerBuilder setExampleText(String exampleText) {
        this.exampleText = exampleText;
        return this;
    }

    public OptionPickerBuilder setExampleImage(int exampleImage) {
        this.exampleImage = exampleImage;
        return this;
    }

    public OptionPickerBuilder setDecorView(ViewGroup decorView) {
        this.decorView = decorView;
        return this;
    }

    /**
     * Each call creates a new dialog with its own inflated panel. Title, example text and image
     * are read only here, and later builder changes to them don't reach an existing dialog.
     */
    public OptionPickerDialog build() {
        return new OptionPickerDialog(this);
    }
}
