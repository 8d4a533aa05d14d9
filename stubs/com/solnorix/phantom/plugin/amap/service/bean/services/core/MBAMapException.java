/** Stand-in for the map plug-in's API: the search services' result codes and their texts. */
package com.solnorix.phantom.plugin.amap.service.bean.services.core;

public class MBAMapException extends Exception {
    public static final int CODE_SUCCESS = 1000;
    public static final int CODE_INVALID_PARAMS = 1901;
    public static final int CODE_NO_RESULT = 1903;

    public MBAMapException(String message) {
        super(message);
    }

    /** Text of a result code, e.g. 1901 gives "参数无效"; an unknown code gives "未知错误(code)". */
    public static String formatCode(int code) {
        switch (code) {
            case CODE_SUCCESS:
                return "请求成功";
            case CODE_INVALID_PARAMS:
                return "参数无效";
            case CODE_NO_RESULT:
                return "无查询结果";
            default:
                return "未知错误(" + code + ")";
        }
    }
}
