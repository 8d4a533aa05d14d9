/*
 * Base holder for one view; subclasses add the child views they look up.
 */
package com.lorvonix.lib.commonbusiness.ymmbase.ui.viewholder;

import android.content.Context;
import android.view.View;

/**
 * Holds one view (and what a subclass finds in it).
 */
public class ViewHolder {
    private final View view;

    public ViewHolder(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }

    public Context getContext() {
        // Read from the held view each time, so it is the view's own context.
        return view.getContext();
    }
}
