/*
 * Reformats an editable field to a mask pattern after each edit that does not delete.
 * beforeTextChanged records whether the edit removes more characters than it adds.
 * afterTextChanged rebuilds the whole text by walking the pattern, consuming matching input,
 * inserting literals and dropping characters that fit nowhere.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.NoWhenBranchMatchedException;

public final class PatternFormattingWatcher implements TextWatcher {

    public final String pattern;
    public boolean isFormatting;
    public boolean isDeleting;

    public PatternFormattingWatcher(final String pattern) {
        this.pattern = pattern;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // A backspace arrives as count 1 and after 0, so it counts as deleting. Replacing a
        // 3-character selection with 2 characters counts as deleting too.
        isDeleting = count > after;
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

    }

    @Override
    public void afterTextChanged(final Editable s) {
        // Formatting is skipped while text is being removed so deletions are not undone
        if (isFormatting || isDeleting) return;
        // Set before the replace below, since replacing the text fires this watcher again and the
        // flag makes that nested call return at once.
        isFormatting = true;

        StringBuilder result = new StringBuilder();
        int index = 0;
        String raw = s.toString();

        for (int i = 0; i < pattern.length(); i++) {
            char patternChar = pattern.charAt(i);
            final MaskToken token;

            if (patternChar == '#') {
                token = MaskToken.MaskAnyNumber.INSTANCE;
            } else if (patternChar == '@') {
                token = MaskToken.MaskAnyLetter.INSTANCE;
            } else if (patternChar == '*') {
                token = MaskToken.MaskAnyNumberOrLetter.INSTANCE;
            } else {
                token = new MaskToken.MaskLiteral(patternChar);
            }

            // Pattern "###-##" with input "12a345": the 'a' is skipped and '-' is inserted without
            // consuming input, giving "123-45". Once input runs out, later pattern characters add
            // nothing, so "123" gains no trailing '-'. Input past the pattern's end is dropped.
            while (index < raw.length()) {
                char ch = raw.charAt(index);
                boolean isMatch;

                if (token instanceof MaskToken.MaskAnyLetter) {
                    isMatch = Character.isLetter(ch);
                } else if (token instanceof MaskToken.MaskAnyNumber) {
                    isMatch = Character.isDigit(ch);
                } else if (token instanceof MaskToken.MaskAnyNumberOrLetter) {
                    isMatch = Character.isDigit(ch) || Character.isLetter(ch);
                } else if (token instanceof MaskToken.MaskLiteral) {
                    isMatch = ch == ((MaskToken.MaskLiteral) token).literal;
                } else {
                    throw new NoWhenBranchMatchedException();
                }

                if (isMatch) {
                    result.append(ch);
                    index++;
                    break;
                } else if (token instanceof MaskToken.MaskLiteral) {
                    result.append(patternChar);
                    break;
                } else {
                    index++;
                }
            }
        }

        s.replace(0, s.length(), result);
        isFormatting = false;
    }
}
