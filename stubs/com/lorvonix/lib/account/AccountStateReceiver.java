/** Stand-in for the host's account state receiver: told of every login and logout. */
package com.lorvonix.lib.account;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Registered with {@link #register(Context)}, a receiver hears each change of the login state.
 * The host side tells the change with {@link #dispatchLogin(int)} / {@link #dispatchLogout(int)}
 * (DeviceSettings does when the session is set or cleared); receivers are called on that thread.
 */
public abstract class AccountStateReceiver {

    /** Reason of a change made by the host's session setting. */
    public static final int REASON_SESSION_CHANGED = 0;

    private static final CopyOnWriteArrayList<AccountStateReceiver> RECEIVERS = new CopyOnWriteArrayList<>();

    public abstract void onLogin(AccountService accountService, int reason);

    public abstract void onLogout(AccountService accountService, int reason);

    public void register(Context context) {
        RECEIVERS.addIfAbsent(this);
    }

    public static void dispatchLogin(int reason) {
        AccountService service = new AccountServiceStandIn();
        for (AccountStateReceiver receiver : RECEIVERS) {
            receiver.onLogin(service, reason);
        }
    }

    public static void dispatchLogout(int reason) {
        AccountService service = new AccountServiceStandIn();
        for (AccountStateReceiver receiver : RECEIVERS) {
            receiver.onLogout(service, reason);
        }
    }
}
