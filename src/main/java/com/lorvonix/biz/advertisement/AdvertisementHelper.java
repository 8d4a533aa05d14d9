/*
 * Singleton that scans a list in order and returns the first advertisement valid at the current
 * time.
 */
package com.lorvonix.biz.advertisement;

import java.util.List;

/**
 * Picks the advertisement to show now: the first whose time span holds the current time.
 */
public class AdvertisementHelper {
    private static final AdvertisementHelper INSTANCE = new AdvertisementHelper();

    public static AdvertisementHelper getInstance() {
        return INSTANCE;
    }

    public Advertisement verifyAdvertisement(List<Advertisement> advertisements) {
        long now = System.currentTimeMillis();
        if (advertisements != null) {
            for (Advertisement advertisement : advertisements) {
                // Both bounds are inclusive and 0 means unbounded. With now at 1000, start 0 and
                // end 1000 match, but end 999 does not. Null entries are skipped.
                if (advertisement != null && (advertisement.startTime == 0 || advertisement.startTime <= now)
                        && (advertisement.endTime == 0 || now <= advertisement.endTime)) {
                    return advertisement;
                }
            }
        }
        // Also returned for a null list.
        return null;
    }
}
