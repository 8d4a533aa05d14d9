/*
 * Static helper only: the private constructor prevents instances, and decode returns the very
 * object it is given, null included.
 */
package com.solnorix.plugincommons.codec;

/**
 * Decoder of hidden text (GUIDE.md decision 8): no decoding is written, decode hands its input back
 * unchanged, so the host tables are given as plain text.
 */
public final class TextDecoder {

    private TextDecoder() {
    }

    public static String decode(String text) {
        return text;
    }
}
