/*
 * Fills a shared title, description and button layout with a warning that pickup is taking longer,
 * using string and drawable resources. The layout is shared, so every text, the icon and the
 * visibility of the close button are set here rather than in the layout. The confirm button
 * dismisses the sheet.
 */
package com.miroro.sparkdriver.features.trips.orderToPickup.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.databinding.PlainTitleDescriptionButtonBottomSheetBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.gone

class PickupTimeBottomSheet(override val uniqueTag: String = "WaitingLongerBottomSheet") :
    BottomSheet<PlainTitleDescriptionButtonBottomSheetBinding>(false) {

    companion object {
        fun createInstance(): PickupTimeBottomSheet {
            return PickupTimeBottomSheet()
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): PlainTitleDescriptionButtonBottomSheetBinding =
        PlainTitleDescriptionButtonBottomSheetBinding.inflate(inflater, parent, attachToParent)

    override fun setupView() {
        binding.title.text = getString(R.string.pickup_taking_longer_heading)
        binding.description.text = getString(R.string.pickup_taking_longer_description)
        binding.confirmButton.text = getString(R.string.confirm)
        binding.icon.setImageResource(R.drawable.ic_round_warning_blue)
        binding.confirmButton.clickWithDebounce {
            dismiss()
        }
        // Hiding closeButton leaves confirmButton, which calls dismiss, as the button this sheet
        // shows for closing.
        binding.closeButton.gone()
    }

}
