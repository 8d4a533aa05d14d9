/*
 * Base for list adapters that owns an internal item list and exposes it through BaseAdapter's
 * count, item and id methods, while subclasses still supply getView. loadData replaces the list
 * and appendData extends it, and each then calls notifyDataSetChanged so the attached view
 * rebinds. Accessors that touch the list log a warning through MBTracker when called off the main
 * thread, but they carry on regardless.
 */
package com.lorvonix.lib.commonbusiness.ymmbase.ui.adapter;

import android.os.Looper;
import android.widget.BaseAdapter;

import com.lorvonix.lib.tracker.service.MBTracker;
import com.lorvonix.lib.tracker.service.tracker.model.LogLevel;
import com.lorvonix.lib.tracker.service.tracker.model.TrackerModuleInfo;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonAdapter<T> extends BaseAdapter {
    /**
     * Callers' lists are copied in with addAll and never kept as the backing list.
     */
    private List<T> data = new ArrayList<>();

    /**
     * 加载新数据源，替换原有数据源
     *
     * @param data 新数据源
     */
    public void loadData(List<? extends T> data) {
        checkMainThread("loadData(List<? extends T> data)");
        this.data.clear();
        // A null argument simply leaves the adapter empty.
        if (data != null) {
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * 追加数据到原有数据源最后
     *
     * @param data 追加数据源
     */
    public void appendData(List<? extends T> data) {
        checkMainThread("appendData(List<? extends T> data)");
        if (data != null) {
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns a new list, so edits to it leave the adapter unchanged, and no main-thread check is
     * made here.
     */
    public List<T> getDataCopy() {
        return new ArrayList<>(data);
    }

    /**
     * 获取原始数据，切记不可直接修改这里返回的内容
     */
    protected List<T> getData() {
        checkMainThread("getData()");
        return data;
    }

    @Override
    public int getCount() {
        checkMainThread("getCount()");
        return data.size();
    }

    @Override
    public T getItem(int position) {
        checkMainThread("getItem(int position)");
        return data.get(position);
    }

    /**
     * Only logs; it neither throws nor switches threads, so an off-thread caller still reads or
     * changes the list.
     */
    private void checkMainThread(String methodName) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            String message = String.format("%s.%s Not called in main thread: %s",
                    getClass().getSimpleName(), methodName, Thread.currentThread().toString());
            MBTracker.create(TrackerModuleInfo.APP_MODULE)
                    .log(LogLevel.WARNING, message)
                    .track();
        }
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the id, so ids shift whenever items are added or removed
        // ahead of a row.
        return position;
    }

}
