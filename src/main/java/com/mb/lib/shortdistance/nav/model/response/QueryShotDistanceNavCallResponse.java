/*
 * The action sits two levels down, under info and then tapCallButton, and either level may be
 * missing; type decides whether action is read as toast text or as something to open.
 */
package com.mb.lib.shortdistance.nav.model.response;

import com.mb.lib.network.response.BaseResponse;

/**
 * What the call button of an order does: a toast, or a native or scheme action to open.
 */
public class QueryShotDistanceNavCallResponse extends BaseResponse {
    public Info info;

    public static class Info {
        public TapCallButton tapCallButton;
    }

    public static class TapCallButton {
        public String type;
        public String action;
    }
}
