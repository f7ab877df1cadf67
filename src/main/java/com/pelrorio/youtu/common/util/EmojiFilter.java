/*
 * Filters typed text one character at a time, keeping each one outside the dropped ranges.
 */
package com.pelrorio.youtu.common.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Drops emoji (surrogate pairs and the symbol blocks) from what is typed.
 */
public class EmojiFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            // Either half of a surrogate pair is dropped, which removes every character beyond the
            // BMP. The U+2600 to U+27BF block and the variation selector U+FE0F are dropped as
            // well.
            if (!Character.isSurrogate(c) && !(c >= 0x2600 && c <= 0x27BF) && c != 0xFE0F) {
                kept.append(c);
            }
        }
        // Null means nothing was dropped and the input stands as typed.
        return kept.length() == end - start ? null : kept;
    }
}
