/* Stand-in for the host's string helper: see the class comment. */
package com.solnorix.utils.text;

import java.util.regex.Pattern;

/**
 * Stand-in for the host's string helper (com.solnorix.utils.text.StringUtil and the other
 * StringUtil/StringUtils names pointed here): emptiness and number checks on strings.
 */
public final class StringUtil {
    private static final Pattern NUMBER = Pattern.compile("[-+]?\\d+(\\.\\d+)?");

    private StringUtil() {
    }

    /** True for null or "". */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    /** True when the text is a plain decimal number such as "12", "-3" or "12.50". */
    public static boolean isNumeric(CharSequence text) {
        return !isEmpty(text) && NUMBER.matcher(text).matches();
    }
}
