/*
 * Holds four integer edge margins (left, top, right, bottom) as public mutable fields filled by
 * the constructor.
 */
package com.solnorix.phantom.plugin.amap.main.overlay;

/**
 * 上下左右边距
 */
public class Insets {
    public int left;
    public int top;
    public int right;
    public int bottom;

    public Insets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

}
