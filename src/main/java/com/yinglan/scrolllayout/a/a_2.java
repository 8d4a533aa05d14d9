/*
 * ScrollView that works with an enclosing ScrollLayout. When attached, it walks up its ancestors
 * and registers itself with the first ScrollLayout it finds. It forwards every scroll change to
 * the a_3 listener set through setOnScrollChangeListener. It refuses touch events while its direct
 * parent ScrollLayout reports Status.OPENED.
 */
package com.yinglan.scrolllayout.a;

import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.ScrollView;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.yinglan.scrolllayout.ScrollLayout;

public class a_2 extends ScrollView {
    private a_3 a;
    public void setOnScrollChangeListener(a_3 onScrollListener){
        a = onScrollListener;
    }
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        AppMethodBeat.i(508438);
        super.onScrollChanged(l, t, oldl, oldt);
        // Precondition: setOnScrollChangeListener must be called before the first scroll, because
        // a is invoked directly here.
        a.a(l, t, oldl, oldt);
        AppMethodBeat.o(508438);
    }

    @Override
    protected void onAttachedToWindow() {
        AppMethodBeat.i(508439);
        super.onAttachedToWindow();
        //往上遍历parent
        ViewParent parent = getParent();
        while (parent != null) {
            if (parent instanceof ScrollLayout) {
                //赋值parentScrollView到yourView中来
                ((ScrollLayout) parent).setAssociatedScrollView(this);
                break;
            }
            // The search climbs through every ancestor, so the ScrollLayout does not have to be
            // the direct parent. onTouchEvent, by contrast, checks only the direct parent.
            parent = parent.getParent();
        }
        AppMethodBeat.o(508439);
    }
    /**
     * touch事件拦截，在当前状态为OPENED时，不响应内部控件的点击事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        AppMethodBeat.i(508440);
        ViewParent parent = getParent();
        // Returning false leaves the gesture unconsumed, so it passes to the parent instead of
        // scrolling this view.
        if (parent instanceof ScrollLayout && ((ScrollLayout) parent).getCurrentStatus() == ScrollLayout.Status.OPENED) {
            AppMethodBeat.o(508440);
            return false;
        }
        boolean superOnTouchEvent = super.onTouchEvent(ev);
        AppMethodBeat.o(508440);
        return superOnTouchEvent;
    }

    protected a_2() {
        super(null);
    }

    public interface a_3 {
        void a(int l, int t, int oldl, int oldt);

    }
}
