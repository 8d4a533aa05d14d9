/** Stand-in for the host permission library's result callback. */
package com.lorvonix.lib.permission;

import java.util.List;

/** The result of a permission request. */
public interface RequestResult {

    /** Every requested permission is granted; the list holds them all. */
    void onGranted(List<String> permissions);

    /**
     * At least one permission is not granted: deniedPerms holds those, alwaysDeniedPerms those
     * among them that the system will no longer ask for (the user must open the settings).
     */
    void onDenied(List<String> deniedPerms, List<String> alwaysDeniedPerms);
}
