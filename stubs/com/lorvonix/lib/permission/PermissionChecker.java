/** Stand-in for the host permission library's checker: asks the framework whether permissions are granted. */
package com.lorvonix.lib.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/** Checks permissions without asking the user. */
public final class PermissionChecker {

    private PermissionChecker() {
    }

    /** True when every permission is granted to the context (ContextCompat.checkSelfPermission). */
    public static boolean checkWithOutRequest(Context context, String[] permissions) {
        if (context == null || permissions == null) {
            return false;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
