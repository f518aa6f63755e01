package com.jalrador.sdk2.inquiry.steps.ui.components

import android.widget.EditText

/** A backspace in an empty code field goes back to the field before it. */
internal class EmptyFieldBackspaceAction(private val previousField: EditText) : () -> Unit {
    override fun invoke() {
        previousField.requestFocus()
    }
}
