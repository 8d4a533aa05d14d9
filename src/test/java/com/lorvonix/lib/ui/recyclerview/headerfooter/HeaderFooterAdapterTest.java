/*
 * Checks HeaderFooterAdapter, which shows header views, then an inner adapter's items, then footer
 * views. A move in the inner adapter reaches observers shifted by the header count, and after
 * footers are removed and added the rows follow the footer list.
 */
package com.lorvonix.lib.ui.recyclerview.headerfooter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HeaderFooterAdapterTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final RecyclerView list = new RecyclerView(activity);

    /**
     * An inner adapter of count plain rows; it binds nothing, and its holders wrap empty views.
     */
    private static RecyclerView.Adapter<RecyclerView.ViewHolder> items(int count) {
        return new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new HeaderFooterAdapter.FixedViewHolder(new View(parent.getContext()));
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return count;
            }
        };
    }

    /**
     * Builds one view per position from the holder made for its view type, so the list shows
     * headers, items and footers in the order the adapter gives them.
     */
    private List<View> rows(HeaderFooterAdapter adapter) {
        List<View> views = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            views.add(adapter.onCreateViewHolder(list, adapter.getItemViewType(i)).itemView);
        }
        return views;
    }

    @Test
    public void anInnerMoveIsPassedOnAsAMoveBelowTheHeaders() {
        RecyclerView.Adapter<RecyclerView.ViewHolder> inner = items(3);
        HeaderFooterAdapter adapter = new HeaderFooterAdapter(
                new ArrayList<>(List.of(new View(activity))), new ArrayList<>(), inner);
        List<String> events = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                events.add("changed " + positionStart + " " + itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                events.add("moved " + fromPosition + " " + toPosition + " " + itemCount);
            }
        });

        inner.notifyItemMoved(0, 2);

        // One header shifts inner positions 0 and 2 to 1 and 3, and the move arrives once, as a
        // move rather than as range changes.
        assertEquals(List.of("moved 1 3 1"), events);
    }

    @Test
    public void aFooterAddedAfterTheFirstIsRemovedJoinsTheOthersAndCanBeRemoved() {
        View first = new View(activity);
        View second = new View(activity);
        View third = new View(activity);
        View added = new View(activity);
        // There are no headers and no inner items, so the rows are the footers alone.
        HeaderFooterAdapter adapter = new HeaderFooterAdapter(
                new ArrayList<>(), new ArrayList<>(List.of(first, second, third)), items(0));

        adapter.removeFooterView(first);
        adapter.addFooterView(added);
        // The added footer comes after the two that remain.
        assertEquals(List.of(second, third, added), rows(adapter));

        // Removing the footer added last takes out that view only.
        adapter.removeFooterView(added);
        assertEquals(List.of(second, third), rows(adapter));
    }
}
