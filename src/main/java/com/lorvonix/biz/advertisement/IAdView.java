/*
 * The manager calls onAdDataReady with a state and a list when a load ends. MBAdManager's loads
 * always report -1 and an empty list.
 */
package com.lorvonix.biz.advertisement;

import java.util.List;

/**
 * A place that shows advertisements: it takes its parameters, loads through its manager and gets
 * the result.
 */
public interface IAdView {
    void setAdParams(AdParams adParams);

    MBAdManager getAdManager();

    void refresh();

    void onAdDataReady(int dataState, List<Advertisement> advertisements);
}
