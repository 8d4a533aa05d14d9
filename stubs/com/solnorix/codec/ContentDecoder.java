/* Stand-in for the host's hidden-content decoder (passes input through): see the class comment. */
package com.solnorix.codec;

/**
 * Stand-in for the host's decoder of hidden content (GUIDE.md decision 8): no decoding is done,
 * decode hands its input back unchanged, so jobs that rest on such content run on plain input
 * given by a setting or a test.
 */
public final class ContentDecoder {
    private static final ContentDecoder INSTANCE = new ContentDecoder();

    private ContentDecoder() {
    }

    public static ContentDecoder getInstance() {
        return INSTANCE;
    }

    public String decode(String content) {
        return content;
    }
}
