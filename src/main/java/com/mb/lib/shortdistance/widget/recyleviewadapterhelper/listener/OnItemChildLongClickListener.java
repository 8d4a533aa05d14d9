/*
 * Receives long presses on a child view inside a list item, with adapter, view and position, and
 * returns a boolean.
 */
package com.mb.lib.shortdistance.widget.recyleviewadapterhelper.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemChildLongClickListener {
    boolean onItemChildLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
