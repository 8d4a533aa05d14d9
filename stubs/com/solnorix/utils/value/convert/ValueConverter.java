/* Stand-in for the host's value converter: see the class comment. */
package com.solnorix.utils.value.convert;

import com.solnorix.utils.data.parse.ParseUtils;

/**
 * Stand-in for the host's value converter (ValueConverter, ValueParser): turns intent extras read
 * as text into the int flags and codes the callers store ("1" gives 1), and vehicle measures held as
 * text into numbers ("4.5" gives 4.5f). Null, empty or unparsable text gives 0.
 */
public final class ValueConverter {

    private ValueConverter() {
    }

    public static int convert(String text) {
        return ParseUtils.parseInt(text);
    }

    public static float format(String text) {
        return ParseUtils.parse(text);
    }
}
