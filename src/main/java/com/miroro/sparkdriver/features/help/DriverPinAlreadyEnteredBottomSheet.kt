/*
 * Shows a bottom sheet whose got-it button dismisses it; the companion factory builds it with its
 * default unique tag.
 */
package com.miroro.sparkdriver.features.help

import android.view.LayoutInflater
import android.view.ViewGroup
import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.databinding.DriverPinAlreadyEnteredBottomSheetBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce

class DriverPinAlreadyEnteredBottomSheet(
    override val uniqueTag: String = "DriverPinAlreadyEnteredBottomSheet"
) : BottomSheet<DriverPinAlreadyEnteredBottomSheetBinding>(false) {

    companion object {
        fun createInstance(): DriverPinAlreadyEnteredBottomSheet {
            return DriverPinAlreadyEnteredBottomSheet()
        }
    }

    /**
     * Forwards the inflater, parent and attach flag unchanged when building the view binding.
     */
    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): DriverPinAlreadyEnteredBottomSheetBinding {
        return DriverPinAlreadyEnteredBottomSheetBinding.inflate(inflater, parent, attachToParent)
    }

    override fun setupView() {
        // The button's click goes through clickWithDebounce rather than a plain listener before
        // dismissing.
        binding.btnGotIt.clickWithDebounce {
            dismiss()
        }
    }
}
