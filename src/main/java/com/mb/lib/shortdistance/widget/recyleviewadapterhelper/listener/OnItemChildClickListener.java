/*
 * Receives taps on a child view inside a list item, with the adapter, view and position.
 */
package com.mb.lib.shortdistance.widget.recyleviewadapterhelper.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemChildClickListener {
    void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
