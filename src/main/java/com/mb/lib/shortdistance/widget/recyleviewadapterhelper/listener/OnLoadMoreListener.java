package com.mb.lib.shortdistance.widget.recyleviewadapterhelper.listener;

/**
 * Single no-argument callback, onLoadMore, for code that loads further list data.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
