/*
 * onClick is final, so subclasses implement onViewClick and can't bypass it.
 */
package com.solnorix.plugincommons.widget.listener;

import android.view.View;

/**
 * Click listener that hands each click to onViewClick.
 */
public abstract class ClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        onViewClick(v);
    }

    public abstract void onViewClick(View v);
}
