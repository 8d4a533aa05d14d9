/** Stand-in for the host base library's compat-activity callback (YmmCompatCallback): the activity's way back to its framework methods for YmmCompatDelegate. */
package com.amh.lib.base.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;

/**
 * What a compat activity hands to its {@link YmmCompatDelegate}: the activity, and each launch or
 * service method as the framework (super) does it, so the delegate can finish what the activity
 * handed to it without coming back to the activity's own overrides.
 */
public interface YmmCompatCallback {

    Activity getActivity();

    void startActivityForResultInternal(Intent intent, int requestCode, Bundle options);

    void startActivitiesInternal(Intent[] intents, Bundle options);

    @SuppressWarnings("deprecation")
    void startActivityFromFragmentInternal(android.app.Fragment fragment, Intent intent, int requestCode, Bundle options);

    void startActivityFromFragmentInternal(androidx.fragment.app.Fragment fragment, Intent intent, int requestCode, Bundle options);

    void startActivityFromChildInternal(Activity child, Intent intent, int requestCode, Bundle options);

    boolean startActivityIfNeededInternal(Intent intent, int requestCode, Bundle options);

    ComponentName startServiceInternal(Intent service);

    ComponentName startForegroundServiceInternal(Intent service);

    boolean stopServiceInternal(Intent name);

    boolean bindServiceInternal(Intent service, ServiceConnection conn, int flags);

    void unbindServiceInternal(ServiceConnection conn);
}
