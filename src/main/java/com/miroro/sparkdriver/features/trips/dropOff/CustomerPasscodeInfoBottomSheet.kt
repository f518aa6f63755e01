/*
 * Shows a fixed customer passcode notice with a title, a description and a got-it button, all
 * taken from resources. The confirm button and the close button both only dismiss the sheet, each
 * through a debounced click.
 */
package com.miroro.sparkdriver.features.trips.dropOff

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.databinding.PlainTitleDescriptionButtonBottomSheetBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce

class CustomerPasscodeInfoBottomSheet(override val uniqueTag: String = "CustomerPasscodeInfoBottomSheet") :
    BottomSheet<PlainTitleDescriptionButtonBottomSheetBinding>(false) {

    companion object {
        fun createInstance(): CustomerPasscodeInfoBottomSheet {
            return CustomerPasscodeInfoBottomSheet()
        }
    }

    override fun inflateBinding(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean
    ):
            PlainTitleDescriptionButtonBottomSheetBinding {
        return PlainTitleDescriptionButtonBottomSheetBinding.inflate(inflater, parent, attachToParent)
    }

    override fun setupView() {
        binding.apply {
            title.text = getString(R.string.customer_passcode_bottom_sheet_title)
            description.text = getString(R.string.customer_passcode_bottom_sheet_description)
            // getDimension already returns pixels, so the size is set in COMPLEX_UNIT_PX; any
            // other unit would scale the value a second time.
            description.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.medium_text_size))
            confirmButton.text = getString(R.string.got_it)
            confirmButton.clickWithDebounce {
                dismiss()
            }
            closeButton.clickWithDebounce {
                dismiss()
            }
        }
    }
}
