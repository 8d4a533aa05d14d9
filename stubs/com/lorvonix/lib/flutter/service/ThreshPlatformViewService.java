/** Stand-in for the Flutter (Thresh) platform-view channel: events sent to the Flutter side. */
package com.lorvonix.lib.flutter.service;

/** Sends events from a native platform view to its Flutter page. */
public interface ThreshPlatformViewService {

    /** Sends the event named key with its data (may be null). */
    void sendEvent(String key, Object data);
}
