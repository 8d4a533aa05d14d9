/* Stand-in for the host's value converter: see the class comment. */
package com.solnorix.utils.value.convert;

/**
 * Stand-in for the host's value converter (ValueConverter, ValueParser): turns intent extras read
 * as text into the int flags and codes the callers store ("1" gives 1), and vehicle measures held as
 * text into numbers ("4.5" gives 4.5f). Null, empty or unparsable text gives 0.
 */
public final class ValueConverter {

    private ValueConverter() {
    }

    public static int convert(String text) {
        if (text == null) {
            return 0;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static int parse(String text) {
        return convert(text);
    }

    public static float format(String text) {
        if (text == null) {
            return 0f;
        }
        try {
            return Float.parseFloat(text.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }
}
