/*
 * Help bottom sheet about entering a label by hand. The close icon and the got-it button both just
 * dismiss it, and createInstance returns it typed as a plain DialogFragment.
 */
package com.miroro.sparkdriver.features.trips.scanLoad.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.databinding.BottomSheetManuallyScanHelpBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce

class ManuallyScanLabelBottomSheetHelp(override val uniqueTag: String = "ManuallyScanLabelBottomSheet") : BottomSheet<BottomSheetManuallyScanHelpBinding>(false) {
    companion object {
        fun createInstance(): DialogFragment = ManuallyScanLabelBottomSheetHelp()
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): BottomSheetManuallyScanHelpBinding = BottomSheetManuallyScanHelpBinding.inflate(inflater, container, attachToParent)

    override fun setupView() {
        binding.closeIcon.clickWithDebounce {
            dismiss()
        }
        binding.gotItButton.clickWithDebounce {
            dismiss()
        }
        // The support phone number is formatted into the description resource as its argument, so
        // the number lives in a single string resource.
        binding.description.setText(getString(R.string.manually_scan_label_help_description, getString(R.string.support_phone_number)))

    }
}
