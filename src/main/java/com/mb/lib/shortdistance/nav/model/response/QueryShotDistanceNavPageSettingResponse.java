/*
 * shortDistanceNavBroadcast is a JSON string, not an object, and must be parsed again before use;
 * the refresh count is an integer and the show choice is a string.
 */
package com.mb.lib.shortdistance.nav.model.response;

import com.mb.lib.network.response.BaseResponse;

/**
 * The order navigation page's settings: which remaining figures to show, how often to switch
 * them, and the broadcast texts as JSON.
 */
public class QueryShotDistanceNavPageSettingResponse extends BaseResponse {
    public Content content;

    public static class Content {
        public String shortDistanceNavShowChoice;
        public int shortDistanceNavRefreshCount;
        public String shortDistanceNavBroadcast;
    }
}
