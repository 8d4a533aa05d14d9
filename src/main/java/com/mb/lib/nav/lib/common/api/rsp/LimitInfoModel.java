/*
 * Response holding a list of height or width limit points; content or its list may be null when
 * the server sends none. Each item carries server texts plus the driver's chosen option (opType,
 * position) and two selection flags.
 */
package com.mb.lib.nav.lib.common.api.rsp;

import com.mb.lib.nav.lib.common.bean.BaseMarkerBean;
import com.mb.lib.network.response.BaseResponse;

import java.io.Serializable;
import java.util.List;

/** Height and width limit points near a route. */
public class LimitInfoModel extends BaseResponse {
    public LimitContent content;

    public static class LimitContent implements Serializable {
        public List<LimitItem> list;
    }

    /**
     * One limit point: type "1" height, "2" width, value its limit in metres; opType the driver's
     * answer ("2" left option, "3" right option, "1" or empty none), position the option clicked.
     */
    public static class LimitItem extends BaseMarkerBean implements Serializable {
        public String id;
        public String type;
        public String value;
        /**
         * Coordinates arrive as strings and must be parsed before use.
         */
        public String lat;
        public String lon;
        public String time;
        public String detailAddress;
        public String uploadUserTips;
        public String repairUrl;
        public String opType;
        public int position;
        public boolean isLeftSelect;
        public boolean isRightSelect;
    }
}
