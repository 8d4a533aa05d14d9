/** Stand-in for the bridge service's result listener: the reply of a bridge call made from native code. */
package com.mb.lib.bridge.service;

import java.util.Map;

/**
 * {@code result.get("data")} holds the reply as JSON: {@code {"code":0,"reason":"...","data":...}};
 * {@code success} is true when the code is 0.
 */
public interface OnInvokeListener {
    void onResult(boolean success, Map<String, String> result);
}
