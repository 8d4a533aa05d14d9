/*
 * Feeds a copied list of strings to an AdapterView; each cell is a padded TextView showing the
 * label dev plus its position, not the string stored at that position.
 */
package com.solnorix.plugincommons.developtools.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.solnorix.plugincommons.R;
import com.solnorix.utils.collections.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class DevNameAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Private copy filled once in the constructor, so later changes to the caller's list do not
     * reach the adapter.
     */
    private final List<String> items = new ArrayList<String>();

    public DevNameAdapter(Context context, List<String> items) {
        AppMethodBeat.i(509908);
        this.context = context;
        this.items.clear();
        this.items.addAll(items);
        AppMethodBeat.o(509908);
    }

    @Override
    public int getCount() {
        AppMethodBeat.i(509909);
        int size = items.size();
        AppMethodBeat.o(509909);
        return size;
    }

    @Override
    public Object getItem(int position) {
        AppMethodBeat.i(509910);
        // Returns null only when the list is empty; a position outside a non-empty list still
        // throws IndexOutOfBoundsException.
        String item = CollectionUtils.isEmpty(items) ? null : items.get(position);
        AppMethodBeat.o(509910);
        return item;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AppMethodBeat.i(509911);
        // Only a newly created cell gets its background and padding; a recycled cell already has
        // them, so only its text is reset.
        if (convertView == null) {
            TextView textView = new TextView(context);
            convertView = textView;
            textView.setBackgroundResource(R.drawable.dev_name_item_bg);
            textView.setPadding(25, 15, 25, 15);
        }
        // 显示的是序号而不是列表内容
        String item = "dev" + position;
        ((TextView) convertView).setText(item);

        AppMethodBeat.o(509911);
        return convertView;
    }
}
