/*
 * Callback that receives the tag string of a clicked key.
 */
package com.fentadex.ymm.widget_vehicle_plate.callback;

public interface TagCallback {
    void onTagClick(String tag);
}
