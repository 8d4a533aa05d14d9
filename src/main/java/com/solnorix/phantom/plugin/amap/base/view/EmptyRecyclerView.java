/*
 * RecyclerView that trades visibility with a separate empty view based on its adapter's item
 * count. An observer on the current adapter re-checks after full changes, inserts and removals.
 * setAdapter moves that observer from the old adapter to the new one, and setEmptyView re-checks
 * at once.
 */
package com.solnorix.phantom.plugin.amap.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyRecyclerView extends RecyclerView {

    private View emptyView;

    /**
     * Only these three callbacks trigger a re-check. Range-changed and moved notifications leave
     * the item count as it was.
     */
    private RecyclerView.AdapterDataObserver adapterObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyState();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyState();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyState();
        }
    };

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Call this method to display view if adapter is empty
     */
    private void updateEmptyState() {
        // Nothing changes until both the empty view and an adapter are set, so any visibility set
        // earlier stays.
        if (emptyView != null && getAdapter() != null) {
            final boolean emptyViewVisible = getAdapter().getItemCount() == 0;
            // For example, with 0 items the list is GONE and the empty view VISIBLE; with 3 items
            // it is the other way round.
            setVisibility(emptyViewVisible ? GONE : VISIBLE);
            emptyView.setVisibility(emptyViewVisible ? VISIBLE : GONE);
        }
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        // Observe the new adapter
        RecyclerView.Adapter oldAdapter = getAdapter();
        // Without this, changes to the replaced adapter would keep toggling visibility for data
        // the list no longer shows.
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(adapterObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(adapterObserver);
        }
        updateEmptyState();
    }

    public View getEmptyView() {
        return emptyView;
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        updateEmptyState();
    }
}
