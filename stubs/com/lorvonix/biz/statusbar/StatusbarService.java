/** Stand-in for the host's status bar service, reached through ApiManager. */
package com.lorvonix.biz.statusbar;

import android.app.Activity;

/** Styles an activity's status bar. */
public interface StatusbarService {

    /** Lets the content draw under a transparent status bar. */
    void translucentStatusBar(Activity activity);

    void setStatusBarColor(Activity activity, int color);

    /** Dark (true) or light (false) status bar icons and text. */
    void setStatusBarTextBlack(Activity activity, boolean isBlack);
}
