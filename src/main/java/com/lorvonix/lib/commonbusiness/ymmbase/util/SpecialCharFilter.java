/*
 * Strips every character outside the Unicode letter, number, punctuation and space-separator
 * classes from the typed or pasted range.
 */
package com.lorvonix.lib.commonbusiness.ymmbase.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter that drops special characters (symbols such as emoji, and control characters),
 * keeping letters, digits, punctuation and spaces.
 */
public class SpecialCharFilter implements InputFilter {
    private static final String SPECIAL = "[^\\p{L}\\p{N}\\p{P}\\p{Zs}]";

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String input = source.subSequence(start, end).toString();
        String kept = input.replaceAll(SPECIAL, "");
        // Returning null tells the framework to accept the input unchanged; only a changed string
        // replaces it. For example, "ab!" is kept as it is, while "a\tb" becomes "ab" because a
        // tab is a control character.
        return kept.equals(input) ? null : kept;
    }
}
