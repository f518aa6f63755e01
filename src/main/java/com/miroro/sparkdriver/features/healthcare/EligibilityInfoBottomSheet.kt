/*
 * Shows a dismissible info sheet with a caller-supplied title and description, drawn in the
 * trip-canceled notification layout. createInstance stores both strings in the fragment arguments.
 * setupView reads them back, sets the message size, button label and image, and makes both the OK
 * button and the close icon dismiss the sheet.
 */
package com.miroro.sparkdriver.features.healthcare

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.databinding.SwTripCanceledNotificationBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.loadUrl
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.extensions.withArgs

/**
 * Create through createInstance, so the title and description arguments are always set.
 */
class EligibilityInfoBottomSheet constructor(
    override val uniqueTag: String = "EligibilityInfoBottomSheet",
) : BottomSheet<SwTripCanceledNotificationBinding>(false) {

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ) = SwTripCanceledNotificationBinding.inflate(inflater, parent, attachToParent)

    companion object {
        // These keys write the arguments in createInstance and read them in setupView, so both
        // sides must use the same constants for the text to appear.
        private const val TITLE_EXTRA = "EligibilityInfoBottomSheet.TITLE_EXTRA"
        private const val DESCRIPTION_EXTRA = "EligibilityInfoBottomSheet.DESCRIPTION_EXTRA"

        // The strings are passed as arguments rather than fields because setupView reads them back
        // from arguments.
        fun createInstance(title: String, description: String) = EligibilityInfoBottomSheet()
            .withArgs {
                putString(TITLE_EXTRA, title)
                putString(DESCRIPTION_EXTRA, description)
            }
    }

    override fun setupView() {
        with(binding) {
            // If the sheet is built without createInstance, arguments is null and both text views
            // get null text.
            tripCanceledTitle.text = arguments?.getString(TITLE_EXTRA)
            tripCanceledMessage.text = arguments?.getString(DESCRIPTION_EXTRA)
            // getDimension returns pixels, so the unit must be COMPLEX_UNIT_PX. Using SP here
            // would scale an already-scaled value a second time.
            tripCanceledMessage.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(R.dimen.default_text_size)
            )
            ivCloseDialog.visible()
            okButton.text = getString(R.string.got_it)
            tripCanceledImage.loadUrl("https://cdn.example/images/eligibility-info.png")
            okButton.clickWithDebounce {
                dismissBottomSheet()
            }
            ivCloseDialog.clickWithDebounce {
                dismissBottomSheet()
            }
        }
    }
}
