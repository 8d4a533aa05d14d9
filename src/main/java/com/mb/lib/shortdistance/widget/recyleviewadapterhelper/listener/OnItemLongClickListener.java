/*
 * Receives long presses on a whole list item, with adapter, view and position, and returns a
 * boolean.
 */
package com.mb.lib.shortdistance.widget.recyleviewadapterhelper.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemLongClickListener {
    boolean onItemLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
