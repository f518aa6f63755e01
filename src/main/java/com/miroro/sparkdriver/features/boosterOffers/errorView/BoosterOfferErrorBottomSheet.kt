/*
 * Shows a bottom sheet whose only wired control, the "got it" button, closes it, with the layout
 * binding inflated through the shared BottomSheet base.
 */
package com.miroro.sparkdriver.features.boosterOffers.errorView

import android.view.LayoutInflater
import android.view.ViewGroup
import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.databinding.BoosterOfferErrorBottomSheetBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce

class BoosterOfferErrorBottomSheet(override val uniqueTag: String = "BoosterOfferErrorBottomSheet") : BottomSheet<BoosterOfferErrorBottomSheetBinding>() {
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): BoosterOfferErrorBottomSheetBinding {
        return BoosterOfferErrorBottomSheetBinding.inflate(inflater, parent, attachToParent)
    }

    override fun setupView() {
        binding.btnGotIt.clickWithDebounce {
            dismiss()
        }
    }

    companion object {
        /**
         * Relies on the default uniqueTag, so every sheet built here carries the same tag.
         */
        fun createInstance(): BoosterOfferErrorBottomSheet {
            return BoosterOfferErrorBottomSheet()
        }
    }
}
