/**
 * Part of the stand-in for the map plug-in ({@link MapServiceStandIn}): the speech output of the
 * navigation engine. It says nothing; it records what it would say, in order.
 */
package com.solnorix.phantom.plugin.amap.service.standin;

import java.util.ArrayList;
import java.util.List;

public final class TtsStandIn {
    private final List<String> spoken = new ArrayList<>();
    private boolean speaking = true;
    private int broadcastMode = 2;

    /** Records the text when speech is on (or when forced); answers whether it was "said". */
    public synchronized boolean speak(String text, boolean force) {
        if (text == null || text.isEmpty() || !(speaking || force)) {
            return false;
        }
        spoken.add(text);
        android.util.Log.i("MapServiceStandIn", "TTS: " + text);
        return true;
    }

    /** Guidance prompts: recorded unless speech is off or the broadcast mode is muted (0). */
    synchronized boolean speakGuidance(String text) {
        return broadcastMode != 0 && speak(text, false);
    }

    synchronized void setSpeaking(boolean on) {
        speaking = on;
    }

    public synchronized boolean isSpeaking() {
        return speaking;
    }

    synchronized void setBroadcastMode(int mode) {
        broadcastMode = mode;
    }

    synchronized int getBroadcastMode() {
        return broadcastMode;
    }

    /** What was said so far, oldest first. */
    public synchronized List<String> getSpokenTexts() {
        return new ArrayList<>(spoken);
    }

    public synchronized void clear() {
        spoken.clear();
    }
}
