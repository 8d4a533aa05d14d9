/** Stand-in for the host's account service: the login state is the session that DeviceSettings holds. */
package com.lorvonix.lib.account;

import android.content.Context;

import com.solnorix.host.DeviceSettings;

/**
 * Default {@link AccountService}: logged in only while {@link DeviceSettings#setSessionJson} holds a
 * session with a positive sid and a non-empty st; nobody is logged in by default.
 */
public class AccountServiceStandIn implements AccountService {

    public AccountServiceStandIn() {
    }

    @Override
    public boolean isLogin(Context context) {
        return DeviceSettings.isLoggedIn();
    }
}
