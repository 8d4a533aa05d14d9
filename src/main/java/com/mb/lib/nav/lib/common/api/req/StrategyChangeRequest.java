/*
 * Request body for a route-preference hint: start, end and via coordinates plus the summed
 * preference flags. Each nested point holds a plain latitude and longitude.
 */
package com.mb.lib.nav.lib.common.api.req;

import java.util.List;

/** Asks for a hint on the route preference for the given start, end and via points. */
public class StrategyChangeRequest {
    public StrategyPoint startPoint;
    public StrategyPoint endPoint;
    public List<StrategyPoint> vaiPoint;
    /** Sum of the four route preference flags; 0 is the default preference. */
    public int strategyType;

    public static class StrategyPoint {
        public double lat;
        public double lng;
    }
}
