/*
 * createRequestCode supplies a code, addActivityInvoke registers a receiver for it, and
 * startActivity starts an activity under a code for the given receiver.
 */
package com.lorvonix.lib.commonbusiness.ymmbase.invoke;

import android.content.Intent;

/**
 * Starts activities for an {@link ActivityInvoke} and hands it the result of its request code.
 */
public interface ActivityInvoker {
    void startActivity(ActivityInvoke invoke, Intent intent, int requestCode);

    void addActivityInvoke(int requestCode, ActivityInvoke invoke);

    int createRequestCode();
}
