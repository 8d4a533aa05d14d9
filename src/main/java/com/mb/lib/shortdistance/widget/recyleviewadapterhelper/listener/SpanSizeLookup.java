/*
 * Lets a caller choose how many grid spans an item takes, given the GridLayoutManager, the view
 * type and the position.
 */
package com.mb.lib.shortdistance.widget.recyleviewadapterhelper.listener;

import androidx.recyclerview.widget.GridLayoutManager;

public interface SpanSizeLookup {

    int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position);
}
