/** Stand-in for the Davinci dynamic-view engine's action types. */
package io.manbang.davinci.service.action;

/** Kinds of native action events a dynamic view can raise. */
public final class ActionType {
    public static final String TYPE_CLICK = "click";

    private ActionType() {
    }
}
