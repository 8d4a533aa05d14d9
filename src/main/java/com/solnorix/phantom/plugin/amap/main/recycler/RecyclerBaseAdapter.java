/*
 * RecyclerView adapter that chooses a view holder from the runtime class of each item. The builder
 * registers class-to-factory pairs; getItemViewType hashes the item's class string,
 * onCreateViewHolder looks for the registered class with the same hash and calls its factory, and
 * onBindViewHolder passes the item to the holder's setData. Only register fills the builder, so a
 * new adapter holds a null list, counted as zero items, until setItems is called.
 */
package com.solnorix.phantom.plugin.amap.main.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecyclerBaseAdapter<T> extends RecyclerView.Adapter<RecyclerBaseAdapter.ViewHolder2> {

    private List<T> items;

    /**
     * Keyed by exact item class; a subclass instance does not match its parent's entry.
     */
    private Map<Class, ViewHolderFactory> viewHolderFactories;

    public interface ViewHolderFactory<T> {
        ViewHolder2 createViewHolder(LayoutInflater inflater, ViewGroup parent);
    }

    public interface ItemClickListener<T> {
        void onItemClick(View view, int position, T data);
    }

    public abstract static class ViewHolder2<DATA> extends RecyclerView.ViewHolder {

        protected DATA data;

        public ViewHolder2(View itemView) {
            super(itemView);
        }

        public void setData(DATA data) {
            this.data = data;
        }

    }

    public RecyclerBaseAdapter(AdapterBuilder<T> builder) {
        this.items = builder.items;
        this.viewHolderFactories = builder.viewHolderFactories;
    }

    /**
     * 手动设置数据源
     */
    public void setItems(List<T> items) {
        // Only swaps the list reference and sends no change notification, so the caller must
        // notify the adapter itself.
        this.items = items;
    }

    /**
     * View type is derived from the item's class, matching the keys registered in the builder.
     */
    @Override
    public final int getItemViewType(int position) {
        Object item = getItem(position);
        // The view type is the hash of a string such as "class com.example.Foo", so it matches the
        // same computation in onCreateViewHolder; a null item yields -1.
        return item == null ? -1 : item.getClass().toString().hashCode();
    }

    @Override
    public final ViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        Class viewHolderType = null;
        // Scans every key; if two classes share a hash the last one seen wins, and if none matches
        // the lookup below gets null and the call throws NullPointerException.
        for (Class type : viewHolderFactories.keySet()) {
            if (viewType == type.toString().hashCode()) {
                viewHolderType = type;
            }
        }
        return viewHolderFactories.get(viewHolderType)
                .createViewHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    public final void onBindViewHolder(ViewHolder2 holder, int position) {
        holder.setData(getTypedItem(position));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * 无类型Item
     */
    public Object getItem(int position) {
        // Out-of-range positions return null instead of throwing.
        return position > -1 && position < getItemCount() ? items.get(position) : null;
    }

    /**
     * 泛型Item
     */
    public <DATA> DATA getTypedItem(int position) {
        // The cast is unchecked, so asking for the wrong DATA type fails with ClassCastException
        // only where the result is used.
        return position > -1 && position < getItemCount() ? (DATA) items.get(position) : null;
    }

    public static class AdapterBuilder<T> {

        private List<T> items;

        private Map<Class, ViewHolderFactory> viewHolderFactories;

        /**
         * Creates the map on first use; registering the same class again replaces its earlier
         * factory.
         */
        public AdapterBuilder register(Class type, ViewHolderFactory factory) {
            if (viewHolderFactories == null) {
                viewHolderFactories = new HashMap<>();
            }
            viewHolderFactories.put(type, factory);
            return this;
        }

        public RecyclerBaseAdapter build() {
            return new RecyclerBaseAdapter<>(this);
        }
    }

}
