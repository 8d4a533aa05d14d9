/*
 * Base fragment for tracked pages that reports module name "nav" and delegates metric tags to the
 * tracking superclass; the AppMethodBeat.i/o pairs with matching ids bracket method bodies for
 * trace timing.
 */
package com.mb.lib.nav.lib.common.frame.base;

import android.view.View;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.lorvonix.lib.tracker.service.pub.ATrackFragment;
import com.lorvonix.lib.tracker.service.pub.ICustomPVTrack;
import com.lorvonix.lib.tracker.service.pub.IPage;
import com.lorvonix.lib.tracker.service.pub.IPerformanceTrack;
import com.lorvonix.lib.tracker.service.tracker.model.TrackerModuleInfo;

import java.util.Map;

public class BaseTrackFragment extends ATrackFragment implements ICustomPVTrack, IPage, IPerformanceTrack {
    protected View mParent;

    /**
     * Looks up a view inside mParent, so subclasses must assign mParent before calling or this
     * throws a NullPointerException; the result is cast unchecked to whatever view type the caller
     * assigns it to.
     */
    protected <T extends View> T findView(int resId) {
        AppMethodBeat.i(517334);
        T view = mParent.findViewById(resId);
        AppMethodBeat.o(517334);
        return view;
    }

    public TrackerModuleInfo getModuleInfo() {
        AppMethodBeat.i(517335);
        TrackerModuleInfo moduleInfo = new TrackerModuleInfo("nav");
        AppMethodBeat.o(517335);
        return moduleInfo;
    }

    @Override
    public Map<String, ?> getMetricTags() {
        AppMethodBeat.i(517336);
        Map<String, ?> metricTags = super.getMetricTags();
        AppMethodBeat.o(517336);
        return metricTags;
    }

    public String getPageAlias() {
        return null;
    }

    public Map<String, ?> getTrackValues() {
        return null;
    }
}
