/** Stand-in for the host's dialog manager service: its tracker writes each dialog event to the log and keeps it. */
package com.mb.lib.dialog.manager.service;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Default {@link DialogManagerService}: the dialogs themselves are shown by their callers
 * ({@code MBDialog.show()}); the tracker logs every pv, tap and close through android.util.Log and
 * keeps them, in order, as lines such as {@code "pv 12 {k=v}"} ({@link #getEvents()}).
 */
public class DialogManagerServiceStandIn implements DialogManagerService {
    private static final String TAG = "DialogManager";

    private final List<String> events = Collections.synchronizedList(new ArrayList<String>());

    private final ITracker tracker = new ITracker() {
        @Override
        public void pv(int popupCode, Map<String, ?> extraParams) {
            record("pv " + popupCode + " " + extraParams);
        }

        @Override
        public void tap(int popupCode, Map<String, ?> extraParams) {
            record("tap " + popupCode + " " + extraParams);
        }

        @Override
        public void close(int popupCode, int closeType, Map<String, ?> extraParams) {
            record("close " + popupCode + " type=" + closeType + " " + extraParams);
        }
    };

    public DialogManagerServiceStandIn() {
    }

    @Override
    public ITracker tracker() {
        return tracker;
    }

    /** The tracked events so far, oldest first. */
    public List<String> getEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    private void record(String event) {
        Log.i(TAG, event);
        events.add(event);
    }
}
