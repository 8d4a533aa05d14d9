package com.mb.lib.shortdistance.widget.recyleviewadapterhelper.listener;

/**
 * Single no-argument callback, onSwipeFinish, taking no arguments and returning nothing.
 */
public interface OnSwipeFinishListener {
    void onSwipeFinish();
}
