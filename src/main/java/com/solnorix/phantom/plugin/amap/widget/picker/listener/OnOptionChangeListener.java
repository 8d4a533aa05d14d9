/*
 * Single-method listener; a lambda can take the three column indexes.
 */
package com.solnorix.phantom.plugin.amap.widget.picker.listener;

/**
 * 选项选择器滚动时的回调：各列当前的下标
 */
public interface OnOptionChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
