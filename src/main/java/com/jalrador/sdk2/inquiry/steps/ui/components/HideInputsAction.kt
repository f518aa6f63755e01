/*
 * When invoked, sets both text input layouts and both containers to GONE, so all four disappear
 * and take no layout space; nothing here makes them visible again.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textfield.TextInputLayout

internal class HideInputsAction(
    private val firstLayout: TextInputLayout,
    private val secondLayout: TextInputLayout,
    private val firstContainer: ConstraintLayout,
    private val secondContainer: ConstraintLayout
) : () -> Unit {

    override fun invoke() {
        firstLayout.visibility = View.GONE
        secondLayout.visibility = View.GONE
        firstContainer.visibility = View.GONE
        secondContainer.visibility = View.GONE
    }
}
