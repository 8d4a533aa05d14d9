/** Stand-in for the host tracker's tracked fragment base (ATrackFragment): an androidx Fragment that tracks its page views. */
package com.lorvonix.lib.tracker.service.pub;

import androidx.fragment.app.Fragment;

import com.lorvonix.lib.tracker.service.MBTracker;
import com.lorvonix.lib.tracker.service.tracker.model.TrackerModuleInfo;

/**
 * Base of tracked fragments. When the fragment is an {@link IPVTrack} with a page alias, each
 * resume tracks a page view under its module (the app module when it gives none), with the values
 * of {@link ICustomPVTrack#getTrackValues()} as parameters.
 */
public abstract class ATrackFragment extends Fragment {

    /** Tags of this page's metrics; none by default. */
    public java.util.Map<String, ?> getMetricTags() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!(this instanceof IPVTrack)) {
            return;
        }
        IPVTrack page = (IPVTrack) this;
        String alias = page.getPageAlias();
        if (alias == null) {
            return;
        }
        TrackerModuleInfo module = page.getModuleInfo();
        MBTracker.Event event = MBTracker.create(module != null ? module : TrackerModuleInfo.APP_MODULE)
                .pageView(alias);
        if (this instanceof ICustomPVTrack) {
            event.param(((ICustomPVTrack) this).getTrackValues());
        }
        event.track();
    }
}
