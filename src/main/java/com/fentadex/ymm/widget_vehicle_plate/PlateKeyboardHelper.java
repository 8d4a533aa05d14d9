/*
 * Adds nothing: the constructor passes the listener straight on.
 */
package com.fentadex.ymm.widget_vehicle_plate;

/**
 * The plate keyboard under the name some callers use; it is the VehiclePlateDialog.
 */
public class PlateKeyboardHelper extends VehiclePlateDialog {

    public PlateKeyboardHelper(OnPlateInputListener listener) {
        super(listener);
    }
}
