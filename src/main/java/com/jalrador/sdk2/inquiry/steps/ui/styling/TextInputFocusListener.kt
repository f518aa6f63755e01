/*
 * Forwards each focus change of an input field to a shared callback holder by posting a
 * FocusChangeRunnable onto the layout's message queue.
 */
package com.jalrador.sdk2.inquiry.steps.ui.styling

import android.view.View
import com.google.android.material.textfield.TextInputLayout
import kotlin.jvm.internal.Ref

class TextInputFocusListener(
    private val layout: TextInputLayout,
    private val updateBoxBackgroundColorForFocus: Ref.ObjectRef<((Boolean) -> Unit)?>
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        // Defer the update to the layout's message queue
        layout.post(
            FocusChangeRunnable(updateBoxBackgroundColorForFocus, hasFocus)
        )
    }
}
