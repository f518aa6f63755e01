package com.jalrador.sdk2.inquiry.shared

import android.text.Editable
import android.text.TextWatcher

/**
 * A TextWatcher implementation that calls the given callback when text inside the
 * EditText has changed.
 *
 * For more information see the [TextWatcher] documentation.
 */
internal class TextChangeWatcher(
    private val onChange: (newText: String) -> Unit
) : TextWatcher {

    /**
     * Set in beforeTextChanged, which TextWatcher calls before afterTextChanged.
     */
    private lateinit var oldText: String

    override fun afterTextChanged(s: Editable?) {
        // Edits that leave the text unchanged do not trigger onChange.
        if (s.toString() == oldText) return
        onChange(s.toString())
    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        oldText = s.toString()
    }
}
