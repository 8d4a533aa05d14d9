/** Stand-in for the dialog manager's tracker: reports dialog views, taps and closes by popup code. */
package com.mb.lib.dialog.manager.service;

import java.util.Map;

/** Tracking of managed dialogs; each event names the popup by its code. */
public interface ITracker {

    /** The dialog was shown. */
    void pv(int popupCode, Map<String, ?> extraParams);

    /** A button of the dialog was tapped. */
    void tap(int popupCode, Map<String, ?> extraParams);

    /** The dialog was closed; closeType tells how. */
    void close(int popupCode, int closeType, Map<String, ?> extraParams);
}
