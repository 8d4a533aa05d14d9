/*
 * A RecyclerView whose measured height is capped by maxHeight, read from the MaxHeightRecyclerView
 * styleable attribute when inflated or set later through setMaxHeight; onMeasure replaces the
 * parent's height spec with an AT_MOST spec of that size whenever the cap is positive.
 */
package com.mb.lib.nav.lib.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.mb.lib.nav.lib.common.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class MaxHeightRecyclerView extends RecyclerView {

    private int maxHeight;

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(514944);
        loadAttributes(context, attrs);
        AppMethodBeat.o(514944);
    }

    /**
     * The value is in pixels and only takes effect at the next measure pass, since nothing here
     * requests a new layout.
     */
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    private void loadAttributes(Context context, AttributeSet attrs) {
        AppMethodBeat.i(514945);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        // The current field value, 0, is the default when the attribute is absent; match_parent or
        // wrap_content come back as negative constants, which onMeasure treats as no cap.
        maxHeight = typedArray.getLayoutDimension(R.styleable.MaxHeightRecyclerView_maxHeight, maxHeight);
        typedArray.recycle();
        AppMethodBeat.o(514945);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        AppMethodBeat.i(514946);
        // With maxHeight 600, a parent spec of EXACTLY 1000 becomes AT_MOST 600, so the list wraps
        // its content up to 600 px and scrolls beyond that.
        super.onMeasure(widthSpec, maxHeight > 0 ? MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST) : heightSpec);
        AppMethodBeat.o(514946);
    }
}
