/*
 * Response carrying one route-preference hint text; content or its text may be null or empty.
 */
package com.mb.lib.nav.lib.common.api.rsp;

import com.mb.lib.network.response.BaseResponse;

import java.io.Serializable;

/** A hint text on the route preference, empty when there is none. */
public class StrategyChangeModel extends BaseResponse {
    public Content content;

    public static class Content implements Serializable {
        public String text;
    }
}
