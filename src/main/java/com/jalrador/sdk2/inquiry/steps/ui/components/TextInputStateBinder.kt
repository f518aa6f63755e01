/*
 * Applies a MaskTextInputState to a TextInputLayout, using view tags to remember the last state
 * applied and the mask watcher currently attached. Non-null prefill, label and placeholder
 * overwrite the field's text, hint and placeholder. A secure state with a mask pattern adds a
 * custom visibility toggle icon and a masked display. Any earlier pattern watcher is removed
 * before a new one is attached for a non-blank pattern.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.features.trips.returnitemschecklist.ActionClickListener
import com.jalrador.sdk2.inquiry.shared.ui.TextInputHelper

object TextInputStateBinder {

    /**
     * Methods are idempotent. Same state only gets applied once.
     */
    fun applyState(
        field: TextInputLayout,
        state: MaskTextInputState
    ) {
        val currentState = field.getTag(R.id.pi2_current_state) as? MaskTextInputState
        if (currentState == state) return
        // The tag is stored before the fields are applied, so the next call compares against this
        // state.
        field.setTag(R.id.pi2_current_state, state)

        state.prefill?.let {
            field.editText?.setText(it)
        }

        state.label?.let {
            field.hint = it
        }

        state.placeholder?.let {
            field.placeholderText = it
            TextInputHelper.limitPlaceholderToSingleLine(field)
        }

        // The toggle is set up only when secure is true and a pattern exists; a null secure flag
        // counts as false.
        val isSecure = state.secure == true
        val maskPattern = state.maskPattern
        if (isSecure && maskPattern != null) {
            field.setEndIconContentDescription(field.context.getString(R.string.pi2_toggle_secure_button))
            field.endIconMode = TextInputLayout.END_ICON_CUSTOM
            field.endIconDrawable = ContextCompat.getDrawable(
                field.context,
                R.drawable.pi2_material_ic_visibility_on
            )

            field.editText?.transformationMethod = MaskedPasswordTransformation(maskPattern)

            field.setEndIconOnClickListener(ActionClickListener(5, field, maskPattern))
        }

        // Removing the previous watcher first keeps at most one pattern watcher on the edit text
        // across calls.
        val oldMaskListener = field.getTag(R.id.pi2_mask_text_watcher)
        if (oldMaskListener != null && oldMaskListener is PatternFormattingWatcher) {
            field.editText?.removeTextChangedListener(oldMaskListener)
        }

        if (!maskPattern.isNullOrBlank()) {
            val newMaskListener = PatternFormattingWatcher(maskPattern)
            field.editText?.addTextChangedListener(newMaskListener)
            field.setTag(R.id.pi2_mask_text_watcher, newMaskListener)
        }
    }
}
