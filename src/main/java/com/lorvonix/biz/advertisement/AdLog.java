/*
 * Writes advertisement messages at error level under one shared tag. The two-argument form appends
 * the type to the tag, so "load" logs under "biz-advertisement:load".
 */
package com.lorvonix.biz.advertisement;

import android.util.Log;

import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * 用于单独控制Advertisement Log
 */
public class AdLog {
    private final static String TAG = "biz-advertisement";
    private static boolean Debug = true;

    public static void Loge(String content) {
        AppMethodBeat.i(509525);
        Log.e(TAG, content);
        AppMethodBeat.o(509525);
    }

    public static void Loge(String type,String content) {
        AppMethodBeat.i(509526);
        Log.e(TAG+":"+type, content);
        AppMethodBeat.o(509526);
    }
}
