/*
 * Builds every screen in code: a vertical LinearLayout holds a TitleBarWidget of fixed height with
 * the subclass layout below it, and the whole column goes to setContentView. Subclasses supply the
 * title and layout ids. initViews is the hook for filling views, and an override must call super
 * or the title text is never set.
 */
package com.solnorix.plugincommons.app;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solnorix.plugincommons.R;
import com.solnorix.plugincommons.widget.titlebar.TitleBarWidget;

/**
 * Screen template: a title bar with the title from getTitleResId() above the layout from
 * getLayoutResId(); initViews() runs once both are in place.
 */
public abstract class BaseActivity extends BaseUtilsActivity {
    private TitleBarWidget titleBar;

    protected abstract int getTitleResId();

    protected abstract int getLayoutResId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        titleBar = new TitleBarWidget(this, null, 0);
        // The colour is resolved from resources on each creation.
        titleBar.setTitleBarBackground(new ColorDrawable(getResources().getColor(R.color.title_bar_background)));
        root.addView(titleBar, ViewGroup.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.title_bar_height));
        // attachToRoot is true, so the inflated layout becomes the column's second child and its
        // root params are read as LinearLayout params.
        getLayoutInflater().inflate(getLayoutResId(), root, true);
        setContentView(root);
        // Runs after setContentView, so findViewById already finds the subclass views.
        initViews();
    }

    protected void initViews() {
        titleBar.setTitleText(getString(getTitleResId()));
    }
}
