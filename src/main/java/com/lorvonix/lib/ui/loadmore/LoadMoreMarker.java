package com.lorvonix.lib.ui.loadmore;

/**
 * 上拉加载监听器的特征。<br/>
 */
public interface LoadMoreMarker {
}
