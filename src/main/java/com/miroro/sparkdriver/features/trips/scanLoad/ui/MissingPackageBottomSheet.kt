/*
 * Bottom sheet for a missing package with three ways out. Close just dismisses, while
 * remove-from-trip and found-package each run their listener first and then dismiss.
 */
package com.miroro.sparkdriver.features.trips.scanLoad.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.databinding.BottomSheetMissingPackageBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce

class MissingPackageBottomSheet(override val uniqueTag: String = "MissingPackageBottomSheet") : BottomSheet<BottomSheetMissingPackageBinding>(false) {

    companion object {
        fun createInstance() = MissingPackageBottomSheet()
    }

    /**
     * Callers set these public listeners after createInstance. If they are left null, the buttons
     * still dismiss the sheet and do nothing else.
     */
    var onFoundPackageListener: (() -> Unit)?=null
    var onRemoveTripListener: (() -> Unit)?=null

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): BottomSheetMissingPackageBinding = BottomSheetMissingPackageBinding.inflate(inflater, container, attachToParent)

    override fun setupView() {
        binding.closeIcon.clickWithDebounce {
            dismiss()
        }
        binding.removeFromTripButton.clickWithDebounce {
            // The listener runs before dismiss, so the caller handles the choice while the sheet
            // is still showing.
            onRemoveTripListener?.invoke()
            dismiss()
        }

        binding.foundPackageButton.clickWithDebounce {
            onFoundPackageListener?.invoke()
            dismiss()
        }
    }
}
