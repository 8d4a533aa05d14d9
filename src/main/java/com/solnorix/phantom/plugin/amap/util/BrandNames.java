/*
 * Returns the fixed brand string "YMM" from one static method with no inputs or state.
 */
package com.solnorix.phantom.plugin.amap.util;

import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * 品牌名称
 */
public class BrandNames {
    public static String getBrandName() {
        AppMethodBeat.i(518072);
        AppMethodBeat.o(518072);
        return "YMM";
    }
}
