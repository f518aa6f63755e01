package com.jalrador.sdk2.inquiry.permissions

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.miroro.sparkdriver.R
import com.jalrador.sdk2.inquiry.modal.BottomSheetHideClickListener
import com.jalrador.sdk2.inquiry.network.dto.styling.StepStyle
import com.jalrador.sdk2.inquiry.shared.resolveColor
import com.jalrador.sdk2.inquiry.shared.ui.BottomSheetSetup

class PermissionRationaleRendering(
    val title: String,
    val message: String,
    val positiveButtonText: String,
    val style: StepStyle?,
    val onPositiveClick: () -> Unit,
    val negativeButtonText: String,
    val onNegativeClick: () -> Unit,
) : com.squareup.workflow1.ui.c<PermissionRationaleRendering> {
    override fun a() = factory

    /**
     * Each rendering builds its own factory, and the binding lambda reads this rendering's style.
     */
    private val factory = com.squareup.workflow1.ui.B(
        PermissionRationaleRendering::class,
        RationaleBindingInflater,
    ) { binding ->
        val bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet).also {
            BottomSheetSetup.setUpBottomSheet(
                behavior = it,
                callback = coil.decode.o(this, 1),
                bottomSheet = binding.bottomSheet,
                container = null,
                innerBackground = binding.tintScreen,
            )
        }
        binding.root.addOnAttachStateChangeListener(BottomSheetAttachListener(bottomSheetBehavior))
        // Clicks on the sheet are consumed here so they do not fall through to the tint screen's
        // hide listener.
        binding.bottomSheet.setOnClickListener {
            // Consumes clicks on the sheet itself
        }
        binding.tintScreen.setOnClickListener(BottomSheetHideClickListener(bottomSheetBehavior, 1))

        // Falls back to the theme's colorSurface when the style gives no background color, then
        // stores the result as a tag on the root.
        val inflateTimeBackgroundColor = this.style?.backgroundColorValue
            ?: binding.root.context.resolveColor(
                com.google.android.material.R.attr.colorSurface,
            )
        binding.root.setTag(R.id.pi2_background_color_hint, inflateTimeBackgroundColor)

        PermissionRationaleLayoutRunner(this, binding)
    }
}
