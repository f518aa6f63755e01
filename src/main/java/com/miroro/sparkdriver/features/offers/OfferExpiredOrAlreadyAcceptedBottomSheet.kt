/*
 * Shows a non-cancelable notice that an offer expired or was already accepted. Its button posts a
 * fragment result to the parent fragment manager, then dismisses the sheet. Any listener
 * registered for that key in the parent manager learns the sheet was closed from the button.
 */
package com.miroro.sparkdriver.features.offers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.databinding.BottomSheetOfferExpiredOrAlreadyAcceptedBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce

class OfferExpiredOrAlreadyAcceptedBottomSheet(
    override val uniqueTag: String = "OfferExpiredOrAlreadyAcceptedBottomSheet"
) : BottomSheet<BottomSheetOfferExpiredOrAlreadyAcceptedBinding>(false) {
    companion object {
        /**
         * Result key, and the bundle key whose value is true when the sheet is dismissed by the
         * button.
         */
        private const val OFFER_EXPIRY_DISMISS_KEY = "offerExpiryResultKey"
        private const val OFFER_EXPIRY_DISMISS_VALUE = "offerExpiryResultDismiss"

        fun createInstance() = OfferExpiredOrAlreadyAcceptedBottomSheet()
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ) = BottomSheetOfferExpiredOrAlreadyAcceptedBinding.inflate(inflater, container, attachToParent)

    override fun setupView() {
        binding.gotItButton.clickWithDebounce {
            // The result is set before dismiss, while the sheet is still attached to its parent
            // fragment manager.
            parentFragmentManager.setFragmentResult(
                OFFER_EXPIRY_DISMISS_KEY, bundleOf(
                    OFFER_EXPIRY_DISMISS_VALUE to true
                )
            )
            dismiss()
        }
    }
}
