/** Stand-in for the host's location service: no positioning; it reports the fix that DeviceSettings holds. */
package com.lorvonix.lib.location.service;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.solnorix.host.DeviceSettings;

/**
 * Default {@link LocationService}. There is no positioning on this device: a request reports the
 * fix that {@link DeviceSettings#setLocation} set, or null when none is set. The location
 * permission stays in force: without ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION granted to the
 * context, the result is null. Results arrive on the main thread.
 */
public class LocationServiceStandIn implements LocationService {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final Locator locator = new Locator() {
        @Override
        public void locateOnce(Context context, String bizTag, final OnLocationResultListener listener) {
            if (listener == null) {
                return;
            }
            final LocationInfo result = hasLocationPermission(context) ? DeviceSettings.getLocation() : null;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onGetLocationResult(result);
                }
            });
        }
    };

    public LocationServiceStandIn() {
    }

    @Override
    public Locator getLocationManager() {
        return locator;
    }

    private static boolean hasLocationPermission(Context context) {
        return context != null
                && (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED);
    }
}
