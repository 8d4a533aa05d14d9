/*
 * Response whose JSON string content is parsed into a YmmOrderStatus each time getContent is
 * called.
 */
package com.mb.lib.nav.lib.common.bean.ordernavi;

import com.mb.lib.network.response.BaseResponse;
import com.solnorix.json.JsonHelper;

public class FetchOrderStatusModel extends BaseResponse {

    public String content;

    public YmmOrderStatus getContent() {
        return JsonHelper.getInstance().fromJson(content, YmmOrderStatus.class);
    }
}
