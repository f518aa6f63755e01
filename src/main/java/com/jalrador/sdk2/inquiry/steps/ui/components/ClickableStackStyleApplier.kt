/*
 * When invoked, styles the root of a clickable-stack binding from its config. It sets padding, a
 * border background for the default interaction state and, when one is given, a fixed width. It is
 * a no-argument callback, so the caller can run it later.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig
import com.jalrador.sdk2.inquiry.steps.ui.databinding.ClickableStackBinding
import com.jalrador.sdk2.inquiry.steps.ui.styling.InteractionState
import com.jalrador.sdk2.inquiry.steps.ui.styling.applyPadding
import com.jalrador.sdk2.inquiry.steps.ui.styling.createBorderDrawable
import com.jalrador.sdk2.inquiry.steps.ui.view.StyleUnits

class ClickableStackStyleApplier(
    private val binding: ClickableStackBinding,
    private val style: UiComponentConfig.ClickableStackComponentStyle,
) : () -> Unit {

    override fun invoke() {
        val view = binding.root

        applyPadding(view, style)

        // This always uses the DEFAULT state, so any other interaction state has to be handled
        // outside this callback.
        view.background = createBorderDrawable(style, InteractionState.DEFAULT)

        // Width changes only when widthValue is non-null; the dp value becomes pixels and is then
        // truncated by toInt.
        style.widthValue?.let {
            val px = StyleUnits.dpToPx(it).toInt()
            // The cast needs the view to sit in a ConstraintLayout with layoutParams already set,
            // so this must run after the view is attached.
            val params = view.layoutParams as ConstraintLayout.LayoutParams
            params.endToEnd = ViewGroup.LayoutParams.MATCH_PARENT
            params.width = px
            view.layoutParams = params
        }
    }
}
