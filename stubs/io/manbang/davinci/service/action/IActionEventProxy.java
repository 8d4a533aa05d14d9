/** Stand-in for the Davinci dynamic-view engine's native action handler. */
package io.manbang.davinci.service.action;

import android.view.View;

import java.util.Map;

/** Handles a native action event of a dynamic view; returns true when it consumed the event. */
public interface IActionEventProxy {
    boolean execute(View view, Map<String, Object> params);
}
