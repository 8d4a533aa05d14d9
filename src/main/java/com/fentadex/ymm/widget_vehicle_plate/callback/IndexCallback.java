/*
 * Callback that receives the new position index whenever selection changes.
 */
package com.fentadex.ymm.widget_vehicle_plate.callback;

public interface IndexCallback {
    void onIndexChanged(int index);
}
