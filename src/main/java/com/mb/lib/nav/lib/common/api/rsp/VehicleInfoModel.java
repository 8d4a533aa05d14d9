/*
 * Response whose content is the user's stored Vehicle, null when none is sent.
 */
package com.mb.lib.nav.lib.common.api.rsp;

import com.mb.lib.nav.lib.common.bean.Vehicle;
import com.mb.lib.network.response.BaseResponse;

/** The user's vehicle as the server keeps it. */
public class VehicleInfoModel extends BaseResponse {
    public Vehicle content;
}
