package com.lorvonix.lib.ui.pickerview.a;

public interface WheelAdapter<T> {
    int getItemCount();

    T getItem(int index);

    /**
     * The reverse of getItem: the position of the given item.
     */
    int indexOf(T o);
}
