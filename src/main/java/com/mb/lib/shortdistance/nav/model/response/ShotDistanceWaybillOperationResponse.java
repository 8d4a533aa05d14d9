/*
 * Either part can be null; the jump carries only a scheme string, and the dialog's contents come
 * from the shared dialog data type.
 */
package com.mb.lib.shortdistance.nav.model.response;

import com.lorvonix.lib.commonbusiness.merge.bean.data.DlgData;
import com.mb.lib.network.response.BaseResponse;

/**
 * The outcome of a waybill operation: a page to open, or a dialog to show.
 */
public class ShotDistanceWaybillOperationResponse extends BaseResponse {
    public JumpData jumpData;
    public DlgData dialogData;

    public static class JumpData {
        public String scheme;
    }
}
