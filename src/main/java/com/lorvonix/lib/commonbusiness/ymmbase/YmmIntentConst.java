package com.lorvonix.lib.commonbusiness.ymmbase;

/**
 * Marks the compat activities that take the app's common intent extras.
 */
public interface YmmIntentConst {
}
