/*
 * Lets a wrapping adapter expose its inner adapter, map positions onto it, and supply extra items.
 */
package com.lorvonix.lib.commonbusiness.ymmbase.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

public interface RecyclerAdapterWrapper {
    RecyclerView.Adapter getWrappedAdapter();

    int getWrappedPosition(int position);

    Object getExtraItem(int position);
}
