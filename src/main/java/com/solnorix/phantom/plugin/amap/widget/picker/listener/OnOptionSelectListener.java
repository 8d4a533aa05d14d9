/*
 * Single-method listener, so a Java or Kotlin lambda can implement it.
 */
package com.solnorix.phantom.plugin.amap.widget.picker.listener;

import android.view.View;

/**
 * 选项选择器确认时的回调：各列选中的下标（没有的列为 0）
 */
public interface OnOptionSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
