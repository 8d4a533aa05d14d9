/** Stand-in for the advert library's frequency filter (the ad service is not rebuilt). */
package com.lorvonix.lib.advert.data.frequency;

/** Marks an advert request as limited by how often each ad may be shown. */
public class AdvertFrequencyFilter {

    public AdvertFrequencyFilter() {
    }
}
