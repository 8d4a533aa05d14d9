/*
 * RecyclerView adapter base that owns an internal item list and keeps it in step with fine-grained
 * notify calls. The single-item and range mutators check the thread, silently return on null or
 * out-of-range input, edit the list, then fire the matching notifyItem event. loadData instead
 * fires notifyDataSetChanged, while loadDataWithDiff routes through ListDiffCallback and a Diff
 * (supplied or the default) so DiffUtil works out the events. Subclasses provide view holder
 * creation and binding and read items via getItem or getData.
 */
package com.lorvonix.lib.commonbusiness.ymmbase.ui.adapter;

import android.os.Looper;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.lorvonix.lib.tracker.service.MBTracker;
import com.lorvonix.lib.tracker.service.tracker.model.LogLevel;
import com.lorvonix.lib.tracker.service.tracker.model.TrackerModuleInfo;

import java.util.ArrayList;
import java.util.List;

public abstract class RecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /**
     * Only cleared and refilled, never reassigned, so getData always returns the same list object.
     */
    private List<T> data = new ArrayList<>();

    /**
     * 加载新数据源，替换原有数据源
     * @param data 新数据源
     */
    public void loadData(List<? extends T> data) {
        checkMainThread("loadData(List<? extends T> data)");
        this.data.clear();
        if (data != null) {
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * 加载新数据源，替换原有数据源，仅执行DiffUtil
     * @param newData 新数据源
     */
    public void loadDataWithDiff(List<? extends T> newData) {
        loadDataWithDiff(newData, defaultDiff);
    }

    /**
     * 加载新数据源，替换原有数据源，仅执行DiffUtil
     * @param newData 新数据源
     * @param diff DiffUtil回调
     */
    public void loadDataWithDiff(List<? extends T> newData, Diff<? super T> diff) {
        checkMainThread("loadDataWithDiff(List<? extends T> data, Diff<? super T> callback)");
        // Only an alias of the live list, so the diff must be computed here, before the clear
        // below empties it.
        List<? extends T> oldData = this.data;
        // calculateDiff compares both lists immediately, so the result stays valid after the list
        // is refilled.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new ListDiffCallback<T>(diff, oldData, newData));
        this.data.clear();
        if (newData != null) {
            this.data.addAll(newData);
        }
        // Emits insert, remove, move and change events against this adapter. With the default
        // Diff, every item matched by equals is also reported as changed, because its
        // areContentsTheSame always returns false.
        result.dispatchUpdatesTo(this);
    }

    /**
     * 追加数据到原有数据源最后
     * @param data 追加数据源
     */
    public void appendData(List<? extends T> data) {
        // Inserting at the current size appends, and insert ignores null or empty input.
        insert(getItemCount(), data);
    }

    /**
     * 获取原始数据，切记不可直接修改这里返回的内容
     */
    protected List<T> getData() {
        checkMainThread("getData()");
        return this.data;
    }

    public List<T> getDataCopy() {
        return new ArrayList<>(data);
    }

    /**
     * 改变单条数据，并更新视图
     * @param position 进行数据替换的起始位置
     * @param data 新的数据
     *
     */
    public void change(int position, T data) {
        checkMainThread("change(int position, T data)");
        if (data == null) {
            return;
        }
        // Only existing slots can be replaced; for a list of 3 items, positions 0 to 2 are
        // accepted.
        if (position < 0 || position >= this.data.size()) {
            return;
        }
        this.data.set(position, data);
        notifyItemChanged(position);
    }

    /**
     * 插入单条数据，并更新视图
     * @param position 进行数据插入的起始位置
     * @param data 新的数据
     *
     */
    public void insert(int position, T data) {
        checkMainThread("insert(int position, T data)");
        if (data == null) {
            return;
        }
        // Position may equal the size so that adding after the last item works; for 3 items,
        // positions 0 to 3 are accepted.
        if (position < 0 || position > this.data.size()) {
            return;
        }
        this.data.add(position, data);
        notifyItemInserted(position);
    }

    /**
     * 指定位置插入若干数据，并更新视图
     * @param position 进行数据插入的起始位置
     * @param newData 新的数据
     *
     */
    public void insert(int position, List<? extends T> newData) {
        checkMainThread("insert(int position, List<? extends T> data)");
        if (newData == null || newData.size() == 0) {
            return;
        }
        if (position < 0 || position > this.data.size()) {
            return;
        }
        this.data.addAll(position, newData);
        notifyItemRangeInserted(position, newData.size());
    }

    /**
     * 移除单条数据并更新视图
     * @param position 待移除数据位置
     */
    public void remove(int position) {
        checkMainThread("remove(int position)");
        if (position < 0 || position >= this.data.size()) {
            return;
        }
        this.data.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * 移除若干数据并更新视图
     * @param position 待移除数据位置
     * @param count 待移除数据个数
     */
    public void remove(int position, int count) {
        checkMainThread("remove(int position, int count)");
        if (count <= 0) {
            return;
        }
        if (position < 0 || position >= this.data.size()) {
            return;
        }
        // The count is clipped to the items remaining. For example, with 5 items, remove(3, 10)
        // removes positions 3 and 4 and reports a range of 2.
        if (position + count > this.data.size()) {
            count = this.data.size() - position;
        }
        int end = position + count;
        if (end >= this.data.size()) {
            end = this.data.size();
        }
        // Removing repeatedly at the same index works because each removal shifts the next item
        // into that slot.
        for (int i = position; i < end; i++) {
            this.data.remove(position);
        }
        notifyItemRangeRemoved(position, count);
    }

    /**
     * 移除单条数据并更新视图
     * @param data 待移除数据
     */
    public void remove(T data) {
        checkMainThread("remove(T data)");
        if (data == null) {
            return;
        }
        // indexOf matches by equals and returns the first hit, so only one occurrence is removed.
        int position = this.data.indexOf(data);
        if (position < 0) {
            return;
        }
        this.data.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * 移除若干数据并更新视图
     * @param data 待移除数据
     */
    public void remove(List<? extends T> data) {
        checkMainThread("remove(List<? extends T> data)");
        if (data == null || data.size() == 0) {
            return;
        }
        // Each element removes its own first match and fires its own notifyItemRemoved, and an
        // element that is not present is skipped.
        for (T item : data) {
            remove(item);
        }
    }

    /**
     * 移动数据并更新视图
     * @param data 待移动数据
     * @param dstPos 移动后的位置
     */
    public void move(T data, int dstPos) {
        // If the item is absent, indexOf gives -1, which the bounds check in move(int, int)
        // rejects.
        int srcPos = this.data.indexOf(data);
        move(srcPos, dstPos);
    }

    /**
     * 移动数据
     * @param srcPos 移动数据原位置
     * @param dstPos 移动数据后位置
     */
    public void move(int srcPos, int dstPos) {
        checkMainThread("move(int srcPos, int dstPos)");
        if (srcPos == dstPos) {
            return;
        }
        if (srcPos < 0 || srcPos >= this.data.size()) {
            return;
        }
        if (dstPos < 0 || dstPos >= this.data.size()) {
            return;
        }
        List<T> data = this.data;
        // Removing at srcPos and then inserting at dstPos leaves the item exactly at dstPos,
        // matching notifyItemMoved. For example, [A,B,C] with move(0,2) gives [B,C,A].
        data.add(dstPos, data.remove(srcPos));
        notifyItemMoved(srcPos, dstPos);
    }

    /**
     * There is no bounds or thread check here, so an out-of-range position throws from List.get.
     */
    public T getItem(int position) {
        return this.data.get(position);
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }

    private void checkMainThread(String methodName) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            String message = String.format("%s.%s Not called in main thread: %s",
                    getClass().getSimpleName(), methodName, Thread.currentThread().toString());
            MBTracker.create(TrackerModuleInfo.APP_MODULE)
                    .log(LogLevel.WARNING, message)
                    .track();
        }
    }

    /**
     * Adapts a Diff to DiffUtil.Callback by looking up the items at the given positions in both
     * lists. A null list reports size 0, so its item lookups are never reached.
     */
    private static class ListDiffCallback<T> extends DiffUtil.Callback {
        private List<? extends T> oldList;
        private List<? extends T> newList;
        private Diff<? super T> callback;

        public ListDiffCallback(Diff<? super T> callback, List<? extends T> oldList, List<? extends T> newList) {
            this.oldList = oldList;
            this.newList = newList;
            this.callback = callback;
        }

        @Override
        public int getOldListSize() {
            AppMethodBeat.i(503998);
            int size = this.oldList == null ? 0 : this.oldList.size();
            AppMethodBeat.o(503998);
            return size;
        }

        @Override
        public int getNewListSize() {
            AppMethodBeat.i(503999);
            int size = this.newList == null ? 0 : this.newList.size();
            AppMethodBeat.o(503999);
            return size;
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            AppMethodBeat.i(504000);
            T oldItem = this.oldList.get(oldItemPosition);
            T newItem = this.newList.get(newItemPosition);
            boolean result = this.callback.areItemsTheSame(oldItem, newItem, oldItemPosition, newItemPosition);
            AppMethodBeat.o(504000);
            return result;
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            AppMethodBeat.i(504001);
            T oldItem = this.oldList.get(oldItemPosition);
            T newItem = this.newList.get(newItemPosition);
            boolean result = this.callback.areContentsTheSame(oldItem, newItem, oldItemPosition, newItemPosition);
            AppMethodBeat.o(504001);
            return result;
        }
    }

    /**
     * Decides item identity and content equality for loadDataWithDiff, and passes positions too so
     * implementations may also compare by index.
     */
    public interface Diff<T> {
        /**
         * 两个item是否是同一个item
         *
         * @param oldItem          老item
         * @param newItem          新item
         * @param oldItemPosition  老item的position
         * @param newItemPosition  新item的position
         * @return 这两个item是否是同一个item
         */
        boolean areItemsTheSame(T oldItem, T newItem, int oldItemPosition, int newItemPosition);

        /**
         * 两个item的内容是否相同
         *
         * @param oldItem          老item
         * @param newItem          新item
         * @param oldItemPosition  老item的position
         * @param newItemPosition  新item的position
         * @return 两个item的内容是否相同
         */
        boolean areContentsTheSame(T oldItem, T newItem, int oldItemPosition, int newItemPosition);
    }

    /**
     * Identity uses equals, with null matching only null. Contents are never treated as the same,
     * so every matched item is rebound.
     */
    private static final Diff<Object> defaultDiff = new Diff<Object>() {
        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem, int oldItemPosition, int newItemPosition) {
            AppMethodBeat.i(504035);
            boolean result = oldItem == null ? newItem == null : oldItem.equals(newItem);
            AppMethodBeat.o(504035);
            return result;
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem, int oldItemPosition, int newItemPosition) {
            return false;
        }
    };
}
