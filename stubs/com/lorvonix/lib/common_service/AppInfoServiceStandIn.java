/** Stand-in for the host's app information service: the client type that AppClientUtil holds. */
package com.lorvonix.lib.common_service;

import com.lorvonix.lib.util.client.AppClientUtil;
import com.solnorix.utils.AppContext;

/**
 * Default {@link AppInfoService}: the client type is the one the host stand-in or a test set with
 * {@code AppClientUtil.setCurrentAppClientType} (0 until then), so both lookups agree.
 */
public class AppInfoServiceStandIn implements AppInfoService {

    public AppInfoServiceStandIn() {
    }

    @Override
    public int getAppClientType() {
        return AppClientUtil.getCurrentAppClientType(AppContext.getContext());
    }
}
