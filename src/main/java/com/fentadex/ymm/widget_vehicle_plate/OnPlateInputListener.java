/*
 * Two callbacks: one for a finished plate and one for a cancel.
 */
package com.fentadex.ymm.widget_vehicle_plate;

/**
 * Result of the plate keyboard: the plate entered, or a cancel.
 */
public interface OnPlateInputListener {
    void onPlateInput(String plate);

    void onCancel();
}
