/*
 * Two callbacks, one for each change in the advertisement view's visibility.
 */
package com.lorvonix.biz.advertisement;

/**
 * Told when an advertisement view becomes visible or invisible.
 */
public interface IAdViewCallback {
    void onVisible();

    void onInVisible();
}
