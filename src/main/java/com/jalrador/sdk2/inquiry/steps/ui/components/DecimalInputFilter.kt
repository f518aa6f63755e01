/*
 * Rejects edits that would leave the field holding anything but an optional minus, digits and up
 * to maxDecimals fraction digits. The text as it would read after the edit is rebuilt and checked
 * against the pattern.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

class DecimalInputFilter(
    private val maxDecimals: Int,
) : InputFilter {
    private val lazyPattern = lazy { Pattern.compile("-?[0-9]*+((\\.[0-9]{0,$maxDecimals})?)||(\\.)?") }

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val newInput = source.subSequence(start, end)
        val stuffBefore: CharSequence = dest.subSequence(0, dstart)
        val stuffAfter: CharSequence = dest.subSequence(dend, dest.length)

        // Commas are checked as dots, but returning null keeps a typed comma in the field as
        // typed.
        val newString = "$stuffBefore$newInput$stuffAfter".replace(',', '.')

        val matcher = lazyPattern.value.matcher(newString)
        // null accepts the edit, the deleted range puts a deletion back, and an empty string drops
        // an insertion. For example, with maxDecimals 2, typing 4 after "1.23" gives "1.234",
        // which is dropped.
        return if (matcher.matches()) {
            null
        } else if (source.isEmpty()) {
            // newInput is empty, which means the delete operation was entered
            dest.subSequence(dstart, dend)
        } else {
            ""
        }
    }
}
