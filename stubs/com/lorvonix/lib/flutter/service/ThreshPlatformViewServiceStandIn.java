/** Stand-in for the Flutter (Thresh) platform-view channel: there is no Flutter side; sent events are logged and kept. */
package com.lorvonix.lib.flutter.service;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Plain {@link ThreshPlatformViewService}: keeps the names of the events sent, in order ({@link #getSentEvents()}). */
public class ThreshPlatformViewServiceStandIn implements ThreshPlatformViewService {
    private static final String TAG = "ThreshPlatformView";

    private final List<String> sentEvents = Collections.synchronizedList(new ArrayList<String>());

    public ThreshPlatformViewServiceStandIn() {
    }

    @Override
    public void sendEvent(String key, Object data) {
        Log.d(TAG, "sendEvent " + key + " " + data);
        sentEvents.add(key);
    }

    public List<String> getSentEvents() {
        synchronized (sentEvents) {
            return new ArrayList<>(sentEvents);
        }
    }
}
