/*
 * Wraps a RecyclerView adapter so that fixed header views come before its items and footer views
 * come after them. Positions are laid out as headers, then inner items, then footers. Headers and
 * footers get their own view types, which are the keys of two SparseArrayCompat maps, and
 * onCreateViewHolder uses those keys to tell them apart from inner types. An observer on the inner
 * adapter passes its change notifications on, shifted by the header count. On a GridLayoutManager,
 * header and footer rows take the full span count.
 */
package com.lorvonix.lib.ui.recyclerview.headerfooter;

import android.view.View;
import android.view.ViewGroup;

import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.lorvonix.lib.ui.util.GridSpanHelper;

import java.util.ArrayList;

public class HeaderFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Header view types start here and footer types start at 200000; any inner view type equal to
     * one of these keys would get a header or footer holder from onCreateViewHolder.
     */
    private static int headerTypeStart = 100000;
    private static int footerTypeStart = 200000;

    /**
     * SparseArrayCompat keeps its keys sorted. Because keys are handed out in increasing order,
     * keyAt(i) is the i-th view added, and getItemViewType relies on this.
     */
    private SparseArrayCompat<View> headerViews = new SparseArrayCompat<>();
    private SparseArrayCompat<View> footerViews = new SparseArrayCompat<>();

    private RecyclerView.Adapter<RecyclerView.ViewHolder> innerAdapter;

    /**
     * Forwards inner adapter events with positions offset by getHeadersCount(); with 2 headers, an
     * inner insert at 0 becomes an insert at position 2 here.
     */
    private RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            AppMethodBeat.i(504152);
            super.onChanged();
            notifyDataSetChanged();
            AppMethodBeat.o(504152);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            AppMethodBeat.i(504153);
            super.onItemRangeChanged(positionStart, itemCount);
            notifyItemRangeChanged(positionStart + getHeadersCount(), itemCount);
            AppMethodBeat.o(504153);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            AppMethodBeat.i(504154);
            super.onItemRangeInserted(positionStart, itemCount);
            notifyItemRangeInserted(positionStart + getHeadersCount(), itemCount);
            AppMethodBeat.o(504154);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            AppMethodBeat.i(504155);
            super.onItemRangeRemoved(positionStart, itemCount);
            notifyItemRangeRemoved(positionStart + getHeadersCount(), itemCount);
            AppMethodBeat.o(504155);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            AppMethodBeat.i(504156);
            super.onItemRangeMoved(fromPosition, toPosition, itemCount);
            notifyItemMoved(fromPosition + getHeadersCount(), toPosition + getHeadersCount());
            AppMethodBeat.o(504156);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            AppMethodBeat.i(504157);
            super.onItemRangeChanged(positionStart, itemCount, payload);
            notifyItemRangeChanged(positionStart + getHeadersCount(), itemCount);
            AppMethodBeat.o(504157);
        }
    };

    /**
     * setWrappedAdapter runs first so innerAdapter is set before any header or footer is added.
     * Both lists must be non-null; an empty list adds nothing.
     */
    public HeaderFooterAdapter(ArrayList<View> headers, ArrayList<View> footers, RecyclerView.Adapter adapter) {
        AppMethodBeat.i(504282);
        setWrappedAdapter(adapter);

        if (headers.size() > 0) {
            for (int i = 0; i < headers.size(); i++) {
                addHeaderView(headers.get(i));
            }
        }

        if (footers.size() > 0) {
            for (int i = 0; i < footers.size(); i++) {
                addFooterView(footers.get(i));
            }
        }
        AppMethodBeat.o(504282);
    }

    /**
     * Announces the removal of the old inner range before swapping in the new adapter and
     * announcing its range as inserted. adapter must be non-null because the observer is
     * registered on it.
     */
    public void setWrappedAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        AppMethodBeat.i(504283);
        if (innerAdapter != null) {
            notifyItemRangeRemoved(getHeadersCount(), innerAdapter.getItemCount());
            innerAdapter.unregisterAdapterDataObserver(dataObserver);
        }

        innerAdapter = adapter;
        adapter.registerAdapterDataObserver(dataObserver);
        notifyItemRangeInserted(getHeadersCount(), innerAdapter.getItemCount());
        AppMethodBeat.o(504283);
    }

    public void addHeaderView(View view) {
        AppMethodBeat.i(504284);
        if (view != null) {
            // The key is start plus the current size, so the third header gets 100002. No header
            // is ever removed, so these keys stay unique and increasing.
            headerViews.put(headerTypeStart + headerViews.size(), view);
            notifyDataSetChanged();
        }
        AppMethodBeat.o(504284);
    }

    public void addFooterView(View view) {
        AppMethodBeat.i(504285);
        if (view != null) {
            // One past the last key: after a removal the count can name a key still in use.
            footerViews.put(footerViews.size() == 0 ? footerTypeStart : footerViews.keyAt(footerViews.size() - 1) + 1, view);
            notifyDataSetChanged();
        }
        AppMethodBeat.o(504285);
    }

    /**
     * Finds the footer by reference, not equals. itemPosition holds the footer's key, not its
     * position. If the view is absent, -1 matches no key, so nothing is removed, but a full
     * refresh still fires.
     */
    public void removeFooterView(View view) {
        AppMethodBeat.i(504286);
        int itemPosition = -1;
        for (int i = 0; i < footerViews.size(); i++) {
            if (footerViews.valueAt(i) == view) {
                itemPosition = footerViews.keyAt(i);
                break;
            }
        }
        footerViews.remove(itemPosition);
        notifyDataSetChanged();
        AppMethodBeat.o(504286);
    }

    public int getHeadersCount() {
        AppMethodBeat.i(504287);
        int headersCount = headerViews.size();
        AppMethodBeat.o(504287);
        return headersCount;
    }

    public int getFootersCount() {
        AppMethodBeat.i(504288);
        int footersCount = footerViews.size();
        AppMethodBeat.o(504288);
        return footersCount;
    }

    private boolean isHeaderPosition(int position) {
        AppMethodBeat.i(504289);
        // Headers fill positions 0 through count - 1.
        boolean isHeaderPosition = getHeadersCount() > 0 && position < getHeadersCount();
        AppMethodBeat.o(504289);
        return isHeaderPosition;
    }

    private boolean isFooterPosition(int position) {
        AppMethodBeat.i(504290);
        // Footers fill the last getFootersCount() positions. With 2 headers, 5 items and 3
        // footers, lastPosition is 9, so positions 7 to 9 are footers.
        int lastPosition = getItemCount() - 1;
        boolean isFooterPosition = getFootersCount() > 0 && position <= lastPosition && position > lastPosition - getFootersCount();
        AppMethodBeat.o(504290);
        return isFooterPosition;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AppMethodBeat.i(504291);
        // A view type is looked up among the header keys, then the footer keys; any other type
        // goes to the inner adapter.
        if (headerViews.get(viewType) != null) {
            FixedViewHolder headerViewHolder = new FixedViewHolder(headerViews.get(viewType));
            AppMethodBeat.o(504291);
            return headerViewHolder;
        } else if (footerViews.get(viewType) != null) {
            FixedViewHolder footerViewHolder = new FixedViewHolder(footerViews.get(viewType));
            AppMethodBeat.o(504291);
            return footerViewHolder;
        }
        RecyclerView.ViewHolder recyclerViewHolder = innerAdapter.onCreateViewHolder(parent, viewType);
        AppMethodBeat.o(504291);
        return recyclerViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppMethodBeat.i(504292);
        // Header and footer holders already carry their fixed views, so there is nothing to bind.
        if (isHeaderPosition(position)) {
            AppMethodBeat.o(504292);
            return;
        }
        if (isFooterPosition(position)) {
            AppMethodBeat.o(504292);
            return;
        }
        int adjPosition = position - getHeadersCount();
        int adapterCount = innerAdapter.getItemCount();
        // Guards the inner call so it only receives in-range positions.
        if (adjPosition >= 0 && adjPosition < adapterCount) {
            innerAdapter.onBindViewHolder(holder, adjPosition);
        }
        AppMethodBeat.o(504292);
    }

    @Override
    public int getItemCount() {
        AppMethodBeat.i(504293);
        int itemCount = getHeadersCount() + getFootersCount() + innerAdapter.getItemCount();
        AppMethodBeat.o(504293);
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        AppMethodBeat.i(504294);
        int adapterCount = innerAdapter.getItemCount();
        int numHeaders = getHeadersCount();
        int itemType;
        if (isHeaderPosition(position)) {
            // A header position is also its index in the sorted header keys.
            itemType = headerViews.keyAt(position);
            AppMethodBeat.o(504294);
            return itemType;
        }
        if (isFooterPosition(position)) {
            // The footer index is found by subtracting the headers and inner items; in the 2/5/3
            // example, position 8 gives 8 - 2 - 5 = 1, the second footer's key.
            itemType = footerViews.keyAt(position - numHeaders - adapterCount);
            AppMethodBeat.o(504294);
            return itemType;
        }
        // Inner types are fetched with the header offset removed.
        itemType = innerAdapter.getItemViewType(position - numHeaders);
        AppMethodBeat.o(504294);
        return itemType;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        AppMethodBeat.i(504295);
        // The callback sorts each position by its view type. It gives the full span to header and
        // footer keys, otherwise defers to the previous lookup, and falls back to 1 when there is
        // none.
        GridSpanHelper.onAttachedToRecyclerView(innerAdapter, recyclerView, new GridSpanHelper.SpanSizeCallback() {
            @Override
            public int getSpanSize(GridLayoutManager manager, GridLayoutManager.SpanSizeLookup oldLookup, int position) {
                AppMethodBeat.i(504350);
                int itemViewType = getItemViewType(position);
                if (headerViews.get(itemViewType) != null || footerViews.get(itemViewType) != null) {
                    // headers and footers fill the whole row
                    int spanSize = manager.getSpanCount();
                    AppMethodBeat.o(504350);
                    return spanSize;
                }
                if (oldLookup != null) {
                    int spanSize = oldLookup.getSpanSize(position);
                    AppMethodBeat.o(504350);
                    return spanSize;
                }
                AppMethodBeat.o(504350);
                return 1;
            }
        });
        AppMethodBeat.o(504295);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        AppMethodBeat.i(504296);
        // The inner adapter is told about every attached holder, including header and footer
        // holders.
        innerAdapter.onViewAttachedToWindow(holder);
        // The position is taken from the last layout; header and footer positions are then passed
        // to GridSpanHelper.setFullSpan.
        int position = holder.getLayoutPosition();
        if (isHeaderPosition(position) || isFooterPosition(position)) {
            GridSpanHelper.setFullSpan(holder);
        }
        AppMethodBeat.o(504296);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        AppMethodBeat.i(504297);
        super.onViewDetachedFromWindow(holder);
        AppMethodBeat.o(504297);
    }

    /**
     * Holds one header or footer View as given, with no binding of its own.
     */
    public static class FixedViewHolder extends RecyclerView.ViewHolder {
        public FixedViewHolder(View itemView) {
            super(itemView);
        }
    }
}
