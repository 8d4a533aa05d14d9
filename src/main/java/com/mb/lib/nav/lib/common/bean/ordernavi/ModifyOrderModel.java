/*
 * Response that keeps its content as an unparsed string.
 */
package com.mb.lib.nav.lib.common.bean.ordernavi;

import com.mb.lib.network.response.BaseResponse;

public class ModifyOrderModel extends BaseResponse {
   public String content;
}
