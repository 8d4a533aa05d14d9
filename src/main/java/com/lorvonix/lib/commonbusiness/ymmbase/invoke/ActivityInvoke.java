/*
 * Single callback with the standard request code, result code and result intent.
 */
package com.lorvonix.lib.commonbusiness.ymmbase.invoke;

import android.content.Intent;

/**
 * Receives the result of the activity that was started for it.
 */
public interface ActivityInvoke {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
