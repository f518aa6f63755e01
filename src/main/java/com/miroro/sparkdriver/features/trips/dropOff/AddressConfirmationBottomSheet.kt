/*
 * Shows a fixed address confirmation notice: a warning icon plus a title, description and button
 * label, all taken from resources. The confirm button and the close button both only dismiss the
 * sheet, each through a debounced click.
 */
package com.miroro.sparkdriver.features.trips.dropOff

import android.view.LayoutInflater
import android.view.ViewGroup
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.databinding.PlainTitleDescriptionButtonBottomSheetBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce

class AddressConfirmationBottomSheet(override val uniqueTag: String = "HouseConfirmAlertBottomSheet") :
    BottomSheet<PlainTitleDescriptionButtonBottomSheetBinding>(false) {

    companion object {
        /**
         * Builds a sheet that carries the default unique tag.
         */
        fun createInstance(): AddressConfirmationBottomSheet {
            return AddressConfirmationBottomSheet()
        }
    }

    override fun inflateBinding(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean):
            PlainTitleDescriptionButtonBottomSheetBinding {
        return PlainTitleDescriptionButtonBottomSheetBinding.inflate(inflater, parent, attachToParent)
    }

    override fun setupView() {
        binding.apply {
            title.text = getString(R.string.address_confirm_info_title)
            description.text = getString(R.string.address_confirm_info_desc)
            confirmButton.text = getString(R.string.address_confirm_info_button)
            icon.setImageResource(R.drawable.ic_round_warning_blue)
            // Confirming records nothing and reports nothing back; it closes the sheet exactly as
            // the close button does.
            confirmButton.clickWithDebounce {
                dismiss()
            }
            closeButton.clickWithDebounce {
                dismiss()
            }
        }
    }
}
