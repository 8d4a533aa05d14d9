/*
 * Converts strings to numbers leniently. Each parse method returns a fallback (0 or a supplied
 * value) for null, empty or unparseable input instead of throwing. Two formatting helpers trim or
 * shorten decimal text.
 */
package com.mb.lib.nav.lib.common.util;

import android.text.TextUtils;

import com.solnorix.utils.text.StringUtil;

import java.text.DecimalFormat;

public final class NumberParser {

    public static String trimTrailingZeros(String original) {
        // Only strings with a '.' after position 0 are trimmed, so "100" keeps its zeros and ".50"
        // is returned unchanged. "12.500" becomes "12.5", and "12.000" becomes "12." and then
        // "12".
        if (TextUtils.isEmpty(original) || original.indexOf('.') <= 0) {
            return original;
        }
        return original.replaceAll("0+?$", "")
                       .replaceAll("[.]$", "");
    }

    public static double parseDoubleOr(String origin, double valueIfFail) {
        if (StringUtil.isEmpty(origin)) {
            return valueIfFail;
        }
        try {
            double v = Double.parseDouble(origin);
            return v;
        } catch (NumberFormatException e) {
        }
        return valueIfFail;
    }

    public static long parseLongOrZero(String destinationErrorList) {
        if (TextUtils.isEmpty(destinationErrorList)) {
            return 0;
        }
        try {
            return Long.parseLong(destinationErrorList);
        } catch (Exception e) {
        }
        return 0;
    }

    public static float parseFloatOrZero(String destinationNumber) {
        if (TextUtils.isEmpty(destinationNumber)) {
            return 0;
        }
        try {
            return Float.parseFloat(destinationNumber);
        } catch (Exception e) {
        }
        return 0;
    }

    public static int parseIntOr(String destinationNumber, int valueIfFail) {
        if (TextUtils.isEmpty(destinationNumber)) {
            return valueIfFail;
        }
        try {
            return Integer.parseInt(destinationNumber);
        } catch (Exception e) {
        }
        return valueIfFail;
    }

    public static int parseIntOrZero(String destinationNumber) {
        if (TextUtils.isEmpty(destinationNumber)) {
            return 0;
        }
        try {
            return Integer.parseInt(destinationNumber);
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * Returns a boxed 0.0, never null, for empty or bad input.
     */
    public static Double parseDoubleObject(String number) {
        if (TextUtils.isEmpty(number)) {
            return 0.0;
        }
        try {
            return Double.parseDouble(number);
        } catch (Exception e) {
        }
        return 0.0;
    }

    /**
     * Formats to one decimal with no forced leading digit: "3.14" gives "3.1" and "0.5" gives
     * ".5". "0" gives ".0", which is then turned into an empty string. Unparseable text falls
     * through unchanged.
     */
    public static String formatDecimalTrimmed(String number) {
        try {
            Double value = Double.valueOf(number);
            DecimalFormat formatter = new DecimalFormat("#.0");
            number = formatter.format(value);
        } catch (Exception e) {
            /** parse number error, do nothing */
        }
        if (number.equals(".0")) {
            number = "";
        }
        return number;
    }

}
