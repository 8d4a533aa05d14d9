/*
 * Single callback; each load's state arrives as a plain int.
 */
package com.lorvonix.biz.advertisement;

/**
 * Told the state of each advertisement load; -1 means there is nothing to show.
 */
public interface IAdDataStateCallback {
    void onDataState(int dataState);
}
