/*
 * Request body naming the geohashes to query as one comma-separated string.
 */
package com.mb.lib.nav.lib.common.api.req;

/** Asks for the limit points in the areas of the comma-separated geohashes. */
public class LimitPoiRequest {
    public String geohashPoints;
}
