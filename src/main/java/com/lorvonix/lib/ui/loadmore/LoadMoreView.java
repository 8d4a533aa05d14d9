/*
 * Contract for a footer view that tracks pull progress, release, loading, completion and reset.
 */
package com.lorvonix.lib.ui.loadmore;

import android.view.View;

public interface LoadMoreView {

    void showLoading();

    void onPull(float percent, float translate);

    void onRelease();

    void showComplete();

    void reset();

    View getFooterView();

}
