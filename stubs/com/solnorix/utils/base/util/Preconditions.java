/* Stand-in for the host's argument check helper: see the class comment. */
package com.solnorix.utils.base.util;

/** Stand-in for the host's argument check helper: checkNotNull throws on null, else hands the value back. */
public final class Preconditions {

    private Preconditions() {
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
