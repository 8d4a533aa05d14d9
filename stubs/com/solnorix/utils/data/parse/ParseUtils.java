/* Stand-in for the host's number parsing helper: see the class comment. */
package com.solnorix.utils.data.parse;

/**
 * Stand-in for the host's number parsing helper (ParseUtils, NumberUtil, NumberUtils): parses
 * number text, trimmed; null, empty or unparsable text gives 0.
 */
public final class ParseUtils {

    private ParseUtils() {
    }

    public static double parseDouble(String text) {
        if (text == null) {
            return 0;
        }
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Whole numbers only; "12.5" is unparsable and gives 0. */
    public static int parseInt(String text) {
        if (text == null) {
            return 0;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static double toDouble(String text) {
        return parseDouble(text);
    }

    public static int toInt(String text) {
        return parseInt(text);
    }

    /** A measure such as a weight or a size in metres, e.g. "4.5" gives 4.5f. */
    public static float parse(String text) {
        return (float) parseDouble(text);
    }
}
