/*
 * Lays out three subclass-made views and a divider in a RelativeLayout inside the constructor.
 * Because the create methods run from the super constructor, a subclass's own fields are not yet
 * initialised when they are called, so those methods may rely only on the context passed in. A
 * null from a create method fails in addView.
 */
package com.solnorix.plugincommons.widget.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Title bar frame: the views that create*View give are placed at the left, in the centre and at the
 * right (created during this constructor), above a one-pixel bottom divider.
 */
public abstract class AbstractTitleBar extends RelativeLayout {
    /**
     * Protected so subclasses can style it; it has no background here, so it draws nothing until
     * it is given one.
     */
    protected View bottomDivider;

    public AbstractTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(createLeftView(context), params(ALIGN_PARENT_LEFT, LayoutParams.MATCH_PARENT));
        // Centred over the whole bar, whatever the widths of the side views.
        addView(createTitleView(context), params(CENTER_IN_PARENT, LayoutParams.MATCH_PARENT));
        addView(createRightView(context), params(ALIGN_PARENT_RIGHT, LayoutParams.MATCH_PARENT));
        bottomDivider = new View(context);
        addView(bottomDivider, params(ALIGN_PARENT_BOTTOM, 1));
    }

    private static LayoutParams params(int rule, int height) {
        // Side and centre views wrap their width and fill the height, and only the bottom divider
        // spans the width; for example, params(ALIGN_PARENT_BOTTOM, 1) gives full width by 1px.
        LayoutParams lp = new LayoutParams(rule == ALIGN_PARENT_BOTTOM ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT, height);
        lp.addRule(rule);
        return lp;
    }

    protected abstract View createLeftView(Context context);

    protected abstract View createTitleView(Context context);

    protected abstract View createRightView(Context context);
}
