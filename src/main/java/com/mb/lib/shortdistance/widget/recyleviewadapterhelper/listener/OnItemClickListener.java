/*
 * Receives taps on a whole list item, with the adapter, the item view and its position.
 */
package com.mb.lib.shortdistance.widget.recyleviewadapterhelper.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemClickListener {
    void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
