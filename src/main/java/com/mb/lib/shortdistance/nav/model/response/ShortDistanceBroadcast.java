/*
 * Has no parsing of its own and its fields are plain values; the surplus time has the same role as
 * the one NavStateManager compares with the time left.
 */
package com.mb.lib.shortdistance.nav.model.response;

/**
 * The order navigation's voice texts (near the load or unload place, too long on the way, leaving
 * for another order), the distance for the near-destination prompt and the surplus time.
 */
public class ShortDistanceBroadcast {
    public int shortDistanceNavFrontDistance;
    public String shortDistanceNavLoad;
    public String shortDistanceNavUnLoad;
    public String shortDistanceNavTimeTooLong;
    public String shortDistanceNavSuspension;
    public int shortDistanceNavSurplusTime;
}
