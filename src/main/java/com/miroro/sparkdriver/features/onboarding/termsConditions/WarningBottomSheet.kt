/*
 * Shows a warning bottom sheet whose title and description are passed as fragment arguments.
 * createInstance stores them under the two keys below, setupView reads them back into the binding,
 * and the single button dismisses the sheet.
 */
package com.miroro.sparkdriver.features.onboarding.termsConditions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.databinding.BottomSheetWarningTncBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.withArgs

/**
 * The same keys are written in createInstance and read in setupView, so both sides must change
 * together.
 */
const val TITLE_EXTRA = "WarningBottomSheet.TITLE_EXTRA"
const val DESCRIPTION_EXTRA = "WarningBottomSheet.DESCRIPTION_EXTRA"

class WarningBottomSheet(override val uniqueTag: String = "WarningBottomSheet") :
    BottomSheet<BottomSheetWarningTncBinding>(false) {

    companion object {
        /**
         * Build instances through this method. Calling the constructor directly leaves arguments
         * null, and both texts end up null.
         */
        fun createInstance(title: String, description: String): DialogFragment {
            return WarningBottomSheet().withArgs {
                putString(TITLE_EXTRA, title)
                putString(DESCRIPTION_EXTRA, description)
            }
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): BottomSheetWarningTncBinding = BottomSheetWarningTncBinding.inflate(inflater, parent, attachToParent)

    override fun setupView() = with(binding) {
        title.text = arguments?.getString(TITLE_EXTRA)
        description.text = arguments?.getString(DESCRIPTION_EXTRA)

        // Dismissing is the only action, and nothing is reported back to the caller.
        gotItButton.clickWithDebounce {
            dismiss()
        }
    }
}
