package com.mb.lib.nav.lib.common.api.rsp;

import com.mb.lib.network.response.BaseResponse;

/** An answer that carries nothing but its result. */
public class EmptyResponse extends BaseResponse {
}
