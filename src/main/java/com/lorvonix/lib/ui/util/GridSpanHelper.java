/*
 * A wrapping adapter forwards its attach through onAttachedToRecyclerView(). For a
 * GridLayoutManager only, that method swaps the span lookup for one that asks the callback per
 * position. It passes along the replaced lookup so the callback can defer to it for positions it
 * does not handle. A staggered grid instead gets setFullSpan() per holder.
 */
package com.lorvonix.lib.ui.util;

import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Span sizes for wrapping adapters: in a grid the callback decides each position's span (given the
 * lookup that was there before); in a staggered grid a holder can take the full width.
 */
public final class GridSpanHelper {

    public interface SpanSizeCallback {
        int getSpanSize(GridLayoutManager manager, GridLayoutManager.SpanSizeLookup oldLookup, int position);
    }

    private GridSpanHelper() {
    }

    public static void onAttachedToRecyclerView(RecyclerView.Adapter<?> innerAdapter, RecyclerView recyclerView,
                                                final SpanSizeCallback callback) {
        // The inner adapter is told first, so any lookup it sets there is the one captured as
        // oldLookup.
        innerAdapter.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager manager = (GridLayoutManager) layoutManager;
            final GridLayoutManager.SpanSizeLookup oldLookup = manager.getSpanSizeLookup();
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return callback.getSpanSize(manager, oldLookup, position);
                }
            });
        }
    }

    public static void setFullSpan(RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // Only a staggered grid's layout params carry a full-span flag. Other params, and params
        // not yet set (null), are left untouched.
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }
    }
}
