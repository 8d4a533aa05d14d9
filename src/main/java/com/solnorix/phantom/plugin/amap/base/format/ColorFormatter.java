/*
 * Two static text helpers: format concatenates its arguments, and isEmpty tests for null or zero
 * length.
 */
package com.solnorix.phantom.plugin.amap.base.format;

/**
 * Text helpers of the map pages: joining parts into one text, and the empty check.
 */
public class ColorFormatter {

    /**
     * The parts one after the other, each as String.valueOf gives it: format(3, ".", "A") is "3.A".
     */
    public static String format(Object... parts) {
        StringBuilder text = new StringBuilder();
        for (Object part : parts) {
            // StringBuilder.append(Object) writes a null part as "null", and no parts at all give
            // "".
            text.append(part);
        }
        return text.toString();
    }

    /** True for null and "". */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
