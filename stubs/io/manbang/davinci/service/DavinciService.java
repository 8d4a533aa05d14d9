/** Stand-in for the Davinci dynamic-view engine's service, reached through ApiManager. */
package io.manbang.davinci.service;

import android.content.Context;

import io.manbang.davinci.service.load.DavinciLoadCallback;

/** Loads dynamic views by module and page name. */
public interface DavinciService {

    /** Loads the view pageName of module and reports the result to callback. */
    void loadAsyncView(Context context, String module, String pageName, DavinciLoadCallback callback);
}
