/*
 * Draws one background drawable that spills past this view's edges. The constructor loads the
 * drawable. Each size change resizes it to the view plus the drawable's padding and redraws. On
 * the first size change the view also stops up to three ancestor ViewGroups from clipping children
 * and padding, so the overflow stays visible. After that, onDraw only paints the drawable.
 */
package com.mb.lib.nav.lib.common.widget.comm;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.mb.lib.nav.lib.common.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class ShaderView extends View {
    private Drawable shaderDrawable;
    private boolean parentsClipped;

    public ShaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(515000);
        loadDrawable();
        AppMethodBeat.o(515000);
    }

    private void loadDrawable() {
        AppMethodBeat.i(515001);
        shaderDrawable = getResources().getDrawable(R.drawable.nav_comm_bg_shader_resume_navi);
        AppMethodBeat.o(515001);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        AppMethodBeat.i(515002);
        super.onSizeChanged(w, h, oldw, oldh);

        updateBounds(w, h);
        // The flag limits the ancestor walk to the first size change. The view is already attached
        // by then, so getParent is set. Later resizes only recompute bounds.
        if (!parentsClipped) {
            parentsClipped = true;
            clipParents(0, this);
        }
        AppMethodBeat.o(515002);
    }

    // Disables clipping on up to three ancestor levels so the shadow can draw outside the view bounds
    private void clipParents(int index, View view) {
        AppMethodBeat.i(515003);
        // Index 0 to 2 covers three levels. The walk also stops at the first parent that is not a
        // ViewGroup.
        if (index < 3) {
            ViewParent viewParent = view.getParent();
            if (viewParent instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view.getParent();
                viewGroup.setClipChildren(false);
                viewGroup.setClipToPadding(false);
                clipParents(index + 1, viewGroup);
            }
        }
        AppMethodBeat.o(515003);
    }

    private void updateBounds(int width, int height) {
        AppMethodBeat.i(515004);
        Rect padding = new Rect();
        shaderDrawable.getPadding(padding);
        // Bounds reach past the view by the drawable's padding. With left 10, top 8 and a 100x50
        // view, the bounds are (-10, -8, 110, 58).
        shaderDrawable.setBounds(-padding.left, -padding.top, width + padding.left, height + padding.top);
        invalidate();
        AppMethodBeat.o(515004);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        AppMethodBeat.i(515005);
        // Drawing is skipped when no drawable was loaded.
        if (shaderDrawable != null) {
            shaderDrawable.draw(canvas);
        }
        AppMethodBeat.o(515005);
    }
}
