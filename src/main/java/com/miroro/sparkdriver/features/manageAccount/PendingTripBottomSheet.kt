/*
 * Shows a bottom sheet whose only actions close it: the close icon and the debounced "got it"
 * button both call dismiss. createInstance builds it with the default tag, inflateBinding supplies
 * the layout binding, and setupView reads that binding to wire the two buttons.
 */
package com.miroro.sparkdriver.features.manageAccount

import android.view.LayoutInflater
import android.view.ViewGroup
import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.databinding.BottomSheetPendingTripBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce

class PendingTripBottomSheet(override val uniqueTag: String = "PendingTripBottomSheet") :
    BottomSheet<BottomSheetPendingTripBinding>(false) {

    companion object {
        fun createInstance() = PendingTripBottomSheet()
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): BottomSheetPendingTripBinding {
        return BottomSheetPendingTripBinding.inflate(inflater, parent, attachToParent)
    }

    override fun setupView() {
        binding.iconClose.setOnClickListener { dismiss() }
        binding.btnGotIt.clickWithDebounce { dismiss() }
    }
}
