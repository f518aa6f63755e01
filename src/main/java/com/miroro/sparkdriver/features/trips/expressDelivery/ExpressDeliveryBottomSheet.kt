/*
 * Defines a bottom sheet whose layout is inflated through ExpressDeliveryBottomSheetBinding and
 * whose get-it button closes the sheet.
 */
package com.miroro.sparkdriver.features.trips.expressDelivery

import android.view.LayoutInflater
import android.view.ViewGroup

import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.databinding.ExpressDeliveryBottomSheetBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce

/**
 * uniqueTag defaults to the class name string, and createInstance relies on that default, so every
 * instance made through it shares one tag.
 */
class ExpressDeliveryBottomSheet constructor(override val uniqueTag: String = "ExpressDeliveryBottomSheet") : BottomSheet<ExpressDeliveryBottomSheetBinding>() {


    companion object {
        fun createInstance() = ExpressDeliveryBottomSheet()
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ) = ExpressDeliveryBottomSheetBinding.inflate(inflater, parent, attachToParent)


    override fun setupView() {

        binding.getItButton.clickWithDebounce {
            dismiss()
        }
    }
}
