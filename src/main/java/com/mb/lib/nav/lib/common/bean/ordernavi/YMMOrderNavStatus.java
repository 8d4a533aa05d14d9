/*
 * Source-only annotation grouping the int codes for an order's navigation stage, from going to
 * load through completed.
 */
package com.mb.lib.nav.lib.common.bean.ordernavi;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface YMMOrderNavStatus {
    int UNKNOWN = -1;
    int GO_LOAD = 1;
    int LOADING = 2;
    int GO_UNLOAD = 3;
    int UNLOADING = 4;
    int UNLOADED_AUTO = 5;
    int COMPLETED = 6;
}
