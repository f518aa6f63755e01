/*
 * Hides a password field's text behind a pattern: each shown character is the mask's literal at
 * that position, or a bullet where the mask has a placeholder (#, @ or *) or has run out. The
 * shown length is the source length, and charAt never returns a source character. A null source
 * shows as empty text.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

public final class MaskedPasswordTransformation extends PasswordTransformationMethod {
    public final String mask;

    public MaskedPasswordTransformation(String mask) {
        this.mask = mask;
    }


    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        if (source == null) {
            return "";
        }
        return new MaskedCharSequence(source, mask);
    }

    public static final class MaskedCharSequence implements CharSequence {
        public final String mask;

        public final CharSequence source;

        public MaskedCharSequence(CharSequence source, String mask) {
            this.mask = mask;
            this.source = source;
        }

        @Override
        public int length() {
            return source.length();
        }

        @Override
        public char charAt(int index) {
            String mask = this.mask;
            // The bullet stays for placeholder positions and for every index past the mask's end.
            char maskChar  = '•';
            if (index < mask.length()) {
                char c = mask.charAt(index);
                MaskToken token;
                // With mask "###-##", index 3 shows '-', index 0 shows '•' because '#' is a
                // placeholder, and index 6 shows '•' because it is past the mask.
                if (c == '#') {
                    token = MaskToken.MaskAnyNumber.INSTANCE;
                } else if (c == '@') {
                    token = MaskToken.MaskAnyLetter.INSTANCE;
                } else if (c == '*') {
                    token = MaskToken.MaskAnyNumberOrLetter.INSTANCE;
                } else {
                    token = new MaskToken.MaskLiteral(c);
                }
                if (token instanceof MaskToken.MaskLiteral) {
                    maskChar = ((MaskToken.MaskLiteral) token).literal;
                }
            }
            return maskChar;
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            // Taking the source range first makes a bad start or end fail as the source would;
            // only its length is used afterwards.
            CharSequence range = source.subSequence(start, end);
            StringBuilder sb = new StringBuilder(range.length());
            for (int i = start; i < end; i++) {
                sb.append(charAt(i));
            }
            return sb.toString();
        }
    }
}
