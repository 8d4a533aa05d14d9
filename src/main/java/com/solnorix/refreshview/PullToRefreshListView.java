/*
 * Adds only the Mode enum to a plain ListView; nothing here reads Mode, and the only constructor
 * is the two-argument one that XML inflation uses.
 */
package com.solnorix.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * List view of the refresh library; Mode tells a pull-down header from a pull-up footer
 * indicator.
 */
public class PullToRefreshListView extends ListView {

    public enum Mode {
        PULL_DOWN,
        PULL_UP
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
