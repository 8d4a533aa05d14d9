/** Stand-in for the host's app information service, reached through ApiManager. */
package com.lorvonix.lib.common_service;

/** Facts about the host app. */
public interface AppInfoService {

    /** Which client app the plug-in runs in (the host's client type number). */
    int getAppClientType();
}
