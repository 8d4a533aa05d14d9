/*
 * List adapter that builds each row through a Generator chosen per position and then binds the
 * item with adapt. getView asks the generator to inflate a new holder or to wrap a recycled view.
 * Each notify call rebuilds the list of distinct generators, whose indexes serve as item view
 * types. getViewTypeCount freezes its count the first time it is read, so generators beyond that
 * count get no recycling type. Simple uses one generator for every row with a single view type.
 */
package com.lorvonix.lib.commonbusiness.ymmbase.ui.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;

import com.lorvonix.lib.commonbusiness.ymmbase.ui.adapter.CommonAdapter;

import java.util.LinkedList;
import java.util.List;

public abstract class HolderAdapter<T, VH extends ViewHolder> extends CommonAdapter<T> {
    /**
     * Order of first appearance defines the type numbers. Generators at positions A, B, A give [A,
     * B], so types 0, 1, 0; indexOf compares with equals.
     */
    private List<Generator<? extends VH>> generatorList = new LinkedList<>();
    private Context context;
    private LayoutInflater inflater;
    /**
     * Zero means not computed yet; getViewTypeCount fills it on first use.
     */
    private int viewTypeCount;

    public HolderAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public Context getContext() {
        return context;
    }

    protected abstract Generator<? extends VH> getGenerator(int position);

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Generator<? extends VH> generator = getGenerator(position);
        ViewHolder holder;
        if (convertView == null) {
            holder = generator.generate(inflater, parent);
        } else {
            holder = generator.generate(convertView);
        }
        // The unchecked cast relies on getGenerator returning generators that produce VH holders.
        adapt((VH) holder, getItem(position), position);
        return holder.getView();
    }

    @Override
    public void notifyDataSetChanged() {
        // The generators are rebuilt before the super call so the list view reads the new view
        // types when it reloads.
        refreshGenerators();
        super.notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetInvalidated() {
        refreshGenerators();
        super.notifyDataSetInvalidated();
    }

    // Collects the distinct generators; each one's index is its view type while it is below the
    // fixed getViewTypeCount()
    private void refreshGenerators() {
        generatorList.clear();
        int count = getCount();
        for (int i = 0; i < count; i++) {
            Generator<? extends VH> generator = getGenerator(i);
            int index = generatorList.indexOf(generator);
            if (index < 0) {
                generatorList.add(generator);
            }
        }
    }

    @Override
    public int getViewTypeCount() {
        // Fixed at the first call, as list views read it once when the adapter is set.
        if (viewTypeCount == 0) {
            // If this is first read while the list is empty, the count freezes at 1, so a second
            // generator added later gets index 1, which is not below 1, and its rows are not
            // recycled.
            viewTypeCount = Math.max(1, generatorList.size());
        }
        return viewTypeCount;
    }

    @Override
    public int getItemViewType(int position) {
        // A generator not seen at the last notify gives -1 here, which equals
        // IGNORE_ITEM_VIEW_TYPE.
        int type = generatorList.indexOf(getGenerator(position));
        return type < getViewTypeCount() ? type : Adapter.IGNORE_ITEM_VIEW_TYPE;
    }

    public abstract static class Simple<T, VH extends ViewHolder> extends HolderAdapter<T, VH> {
        private Generator<VH> generator;

        public Simple(Context context, Generator<VH> generator) {
            super(context);
            this.generator = generator;
        }

        @Override
        protected Generator<VH> getGenerator(int position) {
            return generator;
        }

        /**
         * Simple always reports type 0 and a count of 1, whatever the generator list holds.
         */
        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        @Override
        public int getViewTypeCount() {
            return 1;
        }
    }

    /**
     * Called on every getView, for both new and recycled holders, so it must set every field the
     * row shows.
     */
    protected abstract void adapt(VH holder, T data, int position);
}
