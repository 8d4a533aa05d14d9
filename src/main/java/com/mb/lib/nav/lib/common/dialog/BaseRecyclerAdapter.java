/*
 * Holds the adapter's single item list and reports its size to RecyclerView.
 */
package com.mb.lib.nav.lib.common.dialog;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over one list of items: setData replaces the list and redraws every row;
 * subclasses create and bind the rows from getDataList().
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<T> dataList = new ArrayList<>();

    public List<T> getDataList() {
        return dataList;
    }

    public void setData(List<T> data) {
        // A null list becomes an empty one, so getItemCount never meets null. A given list is kept
        // itself, not copied.
        dataList = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
