/*
 * Shows a bottom sheet that explains failed stop updates and offers a button that closes it. The
 * base class inflates the binding through inflateBinding before setupView runs. setupView then
 * fills three description parts with bulleted string resources and wires the button to dismiss.
 * createInstance builds a sheet with the default tag.
 */
package com.miroro.sparkdriver.chaining.stoplist.ui.bottomsheets

import android.text.SpannableString
import android.view.LayoutInflater
import android.view.ViewGroup
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.databinding.BottomsheetTroubleshootingUpdatingStopsBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.getBulletText

class StopListTroubleshootingBottomSheet(
    override val uniqueTag: String = "TroubleshootingBottomSheet"
) : BottomSheet<BottomsheetTroubleshootingUpdatingStopsBinding>() {

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ) = BottomsheetTroubleshootingUpdatingStopsBinding.inflate(inflater, parent, attachToParent)

    private fun bulleted(text: String): SpannableString {
        // All three parts go through the same formatting call with the same arguments, so they
        // line up identically.
        return text.getBulletText(0, 70, 5)
    }

    private fun setDescription() {
        // Only parts 2 to 4 are set here. Any other description text comes from the layout itself.
        binding.descriptionPt2.text = bulleted(getString(R.string.stop_update_error_description_pt2))
        binding.descriptionPt3.text = bulleted(getString(R.string.stop_update_error_description_pt3))
        binding.descriptionPt4.text = bulleted(getString(R.string.stop_update_error_description_pt4))
    }

    override fun setupView() {
        setDescription()
        // The click goes through clickWithDebounce, so rapid taps are coalesced before dismiss
        // runs.
        binding.ctaButton.clickWithDebounce {
            dismiss()
        }
    }

    companion object {
        fun createInstance(): StopListTroubleshootingBottomSheet {
            return StopListTroubleshootingBottomSheet()
        }
    }
}
