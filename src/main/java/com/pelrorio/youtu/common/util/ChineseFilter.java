/*
 * Filters typed text one character at a time, keeping each one outside the Han script.
 */
package com.pelrorio.youtu.common.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Drops Chinese characters from what is typed.
 */
public class ChineseFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (Character.UnicodeScript.of(c) != Character.UnicodeScript.HAN) {
                kept.append(c);
            }
        }
        // Null tells the widget to take the input unchanged. The shortened text is returned only
        // when something was dropped, so "a中b" becomes "ab".
        return kept.length() == end - start ? null : kept;
    }
}
