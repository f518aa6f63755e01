/*
 * Describes the permission-rationale bottom sheet: its texts, optional styling, and confirm and
 * cancel callbacks. The view factory inflates the layout and wires the sheet's behaviour,
 * dismissal by tapping the tint, and a background-colour hint, then hands the binding to
 * PermissionRationaleLayoutRunner.
 */
package com.jalrador.sdk2.inquiry.permissions

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.miroro.sparkdriver.R
import com.jalrador.sdk2.inquiry.modal.BottomSheetAttachListener
import com.jalrador.sdk2.inquiry.modal.BottomSheetHideClickListener
import com.jalrador.sdk2.inquiry.network.dto.styling.StepStyle
import com.jalrador.sdk2.inquiry.shared.resolveColorAttribute
import com.jalrador.sdk2.inquiry.shared.ui.BottomSheetSetup

class PermissionRationaleRendering(
    val title: String,
    val rationale: String,
    val positiveButtonText: String,
    val styles: StepStyle?,
    val onRationaleConfirmed: () -> Unit,
    val negativeButtonText: String,
    val onCancelClicked: () -> Unit,
) : com.squareup.workflow1.ui.AndroidViewRendering<PermissionRationaleRendering> {
    override val viewFactory get() = factory

    private val factory: com.squareup.workflow1.ui.ViewFactory<PermissionRationaleRendering> = com.squareup.workflow1.ui.LayoutRunner.bind(
        RationaleBindingInflater,
    ) { binding ->
        val bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet).also {
            // Setup runs once per inflated view, and the cancel lambda reaches the onCancelClicked
            // of the rendering whose factory built that view.
            BottomSheetSetup.setUpBottomSheet(
                it,
                { onCancelClicked() },
                binding.bottomSheet,
                null,
                binding.tintScreen,
            )
        }
        // Ties the sheet behaviour to the root's attach and detach events.
        binding.root.addOnAttachStateChangeListener(BottomSheetAttachListener(bottomSheetBehavior))
        binding.bottomSheet.setOnClickListener {
            // Consumes clicks on the sheet itself
        }
        binding.tintScreen.setOnClickListener(BottomSheetHideClickListener(bottomSheetBehavior, 1))

        // Falls back to the theme's colorSurface when no style colour is given; the tag holds the
        // colour as of inflation, not of later renderings.
        val inflateTimeBackgroundColor = this.styles?.backgroundColorValue
            ?: binding.root.context.resolveColorAttribute(
                com.google.android.material.R.attr.colorSurface,
            )
        binding.root.setTag(R.id.pi2_background_color_hint, inflateTimeBackgroundColor)

        PermissionRationaleLayoutRunner(this, binding)
    }
}
