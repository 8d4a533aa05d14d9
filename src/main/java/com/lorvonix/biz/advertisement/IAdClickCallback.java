/*
 * Single callback that receives the view of the clicked advertisement.
 */
package com.lorvonix.biz.advertisement;

import android.view.View;

/**
 * Told after an advertisement was clicked.
 */
public interface IAdClickCallback {
    void onClickCallback(View adView);
}
