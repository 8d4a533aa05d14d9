/** Stand-in for the host's dialog manager service, reached through ApiManager. */
package com.mb.lib.dialog.manager.service;

/** The dialog manager: gives the tracker that reports managed dialogs. */
public interface DialogManagerService {

    ITracker tracker();
}
