/*
 * Holds the AdParams of one view and answers loads from them. updateAdParams swaps the params used
 * by later loads and by notShow.
 */
package com.lorvonix.biz.advertisement;

import java.util.Arrays;
import java.util.Collections;

/**
 * Loads the advertisements of its parameters' positions for a view. The ad service is not rebuilt
 * (like the advert library's stand-in, it has nothing to show), so every load answers state -1 with
 * no advertisements, and the view hides itself.
 */
public class MBAdManager {
    private AdParams adParams;

    public MBAdManager(AdParams adParams) {
        this.adParams = adParams;
    }

    public void updateAdParams(AdParams adParams) {
        this.adParams = adParams;
    }

    public void loadAdData(IAdView view) {
        // Needs non-null params, because their position codes are logged.
        AdLog.Loge("load", "no ad service for positions " + Arrays.toString(adParams.getPositionCode()));
        // The answer is given synchronously, so onAdDataReady runs before loadAdData returns.
        view.onAdDataReady(-1, Collections.<Advertisement>emptyList());
    }

    /** Loads answer at once, so no callback is pending to remove. */
    public void removeCallback() {
    }

    /** Closed positions: with no ad service nothing of them is shown again anyway. */
    public void notShow(AdParams adParams) {
        AdLog.Loge("close", Arrays.toString(adParams.getPositionCode()));
    }
}
