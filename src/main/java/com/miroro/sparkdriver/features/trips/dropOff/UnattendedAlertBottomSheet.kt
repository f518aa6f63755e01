/*
 * Shows a reminder bottom sheet with a fixed title and description. The confirm button runs the
 * callback handed to createInstance and then dismisses, while the close button only dismisses.
 */
package com.miroro.sparkdriver.features.trips.dropOff

import android.view.LayoutInflater
import android.view.ViewGroup

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.databinding.PlainTitleDescriptionButtonBottomSheetBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce

class UnattendedAlertBottomSheet(override val uniqueTag: String = "JustAReminderBottomSheet") :
    BottomSheet<PlainTitleDescriptionButtonBottomSheetBinding>(false) {

    /**
     * Stays null when the sheet is built with the plain constructor rather than createInstance, so
     * confirm then only dismisses.
     */
    private var onContinueClicked: (() -> Unit)? = null

    companion object {
        fun createInstance(onContinueClicked: () -> Unit) : UnattendedAlertBottomSheet {
            val instance = UnattendedAlertBottomSheet()
            instance.onContinueClicked = onContinueClicked
            return instance
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attach_to_parent: Boolean
    ): PlainTitleDescriptionButtonBottomSheetBinding =
        PlainTitleDescriptionButtonBottomSheetBinding.inflate(inflater, container, attach_to_parent)

    override fun setupView() {
        binding.run {
            title.text = getString(R.string.justAReminderTitle)
            description.text = getString(R.string.justAReminderDescription)
            confirmButton.clickWithDebounce {
                // The callback runs before dismiss, while the sheet is still showing.
                onContinueClicked?.invoke()
                dismiss()
            }
            closeButton.clickWithDebounce {
                dismiss()
            }
        }
    }

}
