/*
 * Adapts CommonSwipeRefreshLayout, whose methods used here follow the PtrFrameLayout handler
 * model, to SwipeRefreshLayout-style calls. setRefreshing(true) starts an automatic refresh and
 * setRefreshing(false) completes it. A plain OnRefreshListener is wrapped in a PtrDefaultHandler
 * whose refresh-begin callback calls onRefresh, and setEnabled toggles refreshability.
 */
package com.fentadex.logistics.common.uis.widgets.ptr;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.amh.lib.base.res.R;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.lorvonix.lib.commonbusiness.ymmbase.ui.ptr.CommonSwipeRefreshLayout;

public class BaseRefreshLayout extends CommonSwipeRefreshLayout{

    public BaseRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        AppMethodBeat.i(503762);
        setColorSchemeColors(ContextCompat.getColor(context, R.color.colorPrimary));
        AppMethodBeat.o(503762);
    }

    public void setRefreshing(boolean refreshing) {
        AppMethodBeat.i(503763);
        if (refreshing) {
            autoRefresh(false);
        } else {
            refreshComplete();
        }
        AppMethodBeat.o(503763);
    }

    public void setOnRefreshListener(final SwipeRefreshLayout.OnRefreshListener listener) {
        AppMethodBeat.i(503764);
        // Replaces any earlier handler. Only the begin callback is forwarded, so a null listener
        // fails only when a refresh actually begins.
        setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                AppMethodBeat.i(503898);
                listener.onRefresh();
                AppMethodBeat.o(503898);
            }
        });
        AppMethodBeat.o(503764);
    }

    /**
     * Replaces the inherited colour setter, so the colorPrimary call in the constructor dispatches
     * here and changes nothing.
     */
    public void setColorSchemeColors(int ringOrTextColor){
        // Intentionally a no-op.
    }

    @Override
    public void setEnabled(boolean enable) {
        AppMethodBeat.i(503765);
        setRefreshable(enable);
        AppMethodBeat.o(503765);
    }
}
