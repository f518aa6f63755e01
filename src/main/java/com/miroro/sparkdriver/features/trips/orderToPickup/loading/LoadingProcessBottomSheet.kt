/*
 * Shows a bottom sheet that the user cannot cancel and that closes when its OK button is pressed.
 * Setting isCancelable to false before the OK button is wired leaves that button's dismiss as the
 * exit this code provides.
 */
package com.miroro.sparkdriver.features.trips.orderToPickup.loading

import android.view.LayoutInflater
import android.view.ViewGroup
import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.databinding.LoadingProcessBottomSheetBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce

class LoadingProcessBottomSheet(override val uniqueTag: String = "LoadingProcessBottomSheet") :
    BottomSheet<LoadingProcessBottomSheetBinding>() {

    companion object {
        fun createInstance(): LoadingProcessBottomSheet {
            return LoadingProcessBottomSheet()
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): LoadingProcessBottomSheetBinding =
        LoadingProcessBottomSheetBinding.inflate(inflater, parent, attachToParent)

    override fun setupView() {
        isCancelable = false
        binding.okButton.clickWithDebounce {
            dismiss()
        }
    }

}
