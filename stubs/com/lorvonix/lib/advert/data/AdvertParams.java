/** Stand-in for the advert library's request parameters (the ad service is not rebuilt). */
package com.lorvonix.lib.advert.data;

import com.lorvonix.lib.advert.data.frequency.AdvertFrequencyFilter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Which ad positions to fill and the filters to apply; built with {@link Builder}. */
public class AdvertParams {
    private final int[] positionCodes;
    private final List<AdvertFrequencyFilter> filters;

    private AdvertParams(int[] positionCodes, List<AdvertFrequencyFilter> filters) {
        this.positionCodes = positionCodes;
        this.filters = Collections.unmodifiableList(filters);
    }

    public int[] getPositionCodes() {
        return positionCodes == null ? new int[0] : positionCodes.clone();
    }

    public List<AdvertFrequencyFilter> getFilters() {
        return filters;
    }

    public static class Builder {
        private final int[] positionCodes;
        private final List<AdvertFrequencyFilter> filters = new ArrayList<>();

        public Builder(int[] positionCodes) {
            this.positionCodes = positionCodes == null ? new int[0] : positionCodes.clone();
        }

        public Builder addFilter(AdvertFrequencyFilter filter) {
            if (filter != null) {
                filters.add(filter);
            }
            return this;
        }

        public AdvertParams builder() {
            return new AdvertParams(positionCodes, new ArrayList<>(filters));
        }
    }
}
