/** Stand-in for the host's account service, reached through ApiManager. */
package com.lorvonix.lib.account;

import android.content.Context;

/** The host's account: whether a user is logged in. */
public interface AccountService {
    boolean isLogin(Context context);
}
