/** Stand-in for the host location library's result listener. */
package com.lorvonix.lib.location.service;

/** Gets the result of a location request: the fix, or null when there is none. */
public interface OnLocationResultListener {
    void onGetLocationResult(LocationInfo locationInfo);
}
