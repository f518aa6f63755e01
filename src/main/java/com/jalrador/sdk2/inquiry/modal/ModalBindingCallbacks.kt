/*
 * Sets up the cancel modal's behaviour when LayoutRunner hands it a fresh binding (kind 0), and
 * also holds two unrelated one-argument callbacks. For kind 0 it wires the bottom sheet so that
 * dismissal runs the rendering's dismissAction, and it gives the retry button and tint screen
 * click listeners built on the sheet behaviour. It then tags the root with a background color hint
 * for CancelModalContainer and defers styling to the first pre-draw.
 */
package com.jalrador.sdk2.inquiry.modal

import androidx.core.view.OneShotPreDrawListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.squareup.workflow1.ui.backPressedHandler
import com.miroro.sparkdriver.R
import com.jalrador.sdk2.inquiry.modal.databinding.Pi2CancelModalBinding
import com.jalrador.sdk2.inquiry.shared.ThemeAttributeResolver
import com.jalrador.sdk2.inquiry.shared.ui.BottomSheetSetup

// kind selects which callback this instance runs on target.
internal class ModalBindingCallbacks(private val target: Any, private val kind: Int) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                val binding = value as Pi2CancelModalBinding
                val rendering = target as CancelModalRendering
                val bottomSheet = binding.bottomSheet
                val behavior = BottomSheetBehavior.from(bottomSheet)
                val dismissCallback = ModalCallbacks(rendering, 0)
                val tintScreen = binding.tintScreen
                @Suppress("UNCHECKED_CAST")
                BottomSheetSetup.setUpBottomSheet(behavior, dismissCallback as () -> Unit, bottomSheet, null, tintScreen)
                val attachListener = BottomSheetAttachListener(behavior)
                val root = binding.root
                root.addOnAttachStateChangeListener(attachListener)
                val retryClickListener = BottomSheetHideClickListener(behavior, 0)
                binding.retryButton.setOnClickListener(retryClickListener)
                tintScreen.setOnClickListener(BottomSheetHideClickListener(behavior, 1))
                // Back press only sets the sheet state to hidden.
                bottomSheet.backPressedHandler = { behavior.state = BottomSheetBehavior.STATE_HIDDEN }
                // The hint is the style's background color, or the theme's colorSurface when the
                // style has none; CancelModalContainer reads this tag to pick system bar icon
                // colors.
                val backgroundColor = rendering.style?.backgroundColorValue
                    ?: ThemeAttributeResolver.resolveColor(
                        root.context,
                        com.google.android.material.R.attr.colorSurface
                    )
                root.setTag(R.id.pi2_background_color_hint, backgroundColor)
                // Styling waits for the close button's first pre-draw because it depends on the
                // buttons' line counts.
                OneShotPreDrawListener.add(binding.closeButton, ApplyCancelModalStyle(rendering, binding))
                return ModalViewRenderer(rendering, binding)
            }
            1 -> {
                (target as okhttp3.Call).cancel()
                return Unit
            }
            else -> {
                // Formats the byte as a percent escape with two uppercase hex digits, with a
                // negative byte formatted unsigned; 32 gives %20, and 255 becomes byte -1, giving
                // %FF.
                val encoded = String.format("%%%02X", (value as Number).toByte())
                (target as StringBuilder).append(encoded)
                return Unit
            }
        }
    }
}
