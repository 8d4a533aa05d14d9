/*
 * Contract for receiving a LoadMoreMarker through setStateListener.
 */
package com.lorvonix.lib.ui.loadmore;

/**
 * 上拉加载更多监听器
 */
public interface LoadMoreListener {

    void setStateListener(LoadMoreMarker stateListener);

}
